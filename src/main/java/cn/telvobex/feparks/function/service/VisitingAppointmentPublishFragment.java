/*
 * Collects a visiting-appointment request and uploads it together with any photos picked. The date
 * field is filled in two steps: onDateSet stores the chosen day in selectedDate and opens the time
 * picker, and onTimeSet then writes the day and time together. saveCom validates the required
 * fields and passes the request and photo paths to uploadFile, and onAttachmentUpdated stores the
 * returned attachment id in that request. When the response arrives the form is reset, and 500 ms
 * later DelayedEvent(4) is posted, which VisitingAppointmentListFragment uses to scroll back to
 * the top.
 */
package cn.telvobex.feparks.function.service;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParkApplyFormBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.service.NewVisitingAppointmentRequest;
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
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class VisitingAppointmentPublishFragment extends BaseFragment implements PhotoPickHelper.IntentLauncher, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private DatePickerDialog datePicker;
    private TimePickerDialog timePicker;
    private ParkApplyFormBinding binding;
    /**
     * Holds the picked day between onDateSet and onTimeSet. The time picker is opened only from
     * onDateSet, so by the time onTimeSet runs this has been set.
     */
    private String selectedDate;

    public static VisitingAppointmentPublishFragment newInstance() {
        return new VisitingAppointmentPublishFragment();
    }

    /**
     * The date goes back to today at 09:00 rather than being cleared, matching the initial value,
     * so the date check in saveCom still passes after a reset. Contact and phone are kept.
     */
    private void resetForm() {
        binding.cardNo.setText("");
        binding.carNo.setText("");
        binding.content.setText("");
        binding.date.setText(DateUtils.getCurrentDate() + " 09:00");
        binding.companyName.setText("");
        binding.peopleNum.setText("");
        binding.takePhotoGrid.clear();
    }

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
     * dismissLoading ends the indicator started in saveCom, and the server message is toasted
     * before the form is reset. The 500 ms timer completes once and posts DelayedEvent(4) from
     * RxJava's computation thread, and EventBus hands it to the list's onEventMainThread on the
     * main thread.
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
                        EventBus.getDefault().post(new DelayedEvent(4));
                    }
                });
    }

    /**
     * The cast holds because saveCom's NewVisitingAppointmentRequest is the only content passed to
     * uploadFile here. The uploaded attachment id is stored through setAtt.
     */
    @Override
    protected void onAttachmentUpdated(FileRequest request, AttachmentUpdateResponse response) {
        ((NewVisitingAppointmentRequest)request.getRequestContent()).setAtt(response.getId());
    }

    /**
     * Every result is passed to the photo grid's handler, so images started through launch reach
     * the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.takePhotoGrid.getTakePhotoHandler().onActivityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.service_visiting_publish, container, false);
        binding.phone.setText(UserManager.getInstance().getUser().getPhone());
        // Today plus a fixed 09:00 matches the hour and minute the time picker below starts at.
        binding.date.setText(DateUtils.getCurrentDate() + " 09:00");
        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCom();
            }
        });
        binding.takePhotoGrid.getTakePhotoHandler().setSingleMode(false);
        binding.takePhotoGrid.getTakePhotoHandler().setIntentLauncher(this);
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
        // The date picker starts on today, and setMinDate keeps earlier days from being chosen.
        // The time picker starts at 09:00:00 in 24-hour mode with seconds hidden, which is why
        // onTimeSet ignores its second argument.
        final Calendar c = Calendar.getInstance();
        datePicker = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePicker.setAccentColor(getResources().getColor(R.color.primary));
        datePicker.setTitle("来访时间");
        datePicker.setMinDate(c);

        timePicker = TimePickerDialog.newInstance(this, 9, 0, 0, true);
        timePicker.setAccentColor(getResources().getColor(R.color.primary));
        timePicker.enableSeconds(false);
        return binding.getRoot();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The month is zero-based as in Calendar, so the third month arrives as 2 and is written
        // as 3 after the +1. Showing the time picker here chains the two dialogs.
        selectedDate = year + "-" + DateUtils.formatTwoDigits(monthOfYear + 1) + '-' + DateUtils.formatTwoDigits(dayOfMonth);
        timePicker.show(getFragmentManager(), "time");
    }

    /**
     * Trace: with selectedDate holding a day D, hour 14 and minute 5, the field becomes D, a
     * space, formatTwoDigits(14), a colon and formatTwoDigits(5).
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        StringBuffer sb = new StringBuffer();
        String hourStr = DateUtils.formatTwoDigits(hourOfDay);
        sb.append(hourStr);

        String minuteStr = DateUtils.formatTwoDigits(minute);
        sb.append(":").append(minuteStr);

        binding.date.setText(selectedDate + " " + sb.toString());
    }

    /**
     * Checks contact, phone, date, people count, company and reason in that order, stopping at the
     * first empty one with a prompt. ID card, car number and photos are optional, so the upload
     * also goes out with no photos. The checks trim the text, but the request gets it untrimmed.
     */
    public void saveCom() {
        if (StringUtils.isEmpty(binding.contact.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系人");
        } else if (StringUtils.isEmpty(binding.phone.getText().toString().trim())) {
            ToastUtils.showToast("请输入联系电话");
        } else if (StringUtils.isEmpty(binding.date.getText().toString().trim())) {
            ToastUtils.showToast("请选择来访日期");
        } else if (StringUtils.isEmpty(binding.peopleNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入来访人数");
        } else if (StringUtils.isEmpty(binding.companyName.getText().toString().trim())) {
            ToastUtils.showToast("请输入访问单位");
        } else if (StringUtils.isEmpty(binding.content.getText().toString().trim())) {
            ToastUtils.showToast("请输入来访事由");
        } else {
            NewVisitingAppointmentRequest request = new NewVisitingAppointmentRequest();

            request.setUsername(binding.contact.getText().toString());
            request.setId_card(binding.cardNo.getText().toString());
            request.setPhone(binding.phone.getText().toString());
            request.setCar_no(binding.carNo.getText().toString());
            request.setVisiting_unit(binding.companyName.getText().toString());
            // The people count goes into setVisiting_person, and the combined day-and-time text of
            // the date field goes into setVisiting_date.
            request.setVisiting_person(binding.peopleNum.getText().toString());
            request.setVisiting_date(binding.date.getText().toString());
            request.setVisiting_reason(binding.content.getText().toString());

            uploadFile(FileRequestUtils.getFileRequest(request, binding.takePhotoGrid.getAllPhotoPath()), Response.class);
            showDefaultLoading();
        }
    }
}
