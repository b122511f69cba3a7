/*
 * Date or date-time field shown as text; tapping it opens a date picker and, when the format has
 * an hour part, a time picker afterwards. onBuildView converts the VO's format through
 * DateUtils.toDateFormat and creates the dialogs. The isNeed helpers read that format to decide
 * which parts are picked and written. The date callback keeps its part in dayInfo and the time
 * callback appends the time, so with a time dialog the text is set only after both finish.
 * getFieldValue reads the shown text back with the same format.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

/**
 * 表单的日期时间控件（按字段的日期格式决定需要选择的部分）
 */
public class FormDateTime extends BaseFormView implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    TextView date;
    TextView desc;
    ImageView icon;
    View isMustInputTip;

    private String dateFormat;
    private DatePickerDialog dateDialog;
    private TimePickerDialog timeDialog;
    /**
     * Date part kept between the date and time callbacks.
     */
    private String dayInfo;

    public FormDateTime(Context context) {
        super(context);
    }

    private boolean is24Time() {
        // "HH" selects a 24-hour picker; a format with only "hh" gets a 12-hour one.
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("HH");
    }


    private boolean isNeedDay() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("dd");
    }

    private boolean isNeedMinute() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("mm");
    }

    private boolean isNeedMonth(FormViewVO viewVO) {
        return StringUtils.isNotEmpty(viewVO.getFormat()) && viewVO.getFormat().contains("MM");
    }

    private boolean isNeedSecond() {
        return StringUtils.isNotEmpty(dateFormat) && dateFormat.contains("ss");
    }

    private boolean isNeedTime() {
        return StringUtils.isNotEmpty(dateFormat) && (dateFormat.contains("HH") || dateFormat.contains("hh"));
    }

    @Override
    protected String getFieldDisplayValue() {
        return date.getText().toString();
    }

    @Override
    public String getFieldValue() {
        // Empty text gives "". Otherwise DateUtils.formatDate reads the text with dateFormat, and
        // appending "" turns the result into a string.
        return StringUtils.isEmpty(date.getText().toString()) ? "" : (DateUtils.formatDate(date.getText().toString(), dateFormat) + "");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View _root = LayoutInflater.from(context).inflate(R.layout.form_view_date_time, null);
        date = (TextView) _root.findViewById(R.id.content);
        desc = (TextView) _root.findViewById(R.id.content_desc);
        icon = (ImageView) _root.findViewById(R.id.icon);
        isMustInputTip = _root.findViewById(R.id.is_must_input_tip);
        android.widget.LinearLayout.LayoutParams rootPs = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        rootPs.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        addView(_root, rootPs);
        // The whole widget is the click target; setViewReadOnly removes it.
        setOnClickListener(this);
    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        desc.setText(viewVO.getColumnDesc());
        dateFormat = DateUtils.toDateFormat(viewVO.getFormat());
        Log.e("Test", "dateFormat==" + dateFormat + "   viewVO.getFormat()=" + viewVO.getFormat());
        final Calendar calendar = Calendar.getInstance();
        dateDialog = DatePickerDialog.newInstance(FormDateTime.this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setAccentColor(getResources().getColor(R.color.primary));
        dateDialog.setTitle(viewVO.getColumnDesc());
        // Formats without a day part, such as year and month only, open on the year list.
        if (!isNeedDay()) {
            dateDialog.showYearPickerFirst(true);
        }
        if (isNeedTime()) {
            // The time picker starts at 9:00:00, with minute and second wheels enabled only when
            // the format has mm or ss. Without an hour part no time dialog is made and timeDialog
            // stays null.
            timeDialog = TimePickerDialog.newInstance(FormDateTime.this, 9, 0, 0, is24Time());
            timeDialog.setAccentColor(getResources().getColor(R.color.primary));
            timeDialog.enableMinutes(isNeedMinute());
            timeDialog.enableSeconds(isNeedSecond());
        }
    }

    @Override
    public void onClick(View v) {
        // Needs onBuildView to have created the dialog, and an Activity context for the fragment
        // manager.
        dateDialog.show(((Activity) getContext()).getFragmentManager(), "day");
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear,
                          int dayOfMonth) {
        StringBuffer sb = new StringBuffer();
        sb.append(year);
        if (isNeedMonth(formViewVO)) {
            // The picker's month is zero-based, hence the +1: month index 2 is written as
            // twoDigits(3).
            sb.append("-").append(DateUtils.twoDigits(monthOfYear + 1));
        }
        if (isNeedDay()) {
            sb.append("-").append(DateUtils.twoDigits(dayOfMonth));
        }
        dayInfo = sb.toString();
        // With a time dialog the text waits for onTimeSet; otherwise the date part alone is shown.
        if (timeDialog != null) {
            timeDialog.show(((Activity) getContext()).getFragmentManager(), "time");
        } else {
            date.setText(dayInfo);
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute,
                          int second) {
        StringBuffer sb = new StringBuffer();
        // Builds the hour, then :mm and :ss as the format asks. For example, hour 9 and minute 5
        // with mm but no ss give twoDigits(9) + ":" + twoDigits(5), placed after dayInfo and a
        // space.
        sb.append(DateUtils.twoDigits(hourOfDay));
        if (isNeedMinute()) {
            sb.append(":").append(DateUtils.twoDigits(minute));
        }
        if (isNeedSecond()) {
            sb.append(":").append(DateUtils.twoDigits(second));
        }
        date.setText(dayInfo + " " + sb.toString());
    }

    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(VISIBLE);
    }

    @Override
    public void setViewReadOnly() {
        // Clearing the listener stops the pickers from opening; the icon is hidden to match.
        setOnClickListener(null);
        icon.setVisibility(GONE);
    }

    @Override
    public void showDefaultValue() {
        // A non-empty default is reformatted to dateFormat by DateUtils; otherwise
        // DateUtils.currentDateText fills the text for dateFormat.
        if (StringUtils.isNotEmpty(formViewVO.getDefaultValue())) {
            date.setText(DateUtils.formatDefaultValue(formViewVO.getDefaultValue(), dateFormat));
        } else {
            date.setText(DateUtils.currentDateText(dateFormat));
        }
    }
}
