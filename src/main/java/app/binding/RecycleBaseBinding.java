/*
 * Keeps a closable list's close image and StkRecycleView as public final fields, set once by the
 * constructor; ivBack feeds backImage and rvList feeds recyclerView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base for a closable list: a close image and a list.
 */
public abstract class RecycleBaseBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final StkRecycleView recyclerView;

    public RecycleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, StkRecycleView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = ivBack;
        this.recyclerView = rvList;
    }
}
