/*
 * Lists user reviews for one resource: a horizontal row of review-type tabs above a
 * CommentListFragment hosted in R.id.wrap. The type and id from the intent go to the fragment when
 * it is created. Choosing a tab passes its id to the fragment through setResType, and showComments
 * fills the header, star mark and tabs from a list response.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentListBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentTypeAdapter;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourcrV5CommentListResponse;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.StringUtils;

public class CommentsActivity extends BaseActivity implements CommentTypeAdapter.OnTypeSelectedListener {

    private CommentListBinding binding;
    private CommentTypeAdapter commentAdapter;
    private CommentListFragment fragment;

    /**
     * type and id are read back in onCreate and handed to the fragment.
     */
    public static Intent createIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * fragment is set in onCreate, before any tab can be tapped.
     */
    @Override
    public void onTypeSelected(ResourcrV5CommentListResponse.Type item) {
        fragment.setResType(item.getId());
    }

    /**
     * Fills the header from a list response. The first type is marked checked before reaching the
     * adapter so the first tab starts selected. An empty type list leaves no tab checked. avgScore
     * is parsed as a float, 0 when it is missing or empty.
     */
    public void showComments(ResourcrV5CommentListResponse resp) {
        binding.loadingMaskView.hide();
        binding.starView.setMark(StringUtils.parseFloatOrZero(resp.getAvgScore()));
        binding.setResponse(resp);
        if (resp.getTypelist().size() > 0) resp.getTypelist().get(0).setCheck(true);
        commentAdapter.replaceData(resp.getTypelist());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_v5_comments_activity);
        setupToolbar(binding, true);
        setToolbarTitle("用户点评");
        commentAdapter = new CommentTypeAdapter(this);
        commentAdapter.updateFooterState(2);
        // Tab taps reach onTypeSelected through this listener.
        commentAdapter.setOnTypeSelectedListener(this);
        binding.commentTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.commentTypeList.setAdapter(commentAdapter);

        // After recreation the fragment manager has already restored the fragment into R.id.wrap,
        // so it is looked up instead of adding a second one. A fresh start, or no fragment found,
        // creates a new one from the intent extras.
        if (savedInstanceState != null) {
            fragment = (CommentListFragment) getFragmentManager().findFragmentById(R.id.wrap);
        }
        if (fragment == null) {
            fragment = CommentListFragment.newInstance(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"));
            getFragmentManager().beginTransaction().add(R.id.wrap, fragment).commit();
        }
    }
}
