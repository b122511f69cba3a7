/*
 * Shows a home-page floor with a title and two count badges, one over a notice entry and one over
 * a news entry. initView inflates the layout once from the constructor, caches the title and badge
 * views, and wires each entry to IntentRouter.startByFunctionId with its own function id.
 * setFloorVO reads the title and both counts from the floor's model map and passes the counts to
 * the int setDotCounts. The public String overload feeds the same method, so the badges can be
 * refreshed without a whole FloorVO.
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
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.StringUtils;

/**
 * @Classname cn.telvobex.feparks.function.perhomev4.floor.FloorInfoView
 * 首页楼层模块
 */

public class FloorInfoView extends LinearLayout {

    private Context context;
    private TextView titleView;
    private TextView dot1View;
    private TextView dot2View;

    private View noticeView;
    private View newsView;

    public FloorInfoView(Context context) {
        this(context, null);
    }

    public FloorInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Any exception while reading the count, such as a null FloorVO or model map, is caught and
     * leaves the result at 0, which hides the badge.
     */
    private int getNoticeCount(FloorVO floorVO) {
        int value = 0;
        try {
            value = StringUtils.parseIntOrZero(floorVO.getModelMap().getNoticeCount());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * A badge shows its number only when the count is above 0. Zero or negative counts make it
     * INVISIBLE, so it keeps its layout space. For example, (3, 0) shows "3" on the notice badge
     * and hides the news badge.
     */
    private void setDotCounts(int noticeCount, int newsCount) {
        if (noticeCount > 0) {
            dot1View.setVisibility(VISIBLE);
            dot1View.setText("" + noticeCount);
        } else {
            dot1View.setVisibility(INVISIBLE);
        }
        if (newsCount > 0) {
            dot2View.setVisibility(VISIBLE);
            dot2View.setText("" + newsCount);
        } else {
            dot2View.setVisibility(INVISIBLE);
        }
    }

    /**
     * Uses the same fallback as getNoticeCount: a failed read yields 0.
     */
    private int getNewsCount(FloorVO floorVO) {
        int value = 0;
        try {
            value = StringUtils.parseIntOrZero(floorVO.getModelMap().getNewsCount());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the root's XML layout params are dropped and the explicit
        // MATCH_PARENT/WRAP_CONTENT params below apply when it is added.
        View view = inflater.inflate(R.layout.home_floor_info_view, null);
        titleView = (TextView) view.findViewById(R.id.floor_title);
        dot1View = (TextView) view.findViewById(R.id.dot_view_1);
        dot2View = (TextView) view.findViewById(R.id.dot_view_2);

        noticeView = view.findViewById(R.id.notice_view);
        newsView = view.findViewById(R.id.news_view);

        noticeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.startByFunctionId(context, "6");
            }
        });

        newsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.startByFunctionId(context, "8");
            }
        });

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    public void setDotCounts(String noticeCount, String newsCount) {
        setDotCounts(StringUtils.parseIntOrZero(noticeCount), StringUtils.parseIntOrZero(newsCount));
    }

    /**
     * floorVO must be non-null here, because getTitle is called outside any try block. Only the
     * count reads tolerate a missing model map.
     */
    public void setFloorVO(FloorVO floorVO) {
        titleView.setText(floorVO.getTitle());
        setDotCounts(getNoticeCount(floorVO), getNewsCount(floorVO));
    }
}
