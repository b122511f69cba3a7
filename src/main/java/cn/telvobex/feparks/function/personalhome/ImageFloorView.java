/*
 * Renders a home-page floor as a single image item in a non-scrolling list, and hides the title
 * and description whenever a floor is bound. The three-argument constructor chains to the
 * attribute constructor, which inflates the layout, and then stores the grid sizes. setFloorVO
 * hides the whole view when the floor has no overlying background. Otherwise it builds a
 * FloorImageAdapter sized from the floor's width and height and adds the floor itself as the only
 * item.
 */
package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.personalhome.FloorView.FloorClickListener;
import cn.telvobex.feparks.function.personalhome.floor.FloorImageAdapter;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollListView;

public class ImageFloorView extends FloorView {
    private Context context;
    private NoScrollListView contentList;
    private FloorClickListener itemClickListener;
    private TextView titleView;
    private TextView descView;
    private int gridColumns;
    private int gridRows;

    /**
     * this(context, null) runs initView first, so the grid sizes are assigned only after the
     * layout already exists.
     */
    public ImageFloorView(Context context, int gridColumns, int gridRows) {
        this(context, null);
        this.gridColumns = gridColumns;
        this.gridRows = gridRows;
    }

    public ImageFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = mLayoutInflater.inflate(R.layout.home_floor_image_list_view, null);
        titleView = (TextView) mainView.findViewById(R.id.floor_title);
        descView = (TextView) mainView.findViewById(R.id.floor_title_desc);
        contentList = (NoScrollListView) mainView.findViewById(R.id.floor_content);
        contentList.setDividerHeight(0);
        addView(mainView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public NoScrollListView getFloorContent() {
        return contentList;
    }

    public void setFloorVO(FloorVO floorVO) {
        // An empty background value hides the floor entirely and leaves any earlier adapter and
        // click listener in place.
        if (StringUtils.isEmpty(floorVO.getOverlying_background())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // parseIntOrDefault supplies defaults of 2 for width and 1 for height. For example,
            // width "3" with an empty height gives 3 and 1.
            FloorImageAdapter adapter = new FloorImageAdapter(context, StringUtils.parseIntOrDefault(floorVO.getWidth(), 2), StringUtils.parseIntOrDefault(floorVO.getHeight(), 1));
            // The bound floor is the adapter's only item, and a new adapter is built on every
            // call, so rebinding replaces rather than appends.
            adapter.addItem(floorVO);
            contentList.setAdapter(adapter);
            titleView.setVisibility(View.GONE);
            descView.setVisibility(GONE);
            contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (itemClickListener != null) {
                    }
                }
            });
        }
    }

    public void setOnFloorItemClickListener(FloorClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
