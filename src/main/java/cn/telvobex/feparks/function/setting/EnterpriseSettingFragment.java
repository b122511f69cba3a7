/*
 * Builds a settings screen whose rows come from parallel name and icon resource arrays. Each row
 * keeps its icon resource id, and that id decides both the row's layout flags and what a tap on it
 * does. onCreateView inflates the binding, installs the adapter and click handlers, binds the
 * stored user, and only then registers with EventBus; onDestroyView unregisters. The event
 * handlers rebind the user from UserManager and redraw the adapter. Confirming the switch dialog
 * stores user type "4", opens the main screen and posts AccountSwitchEvent.
 */
package cn.telvobex.feparks.function.setting;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SettingsBinding;
import cn.telvobex.feparks.function.find.LostAndFoundMainActivity;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.function.pointmall.MallMainActivity;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.function.resourcev5.OrderActivity;
import cn.telvobex.feparks.function.setting.adapter.SwitchSettingAdapter;
import cn.telvobex.feparks.function.topicv4.MyTopicMainActivity;
import cn.telvobex.feparks.model.holder.AccountSwitchEvent;
import cn.telvobex.feparks.model.holder.BooleanHolder;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.holder.UserChangedEvent;
import cn.telvobex.feparks.model.holder.UserInfoRefreshEvent;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.utils.PageStatistics;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the user header; list rows use a separate item listener that
 * dispatches on icon id.
 */
