/*
 * Bottom sheet that shows a fixed palette of sixteen pen colors in an eight-column grid and
 * reports the tapped color to a listener. initView creates the list and the adapter, fills the
 * adapter through getPenColorData, then wires the item and cancel clicks. A tap dismisses the
 * sheet first and then hands the tapped PenColorBean to the listener, if one is set.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mianman.sheng.R;

import app.adapter.PenColorAdapter;
import app.bean.PenColorBean;
import app.binding.ColorListBaseBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class ColorListDialog extends BaseSmartDialog<ColorListBaseBinding> {
    private PenColorAdapter penColorAdapter;

    private List<PenColorBean> penColorBeans;

    private ColorPickListener listener;

    public ColorListDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color_list_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        penColorBeans = new ArrayList<>();
        penColorAdapter = new PenColorAdapter();
        // Eight columns over sixteen colors lays them out in two rows of eight.
        mDataBinding.colorList.setLayoutManager(new GridLayoutManager(getContext(), 8));

        // Must come after the adapter is created, since getPenColorData ends by calling setList on
        // it.
        getPenColorData();
        mDataBinding.colorList.setAdapter(penColorAdapter);
        penColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The sheet closes even without a listener; the color is reported only when
                // setListener was called before the tap.
                dismiss();
                if (listener != null) {
                    listener.onColorSelected(penColorAdapter.getItem(position));
                }
            }
        });

        mDataBinding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getPenColorData() {
        penColorBeans.clear();
        // Only the first color is built with true; every other one gets false.
        penColorBeans.add(new PenColorBean(Color.parseColor("#404040"), true));
        penColorBeans.add(new PenColorBean(Color.parseColor("#D8D8D8"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#F88989"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#EDA85F"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FAEE7A"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#92DC66"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#76C1B6"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#3545C5"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#BB54EF"), false));

        penColorBeans.add(new PenColorBean(Color.parseColor("#B34141"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#44CB99"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#99C6EF"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#7E5C7F"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#7D6638"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#CA7D07"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#078469"), false));

        penColorAdapter.setList(penColorBeans);
    }

    public interface ColorPickListener{
        void onColorSelected(PenColorBean bean);
    }

    /**
     * Can be set before or after show, because the click handler reads the field at tap time.
     */
    public void setListener(ColorPickListener listener) {
        this.listener = listener;
    }
}
