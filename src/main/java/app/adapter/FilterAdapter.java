/*
 * Shows filter entries as a titled image list and highlights the one row whose adapter position
 * equals selectedPosition; setSelectPosition changes that position and rebinds every row.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.mianman.sheng.R;

import app.bean.FilterBean;
import app.binding.ImageItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FilterAdapter extends BaseDBRVAdapter<FilterBean, ImageItemBaseBinding> {

    public FilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    /**
     * Defaults to 0, so the first row is highlighted until a caller picks another.
     */
    public int selectedPosition;

    public void setSelectPosition(int position) {
        selectedPosition = position;
        // A full rebind also redraws the previously highlighted row as unselected.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageItemBaseBinding> holder, FilterBean item) {
        super.convert(holder, item);
        ImageItemBaseBinding binding = holder.getDataBinding();
        binding.label.setText(item.title);
        Glide.with(binding.picture.getContext()).load(item.url).into(binding.picture);
        if (holder.getAdapterPosition() == selectedPosition) {
            binding.container.setSelected(true);
        } else {
            binding.container.setSelected(false);
        }
    }
}
