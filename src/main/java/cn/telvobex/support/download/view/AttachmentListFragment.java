/*
 * Shows attachments as a vertical column of AttachmentControlView rows inside a LinearLayout made
 * in onCreateView. setAttachmentList converts the attachments to FileInfo and adds one clickable
 * row for each, and a click asks that row to open its own attachment.
 */
package cn.telvobex.support.download.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.telvobex.support.download.adapter.FileListAdapter;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.bean.FileInfo;

import java.util.List;

/**
 * 详情页下方的附件列表，每个附件一行，点击下载或打开。
 * 各行直接排在纵向布局中，放在滚动视图里也能全部显示。
 */
public class AttachmentListFragment extends Fragment {

    private LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);
        return container;
    }

    /**
     * null或空列表时不显示
     */
    public void setAttachmentList(List<Attachment> attachments) {
        // container only exists after onCreateView, so this must be called once the view is
        // created; clearing first makes each call replace the rows rather than add to them, and
        // null leaves the list empty.
        container.removeAllViews();
        if (attachments == null)
            return;
        for (final FileInfo info : FileListAdapter.toFileInfos(attachments)) {
            final AttachmentControlView itemView = new AttachmentControlView(getActivity());
            itemView.setViewInfo(info);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.openAttachment(info);
                }
            });
            container.addView(itemView);
        }
    }
}
