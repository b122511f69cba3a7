/*
 * Robolectric tests that drive the park's service screens the way a user would: each test starts a
 * local server seeded with JSON records, logs in with USER, opens a screen by its function id or
 * by an intent, and waits for list adapters and views to fill before asserting. Shared steps sit
 * in private helpers: publishForm serves one form and opens its publish page, assertListed checks
 * that a screen lists exactly one record, aMoment lets wall-clock time pass, and docRow and
 * commentRow fetch view holders. Adapter positions are offset by one from data items, so row 1
 * holds item 0.
 */
package cn.telvobex.feparks.function.service;

import static cn.telvobex.testsupport.Screens.unseen;
import static cn.telvobex.testsupport.Screens.find;
import static cn.telvobex.testsupport.Screens.fragment;
import static cn.telvobex.testsupport.Screens.USER;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.row;
import static cn.telvobex.testsupport.Screens.start;
import static cn.telvobex.testsupport.Screens.texts;
import static cn.telvobex.testsupport.Screens.withText;
import static cn.telvobex.testsupport.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ContractAdapter;
import cn.telvobex.feparks.function.service.adapter.ContractDetailAdapter;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.adapter.DocTypeAdapter;
import cn.telvobex.feparks.function.service.adapter.EnergyAdapter;
import cn.telvobex.feparks.function.service.adapter.FormListAdapter;
import cn.telvobex.feparks.function.service.adapter.OfficeHallServiceAdapter;
import cn.telvobex.feparks.function.service.adapter.OnlineAskAdapter;
import cn.telvobex.feparks.function.service.adapter.ProviderAdapter;
import cn.telvobex.feparks.function.service.adapter.PublicityAdapter;
import cn.telvobex.feparks.function.service.adapter.ReleaseGoodsAdapter;
import cn.telvobex.feparks.function.service.adapter.ServiceProviderAdapter;
import cn.telvobex.feparks.function.service.adapter.VisitingAdapter;
import cn.telvobex.feparks.function.service.form.FormPublishFragment;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.utils.JStoIntentUtils;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.support.download.view.DownloadManageMainActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.testsupport.TestApp;

