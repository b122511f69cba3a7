/*
 * Pages through calendar months in a ViewPager fed by FragmentPagerAdapter, one fragment per
 * month. The caller builds the MonthFragment list, each fragment from MonthFragment.newInstance.
 * newInstance packs the month, a CalendarSelector and the ticket sale data into the fragment
 * arguments. Once the fragment's view exists, it unpacks them, fills its MonthView through a
 * TicketCalendarAdapter and binds the selector to it.
 */
package cn.telvobex.feparks.function.bus.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.bus.ticket.TicketCalendarAdapter;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;

import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.CalendarSelector;
import com.tubb.calendarselector.library.SCMonth;

import java.util.ArrayList;
import java.util.List;

public class MonthPagerAdapter extends FragmentPagerAdapter {
    /**
     * This list is fixed by the caller; the page count and order follow it, so position n shows
     * fragments.get(n).
     */
    List<MonthPagerAdapter.MonthFragment> fragments;

    public MonthPagerAdapter(FragmentManager fm, List<MonthPagerAdapter.MonthFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public static final class MonthFragment extends Fragment {
        private MonthView monthView;

        /**
         * Keeping the values in the arguments rather than in fields lets them survive when the
         * framework recreates the fragment.
         */
        public static MonthPagerAdapter.MonthFragment newInstance(SCMonth month,
                                                                  CalendarSelector selector,
                                                                  ArrayList<TicketSellInfo> ticketInfos) {
            MonthPagerAdapter.MonthFragment fragment = new MonthPagerAdapter.MonthFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("month", month);
            bundle.putParcelable("selector", selector);
            bundle.putParcelableArrayList("PARAM_3", ticketInfos);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Null until onViewCreated has run.
         */
        public MonthView getMonthView() {
            return this.monthView;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.bus_order_month_view_item, container, false);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            monthView = (MonthView) view.findViewById(R.id.scMv);
            // These keys must match the ones written in newInstance.
            SCMonth month = getArguments().getParcelable("month");
            ArrayList<TicketSellInfo> ticketSellInfos = getArguments().getParcelableArrayList("PARAM_3");
            CalendarSelector selector = getArguments().getParcelable("selector");
            monthView.setSCMonth(month, new TicketCalendarAdapter(getActivity(), ticketSellInfos));
            selector.bind(monthView);
        }
    }
}
