/*
 * Lists the user's repair requests through BaseRecyclerViewActivity, which loads and pages the
 * list from the request and response types given here. Tapping a finished repair opens
 * RepairReplyDialog and remembers that repair. When the dialog returns, an evaluation request with
 * the three ratings and the text is sent. Its reply shows the server message and refreshes the
 * list from the top.
 */
package cn.telvobex.feparks.function.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.telvobex.feparks.function.property.adapter.RepairAdapter;
import cn.telvobex.feparks.model.protocol.PropertyEvaluateRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairListRequest;
import cn.telvobex.feparks.model.protocol.PropertyRepairListResponse;
import cn.telvobex.feparks.model.vo.PropertyRepairVO;
import cn.telvobex.support.component.BaseRecyclerViewActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.List;

/**
 * 我要报修: the user's repair requests with their progress. A finished repair is rated through
 * RepairReplyDialog.
 */
public class RepairMainActivity extends BaseRecyclerViewActivity implements RepairReplyDialog.ReplyListener {

    /**
     * Kept so the click listener can turn a position back into its repair.
     */
    private RepairAdapter adapter;
    /**
     * The repair being rated, set when its dialog opens.
     */
    private PropertyRepairVO selectedRepair;

    public static Intent newIntent(Context context) {
        return new Intent(context, RepairMainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("我要报修");
    }

    @Override
    public Request createListRequest() {
        return new PropertyRepairListRequest();
    }

    @Override
    public List parseItems(Response response) {
        return ((PropertyRepairListResponse) response).getPropertyRepairList();
    }

    @Override
    public Class<? extends Response> getResponseClass() {
        return PropertyRepairListResponse.class;
    }

    @Override
    public LoadMoreAdapter createAdapter() {
        adapter = new RepairAdapter(this);
        // The load-state callback does nothing here. Only item taps are used, and they open the
        // rating dialog.
        adapter.setListener(new LoadMoreAdapter.OnLoadStateListener() {
            @Override
            public void onStateChanged(int state) {
            }

            public void onItemClick(int position) {
                showReplyDialog(adapter.getItem(position));
            }
        });
        return adapter;
    }

    private void showReplyDialog(PropertyRepairVO repair) {
        // Only a finished, not yet rated repair can be rated.
        if (!PropertyRepairVO.FINISHED.equals(repair.getStatus())) {
            return;
        }
        // Stored for onReply, which builds the evaluation from it. It is only set for finished
        // repairs, so the dialog never opens for another status.
        selectedRepair = repair;
        RepairReplyDialog dialog = RepairReplyDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "reply");
    }

    @Override
    public void onReply(String replyContent, float qualityRating, float speedRating, float attitudeRating) {
        PropertyEvaluateRequest request = new PropertyEvaluateRequest();
        request.setPropertyid(selectedRepair.getId());
        // Each rating is cast to int, which drops any fraction: 3.5 stars is sent as "3".
        request.setQuality(String.valueOf((int) qualityRating));
        request.setSpeed(String.valueOf((int) speedRating));
        request.setAttitude(String.valueOf((int) attitudeRating));
        request.setContent(replyContent);
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // List responses pass through to the base class. Only the evaluation reply is handled
        // here.
        if (request instanceof PropertyEvaluateRequest) {
            hiddenLoadingDialog();
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            // Reloads from the top, so the rated repair shows its new state.
            scrollToTopAndRefresh();
        }
    }
}
