/*
 * Holds the pen colour dialog's list and cancel text as final fields, set once by
 * ColorListBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the pen colour dialog: the colour list and cancel.
 */
public abstract class ColorListBaseBinding extends ViewDataBinding {

    public final RecyclerView colorList;
    public final TextView cancelText;

    /**
     * rvColorList is stored as colorList and tvCancel as cancelText.
     */
    public ColorListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvColorList, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorList = rvColorList;
        this.cancelText = tvCancel;
    }
}
