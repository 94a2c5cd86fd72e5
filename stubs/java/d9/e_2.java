// Stand-in for an anchored popup helper (d9.e_2): a PopupWindow inflated from a layout and shown beside an anchor view.
package d9;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class e_2 {

    /** Context to inflate with. */
    public Context b;
    /** Content view; when null, layout d is inflated. */
    public View c;
    /** Layout id of the content. */
    public int d;
    /** Whether the popup takes focus. */
    public boolean g;
    /** Whether a touch outside dismisses it. */
    public boolean h;
    private PopupWindow window;

    /** Builds the popup window. */
    public e_2 a() {
        if (c == null) {
            c = LayoutInflater.from(b).inflate(d, null);
        }
        window = new PopupWindow(c, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, g);
        window.setOutsideTouchable(h);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /** Finds a view in the content. */
    public View e(int id) {
        return c.findViewById(id);
    }

    /** Dismisses the popup. */
    public void d() {
        window.dismiss();
    }

    /**
     * Shows the popup at the anchor. yGravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
     * xGravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right; then the offsets.
     */
    public void g(View anchor, int yGravity, int xGravity, int x, int y) {
        c.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = c.getMeasuredWidth(), hgt = c.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int[] xs = {(aw - w) / 2, -w, aw, 0, aw - w};
        int[] ys = {-(ah + hgt) / 2, -(ah + hgt), 0, -ah, -hgt};
        window.showAsDropDown(anchor, xs[xGravity] + x, ys[yGravity] + y);
    }
}
