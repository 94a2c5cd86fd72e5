/*
 * Shows sticker entries as images and outlines the row whose adapter position equals
 * selectedPicPosition; each icon comes from getStickerIcon and is loaded through Glide.
 */
package app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import flc.ast.bean.StickerBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {

    /**
     * Defaults to 0, so the first row is outlined; it is read only on bind, so callers must
     * refresh rows after changing it.
     */
    public int selectedPicPosition;

    public PicStickerAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new PicStickerProvider());
    }

    public class PicStickerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            StickerBean item = (StickerBean) o;
            ImageView ivPicStickerShowImage = helper.getView(R.id.ivPicStickerShowImage);
            Glide.with(getContext()).load(item.getStickerIcon()).into(ivPicStickerShowImage);

            int adapterPosition = helper.getAdapterPosition();
            // Because positions are compared rather than items, duplicate stickers are not
            // highlighted together.
            helper.getView(R.id.llPicBorder).setSelected(adapterPosition == selectedPicPosition);
        }
    }
}
