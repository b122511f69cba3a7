/*
 * Shows online-ask replies in a plain list adapter, reusing each inflated data-bound row through
 * the view's tag. When no recycled view is passed in, getView creates a ReplyItemHolder and stores
 * it on the root. Later calls read the holder back from that tag. In both cases the row is rebound
 * to getItem(position) and its bindings are flushed before the root is returned.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AskReplyItemBinding;
import cn.telvobex.feparks.model.vo.AskReplyVO;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;

public class AskReplyAdapter extends BaseListAdapter<AskReplyVO> {

    private Context context;

    public AskReplyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyItemHolder itemHolder = null;

        if (convertView == null) {
            itemHolder = new ReplyItemHolder();
            itemHolder.binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.service_online_ask_reply_list_item, parent, false);
            // The tag is the only link from a recycled convertView back to its binding. The else
            // branch casts it without a check, so every convertView handed back must have been
            // created here.
            itemHolder.binding.getRoot().setTag(itemHolder);
        } else {
            itemHolder = (ReplyItemHolder) convertView.getTag();
        }

        itemHolder.binding.setReply(getItem(position));
        // Applies the new reply at once, so a reused row never shows the previous reply's values
        // until the next frame.
        itemHolder.binding.executePendingBindings();
        return itemHolder.binding.getRoot();
    }

    public static class ReplyItemHolder {
        public AskReplyItemBinding binding;

        public ReplyItemHolder() {
        }
    }
}
