/*
 * Shows one month's bill summary for the signed-in user's company. Arrows and a month picker
 * change the month, the details appear as tabbed pages, and the bank list can be expanded and
 * collapsed. Every month change takes the same path: move the tracked Calendar and selectedMonth,
 * refresh the arrow states, write the month into the shared CheckBillRequest and send it again.
 * onResponse binds the client info and count, rebuilds the pager with one BillItemFragment per
 * detail entry, and builds the bank list until one response has supplied banks. expandView
 * animates up to the height computed in buildBankList, so the list must be built before it is
 * first expanded.
 */
package cn.telvobex.feparks.function.bill;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailBinding;
import cn.telvobex.feparks.model.protocol.CheckBillRequest;
import cn.telvobex.feparks.model.protocol.CheckBillResponse;
import cn.telvobex.feparks.model.vo.BankVO;
import cn.telvobex.feparks.model.vo.BillDetailVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.UserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillActivity extends BaseActivity implements View.OnClickListener,com.jzxiang.pickerview.listener.OnDateSetListener {
    /**
     * Month key format shared by the request, the date label and the first/current month
     * comparisons; for example, March 2016 formats as 2016-03.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private BillDetailBinding binding;
    /**
     * Builds an animator that writes each intermediate int into the view's layout height; calling
     * setLayoutParams is what makes the view lay out again on each frame. The caller starts the
     * animator and may add listeners.
     */
    private ValueAnimator createHeightAnimator(final View view,int start,int end){
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start,end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    /**
     * Pager adapter backed by two parallel lists, so the page at index i has the title at index i;
     * populatePager adds every page before calling setAdapter.
     */
    static class BillPagerAdapter extends FragmentStatePagerAdapter{
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment,String title){
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    public static Intent newIntent(Context context){
        return new Intent(context,BillActivity.class);
    }
    /**
     * Earliest month the picker allows; onCreate sets it to 1 January 2016 to match firstMonth.
     */
    private Calendar minDate = Calendar.getInstance();
    private CheckBillRequest billRequest;
    private CheckBillResponse billResponse;
    /**
     * Tracks the selected month. shiftMonth creates it lazily, the arrows and the picker move it,
     * and the menu passes it to the detail list screen.
     */
    private Calendar monthCalendar;

    private float density;
    /**
     * Pixel height the bank list expands to; it is summed up in buildBankList and is only
     * meaningful after that has run.
     */
    private int bankListHeight;

    /**
     * selectedMonth is the month on screen and currentMonth the month when the screen opened; both
     * are yyyy-MM strings that updateNavButtons compares by string equality.
     */
    String selectedMonth = "";
    String currentMonth = "";
    String firstMonth = "2016-01";
    /**
     * Set only after a non-empty bank list has been built, so later responses skip rebuilding it.
     */
    private boolean bankListLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.bill_all_activity);
        setupToolbar(binding,false);
        setToolbarTitle("");
        binding.companyName.setText(UserManager.getInstance().getUser().getNickName());
        binding.showUpImage.setOnClickListener(this);
        binding.showNextImage.setOnClickListener(this);

        // Calendar.getInstance starts at now, so the time of day stays; only the date fields move
        // to 1 January 2016.
        minDate.set(2016,Calendar.JANUARY,1);

        // An offset of zero only creates the calendar and formats today's month, which also
        // becomes the upper bound for the next arrow.
        selectedMonth = shiftMonth(0);
        currentMonth = selectedMonth;

        // The first month shown is the current month, so the next arrow starts dimmed to alpha 50
        // of 255 and disabled.
        binding.showNextImage.getBackground().setAlpha(50);
        binding.showNextImage.setEnabled(false);

        binding.showDate.setText(selectedMonth);
        // This request object is reused for every later month change; only its date is rewritten.
        billRequest = new CheckBillRequest();
        billRequest.setDate(selectedMonth);

        request(billRequest,CheckBillResponse.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item opens the detail list at the tracked month.
        startActivity(BillDetailListActivity.newIntent(this,monthCalendar));

        return super.onOptionsItemSelected(item);
    }

    // Moves the tracked month by the given offset and returns it as yyyy-MM
    private String shiftMonth(int month){
        // An offset of zero never moves the calendar; Calendar.add carries into the year, so
        // 2017-01 with -1 gives 2016-12.
        if (monthCalendar == null) monthCalendar = Calendar.getInstance();
        if (month != 0)
        monthCalendar.add(Calendar.MONTH, month);
        return monthFormat.format(monthCalendar.getTime());
    }
    /**
     * Dims and disables the previous arrow at the first allowed month and the next arrow at
     * currentMonth; otherwise both arrows are fully opaque and enabled.
     */
    private void updateNavButtons(){
        if (firstMonth.equals(selectedMonth)){
            binding.showUpImage.getBackground().setAlpha(50);
            binding.showUpImage.setEnabled(false);
        }else {
            binding.showUpImage.getBackground().setAlpha(255);
            binding.showUpImage.setEnabled(true);
        }

        if (currentMonth.equals(selectedMonth)){
            binding.showNextImage.getBackground().setAlpha(50);
            binding.showNextImage.setEnabled(false);
        }else{
            binding.showNextImage.getBackground().setAlpha(255);
            binding.showNextImage.setEnabled(true);
        }
    }
    @Override
    public void onClick(View v) {
        // Only the two arrow ids move the month; any other view id falls through and reloads the
        // current selection.
        switch (v.getId()) {
            case R.id.show_up_img:
                selectedMonth = shiftMonth(-1);
                break;
            case R.id.show_next_img:
                selectedMonth = shiftMonth(1);
                break;
        }
        updateNavButtons();
        billRequest.setDate(selectedMonth);
        binding.showDate.setText(selectedMonth);

        // Each change sends a new request, and the views are updated when onResponse runs.
        request(billRequest,CheckBillResponse.class);

    }

    @Override
    protected void onFailure(Request request, String errorCode, String erroeMessage) {
        // A failed load shows the empty state over the content.
        binding.loadingMaskView.showEmpty();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request,response);
        billResponse = (CheckBillResponse) response;
        binding.setKhDetail(billResponse.getBillInfo().getClientInfo());
        binding.setBillCount(billResponse.getBillInfo().getCount());
        binding.executePendingBindings();
        // The pager is rebuilt on every response so its tabs follow the detail types of the
        // selected month; setupWithViewPager then relinks the tab strip to the new adapter.
        populatePager(binding.viewPager,billResponse.getBillInfo().getDetailList());
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Bank details come from the first response with a non-empty bank list and are not rebuilt
        // for later months.
        if (!bankListLoaded) buildBankList(billResponse.getBillInfo().getClientInfo().getBankList());

        // An empty detail list puts a no-data text in the amount field and shows the empty state;
        // otherwise the loading mask is hidden.
        if (billResponse.getBillInfo().getDetailList().size() == 0){
            binding.moneyText.setText("暂无数据");
            binding.loadingMaskView.showEmpty();
        }else
            binding.loadingMaskView.hide();

    }

    /**
     * Creates a fresh adapter with one page per detail entry, each titled by its type; when the
     * list is null, the previous adapter stays on the pager.
     */
    private void populatePager(ViewPager viewPager, List<BillDetailVO> billDetailVOs){
        BillPagerAdapter pagerAdapter = new BillPagerAdapter(getFragmentManager());

        if (billDetailVOs != null){
            for (BillDetailVO billDetailVO : billDetailVOs){
                BillItemFragment pageFragment = BillItemFragment.newInstance(billDetailVO);
                pagerAdapter.addPage(pageFragment,billDetailVO.getType());
            }

            viewPager.setAdapter(pagerAdapter);
        }
    }
    /**
     * The view is made visible first so the growth from height 0 can be seen; the toggle text
     * switches to its close state at once because it reads the new visibility.
     */
    private void expandView(final View view){
        view.setVisibility(View.VISIBLE);
        updateToggleText(binding.showTip);
        ValueAnimator va = createHeightAnimator(view,0,bankListHeight);
        va.start();
    }

    /**
     * Animates from the current height down to 0 and only then hides the view; the toggle text is
     * updated after GONE so that updateToggleText sees the collapsed state.
     */
    private void collapseView(final View view){
        ValueAnimator va = createHeightAnimator(view,view.getHeight(),0);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                updateToggleText(binding.showTip);
            }
        });
        va.start();
    }

    /**
     * Picks the icon and text from the bank layout's visibility, not from the view passed in.
     */
    private void updateToggleText(TextView toggleText){
        Drawable drawable;
        if (binding.bankInfoLayout.getVisibility() == View.VISIBLE){
            drawable = getResources().getDrawable(R.drawable.show_close);
            toggleText.setText(getString(R.string.bill_bank_close));
        }
        else {
            drawable = getResources().getDrawable(R.drawable.show_open);
            toggleText.setText(getString(R.string.bill_bank_open));
        }

        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        toggleText.setCompoundDrawables(null,null,drawable,null);
    }
    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog dialog, long millseconds) {
        Date date = new Date(millseconds);

        if (monthCalendar != null)
            monthCalendar.setTime(date);

        // Formatting the picked date directly gives the same yyyy-MM key that the arrows produce.
        selectedMonth = monthFormat.format(date);
        updateNavButtons();

        billRequest.setDate(selectedMonth);
        binding.showDate.setText(selectedMonth);
        request(billRequest,CheckBillResponse.class);
    }

    private void buildBankList(List<BankVO> bankVOs){
        // Returns without setting bankListLoaded, so a later response that has banks can still
        // build the list.
        if (bankVOs == null || bankVOs.size() == 0) return;

        // Clears rows left by any earlier build before adding new ones.
        binding.bankListLayout.removeAllViews();

        Log.d("dd", binding.bankInfoLayout.getHeight() + "---------高度没加之前----------");
        // Each row splits its width 1 to 3 between the label and the bank text; all rows share
        // these three parameter objects.
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.weight = 1;
        LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLayoutParams.weight = 3;

        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rowLayoutParams.topMargin = ScreenUtils.dpToPxRounded(10);
        for (BankVO bankVO : bankVOs){
            TextView bankLabel = new TextView(this);
            bankLabel.setText("开户银行");
            bankLabel.setTextColor(Color.parseColor("#999999"));
            bankLabel.setGravity(Gravity.CENTER);

            TextView bankName = new TextView(this);
            bankName.setText(bankVO.getBankName()+"\n"+bankVO.getBankCode());
            bankName.setTextColor(Color.parseColor("#070005"));
            bankName.setPadding(ScreenUtils.dpToPxRounded(10),0,ScreenUtils.dpToPxRounded(15),0);
            bankName.setGravity(Gravity.RIGHT);

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.addView(bankLabel,labelLayoutParams);
            linearLayout.addView(bankName,nameLayoutParams);

            binding.bankListLayout.addView(linearLayout,rowLayoutParams);

            // Each row adds a fixed 35 to the expanded height, before the density scaling below.
            bankListHeight += 35;
        }

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.bankInfoLayout.measure(spec,spec);

        binding.bankInfoLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.d("dd", binding.bankInfoLayout.getHeight()+ "---------高度--999--------" + (bottom-top));
            }
        });

        density = getResources().getDisplayMetrics().density;

        Log.d("dd", binding.bankInfoLayout.getHeight() + "---------高度----------");

        // Expanded height: rows plus current layout height and a margin, scaled by screen density
        bankListHeight += binding.bankInfoLayout.getHeight() + 10;
        // The sum is multiplied by density and truncated to an int. For example, two rows give 70;
        // adding a layout height of 100 and the 10 makes 180; at density 2.0 the list expands to
        // 360.
        bankListHeight *= density;
        bankListLoaded = true;

        // The list starts collapsed, and show toggles it from here.
        binding.bankInfoLayout.setVisibility(View.GONE);
    }

    /**
     * Expands the bank list when it is gone; otherwise collapses it.
     */
    public void show(View v){
        if (binding.bankInfoLayout.getVisibility() == View.GONE)
            expandView(binding.bankInfoLayout);
        else
            collapseView(binding.bankInfoLayout);
    }

    com.jzxiang.pickerview.TimePickerDialog datePicker;
    /**
     * Builds the year-month picker once and reuses it, so its upper bound stays fixed at the
     * moment it was first built.
     */
    public void showDate(View v){
        if (datePicker == null)
            datePicker = new com.jzxiang.pickerview.TimePickerDialog.Builder()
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
