/*
 * Loads each image string through Glide into a paint-style row. The row layout is the one
 * RvPaintStyleAdapter also uses, but here the image comes from a string instead of a resource
 * icon.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PaintImageAdapter extends StkProviderMultiAdapter<String> {

    public PaintImageAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new PaintImageProvider());
    }

    public class PaintImageProvider extends BaseItemProvider {


        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rv_paint_style;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            String item = (String) o;
            // asBitmap makes Glide decode a single still image, so an animated source shows one
            // frame.
            Glide.with(getContext()).asBitmap().load(item).into((ImageView) helper.getView(R.id.ivImage));
        }
    }

}
