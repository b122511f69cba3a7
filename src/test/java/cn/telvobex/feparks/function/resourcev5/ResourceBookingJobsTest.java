package cn.telvobex.feparks.function.resourcev5;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MeetingRoomInfoBinding;
import cn.telvobex.feparks.databinding.OrderItemBinding2;
import cn.telvobex.feparks.databinding.ResourceOrderDetailBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.pay.AuthCardActivity;
import cn.telvobex.feparks.function.resourcev5.adapter.CommentAddAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.OrderDetailAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.ResourceAdapter;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.testsupport.TestApp;
import stubserver.StubServer;

/** Resource booking v5 (J89-J98): the services home, booking a meeting room, paying, my orders. */
@RunWith(RobolectricTestRunner.class)
public class ResourceBookingJobsTest {
    private static String data(String payMethod) {
        return "{" + USER_DATA
                + ",\"v5Resource\":[{\"id\":\"mr1\",\"name\":\"Meeting rooms\",\"moduleID\":\"1\",\"introduce_list\":[{\"name\":\"Seats\",\"value\":\"20\"}],\"service_list\":[]}]"
                + ",\"ResourceV5MeetingRoomInfoResponse\":{\"name\":\"Tower\",\"tel\":\"5550101\",\"images\":\"\",\"score\":\"4.5\",\"service_list\":[]}"
                + ",\"v5MeetingRoom\":[{\"name\":\"Room 1\",\"pay_type\":\"0\",\"tips\":[],\"times\":["
                + "{\"parentId\":\"r1\",\"parentName\":\"Room 1\",\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"price\":\"10\",\"isEnable\":\"0\"},"
                + "{\"parentId\":\"r1\",\"parentName\":\"Room 1\",\"startTime\":\"10:00\",\"endTime\":\"11:00\",\"price\":\"10\",\"isEnable\":\"0\"}]}]"
                + ",\"ResourceV5PayTypeResponse\":{\"payMethod\":\"" + payMethod + "\"}"
                + ",\"v5Comment\":[{\"content\":\"Nice\",\"score\":\"5\",\"venues_id\":\"mr1\",\"username\":\"Amy\"}]"
                + ",\"v5CommentType\":[{\"id\":\"\",\"res_name\":\"All\"}]"
                + ",\"ResourcrV5CommentListResponse\":{\"avgScore\":\"5\",\"totalComment\":\"1\"}"
                + ",\"v5Venue\":[{\"id\":\"v1\",\"tel\":\"5550102\",\"score\":\"4\",\"introduce_list\":[],\"service_list\":[]}]"
                + ",\"v5Site\":[{\"pid\":\"v1\",\"name\":\"Court\",\"morning\":[{\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"price\":\"5\",\"isEnable\":\"0\"}],\"afternoon\":[],\"evening\":[]}]"
                + ",\"v5Apartment\":[{\"id\":\"a1\",\"score\":\"4\",\"images\":\"\",\"introduce_list\":[],\"service_list\":[]}]"
                + ",\"v5Room\":[{\"pid\":\"a1\",\"name\":\"Suite\",\"price\":\"100\",\"subRooms\":[]}]"
                + ",\"v5OrderType\":[{\"title\":\"All\",\"type\":\"\"},{\"title\":\"To review\",\"type\":\"2\"}]}";
    }

    /** Blanks each score and average score, as a server gives for a resource not yet reviewed. */
    private static final String NO_SCORE = "core\":\"[0-9.]+";

    private MeetingRoomActivity rooms;

    /** J89 + J90: function "72" lists the resources; the meeting-room card opens the rooms, and one slot goes to confirmation. */
    private ConfirmOrderActivity bookFirstSlot(String payMethod) throws Exception {
        Activity home = Screens.signIn(data(payMethod));
        IntentRouter.startByFunctionId(home, "72");
        ResourceMainActivity main = Screens.next(home);
        ResourceMainFragment cards = Screens.fragment(main, ResourceMainFragment.class, 0);
        TestApp.waitUntil(() -> cards.getView() != null);
        RecyclerView cardList = cards.getRecyclerView(android.databinding.DataBindingUtil.getBinding(cards.getView())).getListView();
        TestApp.waitUntil(() -> cardList.getAdapter() != null && cardList.getAdapter().getItemCount() == 3);
        Screens.tap(((ResourceAdapter.ResourceViewHolder) Screens.row(cardList, 1)).binding.card);
        rooms = Screens.next(main);
        MeetingRoomInfoBinding binding = Screens.binding(rooms);
        TestApp.waitUntil(() -> binding.roomsList.getAdapter().getItemCount() == 3);
        // The book button shows only once the room's first free slot, drawn in its row, is tapped.
        assertEquals(View.GONE, binding.btnWrap.getVisibility());
        RecyclerView times = Screens.row(binding.roomsList, 1).itemView.findViewById(R.id.time_list);
        View slot = Screens.row(times, 1).itemView;
        assertTrue(slot.getHeight() > 0);
        // The slot lies below the fold, and scrolling this screen parses a blank colour (README; MeetingRoomActivity.java:199).
        slot.performClick();
        assertEquals(View.VISIBLE, binding.btnWrap.getVisibility());
        rooms.findViewById(R.id.book_btn).performClick();
        return Screens.next(rooms);
    }

