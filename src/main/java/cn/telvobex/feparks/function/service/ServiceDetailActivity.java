/*
 * Shows the progress of one office-hall service item: its title, the times of three steps, the
 * current status flag and any comment. The item arrives as a Parcelable extra, and the step times
 * come from a map keyed "1" to "3".
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.RepairDetailBinding;
import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;

public class ServiceDetailActivity extends BaseActivity {

    /**
     * The same key is used to write the bundle in newIntent and to read it in onCreate.
     */
    public static String EXTRA_VO = "vo";
    public RepairDetailBinding binding;
    private OfficeHallServiceItemsVO item;

    public static Intent newIntent(Context context, OfficeHallServiceItemsVO item) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        // The item goes in through a Bundle, which getParcelableExtra can read back with the same
        // key.
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_VO, item);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.service_detail);
        setupToolbar(binding, true);
        setToolbarTitle("进度详情");

        item = getIntent().getParcelableExtra(EXTRA_VO);
        // An empty title falls back to a placeholder text.
        if (StringUtils.isNotEmpty(item.getTitle())) {
            binding.titleText.setText(item.getTitle());
        } else {
            binding.titleText.setText("暂无内容!");
        }
        // The history keys "1" to "3" are the three steps. Their values are read as strings, so
        // they must be strings or null.
        binding.jindu1Text.setText(item.getHistoryTime().get("1"));
        // A missing time for step 2 or 3 swaps that step's progress image.
        if (StringUtils.isEmpty(item.getHistoryTime().get("2"))){
            binding.progress2Img.setImageResource(R.drawable.progress_middle);
        }
        if (StringUtils.isEmpty(item.getHistoryTime().get("3"))){
            binding.progress3Img.setImageResource(R.drawable.progress_bottom);
        }
        binding.jindu2Text.setText(item.getHistoryTime().get("2"));
        binding.jindu3Text.setText(item.getHistoryTime().get("3"));
        binding.currentStaticText.setText(item.getSpflag());

        // With no comment, only a placeholder shows, and the person and time views keep their
        // layout defaults.
        if (StringUtils.isEmpty(item.getCmtContent())) {
            binding.contentText.setText("暂未评论!");
        } else {
            binding.contentText.setText(item.getCmtContent());
            binding.comPeopleText.setText("评论人: " + item.getCmtPerson());
            binding.comTimeText.setText("评论时间: " + item.getCmttime());
        }
    }
}
