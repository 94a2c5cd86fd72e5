package callback;

import com.stark.cartoonutil.lib.BaseController;

import flc.ast.activity.CartoonImageActivity;

/**
 * Told by the style-transfer controller that the styled picture is shown: closes the loading
 * dialog.
 */
public class StyleApplyCallback implements BaseController.b_2 {

    private final CartoonImageActivity mActivity;

    public StyleApplyCallback(CartoonImageActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onComplete() {
        // Only the dialog of the activity given at construction is closed; nothing else happens on
        // completion.
        mActivity.dismissDialog();
    }
}
