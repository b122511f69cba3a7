/*
 * Backs a ListView of download tasks and keeps the tasks list in step with the DownloadManager
 * obtained from DownLoadService. Row controls drive the manager: the checkbox starts or pauses a
 * task, and the delete button or deleteChecked removes it, each keyed by the task's url. In the
 * other direction, a TaskProgressListener registered in the constructor updates tasks and writes
 * progress straight into the holders of rows already created, matched by url, so progress shows
 * without a full redraw. A finished task is dropped from the list and announced with an
 * ACTION_FINISH_DOWNLOAD broadcast.
 */
package cn.telvobex.support.download.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.download.DownloadCallback;
import cn.telvobex.support.download.DownloadInfo;
import cn.telvobex.support.download.DownloadManager;
import cn.telvobex.support.download.FileIconHelper;
import cn.telvobex.support.download.view.DeleteButton;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.zsmk.R;

import java.io.File;
import java.util.ArrayList;

public class TaskAdapter extends BaseAdapter{
	
	static class TaskViewHolder{
		/**
		 * Url of the task last bound to this row; the progress and pause callbacks find rows by
		 * it.
		 */
		String taskId;
		
		ImageView typeIcon = null;
		TextView nameText = null;
		TextView typeText = null;
		TextView sizeText = null;
		TextView progressText = null;
		ProgressBar progressBar = null;
		DeleteButton deleteButton = null;
		CheckBox checkBox= null;
	}
	
	private Context context = null;
	/**
	 * When true, each row shows its delete button in place of its checkbox; only exitEditMode
	 * changes it here.
	 */
	private boolean editMode = false;
	private DownloadManager downloadManager = null;
	private ArrayList<DownloadInfo> tasks = null;
	/**
	 * Gets one holder per inflated view and none are removed, so the callbacks can reach every row
	 * view created so far.
	 */
	private ArrayList<TaskViewHolder> holders ;
	private ListView listView ;
	
	public TaskAdapter(Context context,ArrayList<DownloadInfo> tasks , ListView listView){
		this.context = context;
		this.tasks = tasks;
		this.downloadManager = DownLoadService.getDownloadManager();
		this.holders = new ArrayList<TaskViewHolder>();
		// holders is created above this call because the callback reads it whenever an event
		// arrives.
		this.downloadManager.registerCallback(new TaskProgressListener());
		this.listView = listView ;
	}
	
	public void deleteChecked(){
	    SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Descends so removals do not shift positions still to be tested; the size check skips
        // checked positions beyond the end of tasks.
        for ( int pos = getCount() - 1 ; pos >= 0 ; pos -- ) {
            if ( checked.get(pos)  && pos < tasks.size())    {
                // The manager drops the task by url before the row leaves the list, while
                // tasks.get still finds it.
                downloadManager.removeTask(tasks.get(pos).getUrl());
                
                tasks.remove(pos);
            }
        }
        listView.clearChoices();
        Toast.makeText(context, R.string.reply_delete_success, Toast.LENGTH_SHORT).show();
        notifyDataSetChanged();
	}
	
	
	
	public void exitEditMode(){
		if ( editMode ){
			editMode = false ;
			// Makes every row rebind, which hides delete buttons and shows checkboxes again.
			notifyDataSetInvalidated();
		}
	}

