/*
 * Builds a settings list from parallel name and icon resource arrays, filters rows by
 * authorization and user type, and sets layout flags by icon id. For user types "2" and "4" it
 * inserts a switch row; confirming its dialog saves the user as type "2", opens the personal home
 * page and posts AccountSwitchEvent. onCreateView wires header and row taps, binds the stored user
 * and registers with EventBus last. onDestroyView unregisters, and the handlers rebind the user
 * and redraw the list.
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
import cn.telvobex.feparks.databinding.UserInfoBinding;
import cn.telvobex.feparks.function.find.LostAndFoundMainActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.notification.NotificationDetailListActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.function.register.ParkListActivity;
import cn.telvobex.feparks.function.resource.MyOrderListActivity;
import cn.telvobex.feparks.function.setting.adapter.SettingAdapter;
import cn.telvobex.feparks.model.holder.AccountSwitchEvent;
import cn.telvobex.feparks.model.holder.StringPairHolder;
import cn.telvobex.feparks.model.holder.UserChangedEvent;
import cn.telvobex.feparks.model.holder.UserInfoRefreshEvent;
import cn.telvobex.feparks.model.vo.SettingVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.component.ShopWebViewActivity;
import cn.telvobex.support.component.WebViewActivity;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the header click listener; list rows are dispatched by icon id in onCreateView.
 */
