/*
 * Collects people to enroll in one park activity and submits them together in a single request.
 * The activity detail arrives through the intent built by newIntent and supplies the title, the
 * join limit text and the activity id. Joiners enter joinerAdapter in two ways: from the form
 * through addJoinerFromForm, or from a history dialog filled by an ActivityUserHistoryListRequest.
 * Editing a row moves it back into the form. enroll sends the list, and onResponse tells the two
 * requests apart by type, either showing the history dialog or posting an ActivityRefreshEvent and
 * closing the screen.
 */
package cn.telvobex.feparks.function.find;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.JoinerFormBinding;
import cn.telvobex.feparks.function.find.adapter.JoinerHistoryAdapter;
import cn.telvobex.feparks.function.find.adapter.JoinerListAdapter;
import cn.telvobex.feparks.model.holder.ActivityRefreshEvent;
import cn.telvobex.feparks.model.protocol.ActivityDetailResponse;
import cn.telvobex.feparks.model.protocol.ActivityEnrollRequest;
import cn.telvobex.feparks.model.protocol.ActivityUserHistoryListRequest;
import cn.telvobex.feparks.model.protocol.ActivityUserHistoryListResponse;
import cn.telvobex.feparks.model.vo.ActivityJoinerVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名. Joiners are typed into the form or picked from earlier enrolments, collected in the
 * list below the form and enrolled together through the toolbar's ok item.
 */
public class ActJoinActivity extends BaseActivity implements JoinerListAdapter.JoinerActionListener,
        JoinerHistoryAdapter.JoinerClickListener {

    /**
     * Extra key shared by newIntent and onCreate; the detail travels as a Serializable extra.
     */
    public static String ACT_DETAIL_KEY = "ACT_DETAIL";

    private JoinerFormBinding binding;
    private ActivityDetailResponse detail;
    private JoinerListAdapter joinerAdapter;
    private JoinerHistoryAdapter historyAdapter;

    public static Intent newIntent(Context context, ActivityDetailResponse detail) {
        Intent intent = new Intent(context, ActJoinActivity.class);
        intent.putExtra(ACT_DETAIL_KEY, detail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail is read without a null check and used right below, so this screen expects to
        // be started through newIntent.
        detail = (ActivityDetailResponse) getIntent().getSerializableExtra(ACT_DETAIL_KEY);

        binding = DataBindingUtil.setContentView(this, R.layout.act_join);
        setupToolbar(binding, true);
        setToolbarTitle(detail.getActiveName());
        binding.limitPersonText.setText(detail.getJoinCountStr());

        joinerAdapter = new JoinerListAdapter(this);
        joinerAdapter.setListener(this);
        binding.joinerList.setAdapter(joinerAdapter);

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addJoinerFromForm();
            }
        });
        binding.historyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog shown here is hidden in onResponse, which does so for either
                // request type.
                request(new ActivityUserHistoryListRequest(), ActivityUserHistoryListResponse.class);
                showLoadingDialog();
            }
        });
    }

    /**
     * Adds the joiner typed into the form to the list and clears the form. Name and phone number
     * are required.
     */
    private boolean addJoinerFromForm() {
        // Returns true only when a joiner was added; enroll treats false as a reason to stop
        // before submitting.
        String name = binding.nameEdit.getText().toString().trim();
        String phone = binding.phoneNoEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The phone is checked only after the name passes, so at most one toast appears per
        // attempt.
        if (!StringUtils.isMobileNumber(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        ActivityJoinerVO joiner = new ActivityJoinerVO();
        joiner.setRealName(name);
        joiner.setPhone(phone);
        // Post and description are optional and may be stored as empty strings.
        joiner.setJob(binding.postEdit.getText().toString().trim());
        joiner.setDescr(binding.descEdit.getText().toString().trim());
        joinerAdapter.addItem(joiner);
        // The fields are cleared only after the joiner is in the list, so a rejected entry keeps
        // what was typed.
        binding.nameEdit.setText("");
        binding.phoneNoEdit.setText("");
        binding.postEdit.setText("");
        binding.descEdit.setText("");
        return true;
    }

    @Override
    public void onJoinerDelete(int pos) {
        // The adapter removes the row itself.
    }

    /**
     * Moves the joiner back into the form; adding it again puts it back in the list.
     */
    @Override
    public void onJoinerEdit(int pos) {
        // The joiner is copied into the form before removeItem drops it from the list, so anything
        // already typed in the form is overwritten and the row only returns when the form is added
        // again.
        ActivityJoinerVO joiner = joinerAdapter.getItem(pos);
        binding.nameEdit.setText(joiner.getRealName());
        binding.phoneNoEdit.setText(joiner.getPhone());
        binding.postEdit.setText(joiner.getJob());
        binding.descEdit.setText(joiner.getDescr());
        joinerAdapter.removeItem(pos);
    }

    @Override
    public void onJoinerClick(int pos) {
        ActivityJoinerVO joiner = historyAdapter.getItem(pos);
        // Only the flag flips here; the dialog's ok button reads the flags later to decide which
        // joiners move into the list.
        joiner.setSelected(!joiner.isSelected());
    }

    private void showHistory(List<ActivityJoinerVO> history) {
        // A null or empty history gets a toast and no dialog.
        if (history == null || history.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            return;
        }
        // A new adapter is built for each history response and stays referenced by onJoinerClick
        // and the ok button.
        historyAdapter = new JoinerHistoryAdapter(this);
        historyAdapter.setListener(this);
        historyAdapter.resetItems(history);
        new AlertDialog.Builder(this)
                .setAdapter(historyAdapter, null)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each selected joiner has its flag cleared before it is added, so the
                        // object that enters joinerAdapter carries no selection; cancel leaves the
                        // list untouched.
                        for (ActivityJoinerVO joiner : historyAdapter.getDataSet()) {
                            if (joiner.isSelected()) {
                                joiner.setSelected(false);
                                joinerAdapter.addItem(joiner);
                            }
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    /**
     * The form is flushed into the list before the count check, so a single joiner typed in but
     * never added still passes the check.
     */
    private void enroll() {
        // A joiner still in the form is enrolled too.
        if (StringUtils.isNotEmpty(binding.nameEdit.getText().toString().trim()) && !addJoinerFromForm()) {
            return;
        }
        if (joinerAdapter.getCount() == 0) {
            Toast.makeText(this, "请添加报名人", Toast.LENGTH_SHORT).show();
            return;
        }
        ActivityEnrollRequest request = new ActivityEnrollRequest();
        request.setActiveId(detail.getId());
        // new ArrayList copies the references, so later changes to the adapter's list don't alter
        // the request's list, though the joiner objects are shared.
        request.setUserinfoList(new ArrayList<>(joinerAdapter.getDataSet()));
        // The reply is read only as a plain Response; onResponse matches it by request type.
        request(request, Response.class);
        showLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sub_table_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the menu's ok item enrolls; every other item goes to the base class.
        if (item.getItemId() == R.id.ok) {
            enroll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // The base handling runs first, and then the loading dialog is hidden for both request
        // types.
        super.onResponse(request, response);
        hiddenLoadingDialog();
        if (request instanceof ActivityUserHistoryListRequest) {
            showHistory(((ActivityUserHistoryListResponse) response).getActivityUserHistoryList());
        } else if (request instanceof ActivityEnrollRequest) {
            // The server's message is shown whether or not it reports an error, and the screen
            // then closes.
            Toast.makeText(this, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            // Detail and list screens add the enrolled joiners to the activity's join count.
            EventBus.getDefault().post(new ActivityRefreshEvent(detail.getId(), joinerAdapter.getCount()));
            finish();
        }
    }
}
