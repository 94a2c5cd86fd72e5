/*
 * Draws pen color swatches: a default-constructed bean marks a special entry shown with a fixed
 * image and always selected, while every other entry paints its color into the swatch background.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.mianman.sheng.R;

import app.bean.PenColorBean;
import app.binding.ColorItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorBean, ColorItemBaseBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ColorItemBaseBinding> holder, PenColorBean item) {
        super.convert(holder, item);
        ColorItemBaseBinding binding = holder.getDataBinding();
        // Selection first mirrors item.selected, then may be forced on below.
        if (item.selected) {
            binding.colorContainer.setSelected(true);
        } else {
            binding.colorContainer.setSelected(false);
        }

        // Entries equal to a fresh PenColorBean get the fixed image instead of a color fill.
        if(item.equals(new PenColorBean())) {
            binding.colorContainer.setSelected(true);
            binding.colorImage.setImageResource(R.drawable.caise);
        }else {
            // Clearing the image matters for recycled rows that last showed the special entry's
            // image.
            binding.colorImage.setImageDrawable(null);
            GradientDrawable drawable = (GradientDrawable) binding.colorImage.getBackground();
            drawable.setColor(item.color.intValue());
            // Only opaque white, -1 as an int, gets the gray 1-pixel outline; a stroke width of 0
            // removes an outline left over from a recycled row.
            if(item.color.intValue()==Color.parseColor("#FFFFFF")){
                drawable.setStroke(1, Color.parseColor("#999999"));
            }else {
                drawable.setStroke(0, 0);
            }
        }

    }
}
