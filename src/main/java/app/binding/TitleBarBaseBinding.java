/*
 * Keeps the title bar's back icon, confirm icon and title text as public final fields, set once by
 * the constructor; screens that include the bar reach these views through their own nested title
 * bar field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the title bar that screens include: back, confirm and title.
 */
public abstract class TitleBarBaseBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivConfirm;
    public final TextView tvTitle;

    public TitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.tvTitle = tvTitle;
    }
}
