/*
 * Entry card for points. It shows the user's point total and routes two click targets: a web page
 * whose URL comes from the floor data, and the points mall activity. setFloorVO stores the floor,
 * fills the total and registers this view as the click listener, so clicks do nothing until data
 * has been set. onClick rereads the URL from the stored floor on each click.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.IntegralBaseBinding;
import cn.telvobex.feparks.function.pointmall.MallMainActivity;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.utils.StringUtils;

/**
 * @Classname cn.telvobex.feparks.function.perhomev4.floor.IntegralView
 * 积分商城入口
 */

public class IntegralView extends LinearLayout implements View.OnClickListener {

    private IntegralBaseBinding binding;
    private Context context;
    private FloorVO floorVO;

    public IntegralView(Context context) {
        this(context, null);
    }

    public IntegralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Falls back to an empty string when the floor or model map is missing.
     */
    private String getIntegral() {
        String value = "";
        try {
            value = floorVO.getModelMap().getIntegral();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Uses the same fallback as getIntegral, so onClick receives an empty string rather than an
     * exception when data is absent.
     */
    private String getIntegralUrl() {
        String result = "";
        try {
            result = floorVO.getModelMap().getTurntable_url();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_integral_view, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    @Override
    public void onClick(View v) {
        String url = getIntegralUrl();
        // Views whose id matches neither case fall through without any action.
        switch (v.getId()) {
            case R.id.integral_turn:
                // With no URL configured, this target shows a "即将上线" toast instead of opening a
                // web page.
                if (StringUtils.isNotEmpty(url)) {
                    context.startActivity(WebViewActivity.newIntent(context, url, ""));
                } else {
                    ToastUtils.showToast("即将上线");
                }
                break;
            case R.id.integral_mall:
                context.startActivity(MallMainActivity.newIntent(context));
                break;
        }
    }

    public void setFloorVO(FloorVO floorVO) {
        this.floorVO = floorVO;
        binding.mIntegralText.setText(getIntegral());
        binding.mTurnLayout.setOnClickListener(this);
        binding.mMallLayout.setOnClickListener(this);
    }
}
