/*
 * Books bus tickets for one or more dates on a month-by-month calendar or, in change mode, moves
 * an existing ticket to one other date. onCreate reads the intent extras and requests the sellable
 * dates. onResponse then branches on the response type: the date list builds the calendar, order
 * responses go to the matching PayManager method, and change-price info opens a confirmation. The
 * buy button leads to payBus, payVip or payChangeTicket, either through PayTypeDialog or through
 * onConfirm. selectedDays, passengerCount and ticketDateResponse are shared by all of these, and
 * any IntHolder event posted on EventBus closes the screen.
 */
package cn.telvobex.feparks.function.bus;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BusBookingBinding;
import cn.telvobex.feparks.function.bus.adapter.MonthPagerAdapter;
import cn.telvobex.feparks.function.bus.dialog.PayTypeDialog;
import cn.telvobex.feparks.function.bus.ticket.TicketHelper;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.bus.BusPayRequest;
import cn.telvobex.feparks.model.protocol.bus.BusVipPayRequest;
import cn.telvobex.feparks.model.protocol.bus.GetChangeTicketInfoRequest;
import cn.telvobex.feparks.model.protocol.bus.GetChangeTicketInfoResponse;
import cn.telvobex.feparks.model.protocol.bus.GetTicketDateRequest;
import cn.telvobex.feparks.model.protocol.bus.GetTicketDateResponse;
import cn.telvobex.feparks.model.protocol.bus.TicketChangesPayRequest;
import cn.telvobex.feparks.model.protocol.bus.TicketChangesPayResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.model.vo.bus.BusFlightVO;
import cn.telvobex.feparks.model.vo.bus.BusLineSiteVO;
import cn.telvobex.feparks.model.vo.bus.BusLineVO;
import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.PayManager;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.SignUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.zsmk.wxapi.WXPayEntryActivity;

import com.tubb.calendarselector.library.FullDay;
import com.tubb.calendarselector.library.SCDateUtils;
import com.tubb.calendarselector.library.SCMonth;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The mode is fixed at creation by the boolean extra PARAM_10. In change mode line, flight,
 * startSite and endSite are never supplied, so every path that reads flight or the sites is
 * reached only outside change mode.
 */
public class BusOrderMainActivity extends BaseActivity {

  /**
   * Set in onCreate; every view on the screen is reached through it.
   */
  private BusBookingBinding binding;
  // 购票信息
  private BusLineVO line;
  /**
   * In booking mode its id becomes bcId and is sent as bc_id in both order requests.
   */
  private BusFlightVO flight;
  private BusLineSiteVO startSite;
  private BusLineSiteVO endSite;
  private String extraInfo;
  // 乘车人数与选择的日期
  private int passengerCount = 1;
  /**
   * Replaced by the list the calendar selector reports in onIntervalSelect. Entries are also added
   * directly for a preselected free-ticket date and removed by removeDays. Its first entry is the
   * change date in change mode.
   */
  private List<FullDay> selectedDays = new ArrayList<>();
  /**
   * Covers the first through last sale month; its indexes match pager positions and pageItems.
   */
  private List<SCMonth> monthList;
  /**
   * In change mode this excludes the ticket's current date, so that date can never be picked.
   */
  private List<TicketSellInfo> ticketSellInfos;

  /**
   * Null until the first date response arrives; isFreeTicket and isVipUser both return false while
   * it is null.
   */
  private GetTicketDateResponse ticketDateResponse;

  private PayManager payHelper;
  private com.tubb.calendarselector.library.CalendarSelector calendarSelector;
  /**
   * The month of the visible page, kept in step by onPageSelected and read by the arrow buttons.
   */
  private SCMonth currentMonth;
  private List<MonthPagerAdapter.MonthFragment> pageItems;

  // 改签相关参数
  private boolean isChangeMode = false;
  private BusTicketVO ticket;
  /**
   * Request codes passed to showConfirmDialog and matched again in onConfirm to tell the three
   * confirmations apart.
   */
  private static int OVERBOOK_CONFIRM = 0;
  private static int VIP_PAY_CONFIRM = 1;
  private static int CHANGE_CONFIRM = 2;

  /**
   * Taken from the ticket in change mode and from the flight otherwise; sent with every
   * ticket-date request.
   */
  private String bcId;

