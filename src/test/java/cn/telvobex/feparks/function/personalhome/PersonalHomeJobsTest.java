package cn.telvobex.feparks.function.personalhome;

import static cn.telvobex.testsupport.Screens.fragment;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FloorBaseBinding;
import cn.telvobex.feparks.databinding.HomepageBinding3;
import cn.telvobex.feparks.databinding.PersonInfoBinding;
import cn.telvobex.feparks.databinding.PersonalHomeBinding;
import cn.telvobex.feparks.function.homepage2.ServiceHallFragment;
import cn.telvobex.feparks.function.login.LoginActivity;
import cn.telvobex.feparks.function.login.UserGuideV3Activity;
import cn.telvobex.feparks.function.news.NoticeListActivity;
import cn.telvobex.feparks.function.pointmall.MallMainActivity;
import cn.telvobex.feparks.function.resource.HotelListActivity;
import cn.telvobex.feparks.function.resource.ResTabActivity;
import cn.telvobex.support.component.AllTypeTabActivity;
import cn.telvobex.feparks.function.pay.RechargeActivity;
import cn.telvobex.feparks.function.pay.ShowQRCardActivity;
import cn.telvobex.feparks.function.perhomev4.AllApplicationFragment;
import cn.telvobex.feparks.function.perhomev4.HomepageV4Fragment;
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity;
import cn.telvobex.feparks.function.perhomev4.TopicFragment;
import cn.telvobex.feparks.function.perhomev4.TopicSquareFragment;
import cn.telvobex.feparks.function.perhomev4.floor.FloorBannerView;
import cn.telvobex.feparks.function.service.form.FormMainActivity;
import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;
import com.xys.libzxing.zxing.activity.CaptureActivity;