/** J107-J119 (J112 with a reply): park service screens from their function ids, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * Publishes a form with attachment, required text, shown date and radio columns, then checks
     * that the sent application lists, opens with its values, and that the server holds the picked
     * file unchanged.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void formIsSubmittedWithItsFileAndOpensFromMyApplications() throws Exception {
        Fragment publish = publishForm(
                "{\"columnFormat\":\"attachment\",\"columnName\":\"plan\",\"columnDesc\":\"Plan\"},"
                + "{\"columnFormat\":\"text\",\"columnName\":\"name\",\"columnDesc\":\"Name\",\"ismust\":\"1\",\"maxLength\":\"20\"},"
                + "{\"columnFormat\":\"date\",\"columnName\":\"day\",\"columnDesc\":\"Day\",\"defaultValue\":\"2026-12-20\",\"showDefault\":\"true\"},"
                + "{\"columnFormat\":\"radio\",\"columnName\":\"kind\",\"columnDesc\":\"Kind\",\"defaultValue\":\"1\","
                + "\"promptList\":[{\"key\":\"1\",\"value\":\"Office\"},{\"key\":\"2\",\"value\":\"Lab\"}]}");
        Activity forms = publish.getActivity();
        // The unseen report for the whole screen must not name any text that can't be read.
        assertFalse(unseen(forms).toString().contains("can't be read"));
        assertTrue(Screens.backArrowContrast(forms) >= 3); // the back arrow shows on the light toolbar
        // The EditText that find picks in the form body is filled as the Name column, the one
        // marked required with at most 20 characters.
        EditText name = find(publish.getView().findViewById(R.id.form_main), EditText.class);
        name.setText("Wang Lei");
        // The temporary file holds the ten bytes of "floor plan", so any change to the upload
        // shows up as a different string when it is read back.
        File plan = File.createTempFile("plan", ".txt");
        plan.deleteOnExit();
        Files.write(plan.toPath(), "floor plan".getBytes(StandardCharsets.UTF_8));
        // Tapping the attachment column starts a picker; the next line answers that started intent
        // with RESULT_OK and the file's Uri, as a picker would.
        tap(withText(publish.getView(), "Plan"));
        shadowOf(forms).receiveResult(shadowOf(forms).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan)));
        tap(withText(publish.getView(), "Send"));

        // Sending adds the application to the same activity's list; one item there means the
        // submission reached the server and was read back.
        FormListAdapter mine = adapterOf(forms, FormListAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        // Row 1 of the list shows item 0, so the typed name appears on the first data row, the
        // column named by titleColumn.
        assertNotNull(withText(Screens.row(listOf(forms, FormListAdapter.class), 1).itemView, "Wang Lei"));
        // the application opens with what was filled in
        Screens.row(listOf(forms, FormListAdapter.class), 1).itemView.performClick();
        Activity detail = Screens.next(forms);
        // The detail loads asynchronously; the file's name in the form body marks the point where
        // all values have been filled in.
        TestApp.waitUntil(() -> texts(detail.findViewById(R.id.form_main)).contains(plan.getName()));
        // the server holds the file as it was picked, not a byte more
        String held = adapterOf(detail, DocAdapter.class).getItem(0).getUrl();
        // The held URL is read over a plain stream and its bytes decoded as UTF-8; anything added
        // or cut by the upload breaks the equality with "floor plan".
        assertEquals("floor plan", new String(new java.net.URL(held).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertNotNull(withText(detail.findViewById(R.id.form_main), "Wang Lei"));
        assertNotNull(withText(detail.findViewById(R.id.form_main), "2026-12-20"));
    }

    /** A form with a marked-up note, a table without columns and a drop-down without options shows the note as text and the table, and is sent. */
    @Test
    public void formWithEmptyTableAndDropDownIsSent() throws Exception {
        Fragment publish = publishForm(
                "{\"columnFormat\":\"label\",\"columnName\":\"note\",\"columnDesc\":\"<b>Bring your badge</b>\",\"showDefault\":\"true\"},"
                + "{\"columnFormat\":\"grid\",\"columnName\":\"rooms\",\"columnDesc\":\"Rooms\",\"showDefault\":\"true\",\"columns\":[]},"
                + "{\"columnFormat\":\"combo\",\"columnName\":\"kind\",\"columnDesc\":\"Kind\",\"promptList\":[]},"
                + "{\"columnFormat\":\"text\",\"columnName\":\"name\",\"columnDesc\":\"Name\"}");
        Activity forms = publish.getActivity();
        // A label column's markup is dropped, so the plain words can be found as text.
        assertNotNull(withText(publish.getView(), "Bring your badge"));
        assertNotNull(withText(publish.getView(), "Rooms"));
        find(publish.getView().findViewById(R.id.form_main), EditText.class).setText("Wang Lei");
        tap(withText(publish.getView(), "Send"));
        FormListAdapter mine = adapterOf(forms, FormListAdapter.class);
        // The application reaching my list shows that a grid with no columns and a combo with no
        // options don't block sending.
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
    }

    /** Serves one form "f9" with these columns (the server's own address first: the form sends to it), logs in and opens the form's publish page. */
    private static Fragment publishForm(String columns) throws Exception {
        // The first server gives RequestHelper.getBaseUrl() an address; the second call's JSON is
        // built before that call runs, so submitURL can only name what the first call set up.
        TestApp.startServer("{}");
        // titleColumn "name" picks the column whose value the list row shows, and submitURL sends
        // the filled form back to this server.
        TestApp.startServer("{\"user\":[" + USER + "],\"form\":[{\"id\":\"f9\",\"functionCode\":\"fc\",\"titleColumn\":\"name\","
                + "\"submitURL\":\"" + RequestHelper.getBaseUrl() + "\",\"columns\":[" + columns + "]}]}");
        login(USER);
        Fragment publish = fragment(open("101"), FormPublishFragment.class, 0);
        // Waiting until the container holds its form views lets callers look up fields right away
        // instead of racing the form's load.
        TestApp.waitUntil(() -> ((FormViewContainer) publish.getView().findViewById(R.id.form_main)).isContainFormView());
        return publish;
    }

    /** A form's table takes a row on a screen of its own, whose back arrow shows on its light toolbar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void formTableRowIsAddedOnItsOwnScreen() throws Exception {
        // A grid column with a single text subcolumn, so the publish page shows the grid's empty
        // tip until a row is added.
        TestApp.startServer("{\"user\":[" + USER + "],\"form\":[{\"id\":\"f9\",\"functionCode\":\"fc\",\"columns\":[{\"columnFormat\":\"grid\","
                + "\"columnName\":\"rooms\",\"columnDesc\":\"Rooms\",\"columns\":[{\"columnFormat\":\"text\",\"columnName\":\"room\",\"columnDesc\":\"Room\"}]}]}]}");
        login(USER);
        Activity forms = open("101");
        Fragment publish = fragment(forms, FormPublishFragment.class, 0);
        // The empty tip is only inflated once the form is built, so its presence is the signal
        // that the grid is on screen.
        TestApp.waitUntil(() -> publish.getView().findViewById(R.id.empty_tip) != null);
        View tip = publish.getView().findViewById(R.id.empty_tip);
        assertSame(tip, withText(tip, "点击新增内容")); // the tip that adds a row says so, readably
        // An empty report ("[]") means the unseen check found nothing wrong with the tip's text.
        assertEquals("[]", unseen(forms, tip).toString());
        tap(tip);
        // The row editor opens as the next activity, and its back arrow must reach a contrast of
        // at least 3 against its toolbar.
        assertTrue(Screens.backArrowContrast(Screens.next(forms)) >= 3);
    }

    /**
     * A submitted application with spflag "2" can be rated and then shows its rating and comment,
     * while one opened with spflag "1" keeps its evaluate button disabled.
     */
    @Test
    public void submittedFormShowsItsDataAndOnlyAFinishedOneIsEvaluated() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"formReport\":[{\"id\":\"r1\",\"dataid\":\"r1\",\"cid\":\"r1\",\"userid\":\"7\","
                + "\"spflag\":\"2\",\"title\":\"Permit\",\"columns\":["
                + "{\"columnFormat\":\"view_text\",\"columnName\":\"name\",\"columnDesc\":\"Name\",\"values\":\"Wang Lei\",\"defaultValue\":\"Wang Lei\"}]}]}");
        login(USER);
        Activity forms = open("101");
        FormListAdapter mine = adapterOf(forms, FormListAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        Screens.row(listOf(forms, FormListAdapter.class), 1).itemView.performClick();
        // Screens.next opens the activity the row click started, here the application's read-only
        // view.
        Activity finished = Screens.next(forms);
        TestApp.waitUntil(() -> withText(finished.getWindow().getDecorView(), "Wang Lei") != null);
        assertTrue(finished.findViewById(R.id.evaluate).isEnabled());
        // the user rates it; the application then shows the rating on its row and its comment
        tap(finished.findViewById(R.id.evaluate));
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        // Picking the good level, typing a comment and submitting closes the detail; the list
        // item's level then reads "2".
        rating.findViewById(R.id.level_good).performClick();
        ((EditText) rating.findViewById(R.id.reply_content)).setText("Quick work");
        rating.findViewById(R.id.submit_btn).performClick();
        TestApp.waitUntil(finished::isFinishing);
        // The list is refreshed after rating, so item 0's level is polled until the server's new
        // value arrives.
        TestApp.waitUntil(() -> "2".equals(((FormListItemVO) mine.getItem(0)).getLevel()));
        Screens.row(listOf(forms, FormListAdapter.class), 1).itemView.performClick();
        Activity rated = Screens.next(forms);
        TestApp.waitUntil(() -> texts(rated).contains("Quick work"));

        // The same record is opened straight through FormViewActivity.newIntent with spflag "1";
        // only the flag differs from the rated case.
        Activity open = start(FormViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"dataid\":\"r1\",\"form_id\":\"f9\",\"spflag\":\"1\",\"title\":\"Permit\"}", FormListItemVO.class)));
        TestApp.waitUntil(() -> withText(open.getWindow().getDecorView(), "Wang Lei") != null);
        assertFalse(open.findViewById(R.id.evaluate).isEnabled());
    }

    /**
     * A visitor appointment is sent from the form, appears in the list, and its detail shows the
     * content, a QR image, the top bar and the rejection reason.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void visitorAppointmentShowsInItsListAndItsDetail() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]}");
        login(USER);
        Activity visiting = open("61");
        Fragment form = fragment(visiting, VisitingAppointmentPublishFragment.class, 0);
        assertFalse(Screens.unseen(visiting).toString().contains("date_btn")); // the date picker shows
        ((EditText) form.getView().findViewById(R.id.contact)).setText("Li Ming");
        ((EditText) form.getView().findViewById(R.id.people_num)).setText("2");
        ((EditText) form.getView().findViewById(R.id.company_name)).setText("Acme");
        ((EditText) form.getView().findViewById(R.id.content)).setText("Meeting");
        tap(withText(form.getView(), "Send"));

        VisitingAdapter mine = adapterOf(visiting, VisitingAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        // Every visiting record on the server gets a rejection reason after submission, so the
        // detail's later fetch returns it.
        stubserver.StubServer.setAll("visiting", "reject_reason", "Full today");
        listOf(visiting, VisitingAdapter.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row click starts an activity without running it; start brings up the intent so the
        // detail can be inspected.
        VisitingDetailActivity detail = (VisitingDetailActivity) start(shadowOf(visiting).getNextStartedActivity());
        // The loading mask stays visible until the detail's data arrives; asserting before it
        // hides would find no text.
        TestApp.waitUntil(() -> detail.findViewById(R.id.loading_mask_view).getVisibility() != android.view.View.VISIBLE);
        assertNotNull(withText(detail.getWindow().getDecorView(), "Meeting"));
        assertNotNull(((ImageView) detail.findViewById(R.id.qr_image)).getDrawable());
        // its clear bar, at the top, shows its back arrow; fading it leaves the list's bar of the same colour solid
        Screens.assertBarAtTop(detail, R.id.custom_title_bar, null);
        // An alpha of 255 means the list's toolbar stayed fully opaque while the detail's bar
        // faded.
        assertEquals(255, visiting.findViewById(R.id.toolbar).getBackground().getAlpha());
        // Tapping that label starts another activity, which must show the reason set on the server
        // above.
        withText(detail.getWindow().getDecorView(), "原因").performClick();
        assertNotNull(withText(start(shadowOf(detail).getNextStartedActivity()).getWindow().getDecorView(), "Full today"));
    }

    /** J109: a contract's attachment is fetched to the download folder and listed on the downloads screen. */
    @Test
    public void contractAttachmentDownloadsAndShowsOnTheDownloadsScreen() throws Exception {
        TestApp.startServer("{}"); // first the server's address, which the attachment's URL names
        // The files map serves "lease terms" under id a1, and the attachment URL points at that
        // path on this server.
        TestApp.startServer("{\"user\":[" + USER + "],\"files\":{\"a1\":\"lease terms\"},\"contract\":[{\"id\":\"c1\",\"ZWC00\":\"c1\",\"ZWC27\":\"Lease 2026\","
                + "\"attachmentList\":[{\"id\":\"a1\",\"name\":\"lease.txt\",\"url\":\"" + RequestHelper.getBaseUrl() + "/files/a1\"}]}]}");
        login(USER);
        Activity contracts = open("58");
        TestApp.waitUntil(() -> adapterOf(contracts, ContractAdapter.class).getDataCount() == 1);
        // Row 1 is the first contract; tapping its title opens the contract's detail.
        tap(withText(listOf(contracts, ContractAdapter.class).findViewHolderForAdapterPosition(1).itemView, "Lease 2026"));
        Activity detail = start(shadowOf(contracts).getNextStartedActivity());
        TestApp.waitUntil(() -> adapterOf(detail, ContractDetailAdapter.class).getDataCount() == 1);
        ((DocAdapter.DocViewHolder) listOf(detail, ContractDetailAdapter.class).findViewHolderForAdapterPosition(1)).getBinding().attachmentIcon.performClick();
        // The download runs in the background, so the file is polled until getDownloadedFile finds
        // it under the attachment's id and name.
        TestApp.waitUntil(() -> FileUtils.getDownloadedFile("a1", "lease.txt") != null);
        assertEquals("lease terms", new String(Files.readAllBytes(FileUtils.getDownloadedFile("a1", "lease.txt").toPath()), StandardCharsets.UTF_8));
        ((DocAdapter.DocViewHolder) listOf(detail, ContractDetailAdapter.class).findViewHolderForAdapterPosition(1)).getBinding().attachmentIcon.performClick();
        assertEquals("文件已下载", ShadowToast.getTextOfLatestToast()); // a second tap fetches nothing

        // The downloads screen is opened on its own intent and must list the one finished file.
        Activity downloads = start(new Intent(RuntimeEnvironment.getApplication(), DownloadManageMainActivity.class));
        ListView files = downloads.findViewById(cn.telvobex.zsmk.R.id.choose_on_att_list);
        assertEquals(1, files.getAdapter().getCount());
        tap(withText(files, "lease.txt")); // the listed file opens in a viewer, once the list has shown the press
        // Advancing the main looper by the pressed-state duration lets the list deliver the click
        // that opens the file.
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS);
        assertEquals(Intent.ACTION_VIEW, shadowOf(downloads).getNextStartedActivity().getAction());
    }

    /** J109 error path: an attachment the server doesn't hold fails with a toast; J141: the downloads screen lists it as a task, not as a file. */
    @Test
    public void missingContractAttachmentFailsWithAToast() throws Exception {
        TestApp.startServer("{}");
        // The attachment points at /files/gone and the data has no files map, so the request
        // fails.
        TestApp.startServer("{\"user\":[" + USER + "],\"contract\":[{\"id\":\"c1\",\"ZWC00\":\"c1\","
                + "\"attachmentList\":[{\"id\":\"a1\",\"name\":\"lease.txt\",\"url\":\"" + RequestHelper.getBaseUrl() + "/files/gone\"}]}]}");
        login(USER);
        // The detail is started directly by contract id, with no list in between.
        Activity detail = start(ContractDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "c1"));
        TestApp.waitUntil(() -> adapterOf(detail, ContractDetailAdapter.class).getDataCount() == 1);
        ((DocAdapter.DocViewHolder) listOf(detail, ContractDetailAdapter.class).findViewHolderForAdapterPosition(1)).getBinding().attachmentIcon.performClick();
        TestApp.waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        Activity downloads = start(new Intent(RuntimeEnvironment.getApplication(), DownloadManageMainActivity.class));
        // The failed download isn't listed as a file, yet its name still shows elsewhere on the
        // screen.
        assertEquals(0, ((ListView) downloads.findViewById(cn.telvobex.zsmk.R.id.choose_on_att_list)).getAdapter().getCount());
        assertNotNull(withText(downloads.getWindow().getDecorView(), "lease.txt"));
    }

    /**
     * Documents of the chosen type are listed, downloaded by their icon and opened by their hint
     * text in a viewer.
     */
    @Test
    public void documentsShowByTheChosenTypeAndOpenOnceDownloaded() throws Exception {
        TestApp.startServer("{}"); // first the server's address, which the document's URL names
        // The document's type "1" matches the single doc type, so choosing that type must list it.
        TestApp.startServer("{\"user\":[" + USER + "],\"docType\":[{\"id\":\"t1\",\"type\":\"1\",\"name\":\"Forms\"}],\"files\":{\"f1\":\"%PDF\"},"
                + "\"doc\":[{\"id\":\"d1\",\"type\":\"1\",\"name\":\"a.pdf\",\"url\":\"" + RequestHelper.getBaseUrl() + "/files/f1\"}]}");
        login(USER);
        Activity docs = open("54");
        DocTypeAdapter types = adapterOf(docs, DocTypeAdapter.class);
        TestApp.waitUntil(() -> types.getDataCount() == 1);
        // the type's row shows its name in the view a tap goes to
        View type = ((DocTypeAdapter.DocTypeViewHolder) listOf(docs, DocTypeAdapter.class).findViewHolderForAdapterPosition(1)).getBinding().container;
        assertTrue(texts(type).contains("Forms"));
        // Tapping the type row's container loads that type's documents into the DocAdapter list on
        // the same screen.
        tap(type);
        DocAdapter files = adapterOf(docs, DocAdapter.class);
        TestApp.waitUntil(() -> files.getDataCount() == 1);
        assertEquals("a.pdf", files.getItem(0).getName());
        // the documents take a share of the screen below the types
        TestApp.waitUntil(() -> docs.findViewById(R.id.doc_list_frg).getHeight() > 0);
        // The first tap on the icon downloads; the tap on the hint text afterwards opens the
        // downloaded copy.
        docRow(docs).attachmentIcon.performClick();
        TestApp.waitUntil(() -> FileUtils.getDownloadedFile("d1", "a.pdf") != null);
        docRow(docs).hintText.performClick();
        // The viewer intent is read from the application's shadow, and its path must end with the
        // document's name.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("a.pdf"));
    }

    /**
     * The binding is fetched anew on each call, so each click goes to the holder that sits at
     * position 1 at that moment.
     */
    private static cn.telvobex.feparks.databinding.DocItemBinding docRow(Activity docs) {
        return ((DocAdapter.DocViewHolder) listOf(docs, DocAdapter.class).findViewHolderForAdapterPosition(1)).getBinding();
    }

    /**
     * The energy screen, function id 59, lists one record whose value list is empty.
     */
    @Test
    public void energyShowsByYear() throws Exception {
        assertListed("59", EnergyAdapter.class, "\"energy\":[{\"id\":\"e1\",\"name\":\"Water\",\"value\":[]}]");
    }

    @Test
    public void myOnlineQuestionsShow() throws Exception {
        assertListed("55", OnlineAskAdapter.class, "\"ask\":[{\"id\":\"q1\",\"userid\":\"7\",\"title\":\"Parking?\"}]");
    }

    @Test
    public void onlineQuestionTakesAnotherReply() throws Exception {
        // The reply's pid ties it to question q1, so the detail starts with one reply.
        TestApp.startServer("{\"user\":[" + USER + "],\"ask\":[{\"id\":\"q1\",\"userid\":\"7\",\"title\":\"Parking?\"}],"
                + "\"askReply\":[{\"id\":\"a1\",\"pid\":\"q1\",\"content\":\"Level B2\"}]}");
        login(USER);
        OnlineAskDetailActivity detail = (OnlineAskDetailActivity) start(OnlineAskDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "q1"));
        ListView replies = detail.findViewById(R.id.reply_list);
        // The reply list's adapter is set only after loading, so both its presence and its count
        // are polled.
        TestApp.waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);
        // The header carries the reply count in brackets, and sending one more must raise it from
        // 1 to 2.
        assertTrue(texts(detail).contains("问题答复（1）"));
        ((EditText) detail.findViewById(R.id.reply_edt)).setText("Which door?");
        detail.findViewById(R.id.reply_btn).performClick();
        TestApp.waitUntil(() -> replies.getAdapter().getCount() == 2);
        assertTrue(texts(detail).contains("问题答复（2）"));
    }

    @Test
    public void publicityApplicationsShow() throws Exception {
        assertListed("57", PublicityAdapter.class, "\"propaganda\":[{\"id\":\"pp1\",\"userid\":\"7\",\"title\":\"Launch\"}]");
    }

    @Test
    public void goodsReleasePassesShow() throws Exception {
        assertListed("62", ReleaseGoodsAdapter.class, "\"releaseGoods\":[{\"id\":\"r1\",\"userid\":\"7\",\"goods\":\"Desk\"}]");
    }

    @Test
    public void serviceProvidersShowInTheirTab() throws Exception {
        // A type record with type "2" fills the providers tab, where exactly one provider must
        // list.
        assertListed("5", ProviderAdapter.class, "\"type\":[{\"id\":\"t2\",\"type\":\"2\",\"name\":\"Cleaning\"}],\"provider\":[{\"id\":\"sp1\",\"name\":\"Cleaners\"}]");
    }

    /** J113: a publicity application of my list opens with its files. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void publicityApplicationOpensWithItsFiles() throws Exception {
        // Attachments are comma-separated, so "plan.pdf,map.png" gives two files; the second
        // record has another user id and must not count.
        TestApp.startServer("{\"user\":[" + USER + "],\"propaganda\":[{\"id\":\"pp1\",\"userid\":\"7\",\"title\":\"Launch\","
                + "\"content\":\"Opening day\",\"att\":\"/files/1,/files/2\",\"attFileName\":\"plan.pdf,map.png\",\"attFileSize\":\"1KB,2KB\"},"
                + "{\"id\":\"pp2\",\"userid\":\"8\",\"title\":\"Not mine\"}]}");
        login(USER);
        Activity publicity = open("57");
        TestApp.waitUntil(() -> adapterOf(publicity, PublicityAdapter.class).getDataCount() == 1);
        assertFalse(Screens.unseen(publicity).toString().contains("add_file")); // the form's add-file controls show
        // the row tells how many files the item has
        assertTrue(texts(row(listOf(publicity, PublicityAdapter.class), 1).itemView).contains("\n2\n"));
        // the title and back arrow on the light toolbar and the send button's words show
        assertFalse(unseen(publicity).toString().contains("can't be read"));
        assertTrue(Screens.backArrowContrast(publicity) >= 3);
        // Switching to the list tab by its label, then drawing frames, lays out the rows before
        // the card is tapped.
        tap(withText(publicity.getWindow().getDecorView(), "我的申请"));
        Screens.drawFrames(publicity);
        tap(((PublicityAdapter.PublicityViewHolder) listOf(publicity, PublicityAdapter.class).findViewHolderForAdapterPosition(1)).binding.cardView);
        Activity detail = start(shadowOf(publicity).getNextStartedActivity());
        assertNotNull(withText(detail.getWindow().getDecorView(), "Opening day"));
        DocAdapter files = adapterOf(detail, DocAdapter.class);
        // The detail splits the comma-separated paths and names into two items; item 1 is the
        // second name.
        TestApp.waitUntil(() -> files.getDataCount() == 2);
        assertEquals("map.png", files.getItem(1).getName());
        // the files are drawn as rows of the attachment list
        assertTrue(texts(row(detail.findViewById(R.id.attachment_list), 2).itemView).contains("map.png"));
    }

    /** J114: a goods-release pass of my list opens with its photos. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsReleasePassOpensWithItsPhotos() throws Exception {
        // The img field holds two comma-separated paths, which the detail turns into two child
        // views of the image container.
        TestApp.startServer("{\"user\":[" + USER + "],\"releaseGoods\":[{\"id\":\"r1\",\"userid\":\"7\",\"content\":\"Desk\",\"img\":\"/files/1,/files/2\"},"
                + "{\"id\":\"r2\",\"userid\":\"8\",\"content\":\"Not mine\"}]}");
        login(USER);
        Activity passes = open("62");
        TestApp.waitUntil(() -> adapterOf(passes, ReleaseGoodsAdapter.class).getDataCount() == 1);
        assertFalse(Screens.unseen(passes).toString().contains("date_btn")); // the form's date picker shows
        ((ReleaseGoodsAdapter.ReleaseGoodsViewHolder) listOf(passes, ReleaseGoodsAdapter.class).findViewHolderForAdapterPosition(1)).binding.container.performClick();
        ReleaseDetailActivity detail = (ReleaseDetailActivity) start(shadowOf(passes).getNextStartedActivity());
        assertEquals("Desk", detail.binding.content.getText().toString());
        assertEquals(2, detail.binding.imageContainer.getChildCount());
    }

    /** J117: a web page's SERVICES call opens the service's progress (its menu's items) and its guide page. */
    @Test
    public void serviceFlowShowsItsProgressAndGuideTabs() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"serviceItem\":[{\"id\":\"s1\",\"menuid\":\"m1\",\"title\":\"Permit\"},"
                + "{\"id\":\"s2\",\"menuid\":\"m2\",\"title\":\"Parking\"}]}");
        login(USER);
        // The SERVICES call carries menu id m1, so only item s1 of the two served items fills the
        // progress list.
        Activity flow = start(JStoIntentUtils.getIntent(RuntimeEnvironment.getApplication(), "SERVICES", "{\"id\":\"m1\",\"url\":\"http://127.0.0.1/guide\"}"));
        TestApp.waitUntil(() -> adapterOf(flow, OfficeHallServiceAdapter.class).getDataCount() == 1);
        android.support.v4.view.ViewPager pager = flow.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager has two pages, and page 1's title is checked.
        assertEquals("办事流程", pager.getAdapter().getPageTitle(1));
    }

    /** J118: the service items of one menu, started with its menu id, lead to an item's detail. */
    @Test
    public void serviceItemsOfOneMenuOpenAnItem() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"serviceItem\":[{\"id\":\"s1\",\"menuid\":\"m1\",\"title\":\"Permit\"},"
                + "{\"id\":\"s2\",\"menuid\":\"m2\",\"title\":\"Parking\"}]}");
        login(USER);
        // The menu id extra limits the list to that menu's items: m1 yields one of the two served
        // items.
        Activity items = start(new Intent(RuntimeEnvironment.getApplication(), OfficeHallServiceItemsListActivity.class)
                .putExtra(OfficeHallServiceItemsListActivity.EXTRA_MENU_ID, "m1"));
        TestApp.waitUntil(() -> adapterOf(items, OfficeHallServiceAdapter.class).getDataCount() == 1);
        tap(((OfficeHallServiceAdapter.OfficeHallServiceViewHolder) listOf(items, OfficeHallServiceAdapter.class).findViewHolderForAdapterPosition(1)).binding.titleText);
        // Only the started intent's class is checked; the service detail itself isn't run.
        assertEquals(ServiceDetailActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
    }

    /** J119: a provider's detail lists its comments; the user comments and deletes only their own. */
    @Test
    public void providerTakesACommentAndTheUserDeletesOnlyTheirOwn() throws Exception {
        // The one served comment belongs to user id 8, so it can't be deleted by the logged-in
        // user.
        TestApp.startServer("{\"user\":[" + USER + "],\"type\":[{\"id\":\"t2\",\"type\":\"2\",\"name\":\"Cleaning\"}],"
                + "\"provider\":[{\"id\":\"sp1\",\"name\":\"Cleaners\",\"introduce\":\"Offices weekly\"}],\"providerComment\":[{\"id\":\"pc1\",\"pid\":\"sp1\",\"userid\":\"8\",\"content\":\"Quick\"}]}");
        login(USER);
        Activity providers = open("5");
        TestApp.waitUntil(() -> adapterOf(providers, ProviderAdapter.class).getDataCount() == 1);
        listOf(providers, ProviderAdapter.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = start(shadowOf(providers).getNextStartedActivity());
        ServiceProviderAdapter comments = adapterOf(detail, ServiceProviderAdapter.class);
        TestApp.waitUntil(() -> comments.getDataCount() == 1);
        // The provider's introduction is drawn inside the comment list, which is why comment rows
        // start at position 1.
        assertNotNull(withText(listOf(detail, ServiceProviderAdapter.class), "Offices weekly"));

        aMoment();
        ((EditText) detail.findViewById(R.id.reply_edt)).setText("Tidy work");
        detail.findViewById(R.id.reply_btn).performClick();
        TestApp.waitUntil(() -> comments.getDataCount() == 2);
        // A new comment is listed first, so item 0 is the one just sent.
        assertEquals("Tidy work", ((CommentVO) comments.getItem(0)).getContent());

        aMoment();
        // The latest dialog is kept so that a new dialog after the click on another user's comment
        // would make assertSame fail.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        commentRow(detail, 2).performClick(); // another user's comment: no offer to delete
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Row 1 holds the user's own comment; confirming the dialog deletes it and leaves only the
        // other user's "Quick".
        commentRow(detail, 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil(() -> comments.getDataCount() == 1);
        assertEquals("Quick", ((CommentVO) comments.getItem(0)).getContent());
    }

    /** The user takes a moment between steps (a list checks 300 ms after it loads whether its rows fit the screen). */
    private static void aMoment() {
        // Waiting until 500 ms of wall-clock time have passed outlasts the list's 300 ms check
        // with 200 ms to spare; the looper is not idled directly here.
        long until = System.currentTimeMillis() + 500;
        TestApp.waitUntil(() -> System.currentTimeMillis() > until);
    }

    /**
     * The holder is looked up at the time of the call, because the list rebinds rows after each
     * change.
     */
    private static android.view.View commentRow(Activity detail, int position) {
        return listOf(detail, ServiceProviderAdapter.class).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Seeds the server with USER plus one data section, logs in, opens the screen by function id
     * and waits for exactly one item; seed data that yields two items would never satisfy the
     * wait.
     */
    private static void assertListed(String functionId, Class<? extends LoadMoreAdapter> type, String data) throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + data + "}");
        login(USER);
        Activity screen = open(functionId);
        LoadMoreAdapter adapter = adapterOf(screen, type);
        TestApp.waitUntil(() -> adapter.getDataCount() == 1);
        assertNotNull(adapter.getItem(0));
    }
}
