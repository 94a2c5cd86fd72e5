/*
 * Holds the view references of an eight-cell grid layout: eight RelativeLayout cells and two text
 * labels, each assigned once by the constructor. A subclass must pass the views in the declared
 * parameter order, because every argument is matched by position only; the integer count goes
 * straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GridBindingBase extends ViewDataBinding {

    /**
     * Fields exist only for the containers and the two labels; the eight image views taken by the
     * constructor are not kept.
     */
    public final RelativeLayout rlFirst;
    public final RelativeLayout rlSecond;
    public final RelativeLayout rlThird;
    public final RelativeLayout rlFourth;
    public final RelativeLayout rlFifth;
    public final RelativeLayout rlSixth;
    public final RelativeLayout rlSeventh;
    public final RelativeLayout rlEighth;
    public final TextView tvFirst;
    public final TextView tvSecond;

    public GridBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivFirst
            , ImageView ivSecond
            , ImageView ivThird
            , ImageView ivFourth
            , ImageView ivFifth
            , ImageView ivSixth
            , ImageView ivSeventh
            , ImageView ivEighth
            , RelativeLayout rlFirst
            , RelativeLayout rlSecond
            , RelativeLayout rlThird
            , RelativeLayout rlFourth
            , RelativeLayout rlFifth
            , RelativeLayout rlSixth
            , RelativeLayout rlSeventh
            , RelativeLayout rlEighth
            , TextView tvFirst
            , TextView tvSecond
    ) {
        // Assignment is by position, so swapping two RelativeLayout arguments would silently swap
        // the cells with no type error, since all eight share a type.
        super(bindingComponent, root, localFieldCount);
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.rlFourth = rlFourth;
        this.rlFifth = rlFifth;
        this.rlSixth = rlSixth;
        this.rlSeventh = rlSeventh;
        this.rlEighth = rlEighth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

}
