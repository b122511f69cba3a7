/*
 * Tests the enterprise main screen and what it opens, each test starting from the same seeded
 * server. switchToEnterprise logs in, clicks the fourth row of the system settings list, checks
 * that the user type became "4" and builds the MainWithBottomBarActivity that row started; most
 * tests begin there. They then reach the home, service and "me" tabs, check what was drawn with
 * Screens.unseen, follow taps to the next started Intent, and in one test switch the park through
 * EventBus; the last test builds the drawer screen directly without logging in.
 */
package cn.telvobex.feparks.function.homepage;

import static cn.telvobex.testsupport.Screens.fragment;
import static cn.telvobex.testsupport.Screens.started;
import static cn.telvobex.testsupport.Screens.binding;
import static cn.telvobex.testsupport.Screens.find;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.start;
import static cn.telvobex.testsupport.Screens.tap;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ButtonListBindingBase;
import cn.telvobex.feparks.databinding.FunctionListBinding;
import cn.telvobex.feparks.databinding.HomepageBaseBinding;
import cn.telvobex.feparks.databinding.TabPagerBinding2;
import cn.telvobex.feparks.databinding.UserInfoBinding;
import cn.telvobex.feparks.function.find.ActDetailActivity;
import cn.telvobex.feparks.function.homepage.adapter.ChartAdapter;
import cn.telvobex.feparks.function.homepage.adapter.ModuleAdapter;
import cn.telvobex.feparks.function.personalhome.AllFunctionActivity;
import cn.telvobex.feparks.function.property.RepairMainActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.function.service.ServiceListFragment;
import cn.telvobex.feparks.function.service.ServiceProgressActivity;
import cn.telvobex.feparks.function.service.adapter.OfficeHallServiceAdapter;
import cn.telvobex.feparks.function.service.adapter.ServiceHallAdapter;
import cn.telvobex.feparks.function.service.form.FormMainActivity;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.vo.ModuleVO;
import cn.telvobex.feparks.function.resource.AppealPublishActivity;
import cn.telvobex.feparks.function.setting.PersonalSettingFragment;
import cn.telvobex.feparks.function.setting.SysSettingActivity;
import cn.telvobex.support.utils.HashUtil;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;

