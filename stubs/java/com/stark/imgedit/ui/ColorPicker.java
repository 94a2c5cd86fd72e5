// Stand-in for the image editor's colour picker dialog (com.stark.imgedit.ui.ColorPicker): red, green and blue bars with a preview; getColor returns the choice.
package com.stark.imgedit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.mianman.sheng.R;

public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener {

    private final SeekBar red, green, blue;
    private final View preview;

    public ColorPicker(Activity activity, int r, int g, int b) {
        super(activity);
        setContentView(R.layout.imgedit_color_picker);
        preview = findViewById(R.id.colorPreview);
        red = bar(R.id.redSeekBar, r);
        green = bar(R.id.greenSeekBar, g);
        blue = bar(R.id.blueSeekBar, b);
        preview.setBackgroundColor(getColor());
    }

    private SeekBar bar(int id, int value) {
        SeekBar bar = findViewById(id);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        return bar;
    }

    public int getColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
