/*
 * Drives the expert flow end to end under Robolectric: sign in with seeded data, open function "1"
 * to reach the type tabs, pick the one seeded expert, read their answered question, then ask a new
 * one and check that it lists above the old one. Each step waits with TestApp.waitUntil because
 * the lists fill from the test server asynchronously.
 */
package cn.telvobex.feparks.function.expertonline;

import static cn.telvobex.testsupport.Screens.USER_DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskInputBinding;
import cn.telvobex.testsupport.Screens;
import cn.telvobex.feparks.utils.IntentRouter;
import cn.telvobex.support.component.AllTypeTabActivity;
import cn.telvobex.testsupport.TestApp;

/** J38: experts by type, an expert's answered questions, and asking one. */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    /**
     * One type, one expert of that type ("3") and one question whose expertid points at that
     * expert and carries one answer, so each list below expects exactly one data row.
     */
    private static final String DATA = "{" + USER_DATA + ","
            + "\"type\":[{\"id\":\"k1\",\"name\":\"Law\",\"type\":\"3\"}],"
            + "\"expert\":[{\"id\":\"e1\",\"name\":\"Dr Li\",\"type\":\"3\"}],"
            + "\"expertAnswer\":[{\"id\":\"q1\",\"expertid\":\"e1\",\"content\":\"How to register?\",\"answerList\":[{\"replayContent\":\"At the front desk\"}]}]}";

    @Test
    public void askAnExpertThenSeeTheQuestion() throws Exception {
        Activity home = Screens.signIn(DATA);
        IntentRouter.startByFunctionId(home, "1");
        final AllTypeTabActivity tabs = Screens.next(home);
        final ExpertListFragment experts = Screens.fragment(tabs, ExpertListFragment.class, 0);
        final ListView list = experts.getListView();
        // The load-more footer is a row of the list too: wait for the expert's own row.
        TestApp.waitUntil(() -> list.getCount() - list.getFooterViewsCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);

        final ExpereDetailActivity detail = Screens.next(tabs);
        final ExpertDetailFragment answers = (ExpertDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        // The detail adapter counts two rows besides the questions, so a count of 3 means the one
        // seeded question has loaded.
        TestApp.waitUntil(() -> answers.getRecyclerView().getListView().getAdapter().getItemCount() - 2 == 1);

        detail.findViewById(R.id.btn_ask).performClick();
        ExpertAskActivity ask = Screens.next(detail);
        AskInputBinding form = Screens.binding(ask);
        form.askContentEdit.setText("Can I rent a room?");
        Screens.tap(ask.findViewById(R.id.send));
        TestApp.waitUntil(ask::isFinishing);

        // Reloads the answers from the top so the question just sent is fetched; the count then
        // rises from one question to two, with the new one in row 1 and the seeded one in row 2.
        answers.resetToTop();
        TestApp.waitUntil(() -> answers.getRecyclerView().getListView().getAdapter().getItemCount() - 2 == 2);
        assertTrue(Screens.texts(Screens.row(answers.getRecyclerView().getListView(), 1).itemView).contains("Can I rent a room?"));
        assertTrue(Screens.texts(Screens.row(answers.getRecyclerView().getListView(), 2).itemView).contains("At the front desk"));
    }
}
