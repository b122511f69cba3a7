/*
 * List adapter for attached files that binds each FileItem into a data-bound row with a delete
 * button and a tap target. Deleting removes the entry through the base adapter and then tells an
 * optional OnItemRemoveListener the removed position; tapping the row opens the file's path with
 * FileUtils.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.databinding.GalleryItemBinding;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.view.swiperefresh.BaseListAdapter;
import cn.telvobex.zsmk.R;

public class TakeFileAdapter extends BaseListAdapter<TakeFileAdapter.FileItem> {

    private Context context;
    private OnItemRemoveListener listener;

    public TakeFileAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void clear() {
        this.dataSet.clear();
        notifyDataSetChanged();
    }

    public void setItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // A recycled row carries its holder as the tag set at inflation, so its binding is reused
        // instead of being inflated again.
        if (convertView == null) {
            holder = new ItemViewHolder();
            holder.binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.gallery_take_file_item, parent, false);
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Both listeners are replaced on each bind, so they use this position rather than the one
        // a recycled row had before.
        holder.binding.setGalleryItem(getItem(position));
        holder.binding.delButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener hears of the removal only after removeItem has run, and receives
                // the index the row had when it was bound.
                removeItem(position);
                if (listener != null) {
                    listener.onItemRemove(position);
                }
            }
        });
        holder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                FileUtils.openFile(getItem(position).getPath(), context);
            }
        });
        // Forces the binding to apply now, so the row shows the new item before it is returned
        // rather than on the next frame.
        holder.binding.executePendingBindings();
        return holder.binding.getRoot();
    }

    public static class ItemViewHolder {
        public GalleryItemBinding binding;
    }

    public static interface OnItemRemoveListener {
        public void onItemRemove(int position);
    }

    /**
     * Plain holder for a file's path, display name and type; this class reads only the path.
     */
    public static class FileItem {

        private String path;
        private String name;
        private String type;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
