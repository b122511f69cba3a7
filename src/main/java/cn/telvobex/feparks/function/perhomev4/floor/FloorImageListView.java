/*
 * Shows a floor's activity records in a list that is not scrolled on its own, and keeps the
 * floor's title views hidden. The view is inflated once in the constructor. Each setFloorVO call
 * then attaches a new FloorActivityAdapter filled with the floor's activity list.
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
import cn.telvobex.support.view.NoScrollListView;

public class FloorImageListView extends LinearLayout {

    private Context context;

    private TextView floorTitle;
    private TextView floorTitleDesc;
    private NoScrollListView floorContent;

    public FloorImageListView(Context context) {
        this(context, null);
    }

    public FloorImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(context);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the match-parent, wrap-content params passed to addView
        // decide its size.
        View view = inflater.inflate(R.layout.home_floor_image_list_view, null);

        floorTitle = (TextView) view.findViewById(R.id.floor_title);
        floorTitleDesc = (TextView) view.findViewById(R.id.floor_title_desc);

        floorContent = (NoScrollListView) view.findViewById(R.id.floor_content);
        // A divider height of zero removes the gap between rows.
        floorContent.setDividerHeight(0);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }


    /**
     * Gives callers the list itself, for example to attach their own listeners to it.
     */
    public NoScrollListView getFloorContent() {
        return floorContent;
    }

    /**
     * The view does not hide itself for an empty activity list; it stays visible and shows no
     * rows.
     */
    public void setFloorVO(FloorVO floorVO) {
        FloorActivityAdapter adapter = new FloorActivityAdapter(context);
        adapter.resetItems(floorVO.getAcList());
        floorContent.setAdapter(adapter);

        // this floor never shows its title
        floorTitle.setVisibility(View.GONE);
        floorTitleDesc.setVisibility(View.GONE);
    }
}
