/*
 * Order list screen with four tabs. Each tab shows a PointOrderFragment that is created on its
 * first selection and kept afterwards. Switching tabs recolors the tab icons and labels, then in a
 * single transaction hides every kept fragment and shows or adds the chosen one. Fragments are
 * tagged with their tab id, so after the activity is recreated onCreate can find the restored ones
 * and reuse them instead of adding copies.
 */
package cn.telvobex.feparks.function.pointmall;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.OrderListBinding2;
import cn.telvobex.support.component.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class MyOrderMainActivity extends BaseActivity implements View.OnClickListener {
    private OrderListBinding2 binding;
    /**
     * Maps a tab view id to the fragment created for it; it holds only the tabs opened so far or
     * restored.
     */
    private Map<Integer, PointOrderFragment> fragments;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyOrderMainActivity.class);
    }

    /**
     * Icons are updated first, then one transaction hides every fragment and shows the selected
     * one, so the switch is committed as a single change.
     */
    private void showTab(int resId) {
        updateTabIcons(resId);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        showFragment(transaction, resId);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // The fragment about to be shown is hidden too; the show later in the same transaction
        // makes it visible again.
        for (Integer key : fragments.keySet()) {
            transaction.hide(fragments.get(key));
        }
    }

    private void showFragment(FragmentTransaction transaction, Integer viewId) {
        PointOrderFragment fragment = fragments.get(viewId);
        String status = "";
        // The status is used only when a new fragment is created; an id outside these cases keeps
        // the initial value.
        switch (viewId) {
            case R.id.type_waiting_delivery:
                status = "";
                break;
            case R.id.type_waiting_receive:
                status = "";
                break;
            case R.id.type_finish:
                status = "";

                break;
            case R.id.type_all:
                status = "";
                break;
        }
        if (fragment == null) {
            fragment = PointOrderFragment.newInstance(status);
            // The tag is the id as a string, matching the lookup in onCreate that restores
            // fragments after recreation.
            transaction.add(R.id.order_list_frg, fragment, String.valueOf(viewId));
            fragments.put(viewId, fragment);
        } else {
            transaction.show(fragment);
        }
    }

    /**
     * All four tabs are reset to the normal icon and color, then only the matching one is
     * highlighted; an unmatched id leaves all four normal.
     */
    private void updateTabIcons(int viewId) {
        binding.typeWaitingDeliveryIcon.setImageResource(R.drawable.waiting_delivery);
        binding.typeWaitingDeliveryText.setTextColor(getResources().getColor(R.color.primary_text));

        binding.typeAllIcon.setImageResource(R.drawable.all_orders);
        binding.typeAllText.setTextColor(getResources().getColor(R.color.primary_text));

        binding.typeWaitingReceiveIcon.setImageResource(R.drawable.waiting_receive);
        binding.typeWaitingReceiveText.setTextColor(getResources().getColor(R.color.primary_text));

        binding.typeFinishIcon.setImageResource(R.drawable.order_finish);
        binding.typeFinishText.setTextColor(getResources().getColor(R.color.primary_text));

        switch (viewId) {
            case R.id.type_waiting_delivery:
                binding.typeWaitingDeliveryIcon.setImageResource(R.drawable.waiting_delivery_on);
                binding.typeWaitingDeliveryText.setTextColor(getResources().getColor(R.color.text_blue_color));
                break;
            case R.id.type_waiting_receive:
                binding.typeWaitingReceiveIcon.setImageResource(R.drawable.waiting_receive_on);
                binding.typeWaitingReceiveText.setTextColor(getResources().getColor(R.color.text_blue_color));
                break;
            case R.id.type_finish:
                binding.typeFinishIcon.setImageResource(R.drawable.order_finish_on);
                binding.typeFinishText.setTextColor(getResources().getColor(R.color.text_blue_color));
                break;
            case R.id.type_all:
                binding.typeAllIcon.setImageResource(R.drawable.all_orders_on);
                binding.typeAllText.setTextColor(getResources().getColor(R.color.text_blue_color));
                break;
        }
    }

    /**
     * Unlike showTab, this replaces the container content with a new fragment and neither tags it
     * nor records it in the map.
     */
    private void show(String status) {
        PointOrderFragment fragment = PointOrderFragment.newInstance(status);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.order_list_frg, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Each of the four tab layouts registered in onCreate routes its own id here.
        showTab(view.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.point_mall_my_order_main);

        setupToolbar(binding, true);
        setToolbarTitle("");
        // The map must exist before the restore loop and the first showTab.
        fragments = new HashMap<>();
        binding.typeFinishLayout.setOnClickListener(this);
        binding.typeWaitingDeliveryLayout.setOnClickListener(this);
        binding.typeWaitingReceiveLayout.setOnClickListener(this);
        binding.typeAllLayout.setOnClickListener(this);
        // After recreation the fragment manager has already re-added tagged fragments, so they are
        // put back into the map rather than created again.
        for (int tabId : new int[]{R.id.type_waiting_delivery, R.id.type_waiting_receive, R.id.type_finish, R.id.type_all}) {
            PointOrderFragment restored = (PointOrderFragment) getFragmentManager().findFragmentByTag(String.valueOf(tabId));
            if (restored != null) {
                fragments.put(tabId, restored);
            }
        }

        // The waiting-delivery tab opens first.
        showTab(binding.typeWaitingDeliveryLayout.getId());
    }
}
