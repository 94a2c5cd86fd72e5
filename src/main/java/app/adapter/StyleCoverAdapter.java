/*
 * Shows style covers from Integer items, each loaded by Glide into the row's cover image; a span
 * provider is registered before the type-1 cover provider.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class StyleCoverAdapter extends StkProviderMultiAdapter<Integer> {

    public StyleCoverAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new StyleCoverProvider());
    }

    public class StyleCoverProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            Integer item = (Integer) o;

            // Glide's Integer overload treats the value as a resource id, so items must be
            // resource ids rather than arbitrary numbers.
            Glide.with(getContext())
                    .load(item)
                    .into((ImageView) helper.getView(R.id.ivStyleCover));
        }
    }
}