/** The enterprise main screen, reached by switching the account to type "4" and back. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseJobsTest {

    /**
     * Left without its closing brace so tests can append keys: server() adds only "}", and
     * parkChangeReloadsHome adds a cost report first. The password is the SHA-1 of phone and
     * password joined, "13800000001" plus "secret1", matching the login in switchToEnterprise.
     * Thirteen modules, eight "Office" and five "Life", all with itemcode "9"; news has three
     * items for "p1" and four for "p2", where only N2 carries a typename.
     */
    private static final String DATA = "{\"park\": [{\"id\": \"1\", \"parkscode\": \"p1\", \"parksname\": \"Park one\"}],"
                + " \"user\": [{\"id\": \"7\", \"username\": \"13800000001\", \"phone\": \"13800000001\", \"password\": \""
                + HashUtil.sha1("13800000001secret1") + "\", \"usertype\": \"2\", \"parkscode\": \"p1\", \"parksname\": \"Park one\"}],"
                + " \"module\": [{\"id\": \"m0\", \"itemname\": \"M0\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m1\", \"itemname\": \"M1\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m2\", \"itemname\": \"M2\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m3\", \"itemname\": \"M3\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m4\", \"itemname\": \"M4\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m5\", \"itemname\": \"M5\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m6\", \"itemname\": \"M6\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m7\", \"itemname\": \"M7\", \"itemcode\": \"9\", \"menu_type\": \"Office\"}, {\"id\": \"m8\", \"itemname\": \"M8\", \"itemcode\": \"9\", \"menu_type\": \"Life\"}, {\"id\": \"m9\", \"itemname\": \"M9\", \"itemcode\": \"9\", \"menu_type\": \"Life\"}, {\"id\": \"m10\", \"itemname\": \"M10\", \"itemcode\": \"9\", \"menu_type\": \"Life\"}, {\"id\": \"m11\", \"itemname\": \"M11\", \"itemcode\": \"9\", \"menu_type\": \"Life\"}, {\"id\": \"m12\", \"itemname\": \"M12\", \"itemcode\": \"9\", \"menu_type\": \"Life\"}]," 
                + " \"serviceHall\": [{\"itemname\": \"Hall A\", \"childList\": [{\"id\": \"f1\", \"itemname\": \"Apply\", \"itemcod\": \"f1\"}]}],"
                + " \"activity\": [{\"id\": \"a1\", \"activeName\": \"Run\"}, {\"id\": \"a2\", \"activeName\": \"Swim\"}],"
                + " \"serviceItem\": [{\"id\": \"s1\", \"userid\": \"7\", \"title\": \"Permit\"}],"
                + " \"news\": [{\"title\": \"N1\", \"parkscode\": \"p1\"}, {\"title\": \"N2\", \"typename\": \"Park\", \"parkscode\": \"p1\"}, {\"title\": \"N3\", \"parkscode\": \"p1\"},"
                + " {\"title\": \"N4\", \"parkscode\": \"p2\"}, {\"title\": \"N5\", \"parkscode\": \"p2\"}, {\"title\": \"N6\", \"parkscode\": \"p2\"}, {\"title\": \"N7\", \"parkscode\": \"p2\"}]";

    @Before
    public void server() throws Exception {
        // Closes the JSON left open in DATA and starts the server on it before each test.
        TestApp.startServer(DATA + "}");
    }

    /** Switches to the enterprise mode the way system settings do and opens the screen it starts. */
    private static MainWithBottomBarActivity switchToEnterprise() {
        // Logs in with the phone and plain password whose hash DATA stores for user "7".
        TestApp.login("13800000001", "secret1");
        SysSettingActivity settings = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        ListView rows = ((ButtonListBindingBase) binding(settings)).settingList;
        // Position 3 is the settings row that switches the account type; the ListView itself is
        // passed as the clicked view and 3 as the id.
        rows.performItemClick(rows, 3, 3);
        Intent next = started(settings);
        assertEquals(MainWithBottomBarActivity.class.getName(), next.getComponent().getClassName());
        // The switch is already stored once the row is clicked, before the next screen is built.
        assertEquals("4", UserManager.getInstance().getUser().getUserType());
        MainWithBottomBarActivity main = Robolectric.buildActivity(MainWithBottomBarActivity.class, next).setup().get();
        // Runs one 16 ms frame on the main looper so work posted during setup is done before the
        // tests look at the screen.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        return main;
    }

    /** J20: five tabs, the park name as title, and the title's publish menu opening the appeal form. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void enterpriseTabsTitleAndPublishMenu() {
        MainWithBottomBarActivity main = switchToEnterprise();
        TabPagerBinding2 binding = binding(main);
        // Five tabs; tab 1 is the service tab and tab 4 the "me" tab in the tests below.
        assertEquals(5, binding.tabLayout.getTabCount());
        assertEquals("Park one", ((TextView) main.findViewById(R.id.toolbar_title_tv)).getText().toString());
        // drawn: the tab bar at the bottom with each tab's word, the publish button, then the opened menu's entries
        Screens.assertTabBarAtBottom(main);
        // Matches unseen-report lines for views whose id is textView, tab_publish, source_btn or
        // appeal_btn, or lines quoting the two menu entries; an empty result means all of them
        // drew.
        String mine = "\\S+ (textView|tab_publish|source_btn|appeal_btn)\\b.*|.*\"发布(资源|诉求)\".*";
        assertEquals("[]", Screens.unseen(main).stream().filter(line -> line.matches(mine)).collect(Collectors.toList()).toString());
        // Tapping the title opens the publish menu, whose entries must then draw too.
        tap(binding.titleText);
        assertEquals("[]", Screens.unseen(main).stream().filter(line -> line.matches(mine)).collect(Collectors.toList()).toString());
        // The left icon inside the opened menu starts the appeal form.
        tap(binding.leftIcon);
        assertEquals(AppealPublishActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** J21: the header's four modules and the first activity open on a tap; more than twelve modules show eleven and "全部", which opens AllFunctionActivity (J17: grouped by menu type, a function opens). */
    @Test
    public void enterpriseHomeModulesAndAllFunctions() {
        MainWithBottomBarActivity main = switchToEnterprise();
        HomepageFragment homeTab = fragment(main, HomepageFragment.class, 0);
        HomepageBaseBinding binding = DataBindingUtil.getBinding(homeTab.getView());
        // Thirteen modules are more than twelve, so the grid holds eleven modules plus the "全部"
        // entry, twelve in all.
        TestApp.waitUntil(() -> binding.functionGridView.getAdapter() != null && binding.functionGridView.getAdapter().getCount() == 12);
        assertEquals("全部", ((ModuleVO) binding.functionGridView.getAdapter().getItem(11)).getItemname());
        // the four header boxes show their module's word, and a tap on it opens that module
        TextView[] header = {binding.notificationText, binding.evaluateText, binding.scheduleText, binding.messageText};
        // Header boxes show M0 to M3 in order; every seeded module has itemcode "9" and each tap
        // is expected to start RepairMainActivity.
        for (int i = 0; i < header.length; i++) {
            assertEquals("M" + i, header[i].getText().toString());
            tap(header[i]);
            assertEquals(RepairMainActivity.class.getName(), started(main).getComponent().getClassName());
        }
        // the first activity's name opens the activity
        tap(withText(homeTab.getView(), "Run"));
        // "Run" is the first seeded activity; its name opens the activity detail.
        assertEquals(ActDetailActivity.class.getName(), started(main).getComponent().getClassName());
        // Position 11 is the "全部" entry added after the eleven modules.
        binding.functionGridView.performItemClick(binding.functionGridView, 11, 11);
        Intent all = started(main);
        assertEquals(AllFunctionActivity.class.getName(), all.getComponent().getClassName());

        AllFunctionActivity allFunctions = Robolectric.buildActivity(AllFunctionActivity.class, all).setup().get();
        FunctionListBinding list = binding(allFunctions);
        // Two groups, one per menu type: "Office" and "Life".
        assertEquals(2, list.functionList.getAdapter().getCount());
        // each group lists its functions in a grid; tapping one opens it
        RecyclerView office = list.functionList.getAdapter().getView(0, null, list.functionList).findViewById(R.id.service_grideview);
        // The grid, built outside a window, gets an explicit 480 by 3200 size and layout so it
        // creates its rows; the 8 rows are the eight "Office" modules.
        office.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
        office.layout(0, 0, 480, 3200);
        assertEquals(8, Screens.rows(office));
        ((ModuleAdapter.ModuleHolder) office.findViewHolderForAdapterPosition(1)).binding.containerLayout.performClick();
        assertEquals(RepairMainActivity.class.getName(), started(allFunctions).getComponent().getClassName());
    }

    /** J21: a park change reloads the home tab: the new park's news rows have a divider under all but the last and no type letter without a type, and its cost reports show where the first park had none. */
    @Test
    public void parkChangeReloadsHome() throws Exception {
        MainWithBottomBarActivity main = switchToEnterprise();
        HomepageBaseBinding binding = DataBindingUtil.getBinding(fragment(main, HomepageFragment.class, 0).getView());
        // The first park has no cost report, so the schedule container is hidden; the notice list
        // is waited on until it has three children.
        TestApp.waitUntil(() -> binding.scheduleContainer.getVisibility() == View.GONE && binding.homeNoticeList.getChildCount() == 3);
        // Restarts the server with one cost report added, so data fetched after the park change
        // includes it.
        TestApp.startServer(DATA + ", \"costReport\": [{\"name\": \"Rent\", \"month\": \"12\", \"value\": \"300\"}]}");
        EventBus.getDefault().post(new StringPairHolder("p2", "Park two")); // as the park list does
        // One cost report gives the chart adapter one item, and the schedule container then shows.
        TestApp.waitUntil(() -> ((ChartAdapter) binding.functionRecyclerView.getAdapter()).getDataCount() == 1);
        assertEquals(View.VISIBLE, binding.scheduleContainer.getVisibility());
        // The list then holds four children; the loop below treats row 0 as its title and rows 1
        // to 3 as news.
        TestApp.waitUntil(() -> binding.homeNoticeList.getChildCount() == 4);
        for (int row = 1; row < 4; row++) { // row 0 is the list's title
            // Rows 1 and 2 show their divider and row 3, the last, hides it as INVISIBLE; the type
            // text is empty because no "p2" item has a typename.
            assertEquals(row < 3 ? View.VISIBLE : View.INVISIBLE, binding.homeNoticeList.getChildAt(row).findViewById(R.id.divider_line).getVisibility());
            assertEquals("", ((TextView) binding.homeNoticeList.getChildAt(row).findViewById(R.id.typename)).getText().toString());
        }
    }

    /** J116: the home tab's schedule entry opens the service progress, which lists my service items. */
    @Test
    public void scheduleOpensServiceProgress() {
        MainWithBottomBarActivity main = switchToEnterprise();
        HomepageBaseBinding binding = DataBindingUtil.getBinding(fragment(main, HomepageFragment.class, 0).getView());
        TestApp.waitUntil(() -> binding.functionGridView.getAdapter() != null && binding.functionGridView.getAdapter().getCount() == 12);
        tap(binding.scheduleLayout);
        // Builds the activity from the Intent the tap started.
        Activity progress = start(started(main));
        assertEquals(ServiceProgressActivity.class, progress.getClass());
        OfficeHallServiceAdapter items = adapterOf(progress, OfficeHallServiceAdapter.class);
        // The one seeded service item has userid "7", the logged-in user.
        TestApp.waitUntil(() -> items.getDataCount() == 1);
    }

    /** J106: the service tab lists the halls (OfficeHallServiceListRequest) and a function opens its form. */
    @Test
    public void serviceTabListsHallsAndOpensForm() {
        MainWithBottomBarActivity main = switchToEnterprise();
        ((TabPagerBinding2) binding(main)).tabLayout.getTabAt(1).select();
        ServiceListFragment services = fragment(main, ServiceListFragment.class, 0);
        ServiceHallAdapter halls = (ServiceHallAdapter) services.getRecyclerView().getListView().getAdapter();
        TestApp.waitUntil(() -> halls.getDataCount() == 1);
        // Clicks the first function "f1" of the single hall, as a tap on it would.
        services.onModuleClick(halls.getItem(0).getChildList().get(0));
        assertEquals(FormMainActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /** J121: the enterprise "me" tab switches back to the personal mode (type "2"). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void meTabSwitchesBackToPersonal() {
        MainWithBottomBarActivity main = switchToEnterprise();
        ((TabPagerBinding2) binding(main)).tabLayout.getTabAt(4).select();
        // One frame lets the tab change settle before the drawing check.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        assertEquals("[]", Screens.unseen(main).toString()); // the header's banner stays behind the header's words
        PersonalSettingFragment me = null;
        // The "me" tab's fragment is found by type among all the activity's fragments; the last
        // match wins.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof PersonalSettingFragment) {
                me = (PersonalSettingFragment) f;
            }
        }
        ListView rows = ((UserInfoBinding) DataBindingUtil.getBinding(me.getView())).noScrollListView;
        // The adapter reports each row's drawable id as its item id, so the switch row is found by
        // R.drawable.switch_user and clicked with that id.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItemId(i) == R.drawable.switch_user) {
                rows.performItemClick(rows, i, R.drawable.switch_user);
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the switch in the dialog; the account goes back to type "2" and the personal
        // home starts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PersonalHomePageActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("2", UserManager.getInstance().getUser().getUserType());
    }

    /** J22: the drawer screen, started directly, shows its search menu, an empty pager and 4 banner pages; the menu button opens the drawer. */
    @Test
    public void drawerScreenBannerAndDrawer() {
        // Built with no Intent and without switchToEnterprise.
        MainWithDrawerActivity main = Robolectric.buildActivity(MainWithDrawerActivity.class).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search));
        // The content pager has no pages while the banner pager has four.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.home_banner).findViewById(R.id.banner_pager)).getAdapter().getCount());

        // The first ImageButton in the toolbar is its navigation button.
        find(toolbar, ImageButton.class).performClick(); // the toolbar's menu button (ic_menu)
        View screen = main.getWindow().getDecorView();
        // Thirty frames of 16 ms each, about 480 ms, are idled and drawn into an off-screen bitmap
        // so the drawer's slide runs as it would on a device.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) { // the drawer slides in over frames drawn as on a device
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is open at the start edge and its navigation view is shown.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.findViewById(R.id.nav_view).isShown());
    }
}
