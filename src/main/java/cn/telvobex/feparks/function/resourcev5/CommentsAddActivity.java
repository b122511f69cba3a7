/*
 * Collects reviews for the items of one order. The items arrive as parcelables, and loadOrderItems
 * turns each into a CommentAddVO with default values once, then hands the list to a
 * CommentAddFragment in R.id.wrap. saveCom sends the list as JSON with the order id. The reply is
 * toasted, a CommentAddedHolder event is posted and the screen closes.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.LoadingListBinding2;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentTypeAdapter;
import cn.telvobex.feparks.model.holder.CommentAddedHolder;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentAddRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentAddResponse;
import cn.telvobex.feparks.model.vo.resourcev5.CommentAddVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;

import java.util.ArrayList;

public class CommentsAddActivity extends BaseActivity {

    private LoadingListBinding2 binding;
    private CommentTypeAdapter commentAdapter;
    private CommentAddFragment fragment;
    /**
     * Guards loadOrderItems so the items are converted once. It becomes true even when there is
     * nothing to convert.
     */
    public boolean loaded = false;
    /**
     * The single review list: filled by loadOrderItems, given to the fragment and serialized by
     * saveCom.
     */
    ArrayList<CommentAddVO> comments = new ArrayList<>();

    /**
     * The list, id and type extras are read by loadOrderItems and saveCom.
     */
    public static Intent createIntent(Context context, ArrayList<OrderItemVO> items, String orderId, String type) {
        Intent intent = new Intent(context, CommentsAddActivity.class);
        intent.putParcelableArrayListExtra("list", items);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Each review starts at score "5.0" with the item's first image, title, times and resource id,
     * the parent id as venues_id, and the intent's type. fragment must already be set, which
     * onCreate does. An empty or missing item list leaves the fragment untouched.
     */
    public void loadOrderItems() {
        if (!loaded) {
            loaded = true;
            ArrayList<OrderItemVO> list = getIntent().getParcelableArrayListExtra("list");
            if (list != null && list.size() > 0) {
                for (OrderItemVO item : list) {
                    CommentAddVO comment = new CommentAddVO();
                    if (StringUtils.isNotEmpty(item.getImg()))
                        comment.setImg(item.getImg().split(",")[0]);
                    comment.setRes_name(item.getTitle());
                    comment.setTimes(item.getTimes());
                    comment.setScore("5.0");
                    comment.setRes_id(item.getRes_id());
                    comment.setVenues_id(item.getParentId());
                    comment.setType(getIntent().getStringExtra("type"));
                    comments.add(comment);
                }

                fragment.setComments(comments);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_comments_add_activity);
        setupToolbar(binding, true);
        setToolbarTitle("点评");
        commentAdapter = new CommentTypeAdapter(this);
        commentAdapter.updateFooterState(2);

        // Reuses a fragment already in R.id.wrap, such as one restored after recreation, rather
        // than adding another.
        fragment = (CommentAddFragment) getFragmentManager().findFragmentById(R.id.wrap);
        if (fragment == null) {
            fragment = CommentAddFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.wrap, fragment).commit();
        }
    }

    public void saveCom(View view) {
        ResourcrV5CommentAddRequest req = new ResourcrV5CommentAddRequest(getIntent().getStringExtra("id"));
        req.setDetail(JsonUtils.toJson(comments));
        request(req, ResourcrV5CommentAddResponse.class);
    }

    /**
     * Every reply here is read as a comment-add reply. Its message is toasted, and the posted
     * event lets subscribers react before this screen finishes.
     */
    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        ToastUtils.showToast(((ResourcrV5CommentAddResponse) response).getMsg());
        de.greenrobot.event.EventBus.getDefault().post(new CommentAddedHolder());
        finish();
    }
}
