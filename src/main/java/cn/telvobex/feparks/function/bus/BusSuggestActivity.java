/*
 * Collects a bus-route suggestion (pickup point, drop-off point, company name, two times, weekdays
 * and a remark), asks for confirmation, sends it as a BusTripDemandRequest and then closes. A
 * click on the send layout runs validateInput and shows a confirm dialog with request code 1. The
 * confirmation comes back through onConfirm to submit, which validates again, builds the request
 * and shows the loading dialog. onResponse hides the dialog, toasts the message and finishes. Two
 * time pickers, built once in onCreate, write their choice into the time fields that submit reads.
 */
package cn.telvobex.feparks.function.bus;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ScheduleEditBinding;
import cn.telvobex.feparks.function.bus.ticket.TicketHelper;
import cn.telvobex.feparks.model.protocol.bus.BusTripDemandRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;

import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public class BusSuggestActivity extends BaseActivity {

    ScheduleEditBinding binding;

    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;

    public static Intent newIntent(Context context) {
        return new Intent(context, BusSuggestActivity.class);
    }

    /**
     * Stops at the first failure and toasts what is missing: pickup, drop-off, company, then
     * weekdays. A field holding only spaces, such as "  ", fails because its trimmed form is
     * empty. The time and remark fields are not checked here.
     */
    private boolean validateInput() {
        String startSite = binding.startSiteName.getText().toString();
        String endSite = binding.endSiteName.getText().toString();
        String enterprise = binding.enterpriseName.getText().toString();
        if (StringUtils.isEmpty(startSite) || StringUtils.isEmpty(startSite.trim())) {
            ToastUtils.showToast("请填写上车地点");
            return false;
        }
        if (StringUtils.isEmpty(endSite) || StringUtils.isEmpty(endSite.trim())) {
            ToastUtils.showToast("请填写下车地点");
            return false;
        }
        if (StringUtils.isEmpty(enterprise) || StringUtils.isEmpty(enterprise.trim())) {
            ToastUtils.showToast("请填写公司名称");
            return false;
        }
        // The weekday rule reuses buildWorkTime, which returns null when no box is checked, so
        // null means no day was chosen.
        String workTime = buildWorkTime();
        if (StringUtils.isEmpty(workTime)) {
            ToastUtils.showToast("请选择乘车日期");
            return false;
        }
        return true;
    }

    // Comma-separated indices of the checked weekdays (0 = Sunday), or null when none is checked
    private String buildWorkTime() {
        StringBuffer workTime = new StringBuffer();
        if (binding.sundayBox.isChecked()) {
            workTime.append("0,");
        }
        if (binding.mondayBox.isChecked()) {
            workTime.append("1,");
        }
        if (binding.tuesdayBox.isChecked()) {
            workTime.append("2,");
        }
        if (binding.wednesdayBox.isChecked()) {
            workTime.append("3,");
        }
        if (binding.thursdayBox.isChecked()) {
            workTime.append("4,");
        }
        if (binding.friBox.isChecked()) {
            workTime.append("5,");
        }
        if (binding.saturdayBox.isChecked()) {
            workTime.append("6,");
        }
        // Drops the trailing comma: Monday and Friday checked gives "1,5," and then "1,5". Indices
        // always come out in Sunday-to-Saturday order, whatever order the boxes were ticked in.
        return workTime.toString().length() > 0 ? workTime.substring(0, workTime.length() - 1) : null;
    }

    private void submit() {
        // onConfirm reaches this method directly, so validation runs again here before the request
        // is built.
        if (validateInput()) {
            String startSite = binding.startSiteName.getText().toString();
            String endSite = binding.endSiteName.getText().toString();

            BusTripDemandRequest request = new BusTripDemandRequest();
            request.setStart_point(startSite);
            request.setEnd_point(endSite);
            request.setStart_time(binding.time.getText().toString());
            request.setEnd_time(binding.timeSecond.getText().toString());
            request.setMark(binding.contentEdit.getText().toString());
            request.setEnterprise_name(binding.enterpriseName.getText().toString());
            // The weekday string is rebuilt from the checkboxes, the same value validateInput
            // tested.
            request.setWork_time(buildWorkTime());
            // The loading dialog opened here is closed in onResponse.
            request(request, Response.class);
            showLoadingDialog();
        }
    }

    @Override
    public void onConfirm(final int requestCode, Object parcelable) {
        // Any confirmation leads to submit, whatever the request code. The only confirm dialog
        // opened here uses code 1.
        super.onConfirm(requestCode, parcelable);
        submit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bus_suggest);
        setupToolbar(binding);
        setToolbarTitle("班线建议");
        setStatusBarColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setBackKeyColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

        // The start picker opens at 08:00 and the end picker at 18:00, both in 24-hour mode with
        // seconds disabled. Each writes the hour and minute, passed through padTwoDigits and
        // joined with a colon, into its own text field.
        startTimePicker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute, int seconds) {
                binding.time.setText(TicketHelper.padTwoDigits(hour) + ":" + TicketHelper.padTwoDigits(minute));
            }
        }, 8, 0, 0, true);
        startTimePicker.setAccentColor(Color.parseColor("#7ADCDD"));
        startTimePicker.enableMinutes(true);
        startTimePicker.enableSeconds(false);
        endTimePicker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute, int seconds) {
                binding.timeSecond.setText(TicketHelper.padTwoDigits(hour) + ":" + TicketHelper.padTwoDigits(minute));
            }
        }, 18, 0, 0, true);
        endTimePicker.setAccentColor(Color.parseColor("#7ADCDD"));
        endTimePicker.enableMinutes(true);
        endTimePicker.enableSeconds(false);
        binding.sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validating before the dialog lets input errors show up without a confirm step.
                if (validateInput()) {
                    showConfirmDialog("是否确认提交?", 1, "");
                }
            }
        });
    }

    @Override
    protected void onResponse(Request request, Response response) {
        // Every response is treated the same way: the loading dialog is hidden, the response's
        // message is toasted and the screen closes.
        super.onResponse(request, response);
        hiddenLoadingDialog();
        ToastUtils.showToast(response.getErrorMessage());
        finish();
    }

    /**
     * Each selector takes a View so it fits a click-handler signature. Each shows its prebuilt
     * picker under its own fragment tag, "time" or "time2".
     */
    public void showTimeSelector(View v) {
        startTimePicker.show(getFragmentManager(), "time");
    }

    public void showTimeSelector2(View v) {
        endTimePicker.show(getFragmentManager(), "time2");
    }

}
