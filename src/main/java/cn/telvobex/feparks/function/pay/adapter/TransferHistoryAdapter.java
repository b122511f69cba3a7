/*
 * Feeds a ListView with transfer recipients, showing nickname, username and a circular avatar for
 * each CheckUserNameResponse. setTransfers replaces the list reference and refreshes the view.
 * getView reuses row views through a tag-stored view holder, so the three child views are looked
 * up only when a row is first inflated.
 */
package cn.telvobex.feparks.function.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.pay.CheckUserNameResponse;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryAdapter extends BaseAdapter {
    private Context context;

    public TransferHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Starts empty; setTransfers may replace it with null, and getCount treats null as zero rows.
     */
    private List<CheckUserNameResponse> transferAccounts = new ArrayList<CheckUserNameResponse>();

    public void setTransfers(List<CheckUserNameResponse> list) {
        this.transferAccounts = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return this.transferAccounts == null ? 0 : this.transferAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.transferAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferHistoryViewHolder viewHolder = null;
        // A new row is inflated only when there is no view to recycle; otherwise the holder saved
        // in the tag is reused.
        if (convertView == null) {
            viewHolder = new TransferHistoryViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.transfer_history_list_item, null);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.head_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.proname);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.phone);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TransferHistoryViewHolder) convertView.getTag();
        }
        CheckUserNameResponse item = (CheckUserNameResponse) this.getItem(position);
        // Every field is set on each call, so recycled rows never keep the previous recipient's
        // text or image.
        viewHolder.nameView.setText(item.getTo_nickname());
        viewHolder.phoneView.setText(item.getTo_username());
        ImageLoader.loadCircle(viewHolder.avatarView, item.getTo_userimage(), R.drawable.head_loading);
        return convertView;
    }

    class TransferHistoryViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView phoneView;
    }

}