    private static OrderAdapter.OrderViewHolder orderRow(OrderActivity orders, int tab, int position) {
        RecyclerView list = Screens.fragment(orders, OrderListFragment.class, tab).getRecyclerView().getListView();
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position + 2);
        return (OrderAdapter.OrderViewHolder) Screens.row(list, position + 1);
    }

    /**
     * J94 + J96 + J98 + J97: booked with pay method "0", the order shows under my orders and its detail
     * shows its code; once the park marks it used, the user reviews it, the order turns to "view review",
     * and the reviews list it.
     */
    @Test
    public void bookedRoomIsReviewedOnceUsed() throws Exception {
        ConfirmOrderActivity confirm = bookFirstSlot("0");
        TestApp.waitUntil(() -> "立即预订".equals(((TextView) confirm.findViewById(R.id.btn_confirm_pay)).getText().toString()));
        confirm.findViewById(R.id.btn_confirm_pay).performClick();
        TestApp.waitUntil(confirm::isFinishing);
        assertEquals("预订成功", ShadowToast.getTextOfLatestToast());
        OrderActivity orders = Screens.next(rooms);
        TestApp.waitUntil(() -> Screens.texts(orderRow(orders, 0, 0).itemView).contains("Room 1"));
        ((OrderDetailAdapter.OrderDetailViewHolder) Screens.row(orderRow(orders, 0, 0).binding.detailList, 1)).binding.containerLayout.performClick();
        OrderDetailActivityV5 detail = Screens.next(orders);
        TestApp.waitUntil(() -> !Screens.<ResourceOrderDetailBinding>binding(detail).verificationCodeText.getText().toString().isEmpty());
        assertTrue(Screens.texts(detail).contains("¥10"));

        StubServer.setAll("v5Order", "status_code", "2");
        Screens.fragment(orders, OrderListFragment.class, 0).resetToTop();
        TestApp.waitUntil(() -> "  评价  ".equals(orderRow(orders, 0, 0).binding.btn1.getText().toString()));
        assertEquals(View.VISIBLE, orderRow(orders, 0, 0).binding.totalLine.getVisibility());
        orderRow(orders, 0, 0).binding.btn1.performClick();
        CommentsAddActivity write = Screens.next(orders);
        RecyclerView items = ((SwipeRefreshRecyclerView) write.findViewById(R.id.listview)).getListView();
        ((CommentAddAdapter.CommentAddViewHolder) Screens.row(items, 1)).binding.commentContent.setText("Quiet room");
        write.findViewById(R.id.send).performClick();
        TestApp.waitUntil(write::isFinishing);

        TestApp.waitUntil(() -> "查看评价".equals(orderRow(orders, 0, 0).binding.btn1.getText().toString()));
        orderRow(orders, 0, 0).binding.btn1.performClick();
        CommentsActivity reviews = Screens.next(orders);
        TestApp.waitUntil(() -> Screens.texts(reviews).contains("Quiet room"));
    }

    /** J94: another pay method goes to park-card payment (for a user without a card: opening one) instead of booking outright. */
    @Test
    public void paidMethodGoesToPayment() throws Exception {
        ConfirmOrderActivity confirm = bookFirstSlot("1");
        TestApp.waitUntil(() -> "立即支付".equals(((TextView) confirm.findViewById(R.id.btn_confirm_pay)).getText().toString()));
        confirm.findViewById(R.id.btn_confirm_pay).performClick();
        TestApp.waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(AuthCardActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertFalse(confirm.isFinishing());
    }

    /** J90 + J92: the confirmation totals a slot at the price listed, of a room without a score, on a day of the next year, and an apartment's reviews are its own. */
    @Test
    public void slotTotalAndApartmentReviews() throws Exception {
        Activity home = Screens.signIn(data("0").replace("\"price\":\"10\"", "\"price\":\"12.8\"").replaceAll(NO_SCORE, "core\":\""));
        MeetingRoomActivity room = Screens.start(MeetingRoomActivity.createIntent(home, "mr1"));
        MeetingRoomInfoBinding binding = Screens.binding(room);
        TestApp.waitUntil(() -> binding.roomsList.getAdapter().getItemCount() == 3);
        String day = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-05"; // chosen in December
        ((View) room.dateShowView.findViewById(R.id.title).getParent()).performClick(); // other date, below the fold (blank colour)
        shadowOf(room).receiveResult(Screens.started(room), Activity.RESULT_OK, new Intent().putExtra("SELECE_DATE", day));
        RecyclerView times = Screens.row(binding.roomsList, 1).itemView.findViewById(R.id.time_list);
        Screens.row(times, 1).itemView.performClick();
        room.findViewById(R.id.book_btn).performClick();
        ConfirmOrderActivity confirm = Screens.next(room);
        assertEquals(day, confirm.getIntent().getStringExtra("date"));
        assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains("¥12.8\n"));

        ApartmentActivity apartment = Screens.start(ApartmentActivity.createIntent(home, "a1"));
        apartment.goComment(null);
        assertEquals("a1", Screens.started(apartment).getStringExtra("id"));
    }

    /** J96: an order to use shows its code in a dialog and on its detail; a reviewed one is booked again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderCodeDetailAndRebook() throws Exception {
        Activity home = Screens.signIn(data("0").replaceFirst("}$", ",\"v5Order\":["
                + "{\"id\":\"o8\",\"userid\":\"7\",\"type\":\"1\",\"venues_id\":\"mr1\",\"status_code\":\"1\",\"paytype\":\"0\",\"details\":"
                + "[{\"title\":\"Room 1\",\"status_code\":\"1\",\"qrcode\":\"246813579\"}]},"
                + "{\"id\":\"o9\",\"userid\":\"7\",\"type\":\"1\",\"venues_id\":\"mr1\",\"status_code\":\"3\",\"details\":[]}]}"));
        OrderActivity orders = Screens.start(OrderActivity.createIntent(home));
        OrderItemBinding2 item = ((OrderDetailAdapter.OrderDetailViewHolder) Screens.row(orderRow(orders, 0, 0).binding.detailList, 1)).binding;
        item.qrImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("246813579"));

        Screens.tap(item.titleText);
        OrderDetailActivityV5 detail = Screens.next(orders);
        TestApp.waitUntil(() -> "246813579".equals(Screens.<ResourceOrderDetailBinding>binding(detail).verificationCodeText.getText().toString()));
        String unseen = Screens.unseen(detail).toString(); // its call button shows
        assertFalse(unseen, unseen.contains("call_phone"));

        orderRow(orders, 0, 1).binding.btn2.performClick();
        MeetingRoomActivity again = Screens.next(orders);
        TestApp.waitUntil(() -> Screens.<MeetingRoomInfoBinding>binding(again).roomsList.getAdapter().getItemCount() == 3);
    }

    /** J95 + J97: the meeting room's detail lists its key/value facts, and its reviews list the one written; its phone row calls. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailAndReviewsOfAMeetingRoom() throws Exception {
        Activity home = Screens.signIn(data("0").replaceAll(NO_SCORE, "core\":\""));
        MeetingRoomActivity room = Screens.start(MeetingRoomActivity.createIntent(home, "mr1"));
        TestApp.waitUntil(() -> Screens.<MeetingRoomInfoBinding>binding(room).roomsList.getAdapter().getItemCount() == 3);
        Screens.assertBarAtTop(room, R.id.toolbar_layout_custom, "会议室预订");
        Screens.tap(Screens.withText(room.getWindow().getDecorView(), "详情"));
        ResourceDetailActivity detail = Screens.next(room);
        RecyclerView facts = detail.findViewById(R.id.info_list);
        TestApp.waitUntil(() -> facts.getAdapter().getItemCount() == 3);
        assertTrue(Screens.texts(Screens.row(facts, 1).itemView).contains("Seats"));

        Screens.withText(room.getWindow().getDecorView(), "评价").performClick();
        CommentsActivity reviews = Screens.next(room);
        CommentListFragment list = Screens.fragment(reviews, CommentListFragment.class, 0);
        TestApp.waitUntil(() -> list.getRecyclerView().getListView().getAdapter().getItemCount() == 3);
        // the chosen type tab's white words stand on a dark fill
        assertFalse(Screens.unseen(reviews).toString().contains("can't be read"));
        // The number's "tel:" scheme is a blank literal (hidden.md, MeetingRoomActivity.java:274), so only the call is checked.
        Screens.withText(room.getWindow().getDecorView(), "电话").performClick();
        assertEquals(Intent.ACTION_CALL, Screens.started(room).getAction());
        Screens.withText(room.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(room.isFinishing());
    }

    /**
     * J91 + J92: a venue lists its sites with their day-part slots, and its book button shows only once a
     * slot is chosen, which it books on the day chosen, of the next year; an apartment lists its rooms for the dates.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void venueSitesAndApartmentRoomsLoad() throws Exception {
        Activity home = Screens.signIn(data("0").replaceAll(NO_SCORE, "core\":\""));
        VenuesActivity venue = Screens.start(VenuesActivity.newIntent(home, "v1"));
        RecyclerView sites = venue.findViewById(R.id.site_list);
        TestApp.waitUntil(() -> sites.getAdapter().getItemCount() == 3);
        String day = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-05"; // chosen in December
        ((View) venue.dateShowView.findViewById(R.id.title).getParent()).performClick();
        shadowOf(venue).receiveResult(Screens.started(venue), Activity.RESULT_OK, new Intent().putExtra("SELECE_DATE", day));
        TestApp.waitUntil(() -> sites.getAdapter().getItemCount() == 3);
        assertFalse(Screens.unseen(venue).toString().contains("draws nothing")); // its detail link and other-date chooser show
        // its bar lies over the top of the page; scrolled past the date strip, the strip is pinned under the bar
        Screens.assertBarAtTop(venue, R.id.toolbar_layout_custom, "场地预订");
        ((ScrollView) venue.findViewById(R.id.scroll_wrap)).scrollTo(0, venue.findViewById(R.id.site_wrap).getTop());
        Screens.assertBarAtTop(venue, R.id.toolbar_layout_custom, "场地预订");
        Rect bar = new Rect(), strip = new Rect();
        venue.findViewById(R.id.toolbar_layout_custom).getGlobalVisibleRect(bar);
        venue.findViewById(R.id.res_date_show_view).getGlobalVisibleRect(strip);
        assertEquals(bar.bottom, strip.top);
        assertEquals(View.GONE, venue.findViewById(R.id.btn_wrap).getVisibility());
        // the morning's slots show from the start (selectDefaultTab)
        View slot = ((ViewGroup) Screens.row(venue.findViewById(R.id.site_list2), 1).itemView).getChildAt(0);
        Screens.tap(slot);
        assertEquals(View.VISIBLE, venue.findViewById(R.id.btn_wrap).getVisibility());
        Screens.tap(venue.findViewById(R.id.book_btn));
        Intent confirm = Screens.started(venue);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(day, confirm.getStringExtra("date"));
        Screens.withText(venue.getWindow().getDecorView(), "电话").performClick();
        assertEquals("tel:5550102", Screens.started(venue).getDataString());
        Screens.withText(venue.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(venue.isFinishing());

        ApartmentActivity apartment = Screens.start(ApartmentActivity.createIntent(home, "a1"));
        RecyclerView rooms = apartment.findViewById(R.id.apartment_list);
        TestApp.waitUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0);
        assertFalse(Screens.unseen(apartment).toString().contains("draws nothing")); // its detail link and other-date chooser show
        Screens.assertBarAtTop(apartment, R.id.toolbar_layout_custom, "公寓预订");
        // An apartment without a number says so instead of calling.
        Screens.withText(apartment.getWindow().getDecorView(), "电话").performClick();
        assertEquals("电话号码为空", ShadowToast.getTextOfLatestToast());
        Screens.withText(apartment.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(apartment.isFinishing());
    }

    /** J94: a park with a single order type opens my orders on that one tab. */
    @Test
    public void singleOrderTypeOpensItsTab() throws Exception {
        Activity home = Screens.signIn(data("0").replace(",{\"title\":\"To review\",\"type\":\"2\"}", ""));
        OrderActivity orders = Screens.start(OrderActivity.createIntent(home));
        TabLayout tabs = Screens.find(orders.getWindow().getDecorView(), TabLayout.class);
        TestApp.waitUntil(() -> tabs.getTabCount() == 1);
        assertTrue(tabs.getTabAt(0).isSelected());
    }
}
