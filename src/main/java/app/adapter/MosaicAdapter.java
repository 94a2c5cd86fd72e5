/*
 * Lists image strings in which the entry at the public selectedPosition is drawn fully opaque and
 * every other entry at 0.3 alpha; a span provider is registered alongside the type-1 image
 * provider.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MosaicAdapter extends StkProviderMultiAdapter<String> {

    public MosaicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new MosaicProvider());
    }

    /**
     * Starts at -1 and is read only when a row binds, so a caller that changes it must refresh the
     * list to see the change.
     */
    public int selectedPosition = -1;

    public class MosaicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mosaic_img;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            String item = (String) o;
            // The position is looked up from the item string itself, not taken from the holder.
            int pos = getItemPosition(item);
            if (selectedPosition == pos) {
                helper.getView(R.id.iv_image).setAlpha(1);
            } else {
                helper.getView(R.id.iv_image).setAlpha(0.3f);
            }
            Glide.with(getContext()).asBitmap().load(item).into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
