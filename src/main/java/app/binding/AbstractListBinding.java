/*
 * Base binding for a list screen with a back button and a RecyclerView. The constructor forwards
 * the standard arguments and stores ivBack as backImage and rvList as itemList.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final RecyclerView itemList;

    public AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = ivBack;
        this.itemList = rvList;
    }
}