/** The personal main screen, its tabs and the home floors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // room for the tab pages' lists below their bars
@SuppressWarnings("unchecked")
public class PersonalHomeJobsTest {

    static final String USER = "{\"id\": \"7\", \"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
            + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\", \"parkscode\": \"p1\", \"nickname\": \"Ann\"}";

    @Before
    public void server() throws Exception {
        TestApp.startServer("{\"park\": [{\"id\": \"1\", \"parkscode\": \"p1\", \"parksname\": \"Park one\"}],"
                + " \"user\": [" + USER + ", {\"id\": \"8\", \"username\": \"13800000002\", \"nickname\": \"Bob\"}],"
                + " \"floor\": [{\"type\": \"114\", \"width\": \"750\", \"height\": \"300\", \"odList\": [{\"id\": \"a1\", \"sourceType\": \"8\", \"imgPath\": \"\"}]},"
                + " {\"type\": \"1\", \"title\": \"Services\", \"title_is_show\": \"1\", \"columns\": \"1\", \"ocList\": ["
                + "{\"id\": \"b1\", \"itemname\": \"Notices\", \"sourceType\": \"6\"},"
                + " {\"id\": \"b2\", \"itemname\": \"Old\", \"sourceType\": \"999\"},"
                + " {\"id\": \"b3\", \"itemname\": \"Locked\", \"sourceType\": \"9\", \"isUse\": \"0\"}]},"
                + " {\"type\": \"103\", \"title\": \"Info\"}, {\"type\": \"105\", \"title\": \"Booking\"}, {\"type\": \"112\"},"
                + " {\"type\": \"101\", \"odList\": [{\"id\": \"o1\", \"sourceType\": \"8\"}], \"modelMap\": {\"sourceId\": \"x\", \"sourceType\": \"6\"}}, {\"type\": \"109\", \"modelMap\": {\"isOpenPay\": \"1\"}}],"
                + " \"shopFloor\": [{\"type\": \"1\", \"columns\": \"1\", \"ocList\": ["
                + "{\"id\": \"s1\", \"itemname\": \"Shop\", \"sourceType\": \"50\", \"url\": \"http://shop\"},"
                + " {\"id\": \"s2\", \"itemname\": \"Repair\", \"sourceType\": \"9\"}]}],"
                + " \"appFloor\": [{\"type\": \"114\", \"width\": \"750\", \"height\": \"300\", \"odList\": [{\"id\": \"a2\", \"sourceType\": \"8\", \"imgPath\": \"\"}]}],"
                + " \"serviceHall\": [{\"itemname\": \"Hall A\", \"childList\": ["
                + "{\"id\": \"m1\", \"itemname\": \"Apply\", \"itemcod\": \"f1\", \"isUse\": \"1\"}]}"
                + String.join("", Collections.nCopies(9, ", {\"itemname\": \"Hall B\", \"childList\": ["
                        + String.join(", ", Collections.nCopies(5, "{\"itemname\": \"Ask\"}")) + "]}")) + "],"
                + " \"squareType\": [{\"id\": \"t1\", \"name\": \"Life\"}],"
                + " \"topic\": [{\"id\": \"p1\", \"title\": \"Lunch\", \"content\": \"Where?\", \"userid\": \"7\"},"
                + " {\"id\": \"p2\", \"title\": \"Bikes\", \"content\": \"Parking\"}]}");
    }

    /** Waits as TestApp.waitUntil does, letting the clock run so that screens lay out (frames) as on a device. */
    static void settle(BooleanSupplier condition) {
        TestApp.waitUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * Selects a tab and lays the screen out at once, as a device does before a network answer can
     * arrive (the paused test looper would otherwise hand over the answer before the first layout).
     */
    static void selectTab(Activity home, int index) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).select();
        home.getFragmentManager().executePendingTransactions();
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        settle(() -> true);
    }

    /** The lines of Screens.unseen naming one of these views (the screen's other faults belong to other items). */
    static List<String> unseen(Activity screen, String... names) {
        return Screens.unseen(screen).stream().filter(line -> Arrays.stream(names).anyMatch(name -> line.matches("\\S+ " + name + "\\b.*")))
                .collect(Collectors.toList());
    }

    /** J11: five tabs switch; a scan result goes through ScanResultRouter; the logout flag opens the login screen. */
    @Test
    public void fiveTabsScanResultAndLogout() {
        PersonalHomePageActivity home = (PersonalHomePageActivity) TestApp.login("13800000001", "secret1");
        settle(() -> true);
        TabLayout tabs = home.findViewById(R.id.tabs);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(5, tabs.getTabCount());
        for (int i = 4; i >= 0; i--) {
            selectTab(home, i);
            assertEquals(i, pager.getCurrentItem());
        }

        home.onActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("result", "not a code"));
        assertEquals("无法识别二维码", ShadowToast.getTextOfLatestToast());

        home.onNewIntent(new Intent(home, PersonalHomePageActivity.class)
                .putExtra(PersonalHomePageActivity.LOGOUT_FLAG_EXTRA, true));
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static ListView homeListFloor(Activity home) {
        HomepageBinding3 binding = DataBindingUtil.getBinding(fragment(home, HomepageV4Fragment.class, 0).getView());
        settle(() -> binding.floorWrap.getChildCount() == 7);
        return binding.floorWrap.getChildAt(1).findViewById(R.id.floor_content);
    }

    /** J16: a function the user may not use opens the "no permission" notice, which only closes. */
    @Test
    public void lockedFunctionOpensNoRightNotice() {
        Activity home = TestApp.login("13800000001", "secret1");
        ListView list = homeListFloor(home);
        list.performItemClick(list, 2, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NoRightUseTransparentActivity.class.getName(), next.getComponent().getClassName());
        NoRightUseTransparentActivity notice = Robolectric.buildActivity(NoRightUseTransparentActivity.class, next).setup().get();
        withText(notice.getWindow().getDecorView(), "关闭").performClick();
        assertTrue(notice.isFinishing());
    }

    /** J13: the services tab lists the halls (AllApplicationRequest) and a hall's function opens its form. */
    @Test
    public void servicesTabListsHallsAndOpensForm() {
        PersonalHomePageActivity home = (PersonalHomePageActivity) TestApp.login("13800000001", "secret1");
        selectTab(home, 1);
        ServiceHallFragment hall = fragment(home, ServiceHallFragment.class, 0);
        LoadMoreAdapter<ServiceHallVO> halls = (LoadMoreAdapter<ServiceHallVO>) hall.getRecyclerView().getListView().getAdapter();
        settle(() -> halls.getDataCount() == 10);
        assertEquals("Hall A", halls.getItem(0).getItemname());
        // the pager scrolls the tab in while the screen is drawn, frame by frame, until the function's name shows
        View screen = home.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        settle(() -> {
            screen.draw(frame);
            View name = withText(hall.getView(), "Apply");
            return name != null && name.getGlobalVisibleRect(new Rect());
        });
        tap(withText(hall.getView(), "Apply"));
        assertEquals(FormMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the halls' pinned tabs stay hidden while the list shows its header, and lie over the list's top edge once it scrolls past
        View pinned = hall.getView().findViewById(R.id.service_tab);
        RecyclerView rows = hall.getRecyclerView().getListView();
        rows.scrollToPosition(0);
        settle(() -> true);
        assertEquals(View.INVISIBLE, pinned.getVisibility());
        rows.scrollBy(0, rows.getChildAt(0).getHeight());
        assertEquals(View.VISIBLE, pinned.getVisibility());
        int[] tabAt = new int[2], listAt = new int[2];
        pinned.getLocationInWindow(tabAt);
        rows.getLocationInWindow(listAt);
        assertEquals(listAt[1], tabAt[1]);
    }

    /** J14: the mall tab builds its floors (EasyShopHomeRequest) and an entry opens the shop page. */
    @Test
    public void mallTabFloorsOpenShopEntry() {
        Activity home = TestApp.login("13800000001", "secret1");
        selectTab(home, 2);
        FloorBaseBinding binding = DataBindingUtil.getBinding(fragment(home, AllApplicationFragment.class, 0).getView());
        settle(() -> binding.floorWrap.getChildCount() == 1);
        ListView list = binding.floorWrap.getChildAt(0).findViewById(R.id.floor_content);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list, 0, 0);
        assertEquals(ShopWebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J15: the square tab shows its channels and topics (HomeSquareRequest). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void squareTabShowsChannelsAndTopics() {
        Activity home = TestApp.login("13800000001", "secret1");
        selectTab(home, 3);
        TopicSquareFragment square = fragment(home, TopicSquareFragment.class, 0);
        LoadMoreAdapter<?> topics = (LoadMoreAdapter<?>) square.getRecyclerView().getListView().getAdapter();
        settle(() -> topics.getDataCount() == 2);
        assertEquals(1, TopicFragment.getSquareTypes().size());
        assertEquals("[]", unseen(home, "tab_new", "tab_hot", "del_btn").toString());
    }

    /** J18: another user's home page shows whether I follow them, and following toggles it; the fans row lists their fans. */
    @Test
    public void otherUsersPageFollowToggles() {
        TestApp.login("13800000001", "secret1");
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, HomePageActivity.createIntent(
                RuntimeEnvironment.getApplication(), "8")).setup().get();
        PersonInfoBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        TextView follow = binding.followButton;
        settle(() -> "关注".contentEquals(follow.getText()));
        tap(follow);
        settle(() -> "取消关注".contentEquals(follow.getText()));
        tap(binding.fansAction);
        fragment(page, RelationshipFragment.class, 0);
    }

    /** J12: the home tab builds its floors from the server's answer; a list floor's item, the quick bar and the words of the info, booking, points and generic floors open their functions. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeFloorsFromServerAndItemOpensFunction() {
        Activity home = TestApp.login("13800000001", "secret1");
        HomepageV4Fragment homeTab = fragment(home, HomepageV4Fragment.class, 0);
        HomepageBinding3 binding = DataBindingUtil.getBinding(homeTab.getView());
        settle(() -> binding.floorWrap.getChildCount() == 7);
        assertTrue(binding.floorWrap.getChildAt(0) instanceof FloorBannerView);
        assertTrue(binding.floorWrap.getChildAt(1) instanceof FloorListView);
        // drawn: the tab bar at the bottom with each tab's word, the pay card floor's and the quick bar's controls
        Screens.assertTabBarAtBottom(home);
        assertEquals("[]", unseen(home, "textView", "card_setting", "scan", "pay", "voucher", "transfer", "card_history_list",
                "scan_quick_btn", "pay_quick_btn", "recharge_quick_btn").toString());

        ListView list = binding.floorWrap.getChildAt(1).findViewById(R.id.floor_content);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(list, 0, 0);
        assertEquals(NoticeListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the quick bar, shown while the pay card floor offers paying: scan, pay code, recharge
        tap(binding.scanQuickBtn);
        assertEquals(CaptureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(binding.payQuickBtn);
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowQRCardActivity.class.getName(), pay.getComponent().getClassName());
        Activity code = Screens.start(pay); // its bar, at the top, shows its title and close control
        settle(() -> code.findViewById(R.id.loading_mask_view).getVisibility() == View.GONE);
        Screens.assertBarAtTop(code, R.id.toolbar_layout, "付款码");
        tap(binding.rechargeQuickBtn);
        assertEquals(RechargeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the booking floor's gauge draws its caption at its bottom edge
        View gauge = binding.floorWrap.findViewById(R.id.progress_view);
        Bitmap drawn = Bitmap.createBitmap(gauge.getWidth(), gauge.getHeight(), Bitmap.Config.ARGB_8888);
        gauge.draw(new Canvas(drawn));
        int[] caption = new int[gauge.getWidth() * 5];
        drawn.getPixels(caption, 0, gauge.getWidth(), 0, gauge.getHeight() - 5, gauge.getWidth(), 5);
        assertTrue(Arrays.stream(caption).anyMatch(pixel -> pixel >>> 24 != 0));

        // the info, booking, points and generic floors: a tap on an entry's word opens its function
        String[][] entries = {{"通知公告", NoticeListActivity.class.getName()}, {"新闻", AllTypeTabActivity.class.getName()},
                {"公寓预订", HotelListActivity.class.getName()}, {"会议室", ResTabActivity.class.getName()}, {"场地预订", ResTabActivity.class.getName()},
                {"积分商城", MallMainActivity.class.getName()}, {"更多", NoticeListActivity.class.getName()}};
        for (String[] entry : entries) {
            tap(withText(binding.floorWrap, entry[0]));
            assertEquals(entry[0], entry[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** J19: the legacy home tab, hosted after login as a screen would, shows the server's floors; the first visit opens the guide and "充值" the top-up screen. */
    @Test
    public void legacyHomeTabFloorsGuideAndTopUp() {
        TestApp.login("13800000001", "secret1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalHomeFragment homeTab = new PersonalHomeFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, homeTab).commitNow();
        PersonalHomeBinding binding = DataBindingUtil.getBinding(homeTab.getView());
        settle(() -> binding.floorContainer.getChildCount() == 1);
        ListView list = binding.floorContainer.getChildAt(0).findViewById(R.id.floor_content);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(UserGuideV3Activity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        binding.voucher.performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** J19: while the park's service isn't open (status "0") a shortcut shows the server's message, and confirming dials the number after its last ':'. */
    @Test
    public void legacyHomeTabClosedServiceDialsTheGivenNumber() throws Exception {
        TestApp.startServer("{\"park\": [{\"id\": \"1\", \"parkscode\": \"p1\", \"parksname\": \"Park one\"}], \"user\": [" + USER + "],"
                + " \"HomepageV2Response\": {\"status\": \"0\", \"msg\": \"暂未开通，请联系物业:4008001234\"}}");
        TestApp.login("13800000001", "secret1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalHomeFragment homeTab = new PersonalHomeFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, homeTab).commitNow();
        PersonalHomeBinding binding = DataBindingUtil.getBinding(homeTab.getView());
        settle(() -> {
            binding.voucher.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        shadowOf(host).clearNextStartedActivities(); // the first visit's guide
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
