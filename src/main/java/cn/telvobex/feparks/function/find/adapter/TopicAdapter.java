/*
 * Lists topics as data-bound cards in a load-more RecyclerView and turns taps on a card into
 * navigation or listener calls. A tap on the card opens the topic's detail screen. A long press
 * offers deletion only when the topic's releaser id matches the signed-in user's id, and a
 * confirmed delete goes to the delete listener. A tap on the avatar goes to the action listener.
 * The host screen registers listeners through the setters, and each one is checked for null when
 * it fires, so unset listeners are skipped.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.TopicCardBinding;
import cn.telvobex.feparks.function.find.TopicDetailActivity;
import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.component.ViewHelper;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class TopicAdapter extends LoadMoreAdapter<TopicVO> {

  private OnTopicDeleteListener deleteListener;
  private TopicItemListener itemListener;
  private OnTopicActionListener actionListener;

  public TopicAdapter(Context context) {
    super(context);
    this.context = context;
  }

  public interface TopicItemListener {

  }

  @Override
  public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
    TopicCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.topic_list_item, parent, false);
    TopicViewHolder holder = new TopicViewHolder(binding.getRoot());
    holder.binding = binding;
    return holder;
  }

  @Override
  public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

    TopicViewHolder holder = (TopicViewHolder) viewHolder;

    // Both branches set visibility because holders are recycled: a card last bound to a topic with
    // an image would otherwise keep its image view visible.
    if (StringUtils.isEmpty(getData().get(position).getImgurl())) {
      holder.binding.firstImage.setVisibility(View.GONE);
    } else {
      holder.binding.firstImage.setVisibility(View.VISIBLE);
    }

    // The position is captured at bind time and getItem(position) is read only when the card is
    // tapped.
    holder.binding.container.setOnClickListener(ViewHelper.wrapClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        context.startActivity(TopicDetailActivity.newIntent(context, getItem(position)));
      }
    }));

    holder.binding.container.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Only the topic's own poster gets the delete confirmation; for anyone else the long press
        // just writes a debug log line.
        if (getItem(position).getReleaseuserid().equals(UserManager.getInstance().getUser().getUserID())) {
          AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
          builder.setMessage(context.getString(R.string.del_topic_confirm));
          builder.setPositiveButton(context.getString(R.string.ok),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // The dialog is dismissed before the listener runs, and the adapter does not
                  // remove the topic from its data itself; that is left to the listener.
                  dialog.dismiss();
                  if (deleteListener != null) {
                    deleteListener.onTopicDelete(getItem(position));
                  }
                }
              }
          );
          builder.setNegativeButton(context.getString(R.string.cancel),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }
          );
          builder.create().show();
        } else {
          Log.d("dd","ni发的");
        }

        // Returning true consumes the long press in both branches, so the container's click
        // listener does not also fire and open the detail screen.
        return true;
      }
    });

    holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (actionListener != null) {
          // The avatar passes the whole TopicVO, read from getData() at tap time, to the action
          // listener.
          actionListener.onTopicAction(getData().get(position));
        }
      }
    });
    holder.binding.setTopic(getData().get(position));
    // executePendingBindings applies the new topic at once instead of on the next frame, so a
    // recycled card is measured with its own data rather than the previous item's.
    holder.binding.executePendingBindings();
  }

  public void setActionListener(OnTopicActionListener actionListener) {
    this.actionListener = actionListener;
  }

  public void setDeleteListener(OnTopicDeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  public void setListener(TopicItemListener listener) {
    this.itemListener = listener;
  }

  public static class TopicViewHolder extends RecyclerView.ViewHolder {

    public TopicCardBinding binding;

    public TopicViewHolder(View itemView) {
      super(itemView);

    }
  }

  // Called when a topic's avatar is clicked
  public interface OnTopicActionListener {
    void onTopicAction(TopicVO topicVO);
  }

  public interface OnTopicDeleteListener {
    void onTopicDelete(TopicVO topicVO);
  }
}
