/*
 * Renders one home-page floor as a vertical block with an optional title, an optional clickable
 * description link, and a non-scrolling list of the floor's items. initView inflates the layout
 * once from the constructor. setFloorVO then fills that layout from a FloorVO, builds a new
 * FloorListAdapter on each call, and forwards row taps to the FloorClickListener registered
 * through setOnFloorItemClickListener. The listener may be set before or after setFloorVO, because
 * it is read only at tap time.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.personalhome.FloorView.FloorClickListener;
import cn.telvobex.feparks.function.personalhome.floor.FloorListAdapter;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.ShadowConfig;
import cn.telvobex.support.utils.ShadowDrawable;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollListView;

public class FloorListView extends FloorView {
    private Context context;
    private NoScrollListView contentList;
    private FloorClickListener itemClickListener;
    private TextView titleView;
    private TextView descView;

    public FloorListView(Context context) {
        this(context, null);
    }

    public FloorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Called from the constructor, so it runs once per instance and caches the three child views
     * that setFloorVO fills. The inflated root is added with match-parent width and wrap-content
     * height; calling this method again would add a second copy of the layout.
     */
    public void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = mLayoutInflater.inflate(R.layout.home_floor_list_view, null);
        titleView = (TextView) mainView.findViewById(R.id.floor_title);
        descView = (TextView) mainView.findViewById(R.id.floor_title_desc);
        contentList = (NoScrollListView) mainView.findViewById(R.id.floor_content);
        addView(mainView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call replaces the adapter and the row click listener, so the same view can be rebound
     * to another floor. vo must not be null.
     */
    public void setFloorVO(final FloorVO vo) {
        final FloorListAdapter adapter = new FloorListAdapter(context);
        adapter.resetItems(vo.getOcList());

        contentList.setAdapter(adapter);
        // Only the exact string "1" shows the title; null or any other value hides it.
        if ("1".equals(vo.getTitle_is_show())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(vo.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }

        // The description link is shown only when both the routing method and the description text
        // are non-empty. The link target itself is not checked here and is passed as is to
        // IntentRouter.startBySourceType when tapped.
        if (StringUtils.isNotEmpty(vo.getMethod()) && StringUtils.isNotEmpty(vo.getTitle_desc())) {
            descView.setVisibility(VISIBLE);
            descView.setText(vo.getTitle_desc());
            descView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.startBySourceType(getContext(), vo.getMethod(), vo.getTitle_desc_link());
                }
            });

            // Gives the description a rounded, shadowed background over a transparent fill, with
            // the shadow radius, corner radius and offsets converted from dp to pixels.
            ShadowConfig defaultConfig = new ShadowConfig()
                    .setShadowColor(0x77BFBFBF)
                    .setShadowRadius(ScreenUtils.dpToPxFloat(0.5f))
                    .setCornerRadius(ScreenUtils.dpToPxRounded(3))
                    .setShadowSides(0x00001111);
            Drawable sd = new ShadowDrawable(defaultConfig, Color.TRANSPARENT, ScreenUtils.dpToPxRounded(3), ScreenUtils.dpToPxRounded(3));
            descView.setBackgroundDrawable(sd);
            descView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
        } else {
            descView.setVisibility(GONE);
        }

        // Position i indexes the adapter directly, since no header views are added to this list.
        // With no listener set, a tap does nothing.
        contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (itemClickListener != null) {
                    itemClickListener.onFloorItemClick(adapter.getItem(i));
                }
            }
        });
    }

    public void setOnFloorItemClickListener(FloorClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
