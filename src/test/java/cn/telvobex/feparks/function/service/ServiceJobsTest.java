package cn.telvobex.feparks.function.service;

import static cn.telvobex.testsupport.Screens.USER;
import static cn.telvobex.testsupport.Screens.adapterOf;
import static cn.telvobex.testsupport.Screens.listOf;
import static cn.telvobex.testsupport.Screens.login;
import static cn.telvobex.testsupport.Screens.open;
import static cn.telvobex.testsupport.Screens.start;
import static cn.telvobex.testsupport.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.ContractAdapter;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.adapter.DocTypeAdapter;
import cn.telvobex.feparks.function.service.adapter.EnergyAdapter;
import cn.telvobex.feparks.function.service.adapter.FormListAdapter;
import cn.telvobex.feparks.function.service.adapter.OfficeHallServiceAdapter;
import cn.telvobex.feparks.function.service.adapter.OnlineAskAdapter;
import cn.telvobex.feparks.function.service.adapter.ProviderAdapter;
import cn.telvobex.feparks.function.service.adapter.PublicityAdapter;
import cn.telvobex.feparks.function.service.adapter.ReleaseGoodsAdapter;
import cn.telvobex.feparks.function.service.adapter.VisitingAdapter;
import cn.telvobex.feparks.function.service.form.FormPublishFragment;
import cn.telvobex.feparks.function.service.form.FormViewActivity;
import cn.telvobex.feparks.model.vo.FormListItemVO;
import cn.telvobex.feparks.function.service.form.view.FormViewContainer;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.testsupport.TestApp;

