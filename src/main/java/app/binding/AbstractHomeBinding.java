/*
 * Holds the views of the copy screen as final fields that a subclass passes in once through the
 * constructor; they never change after that. The subclass supplies each view by casting slots of
 * its bindings array, so the fields are only as correct as the argument order it uses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the copy-a-cartoon screen: random strip, five category tabs and the picture grid.
 */
public abstract class AbstractHomeBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView cartoonIndicator;
    public final ImageView fruitIndicator;
    public final ImageView personIndicator;
    public final ImageView petIndicator;
    public final ImageView trickIndicator;
    public final LinearLayout llCartoon;
    public final LinearLayout llFruit;
    public final LinearLayout llPerson;
    public final LinearLayout llPet;
    public final LinearLayout llTrick;
    public final RecyclerView rvPaint;
    public final RecyclerView rvNav;
    public final TextView tvCartoon;
    public final TextView tvFruit;
    public final TextView tvPerson;
    public final TextView tvPet;
    public final TextView tvTitle;
    public final TextView tvTrick;

    /**
     * Arguments are positional and many share a type: six ImageViews, six LinearLayouts, two
     * RecyclerViews and six TextViews. Swapping two of the same type still compiles but wires the
     * wrong views to the fields.
     */
    public AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivCartoon, ImageView ivFruit
        , ImageView ivPerson, ImageView ivPet, ImageView ivTrick
        , LinearLayout llCartoon, LinearLayout llFruit, LinearLayout llNav
        , LinearLayout llPerson, LinearLayout llPet, LinearLayout llTrick
        , RecyclerView rvClassifyList, RecyclerView rvList, TextView tvCartoon
        , TextView tvFruit, TextView tvPerson, TextView tvPet
        , TextView tvTitle, TextView tvTrick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        // Parameter and field names differ here and on the next lines: ivCartoon is kept as
        // cartoonIndicator, and the other four category icons follow the same pattern.
        this.cartoonIndicator = ivCartoon;
        this.fruitIndicator = ivFruit;
        this.personIndicator = ivPerson;
        this.petIndicator = ivPet;
        this.trickIndicator = ivTrick;
        this.llCartoon = llCartoon;
        this.llFruit = llFruit;
        this.llPerson = llPerson;
        this.llPet = llPet;
        this.llTrick = llTrick;
        // rvClassifyList becomes rvPaint and rvList becomes rvNav, so code that uses the fields
        // must go by these names.
        this.rvPaint = rvClassifyList;
        this.rvNav = rvList;
        this.tvCartoon = tvCartoon;
        this.tvFruit = tvFruit;
        this.tvPerson = tvPerson;
        this.tvPet = tvPet;
        this.tvTitle = tvTitle;
        this.tvTrick = tvTrick;
    }
}
