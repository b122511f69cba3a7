/*
 * Draws a generic floor: a title, a four-column grid of the floor's entries, an optional status
 * row with two label and value pairs, and two alternative "more" buttons. setFloorVO hides the
 * view when the floor or its entry list is missing. It then picks one of three layouts from the
 * model map: no source id means no status row and both buttons hidden; a source id with all four
 * texts empty shows only the first button; any text shows the status row with the second button.
 * Both buttons open the same target, built from the model map's source fields.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.floor.FloorModelMapVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollRecyclerView;
import cn.telvobex.support.view.banner.BannerVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

public class FloorGenericView extends LinearLayout {

    private Context context;

    private TextView floorTitle;

    private TextView label1Text;
    private TextView value1Text;

    private TextView label2Text;
    private TextView value2Text;

    private View statusLayout;
    private View moreButton;
    private View moreButton2;

    private NoScrollRecyclerView functionList;

    public FloorGenericView(Context context) {
        this(context, null);
    }

    public FloorGenericView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(context);
    }

    /**
     * An empty text hides its view. When the color string fails to parse, the exception is logged
     * and the view keeps the color it already had.
     */
    private void bindText(String text, String colorStr, TextView view) {
        if (StringUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.setText(text);
        try {
            view.setTextColor(Color.parseColor(colorStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMoreButtons(boolean showMoreButton, boolean showMoreButton2, final FloorModelMapVO modelMap) {
        // Without a source type there is nothing to open, so both buttons are hidden and no
        // listeners are attached.
        if (modelMap == null || StringUtils.isEmpty(modelMap.getSourceType())) {
            moreButton.setVisibility(View.GONE);
            moreButton2.setVisibility(View.GONE);
            return;
        }

        // Both listeners build the same BannerVO from the model map, so either button opens the
        // same target; only visibility tells them apart.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerVO vo = new BannerVO();
                vo.setSourceType(modelMap.getSourceType());
                vo.setSourceId(modelMap.getSourceId());
                vo.setIsUse(modelMap.getIsUse());
                IntentRouter.startBanner(context, vo);
            }
        });
        moreButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerVO vo = new BannerVO();
                vo.setSourceType(modelMap.getSourceType());
                vo.setSourceId(modelMap.getSourceId());
                vo.setIsUse(modelMap.getIsUse());
                IntentRouter.startBanner(context, vo);
            }
        });
        // Callers pass at most one true flag, so at most one of the two buttons is shown.
        moreButton.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);
        moreButton2.setVisibility(showMoreButton2 ? View.VISIBLE : View.GONE);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // match-parent, wrap-content params below are used.
        View view = inflater.inflate(R.layout.home_floor_generic_view, null);

        floorTitle = (TextView) view.findViewById(R.id.floor_title);

        label1Text = (TextView) view.findViewById(R.id.label_1);
        value1Text = (TextView) view.findViewById(R.id.value_1);
        label2Text = (TextView) view.findViewById(R.id.label_2);
        value2Text = (TextView) view.findViewById(R.id.value_2);

        statusLayout = view.findViewById(R.id.status_layout);
        moreButton = view.findViewById(R.id.more_btn);
        moreButton2 = view.findViewById(R.id.more_btn_2);

        functionList = (NoScrollRecyclerView) view.findViewById(R.id.function_list);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    public void setFloorVO(FloorVO floorVO) {
        if (floorVO == null) {
            setVisibility(View.GONE);
            return;
        }

        List<BannerVO> bannerVOs = floorVO.getOdList();
        if (bannerVOs == null || bannerVOs.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        floorTitle.setText(floorVO.getTitle());

        if (floorVO.getOdList() != null && floorVO.getOdList().size() > 0) {
            // A new adapter and a four-column grid manager are attached on every call, replacing
            // whatever the list held before.
            GridItemAdapter adapter = new GridItemAdapter(context);
            adapter.updateFooterState(2);
            LoadMoreAdapter.setupGridSpan(functionList, new GridLayoutManager(context, 4));
            functionList.setAdapter(adapter);
            adapter.replaceData(floorVO.getOdList());
        }


        FloorModelMapVO modelMapVO = floorVO.getModelMap();
        // With a missing model map or empty source id, bindMoreButtons hides both buttons when
        // there is no source type and otherwise sets their listeners but leaves both hidden.
        if (modelMapVO == null || StringUtils.isEmpty(modelMapVO.getSourceId())) {
            statusLayout.setVisibility(View.GONE);
            bindMoreButtons(false, false, modelMapVO);
            return;
        }

        // When all four texts are empty the status row would be blank, so it is hidden and only
        // the first button is offered.
        if (StringUtils.isEmpty(modelMapVO.getTitle_name1())
                && StringUtils.isEmpty(modelMapVO.getTitle_name2())
                && StringUtils.isEmpty(modelMapVO.getTitle_value1())
                && StringUtils.isEmpty(modelMapVO.getTitle_value2())) {
            statusLayout.setVisibility(View.GONE);
            bindMoreButtons(true, false, modelMapVO);
            return;
        }

        statusLayout.setVisibility(View.VISIBLE);
        // Labels are always drawn in black, and values use the colors the model map supplies.
        bindText(modelMapVO.getTitle_name1(), "#000000", label1Text);
        bindText(modelMapVO.getTitle_name2(), "#000000", label2Text);
        bindText(modelMapVO.getTitle_value1(), modelMapVO.getTitle_value1_color(), value1Text);
        bindText(modelMapVO.getTitle_value2(), modelMapVO.getTitle_value2_color(), value2Text);
        bindMoreButtons(false, true, modelMapVO);
    }
}
