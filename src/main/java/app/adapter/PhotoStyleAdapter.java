/*
 * Lists photo style images from strings, each loaded by Glide into the row's image view; a span
 * provider is registered before the type-1 photo provider.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PhotoStyleAdapter extends StkProviderMultiAdapter<String> {

    public PhotoStyleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new PhotoProvider());
    }

    public class PhotoProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_photo_style;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            String item = (String) o;
            // The string goes straight to Glide as the model, and asBitmap yields a still image
            // even for an animated source.
            Glide.with(getContext()).asBitmap().load(item).into((ImageView) helper.getView(R.id.ivImage));
        }
    }
}