	@Override
	public int getCount() {
		return (this.tasks != null) ? this.tasks.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * Removes the task at the position captured when the row was bound; the size check skips a
	 * position that earlier removals pushed past the end.
	 */
	class DeleteClickListener implements DeleteButton.OnConfirmClickListener{
		
		int position = 0;
		
		public DeleteClickListener( int position ){
			this.position = position;
		}

		@Override
        public void onConfirmClick(View v) {
        	
        	if ( position < tasks.size() ){
        		downloadManager.removeTask(tasks.get(position).getUrl());
        		tasks.remove(position);
        		notifyDataSetChanged();
        	}
        	
        }
		
	}
	
	/**
	 * Keeps the task's active flag and the manager in step with the checkbox. setChecked in
	 * getView and onPause also fires this listener whenever the state actually changes, so binding
	 * a row can call startTask or pauseTask.
	 */
	class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{

		int position = 0;
		
		public CheckChangeListener( int position ){
			this.position= position;
		}
		
		@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if ( isChecked ){
				if ( position < tasks.size() ){
					tasks.get(position).setActive(true);
					downloadManager.startTask(tasks.get(position).getUrl());
				}
			}else{
				if ( position < tasks.size() ){
					tasks.get(position).setActive(false);
					downloadManager.pauseTask(tasks.get(position).getUrl());
				}
			}
        }
		
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
		DownloadInfo task = null ;
		
		// A position past the end of tasks gets a new inactive DownloadInfo with zero status
		// instead of an out-of-range read.
		if ( position >= tasks.size() ){
			task = new DownloadInfo();
			task.setFileName("a.jpg");
			task.setActive(false);
			task.setUrl("b");
			task.setStatus(0);
		}else{
			task = tasks.get(position);
		}
		
		TaskViewHolder holder = null ;
		
		if ( convertView == null ){
			holder = new TaskViewHolder();
			// With a null parent, the layout root's own layout params are not applied.
			convertView = LayoutInflater.from(context).inflate( R.layout.download_task_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.attachment_file_name);
			holder.progressText = (TextView) convertView.findViewById(R.id.attachment_download_progress_nums);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.attachment_file_type_icon);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.attachment_file_download_progressbar);
			holder.sizeText = (TextView) convertView.findViewById(R.id.attachment_file_size);
			holder.deleteButton = (DeleteButton) convertView.findViewById(R.id.attachment_delete);
			holder.typeText = (TextView) convertView.findViewById(R.id.attachment_file_type);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.attachment_dowload_checkbox);
			convertView.setTag(holder);
			holders.add(holder);
		}else{
			holder = (TaskViewHolder) convertView.getTag();
		}
		
		if ( listView != null && listView.isItemChecked( position ) ){
            convertView.setBackgroundResource( R.color.list_item_on_bg );
        }else
            convertView.setBackgroundResource( R.drawable.listview_item_bg );
		
		holder.taskId = task.getUrl();
		holder.nameText.setText(task.getFileName());
		holder.typeIcon.setImageResource(FileIconHelper.getIconResId(task.getExtension()));
		// The listener is replaced before setChecked below, so a state change caused by binding
		// reaches this row's task and not the one bound before.
		holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position));
		holder.deleteButton.setOnConfirmClickListener(new DeleteClickListener(position));
		holder.typeText.setText( task.getExtension() );
		holder.sizeText.setText( FileUtils.formatFileSize(task.getTotalSize()) );
		// Status is the whole percentage that onProgress stores, used as both the text and the bar
		// value.
		holder.progressText.setText(task.getStatus() + "%" );
		holder.progressBar.setProgress(task.getStatus());
		if ( task.isActive() ){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		// In edit mode the delete button replaces the checkbox, and reset is called on each reused
		// button before it shows.
		if ( editMode ){
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.reset();
			holder.checkBox.setVisibility(View.GONE);
		}else{
			holder.deleteButton.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		
	    return convertView;
    }
	
	class TaskProgressListener implements DownloadCallback{

		@Override
        public void onStart( DownloadInfo task) {
			
        }

		@Override
        public void onProgress( DownloadInfo task , boolean resumable ) {
			// Finds the first task with the same url and stores its percentage; 300 of 1200 bytes
			// gives 100 * 300 / 1200 = 25. The long multiplication keeps 100 times a large byte
			// count from overflowing int, and a total of zero or less leaves the old status.
			int count = tasks.size();
			for ( int index = 0 ; index < count ; index ++ ){
				DownloadInfo ft = tasks.get(index);
				if ( task.getUrl().equals(ft.getUrl()) ){
					if ( task.getTotalSize() > 0 ){
						ft.setStatus((int) (100L * task.getDownloadedSize() / task.getTotalSize()));
					}
					ft.setTotalSize(task.getTotalSize());
					int size = holders.size();
					// Every holder bound to this url is updated, since more than one view may hold
					// it.
					for ( int pos = 0 ; pos < size ; pos ++ ){
						TaskViewHolder holder = holders.get(pos);
						if ( holder.taskId.equals(ft.getUrl()) ){
							holder.sizeText.setText(   FileUtils.formatFileSize(ft.getTotalSize()) );
							holder.progressText.setText(ft.getStatus() + "%" );
							holder.progressBar.setProgress(ft.getStatus());
						}
					}
					break ;
				}
			}
        }
		
        /**
         * Clears the active flag and unticks each matching row; unticking a ticked box fires
         * CheckChangeListener, which calls pauseTask for that row's bound position.
         */
        @Override
        public void onPause(DownloadInfo task, boolean resumable) {

            int count = tasks.size();
            for ( int index = 0 ; index < count ; index ++ ){
                DownloadInfo ft = tasks.get(index);
                if ( task.getUrl().equals(ft.getUrl()) ){
                    ft.setActive(false) ;
                    int size = holders.size();
                    for ( int pos = 0 ; pos < size ; pos ++ ){
                        TaskViewHolder holder = holders.get(pos);
                        if ( holder.taskId.equals(ft.getUrl()) ){
                            holder.checkBox.setChecked(false);
                        }
                    }
                    break ;
                }
            }
            
        }

		@Override
        public void onFailed( DownloadInfo task ) {
        }

		@Override
        public void onFinish( DownloadInfo task ) {
			// The break right after the removal stops the loop before the shortened list is
			// indexed again with the old count.
			int count = tasks.size();
			for ( int index = 0 ; index < count ; index ++ ){
				DownloadInfo ft = tasks.get(index);
				if ( task.getUrl().equals(ft.getUrl()) ){
					tasks.remove(ft);
					// The whole list rebinds, so rows below the removed task move up one position.
					notifyDataSetInvalidated();
					Intent intent = new Intent(DownloadManager.ACTION_FINISH_DOWNLOAD);
					context.sendBroadcast(intent);
					break ;
				}
			}
			
			if ( task != null ){
				File file = new File(task.getFilePath());
				if ( file != null && file.exists()  ){
					
				}
			}
        	
        }
		
	}

}
