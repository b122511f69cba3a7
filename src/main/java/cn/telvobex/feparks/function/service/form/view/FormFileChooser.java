/*
 * File attachment field: tapping the title opens the system content chooser. The activity result
 * comes back through onNewActivityReturn, which resolves the Uri to a path and adds it to the file
 * list. The empty tip and divider are hidden when a file is added. They are shown again when
 * removal empties the list or showDefaultValue clears it. getFieldValue serialises the collected
 * files to JSON.
 */
package cn.telvobex.feparks.function.service.form.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.vo.FormViewVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.gallery.TakeFileAdapter;
import cn.telvobex.support.gallery.TakeFileListView;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.Gson;

/**
 * 表单的文件选择控件
 */
public class FormFileChooser extends BaseFormView implements View.OnClickListener, TakeFileAdapter.OnItemRemoveListener {
    /**
     * Request code passed with the chooser intent in both launch paths.
     */
    public static final int FILE_REQUEST_CODE = 600;

    TakeFileListView fileList;
    TextView emptyTip;
    View emptyLine;
    View titleContainer;
    TextView descTv;
    View isMustInputTip;

    /**
     * Set true when the chooser is launched; this class never clears it, which is left to
     * setOnChoose.
     */
    private boolean isOnChoose = false;

    public FormFileChooser(Context context) {
        super(context);
    }

    public void addFile(String filePath) {
        Log.e("Test", "filePath--------" + filePath);
        fileList.addFile(filePath);
        emptyTip.setVisibility(GONE);
        emptyLine.setVisibility(GONE);
    }



    @Override
    public String getFieldValue() {
        // No files gives "", which fails validateField when the field is required; otherwise Gson
        // writes the file list as JSON.
        if (fileList.getAllFile() == null || fileList.getAllFile().size() == 0) {
            return "";
        }
        return new Gson().toJson(fileList.getAllFile());
    }

    @Override
    public void init(Context context) {
        super.init(context);
        View _root = LayoutInflater.from(context).inflate(R.layout.form_view_file_chooser, null);
        fileList = (TakeFileListView) _root.findViewById(R.id.file_list);
        emptyTip = (TextView) _root.findViewById(R.id.empty_tip);
        emptyLine = _root.findViewById(R.id.empty_line);
        descTv = (TextView) _root.findViewById(R.id.content_desc);
        titleContainer = _root.findViewById(R.id.title_container);
        isMustInputTip = _root.findViewById(R.id.is_must_input_tip);
        android.widget.LinearLayout.LayoutParams rootPs = new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        rootPs.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(10));
        addView(_root, rootPs);
        titleContainer.setOnClickListener(this);
        fileList.getFileAdapter().setItemRemoveListener(this);
    }

    public boolean isOnChoose() {
        return isOnChoose;
    }

    @Override
    public void onBuildView(FormViewVO viewVO) {
        descTv.setText(viewVO.getColumnDesc());
    }

    @Override
    public void onClick(View v) {
        setOnChoose(true);
        Log.e("Test", "fileList.getAdapter().getCount()===" + fileList.getAdapter().getCount());
        Intent intent;
        // Asks for any openable content of any MIME type, shown in a chooser titled with the field
        // description.
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The delegate, when set, takes precedence; otherwise the context is cast to Activity
            // and must be one.
            if (showNewActivityDelegate != null) {
                showNewActivityDelegate.startActivityForResult(Intent.createChooser(intent, descTv.getText()), FILE_REQUEST_CODE);
            } else {
                ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, descTv.getText()), FILE_REQUEST_CODE);
            }
        } catch (android.content.ActivityNotFoundException ex) {
            // No app can handle the intent, so the toast asks the user to install a file manager
            // app.
            ToastUtils.showToast("请安装文件管理APP");
        }
    }

    @Override
    public void onItemRemove(int size) {
        // Only the adapter's emptiness decides whether the placeholder returns.
        if (fileList.getAdapter().isEmpty()) {
            emptyTip.setVisibility(VISIBLE);
            emptyLine.setVisibility(VISIBLE);
        }
    }


    @Override
    protected void onNewActivityReturn(Intent data) {
        super.onNewActivityReturn(data);
        // data must be non-null because it is read outside the try. An empty path and any
        // exception from resolving the Uri both end in the same file-selection error toast.
        Uri uri = data.getData();
        try {
            String path = FileUtils.getRealPathFromUri(getContext(), uri);
            if (StringUtils.isNotEmpty(path)) {
                addFile(path);
            } else {
                ToastUtils.showToast("文件选择出错");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("文件选择出错");
        }
    }


    @Override
    public void setMustInputStatus() {
        isMustInputTip.setVisibility(VISIBLE);
    }

    public void setOnChoose(boolean isOnChoose) {
        this.isOnChoose = isOnChoose;
    }

    @Override
    public void setViewReadOnly() {

    }

    @Override
    public void showDefaultValue() {
        // The default for this field is an empty list, so showing defaults discards any chosen
        // files.
        fileList.clearFiles();
        emptyTip.setVisibility(VISIBLE);
        emptyLine.setVisibility(VISIBLE);
    }
}
