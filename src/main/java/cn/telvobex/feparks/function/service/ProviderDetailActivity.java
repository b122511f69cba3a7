/*
 * Shows one service provider's details and comments, and lets the current user post a comment or
 * delete one of their own. The layout holds a ProviderDetailFragment that loads the details and
 * comment pages. This activity registers itself with that fragment for comments-loaded events and
 * with its adapter for comment clicks. Posting and deleting both send a request through the base
 * class and show a loading dialog. onResponse hides the dialog and calls fragment.resetToTop so
 * the list reloads. The provider and user are cached in onCreate and are needed by addComment and
 * onCommentClick.
 */
package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReplyBinding2;
import cn.telvobex.feparks.function.service.adapter.ServiceProviderAdapter;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDelRequest;
import cn.telvobex.feparks.model.protocol.ServiceProvidersSaveCommentRequest;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import cn.telvobex.support.utils.UserManager;

public class ProviderDetailActivity extends BaseActivity implements ProviderDetailFragment.OnCommentsLoadedListener, ServiceProviderAdapter.OnCommentClickListener {

    /**
     * Key under which newIntent stores the Parcelable provider. ProviderDetailFragment reads the
     * same intent with its own "VO" key, so the two values must stay equal.
     */
    public static String EXTRA_VO = "VO";
    private ReplyBinding2 binding;
    private ProviderDetailFragment fragment;
    private ProviderVO provider;
    private UserVO user;

    public static Intent newIntent(Context context, ProviderVO provider) {
        Intent intent = new Intent(context, ProviderDetailActivity.class);
        intent.putExtra(EXTRA_VO, provider);

        return intent;
    }

    /**
     * Builds a themed confirmation dialog. Only the positive button leads to deletion; both
     * buttons dismiss the dialog first.
     */
    private void showDeleteConfirm(final CommentVO target) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ProviderDetailActivity.this, R.style.AlertDialogCustom));
        builder.setMessage(getString(R.string.del_comment_confirm));

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteComment(target);
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void onCommentsLoaded() {
        // The reply bar stays hidden until the fragment parses a comment page. This runs on every
        // page, so the check turns repeat calls into no-ops once the bar is visible.
        if (binding.replyLayout.getVisibility() == View.GONE) {
            binding.replyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentClick(CommentVO vo) {
        // Only the author of a comment may delete it
        if (vo.getUserid().equals(user.getUserID())) {
            showDeleteConfirm(vo);
        }
    }

    public void addComment(View view) {
        // Empty input only shows a toast; no request is sent and no loading dialog appears.
        if (StringUtils.isEmpty(binding.replyEditText.getText().toString())) {
            Toast.makeText(this, getString(R.string.input_reply), Toast.LENGTH_SHORT).show();
        } else {
            ServiceProvidersSaveCommentRequest request = new ServiceProvidersSaveCommentRequest();
            request.setId(provider.getId());
            request.setContent(binding.replyEditText.getText().toString());

            // The request goes out before the dialog shows; onResponse hides the dialog again for
            // this request type.
            request(request, Response.class);
            showLoadingDialog();
        }
    }

    /**
     * Sends a delete for the comment's own id, not the provider's id. It is reached from the
     * confirm dialog's positive button.
     */
    public void deleteComment(CommentVO comment) {
        ServiceProvidersDelRequest request = new ServiceProvidersDelRequest();
        request.setId(comment.getId());

        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run first: the fragment is inflated from the layout and only then
        // can be found by R.id.content.
        binding = DataBindingUtil.setContentView(this, R.layout.service_provider_detail);
        fragment = (ProviderDetailFragment) getFragmentManager().findFragmentById(R.id.content);
        fragment.setOnCommentsLoadedListener(this);
        // Relies on the fragment having already created its adapter; getAdapter returns the field
        // that createAdapter fills.
        fragment.getAdapter().setListener(this);

        setupToolbar(binding, true);
        // addComment reads provider.getId(), so this extra must be present before a comment is
        // posted.
        provider = getIntent().getParcelableExtra(EXTRA_VO);
        setToolbarTitle(getString(R.string.park_resource_detail));
        // The user is read once, and onCommentClick compares against this cached value.
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base handler runs first, before the request type is checked.
        super.onResponse(request, response);
        // After a posted comment, the input is cleared, defocused and the keyboard hidden, and the
        // list is reset so the new comment can appear.
        if (request instanceof ServiceProvidersSaveCommentRequest) {
            hiddenLoadingDialog();
            binding.replyEditText.setText("");
            binding.replyEditText.clearFocus();
            SystemHelper.hideKeyboard(this, binding.replyEditText);

            Toast.makeText(this, getString(R.string.reply_success), Toast.LENGTH_SHORT).show();
            fragment.resetToTop();
        } else if (request instanceof ServiceProvidersDelRequest) {
            hiddenLoadingDialog();
            fragment.resetToTop();
            // For a delete, the toast shows the response's message text instead of a fixed string.
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
