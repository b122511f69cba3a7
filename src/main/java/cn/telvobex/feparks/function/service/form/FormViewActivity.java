/*
 * Shows one submitted form read-only and lets the user rate it once it is finished. onCreate reads
 * the list item, builds the evaluation dialog and a DocDownloadListener, and loadForm requests the
 * form detail. On success, bindForm adjusts the evaluation area from the item's status flag and
 * level and builds the form, and the form's file adapters are registered with the download
 * listener. A submitted evaluation is saved with a second request; on success a DelayedEvent 101
 * is posted and the activity closes. The download listener is the service callback only between
 * onResume and onStop.
 */
package cn.telvobex.feparks.function.service.form;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EvaluateFormBinding;
import cn.telvobex.feparks.function.service.doc.DocDownloadListener;
import cn.telvobex.feparks.function.service.form.utils.FormViewFactory;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.EvaluateSaveRequest;
import cn.telvobex.feparks.model.protocol.service.GetFormDetailRequest;
import cn.telvobex.feparks.model.protocol.service.GetFormResponse;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.LoadingMaskView;
import de.greenrobot.event.EventBus;

import java.util.List;

public class FormViewActivity extends BaseActivity implements EvaluateDialogFragment.EvaluateListener {

    public static String EXTRA_PARAM = "PARAM";

    public static Intent newIntent(Context context, FormListItemVO vo) {
        Intent intent = new Intent(context, FormViewActivity.class);
        intent.putExtra(EXTRA_PARAM, vo);
        return intent;
    }

    private EvaluateFormBinding binding;
    private FormListItemVO formItem;

    private void loadForm() {
        GetFormDetailRequest request = new GetFormDetailRequest();
        // The detail request is keyed by park code, data id and form id; the loading mask stays
        // until onResponse or onFailure.
        request.setPark_code(UserManager.getInstance().getUserInfo().getParkCode());
        request.setDataId(formItem.getDataid());
        request.setFaceId(formItem.getForm_id());
        request4RESTful(request, GetFormResponse.class);
        binding.loadingMaskView.showLoading();
    }

    private void bindForm(GetFormResponse response) {
        // The response's column list is changed in place when the evaluation column is added.
        List<FormViewVO> columns = response.getColumns();

        // 在这里先检查是否已被评论过 如果已被评论过需展示评论
        if ("2".equals(formItem.getSpflag()) && StringUtils.isNotEmpty(formItem.getLevel())) {
            FormViewVO evaluateColumn = new FormViewVO();
            evaluateColumn.setColumnDesc("我的评论");
            // The evaluation column uses the factory's evaluate type, and the comment time is
            // carried in the column name field.
            evaluateColumn.setColumnFormat(FormViewFactory.evaluateType);
            evaluateColumn.setValues(response.getCmtContent());
            evaluateColumn.setColumnName(response.getCmtTime());
            columns.add(evaluateColumn);
            binding.evaluateButton.setVisibility(View.GONE);
        } else if (!"2".equals(formItem.getSpflag())) { // 不是结办的
            binding.evaluateButton.setEnabled(false);
            binding.evaluateButton.setText("办结后才能评论");
            binding.evaluateContentLayout.setVisibility(View.GONE);
        } else if ("2".equals(formItem.getSpflag()) && StringUtils.isEmpty(formItem.getLevel())) {
            // 办结后的
            binding.evaluateContentLayout.setVisibility(View.GONE);
        }
        binding.formMain.buildForm4View(columns);
    }

    /**
     * Created once in onCreate and reused for each showing.
     */
    EvaluateDialogFragment evaluateDialog;

    public void showEvaluate(View view) {
        // Shown under the tag "dialog"; its submit comes back through onEvaluateSubmit.
        evaluateDialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onEvaluateSubmit(String content, String level) {
        EvaluateSaveRequest saveRequest = new EvaluateSaveRequest();
        // Saved against the item's comment id and menu id; the loading dialog stays up until the
        // response arrives.
        saveRequest.setId(formItem.getCid());
        saveRequest.setContent(content);
        saveRequest.setLevel(level);
        saveRequest.setMenuid(formItem.getMenu_id());
        request(saveRequest, Response.class);
        showLoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.service_form_view);
        formItem = getIntent().getParcelableExtra(EXTRA_PARAM);

        setupToolbar(binding, true);
        setToolbarTitle(formItem.getTitle());

        evaluateDialog = EvaluateDialogFragment.newInstance();
        evaluateDialog.setListener(this);
        // Created before loadForm so it exists when the detail response registers adapters, and
        // before onResume hands it to the service.
        docDownloadController = new DocDownloadListener();

        // A reload from the error state repeats the detail request.
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                loadForm();
            }
        });

        loadForm();
    }

    @Override
    protected void onFailure(Request request, String code, String error) {
        super.onFailure(request, code, error);
        // An evaluation failure with an empty message gets no extra handling here; a detail
        // failure switches the mask to its error view, from which reload is offered.
        if (request instanceof EvaluateSaveRequest && StringUtils.isEmpty(error)) {
            // Do nothing
        } else if (request instanceof GetFormDetailRequest) {
            binding.loadingMaskView.showError();
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof EvaluateSaveRequest) {
            hiddenLoadingDialog();
            // 101 makes FormListFragment scroll back to the top; FormMainActivity acts only on
            // 100.
            EventBus.getDefault().post(new DelayedEvent(101));
            // The server's message is shown as the success toast.
            ToastUtils.showToast(response.getErrorMessage());
            finish();
        } else if (request instanceof GetFormDetailRequest) {
            binding.loadingMaskView.hide();
            bindForm((GetFormResponse) response);
            // Registered after bindForm, because the file adapters exist only once the form is
            // built.
            docDownloadController.registerAll(binding.formMain.getAllFileDownloadAdapter());
        }
    }

    private DocDownloadListener docDownloadController;

    @Override
    public void onResume() {
        super.onResume();
        // Reattached on each resume, because onStop clears the service callback.
        DownLoadService.getInstance().setDownloadCallback(docDownloadController);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing in onStop keeps download events from reaching this screen while it is not
        // visible.
        DownLoadService.getInstance().clearDownloadCallback();
    }
}
