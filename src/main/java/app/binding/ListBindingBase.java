/*
 * Holds the back button, empty-state image and StkRecycleView of a list screen, each set once by
 * the constructor, for subclasses such as ListPageBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListBindingBase extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivNotData;
    public final StkRecycleView list;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBack
            , ImageView ivNotData
            , StkRecycleView list
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivNotData = ivNotData;
        // ivNotData precedes list in the parameter order, so subclasses must pass the empty-state
        // image before the recycler.
        this.list = list;
    }

}
