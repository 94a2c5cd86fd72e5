/*
 * Binds color entries to rows, filling each swatch with the entry's color string and showing the
 * entry's selected flag on the row.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.mianman.sheng.R;

import app.binding.ColorPickerBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ColorStyleAdapter extends BaseDBRVAdapter<app.bean.ColorItem, ColorPickerBaseBinding> {
    public ColorStyleAdapter() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ColorPickerBaseBinding> holder, app.bean.ColorItem item) {
        super.convert(holder, item);
        ColorPickerBaseBinding binding = holder.getDataBinding();
        ((GradientDrawable) binding.ivColor.getBackground()).setColor(Color.parseColor(item.color));
        binding.rootLayout.setSelected(item.selected);
    }
}
