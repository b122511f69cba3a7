/*
 * Read-only attachment list: onBuildView fills a DocAdapter from the VO's attachments and shows it
 * in a non-scrolling RecyclerView, hiding the empty placeholder. Its field value is always an
 * empty string and its flag hooks do nothing.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.view.NoScrollRecyclerView;

/**
 * 表单的文档显示控件，只用于显示附件
 */
public class FormFileViewer extends BaseFormView {
    NoScrollRecyclerView fileList;
    TextView emptyTip;
    View emptyLine;
    TextView descTv;

    DocAdapter adapter;

    public FormFileViewer(Context context) {
        super(context);
    }

    /**
     * Null until onBuildView finds at least one attachment.
     */
    public DocAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String getFieldValue() {
        // The viewer holds nothing to submit, so it always reports an empty string.
        return "";
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View _root = LayoutInflater.from(context).inflate(R.layout.form_view_file_viewer, null);
        fileList = (NoScrollRecyclerView) _root.findViewById(R.id.file_list);
        emptyTip = (TextView) _root.findViewById(R.id.empty_tip);
        emptyLine = _root.findViewById(R.id.empty_line);
        descTv = (TextView) _root.findViewById(R.id.content_desc);
        android.widget.LinearLayout.LayoutParams rootPs = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        rootPs.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        addView(_root, rootPs);
    }


    @Override
    public void onBuildView(FormViewVO viewVO) {
        // With a null or empty attachment list no adapter is created, and the empty tip and line
        // stay visible.
        if (viewVO.getAttachment() != null && viewVO.getAttachment().size() > 0) {
            emptyTip.setVisibility(GONE);
            emptyLine.setVisibility(GONE);
            adapter = new DocAdapter(getContext());
            adapter.updateFooterState(2);
            adapter.replaceData(viewVO.getAttachment());
            fileList.setAdapter(adapter);
            Log.e("TestDoc", "adapter.getItemClickListener()========" + adapter.getActionListener() + "  viewVO.getColumnDesc=" + viewVO.getColumnDesc());
        }


    }

    @Override
    public void setMustInputStatus() {

    }

    @Override
    public void setViewReadOnly() {

    }

    @Override
    public void showDefaultValue() {

    }


}
