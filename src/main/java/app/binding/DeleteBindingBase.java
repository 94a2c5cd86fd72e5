/*
 * Holds the three text views of the delete dialog as public final fields, set once by the
 * constructor from views a subclass has looked up; the argument order is cancel, confirm, hint.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the delete confirm dialog: hint, cancel and confirm.
 */
public abstract class DeleteBindingBase extends ViewDataBinding {

    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvHint;

    public DeleteBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView tvCancel
            , TextView tvConfirm
            , TextView tvHint
    ) {
        // localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
    }
}
