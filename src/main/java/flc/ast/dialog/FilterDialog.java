/*
 * Bottom sheet with a horizontal list of nine image filters: eight taken from FilterType and one
 * CartoonFilter. initView wires the back button and the adapter, then getFilterData builds the
 * beans and hands them to the adapter. A tap marks that position selected and passes the bean's
 * GpuFilter to the listener through CartoonFilterListener.changeFilter. Once the dialog is
 * created, its window background is made transparent.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mianman.sheng.R;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;

import app.adapter.FilterAdapter;
import app.bean.FilterBean;
import app.binding.RecycleBaseBinding;
import filter.FilterType;
import filter.GpuFilter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CartoonCameraActivity.CartoonFilterListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class FilterDialog extends BaseSmartDialog<RecycleBaseBinding> {
    /**
     * Created with the field and never cleared, so getFilterData appends to whatever the list
     * already holds.
     */
    private List<FilterBean> mFilterBeanList= new ArrayList<>();
    private FilterAdapter mFilterAdapter;

    private FilterPickListener listener;

    public FilterDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selection moves even when no listener is set.
                mFilterAdapter.setSelectPosition(position);
                if (listener != null) {
                    // FilterPickListener declares no methods, so the listener must also implement
                    // CartoonFilterListener or the cast below throws ClassCastException.
                    GpuFilter gpuFilter = mFilterAdapter.getData().get(position).getFilter();
                    ((CartoonFilterListener) listener).changeFilter(gpuFilter);
                }
            }
        });
        getFilterData();
    }

    private void getFilterData() {
        // Titles come from the filters array, which needs at least eight entries. Each title is
        // paired with a FilterType by its position in values(), so reordering that enum changes
        // which filter a title gets. The first bean starts selected.
        String[] titles = getContext().getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(titles[0], FilterType.values()[0].getGpuFilter(), R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(titles[1], FilterType.values()[5].getGpuFilter(), R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(titles[2], FilterType.values()[2].getGpuFilter(), R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(titles[3], FilterType.values()[3].getGpuFilter(), R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(titles[4], FilterType.values()[4].getGpuFilter(), R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(titles[5], FilterType.values()[14].getGpuFilter(), R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(titles[6], FilterType.values()[6].getGpuFilter(), R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(titles[7], FilterType.values()[8].getGpuFilter(), R.drawable.filters8, false));
        //卡通滤镜
        mFilterBeanList.add(new FilterBean(getContext().getString(R.string.cartoon_text), new CartoonFilter(), R.drawable.filters12, false));

        // Hands all nine beans to the adapter; the last one is the CartoonFilter entry, which
        // takes its label from its own string rather than from the filters array.
        mFilterAdapter.setList(mFilterBeanList);
    }


    @Override
    public void create() {
        super.create();
        Window window = getWindow();
        if (window != null) {
            // Replaces the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public interface FilterPickListener {

    }

    public void setListener(FilterPickListener listener) {
        this.listener = listener;
    }
}
