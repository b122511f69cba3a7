/*
 * Lists visiting appointments, each bound through data binding, together with a QR code image
 * generated from the appointment's code. A tap opens VisitingDetailActivity with only the
 * appointment id, which is read when the row is clicked. The QR bitmap is encoded again by the
 * zxing helper on every bind, including for rows that are recycled while scrolling.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.VisitingAppointmentItemBinding;
import cn.telvobex.feparks.function.service.VisitingDetailActivity;
import cn.telvobex.feparks.model.vo.VisitingAppointmentVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class VisitingAdapter extends LoadMoreAdapter<VisitingAppointmentVO> {

    /**
     * Used to launch the detail screen from row clicks.
     */
    private Context context;

    public VisitingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        VisitingAppointmentItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.service_visiting_list_item, parent, false);
        VisitingViewHolder holder = new VisitingViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VisitingViewHolder viewHolder = (VisitingViewHolder) holder;

        // A new listener is created on each bind and captures the bound position.
        viewHolder.binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes only the id of the entry found at this index when the row is tapped, not
                // the whole item.
                context.startActivity(VisitingDetailActivity.newIntent(context, getData().get(position).getId()));
            }
        });

        viewHolder.binding.setItem(getData().get(position));
        viewHolder.binding.executePendingBindings();

        // QR code image for the appointment
        Bitmap bitmap = com.xys.libzxing.zxing.encoding.EncodingUtils.createQRCode(getData().get(position).getOrcode(), ScreenUtils.dpToPxRounded(85), ScreenUtils.dpToPxRounded(85), null);
        // The bitmap is requested at 85 dp square in rounded pixels. When it comes back null, the
        // image view is cleared.
        if (bitmap != null) {
            viewHolder.binding.image.setImageBitmap(bitmap);
        } else {
            viewHolder.binding.image.setImageDrawable(null);
        }
    }

    public static class VisitingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateItemViewHolder right after construction and used on every bind.
         */
        public VisitingAppointmentItemBinding binding;

        public VisitingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
