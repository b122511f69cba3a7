/*
 * Adds a header above the document rows of DocAdapter that shows one contract's details.
 * createHeaderView inflates the header and keeps its binding. showDetail writes to that stored
 * binding, so it may run only after the header has been created. It fills in the detail, then for
 * each of the three lists either attaches a nested adapter or hides that section.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ContractDetailBinding;
import cn.telvobex.feparks.model.protocol.service.ContractViewDetailResponse;

public class ContractDetailAdapter extends DocAdapter {

    /**
     * Set only in createHeaderView and null before it, so showDetail depends on the header already
     * existing.
     */
    private ContractDetailBinding binding;

    public ContractDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup container) {
        binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.service_contract_detail, container, false);
        return binding.getRoot();
    }

    /**
     * 设置视图内容
     */
    public void showDetail(ContractViewDetailResponse detail) {
        binding.setDetail(detail);

        // A non-empty item list gets a new ContractItemAdapter. A null or empty list hides only
        // the list view itself, not any surrounding layout.
        if (detail.getItemList() != null && detail.getItemList().size() != 0) {
            ContractItemAdapter itemAdapter = new ContractItemAdapter(context);
            itemAdapter.setDataSet(detail.getItemList());
            binding.itemList.setAdapter(itemAdapter);
        } else {
            binding.itemList.setVisibility(View.GONE);
        }

        // For houses, a null or empty list hides the whole houseLayout rather than just the list.
        if (detail.getHouseList() != null && detail.getHouseList().size() != 0) {
            HouseAdapter houseAdapter = new HouseAdapter(context);
            houseAdapter.setDataSet(detail.getHouseList());
            binding.houseList.setAdapter(houseAdapter);
        } else {
            binding.houseLayout.setVisibility(View.GONE);
        }

        // Attachments get no adapter here; the file section is only hidden when the list is null
        // or empty and is otherwise left as the layout defines it.
        if (detail.getAttachmentList() == null || detail.getAttachmentList().size() == 0) {
            binding.fileLayout.setVisibility(View.GONE);
        }
    }
}
