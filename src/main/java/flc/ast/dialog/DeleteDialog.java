/*
 * Holds a hint and a delete listener that the caller sets, and wires both into the layout when the
 * dialog's view is initialised.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import com.mianman.sheng.R;

import app.binding.DeleteBindingBase;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks to confirm a delete or clear: confirm closes and calls the listener, cancel only closes.
 */
public class DeleteDialog extends BaseSmartDialog<DeleteBindingBase> {

    private String mHint;
    private OnDeleteListener listener;

    public DeleteDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View view) {
        // setmHint only stores the text. It appears only if it was set before initView runs, and
        // later calls do not update the label.
        mDataBinding.tvHint.setText(mHint);
        mDataBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDataBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener. setListener must have been called before
                // confirm is tapped, because the listener is called without a check.
                dismiss();
                listener.delete();
            }
        });
    }

    public void setmHint(String hint) {
        mHint = hint;
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void delete();
    }
}
