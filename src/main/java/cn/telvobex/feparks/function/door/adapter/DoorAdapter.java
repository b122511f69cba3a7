/*
 * Shows a list of DoorDev items in a RecyclerView, filling each row through data binding from the
 * item's DeviceBean, and a tap on a row hands that item to the DoorManager to open the door. The
 * item list itself comes from LoadMoreAdapter through getData(), which both binding and the click
 * handler read by position.
 */
package cn.telvobex.feparks.function.door.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.DeviceItemBinding;
import cn.telvobex.feparks.function.door.DoorManager;
import cn.telvobex.feparks.model.vo.door.DeviceBean;
import cn.telvobex.feparks.model.vo.door.DoorDev;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoorAdapter extends LoadMoreAdapter<DoorDev> {
    private Context context;
    private DoorManager doorManager;

    private List<DeviceBean> deviceBeans = new ArrayList<>();
    private List<DeviceBean> pendingDeviceBeans=new ArrayList<>();
    private List<DeviceBean> allDevices = new ArrayList<>();

    public DoorAdapter(Context context, DoorManager doorManager) {
        super(context);
        this.context = context;
        this.doorManager = doorManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        final DeviceItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.door_dev_list_item, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        // The holder keeps the binding so that onBindItemViewHolder can set the device without
        // looking views up again.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.setDevice(getData().get(position).getDeviceBean());
        // The listener is set again on every bind. It reads getData() at click time, so it acts on
        // whatever item sits at the bound position then.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doorManager.openDoor(getData().get(position));
            }
        });
    }

    /**
     * Holds one row's binding. The binding field is filled right after construction in
     * onCreateItemViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DeviceItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

}
