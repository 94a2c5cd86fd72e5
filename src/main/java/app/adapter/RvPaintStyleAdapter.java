/*
 * Binds paint items in a provider-based list: an empty-state provider comes first, then the type-1
 * provider shows each item's icon resource in the paint-style row layout.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import app.bean.PaintItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class RvPaintStyleAdapter extends StkProviderMultiAdapter<PaintItem> {

    public RvPaintStyleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new RvPaintProvider());
    }

    public class RvPaintProvider extends BaseItemProvider {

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
            PaintItem item = (PaintItem) o;
            // Matches NavPaintStyleAdapter except for the layout; PaintImageAdapter reuses this
            // layout with string images.
            helper.setImageResource(R.id.ivImage, item.icon);
        }
    }
}
