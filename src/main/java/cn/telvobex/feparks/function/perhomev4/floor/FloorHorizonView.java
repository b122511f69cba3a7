/*
 * Shows a floor as a horizontally scrolling row of banner images under an optional title and
 * subtitle. setFloorVO hides the view when the floor has no banner entries. Otherwise it puts a
 * new HorizonItemAdapter with those entries on the bound RecyclerView and sets the title texts.
 * The binding is inflated once in the constructor and reused for each floor.
 */
package cn.telvobex.feparks.function.perhomev4.floor;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorListBinding;
import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.banner.BannerVO;

import java.util.List;

public class FloorHorizonView extends LinearLayout {

    private FloorListBinding binding;

    private Context context;

    public FloorHorizonView(Context context) {
        this(context, null);
    }

    public FloorHorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * A new horizontal layout manager and adapter are installed on every call, so the old floor's
     * items never carry over into the new row.
     */
    private void setTypeAdapterData(List<BannerVO> listTotal) {
        binding.mListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        HorizonItemAdapter adapter = new HorizonItemAdapter(context);
        binding.mListView.setAdapter(adapter);

        adapter.updateFooterState(2);
        adapter.replaceData(listTotal);
    }

    public void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_floor_horizon_scroll_view, this, false);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), params);
    }

    public void setFloorVO(FloorVO floorVO) {
        // A null floor is not checked here; only a null or empty entry list hides the view.
        List<BannerVO> bannerVOList = floorVO.getOdList();

        if (bannerVOList == null || bannerVOList.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        FloorActivityAdapter adapter = new FloorActivityAdapter(context);
        adapter.resetItems(floorVO.getAcList());


        setTypeAdapterData(bannerVOList);


        // The title alone decides visibility: with a non-empty title the subtitle is shown too,
        // even when its own text is empty.
        if (StringUtils.isNotEmpty(floorVO.getTitle())) {
            binding.mFloorTitle.setText(floorVO.getTitle());
            binding.mFloorTitleDesc.setText(floorVO.getTitle_desc());
            binding.mFloorTitle.setVisibility(View.VISIBLE);
            binding.mFloorTitleDesc.setVisibility(View.VISIBLE);
        } else {
            binding.mFloorTitle.setVisibility(View.GONE);
            binding.mFloorTitleDesc.setVisibility(View.GONE);
        }

    }
}
