/*
 * Shows sticker icons and highlights every row whose item equals selectedSticker, comparing items
 * rather than positions.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mianman.sheng.R;

import flc.ast.bean.StickerBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StickerAdapter extends StkProviderMultiAdapter<StickerBean> {

    /**
     * Must be set before any row binds: convert calls equals on it, so null throws
     * NullPointerException.
     */
    public StickerBean selectedSticker;

    public StickerAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new StickerProvider());
    }

    public class StickerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_frame_style;
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            StickerBean item = (StickerBean) o;
            // getIcon is used here as a drawable resource id, while PicStickerAdapter loads
            // getStickerIcon through Glide.
            helper.setImageResource(R.id.ivSticker, item.getIcon());
            // Equal items share the highlight; for example, two entries equal to the selected one
            // both light up.
            boolean isSelect = selectedSticker.equals(item);
            helper.getView(R.id.llPicFrameBg).setSelected(isSelect);
        }
    }
}
