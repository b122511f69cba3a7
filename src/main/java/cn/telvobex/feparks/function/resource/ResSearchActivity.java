/*
 * Searches resources of one type by date and time range, and shows the results in a fragment below
 * a collapsible search panel. The chosen date and times live in text views: searchTitle,
 * fromTimeTv and toTimeTv. searchRes reads these views to build a ParksResourcesListRequest. The
 * pickers write to the views and remember the last hour and minute, so each dialog reopens there.
 * The panel height is measured once after the first layout, and the toolbar search button reuses
 * it in the show/hide animation.
 */
package cn.telvobex.feparks.function.resource;

import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SearchResultBinding;
import cn.telvobex.feparks.model.protocol.resource.ParksResourcesListRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.utils.DateUtils;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class ResSearchActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private SearchResultBinding binding;
    private DatePickerDialog datePicker;
    private String type;
    /**
     * Starts as today and is replaced by onDateSet, but searchRes reads the date from searchTitle
     * rather than from this field.
     */
    private String date = DateUtils.getCurrentDate();
    /**
     * Initial picker positions, 09:00 to 12:00. They only seed the time dialogs and are not
     * written to the text views.
     */
    private int startHour = 9;
    private int startMinute = 0;
    private int endHour = 12;
    private int endMinute = 0;
    /**
     * Search panel height, measured in the first global layout pass. It is zero until then, so a
     * toggle before that animates from 0 to 0.
     */
    private int headerHeight;
    private boolean searchPanelVisible = true;
    private String title;

    public static Intent newIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, ResSearchActivity.class);
        intent.putExtra("PARAM_TYPE", type);
        intent.putExtra("PARAM_TITLE", title);
        return intent;
    }

    private void setupLayoutListener() {
        binding.searchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call, so the header height is added to
                // the padding only once rather than on every layout pass.
                binding.searchLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headerHeight = binding.searchLayout.getHeight();
                // Pushes the results down by the panel height, so the first result starts below
                // the panel.
                binding.searchResult.setPadding(
                        binding.searchResult.getPaddingLeft(),
                        binding.searchResult.getPaddingTop() + headerHeight,
                        binding.searchResult.getPaddingRight(),
                        binding.searchResult.getPaddingBottom());
            }
        });
    }

    private void toggleSearchPanel() {
        ValueAnimator animator;
        // Hiding animates the result padding from the header height down to 0, and showing
        // animates it back up.
        if (searchPanelVisible) animator = ValueAnimator.ofInt(headerHeight, 0);
        else animator = ValueAnimator.ofInt(0, headerHeight);

        searchPanelVisible = !searchPanelVisible;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int headerPaddingTop = (int) valueAnimator.getAnimatedValue();
                binding.searchResult.setPadding(
                        binding.searchResult.getPaddingLeft(),
                        headerPaddingTop,
                        binding.searchResult.getPaddingRight(),
                        binding.searchResult.getPaddingBottom());
                // The panel moves up by however much padding has been removed. With headerHeight
                // 300 and padding 100 the translation is -200, and at padding 0 it is -300, moving
                // the panel up by its full height.
                binding.searchLayout.setTranslationY((headerHeight - headerPaddingTop) * -1);
            }
        });
        animator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.res_search);
        setupToolbar(binding, true);

        type = getIntent().getStringExtra("PARAM_TYPE");
        title = getIntent().getStringExtra("PARAM_TITLE");
        setToolbarTitle(title);

        Calendar calendar = Calendar.getInstance();
        datePicker = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setAccentColor(getResources().getColor(R.color.primary));
        // Today is the minimum date, so past days cannot be picked.
        datePicker.setMinDate(calendar);

        setupLayoutListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_btn, menu);
        return true;
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1: month index 2 with day 5 gives "-03-05" after
        // the year.
        date = year + "-" + DateUtils.formatTwoDigits(monthOfYear + 1) + "-" + DateUtils.formatTwoDigits(dayOfMonth);
        binding.searchTitle.setText(date);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search_btn) {
            toggleSearchPanel();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void searchRes(View view) {
        String startTime = binding.searchTitle.getText().toString() + " " + binding.fromTimeTv.getText().toString();
        String endTime = binding.searchTitle.getText().toString() + " " + binding.toTimeTv.getText().toString();
        // Both strings are built from the text views in the "yyyy-MM-dd HH:mm" pattern. The search
        // runs only when isBefore reports the start earlier than the end.
        if (!DateUtils.isBefore(startTime, endTime, "yyyy-MM-dd HH:mm")) {
            Toast.makeText(this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
        } else {
            ParksResourcesListRequest request = new ParksResourcesListRequest();
            request.setType(type);
            request.setDay(binding.searchTitle.getText().toString());
            request.setStart_time(startTime);
            request.setEnd_time(endTime);
            // Each search replaces the previous result fragment. The start time text is also
            // passed on separately.
            ParksResFragment parksResFragment = ParksResFragment.newInstance(request, binding.fromTimeTv.getText().toString());
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.search_result, parksResFragment);
            transaction.commit();
        }
    }

    public void showDayDialog(View view) {
        datePicker.show(getFragmentManager(), "Day");
    }

    public void showFromTimeDialog(View view) {
        // Opens at the last chosen start time, with seconds at 0 and 24-hour mode on.
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int h, int m, int s) {
                // Stores the pick so the dialog reopens there, and writes "HH:mm" to the view that
                // searchRes reads; hour 9 and minute 5 give "09:05".
                startHour = h;
                startMinute = m;
                String hourString = DateUtils.formatTwoDigits(h);
                String minuteString = DateUtils.formatTwoDigits(m);
                String time = hourString + ":" + minuteString;
                binding.fromTimeTv.setText(time);
            }
        }, startHour, startMinute, 0, true);
        dialog.setAccentColor(getResources().getColor(R.color.primary));

        dialog.show(getFragmentManager(), "FromTime");
    }

    public void showToTimeDialog(View view) {
        // Works the same way as the start picker, but for the end time and toTimeTv.
        TimePickerDialog dialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int h, int m, int s) {
                endHour = h;
                endMinute = m;
                String hourString = DateUtils.formatTwoDigits(h);
                String minuteString = DateUtils.formatTwoDigits(m);
                String time = hourString + ":" + minuteString;
                binding.toTimeTv.setText(time);
            }
        }, endHour, endMinute, 0, true);
        dialog.setAccentColor(getResources().getColor(R.color.primary));
        dialog.show(getFragmentManager(), "ToTime");
    }
}
