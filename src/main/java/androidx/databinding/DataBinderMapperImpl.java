/*
 * Turns a layout's root tag into its layout id, and a layout id into a new binding for an inflated
 * view. A caller first passes the root view's tag to getLayoutId, which looks it up in the static
 * sLayoutIds table. It then passes the id it gets back to getDataBinder, whose switch builds the
 * matching binding class around the view. The table is filled once when the class is loaded and is
 * only read after that. Tags or ids outside the listed layouts end as 0 or null, and the
 * multi-view variant always returns null.
 */
package androidx.databinding;

import android.view.View;

import com.mianman.sheng.R;

import java.util.HashMap;
import java.util.Map;

import app.binding.BackgroundEditBinding;
import app.binding.CartoonBinding;
import app.binding.CartoonCameraBindingImpl;
import app.binding.CartoonMenuBinding;
import app.binding.ClassifyBinding;
import app.binding.CollectionBinding;
import app.binding.ColorItemBinding;
import app.binding.ColorListBinding;
import app.binding.ColorPickerBinding;
import app.binding.DeleteBinding;
import app.binding.FilterItemBinding;
import app.binding.HomeBinding;
import app.binding.ImageListBinding;
import app.binding.ListBinding;
import app.binding.ListPageBinding;
import app.binding.MosaicBinding;
import app.binding.PaintMenuBinding;
import app.binding.PaintPageBinding;
import app.binding.PicPreviewBindingImpl;
import app.binding.PicSelectBinding;
import app.binding.PicStickerBinding;
import app.binding.SeePicBinding;
import app.binding.StickerPicBinding;
import app.binding.TextEditBinding;
import app.binding.TitleBarBinding;
import app.binding.VideoPlayBinding;
import app.binding.VideoPlayerBinding;

