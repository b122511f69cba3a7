/*
 * Backs a ListView of FileInfo rows, each drawn by an AttachmentControlView. Rows come either from
 * a FileManagerData's checked files or from Attachment objects converted by toFileInfos. Every
 * change to items goes through notifyItemsChanged, which hands the current list to an optional
 * DataChangeListener before the view refreshes. Rows are removed one at a time through each row's
 * delete button, or in bulk by deleteChecked, which reads the ListView's checked positions and so
 * needs the two-argument constructor.
 */
package cn.telvobex.support.download.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.bean.FileManagerData;
import cn.telvobex.support.download.FileIconHelper;
import cn.telvobex.support.download.view.AttachmentControlView;
import cn.telvobex.support.download.view.DeleteButton;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.zsmk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private ArrayList<FileInfo> items = new ArrayList<FileInfo>();
    
    /**
     * Both data setters reset this to false, which hides every row's delete button.
     */
    private boolean deleteVisible;
    private Context context;
    /**
     * Read only by the per-row delete listener in getView.
     */
    private boolean deleteFromDisk = false;
    /**
     * Null with the one-argument constructor; getView then draws every row unchecked.
     */
    private ListView listView;
    private DataChangeListener listener;

    public FileListAdapter(Context context) {
        this(context , null);
    }
    
    public FileListAdapter(Context context ,  ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /**
     * Returns true only when the item's file exists and File.delete succeeds, so a missing file
     * leads the row listener to show the failure toast.
     */
    private boolean deleteFile(int position) {
        FileInfo item = items.get(position);
        File file = item.getFile();
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Each attachment becomes a FileInfo marked as not local, typed from the attachment's name; an
     * empty list gives an empty result.
     */
    public static ArrayList<FileInfo> toFileInfos(List<Attachment> attas) {
        ArrayList<FileInfo> results = new ArrayList<FileInfo>();
        for (Attachment a : attas) {
            FileInfo info = new FileInfo();
            info.setLocalFile(false);
            info.setDetailAttachment(a);
            info.setType(FileUtils.getFileType(a.getName()));
            results.add(info);
        }
        return results;
    }

    // 从界面上删除文件
    private void deleteItem(int position) {
        Log.e("Test", "deleteItem.....................");
        FileInfo item = items.get(position);

        Toast.makeText(context, R.string.delete_file_success, Toast.LENGTH_SHORT).show();
        items.remove(position);

        notifyItemsChanged();
    }
    
    public void deleteChecked( ) {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Walks from the last position down so a removal does not shift positions still to be
        // tested; with 0 and 2 checked, removing 2 first leaves 0 in place.
        for ( int pos = getCount() - 1 ; pos >= 0 ; pos -- ) {
            if ( checked.get(pos) ) {
                // The result is not checked, so the row is removed even if the file stays on disk.
                deleteFile(pos);
                items.remove( pos );
            }
        }
        // The old checked positions no longer match the shortened list, so they are cleared.
        listView.clearChoices();
        Toast.makeText(context, R.string.delete_file_success, Toast.LENGTH_SHORT).show();
        notifyItemsChanged();
    }
    
    /**
     * A null data or a null checked-file list leaves items null, which getCount reports as zero
     * rows, and deleteVisible keeps its old value.
     */
    public void setData( FileManagerData data ){
        if ( data == null ) {
            items = null;
            notifyItemsChanged();
            return;
        }
        items = data.getCheckedFiles();
        if ( items == null ) {
            notifyItemsChanged();
            return;
        }
        deleteVisible = false;
        notifyItemsChanged();
    }

    public void setAttachments(List<Attachment> atts) {
        deleteVisible = false;
        this.items = toFileInfos(atts);
        notifyItemsChanged();
    }

    public void setDeleteFromDisk(boolean deleteFromDisk) {
        this.deleteFromDisk = deleteFromDisk;
    }

    public static interface DataChangeListener {
        void onItemsChanged( ArrayList<FileInfo> data );
    }
    
    /**
     * The listener gets items, possibly null, before the redraw, so it sees the list the rows will
     * use.
     */
    public void notifyItemsChanged(){
        if ( listener != null )
            listener.onItemsChanged( items );
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FileViewHolder holder;
        // A recycled view carries its holder as its tag, so only new views are built.
        if (convertView == null) {
            holder = new FileViewHolder();
            holder.itemView = new AttachmentControlView(context);
            convertView = holder.itemView;
            convertView.setTag(holder);
        }
        else{
            holder = (FileViewHolder) convertView.getTag();
        }
        
        // Recycled views keep their old background, so both the checked and unchecked cases set
        // it.
        if ( listView != null && listView.isItemChecked( position ) ){
            convertView.setBackgroundResource( R.color.list_item_on_bg );
        }else
            convertView.setBackgroundResource( R.drawable.listview_item_bg );
        
        FileInfo info = items.get(position);
        holder.itemView.setFileTypeImage(FileIconHelper.getIconResId(info.getType()));

        if (info != null) {
            holder.itemView.setViewInfo(info);
            holder.itemView.setDeleteVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            // The listener keeps the position from bind time; each removal calls
            // notifyItemsChanged, which rebinds rows with their new positions.
            holder.itemView.setDeleteListener(new DeleteButton.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(View v) {
                    if (deleteFromDisk) {
                        if (deleteFile(position)) {
                            deleteItem(position);
                        } else {
                            Toast.makeText(context, R.string.delete_file_fail, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } else {
                        deleteItem(position);
                    }
                }
            });
        }
        return convertView;
    }

    class FileViewHolder {
        AttachmentControlView itemView;
    }
}
