/*
 * Exercises the resource centre screens end to end against one shared fake-server fixture. Each
 * test starts from a signed-in home activity, opens a screen by function id or intent, waits on
 * lists and toasts, and follows the activities the taps start. `list` waits for a fragment's list
 * to hold a given number of data rows, two more than that in adapter items. `opensDialog` retries
 * the type picker until its data has arrived. Booking, cancelling and publishing are checked by
 * reopening the matching list and reading back what the server now returns.
 */
package cn.telvobex.feparks.function.resource;

import static cn.telvobex.testsupport.Screens.fragment;
import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApartmentDetailBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.function.resource.adapter.AppealAdapter;
import cn.telvobex.feparks.function.resource.adapter.EnterpriseResAdapter;
import cn.telvobex.feparks.model.vo.EnterpriseReourcesVO;
import cn.telvobex.feparks.function.resource.adapter.HotelAdapter;
import cn.telvobex.feparks.function.resource.adapter.MyResAdapter;
import cn.telvobex.feparks.model.vo.ReourcesAppealVO;
import cn.telvobex.feparks.function.resource.adapter.ResAdapter;
import cn.telvobex.feparks.model.vo.MyResVO;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.BaseRecyclerFragment;
import cn.telvobex.testsupport.TestApp;

/** Resource centre v4 (J80-J88): home, booking a venue slot, my reservations, demands, enterprise resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceCentreJobsTest {
    /**
     * Fixture: one module "Venues" with code "30", one bookable day, venue "r1" with a free
     * 09:00–10:00 slot (status 0) and a taken 10:00–11:00 slot (status 1), venue "r2" with no
     * slots, one apartment, the types "Funding" and "Talent", one demand and one enterprise
     * resource.
     */
    private static final String DATA = "{" + USER_DATA
            + ",\"place\":[{\"id\":\"m1\",\"itemname\":\"Venues\",\"itemcode\":\"30\"}]"
            + ",\"day\":[{\"d\":\"2099-01-05\",\"fd\":\"01-05\"}]"
            + ",\"parkResource\":[{\"id\":\"r1\",\"res_name\":\"Court A\",\"res_type\":\"1\",\"unit_price\":\"10\","
            + "\"venues\":{\"venues_name\":\"Gym\",\"summary\":\"s\",\"time_type\":\"1\"},"
            + "\"officetime\":[{\"starttime\":\"09:00\",\"endtime\":\"10:00\",\"status\":0},{\"starttime\":\"10:00\",\"endtime\":\"11:00\",\"status\":1}]},"
            + "{\"id\":\"r2\",\"res_name\":\"Court B\",\"res_type\":\"1\",\"unit_price\":\"10\",\"venues\":{\"venues_name\":\"Gym\",\"summary\":\"s\"},\"officetime\":[]}]"
            + ",\"apartment\":[{\"id\":\"h1\",\"title\":\"Garden flat\",\"unit_price\":\"200\",\"less_desc\":\"quiet\"}]"
            + ",\"type\":[{\"id\":\"t1\",\"name\":\"Funding\"},{\"id\":\"t2\",\"name\":\"Talent\"}]"
            + ",\"appeal\":[{\"id\":\"p1\",\"title\":\"Need a loan\",\"res_type\":\"Funding\",\"cont\":\"soon\"}]"
            + ",\"enterpriseResource\":[{\"id\":\"e1\",\"res_name\":\"3D printer\",\"res_type\":\"Funding\",\"summary\":\"to share\",\"img\":\"\"}]}";

    private Activity home;

    @Before
    public void signIn() throws Exception {
        // Signs in with the fixture before each test, so every test gets its own server state.
        home = Screens.signIn(DATA);
    }

    /**
     * Waits until the list's adapter shows the given data rows plus the two extra rows it always
     * counts; for example, 1 item means waiting for 3.
     */
    static RecyclerView list(BaseRecyclerFragment fragment, int items) {
        RecyclerView view = fragment.getRecyclerView().getListView();
        TestApp.waitUntil(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == items + 2);
        return view;
    }

    /** J80: function "13" shows the module grid and the enterprise resource preview. */
    @Test
    public void homeShowsModulesAndPreviews() throws Exception {
        IntentRouter.startByFunctionId(home, "13");
        ResMainActivity main = Screens.next(home);
        // The enterprise preview fragment must load its one resource before the module grid text
        // is checked.
        list(fragment(main, EnterpriseResFragment.class, 0), 1);
        TestApp.waitUntil(() -> Screens.texts(main).contains("Venues"));
        assertTrue(Screens.texts(main).contains("3D printer"));
        main.findViewById(R.id.biz_req).performClick();
        list(fragment(main, AppealListFragment.class, 0), 1);
        TestApp.waitUntil(() -> Screens.texts(main).contains("Need a loan"));
    }

    /** J81 + J83: with two rooms, a free slot is reserved, listed under my reservations and cancelled, which removes it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reserveSlotThenCancelIt() throws Exception {
        IntentRouter.startByFunctionId(home, "30");
        ResTabActivity tabs = Screens.next(home);
        // Both venues must be listed; position 1 is the first venue's row.
        RecyclerView venues = list(fragment(tabs, ParksResFragment.class, 0), 2);
        Screens.tap(((ResAdapter.ResViewHolder) venues.findViewHolderForAdapterPosition(1)).binding.resNameView);
        ResDetailActivity detail = Screens.next(tabs);
        RecyclerView slots = detail.findViewById(R.id.order_info_list);
        // Without a measure and layout pass the RecyclerView creates no view holders, so the
        // lookup by position below would return null.
        slots.measure(0, 0);
        slots.layout(0, 0, 1000, 1000);
        // Slot 0 is the free 09:00 one; the taken 10:00 slot is not chosen.
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Calls the book handler directly, then confirms the order dialog it shows.
        detail.bookRes(detail.findViewById(R.id.book_btn));
        AlertDialog order = (AlertDialog) ShadowDialog.getLatestDialog();
        order.findViewById(R.id.ok).performClick();
        TestApp.waitUntil(() -> detail.getString(R.string.success_book).equals(ShadowToast.getTextOfLatestToast()));

        MyOrderListActivity mine = Screens.start(MyOrderListActivity.newIntent(detail));
        RecyclerView orders = mine.getRecyclerView().getListView();
        // Three adapter items mean one reservation plus the two extra rows.
        TestApp.waitUntil(() -> orders.getAdapter().getItemCount() == 3);
        MyResVO booked = ((MyResAdapter) orders.getAdapter()).getItem(0);
        // The trailing comma shows that chosen start times are stored as a comma-joined list, here
        // of one slot.
        assertEquals("09:00,", booked.getStart_time());
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 2000);
        ((MyResAdapter.MyResViewHolder) orders.findViewHolderForAdapterPosition(1)).binding.cancelButton.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After cancelling, the list shows the no-data tip, which proves the reservation was
        // removed on the server.
        TestApp.waitUntil(() -> Screens.texts(mine).contains(mine.getString(R.string.no_data)));
        // drawn, the empty list's tip is as wide as its words
        Screens.drawFrames(mine);
        TextView tip = (TextView) Screens.withText(mine.getWindow().getDecorView(), mine.getString(R.string.no_data));
        // Under native graphics the tip is really measured and laid out, so its width can be
        // compared with its text's painted width.
        assertTrue(tip.getWidth() >= tip.getPaint().measureText(tip.getText().toString()));
    }

    /** J81: a search by day and time from the venue tabs lists the venues; an end before the start is refused. */
    @Test
    public void searchVenuesByDayAndTime() throws Exception {
        IntentRouter.startByFunctionId(home, "30");
        ResTabActivity tabs = Screens.next(home);
        shadowOf(tabs).clickMenuItem(R.id.action_search_btn);
        ResSearchActivity search = Screens.next(tabs);
        // What the day and time pickers write (they cannot draw here: their font asset is absent).
        search.onDateSet(null, 2099, 0, 5);
        ((TextView) search.findViewById(R.id.from_time_tv)).setText("10:00");
        ((TextView) search.findViewById(R.id.to_time_tv)).setText("09:00");
        search.findViewById(R.id.book_btn).performClick();
        // The end time 09:00 comes before the start 10:00, so the search is refused with this
        // toast and no list opens.
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.to_time_tv)).setText("11:00");
        search.findViewById(R.id.book_btn).performClick();
        // With a valid range, both fixture venues are listed.
        list(fragment(search, ParksResFragment.class, 0), 2);
    }

    /** J82: function "32" lists the apartments; a row opens its detail, where dates and contact reserve it. */
    @Test
    public void apartmentListOpensDetail() throws Exception {
        IntentRouter.startByFunctionId(home, "32");
        HotelListActivity hotels = Screens.next(home);
        RecyclerView rows = hotels.getRecyclerView().getListView();
        // One apartment plus the two extra rows.
        TestApp.waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        hotels.onItemClick(((HotelAdapter) rows.getAdapter()).getItem(0));
        HotelDetailActivity detail = Screens.next(hotels);
        // The detail data has loaded once the loading mask is no longer visible.
        TestApp.waitUntil(() -> detail.findViewById(R.id.loading_mask_view).getVisibility() != View.VISIBLE);
        ApartmentDetailBinding form = Screens.binding(detail);
        // The contact rows put the cursor into their field.
        Screens.withText(detail.getWindow().getDecorView(), "电话").performClick();
        // The focus change is posted, so the main looper is advanced briefly before checking
        // focus.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(form.phoneInput.isFocused());
        Screens.withText(detail.getWindow().getDecorView(), "联系人").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(form.nickNameInput.isFocused());
        // What picking a day in each calendar does (the calendars cannot draw here: their font asset is absent).
        detail.onDateSet(ReflectionHelpers.getField(detail, "checkInDatePicker"), 2099, 0, 5);
        detail.onDateSet(ReflectionHelpers.getField(detail, "checkOutDatePicker"), 2099, 0, 7);
        form.bookButton.performClick();
        // Confirming the booking dialog submits the booking; the activity finishing is the success
        // signal.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        TestApp.waitUntil(detail::isFinishing);

        MyOrderListActivity mine = Screens.start(MyOrderListActivity.newIntent(detail));
        RecyclerView orders = mine.getRecyclerView().getListView();
        TestApp.waitUntil(() -> orders.getAdapter().getItemCount() == 3);
        // An apartment booking's start time is its check-in date, 2099-01-05.
        assertEquals("2099-01-05", ((MyResAdapter) orders.getAdapter()).getItem(0).getStart_time());
    }

    /** J85 + J84: function "63" publishes a demand of the first type; that type's tab then lists it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, to see its words; the photo tests compress in the legacy mode
    public void publishedDemandShowsInItsTypeList() throws Exception {
        IntentRouter.startByFunctionId(home, "63");
        AppealPublishActivity publish = Screens.next(home);
        String unseen = Screens.unseen(publish).toString();
        assertFalse(unseen, unseen.contains("can't be read") || unseen.contains("type_name")); // its words read, the type chooser shows
        // The type list loads asynchronously, so `showType` is retried until a new dialog appears.
        TestApp.waitUntil(() -> opensDialog(() -> publish.showType(null)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) publish.findViewById(R.id.res_title)).setText("Need an office");
        ((TextView) publish.findViewById(R.id.summary)).setText("20 seats");
        publish.publish(publish.findViewById(R.id.book_btn));
        TestApp.waitUntil(publish::isFinishing);

        AppealListActivity types = Screens.start(AppealListActivity.createIntent(publish, "Funding"));
        AppealListFragment funding = fragment(types, AppealListFragment.class, 0);
        // Two rows: the fixture's demand and the newly published one.
        list(funding, 2);
        RecyclerView rows = funding.getRecyclerView().getListView();
        // The new demand is expected first in the list.
        assertEquals("Need an office", ((ReourcesAppealVO) ((AppealAdapter) rows.getAdapter()).getItem(0)).getTitle());
        // Row 1 is the first data row, the new demand.
        Screens.tap(((AppealAdapter.AppealViewHolder) Screens.row(rows, 1)).binding.typeText);
        AppealDetailActivity detail = Screens.next(types);
        TestApp.waitUntil(() -> Screens.texts(detail).contains("20 seats"));
        // its publisher and the number to call
        assertTrue(Screens.texts(detail).contains("Amy\n"));
        assertTrue(Screens.texts(detail).contains("13800000000"));
        // An empty result means every text on the detail screen was readable.
        assertEquals("[]", Screens.unseen(detail).toString());
    }

    /** J87: function "64" asks for a photo, then publishes the resource with it, uploaded to the server; its type's tab then lists it with that photo. */
    @Test
    public void publishedResourceWithPhotoShowsInItsTypeList() throws Exception {
        IntentRouter.startByFunctionId(home, "64");
        BusinessResPublishActivity publish = Screens.next(home);
        TestApp.waitUntil(() -> opensDialog(() -> publish.showType(null)));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) publish.findViewById(R.id.res_name)).setText("Wind tunnel");
        ((TextView) publish.findViewById(R.id.summary)).setText("by the hour");
        // without a photo the user is asked for one and may publish once it is added
        publish.findViewById(R.id.book_btn).performClick();
        // Pressing publish without a photo is refused with a toast asking for at least one
        // picture, and the button is left enabled so the user can retry.
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.findViewById(R.id.book_btn).isEnabled());
        Screens.pickPhoto(publish, () -> publish.pickPhoto(null));
        publish.findViewById(R.id.book_btn).performClick();
        TestApp.waitUntil(publish::isFinishing);
        // After a publish with a photo, the screen finishes with the toast saying the resource
        // awaits review.
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());

        BusinessResListActivity types = Screens.start(BusinessResListActivity.createIntent(publish, "Funding"));
        // Two rows: the fixture resource and the new one, which is item 0.
        RecyclerView rows = list(fragment(types, EnterpriseResFragment.class, 0), 2);
        EnterpriseReourcesVO published = ((EnterpriseResAdapter) rows.getAdapter()).getItem(0);
        assertEquals("Wind tunnel", published.getRes_name());
        // The stored image URL is fetched, and a 200 shows that the uploaded photo is served.
        java.net.HttpURLConnection photo = (java.net.HttpURLConnection) new java.net.URL(published.getImg()).openConnection();
        assertEquals(200, photo.getResponseCode());
    }

    /** True once the type list has arrived, so that the type picker opens. */
    private static boolean opensDialog(Runnable showType) {
        // Compares dialog identity before and after the call, so only a newly shown dialog counts,
        // not one left from earlier.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        showType.run();
        return ShadowDialog.getLatestDialog() != before;
    }

    /** J86 + J88: enterprise resources by type, and the single list nothing starts shows them all. */
    @Test
    public void enterpriseResourcesByTypeAndSingleList() throws Exception {
        // Opens the type list directly by intent for this type, then taps the single resource's
        // name to reach its detail.
        BusinessResListActivity types = Screens.start(BusinessResListActivity.createIntent(home, "企业资源"));
        RecyclerView rows = list(fragment(types, EnterpriseResFragment.class, 0), 1);
        Screens.tap(((EnterpriseResAdapter.EnterpriseViewHolder) Screens.row(rows, 1)).binding.nameText);
        BusinessResDetailActivity detail = Screens.next(types);
        TestApp.waitUntil(() -> Screens.texts(detail).contains("to share"));
        // Built with no intent, this list is still expected to show the fixture's one resource.
        BusinessResListActivityOnly only = Robolectric.buildActivity(BusinessResListActivityOnly.class).setup().get();
        list(fragment(only, EnterpriseResFragment.class, 0), 1);
    }
}
