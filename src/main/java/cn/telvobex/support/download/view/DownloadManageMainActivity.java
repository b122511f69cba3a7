/*
 * Builds the download management screen in code: a toolbar, a list of the download manager's
 * current tasks shown by TaskAdapter, and a content frame below that hosts
 * AttachmentManageFragment. The task list is filled once, when the activity is created.
 */
package cn.telvobex.support.download.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.download.adapter.TaskAdapter;
import cn.telvobex.zsmk.R;

/**
 * 下载管理：列出未完成的下载任务和下载目录中已下载的附件（系统设置中打开）。
 */
public class DownloadManageMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        TextView titleView = new TextView(this);
        titleView.setId(R.id.toolbar_title_tv);
        toolbar.addView(titleView);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView taskList = new ListView(this);
        taskList.setAdapter(new TaskAdapter(this, DownLoadService.getDownloadManager().getTaskInfos(), taskList));
        root.addView(taskList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        // The frame needs an id so the transaction can target it and the fragment manager can put
        // the fragment back after recreation.
        content.setId(R.id.content);
        // Zero height with weight 1 gives the frame whatever space the toolbar and task list
        // leave.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        setupToolbar(toolbar, true);
        setToolbarTitle("下载管理");

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(content.getId(), new AttachmentManageFragment())
                    .commit();
        }
    }
}
