/*
 * Shows picked photo file paths in a RecyclerView grid and reports taps through EventBus rather
 * than acting on them itself. Each row is either a photo, loaded from its local file with Glide,
 * or the add-photo entry, recognised by the marker string in the path list. Taps on the add entry,
 * on a photo and on a photo's delete button each post a new ItemState with the row position and
 * the tapped view; the three differ only in which extra field is set: the selected flag, a preview
 * intent, or the enabled flag. The adapter works on the caller's own list object, so the caller
 * and getItemCount change the same list.
 */
package cn.telvobex.feparks.function.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.holder.ItemState;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import me.iwf.photopicker.PhotoPagerActivity;

public class PhotoGridAdapter extends RecyclerView.Adapter {

  private Context context;

  private ArrayList<String> photoPaths = new ArrayList<>();

  private LayoutInflater inflater;

  private boolean editable = false;

  private boolean showDelete = true;

  /**
   * The list is stored by reference, not copied, so entries the caller adds appear after a notify
   * call, and the clearing in getItemCount empties the caller's list as well.
   */
  public PhotoGridAdapter(Context context, ArrayList<String> list) {
    this.photoPaths = list;
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public PhotoViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.phone_item_check, parent, false);

    return new PhotoViewHolder(view);
  }

  public void bindPhoto(final PhotoViewHolder holder, final int position) {
    // "R.drawable.addimagebtn" marks the add-photo entry
    if ("R.drawable.addimagebtn".equals(photoPaths.get(position))) {
      holder.image.setImageResource(R.drawable.addimagebtn);
      holder.deleteButton.setVisibility(View.GONE);
      // The add tap sets only the selected flag and the position; no intent and no enabled flag go
      // with it.
      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ItemState itemState = new ItemState();
          itemState.setPosition(position);
          itemState.setView(v);
          itemState.setSelected(true);
          EventBus.getDefault().post(itemState);
        }
      });
    } else {
      holder.deleteButton.setVisibility(View.VISIBLE);

      Uri uri = Uri.fromFile(new File(photoPaths.get(position)));

      // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image loads; the
      // placeholder shows before either is ready and the error drawable if the file cannot be
      // decoded.
      Glide.with(context).load(uri).centerCrop().thumbnail(0.1f)
        .placeholder(R.drawable.ic_photo_black_48dp).error(R.drawable.ic_broken_image_black_48dp)
        .into(holder.image);

      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) { //preview  此时view为imageView
          ItemState itemState = new ItemState();
          itemState.setPosition(position);
          itemState.setView(v);

          // The intent is built but not started here; it travels inside the event and opens the
          // pager at this position over the whole path list, with deletion shown.
          Intent intent = new Intent(context, PhotoPagerActivity.class);
          intent.putExtra("current_item", position);
          intent.putExtra("photos", photoPaths);
          intent.putExtra("show_delete", true);
          itemState.setIntent(intent);

          EventBus.getDefault().post(itemState);
        }
      });

      // The delete tap sets the enabled flag and no intent; removing the path is left to whoever
      // receives the event.
      holder.deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ItemState itemState = new ItemState();
          itemState.setView(v);
          itemState.setEnabled(true);
          itemState.setPosition(position);
          EventBus.getDefault().post(itemState);
        }
      });
    }
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
  }

  public boolean isEditable() {
    return editable;
  }

  @Override
  public int getItemCount() {
    // A list holding only the add-photo entry counts as empty
    if (photoPaths.size() != 0 && "R.drawable.addimagebtn".equals(photoPaths.get(0))) {
      // The list is cleared whenever the marker is first, even if photos follow:
      // ["R.drawable.addimagebtn"] and ["R.drawable.addimagebtn", "/a.jpg"] both give 0. So the
      // add entry can only be shown when at least one photo comes before it.
      photoPaths.clear();
    }
    return photoPaths.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPhoto((PhotoViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPhotoHolder(parent, viewType);
  }

  public static class PhotoViewHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView deleteButton;

    public PhotoViewHolder(View itemView) {
      super(itemView);
      image = (ImageView) itemView.findViewById(R.id.iv_photo);
      deleteButton = (TextView) itemView.findViewById(R.id.del);
    }
  }
}
