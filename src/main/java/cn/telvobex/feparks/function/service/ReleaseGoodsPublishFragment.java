/*
 * Collects a goods-release request (content, contact, phone, release date and at least one photo)
 * and sends it as a multipart upload. The send button runs saveCom, which validates the fields and
 * passes the request with the photo grid's paths to uploadFile, and onAttachmentUpdated writes the
 * returned attachment id into that request. When the upload response arrives, onUploadResponse
 * hides the loading indicator, shows the server message, clears the form and, 500 ms later, posts
 * DelayedEvent(3) on EventBus.
 */
package cn.telvobex.feparks.function.service;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PublishFormBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.ReleaseGoodsSaveRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.gallery.PhotoPickHelper;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.FileRequestUtils;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * 放行物品，放行时间等
 */
public class ReleaseGoodsPublishFragment extends BaseFragment implements PhotoPickHelper.IntentLauncher, DatePickerDialog.OnDateSetListener {
    private DatePickerDialog datePicker;
    private PublishFormBinding binding;

    public static ReleaseGoodsPublishFragment newInstance() {
        return new ReleaseGoodsPublishFragment();
    }

    /**
     * Contact and phone are kept. The date is emptied rather than set back to the current date
     * that onCreateView puts there, so the next send fails the date check in saveCom until a date
     * is picked again.
     */
    private void resetForm() {
        binding.content.setText("");
        binding.date.setText("");
        binding.photoGrid.clear();
    }

    /**
     * The photo grid's handler calls this to start its pick or capture activities, because
     * onCreateView registers this fragment as its launcher.
     */
    @Override
    public void launch(Intent intent, int type) {
        startActivityForResultSuper(intent, type);
    }

    @Override
    protected void onRequestError(Request request, String errorCode, String errorMessage) {
        super.onRequestError(request, errorCode, errorMessage);
        if (StringUtils.isEmpty(errorMessage)) {

        }
    }

    /**
     * dismissLoading ends the indicator started in saveCom, and whatever error message the
     * response holds is toasted. Observable.timer emits once after 500 ms and then completes, so
     * onComplete posts the event exactly once. By default the timer runs on RxJava's computation
     * thread, and EventBus delivers to onEventMainThread subscribers on the main thread.
     */
    @Override
    protected void onUploadResponse(FileRequest request, Response response) {
        super.onUploadResponse(request, response);
        dismissLoading();
        ToastUtils.showToast(response.getErrorMessage());
        resetForm();

        // post the refresh event after a short delay
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new DelayedEvent(3));
                    }
                });

    }

    /**
     * The cast holds because saveCom is the only caller of uploadFile here, so the wrapped content
     * is a ReleaseGoodsSaveRequest. The uploaded attachment id goes into its img field.
     */
    @Override
    protected void onAttachmentUpdated(FileRequest request, AttachmentUpdateResponse response) {
        ((ReleaseGoodsSaveRequest)request.getRequestContent()).setImg(response.getId());
    }

    /**
     * Every result is handed to the grid's handler, which is how photos started through launch
     * reach the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.photoGrid.getTakePhotoHandler().onActivityResult(requestCode, resultCode, data, getActivity());
    }

    /**
     * The phone field starts with the logged-in user's phone and the date field with the current
     * date. Single mode is off, so the grid takes several photos. Both the date text and its
     * button open the picker, which starts on today, and setMinDate blocks earlier days.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.service_release_goods_publish, container, false);
        binding.phone.setText(UserManager.getInstance().getUser().getPhone());
        binding.date.setText(DateUtils.getCurrentDate());
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCom();
            }
        });
        binding.photoGrid.getTakePhotoHandler().setSingleMode(false);
        binding.photoGrid.getTakePhotoHandler().setIntentLauncher(this);
        binding.dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show(getFragmentManager(), "day");
            }
        });
        binding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show(getFragmentManager(), "day");
            }
        });
        final Calendar c = Calendar.getInstance();
        datePicker = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePicker.setAccentColor(getResources().getColor(R.color.primary));
        datePicker.setTitle("放行时间");
        datePicker.setMinDate(c);
        return binding.getRoot();
    }

    /**
     * monthOfYear uses Calendar's zero-based months, the same values that seed the picker.
     * Choosing the third month gives 2, which the +1 turns into 3 before formatting, and year,
     * month and day are then joined by hyphens.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = year + "-" + DateUtils.formatTwoDigits(monthOfYear + 1) + '-' + DateUtils.formatTwoDigits(dayOfMonth);
        binding.date.setText(date);
    }

    /**
     * Checks content, contact, phone, date and photos in that order and stops at the first failure
     * with a prompt toast. The checks use trimmed text, but the request receives the untrimmed
     * text, so a field of only spaces is rejected while valid input keeps any surrounding spaces.
     */
    public void saveCom() {
        if (StringUtils.isEmpty(binding.content.getText().toString().trim())) {
            ToastUtils.showToast("请输入内容");
        } else if (StringUtils.isEmpty(binding.contact.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系人");
        } else if (StringUtils.isEmpty(binding.phone.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系电话");
        } else if (StringUtils.isEmpty(binding.date.getText().toString().trim())) {
            ToastUtils.showToast("请选择放行时间");
        } else if (binding.photoGrid.getAllPhotoPath().size() == 0) {
            ToastUtils.showToast("请选择图片");
        } else {
            ReleaseGoodsSaveRequest request = new ReleaseGoodsSaveRequest();
            request.setReleaseTime(binding.date.getText().toString());
            request.setContacts(binding.contact.getText().toString());
            request.setPhone(binding.phone.getText().toString());
            request.setContent(binding.content.getText().toString());
            uploadFile(FileRequestUtils.getFileRequest(request, binding.photoGrid.getAllPhotoPath()), Response.class);
            showDefaultLoading();
        }
    }
}