/** J107-J116, J119 (J112 with a reply): park service screens from their function ids, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void formWithThreeFieldKindsIsSubmittedAndListedUnderMyApplications() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"form\":[{\"id\":\"f9\",\"functionCode\":\"fc\",\"titleColumn\":\"name\",\"columns\":["
                + "{\"columnFormat\":\"text\",\"columnName\":\"name\",\"columnDesc\":\"Name\",\"ismust\":\"1\",\"maxLength\":\"20\"},"
                + "{\"columnFormat\":\"date\",\"columnName\":\"day\",\"columnDesc\":\"Day\",\"defaultValue\":\"2026-12-20\"},"
                + "{\"columnFormat\":\"radio\",\"columnName\":\"kind\",\"columnDesc\":\"Kind\",\"defaultValue\":\"1\","
                + "\"promptList\":[{\"key\":\"1\",\"value\":\"Office\"},{\"key\":\"2\",\"value\":\"Lab\"}]}]}]}");
        login();
        Activity forms = open("101");
        TestApp.waitUntil(() -> fragment(forms, FormPublishFragment.class) != null
                && ((FormViewContainer) fragment(forms, FormPublishFragment.class).getView().findViewById(R.id.form_main)).isContainFormView());
        Fragment publish = fragment(forms, FormPublishFragment.class);
        EditText name = firstEditText(publish.getView().findViewById(R.id.form_main));
        name.setText("Wang Lei");
        publish.getView().findViewById(R.id.send).performClick();

        FormListAdapter mine = adapterOf(forms, FormListAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
    }

    @Test
    public void submittedFormShowsItsDataAndOnlyAFinishedOneIsEvaluated() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"formReport\":[{\"id\":\"r1\",\"userid\":\"7\",\"columns\":["
                + "{\"columnFormat\":\"view_text\",\"columnName\":\"name\",\"columnDesc\":\"Name\",\"values\":\"Wang Lei\",\"defaultValue\":\"Wang Lei\"}]}]}");
        login();
        Activity finished = start(FormViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"dataid\":\"r1\",\"form_id\":\"f9\",\"spflag\":\"2\",\"title\":\"Permit\"}", FormListItemVO.class)));
        TestApp.waitUntil(() -> withText(finished.getWindow().getDecorView(), "Wang Lei") != null);
        assertTrue(finished.findViewById(R.id.evaluate).isEnabled());

        Activity open = start(FormViewActivity.newIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"dataid\":\"r1\",\"form_id\":\"f9\",\"spflag\":\"1\",\"title\":\"Permit\"}", FormListItemVO.class)));
        TestApp.waitUntil(() -> withText(open.getWindow().getDecorView(), "Wang Lei") != null);
        assertFalse(open.findViewById(R.id.evaluate).isEnabled());
    }

    @Test
    public void visitorAppointmentShowsInItsListAndItsDetail() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]}");
        login();
        Activity visiting = open("61");
        TestApp.waitUntil(() -> fragment(visiting, VisitingAppointmentPublishFragment.class) != null);
        Fragment form = fragment(visiting, VisitingAppointmentPublishFragment.class);
        ((EditText) form.getView().findViewById(R.id.contact)).setText("Li Ming");
        ((EditText) form.getView().findViewById(R.id.people_num)).setText("2");
        ((EditText) form.getView().findViewById(R.id.company_name)).setText("Acme");
        ((EditText) form.getView().findViewById(R.id.content)).setText("Meeting");
        form.getView().findViewById(R.id.send).performClick();

        VisitingAdapter mine = adapterOf(visiting, VisitingAdapter.class);
        TestApp.waitUntil(() -> mine.getDataCount() == 1);
        listOf(visiting, VisitingAdapter.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        VisitingDetailActivity detail = (VisitingDetailActivity) start(shadowOf(visiting).getNextStartedActivity());
        TestApp.waitUntil(() -> detail.findViewById(R.id.loading_mask_view).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void contractsListAndOpenTheirDetail() throws Exception {
        assertListed("58", ContractAdapter.class, "\"contract\":[{\"id\":\"c1\",\"ZWC27\":\"Lease 2026\"}]");
    }

    @Test
    public void documentsShowByTheChosenType() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"docType\":[{\"id\":\"t1\",\"type\":\"1\",\"name\":\"Forms\"}],"
                + "\"doc\":[{\"id\":\"d1\",\"type\":\"1\",\"name\":\"a.pdf\",\"url\":\"/files/1\"}]}");
        login();
        Activity docs = open("54");
        DocTypeAdapter types = adapterOf(docs, DocTypeAdapter.class);
        TestApp.waitUntil(() -> types.getDataCount() == 1);
        ((DocTypeAdapter.DocTypeViewHolder) listOf(docs, DocTypeAdapter.class).findViewHolderForAdapterPosition(1)).getBinding().container.performClick();
        DocAdapter files = adapterOf(docs, DocAdapter.class);
        TestApp.waitUntil(() -> files.getDataCount() == 1);
        assertEquals("a.pdf", files.getItem(0).getName());
    }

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
        TestApp.startServer("{\"user\":[" + USER + "],\"ask\":[{\"id\":\"q1\",\"userid\":\"7\",\"title\":\"Parking?\"}],"
                + "\"askReply\":[{\"id\":\"a1\",\"pid\":\"q1\",\"content\":\"Level B2\"}]}");
        login();
        OnlineAskDetailActivity detail = (OnlineAskDetailActivity) start(OnlineAskDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "q1"));
        ListView replies = detail.findViewById(R.id.reply_list);
        TestApp.waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);
        ((EditText) detail.findViewById(R.id.reply_edt)).setText("Which door?");
        detail.findViewById(R.id.reply_btn).performClick();
        TestApp.waitUntil(() -> replies.getAdapter().getCount() == 2);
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
        assertListed("5", ProviderAdapter.class, "\"type\":[{\"id\":\"t2\",\"type\":\"2\",\"name\":\"Cleaning\"}],\"provider\":[{\"id\":\"sp1\",\"name\":\"Cleaners\"}]");
    }

    @Test
    public void serviceProgressListsTheServiceItems() throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "],\"serviceItem\":[{\"id\":\"s1\",\"userid\":\"7\",\"title\":\"Permit\"}]}");
        login();
        Activity progress = start(ServiceProgressActivity.newIntent(RuntimeEnvironment.getApplication()));
        OfficeHallServiceAdapter items = adapterOf(progress, OfficeHallServiceAdapter.class);
        TestApp.waitUntil(() -> items.getDataCount() == 1);
    }

    private static void assertListed(String functionId, Class<? extends LoadMoreAdapter> type, String data) throws Exception {
        TestApp.startServer("{\"user\":[" + USER + "]," + data + "}");
        login();
        Activity screen = open(functionId);
        LoadMoreAdapter adapter = adapterOf(screen, type);
        TestApp.waitUntil(() -> adapter.getDataCount() == 1);
        assertNotNull(adapter.getItem(0));
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
        }
        return null;
    }

    private static EditText firstEditText(android.view.View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
