/*
 * One pager page for a single bill detail entry: newInstance stores the entry as a Parcelable
 * argument, and onCreateView binds it into the inflated layout, so the page can be rebuilt from
 * its arguments alone.
 */
package cn.telvobex.feparks.function.bill;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.BillDetailBinding2;
import cn.telvobex.feparks.model.vo.BillDetailVO;
import cn.telvobex.support.component.BaseFragment;

public class BillItemFragment extends BaseFragment {
    public static BillItemFragment newInstance(BillDetailVO billDetailVO){
        BillItemFragment fragment = new BillItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail",billDetailVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    private BillDetailBinding2 binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.bill_detail_fragment,container,false);
        // executePendingBindings applies the values immediately, before the view is returned.
        binding.setBillDetail((BillDetailVO)getArguments().getParcelable("detail"));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
