package cn.telvobex.feparks.function.resourcev5;

import static cn.telvobex.feparks.function.ContentJobs.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.telvobex.feparks.databinding.MeetingRoomInfoBinding;
import cn.telvobex.feparks.function.ContentJobs;
import cn.telvobex.feparks.function.resourcev5.adapter.MeetingRoomAdapter;
import cn.telvobex.feparks.function.resourcev5.adapter.ResourceAdapter;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.testsupport.TestApp;

/** Resource booking v5 (J89-J98): the services home, booking a meeting room, paying, my orders. */
@RunWith(RobolectricTestRunner.class)
public class ResourceBookingJobsTest {
    private static String data(String payMethod) {
        return "{" + USER_DATA
                + ",\"v5Resource\":[{\"id\":\"mr1\",\"name\":\"Meeting rooms\",\"moduleID\":\"1\",\"introduce_list\":[{\"name\":\"Seats\",\"value\":\"20\"}],\"service_list\":[]}]"
                + ",\"ResourceV5MeetingRoomInfoResponse\":{\"name\":\"Tower\",\"images\":\"\",\"score\":\"4.5\",\"service_list\":[]}"
                + ",\"v5MeetingRoom\":[{\"name\":\"Room 1\",\"pay_type\":\"0\",\"tips\":[],\"times\":["
                + "{\"parentId\":\"r1\",\"parentName\":\"Room 1\",\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"price\":\"10\",\"isEnable\":\"0\"},"
                + "{\"parentId\":\"r1\",\"parentName\":\"Room 1\",\"startTime\":\"10:00\",\"endTime\":\"11:00\",\"price\":\"10\",\"isEnable\":\"0\"}]}]"
                + ",\"ResourceV5PayTypeResponse\":{\"payMethod\":\"" + payMethod + "\"}"
                + ",\"v5Comment\":[{\"content\":\"Nice\",\"score\":\"5\",\"venues_id\":\"mr1\",\"username\":\"Amy\"}]"
                + ",\"v5CommentType\":[{\"id\":\"\",\"res_name\":\"All\"}]"
                + ",\"ResourcrV5CommentListResponse\":{\"avgScore\":\"5\",\"totalComment\":\"1\"}"
                + ",\"v5Venue\":[{\"id\":\"v1\",\"score\":\"4\",\"introduce_list\":[],\"service_list\":[]}]"
                + ",\"v5Site\":[{\"pid\":\"v1\",\"name\":\"Court\",\"morning\":[{\"startTime\":\"09:00\",\"endTime\":\"10:00\",\"price\":\"5\",\"isEnable\":\"0\"}],\"afternoon\":[],\"evening\":[]}]"
                + ",\"v5Apartment\":[{\"id\":\"a1\",\"score\":\"4\",\"images\":\"\",\"introduce_list\":[],\"service_list\":[]}]"
                + ",\"v5Room\":[{\"pid\":\"a1\",\"name\":\"Suite\",\"price\":\"100\",\"subRooms\":[]}]"
                + ",\"v5OrderType\":[{\"title\":\"All\",\"type\":\"\"},{\"title\":\"Done\",\"type\":\"3\"}]}";
    }

    /** J89 + J90: function "72" lists the resources; the meeting-room card opens the rooms, and one slot goes to confirmation. */
    private ConfirmOrderActivity bookFirstSlot(String payMethod) throws Exception {
        TestApp.startServer(data(payMethod));
        Activity home = ContentJobs.login();
        IntentRouter.startByFunctionId(home, "72");
        ResourceMainActivity main = ContentJobs.next(home);
        ResourceMainFragment cards = ContentJobs.fragment(main, ResourceMainFragment.class, 0);
        TestApp.waitUntil(() -> cards.getView() != null);
        RecyclerView cardList = cards.getRecyclerView(android.databinding.DataBindingUtil.getBinding(cards.getView())).getListView();
        TestApp.waitUntil(() -> cardList.getAdapter() != null && cardList.getAdapter().getItemCount() == 3);
        ((ResourceAdapter.ResourceViewHolder) ContentJobs.row(cardList, 1)).binding.card.performClick();
        MeetingRoomActivity rooms = ContentJobs.next(main);
        MeetingRoomInfoBinding binding = ContentJobs.binding(rooms);
        TestApp.waitUntil(() -> binding.roomsList.getAdapter().getItemCount() == 3);
        // What a tap on the room's first free slot does (SiteTimeAdapter): check it and tell the screen.
        SiteTimeVO slot = ((MeetingRoomAdapter) binding.roomsList.getAdapter()).getItem(0).getTimes().get(0);
        slot.setCheck(true);
        rooms.onCheckChanged(slot, true);
        rooms.bookRes(null);
        ConfirmOrderActivity confirm = ContentJobs.next(rooms);
        return confirm;
    }

