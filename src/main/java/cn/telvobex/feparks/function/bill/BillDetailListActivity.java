/*
 * Shows the detail list for one month, received as a Calendar extra, with arrows and a month
 * picker to change it and a menu item that opens the electronic bill page. The rows live in a
 * BillDetailListFragment. Each month change moves the tracked Calendar and selectedMonth, updates
 * the date label and passes the new month to the fragment. The fragment reports the total back
 * through showAmount and the bill URL through onBillUrl, which the menu handler reads later.
 */
package cn.telvobex.feparks.function.bill;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MoneyDetailBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BillDetailListActivity extends BaseActivity implements View.OnClickListener,BillDetailListFragment.OnBillUrlListener, com.jzxiang.pickerview.listener.OnDateSetListener {
    private Calendar monthCalendar;
    /**
     * Calendar is Serializable, so the selected month can travel in the extra; onCreate reads it
     * back and needs it to be present.
     */
    public static Intent newIntent(Context context, Calendar calendar){
        Intent intent = new Intent(context,BillDetailListActivity.class);
        intent.putExtra("calendar",calendar);
        return intent;
    }

    private MoneyDetailBinding binding;
    private BillDetailListFragment detailFragment;
    private Calendar minDate = Calendar.getInstance();

    /**
     * selectedMonth is the month on screen and todayMonth the month when the screen opened; both
     * are yyyy-MM strings that bound the arrows by string equality.
     */
    String selectedMonth = "";
    String todayMonth = "";
    String firstMonth = "2016-01";
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.bill_all_detail_activity);
        setupToolbar(binding);
        setToolbarTitle(getString(R.string.bill_business_detail));
        binding.companyNameText.setText(UserManager.getInstance().getUser().getNickName());

        // Only the date fields change, so the picker's lower bound is 1 January 2016 at the
        // current time of day.
        minDate.set(2016,Calendar.JANUARY,1);

        monthCalendar = (Calendar) getIntent().getSerializableExtra("calendar");

        selectedMonth = monthFormat.format(monthCalendar.getTime());
        todayMonth = monthFormat.format(Calendar.getInstance().getTime());

        // Both arrows are set up here from the first and current months.
        updateNavButtons();

        binding.showDateText.setText(selectedMonth);
        binding.showUpImage.setOnClickListener(this);
        binding.showNextImage.setOnClickListener(this);

        // The fragment receives the starting month as an argument and this activity as its bill
        // URL listener before the transaction is committed.
        detailFragment = BillDetailListFragment.newInstance(selectedMonth);

        detailFragment.setListener(this);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.detail_list,detailFragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Moves the tracked month by the given offset and returns it as yyyy-MM
    private String shiftMonth(int month){
        // Calendar.add carries into the year, so 2016-12 with +1 gives 2017-01 and 2017-01 with -1
        // gives 2016-12.
        if (monthCalendar == null) monthCalendar = Calendar.getInstance();
        if (month != 0)
            monthCalendar.add(Calendar.MONTH, month);
        return new SimpleDateFormat("yyyy-MM").format(monthCalendar.getTime());
    }
    /**
     * Disables and dims to alpha 50 the previous arrow at 2016-01 and the next arrow at
     * todayMonth; in every other month both arrows are opaque and enabled.
     */
    private void updateNavButtons(){
        if (firstMonth.equals(selectedMonth)){
            binding.showUpImage.getBackground().setAlpha(50);
            binding.showUpImage.setEnabled(false);
        }else {
            binding.showUpImage.getBackground().setAlpha(255);
            binding.showUpImage.setEnabled(true);
        }

        if (todayMonth.equals(selectedMonth)){
            binding.showNextImage.getBackground().setAlpha(50);
            binding.showNextImage.setEnabled(false);
        }else{
            binding.showNextImage.getBackground().setAlpha(255);
            binding.showNextImage.setEnabled(true);
        }
    }

    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog dialog, long millseconds) {
        Date date = new Date(millseconds);

        if (monthCalendar != null)
            monthCalendar.setTime(date);

        selectedMonth = monthFormat.format(date);
        updateNavButtons();
        binding.showDateText.setText(selectedMonth);
        detailFragment.updateDate(selectedMonth);
    }

    @Override
    public void onClick(View v) {
        // Any other view id changes nothing but still refreshes the arrows.
        switch (v.getId()) {
            case R.id.show_up_img:
                selectedMonth = shiftMonth(-1);
                binding.showDateText.setText(selectedMonth);
                detailFragment.updateDate(selectedMonth);
                break;
            case R.id.show_next_img:
                selectedMonth = shiftMonth(1);
                binding.showDateText.setText(selectedMonth);
                detailFragment.updateDate(selectedMonth);
                break;
        }
        updateNavButtons();
    }

    /**
     * Shows the no-data text when the amount is empty or parses to zero, such as "0.00"; any other
     * value is shown as given. parseDouble throws NumberFormatException for a non-numeric amount.
     */
    public void showAmount(String amount){
        if (StringUtils.isEmpty(amount) || Double.parseDouble(amount) == 0){
            binding.moneyText.setText("暂无数据");
        }
        else
            binding.moneyText.setText(amount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the e_bill item is handled here: it opens the last URL the fragment reported, or
        // shows a toast when none has arrived or it was empty.
        if (item.getItemId() == R.id.e_bill){
            if (StringUtils.isNotEmpty(billUrl)){
                startActivity(WebViewActivity.newIntent(this,billUrl,"企业电子账单"));
            }else{
                ToastUtils.showToast("找不到路径");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Last bill URL reported by the fragment; null until the first response.
     */
    String billUrl;
    @Override
    public void onBillUrl(String url) {
        billUrl = url;
    }

    com.jzxiang.pickerview.TimePickerDialog datePicker;
    /**
     * The picker is built once and reused, with its upper bound fixed at the first build.
     */
    public void showDate(View v){
        if (datePicker == null)
            datePicker =     new com.jzxiang.pickerview.TimePickerDialog.Builder()
                    .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH)
                    .setTitleStringId("月份选择")
                    .setMinMillseconds(minDate.getTimeInMillis())
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCyclic(false)
                    .setThemeColor(getResources().getColor(R.color.primary))
                    .setCallBack(this)
                    .build();

        datePicker.show(getSupportFragmentManager(),"year_month");
    }
}
