/*
 * Shows picked media as rounded images with a check marker whose selected state follows each
 * entity's checked flag; a static switch hides or shows that marker in every row.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    /**
     * Static, so it is shared by every instance of this adapter; a change shows only in rows bound
     * after it.
     */
    public static boolean hideSelector;

    public SelectPicAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(118));
        addItemProvider(new SelectPicProvider());
    }

    public class SelectPicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            SelectMediaEntity item = (SelectMediaEntity) o;
            RoundImageView roundImageView = helper.getView(R.id.ivSelectPicImage);
            Glide.with(getContext()).load(item.getPath()).into(roundImageView);

            // Setting both state and visibility on every bind stops recycled rows from keeping a
            // previous item's marker.
            helper.getView(R.id.ivSelectPicSelector).setSelected(item.isChecked());
            helper.getView(R.id.ivSelectPicSelector).setVisibility(hideSelector ? View.GONE : View.VISIBLE);
        }
    }
}
