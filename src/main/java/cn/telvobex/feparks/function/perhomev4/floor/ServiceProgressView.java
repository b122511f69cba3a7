/*
 * Service order floor. It shows a title and up to two work items from the floor's model map;
 * clicking an item opens FormViewActivity for it. initView inflates the layout and caches the
 * views. setFloorVO switches between the item list and an empty tip, and fills the two title rows.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.FormListItemVO;

import java.util.List;

/**
 * @Classname cn.telvobex.feparks.function.perhomev4.floor.ServiceProgressView
 * 服务订单模块
 */

public class ServiceProgressView extends LinearLayout {

    private Context context;
    private TextView titleText;
    private TextView title1Text;
    private TextView title2Text;
    private TextView emptyTipText;

    private LinearLayout progressList;

    public ServiceProgressView(Context context) {
        this(context, null);
    }

    public ServiceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Returns null when the floor or model map is missing, which setFloorVO treats as an empty
     * list.
     */
    private List<FormListItemVO> getWorkList(FloorVO floorVO) {
        List<FormListItemVO> value = null;
        try {
            value = floorVO.getModelMap().getWorkList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the params passed to addView give it full width.
        View view = inflater.inflate(R.layout.home_floor_service_progress_view, null);
        titleText = (TextView) view.findViewById(R.id.floor_title);
        progressList = (LinearLayout) view.findViewById(R.id.progress_list);
        emptyTipText = (TextView) view.findViewById(R.id.empty_tip);
        title1Text = (TextView) view.findViewById(R.id.title_1);
        title2Text = (TextView) view.findViewById(R.id.title_2);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    public void setFloorVO(FloorVO floorVO) {
        // floorVO must be non-null. Only the work-list read tolerates missing data.
        titleText.setText(floorVO.getTitle());
        final List<FormListItemVO> workList = getWorkList(floorVO);
        // With no items, the list is hidden and the empty tip is shown in its place.
        if (workList == null || workList.size() == 0) {
            progressList.setVisibility(GONE);
            emptyTipText.setVisibility(VISIBLE);
        } else {
            emptyTipText.setVisibility(GONE);
            progressList.setVisibility(VISIBLE);
            // Items past the second are never shown. The listeners capture the list passed to this
            // call, so a click opens the item from that data.
            title1Text.setText(workList.get(0).getTitle());
            title1Text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(FormViewActivity.newIntent(context, workList.get(0)));
                }
            });
            if (workList.size() >= 2) {
                title2Text.setVisibility(VISIBLE);
                title2Text.setText(workList.get(1).getTitle());
                title2Text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(FormViewActivity.newIntent(context, workList.get(1)));
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the second row's space, so a single item leaves
                // a blank slot.
                title2Text.setVisibility(INVISIBLE);
            }
        }
    }
}