public class PersonalSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView; the StringPairHolder handler redraws it.
     */
    SettingAdapter adapter;
    /**
     * Set in onCreateView; refreshUser writes the current user into it.
     */
    UserInfoBinding binding;

    public static PersonalSettingFragment newInstance() {
        return new PersonalSettingFragment();
    }

    /**
     * 创建菜单项
     */
    private List<SettingVO> buildSettingItems() {
        List<SettingVO> items = new ArrayList<>();
        String[] nameArrs = getResources().getStringArray(R.array.setting_name);                        //名称
        Drawable[] iconArrs = ThemeDrawables.getDrawables(getActivity(), R.array.setting_icon);                     //图标
        // All three arrays are read with the same index i, so the icon arrays need at least as
        // many entries as the name array.
        int[] iconId = ThemeDrawables.getResourceIds(getActivity(), R.array.setting_icon);//图标id

        UserVO userVO = UserManager.getInstance().getUser();        //获取当前用户信息

        for (int i = 0; i < nameArrs.length; i++) {
            // Unauthorized users lose the lost_find and mail rows. The continue skips before any
            // item is built, but i still advances, so later names and icons stay paired.
            if (!UserManager.getInstance().isAuthorized() && (iconId[i] == R.drawable.lost_find || iconId[i] == R.drawable.mail)) {
                continue;
            }
            SettingVO item = new SettingVO();
            item.setName(nameArrs[i]);
            item.setIcon(iconArrs[i]);
            item.setIconId(iconId[i]);
            // Flags are chosen by icon id, not position, so they follow their rows if the resource
            // order changes.
            if (iconId[i] == R.drawable.feedback_icon ||                         //反馈
                    iconId[i] == R.drawable.setting_my_order_icon ||
                    iconId[i] == R.drawable.dizhi) {                        //地址
                item.setSectionFirstItem(true);
            }

            if ("1".equals(userVO.getUserType()) && iconId[i] == R.drawable.contact) {
                item.setSectionFirstItem(true);
            }

            // Only these four rows get divider type 2; every other row keeps the SettingVO
            // default.
            if (iconId[i] == R.drawable.feedback_icon
                    || iconId[i] == R.drawable.lost_find
                    || iconId[i] == R.drawable.address
                    || iconId[i] == R.drawable.set_up_icon) {
                item.setDividerLineType(2);
            }
            items.add(item);
        }

        // Types "1" and "4" drop only the first dizhi row; the break ends the scan right after the
        // removal.
        if ("1".equals(userVO.getUserType()) || "4".equals(userVO.getUserType())) {  //企业账号等不显示地址
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIconId() == R.drawable.dizhi) {
                    items.remove(i);
                    break;
                }
            }
        }

        // 添加切换按钮
        String userTypeStr = UserManager.getInstance().getUser().getUserType();
        // Type "4" gets both steps: its dizhi row is removed above and the switch row is added
        // here. Type "2" keeps dizhi and gets the switch row; type "1" gets neither.
        if ("2".equals(userTypeStr) || "4".equals(userTypeStr)) {
            SettingVO switchVO = new SettingVO();
            switchVO.setName("切换到个人帐号");
            switchVO.setIconId(R.drawable.switch_user);
            switchVO.setSectionFirstItem(true);
            switchVO.setIcon(getActivity().getResources().getDrawable(R.drawable.switch_user));
            // Inserted two places before the end of the already filtered list, so it lands above
            // the last two rows; with 9 rows it goes to index 7. The list needs at least two rows,
            // or add throws IndexOutOfBoundsException.
            items.add(items.size() - 2, switchVO);
        }
        return items;
    }

    /**
     * 更新用户信息
     */
    private void refreshUser() {
        // Rebinds from UserManager so the header shows the last saved user.
        binding.setUser(UserManager.getInstance().getUser());
    }

    /**
     * Changes the stored user to type "2" and saves it before opening the personal home page and
     * posting AccountSwitchEvent.
     */
    private void switchToPersonalAccount() {
        UserVO userVO = UserManager.getInstance().getUser();
        userVO.setUserType("2");
        UserManager.getInstance().saveUser(userVO);
        startActivity(PersonalHomePageActivity.createIntent(getActivity()));
        EventBus.getDefault().post(new AccountSwitchEvent());
    }

    /**
     * Asks for confirmation: the positive button dismisses and switches, and the negative button
     * only dismisses.
     */
    private void showSwitchAccountDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        builder.setMessage("确定要切换到个人账号？");
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switchToPersonalAccount();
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
        // User type "3" goes to visitor login; any other type, null included, opens user info.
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
        // Consumes menu_setting; other items go to the base implementation.
        if (itemId == R.id.menu_setting) {
            startActivity(SysSettingActivity.newIntent(getActivity()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_my, container, false);

        //列表
        adapter = new SettingAdapter(getActivity(), buildSettingItems());
        binding.noScrollListView.setAdapter(adapter);
        binding.contentLayout.setOnClickListener(this);
        binding.noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is cast to int and matched against drawable ids, which relies on
                // SettingAdapter using each row's icon id as its item id; unmatched ids do
                // nothing.
                switch ((int) id) {
                    case R.drawable.feedback_icon:            //用户反馈
                        startActivity(NotificationDetailListActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.yigou:                  //意购商城
                        startActivity(ShopWebViewActivity.createIntent(getActivity(), "http://cmall.shop.example/wap/tmpl/member/order_list.html"));
                        break;
                    case R.drawable.setting_my_order_icon:    //我的活动
                        startActivity(MyActListActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.my_order:    //我的订单
                        startActivity(MyOrderListActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.lost_find:                //我的失物招领
                        startActivity(LostAndFoundMainActivity.newIntent(getActivity(), "1", true));
                        break;
                    case R.drawable.dizhi:                    //绑定地址
                        startActivity(ParkListActivity.newIntent(getActivity(), false));
                        break;
                    case R.drawable.set_up_icon:               //系统设置
                        startActivity(SysSettingActivity.newIntent(getActivity()));
                        break;
                    case R.drawable.contact:     //联系我们
                        startActivity(
                                WebViewActivity.newIntent(
                                        getActivity(),
                                        RequestHelper.getBaseUrl() + "/contact.html",
                                        "联系我们"
                                )
                        );
                        break;
                    case R.drawable.switch_user://切换到个人帐号
                        // The switch happens only if the dialog is confirmed.
                        showSwitchAccountDialog();
                        break;
                    case R.drawable.address:
                        startActivity(AddressListActivity.newIntent(getActivity(), true));
                        break;
                }
            }
        });

        // The scroll container takes focus before its children, so no list row takes initial
        // focus.
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        binding.setUser(UserManager.getInstance().getUser());
        // Registered last because the handlers use adapter and binding; paired with the unregister
        // in onDestroyView.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so events stop before the view is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(UserChangedEvent event) {
        refreshUser();
    }

    public void onEventMainThread(UserInfoRefreshEvent event) {
        refreshUser();
    }

    /**
     * Redraws the rows and rebinds the user; unlike the handler in EnterpriseSettingFragment, it
     * sets no park name text.
     */
    public void onEventMainThread(StringPairHolder holder) {
        adapter.notifyDataSetChanged();
        refreshUser();
    }
}
