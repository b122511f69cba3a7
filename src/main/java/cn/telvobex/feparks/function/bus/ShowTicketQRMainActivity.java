/*
 * Shows one QR page per e-ticket in a swipeable pager at full screen brightness, and checks the
 * ticket on the current page when a scan result arrives. The check sends a signed
 * ScanCodeCheckRequest. Its request id comes from a static map that keeps one id per ticket code,
 * so repeated attempts reuse the id until a success clears it. A network failure opens a retry
 * dialog that leads back to checkTicket through onConfirm. Any other failure, and every success,
 * opens TicketCheckResultActivity. DelayedEvent values tie the screens together: this screen posts
 * 6 when it is left, and it finishes itself when it receives 7.
 */
package cn.telvobex.feparks.function.bus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TabsPagerBinding;
import cn.telvobex.feparks.model.holder.DelayedEvent;
import cn.telvobex.feparks.model.protocol.bus.ScanCodeCheckRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SignUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemHelper;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShowTicketQRMainActivity extends BaseActivity {
    private TabsPagerBinding binding;
    private String[] tickets;

    /**
     * The ticket codes go under "PARAM", which onCreate reads, and the date and line name go under
     * "PARAM_1" and "PARAM_2", which setupPages reads, so these keys must match those reads.
     */
    public static Intent newIntent(Context context, String[] ticket, String date, String lineName) {
        Intent intent = new Intent(context, ShowTicketQRMainActivity.class);

        intent.putExtra("PARAM", ticket);
        intent.putExtra("PARAM_1", date);
        intent.putExtra("PARAM_2", lineName);

        return intent;
    }

    /**
     * The map is static, so it is shared by every instance of this screen and outlives any one of
     * them. An entry is created by getRequestId and is removed only after a successful check, so
     * failed attempts on the same ticket keep the same id.
     */
    private  static Map<String, String> requestIds = new HashMap<>();

    /**
     * A missing or empty stored id is replaced by a fresh random UUID and saved, so every later
     * call for the same code returns that UUID until clearRequestId runs.
     */
    public static String getRequestId(String code) {
        String requestId = requestIds.get(code);

        if (StringUtils.isEmpty(requestId)) {
            requestId = UUID.randomUUID().toString();

            requestIds.put(code, requestId);
        }

        return requestId;
    }

    /**
     * Pages follow the order of the array, and checkTicket relies on this by using the pager's
     * current index to pick from tickets.
     */
    private void setupPages(String[] tickets) {
        SystemHelper.setScreenBrightness(this, 1f);
        // Setting the offscreen limit to the ticket count keeps every ticket page alive, not just
        // the pages next to the current one.
        binding.viewPager.setOffscreenPageLimit(tickets.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TicketPagerAdapter pagerAdapter = new TicketPagerAdapter(getFragmentManager());

        String date = getIntent().getStringExtra("PARAM_1");
        String lineName = getIntent().getStringExtra("PARAM_2");

        for (int i = 0; i < tickets.length; i++) {
            // Each page gets a position label built as index over total; with three tickets the
            // labels are "1/3", "2/3" and "3/3". An empty array gives a pager with no pages.
            pagerAdapter.addFragment(BusTicketQrFragment.newInstance((i + 1) + "/" + tickets.length, tickets[i], date, lineName), "");
        }

        binding.viewPager.setAdapter(pagerAdapter);
    }

    public static void clearRequestId(String code) {
        requestIds.remove(code);
    }

    /**
     * The fragments and titles lists are kept in step: each addFragment appends to both, so a
     * position indexes the same page in each. Pages must be added before the adapter is set on the
     * pager.
     */
    static class TicketPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.base_tab_activity);
        setupToolbar(binding, true);
        setStatusBarColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarBackgroundColor(Color.argb(0xff, 0x7a, 0xdc, 0xdd));
        setToolbarTitleColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        setBackKeyColor(Color.argb(0xff, 0xff, 0xff, 0xff));
        binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        setToolbarTitle("电子车票");
        // The separate tab strip is hidden, so the pages are changed by swiping.
        binding.tabsLayout.setVisibility(View.GONE);

        // tickets must be read before setupPages runs, and it stays the source for later checks.
        this.tickets = getIntent().getStringArrayExtra("PARAM");

        binding.loadingMaskView.showFinishLoad();

        setupPages(tickets);
        // Registering makes onEventMainThread receive DelayedEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button posts the same DelayedEvent(6) as the back key.
        if (item.getItemId() == android.R.id.home) {
            EventBus.getDefault().post(new DelayedEvent(6));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen returns with request code 20. Its "result" string is passed to
        // checkTicket as the device id.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            checkTicket(data.getExtras().getString("result"));//判断上车
        }
    }

    @Override
    public void onConfirm(int requestCode, Object object) {
        super.onConfirm(requestCode, object);
        // This is reached from the retry dialog opened for ERROR_NET, whose object is the device
        // id of the failed check.
        checkTicket(object.toString());
    }

    /**
     * The ticket being checked is always the one on the visible page at the time of the call, not
     * the one shown when the scan started.
     */
    private void checkTicket(String deviceId) {
        String eTicket = tickets[binding.viewPager.getCurrentItem()];
        ScanCodeCheckRequest request = new ScanCodeCheckRequest();
        request.setDevice_id(deviceId);
        request.setE_ticket(eTicket);
        request.setNonce_str(PayUtils.randomCode());
        request.setRequestId(getRequestId(eTicket));
        // The signature must be set after the other setters so that it is computed from the fully
        // filled request.
        request.setSign(PayUtils.signObject(request, SignUtils.getSignKey(ShowTicketQRMainActivity.this)));
        request(request, Response.class);
        showLoadingDialog(false, 0);
    }

    @Override
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        super.onFailure(request, errorCode, errorMessage);

        if (request instanceof ScanCodeCheckRequest) {
            // Only ERROR_NET offers a retry, passing the device id back through onConfirm. Every
            // other error goes straight to a failure result screen.
            if (Response.ERROR_NET.equals(errorCode)) {
                showConfirmDialog("验票失败，是否重试", 0, ((ScanCodeCheckRequest)request).getDevice_id());
            } else {
                startActivity(TicketCheckResultActivity.newIntent(this, false, errorMessage, false));
            }
        }
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);

        if (request instanceof ScanCodeCheckRequest) {
            // Clearing the id means the next check of this ticket gets a new UUID.
            clearRequestId(((ScanCodeCheckRequest)request).getE_ticket());
            // The lastTicket flag is true only when this screen shows a single ticket. For a
            // one-ticket order, a success therefore makes the result screen post 7, which closes
            // this screen.
            startActivity(TicketCheckResultActivity.newIntent(this, true, response.getErrorMessage(), tickets.length == 1));
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new DelayedEvent(6));
        super.onBackPressed();
    }

    /**
     * Only the value 7 is handled here, and other values are ignored. This screen posts 6 again
     * before finishing, just as it does when left by back or home.
     */
    public void onEventMainThread(DelayedEvent event) {
        if (event.getValue() == 7) {
            EventBus.getDefault().post(new DelayedEvent(6));
            finish();
        }
    }
}
