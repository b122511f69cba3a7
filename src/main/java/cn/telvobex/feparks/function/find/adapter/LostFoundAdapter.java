/*
 * Adapter for the lost-and-found feed, bound from LafVO items. A row's img string is split into
 * image URLs, which decide whether the thumbnail strip is hidden and how its up to three image
 * views are sized; tapping a thumbnail opens the gallery on that image. A long press by the item's
 * poster opens a confirm dialog that hands the item to the LafDeleteListener. A tap on the avatar
 * hands the item to the LafClickListener.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ForumItemBinding2;
import cn.telvobex.feparks.model.vo.LafVO;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class LostFoundAdapter extends LoadMoreAdapter<LafVO> {

    private Context context;
    private LafClickListener clickListener;
    private LafDeleteListener deleteListener;

    public LostFoundAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ForumItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.laf_list_item, parent, false);
        LafHolder holder = new LafHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LafHolder h = (LafHolder) holder;
        // Maps the tapped image view to the gallery's starting index. Any other view starts the
        // gallery at index 0.
        View.OnClickListener gridItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index;
                if (v == h.binding.imageMiddle) {
                    index = 1;
                } else if (v == h.binding.imageRight) {
                    index = 2;
                } else {
                    index = 0;
                }
                // The image list is split again from the item when the click happens, so the
                // gallery receives all of the item's non-empty image entries.
                Intent intent = GalleryAnimationActivity.newIntent(context,
                        StringUtils.splitNonEmpty(getData().get(position).getImg()), index);
                context.startActivity(intent);
            }
        };

        h.binding.imageLeft.setOnClickListener(gridItemClickListener);
        h.binding.imageMiddle.setOnClickListener(gridItemClickListener);
        h.binding.imageRight.setOnClickListener(gridItemClickListener);
        // Both visibility branches are set because holders are recycled: a row with images may
        // reuse a holder whose strip was hidden.
        if (StringUtils.isEmpty(getData().get(position).getImg())) {
            h.binding.imageWrap.setVisibility(View.GONE);
        } else {
            h.binding.imageWrap.setVisibility(View.VISIBLE);
            String[] imgArray = StringUtils.splitNonEmpty(getData().get(position).getImg());
            LinearLayout.LayoutParams lp;
            // Any count other than 2 or 3, including 0 or 4 and more, falls into the single-image
            // layout: the left view spans the row with height getScreenWidthRatio, and the other
            // two views are hidden.
            switch (imgArray.length) {
                default:
                case 1:
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.getScreenWidthRatio());
                    lp.weight = 1;
                    h.binding.imageLeft.setLayoutParams(lp);
                    h.binding.imageMiddle.setVisibility(View.GONE);
                    h.binding.imageRight.setVisibility(View.GONE);
                    break;
                case 2:
                    // Each image is a square half the screen width wide; for example, on a
                    // 1080px-wide screen both are 540×540 with a 2px right margin.
                    lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2);
                    lp.rightMargin = 2;
                    h.binding.imageLeft.setLayoutParams(lp);
                    h.binding.imageMiddle.setLayoutParams(lp);
                    h.binding.imageMiddle.setVisibility(View.VISIBLE);
                    h.binding.imageRight.setVisibility(View.GONE);
                    break;
                case 3:
                    // Each image is a square one third of the screen width wide; for example, on a
                    // 1080px-wide screen all three are 360×360 with a 2px right margin.
                    lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 3, ScreenUtils.getScreenWidth() / 3);
                    lp.rightMargin = 2;
                    h.binding.imageLeft.setLayoutParams(lp);
                    h.binding.imageMiddle.setLayoutParams(lp);
                    h.binding.imageRight.setLayoutParams(lp);
                    h.binding.imageMiddle.setVisibility(View.VISIBLE);
                    h.binding.imageRight.setVisibility(View.VISIBLE);
                    break;
            }
        }

        h.binding.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the poster may delete the entry
                if (getItem(position).getUserid().equals(UserManager.getInstance().getUserInfo().getUserID())) {
                    // The dialog is themed with AlertDialogCustom.
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context,
                            R.style.AlertDialogCustom));
                    builder.setMessage(context.getString(R.string.del_lost_found_confirm));
                    builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The adapter does not remove the item itself; that is left to the
                            // delete listener.
                            if (deleteListener != null) deleteListener.onLafDelete(getItem(position));
                        }
                    });
                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                // The long press is always consumed, even when the dialog is not shown, so no
                // click follows it.
                return true;
            }
        });

        h.binding.userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the item at the position captured when the row was bound.
                if (clickListener != null) clickListener.onLafClick(getData().get(position));
            }
        });
        h.binding.setLaf(getData().get(position));
        h.binding.executePendingBindings();
    }

    public void setClickListener(LafClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteListener(LafDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public static class LafHolder extends RecyclerView.ViewHolder {
        public ForumItemBinding2 binding;
        public LafHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LafClickListener {
        void onLafClick(LafVO lafVO);
    }

    public interface LafDeleteListener {
        void onLafDelete(LafVO lafVO);
    }
}
