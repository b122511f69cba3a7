/*
 * Shows a floor's function modules as a grid of at most twelve cells. setFloorVO reads the module
 * list from the floor's model map and hides the view when that list is null or empty. Otherwise it
 * attaches a click handler over the full list and then fills the single GridAdapter, which is
 * created once and reused. A tapped module whose item code parses to 999 goes to the optional
 * FunctionGridClickListener, and any other module is opened through IntentRouter.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.GridBinding;
import cn.telvobex.feparks.function.homepage.adapter.GridAdapter;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FloorFunctionGridView extends LinearLayout {

    private Context context;

    private GridBinding gridBinding;
    /**
     * Optional: when it is null, a tap on the item-code-999 entry does nothing.
     */
    private FunctionGridClickListener clickListener;

    public FloorFunctionGridView(Context context) {
        this(context, null);
    }

    public FloorFunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(context);
    }

    private void setData(List<ModuleVO> moduleList) {
        GridAdapter adapter;
        // The adapter is created on the first call only, and later calls reset its items, so the
        // grid keeps one adapter for its whole life.
        if (gridBinding.gridView.getAdapter() == null) {
            adapter = new GridAdapter(context, 1);
            gridBinding.gridView.setAdapter(adapter);
        } else {
            adapter = (GridAdapter) gridBinding.gridView.getAdapter();
        }

        // the grid shows at most 12 entries
        List<ModuleVO> list = new ArrayList<>();
        int count = moduleList.size();
        // The loop stops at whichever limit comes first: 15 modules give 12 cells, 5 modules give
        // 5.
        for (int index = 0; index < count && index < 12; index++) {
            list.add(moduleList.get(index));
        }

        adapter.resetItems(list);
    }

    /**
     * The handler indexes the full, untrimmed list; the grid shows its first twelve entries in
     * order, so positions 0 to 11 match the same modules.
     */
    private void setListener(final List<ModuleVO> moduleList) {
        gridBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ModuleVO vo = moduleList.get(position);
                // item code 999 is handed to the listener instead of being opened directly
                if (999 == StringUtils.parseIntOrZero(vo.getItemcode())) {
                    if (clickListener != null) {
                        clickListener.onMoreClick();
                    }
                } else {
                    IntentRouter.startModule(context, vo);
                }
            }
        });
    }

    /**
     * A null floor or missing model map throws inside the try and is logged, so callers get null
     * instead of an exception.
     */
    public List<ModuleVO> getModuleList(FloorVO floorVO) {
        List<ModuleVO> ret = null;
        try {
            ret = floorVO.getModelMap().getModuleFunctionList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        gridBinding = DataBindingUtil.inflate(inflater, R.layout.home_floor_function_grid_view, this, false);


        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(gridBinding.getRoot(), params);
    }

    public void setFloorVO(FloorVO floorVO) {
        List<ModuleVO> moduleList = getModuleList(floorVO);

        if (moduleList == null || moduleList.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        // The handler is attached before the data is set, so the new list is in place by the time
        // the grid shows its cells.
        setListener(moduleList);
        setData(moduleList);
    }

    public void setFunctionGridViewClickListener(FunctionGridClickListener listener) {
        this.clickListener = listener;
    }

    public interface FunctionGridClickListener {
        void onMoreClick();
    }
}
