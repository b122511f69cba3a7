/*
 * A fragment that lists the attachment files found in the download directory and supports
 * multi-select deletion. onCreateView sets up modal multi-choice, then setupAdapter creates the
 * directory, loads the files, registers the download-finish receiver and attaches the adapter;
 * refreshFileList must come after it because it uses the adapter. The file list lives in a static
 * FileManagerData shared by all instances; reloadFileData clears and refills it and
 * refreshFileList hands it to the adapter. Clicking a row hands its FileInfo to the row's
 * AttachmentControlView.openAttachment. onDestroy releases audio players and unregisters the
 * receiver.
 */
package cn.telvobex.support.download.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.download.adapter.FileListAdapter;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.bean.FileManagerData;
import cn.telvobex.support.download.AttachmentFileFilter;
import cn.telvobex.support.download.AudioPlayerManager;
import cn.telvobex.support.download.DownloadManager;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.zsmk.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * [概述]附件管理界面
 * 
 */
public class AttachmentManageFragment extends BaseFragment {

    /**
     * Static, so every instance of this fragment reads and refills the same data.
     */
    private static FileManagerData sharedFileData = new FileManagerData();

    private ListView listView;
    private View emptyTipView;
    private FileListAdapter adapter;
    private boolean refreshOnResume = false;
    private ActionMode actionMode;
    private boolean actionModeWasActive = false;

    // 接收到附件下载完成之后刷新界面
    private BroadcastReceiver downloadFinishedReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // A finish broadcast reloads the directory so newly downloaded files appear at once.
            if (intent.getAction().equals(DownloadManager.ACTION_FINISH_DOWNLOAD)) {
                refreshFileList();
            }
        }
    };

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.attachment_manage_list, container, false);
        listView = (ListView) view.findViewById(R.id.choose_on_att_list);
        emptyTipView = view.findViewById(R.id.addattachment_list_empty_tip);
        setupMultiChoice();
        setupAdapter();
        setupItemClick();
        refreshFileList();
        return view;
    }

    private ArrayList<FileInfo> listAttachmentFiles(File dir) {
        ArrayList<FileInfo> fList = new ArrayList<>();
        // listFiles returns null when the directory cannot be listed, which leaves the list empty.
        File files[] = dir.listFiles(new AttachmentFileFilter());
        if (null != files)
            for (File f : files) {
                FileInfo fi = new FileInfo();
                fi.setFile(f);
                // The shown name comes from FileUtils.getDisplayName rather than the raw name on
                // disk.
                fi.setFileName(FileUtils.getDisplayName(f.getName()));
                fList.add(fi);
            }
        return fList;
    }

    private void setupMultiChoice() {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // Each check change updates the selected count in the title and redraws the rows.
                updateSelectedTitle();
                adapter.notifyItemsChanged();
            }

            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                actionMode = mode;
                mode.getMenuInflater().inflate(R.menu.menu_attachment, menu);
                return true;
            }

            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete:
                        // Delete with nothing checked keeps selection mode open and shows a Toast;
                        // otherwise the checked files are deleted and the mode ends.
                        if (listView.getCheckedItemCount() == 0) {
                            Toast.makeText(getActivity(), R.string.delete_no_data, Toast.LENGTH_SHORT).show();
                        } else {
                            adapter.deleteChecked();
                            mode.finish();
                        }
                        return true;
                    default:
                        // Any other menu item simply ends selection mode.
                        mode.finish();
                        return false;
                }
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Cleared so setUserVisibleHint does not finish a mode that has already ended.
                actionMode = null;
            }

        });
    }

    private void updateSelectedTitle() {
        // The title shows the number of checked rows.
        actionMode.setTitle("已选择:" + listView.getCheckedItemCount());
    }

    private void refreshFileList() {
        reloadFileData();
        adapter.setData(sharedFileData);
    }

    /**
     * 读取文件数据
     */
    private void reloadFileData() {
        // The shared data is cleared first, so files removed from disk disappear on the next load.
        if (sharedFileData != null) {
            sharedFileData.clearData();
        }
        final String dirname = FileUtils.getDownloadDir();
        File dir = new File(dirname);
        // The directory is created if missing before it is listed.
        dir.mkdirs();
        if (dir.exists()) {
            ArrayList<FileInfo> fList = listAttachmentFiles(dir);
            sharedFileData.setCheckedFiles(fList);
        }
    }

    public void setupAdapter() {
        FileUtils.initDownloadDir();
        reloadFileData();
        registerDownloadReceiver();
        adapter = new FileListAdapter(getActivity(), listView);
        // Deletion through this adapter removes files from disk, not only from the list.
        adapter.setDeleteFromDisk(true);
        listView.setAdapter(adapter);
    }

    public void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Rows are AttachmentControlView instances, so the clicked row itself opens or
            // downloads the file.
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FileInfo fileInfo = (FileInfo) adapter.getItem(i);
                ((AttachmentControlView) view).openAttachment(fileInfo);
            }
        });

    }

    // 注册一个广播，用于判断下载完成后立即刷新附件列表
    public void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_FINISH_DOWNLOAD);
        // Registered with the activity; onDestroy unregisters it from the same activity.
        getActivity().registerReceiver(downloadFinishedReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayerManager.getInstance().release();
        getActivity().unregisterReceiver(downloadFinishedReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Whether selection mode was active is carried into refreshOnResume, then the flag is
        // cleared for the next pause.
        if (actionModeWasActive) {
            refreshOnResume = true;
        } else {
            refreshOnResume = false;
        }
        actionModeWasActive = false;
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Selection mode ends when this fragment's page is hidden.
        if (actionMode != null && !isVisibleToUser) {
            actionMode.finish();
        }
    }
}
