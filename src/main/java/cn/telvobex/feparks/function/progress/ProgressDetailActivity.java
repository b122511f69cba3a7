/*
 * Shows one progress item passed in an intent, fetches its flow steps, and lets the user rate and
 * comment on it once it is finished. onCreate reads the ProgressVO, sends ProgressDetailRequest
 * and fills the static fields through showProgress. onResponse branches on the request type: a
 * detail reply fills three step labels, and a save reply swaps the evaluate area for the comment
 * area. evaluateLevel is shared between the radio listener set in showProgress and reply.
 */
package cn.telvobex.feparks.function.progress;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EvaluateDetailBinding;
import cn.telvobex.feparks.model.protocol.EvaluateSaveRequest;
import cn.telvobex.feparks.model.protocol.ProgressDetailRequest;
import cn.telvobex.feparks.model.protocol.ProgressDetailResponse;
import cn.telvobex.feparks.model.vo.ProgressVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 进度详情界面
 */
public class ProgressDetailActivity extends BaseActivity {
    /**
     * Callers put a ProgressVO parcelable under this key, and onCreate needs it to be present.
     */
    public static String EXTRA_VO = "vo";
    // xml内容
    public EvaluateDetailBinding binding;

    /**
     * Starts at "1" to match the first radio button, which showProgress checks.
     */
    private String evaluateLevel = "1";
    private ProgressVO progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.progress_detail_activity);
        setupToolbar(binding, true);
        setToolbarTitle("进度详情");
        progress = getIntent().getParcelableExtra(EXTRA_VO);
        // Only formid and masterKey identify the item for the detail request.
        request(new ProgressDetailRequest(progress.getFormid(),progress.getMasterKey()),ProgressDetailResponse.class);
        showProgress();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The save response body is not read. The comment area shows the text the user typed, the
        // logged-in user's name and the local time, and the evaluate area is hidden so the screen
        // offers no second submission.
        if(request instanceof EvaluateSaveRequest){
            binding.commentArea.setVisibility(View.VISIBLE);
            binding.contentText.setText(binding.evaluateContent.getText().toString());
            binding.comPeople.setText(UserManager.getInstance().getUser().getUserName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            binding.comTime.setText("评论时间: " + format.format(new Date()));
            binding.evaluateArea.setVisibility(View.GONE);
        }else if(request instanceof ProgressDetailRequest){
            ProgressDetailResponse detailResponse = (ProgressDetailResponse)response;
            // Steps are keyed "1" to "3". An empty step 2 or 3 swaps its indicator image, so with
            // only "1" filled, both progress2 and progress3 change.
            binding.jindu1.setText(detailResponse.getFlowList().get("1"));
            if(StringUtils.isEmpty(detailResponse.getFlowList().get("2"))){
                binding.progress2.setImageResource(R.drawable.progress_middle);
            }
            if(StringUtils.isEmpty(detailResponse.getFlowList().get("3"))){
                binding.progress3.setImageResource(R.drawable.progress_bottom);
            }
            binding.jindu2.setText(detailResponse.getFlowList().get("2"));
            binding.jindu3.setText(detailResponse.getFlowList().get("3"));
        }
    }

    private void showProgress() {
        if(StringUtils.isNotEmpty(progress.getTitleVal())){
            binding.title.setText(progress.getTitleVal());
        }else{
            binding.title.setText("暂无内容!");
        }
        binding.currentStatic.setText(progress.getStatus());

        if(StringUtils.isEmpty(progress.getCmtContent())){
              binding.commentArea.setVisibility(View.GONE);
        }else{
            binding.commentArea.setVisibility(View.VISIBLE);
            binding.contentText.setText(progress.getCmtContent());
            // The commenter shown is the current user, not a name taken from the item.
            binding.comPeople.setText(UserManager.getInstance().getUser().getUserName());
            binding.comTime.setText("评论时间: " + progress.getCmttime());
        }

        // Rating is offered only when there is no comment yet and the status equals "已办结". The
        // first button is checked before the listener is attached, so evaluateLevel stays "1".
        if(StringUtils.isEmpty(progress.getCmtContent()) && "已办结".equals(progress.getStatus())){
            binding.evaluateArea.setVisibility(View.VISIBLE);
            RadioButton button = (RadioButton) binding.evaluateLevel.getChildAt(0);
            button.setChecked(true);
            binding.evaluateLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == binding.level1.getId()) {
                        evaluateLevel = "1";
                    } else if (checkedId == binding.level2.getId()) {
                        evaluateLevel = "2";
                    } else {
                        evaluateLevel = "3";
                    }
                }
            });
        }else{
            binding.evaluateArea.setVisibility(View.GONE);
        }

    }


    /**
     * Takes a View so the layout can bind it as a click handler. Empty text only shows a toast,
     * and otherwise the text, the level and the item id are sent as an EvaluateSaveRequest.
     */
    public void reply(View view){
        if(StringUtils.isEmpty(binding.evaluateContent.getText().toString())){
            ToastUtils.showToast("请输入评价内容");
        }else{
            EvaluateSaveRequest request = new EvaluateSaveRequest();
            request.setContent(binding.evaluateContent.getText().toString());
            request.setLevel(evaluateLevel);
            request.setId(progress.getId());
            request(request,Response.class);
        }
    }
}
