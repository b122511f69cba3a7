/*
 * Shows a user's profile page, chosen by the user id extra, with a follow button and three
 * switchable lists under the header: topics, people followed, and fans. onCreate sends a
 * PersonPageRequest and shows the topic list at once; onResponse later binds the returned person
 * info and styles the follow button from its follow flag. Tapping a tab calls action(), which
 * creates the matching fragment on first use and passes it to switchFragment to hide the current
 * fragment and show the target. togglefollow sends a SaveFollowRequest, and its response triggers
 * a reload of the page plus a FollowChangedEvent on EventBus.
 */
package cn.telvobex.feparks.function.personalhome;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PersonInfoBinding;
import cn.telvobex.feparks.function.find.TopicListFragment;
import cn.telvobex.feparks.model.holder.FollowChangedEvent;
import cn.telvobex.feparks.model.protocol.PersonFollowRequest;
import cn.telvobex.feparks.model.protocol.PersonPageRequest;
import cn.telvobex.feparks.model.protocol.PersonPageResponse;
import cn.telvobex.feparks.model.protocol.SaveFollowRequest;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import de.greenrobot.event.EventBus;

public class HomePageActivity extends BaseActivity {

    /**
     * The intent extra key written by createIntent. The user id is read back from the intent each
     * time it is needed rather than stored in a field.
     */
    private static String USER_ID_KEY = "userid";
    private PersonInfoBinding binding;
    private PersonPageRequest pageRequest;
    /**
     * Follow state as this screen knows it. onResponse sets it from the server, and togglefollow
     * flips it before the save request returns.
     */
    private boolean following;

    /**
     * Each list fragment is created on its first selection and then kept, so switching back reuses
     * the same instance together with its loaded state.
     */
    TopicListFragment topicFragment;
    RelationshipFragment followFragment;
    RelationshipFragment fansFragment;
    /**
     * The fragment currently visible in R.id.home_list; switchFragment hides it before showing the
     * target.
     */
    Fragment currentFragment;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    PersonPageResponse response;

    public static Intent createIntent(Context context, String userid) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra(USER_ID_KEY, userid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在Android 4.4开始支持状态栏与应用背景融为一体的效果,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.home_page_activity);
        pageRequest = new PersonPageRequest(getIntent().getStringExtra(USER_ID_KEY));
        // The profile request is only sent here. Its result arrives later through onResponse,
        // after the header has been sized and the default list has been added.
        request(pageRequest, PersonPageResponse.class);
        adjustHeaderHeight();
        showDefaultFragment();
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        if (request instanceof PersonPageRequest) {
            this.response = (PersonPageResponse) response;
            binding.setPersonInfo(((PersonPageResponse) response).getPersonInfo());
            // following is the negation of the "0" check, so the button takes the unfollow style
            // for every flag value that check does not match.
            following = !StringUtils.equalsNonEmpty("0", this.response.getPersonInfo().getIsFollow());
            if (following) {
                binding.followButton.setText("取消关注");
                binding.followButton.setTextColor(Color.parseColor("#FFFFFF"));
                binding.followButton.setBackgroundResource(R.drawable.btn_follow_on);
            } else {
                binding.followButton.setText("关注");
                binding.followButton.setTextColor(Color.parseColor("#000000"));
                binding.followButton.setBackgroundResource(R.drawable.btn_follow);
            }
        } else if (request instanceof SaveFollowRequest) {
            // After a follow change is saved, the page is re-requested so the button comes from
            // the server's state. Other screens are notified through EventBus.
            request(pageRequest, PersonPageResponse.class);
            EventBus.getDefault().post(new FollowChangedEvent());
        }
    }

    /**
     * The layout height is set to ScreenUtils.pxToDp(2 × screen width). For example, a 1080 px
     * wide screen gives pxToDp(2160).
     */
    private void adjustHeaderHeight() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int height = screenWidth * 2;
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.pxToDp(height));
        binding.userInfoLayout.setLayoutParams(params);
    }

    /**
     * Highlights the topic tab and adds the topic list as the first fragment. It must run before
     * any switchFragment call, because that method relies on fragmentManager and currentFragment
     * being set here. action() later finds topicFragment non-null and reuses it.
     */
    private void showDefaultFragment() {
        binding.toplistCount.setTextColor(Color.parseColor("#000000"));
        binding.topicTitle.setTextColor(Color.parseColor("#ef7828"));
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        topicFragment = TopicListFragment.newInstance(getIntent().getStringExtra(USER_ID_KEY), true);
        transaction.add(R.id.home_list, topicFragment);
        transaction.commit();
        currentFragment = topicFragment;
    }

    /**
     * Ignores a null target and ignores the fragment that is already current. A target not yet
     * added is added to the same container beside the hidden ones rather than replacing them, so
     * every fragment keeps its view; a target already added is simply shown.
     */
    public void switchFragment(final Fragment targetFragment) {
        if (targetFragment == null) {
            return;
        }

        if (currentFragment == targetFragment) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded())
            transaction.hide(currentFragment).add(R.id.home_list, targetFragment).commit();
        else
            transaction.hide(currentFragment).show(targetFragment).commit();

        currentFragment = targetFragment;
    }

    /**
     * Click handler for the three tab areas. It first resets all three tabs to the unselected
     * colors, then highlights only the tapped one. An unknown view id leaves targetFragment null,
     * which switchFragment ignores, so every tab stays grey.
     */
    public void action(View v) {
        Fragment targetFragment = null;
        binding.toplistCount.setTextColor(Color.parseColor("#666666"));
        binding.topicTitle.setTextColor(Color.parseColor("#999999"));
        binding.followCount.setTextColor(Color.parseColor("#666666"));
        binding.followTitle.setTextColor(Color.parseColor("#999999"));
        binding.befollowCount.setTextColor(Color.parseColor("#666666"));
        binding.fansTitle.setTextColor(Color.parseColor("#999999"));
        switch (v.getId()) {
            case R.id.topic_action:
                if (topicFragment == null) {
                    topicFragment = TopicListFragment.newInstance(getIntent().getStringExtra(USER_ID_KEY), true);
                }
                targetFragment = topicFragment;
                binding.toplistCount.setTextColor(Color.parseColor("#000000"));
                binding.topicTitle.setTextColor(Color.parseColor("#ef7828"));
                break;
            case R.id.follow_action:
                if (followFragment == null) {
                    followFragment = RelationshipFragment.newInstance(getIntent().getStringExtra(USER_ID_KEY), PersonFollowRequest.FOLLOW);
                }
                targetFragment = followFragment;
                binding.followCount.setTextColor(Color.parseColor("#000000"));
                binding.followTitle.setTextColor(Color.parseColor("#ef7828"));
                break;
            case R.id.fans_action:
                if (fansFragment == null) {
                    fansFragment = RelationshipFragment.newInstance(getIntent().getStringExtra(USER_ID_KEY), PersonFollowRequest.FANS);
                }
                targetFragment = fansFragment;
                binding.befollowCount.setTextColor(Color.parseColor("#000000"));
                binding.fansTitle.setTextColor(Color.parseColor("#ef7828"));
                break;
        }

        switchFragment(targetFragment);
    }

    /**
     * Sends flag "1" when currently following and "0" otherwise, flipping the local state at once.
     * The button's text only changes when the page reload triggered by the save response arrives.
     */
    public void togglefollow(View view) {
        SaveFollowRequest request = new SaveFollowRequest(getIntent().getStringExtra(USER_ID_KEY));
        if (following) {
            request.setFlag("1");
            following = false;
        } else {
            request.setFlag("0");
            following = true;
        }
        request(request, Response.class);
    }
}
