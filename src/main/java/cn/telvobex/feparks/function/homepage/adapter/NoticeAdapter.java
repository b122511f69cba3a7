/*
 * Binds NoticeVO entries into home_notice_list_item rows, reusing inflated rows through a holder
 * kept as the view's tag. Each bind sets the divider and the unread marker again, because a
 * recycled row keeps the state its previous position left.
 */
package cn.telvobex.feparks.function.homepage.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NoticeItemBindingBase;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class NoticeAdapter extends BaseListAdapter<NoticeVO> {

    public static class NoticeHolder {
        public NoticeItemBindingBase binding;
    }

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NoticeHolder holder;
        if (convertView == null) {
            holder = new NoticeHolder();
            NoticeItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.home_notice_list_item, parent, false);
            holder.binding = binding;
            binding.getRoot().setTag(holder);
        } else {
            holder = (NoticeHolder) convertView.getTag();
        }
        // The last row's divider is GONE, which removes its space entirely; the other rows set
        // VISIBLE again for recycled views.
        if (position == getCount() - 1) {
            holder.binding.dividerLine.setVisibility(View.GONE);
        } else {
            holder.binding.dividerLine.setVisibility(View.VISIBLE);
        }
        holder.binding.setNotice(dataSet.get(position));
        // Only an isRead value of exactly "1" hides the marker; null or any other string shows it.
        // Calling equals on the constant avoids an exception when getIsRead returns null.
        if ("1".equals(dataSet.get(position).getIsRead())) {
            holder.binding.unRead.setVisibility(View.GONE);
        } else {
            holder.binding.unRead.setVisibility(View.VISIBLE);
        }
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }
}
