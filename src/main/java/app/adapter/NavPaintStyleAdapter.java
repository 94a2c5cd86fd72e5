/*
 * Shows paint items as icons in a provider-based list: an empty-state provider is registered
 * first, then the type-1 provider that sets each row's image from the item's icon resource.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import app.bean.PaintItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class NavPaintStyleAdapter extends StkProviderMultiAdapter<PaintItem> {

    public NavPaintStyleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new NavPaintProvider());
    }

    public class NavPaintProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_nav_paint_style;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            PaintItem item = (PaintItem) o;
            // Same binding as RvPaintStyleAdapter; only the row layout differs.
            helper.setImageResource(R.id.ivImage, item.icon);
        }
    }
}
