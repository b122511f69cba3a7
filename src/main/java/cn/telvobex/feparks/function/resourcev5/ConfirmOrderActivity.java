/*
 * Builds the order-confirmation screen from the site/time slots passed in the launching Intent,
 * turns them into order rows with a running count and total price, and submits the booking.
 * onCreate first asks the server for the pay method, then builds rows either from the first slot
 * alone (type "2") or by grouping consecutive slots into ranges. Both paths add to dayCount and
 * totalPrice, which fill the summary labels. The confirm button calls submitBooking, which does
 * nothing until the pay-method response has arrived. The booking response either closes the screen
 * (pay method "0") or hands off to PayManager, and outcomes are broadcast as FlaggedTextHolder
 * events on EventBus.
 */
package cn.telvobex.feparks.function.resourcev5;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderConfirmBinding;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderItemAdapter;
import cn.telvobex.feparks.model.holder.FlaggedTextHolder;
import cn.telvobex.feparks.model.holder.IntHolder;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5BookRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5BookResponse;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5PayTypeRequest;
import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5PayTypeResponse;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.pay.PayManager;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Null until the pay-method request answers. submitBooking returns early while it is null, and
     * its pay method sets the button text and decides what follows a booking response.
     */
    private ResourceV5PayTypeResponse payTypeResponse;

    private OrderConfirmBinding binding;

    private ListView orderListView;

    /**
     * Running sum of price × count over all order rows. It is built only in setupSingleSiteOrder
     * and addRangeItem, and shown in two labels.
     */
    private BigDecimal totalPrice = new BigDecimal(0.0);
    /**
     * Rows shown in the list and serialized to JSON as the booking's sources. OrderItemAdapter is
     * given this same list object.
     */
    private ArrayList<OrderItemVO> orderItems = new ArrayList<>();
    /**
     * Read from the "checkdatalist" extra in onCreate. It is null if the extra is missing, which
     * both row builders check before use.
     */
    private ArrayList<SiteTimeVO> checkSites;
    /**
     * Written and read only inside addRangeItem, holding the first and last slot of the most
     * recently added range.
     */
    private SiteTimeVO startSite;
    private SiteTimeVO endSite;
    /**
     * Total units booked: the slot's num for type "2", or the sum of range lengths otherwise. It
     * is sent as nums and shown with "件".
     */
    private int dayCount;


    /**
     * Same extras as createIntent plus "roomid". onCreate reads "type", "id" and "checkdatalist";
     * submitBooking reads "id", "roomid" and "date".
     */
    public static Intent createIntentWithRoom(Context context, String bookType, String parkId, String roomId, String
            bookDate, ArrayList<SiteTimeVO> checkSites) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("checkdatalist", checkSites);
        intent.putExtra("type", bookType);
        intent.putExtra("id", parkId);
        intent.putExtra("roomid", roomId);
        intent.putExtra("date", bookDate);
        return intent;
    }

    /**
     * Omits "roomid", so getStringExtra("roomid") yields null and the booking request is built
     * with a null room id.
     */
    public static Intent createIntent(Context context, String bookType, String parkId, String bookDate, ArrayList<SiteTimeVO> checkSites) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putParcelableArrayListExtra("checkdatalist", checkSites);
        intent.putExtra("type", bookType);
        intent.putExtra("id", parkId);
        intent.putExtra("date", bookDate);
        return intent;
    }

    /**
     * Uses only the first slot, whose num is both the quantity and the day count. For example,
     * price "100" with num "3" gives dayCount 3 and adds 300 to totalPrice.
     */
    private void setupSingleSiteOrder() {
        orderListView = binding.orderItemList;
        if (checkSites != null && checkSites.size() > 0) {
            SiteTimeVO site = checkSites.get(0);
            OrderItemVO orderItem = new OrderItemVO();
            orderItem.setTitle(site.getName());
            orderItem.setPrice(site.getPrice());
            orderItem.setQty(site.getNum());
            orderItem.setStart_time(site.getStartTime());
            orderItem.setEnd_time(site.getEndTime());
            orderItem.setParentId(site.getParentId());
            if (site.getParentImage() != null) {
                // Only the first comma-separated entry of the image field is kept.
                orderItem.setParentImage(site.getParentImage().split(",")[0]);
            }
            orderItems.add(orderItem);
            OrderItemAdapter adapter = new OrderItemAdapter(this, orderItems);
            orderListView.setAdapter(adapter);
            fitListViewHeight(orderListView);
            // parseInt throws NumberFormatException if num is not an integer string.
            dayCount = Integer.parseInt(site.getNum());
            // The item is already in orderItems and the adapter holds that list, so this label
            // lands on the same object the adapter draws.
            orderItem.setTimes(getIntent().getStringExtra("date") + "共" + dayCount + "天");
            totalPrice = new BigDecimal(orderItem.getPrice()).multiply(new BigDecimal(dayCount)).add(totalPrice);
        }
    }

    /**
     * Builds one row for checkSites[startIndex..endIndex] inclusive, titled with the parent name
     * and priced from the first slot. Indices 2..4 give qty "3", add 3 to dayCount and add 3 ×
     * price to totalPrice.
     */
    private void addRangeItem(int startIndex, int endIndex) {
        OrderItemVO orderItem = new OrderItemVO();
        startSite = checkSites.get(startIndex);
        endSite = checkSites.get(endIndex);
        if (startSite.getParentImage() != null) {
            orderItem.setParentImage(startSite.getParentImage().split(",")[0]);
        }
        orderItem.setParentId(startSite.getParentId());
        orderItem.setTitle(startSite.getParentName());
        orderItem.setPrice(startSite.getPrice());
        orderItem.setStart_time(startSite.getStartTime());
        orderItem.setEnd_time(endSite.getEndTime());
        dayCount += endIndex - startIndex + 1;
        totalPrice = new BigDecimal(startSite.getPrice()).multiply(new BigDecimal((endIndex - startIndex) + 1)).add(totalPrice);
        orderItem.setQty(endIndex - startIndex + 1 + "");
        orderItem.setTimes(startSite.getStartTime() + "-" + endSite.getEndTime());
        // Start and end are parsed as HH:mm to get the span in hours. "09:00" to "11:30" gives
        // 9000000 ms / 1000 / 3600 = 2.5, so the label ends in "共2.5小时".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date start = null;
        try {
            start = sdf.parse(orderItem.getStart_time());
            Date end = sdf.parse(orderItem.getEnd_time());
            float hour = (end.getTime() - start.getTime()) / 1000L / 3600f;
            orderItem.setTimes(getIntent().getStringExtra("date") + " " + orderItem.getTimes() + "共" + hour + "小时");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        orderItems.add(orderItem);
    }

    /**
     * Walks the slots in order and closes a range whenever the current slot differs from the
     * previous one in parent name or price, or does not start where the previous one ended. Take A
     * 09:00-10:00, A 10:00-11:00, B 11:00-12:00. At i = 2 this adds A[0..1]. The startIndex ==
     * endIndex check then adds B[2..2], and the loop breaks.
     */
    private void groupSitesIntoItems() {
        orderListView = binding.orderItemList;
        if (checkSites == null || checkSites.size() <= 0) {
            return;
        }
        SiteTimeVO preSite = null;
        SiteTimeVO currSite = null;//前一个与后一个及前一个序号
        int startIndex = 0;
        int endIndex = checkSites.size() - 1;//开始结束序号
        for (int i = 0; i < checkSites.size(); i++) {
            if (i != 0) {
                currSite = checkSites.get(i);
                if (!StringUtils.equalsNonEmpty(preSite.getParentName(), currSite.getParentName())
                        || !StringUtils.equalsNonEmpty(preSite.getPrice(), currSite.getPrice())
                        || !StringUtils.equalsNonEmpty(preSite.getEndTime(), currSite.getStartTime())) {
                    addRangeItem(startIndex, i - 1);
                    startIndex = i;
                }
                // Once a new range starts at the last index it can hold only that one slot, so it
                // is added and the loop ends.
                if (startIndex == endIndex) {
                    addRangeItem(startIndex, endIndex);
                    break;
                }
                // Reached when the last slot joined the open range, so the range is closed through
                // the end.
                if (i == endIndex) {
                    addRangeItem(startIndex, i);
                }
            } else {
                // A single-slot list is closed at once; otherwise the first slot only seeds
                // preSite.
                if (i == endIndex) {
                    addRangeItem(startIndex, i);
                } else {
                    currSite = checkSites.get(i);
                }
            }
            preSite = currSite;
        }
        OrderItemAdapter adapter = new OrderItemAdapter(this, orderItems);
        orderListView.setAdapter(adapter);
        fitListViewHeight(orderListView);
    }

    /**
     * Reads the three input fields at call time, so any edits made after onCreate's prefill are
     * what get sent.
     */
    private void submitBooking() {
        if (payTypeResponse == null) {
            return;
        }
        ResourceV5BookRequest request = new ResourceV5BookRequest(getIntent().getStringExtra("type"));
        request.setNums(dayCount + "");
        request.setSourceId(getIntent().getStringExtra("id"));
        request.setRoomid(getIntent().getStringExtra("roomid"));
        request.setDate(getIntent().getStringExtra("date"));
        // The grouped rows, with their times and quantities, are sent as one JSON string.
        request.setSources(JsonUtils.toJson(orderItems));
        request.setPeopleName(binding.contactNameInput.getText().toString());
        request.setPeopleMessage(binding.remarkInput.getText().toString());
        request.setPeoplePhone(binding.telNumberInput.getText().toString());
        request.setPayType(payTypeResponse.getPayMethod());
        // The answer arrives in onResponse on success or in onFailure.
        request(request, ResourceV5BookResponse.class);
    }

    /**
     * 设置listview高度
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight()
                * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /**
     * Takes a View so it can serve as a click handler; it forwards to submitBooking.
     */
    public void confirmPay(View view) {
        submitBooking();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        setupToolbar(binding, true);
        setToolbarTitle("确认订单");
        EventBus.getDefault().register(this);
        // Sent before the rows are built. Its answer sets payTypeResponse and the button text in
        // onResponse.
        request(new ResourceV5PayTypeRequest(getIntent().getStringExtra("type"), getIntent().getStringExtra("id")),
                ResourceV5PayTypeResponse.class);
        checkSites = getIntent().getParcelableArrayListExtra("checkdatalist");

        // Type "2" builds one row from the first slot; any other type groups slots into ranges.
        if (StringUtils.equalsNonEmpty("2", getIntent().getStringExtra("type"))) {
            setupSingleSiteOrder();
        } else {
            groupSitesIntoItems();
        }

        // Runs after either builder, so the labels show the final count and total. With no slots
        // they show 0.
        binding.spzsView.setText(dayCount + "件");
        binding.factPayView.setText("¥" + totalPrice);
        binding.spzeView.setText("¥" + totalPrice);
        // Contact fields are prefilled from the logged-in user and stay editable until
        // submitBooking reads them.
        binding.contactNameInput.setText(UserManager.getInstance().getUser().getNickName());
        binding.telNumberInput.setText(UserManager.getInstance().getUser().getPhone());
        binding.attentionView.setText(Html.fromHtml("此订单<font color='#ff681d'>不可取消</font>，如逾期未消费，店家将扣除全额费用，场地/房间/会议室将在预订期为您保留，请及时消费。"));
    }

    /**
     * Main-thread EventBus handler for any IntHolder posted while this screen is registered. It
     * rebroadcasts the booking type as a FlaggedTextHolder and closes.
     */
    public void onEventMainThread(IntHolder finish) {
        EventBus.getDefault().post(new FlaggedTextHolder(getIntent().getStringExtra("type")));
        finish();
    }

    @Override
    protected void onFailure(Request request, String errorCode, String msg) {
        // Any failed request, pay-method or booking, posts a FlaggedTextHolder with the flag set
        // and closes the screen.
        super.onFailure(request, errorCode, msg);
        FlaggedTextHolder flaggedTextHolder = new FlaggedTextHolder(getIntent().getStringExtra("type"));
        flaggedTextHolder.setFlag(true);
        EventBus.getDefault().post(flaggedTextHolder);
        this.finish();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof ResourceV5PayTypeRequest) {
            payTypeResponse = (ResourceV5PayTypeResponse) response;
            // Method "0" labels the button for booking, and "1" or "2" for paying. Any other value
            // leaves the label from the layout.
            switch (payTypeResponse.getPayMethod()) {
                case "0":
                    binding.confirmButton.setText("立即预订");
                    break;
                case "1":
                case "2":
                    binding.confirmButton.setText("立即支付");
                    break;
            }
        } else if (request instanceof ResourceV5BookRequest) {
            ResourceV5BookResponse bookResponse = (ResourceV5BookResponse) response;
            // Method "0" books without payment. Every other method hands the booking data (a park
            // card order) and biz info to the park card payment flow.
            if (StringUtils.equalsNonEmpty("0", payTypeResponse.getPayMethod())) {
                ToastUtils.showToast("预订成功");
                EventBus.getDefault().post(new FlaggedTextHolder(getIntent().getStringExtra("type")));
                this.finish();
            } else {
                new PayManager(this).payYftOrderWithType(bookResponse.getData(), bookResponse.getBizInfo());
            }
        }
    }
}
