package cn.telvobex.feparks.function.personalhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.function.personalhome.floor.FloorGridAdapter;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.NoScrollGridView;
import cn.telvobex.support.view.banner.BannerVO;

/**
 * A home-page floor. This base shows a floor's banners as a grid of 2 or 3 columns;
 * ImageFloorView and FloorListView show the other floor styles. A tap on an entry goes to the
 * FloorClickListener.
 */
public class FloorView extends LinearLayout {
    private FloorClickListener itemClickListener;

    public interface FloorClickListener {
        void onFloorItemClick(BannerVO item);
    }

    public FloorView(Context context) {
        this(context, null);
    }

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Lays out the floor's ocList in the given number of columns, the title above it only when
     * title_is_show is "1". Width and height give each image's aspect ratio (2:1 when missing).
     */
    public void setFloorVO(FloorVO vo, int columns) {
        removeAllViews();
        if ("1".equals(vo.getTitle_is_show())) {
            TextView titleView = new TextView(getContext());
            titleView.setText(vo.getTitle());
            titleView.setPadding(FloorGridAdapter.EDGE_PADDING, FloorGridAdapter.VERTICAL_SPACING, FloorGridAdapter.EDGE_PADDING, 0);
            addView(titleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        final FloorGridAdapter adapter = new FloorGridAdapter(getContext(), columns,
                StringUtils.parseIntOrDefault(vo.getWidth(), 2), StringUtils.parseIntOrDefault(vo.getHeight(), 1));
        NoScrollGridView gridView = new NoScrollGridView(getContext());
        gridView.setNumColumns(columns);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setHorizontalSpacing(FloorGridAdapter.HORIZONTAL_SPACING);
        gridView.setVerticalSpacing(FloorGridAdapter.ITEM_BOTTOM_SPACING);
        gridView.setPadding(FloorGridAdapter.EDGE_PADDING / 2, FloorGridAdapter.VERTICAL_SPACING, FloorGridAdapter.EDGE_PADDING / 2, 0);
        gridView.setAdapter(adapter);
        adapter.resetItems(vo.getOcList());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onFloorItemClick(adapter.getItem(position));
                }
            }
        });
        addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFloorItemClickListener(FloorClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
