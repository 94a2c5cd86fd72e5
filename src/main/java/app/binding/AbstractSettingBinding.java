/*
 * Base binding for the settings screen that keeps only the back button and the settings switch
 * icon.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivSettingSwitch;

    /**
     * head, ivCon and rlPersonalized match views in the layout but are not kept in fields.
     */
    public AbstractSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout head, ImageView ivBack, ImageView ivCon, ImageView ivSettingSwitch
        , RelativeLayout rlPersonalized) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSettingSwitch = ivSettingSwitch;
    }
}