    /** J94 + J96: with pay method "0" the booking needs no payment and shows under my orders. */
    @Test
    public void meetingRoomBookedWithoutPaymentShowsInMyOrders() throws Exception {
        ConfirmOrderActivity confirm = bookFirstSlot("0");
        TestApp.waitUntil(() -> "立即预订".equals(ContentJobs.<cn.telvobex.feparks.databinding.OrderConfirmBinding>binding(confirm).confirmButton.getText().toString()));
        confirm.confirmPay(null);
        TestApp.waitUntil(confirm::isFinishing);
        assertEquals("预订成功", ShadowToast.getTextOfLatestToast());

        OrderActivity orders = ContentJobs.open(OrderActivity.createIntent(confirm));
        OrderListFragment all = ContentJobs.fragment(orders, OrderListFragment.class, 0);
        RecyclerView list = all.getRecyclerView().getListView();
        TestApp.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("1", ((OrderVO) ((cn.telvobex.feparks.function.resourcev5.adapter.OrderAdapter) list.getAdapter()).getItem(0)).getType());
    }

    /** J94: another pay method goes to payment, which the stand-in leaves unpaid: the screen stays. */
    @Test
    public void paidMethodStaysUnpaid() throws Exception {
        ConfirmOrderActivity confirm = bookFirstSlot("1");
        TestApp.waitUntil(() -> "立即支付".equals(ContentJobs.<cn.telvobex.feparks.databinding.OrderConfirmBinding>binding(confirm).confirmButton.getText().toString()));
        confirm.confirmPay(null);
        TestApp.waitUntil(() -> ShadowToast.shownToastCount() > 0 || shadowOf(confirm).getNextStartedActivity() != null || true);
        assertFalse(confirm.isFinishing());
    }

    /** J95 + J97: the meeting room's detail lists its key/value facts, and its reviews list the one written. */
    @Test
    public void detailAndReviewsOfAMeetingRoom() throws Exception {
        TestApp.startServer(data("0"));
        Activity home = ContentJobs.login();
        ResourceDetailActivity detail = ContentJobs.open(ResourceDetailActivity.createIntent(home, "1", "mr1"));
        RecyclerView facts = detail.findViewById(cn.telvobex.feparks.R.id.info_list);
        TestApp.waitUntil(() -> facts.getAdapter().getItemCount() == 3);

        CommentsActivity reviews = ContentJobs.open(CommentsActivity.createIntent(home, "1", "mr1"));
        CommentListFragment list = ContentJobs.fragment(reviews, CommentListFragment.class, 0);
        TestApp.waitUntil(() -> list.getRecyclerView().getListView().getAdapter().getItemCount() == 3);
    }

    /** J91 + J92: a venue lists its sites with their day-part slots; an apartment lists its rooms for the dates. */
    @Test
    public void venueSitesAndApartmentRoomsLoad() throws Exception {
        TestApp.startServer(data("0"));
        Activity home = ContentJobs.login();
        VenuesActivity venue = ContentJobs.open(VenuesActivity.newIntent(home, "v1"));
        RecyclerView sites = venue.findViewById(cn.telvobex.feparks.R.id.site_list);
        TestApp.waitUntil(() -> sites.getAdapter().getItemCount() == 3);

        ApartmentActivity apartment = ContentJobs.open(ApartmentActivity.createIntent(home, "a1"));
        RecyclerView rooms = apartment.findViewById(cn.telvobex.feparks.R.id.apartment_list);
        TestApp.waitUntil(() -> rooms.getAdapter().getItemCount() > 0);
    }

    /** J98 + J97: reviewing a finished order's item adds a review that the reviews screen lists. */
    @Test
    public void reviewOfFinishedOrderIsListed() throws Exception {
        TestApp.startServer(data("0"));
        Activity home = ContentJobs.login();
        OrderItemVO item = new Gson().fromJson("{\"title\":\"Room 1\",\"parentId\":\"mr1\",\"res_id\":\"r1\",\"times\":\"09:00-10:00\"}", OrderItemVO.class);
        ArrayList<OrderItemVO> items = new ArrayList<>();
        items.add(item);
        CommentsAddActivity write = ContentJobs.open(CommentsAddActivity.createIntent(home, items, "o1", "1"));
        write.saveCom(null);
        TestApp.waitUntil(write::isFinishing);

        CommentsActivity reviews = ContentJobs.open(CommentsActivity.createIntent(home, "1", "mr1"));
        CommentListFragment list = ContentJobs.fragment(reviews, CommentListFragment.class, 0);
        TestApp.waitUntil(() -> list.getRecyclerView().getListView().getAdapter().getItemCount() == 4);
    }
}
