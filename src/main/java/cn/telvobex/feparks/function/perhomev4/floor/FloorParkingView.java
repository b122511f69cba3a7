/*
 * Shows a parking floor: a title, a half-circle gauge of the occupancy percentage, a status word,
 * the place count and the vehicle count, all read from the floor's model map. Each reader catches
 * the exception a missing model map raises and returns a default, so a floor without one shows
 * "0/0", zero vehicles, a 0 percent gauge and the status for 0. Up to three buttons are wired to
 * the floor's banner entries in list order through IntentRouter.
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
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.progress.HalfCircleProgressView;

import java.util.List;

public class FloorParkingView extends LinearLayout {

    private Context context;

    private TextView titleText;
    private TextView statusText;
    private TextView placeInfoText;
    private TextView monthCarText;

    private View progressButton;
    private HalfCircleProgressView progressView;
    private View parkButton1;
    private View parkButton2;

    public FloorParkingView(Context context) {
        this(context, null);
    }

    public FloorParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(context);
    }

    /**
     * Maps a banner's index to a button: 0 is the gauge, 1 the first park button, and any larger
     * index the second park button. With four banners, the fourth is attached last and replaces
     * the third on the second park button.
     */
    private View buttonAt(int index) {
        if (index == 0) {
            return progressButton;
        } else if (index == 1) {
            return parkButton1;
        } else {
            return parkButton2;
        }
    }

    private String placeText(FloorVO floorVO) {
        // Both a missing model map and an empty place string give "0/0".
        String ret = "0/0";
        try {
            if (StringUtils.isNotEmpty(floorVO.getModelMap().getPlace())) {
                ret = floorVO.getModelMap().getPlace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private String monthCarCount(FloorVO floorVO) {
        String ret = "0";
        try {
            // Only null falls back to "0"; an empty string is kept and shows as an empty count,
            // unlike the place text.
            if (floorVO.getModelMap().getMonth_car() != null) {
                ret = floorVO.getModelMap().getMonth_car();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private int placeStatus(FloorVO floorVO) {
        int ret = 0;
        try {
            // A missing or non-numeric status gives 0.
            ret = StringUtils.parseIntOrZero(floorVO.getModelMap().getPlace_status());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private int placePercent(FloorVO floorVO) {
        int ret = 0;
        try {
            ret = StringUtils.parseIntOrZero(floorVO.getModelMap().getPlace_percent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Buttons are wired only for banners that exist; a button with no banner keeps whatever
     * listener an earlier floor gave it.
     */
    private void setupListener(FloorVO floorVO) {
        List<BannerVO> bannerVOs = floorVO.getOdList();
        if (bannerVOs != null && bannerVOs.size() > 0) {
            int index = 0;
            for (final BannerVO banner : bannerVOs) {
                View button = buttonAt(index);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentRouter.startBanner(context, banner);
                    }
                });
                index++;
            }
        }
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the match-parent, wrap-content params passed to addView
        // decide its size.
        View view = inflater.inflate(R.layout.home_floor_bus_parking_view, null);

        titleText = (TextView) view.findViewById(R.id.floor_title);
        placeInfoText = (TextView) view.findViewById(R.id.place_info);
        monthCarText = (TextView) view.findViewById(R.id.month_car_tv);

        progressButton = view.findViewById(R.id.park_progress_btn);
        parkButton1 = view.findViewById(R.id.park_btn_1);
        parkButton2 = view.findViewById(R.id.park_btn_2);

        progressView = (HalfCircleProgressView) view.findViewById(R.id.progress_view);
        statusText = (TextView) view.findViewById(R.id.status_tv);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    public void setFloorVO(FloorVO floorVO) {
        titleText.setText(floorVO.getTitle());
        setupListener(floorVO);

        int percent = placePercent(floorVO);
        int status = placeStatus(floorVO);
        int color = ContextCompat.getColor(context, R.color.colorStart);
        // Status 0 and any unknown value show the free label in colorStart; 1 shows the tight
        // label in colorEnd and 2 the full label in colorRed.
        statusText.setText("空闲");
        if (status == 1) {
            statusText.setText("紧张");
            color = ContextCompat.getColor(context, R.color.colorEnd);
        } else if (status == 2) {
            statusText.setText("已满");
            color = ContextCompat.getColor(context, R.color.colorRed);
        }

        // The gauge and the status text share one color, so a status of 2 turns both red.
        progressView.updateData("车位情况", percent, color);
        statusText.setTextColor(color);
        placeInfoText.setText(placeText(floorVO));
        // A month_car value of "5" becomes "车辆:5台", and a missing model map gives "车辆:0台".
        monthCarText.setText("车辆:" + monthCarCount(floorVO) + "台");
    }

}
