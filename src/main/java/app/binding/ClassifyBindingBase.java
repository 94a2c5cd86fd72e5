/*
 * Holds the four views a classify-screen binding resolves, each set once through the constructor;
 * localFieldCount goes to ViewDataBinding to size its observed-field tracking.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ClassifyBindingBase extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivNotData;
    /**
     * Named classifyList although ClassifyBinding fills it from the rvClassifyList view; title
     * likewise comes from tvTitle.
     */
    public final RecyclerView classifyList;
    public final TextView title;

    public ClassifyBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBack
            , ImageView ivNotData
            , RecyclerView classifyList
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivNotData = ivNotData;
        this.classifyList = classifyList;
        this.title = title;
    }
}