public class EnterpriseSettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView and used by the BooleanHolder and StringPairHolder handlers, so it
     * must exist before EventBus registration.
     */
    SwitchSettingAdapter adapter;
    /**
     * Holds the inflated layout; refreshUser and the event handlers write the user and park name
     * into it.
     */
    SettingsBinding binding;

    public static EnterpriseSettingFragment newInstance() {
        return new EnterpriseSettingFragment();
    }

    /**
     * 创建菜单项
     */
    private List<SettingVO> buildSettingItems() {
        List<SettingVO> items = new ArrayList<>();
        String[] nameArrs = getResources().getStringArray(R.array.v5_setting_name);
        Drawable[] iconArrs = ThemeDrawables.getDrawables(getActivity(), R.array.v5_setting_icon);
        int[] iconId = ThemeDrawables.getResourceIds(getActivity(), R.array.v5_setting_icon);
        UserVO userVO = UserManager.getInstance().getUser();
        // Takes icon i for name i, so both icon arrays need at least as many entries as the name
        // array, or this loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nameArrs.length; i++) {
            SettingVO item = new SettingVO();
            item.setName(nameArrs[i]);
            item.setIcon(iconArrs[i]);
            item.setIconId(iconId[i]);
            // Every row starts with divider type 1; the check below raises selected rows to type
            // 2.
            item.setDividerLineType(1);
            // Section starts are picked by icon id rather than by position, so the flags stay on
            // the same rows if the resource array is reordered.
            if (iconId[i] == R.drawable.feedback_icon        //反馈
                    || iconId[i] == R.drawable.setting_my_order_icon        //我的订单
                    || iconId[i] == R.drawable.setting_act_list_icon        //我的活动
                    || iconId[i] == R.drawable.address) {        //地址
                item.setSectionFirstItem(true);
            }

            // Feedback matches both checks, so it is a section start and also gets divider type 2.
            if (iconId[i] == R.drawable.feedback_icon        //反馈
                    || iconId[i] == R.drawable.setting_my_package
                    || iconId[i] == R.drawable.mall_shop
                    || iconId[i] == R.drawable.set_up_icon) {
                item.setDividerLineType(2);
            }
            // For user type "1" the contact row also starts a section; for any other type this
            // check leaves the flag as it is.
            if ("1".equals(userVO.getUserType()) && iconId[i] == R.drawable.contact) {
                item.setSectionFirstItem(true);
            }

            items.add(item);
        }
        // Only the first dizhi row is removed; the break ends the scan right after the removal, so
        // the element that shifts into index i is never examined.
        if ("1".equals(userVO.getUserType())) {  //不显示地址
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIconId() == R.drawable.dizhi) {
                    items.remove(i);
                    break;
                }
            }
        }
        // No switch row is added here: the v5 icon array lists it, for the switch_user case below.
        return items;
    }

    /**
     * 更新用户信息
     */
    private void refreshUser() {
        // Rebinds from UserManager rather than from a cached object, so the header shows whatever
        // user was saved last.
        binding.setUser(UserManager.getInstance().getUser());
    }

    /**
     * Changes the stored user to type "4" in place and persists it; the save happens before the
     * new screen is requested and before AccountSwitchEvent is posted.
     */
    private void switchToEnterpriseAccount() {
        UserVO userVO = UserManager.getInstance().getUser();
        userVO.setUserType("4");
        UserManager.getInstance().saveUser(userVO);
        startActivity(MainWithBottomBarActivity.createIntent(getActivity()));
        EventBus.getDefault().post(new AccountSwitchEvent());
    }

    private void showSwitchAccountDialog() {
        // The dialog is themed through a ContextThemeWrapper with AlertDialogCustom; only the
        // positive button performs the switch, while cancel just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage("确定要切换到企业账号？");
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses first, so the dialog is closed before the account switch and screen
                // launch begin.
                dialog.dismiss();
                switchToEnterpriseAccount();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void onClick(View v) {
        if ("3".equals(UserManager.getInstance().getUser().getUserType())) {
            startActivity(LoginForVisitorActivity.newIntent(getActivity()));
        } else {
            startActivity(UserInfoActivity.newIntent(getActivity()));
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Consumes menu_setting by returning true; any other item falls through to the base
        // implementation.
        if (itemId == R.id.menu_setting) {
            startActivity(SysSettingActivity.newIntent(getActivity()));
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with attachToRoot false; the returned root is handed back to the fragment
        // framework, which attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.my_info_fragment, container, false);
        UserVO userVO = UserManager.getInstance().getUser();

        //列表
        adapter = new SwitchSettingAdapter(getActivity(), buildSettingItems());
        binding.settingList.setAdapter(adapter);
        binding.userInfoBackground.setOnClickListener(this);
        if ("1".equals(userVO.getUserType())) {
            binding.switchParkIcon.setVisibility(View.GONE);
        } else {
            binding.switchParkIcon.setVisibility(View.GONE);
            binding.switchParkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Casts the row id to int and compares it with drawable ids, which matches only if
        // SwitchSettingAdapter reports each row's icon id as its item id; ids with no case do
        // nothing.
        binding.settingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch ((int) id) {
                    case R.drawable.feedback_icon:                      //消息列表
                        startActivity(NotificationDetailListActivity.newIntent(getActivity()));
                        // This fragment is itself registered for BooleanHolder, so posting false
                        // here also reaches its own handler, which calls setCheckVisible(false)
                        // and redraws the list.
                        EventBus.getDefault().post(new BooleanHolder(false));
                        break;
                    case R.drawable.my_order:
                        startActivity(ShopWebViewActivity.createIntent(getActivity(), "http://tmall.shop.example/wap/sso.html?ssoLoginOrder=1"));
                        break;
                    case R.drawable.setting_my_order_icon: // 我的订单
                        startActivity(OrderActivity.createIntent(getActivity()));
                        break;
                    case R.drawable.setting_act_list_icon: //我的活动
                        startActivity(MyActListActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.setting_my_topic_icon: //我的主题
                        startActivity(MyTopicMainActivity.createIntent(getActivity()));
                        break;
                    case R.drawable.setting_my_package: //我的卡包
                        // The card-bag URL is built from RequestHelper's base URL at tap time, so
                        // it uses whatever base URL is current.
                        startActivity(WebViewActivity.newIntent(getActivity(), RequestHelper.getBaseUrl() + "/mobiles/cardbag/index.html", "我的卡包"));
                        break;
                    case R.drawable.set_up_icon:   //系统设置
                        startActivity(SysSettingActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.address:
                        startActivity(AddressListActivity.newIntent(getActivity(), true));
                        break;
                    case R.drawable.dizhi:                    //绑定地址
                        startActivity(ParkListActivity.newIntent(getActivity(), false));
                        break;
                    case R.drawable.contact://联系我们
                        startActivity(WebViewActivity.newIntent(getActivity(), RequestHelper.getBaseUrl() + "/contact.html", "联系我们"));
                        break;
                    case R.drawable.switch_user://切换到企业帐号
                        // Does not switch right away; the confirmation dialog decides.
                        showSwitchAccountDialog();
                        break;
                    case R.drawable.yigou:
                        startActivity(ShopWebViewActivity.createIntent(getActivity(), "http://tmall.shop.example/wap/tmpl/member/order_list.html"));
                        break;
                    case R.drawable.mall_shop:
                        startActivity(MallMainActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.lost_find:                //我的失物招领
                        startActivity(LostAndFoundMainActivity.newIntent(getActivity(), "1", true));
                        break;
                }
            }
        });
        // With touch-mode focus and FOCUS_BEFORE_DESCENDANTS, the scroll container takes focus
        // ahead of its children, so the list does not take initial focus.
        binding.scrollWrap.setFocusableInTouchMode(true);
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        binding.setUser(userVO);
        // Registered only after adapter and binding are assigned, because every handler below uses
        // them; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    public void onEventMainThread(UserChangedEvent event) {
        refreshUser();
    }

    public void onEventMainThread(UserInfoRefreshEvent event) {
        refreshUser();
    }

    /**
     * Takes BooleanHolder from any poster, including this fragment's own feedback tap, and passes
     * its value to the adapter before redrawing.
     */
    public void onEventMainThread(BooleanHolder holder) {
        adapter.setCheckVisible(holder.getValue());
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the rows, rebinds the user, and sets the park name text directly from the stored
     * user's park name.
     */
    public void onEventMainThread(StringPairHolder holder) {
        adapter.notifyDataSetChanged();
        refreshUser();
        binding.parkNameTv.setText(UserManager.getInstance().getUser().getParkName());
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no event reaches the handlers after the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the page under the class's simple name each time it becomes visible; becoming
        // hidden is not reported.
        if (isVisibleToUser) {
            PageStatistics.trackPage(getActivity(), getClass().getSimpleName());
        }
    }
}