  /**
   * The extras are read back in onCreate under the same keys; PARAM_10 false selects booking mode.
   */
  public static Intent createIntent(Context context, BusLineVO line, BusFlightVO flight,
                                    BusLineSiteVO start, BusLineSiteVO end, String extraInfo) {
    Intent intent = new Intent(context, BusOrderMainActivity.class);
    intent.putExtra("PARAM_1", line);
    intent.putExtra("PARAM_2", flight);
    intent.putExtra("PARAM_3", start);
    intent.putExtra("PARAM_4", end);
    intent.putExtra("PARAM_5", extraInfo);
    intent.putExtra("PARAM_10", false);
    return intent;
  }

  /**
   * Carries only the ticket and the mode flag.
   */
  public static Intent createChangeIntent(Context context, BusTicketVO ticket) {
    Intent intent = new Intent(context, BusOrderMainActivity.class);
    intent.putExtra("PARAM_9", ticket);
    intent.putExtra("PARAM_10", true);
    return intent;
  }

  /**
   * 根据付款类型进行支付
   */
  private void payByType(final int payType) {
    // Called from the PayTypeDialog listener with the pay type the user picked.
    if (isChangeMode) {
      payChangeTicket(payType);
    } else {
      payBus(payType);
    }
  }

  // 改签需补金额为0时直接改签，否则弹出支付方式选择
  private void handleChangeInfo(GetChangeTicketInfoResponse response) {
    // The difference and the service fee are added in cents. If the sum is 0, the change is
    // submitted with pay type 0 and no payment dialog appears; otherwise the user picks how to pay
    // the formatted amount.
    int price = StringUtils.toCents(response.getDisparity_price()) + StringUtils.toCents(response.getService_price());
    if (price == 0) {
      payChangeTicket(0);
    } else {
      showPaymentDialog(StringUtils.formatAmount(price));
    }
  }

