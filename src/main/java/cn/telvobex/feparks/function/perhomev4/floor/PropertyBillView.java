/*
 * Bill summary floor. setFloorVO binds the model map to the layout and makes the total and summary
 * texts clickable. onClick opens the bill list or the bill chart activity, depending on the
 * clicked view's id. Clicks do nothing until data has been set.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorBillBaseBinding;
import cn.telvobex.feparks.function.bill.BillChartActivity;
import cn.telvobex.feparks.function.bill.BillMainV4Activity;
import cn.telvobex.feparks.model.vo.FloorVO;

/**
 * @Classname cn.telvobex.feparks.function.perhomev4.floor.PropertyBillView
 * 用户账单模块
 */

public class PropertyBillView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private FloorBillBaseBinding binding;

    public PropertyBillView(Context context) {
        this(context, null);
    }

    public PropertyBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated against this view but not attached, then added with full width and wrapped
        // height.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_property_bill_view, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two bill targets are ignored.
        switch (v.getId()) {
            case R.id.biz_bill_detail:
                context.startActivity(BillMainV4Activity.newIntent(context));
                break;
            case R.id.biz_bill_chart:
                Intent intent = BillChartActivity.newIntent(context);
                context.startActivity(intent);
                break;
        }
    }

    public void setFloorVO(FloorVO floorVO) {
        // floorVO must be non-null. executePendingBindings pushes the bound values into the views
        // immediately rather than on the next frame.
        binding.setFloorModel(floorVO.getModelMap());
        binding.executePendingBindings();
        binding.textTotal.setOnClickListener(this);
        binding.textSummary.setOnClickListener(this);
    }
}
