/*
 * Lists shapes with a name and an image and highlights the row whose adapter position equals
 * selectedPosition, which is declared at the end of the class.
 */
package app.adapter;

import android.util.Log;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import app.bean.ShapeBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ShapeAdapter extends StkProviderMultiAdapter<ShapeBean> {

    public ShapeAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(70));
        addItemProvider(new ShapeProvider());
    }

    public class ShapeProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rv_shape;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            ShapeBean item = (ShapeBean) o;
            helper.setText(R.id.tvName, item.name);
            // Each bind writes the item's toString to logcat under the tag test.
            Log.d("test", "convert: " + item.toString());
            helper.setImageResource(R.id.ivShape, item.sourceId);
            // Both branches set the state, so a recycled row drops an old highlight.
            if (helper.getAdapterPosition() == selectedPosition) {
                Log.d("test", "convert: true" + selectedPosition);
                helper.getView(R.id.llItem).setSelected(true);

            } else {
                helper.getView(R.id.llItem).setSelected(false);
            }

        }
    }


    /**
     * Defaults to 0, so the first row starts highlighted; changing it redraws nothing until rows
     * are rebound.
     */
    public int selectedPosition;
}