  /**
   * 按月生成日历页并初始化购票按钮
   */
  private void setupCalendar(ArrayList<TicketSellInfo> ticketSellInfos) {
    // Removal happens before the month range is computed, so dropping the ticket's own date can
    // also shrink that range.
    if (isChangeMode && ticket != null) {
      TicketHelper.removeTicketByDate(ticketSellInfos, ticket.getOrder_date());
    }
    this.ticketSellInfos = ticketSellInfos;

    // The first and last entries bound the months shown, so the list is read as ordered by date.
    FullDay firstDate = TicketHelper.parseDate(ticketSellInfos.get(0).getDate());
    FullDay lastDate = TicketHelper.parseDate(ticketSellInfos.get(ticketSellInfos.size() - 1).getDate());
    monthList = SCDateUtils.generateMonths(firstDate.getYear(), firstDate.getMonth(), lastDate.getYear(), lastDate.getMonth(), 2);

    // The pager opens on page 0, which is why the previous arrow starts hidden. The next arrow is
    // hidden too when there is only one month.
    currentMonth = monthList.get(0);
    binding.monthTitle.setText(monthList.get(0).getYear() + "年" + monthList.get(0).getMonth() + "月");
    binding.prevMonth.setVisibility(View.INVISIBLE);
    if (monthList.size() == 1)
      binding.nextMonth.setVisibility(View.INVISIBLE);

    // One selector is shared by every month fragment, so a selection can span several months.
    calendarSelector = new com.tubb.calendarselector.library.CalendarSelector(monthList, 0);
    // Must run after calendarSelector and monthList are set, because the listeners use both.
    setupListeners();

    pageItems = new ArrayList<>(monthList.size());
    for (SCMonth monthData : monthList) {
      pageItems.add(MonthPagerAdapter.MonthFragment.newInstance(monthData, calendarSelector, ticketSellInfos));
    }
    binding.monthPager.setAdapter(new MonthPagerAdapter(getFragmentManager(), pageItems));

    // Checks run in order: a passenger count, then at least one date, then the mode. Change mode
    // first asks the server for the price difference. Free or VIP buyers confirm without paying.
    // Everyone else gets the pay-type dialog with days × passengers priced by TicketHelper.
    binding.buyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (passengerCount == 0) {
          ToastUtils.showToast("请选择乘车人数");
        } else if (selectedDays.size() == 0) {
          ToastUtils.showToast("请选择乘车日期");
        } else if (isChangeMode) {
          GetChangeTicketInfoRequest request = new GetChangeTicketInfoRequest();
          request.setTicket_id(ticket.getId());
          request.setChange_date(TicketHelper.formatDate(selectedDays.get(0)));
          request(request, GetChangeTicketInfoResponse.class);
          // The dialog is hidden again at the start of onResponse.
          showLoadingDialog(false, 0);
        } else if (isFreeTicket() || isVipUser()) {
          showConfirmDialog("确认要购买以下车票：\n" + TicketHelper.joinDates(selectedDays), VIP_PAY_CONFIRM, "");
        } else {
          String totalPrice = StringUtils.formatAmount(TicketHelper.calcTotalPrice(passengerCount, selectedDays, flight, ticketDateResponse));
          showPaymentDialog(totalPrice);
        }
      }
    });

    // The passenger picker is hidden in change and free modes, so passengerCount stays at its
    // initial 1 there.
    if (isChangeMode) {
      binding.chooseCountLayout.setVisibility(View.GONE);
      binding.buyButton.setText("请选择要改签的日期");
    } else if (isFreeTicket()) {
      binding.chooseCountLayout.setVisibility(View.GONE);
      // 免费班车：首日有票则默认选中，全部无票则按钮置灰
      if (TicketHelper.anyTicketsLeft(this.ticketSellInfos)) {
        // The first sale date is preselected only if it still has tickets. It is added both to the
        // selector and to selectedDays, so the buy checks and the order both include it.
        if (TicketHelper.hasTicketsLeft(firstDate, this.ticketSellInfos)) {
          calendarSelector.addSelectedInterval(firstDate);
          selectedDays.add(firstDate);
        }

        binding.buyButton.setText("立即抢票");
      } else {
        binding.buyButton.setText("立即抢票");
        // With no tickets left on any date, the button stays visible but disabled.
        binding.buyButton.setEnabled(false);
        binding.buyButton.setBackgroundResource(R.color.divider_color);
      }
    } else if (isVipUser()) {
      binding.buyButton.setText("确认订票");
    }
  }

  /**
   * Clears each date from every month fragment's view and from selectedDays. It does nothing
   * before the calendar exists, when pageItems is null.
   */
  private void removeDays(List<FullDay> dates) {
    if (pageItems == null || selectedDays == null || dates == null)
      return;
    for (FullDay selectedDay : dates) {
      for (MonthPagerAdapter.MonthFragment fragment : pageItems) {
        fragment.getMonthView().removeSelectedDay(selectedDay);
      }
      selectedDays.remove(selectedDay);
    }
  }

  /**
   * 支付改签票
   */
  private void payChangeTicket(final int payType) {
    // Only the first selected day is sent, since change mode keeps a single date.
    TicketChangesPayRequest request = new TicketChangesPayRequest();
    request.setTicket_id(ticket.getId());
    request.setChange_date(TicketHelper.formatDate(selectedDays.get(0)));
    request.setBc_id(ticket.getBc_id());
    request.setPay_type(payType + "");
    // The response class decides the branch in onResponse: 1 gives GenerateOrderResponse, 2
    // GetPrepayIdResponse, 3 YftOrderResponse, and 0 TicketChangesPayResponse, which completes the
    // change without payment.
    if (payType == 1) {
      request(request, GenerateOrderResponse.class);
    } else if (payType == 2) {
      request(request, GetPrepayIdResponse.class);
    } else if (payType == 3) {
      request(request, YftOrderResponse.class);
    } else if (payType == 0) {
      request(request, TicketChangesPayResponse.class);
    }
    showLoadingDialog(false, 0);
  }

  private void requestTicketDates() {
    GetTicketDateRequest request = new GetTicketDateRequest();
    // Biz buying uses a separate endpoint, decided by the flight's buying type.
    if (isBizBuying()) {
      request.setUrl(GetTicketDateRequest.URL_4_BIZ);
    }
    request.setBc_id(bcId);
    request(request, GetTicketDateResponse.class);
  }

  /**
   * 购买车票
   */
  private void payBus(int payType) {
    // All selected dates go in one order as a single joined string, with the passenger count
    // applying to each date. It uses the same pay-type mapping as payChangeTicket, minus type 0.
    BusPayRequest request = new BusPayRequest();
    if (isBizBuying()) {
      request.setUrl(BusPayRequest.URL_4_BIZ);
    }
    request.setPay_type(payType + "");
    request.setBc_id(flight.getId());
    request.setLine_id(flight.getLine_id());
    request.setLine_start_site_id(startSite.getId());
    request.setLine_end_site_id(endSite.getId());
    request.setNum(passengerCount + "");
    request.setOrder_date(TicketHelper.joinDates(selectedDays));
    if (payType == 1) {
      request(request, GenerateOrderResponse.class);
    } else if (payType == 2) {
      request(request, GetPrepayIdResponse.class);
    } else if (payType == 3) {
      request(request, YftOrderResponse.class);
    }
    showLoadingDialog(false, 0);
  }

  /**
   * VIP或免费车票下单，无需支付
   */
  private void payVip() {
    // is_vip is "0" for a free ticket and "1" otherwise. The reply is a plain Response, so
    // onResponse matches it by request type.
    BusVipPayRequest request = new BusVipPayRequest();
    request.setBc_id(flight.getId());
    request.setLine_id(flight.getLine_id());
    request.setLine_start_site_id(startSite.getId());
    request.setLine_end_site_id(endSite.getId());
    request.setIs_vip(isFreeTicket() ? "0" : "1");
    request.setNum(passengerCount + "");
    request.setOrder_date(TicketHelper.joinDates(selectedDays));
    request.setNonce_str(PayUtils.randomCode());
    // The signature is computed last so that it covers every field set above it, including the
    // nonce.
    request.setSign(PayUtils.signObject(request, SignUtils.getSignKey(this)));
    request(request, Response.class);
    showLoadingDialog(false, 0);
  }

  /**
   * 更新车票总数和预定文字
   */
  private void updateTicketCount() {
    // One ticket per passenger per day; for example 3 dates × 2 passengers shows "6张".
    int ticketCount = selectedDays.size() * passengerCount;
    binding.ticketCountText.setText(ticketCount + "张");

    // Free and VIP buyers keep the fixed button label set in setupCalendar.
    if (!isFreeTicket() && !isVipUser()) {
      binding.buyButton.setText(TicketHelper.buildPriceText(passengerCount, selectedDays, flight, ticketDateResponse));
    }
  }

  private void setupListeners() {
    // Returning true blocks the tap. A date is blocked silently when it has no tickets, and with a
    // toast when its remaining tickets are fewer than passengerCount. Otherwise it is allowed.
    calendarSelector.setIntervalSelectListener(new com.tubb.calendarselector.library.IntervalSelectListener() {
      @Override
      public boolean onInterceptSelect(List<FullDay> list, FullDay date) {
        boolean result = true;
        if (TicketHelper.hasTicketsLeft(date, ticketSellInfos)) {
          if (!TicketHelper.hasEnoughTickets(passengerCount, date, ticketSellInfos)) {
            ToastUtils.showToast(TicketHelper.formatDate(date) + "余票不足" + passengerCount + "张");
          } else {
            result = false;
            // 改签模式下日期选择只能有一个
            if (isChangeMode) {
              // Earlier picks are cleared before the new date is accepted, leaving exactly one
              // date.
              removeDays(list);
            }
          }
        }
        return result;
      }

      @Override
      public void onIntervalSelect(List<FullDay> days) {
        Log.e("BusOrderMainActivity", "interval selected days "+days.toString());
        // In change mode the button text stays as set in setupCalendar.
        selectedDays = days;
        if (!isChangeMode)
          updateTicketCount();
      }
    });

    binding.nextMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.e("Test","currMonth=="+currentMonth);
        if(currentMonth!=null)
          scrollToNextMonth(currentMonth);
           }
    });
    binding.personAddButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // VIP用户每天限购一张
        if (passengerCount == 1 && (isVipUser() || isBizBuying())) {
          ToastUtils.showToast("VIP用户每日限购一张车票");
        } else {
          // Finds the selected dates that cannot cover one more passenger. These are passed as the
          // dialog extra, so onConfirm can drop them before incrementing.
          List<FullDay> shortDays = TicketHelper.filterShortDates(passengerCount + 1, selectedDays, ticketSellInfos);
          if (shortDays.size() > 0) {
            showConfirmDialog(TicketHelper.joinDates(shortDays) + "票数不足,确认后放弃预订该天的车票", OVERBOOK_CONFIRM, shortDays);
          } else {
            increasePassengers();
          }
        }
      }
    });
    binding.personMinusButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Stops at 0, and a count of 0 makes the buy button refuse with a toast.
        if (passengerCount > 0) {
          passengerCount--;
          updateTicketCount();
          binding.personCountText.setText(passengerCount + "人");
        }
      }
    });
  binding.prevMonth.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Log.e("Test","currMonth=="+currentMonth);
        if(currentMonth!=null)
        scrollToPreviousMonth(currentMonth);
      }
    });
   // Keeps the arrows, currentMonth and the title in step with whichever page is shown, whether
   // reached by swiping or by the arrows.
   binding.monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
      @Override public void onPageSelected(int position) {
        if (position == 0) {
          binding.prevMonth.setVisibility(View.INVISIBLE);
          binding.nextMonth.setVisibility(View.VISIBLE);
        } else {
          binding.prevMonth.setVisibility(View.VISIBLE);
          binding.nextMonth.setVisibility(position == monthList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
        currentMonth = monthList.get(position);
        binding.monthTitle.setText(currentMonth.getYear() + "年" + currentMonth.getMonth() + "月");
      }
    });
  }
  private void increasePassengers() {
    passengerCount++;
    updateTicketCount();
    binding.personCountText.setText(passengerCount + "人");
  }
  private void finishWithResult() {
    setResult(RESULT_OK);
    finish();
  }
  private boolean isFreeTicket() {
    // Free tickets are marked by is_free "1" in the date response.
    return ticketDateResponse != null
        && "1".equals(ticketDateResponse.getIs_free());
  }
  private boolean isVipUser() {
    return ticketDateResponse != null
        && "1".equals(ticketDateResponse.getIsvip());
  }
  private boolean isBizBuying() {
    // Buying type "1" switches both order endpoints and applies the one-ticket limit. It is false
    // in change mode because flight is null there.
    return flight != null && "1".equals(flight.getBuying_type());
  }
  public void scrollToNextMonth(SCMonth currentMonth) { 
    // The lookup relies on SCMonth equality. On the last page a toast is shown instead of
    // scrolling.
    int position = monthList.indexOf(currentMonth);
   if (position + 1 < monthList.size()) {
      binding.monthPager.setCurrentItem(position + 1, true);
    } else {
      Toast.makeText(this, "the end month", Toast.LENGTH_SHORT).show();
    }
  }
  public void showPaymentDialog(String totalPrice) {
    // The dialog is added over the content view and placed on the back stack, so Back dismisses
    // it. commitAllowingStateLoss lets the commit go through even after the state has been saved.
    PayTypeDialog dialog = PayTypeDialog.newInstance(totalPrice);
    dialog.setListener(new PayTypeDialog.PayTypeListener() {
      @Override public void onPayTypeSelected(int payType) {
        payByType(payType);
      }
    });
   
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.add(android.R.id.content, dialog);
    transaction.addToBackStack(null);
    transaction.commitAllowingStateLoss();
  }
  public void scrollToPreviousMonth(SCMonth currentMonth) { 
    int position = monthList.indexOf(currentMonth);
    if (position - 1 >= 0) {
      binding.monthPager.setCurrentItem(position - 1, true);
    } else {  
      Toast.makeText(this, "the start month", Toast.LENGTH_SHORT).show();
    }
  }
  @Override
  public void onConfirm(int requestCode, Object extra) {
    if (requestCode == OVERBOOK_CONFIRM) {
      // 放弃余票不足的日期后增加一位乘车人
      removeDays((List) extra);
      increasePassengers();
    } else if (requestCode == VIP_PAY_CONFIRM) {
      // 确认了购票
      payVip();
    } else if (requestCode == CHANGE_CONFIRM) {
      // 确认了改签信息
      handleChangeInfo((GetChangeTicketInfoResponse) extra);
    }
  }
  // 不保存界面状态
  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come first, since every later step touches the binding.
    binding = DataBindingUtil.setContentView(this, R.layout.bus_order_main);

    setupToolbar(binding);

    line = getIntent().getParcelableExtra("PARAM_1");
    flight = getIntent().getParcelableExtra("PARAM_2");
    startSite = getIntent().getParcelableExtra("PARAM_3");
    endSite = getIntent().getParcelableExtra("PARAM_4");
    extraInfo = getIntent().getStringExtra("PARAM_5");
    // The mode flag decides which extras below are expected to be present.
    isChangeMode = getIntent().getBooleanExtra("PARAM_10", false);

    if (isChangeMode) {
      ticket = getIntent().getParcelableExtra("PARAM_9");

      setToolbarTitle("改签");
      bcId = ticket.getBc_id();

      binding.startSite.setText(ticket.getStart_site());
      binding.startSiteTime.setText(ticket.getStart_date());
      binding.endSite.setText(ticket.getEnd_site());
      binding.endSiteTime.setText(ticket.getEnd_date());
    } else {
      setToolbarTitle("预订");
      bcId = flight.getId();

      binding.startSite.setText(startSite.getSite_name());
      binding.startSiteTime.setText(startSite.getExpect_time());
      binding.endSite.setText(endSite.getSite_name());
      binding.endSiteTime.setText(endSite.getExpect_time());
    }

    setStatusBarColor(Color.argb(255, 122, 220, 221));
    setToolbarBackgroundColor(Color.argb(255, 122, 220, 221));
    setToolbarTitleColor(Color.argb(255, 255, 255, 255));
    setBackKeyColor(Color.argb(255, 255, 255, 255));
    binding.toolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);

    // The loading mask stays up until the date response arrives. After an error, reload resends
    // the same date request.
    binding.loadingMaskView.showLoading();
    binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
      @Override
      public void onReload() {
        requestTicketDates();
      }
    });
    requestTicketDates();

    payHelper = new PayManager(this);

    // Registration lets onEventMainThread receive IntHolder events on the main thread.
    EventBus.getDefault().register(this);
  }

  /**
   * Any IntHolder event ends the screen. In change mode the caller gets RESULT_OK; in booking mode
   * the ticket list is opened instead.
   */
  public void onEventMainThread(IntHolder eventId) {
    if (isChangeMode) {
      finishWithResult();
    } else {
      finish();

      startActivity(MyTicketTabMainActivity.newIntent(this));
    }
  }

  @Override
  protected void onFailure(Request request, String failureCode, String errorMessage) {
    super.onFailure(request, failureCode, errorMessage);
    if (request instanceof GetTicketDateRequest) {
      binding.loadingMaskView.showError();
    }
  }

  @Override
  protected void onResponse(Request request, Response response) {
    super.onResponse(request, response);

    // Every response hides the loading dialog first, whatever its type.
    hiddenLoadingDialog();
    if (response instanceof GetTicketDateResponse) {
      ticketDateResponse = (GetTicketDateResponse) response;
      // A null or empty date list shows the empty state instead of building the calendar, since
      // setupCalendar reads the first and last entries.
      if (ticketDateResponse.getTicketDateList() == null || ticketDateResponse.getTicketDateList().size() == 0) {
        binding.loadingMaskView.showEmpty("暂无车票");
      } else {
        setupCalendar(ticketDateResponse.getTicketDateList());
        binding.loadingMaskView.hide();
      }
    }
    else if (response instanceof GenerateOrderResponse) {
      GenerateOrderResponse alipayResponse = (GenerateOrderResponse) response;
      payHelper.payAlipayOrder(alipayResponse);
    }
    // 微信支付
    else if (response instanceof GetPrepayIdResponse) {
      GetPrepayIdResponse wechatResponse = (GetPrepayIdResponse) response;
      payHelper.payWechatOrder(wechatResponse, WXPayEntryActivity.GENERAL);
    }
    else if (response instanceof YftOrderResponse) {
      YftOrderResponse yftResponse = (YftOrderResponse) response;
      payHelper.payYftOrderWithType(yftResponse, "");
    }
    // VIP或免费购票完成
    else if (request instanceof BusVipPayRequest) {
      finish();
      startActivity(MyTicketTabMainActivity.newIntent(this));
    }
    // 请求改签价格
    else if (response instanceof GetChangeTicketInfoResponse) {
      GetChangeTicketInfoResponse info = (GetChangeTicketInfoResponse) response;

      // The total shown here is a float sum of the two price strings. Confirming passes info to
      // handleChangeInfo, which recomputes the amount in cents to choose the path.
      StringBuffer messageBuffer = new StringBuffer();
      messageBuffer.append("原    价：￥").append(info.getBefore_price()).append("元\n")
          .append("差    价：￥").append(info.getDisparity_price()).append("元\n")
          .append("服务费：￥").append(info.getService_price()).append("元\n")
          .append("您需要支付的总额为：￥").append(StringUtils.parseFloatOrZero(info.getDisparity_price()) + StringUtils.parseFloatOrZero(info.getService_price())).append("元");

      showConfirmDialog("请确认改签信息?", messageBuffer.toString(), CHANGE_CONFIRM, info);
    }
    // 完成了改签操作
    else if (response instanceof TicketChangesPayResponse) {
      // Shows the server's message, then returns RESULT_OK to the caller.
      ToastUtils.showToast(response.getReturn_msg());
      finishWithResult();
    }
  }
}
