/*
 * Reservation floor. It shows a meeting-room occupancy gauge, a status word and colour, the free
 * percentage, the room count and an occupancy rate, plus three entries that open functions through
 * IntentRouter by id. initView inflates the layout once and wires the entries. setFloorVO reads
 * four values from the model map through helpers that fall back to 0 or "0" when data is missing,
 * then fills every view.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.progress.HalfCircleProgressView;

public class ResOrderView extends LinearLayout {

    private Context context;
    private TextView floorTitle;

    private TextView statusText;
    private TextView freeText;
    private TextView roomText;
    private TextView enterPercentText;

    private HalfCircleProgressView progressView;

    public ResOrderView(Context context) {
        this(context, null);
    }

    public ResOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Returns 0 when the floor or model map is missing or the read fails.
     */
    private int getFreePercent(FloorVO floorVO) {
        int value = 0;
        try {
            String string = floorVO.getModelMap().getFree_percent();
            value = StringUtils.parseIntOrZero(string);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Uses the same fallback as getFreePercent. The result selects the status text and colour in
     * setFloorVO.
     */
    private int getMeetingRoomStatus(FloorVO floorVO) {
        int value = 0;
        try {
            String string = floorVO.getModelMap().getMeeting_room_status();
            value = StringUtils.parseIntOrZero(string);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * A null value becomes "0", but an empty string is passed through unchanged.
     */
    private String getEnterPercent(FloorVO floorVO) {
        String value = "0";
        try {
            value = floorVO.getModelMap().getEnter_percent() == null ? "0" : floorVO.getModelMap().getEnter_percent();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Unlike getEnterPercent, both null and empty values become "0".
     */
    private String getMeetingRoomNum(FloorVO floorVO) {
        String value = "0";
        try {
            value = StringUtils.isNotEmpty(floorVO.getModelMap().getMeeting_room_num()) ? floorVO.getModelMap
                    ().getMeeting_room_num() : "0";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the explicit params below decide its size.
        View view = inflater.inflate(R.layout.home_floor_res_order_view, null);
        progressView = (HalfCircleProgressView) view.findViewById(R.id.progress_view);
        floorTitle = (TextView) view.findViewById(R.id.floor_title);
        enterPercentText = (TextView) view.findViewById(R.id.enter_percent_tv);
        statusText = (TextView) view.findViewById(R.id.status_tv);
        freeText = (TextView) view.findViewById(R.id.meeting_free_tv);
        roomText = (TextView) view.findViewById(R.id.meeting_room_tv);

        view.findViewById(R.id.meeting_order).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.startByFunctionId(context, "31");
            }
        });
        view.findViewById(R.id.hotel_order).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.startByFunctionId(context, "32");
            }
        });
        view.findViewById(R.id.place_order).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.startByFunctionId(context, "30");
            }
        });

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    public void setFloorVO(FloorVO floorVO) {
        // floorVO must be non-null, because getTitle is called outside the helpers' try blocks.
        floorTitle.setText(floorVO.getTitle());
        int freePercent = getFreePercent(floorVO);
        int status = getMeetingRoomStatus(floorVO);
        // Status 0, or any value other than 1 and 2, keeps the "空闲" text with colorStart.
        int color = ContextCompat.getColor(context, R.color.colorStart);
        statusText.setText("空闲");

        if (status == 1) {
            statusText.setText("紧张");
            color = ContextCompat.getColor(context, R.color.colorEnd);
        } else if (status == 2) {
            statusText.setText("已满");
            color = ContextCompat.getColor(context, R.color.colorRed);
        }
        // The gauge shows the used share: a free percentage of 30 draws 70, in the status colour.
        progressView.updateData("会议室预订", 100 - freePercent, color);
        statusText.setTextColor(color);
        freeText.setText(freePercent + "%");
        // For an enter percent of "85", this reads "入住率:85%".
        enterPercentText.setText("入住率:" + getEnterPercent(floorVO) + "%");
        roomText.setText(getMeetingRoomNum(floorVO));
    }
}