/**
 * Maps each binding layout (root tag "layout/NAME_0") to its hand-written binding class; the
 * runtime's DataBindingUtil loads this class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by the exact root tag string, with the R.layout id as the value. A lookup must match
     * the whole string including the "_0" suffix, so "layout/dialog_delete" alone finds nothing.
     */
    private static final Map<String, Integer> sLayoutIds = new HashMap<>();
    static {
        // Example: the tag "layout/dialog_delete_0" maps to R.layout.dialog_delete, which
        // getDataBinder turns into a DeleteBinding. Each layout here also needs a case in
        // getDataBinder; without one, its tag resolves to an id that still yields null.
        sLayoutIds.put("layout/activity_cartoon_background_0", R.layout.activity_cartoon_background);
        sLayoutIds.put("layout/activity_cartoon_camera_0", R.layout.activity_cartoon_camera);
        sLayoutIds.put("layout/activity_cartoon_copy_0", R.layout.activity_cartoon_copy);
        sLayoutIds.put("layout/activity_cartoon_filter_0", R.layout.activity_cartoon_filter);
        sLayoutIds.put("layout/activity_cartoon_image_0", R.layout.activity_cartoon_image);
        sLayoutIds.put("layout/activity_cartoon_pic_0", R.layout.activity_cartoon_pic);
        sLayoutIds.put("layout/activity_collection_0", R.layout.activity_collection);
        sLayoutIds.put("layout/activity_font_0", R.layout.activity_font);
        sLayoutIds.put("layout/activity_mosaic_0", R.layout.activity_mosaic);
        sLayoutIds.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
        sLayoutIds.put("layout/activity_my_pic_box_0", R.layout.activity_my_pic_box);
        sLayoutIds.put("layout/activity_paint_0", R.layout.activity_paint);
        sLayoutIds.put("layout/activity_pic_preview_0", R.layout.activity_pic_preview);
        sLayoutIds.put("layout/activity_pic_sticker_0", R.layout.activity_pic_sticker);
        sLayoutIds.put("layout/activity_see_pic_0", R.layout.activity_see_pic);
        sLayoutIds.put("layout/activity_see_video_0", R.layout.activity_see_video);
        sLayoutIds.put("layout/activity_select_pic_0", R.layout.activity_select_pic);
        sLayoutIds.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
        sLayoutIds.put("layout/dialog_color_list_style_0", R.layout.dialog_color_list_style);
        sLayoutIds.put("layout/dialog_delete_0", R.layout.dialog_delete);
        sLayoutIds.put("layout/dialog_filter_style_0", R.layout.dialog_filter_style);
        sLayoutIds.put("layout/fragment_cartoon_0", R.layout.fragment_cartoon);
        sLayoutIds.put("layout/fragment_paint_0", R.layout.fragment_paint);
        sLayoutIds.put("layout/include_top_0", R.layout.include_top);
        sLayoutIds.put("layout/item_color_style_0", R.layout.item_color_style);
        sLayoutIds.put("layout/item_filter_0", R.layout.item_filter);
        sLayoutIds.put("layout/item_pen_color_style_0", R.layout.item_pen_color_style);
    }

    /**
     * Builds a new binding around a view that is already inflated; the binding's constructor
     * collects the child views by id and tags the root. Binding class names do not follow layout
     * names (activity_cartoon_copy gives HomeBinding, dialog_filter_style gives ImageListBinding),
     * so each pairing has to be read from this switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be constant expressions, so this switch relies on the R.layout fields
        // being compile-time constants.
        switch (layoutId) {
            case R.layout.activity_cartoon_background:
                return new BackgroundEditBinding(component, view);
            case R.layout.activity_cartoon_camera:
                return new CartoonCameraBindingImpl(component, view);
            case R.layout.activity_cartoon_copy:
                return new HomeBinding(component, view);
            case R.layout.activity_cartoon_filter:
                return new StickerPicBinding(component, view);
            case R.layout.activity_cartoon_image:
                return new CartoonBinding(component, view);
            case R.layout.activity_cartoon_pic:
                return new ListBinding(component, view);
            case R.layout.activity_collection:
                return new CollectionBinding(component, view);
            case R.layout.activity_font:
                return new TextEditBinding(component, view);
            case R.layout.activity_mosaic:
                return new MosaicBinding(component, view);
            case R.layout.activity_my_collection:
                return new ClassifyBinding(component, view);
            case R.layout.activity_my_pic_box:
                return new ListPageBinding(component, view);
            case R.layout.activity_paint:
                return new PaintPageBinding(component, view);
            case R.layout.activity_pic_preview:
                return new PicPreviewBindingImpl(component, view);
            case R.layout.activity_pic_sticker:
                return new PicStickerBinding(component, view);
            case R.layout.activity_see_pic:
                return new SeePicBinding(component, view);
            case R.layout.activity_see_video:
                return new VideoPlayerBinding(component, view);
            case R.layout.activity_select_pic:
                return new PicSelectBinding(component, view);
            case R.layout.activity_video_preview:
                return new VideoPlayBinding(component, view);
            case R.layout.dialog_color_list_style:
                return new ColorListBinding(component, view);
            case R.layout.dialog_delete:
                return new DeleteBinding(component, view);
            case R.layout.dialog_filter_style:
                return new ImageListBinding(component, view);
            case R.layout.fragment_cartoon:
                return new CartoonMenuBinding(component, view);
            case R.layout.fragment_paint:
                return new PaintMenuBinding(component, view);
            case R.layout.include_top:
                return new TitleBarBinding(component, view);
            case R.layout.item_color_style:
                return new ColorPickerBinding(component, view);
            case R.layout.item_filter:
                return new FilterItemBinding(component, view);
            case R.layout.item_pen_color_style:
                return new ColorItemBinding(component, view);
        }
        // Any id without a case gives null, including the 0 that getLayoutId returns for an
        // unknown tag.
        return null;
    }

    /**
     * Used for layouts whose root is split into several views; every call returns null, so a
     * layout that needs this path gets no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No binding layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the lookup and ends as 0, the same as a tag missing from the table.
        Integer layoutId = tag == null ? null : sLayoutIds.get(tag);
        // Unboxing a null Integer would throw, so a miss is returned as 0. For example,
        // "layout/include_top_0" gives R.layout.include_top, while "layout/other_0" gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
