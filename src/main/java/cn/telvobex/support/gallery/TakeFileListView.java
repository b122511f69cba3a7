package cn.telvobex.support.gallery;

import android.content.Context;
import android.util.AttributeSet;

import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.view.NoScrollListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * List of picked files (at most MAX_COUNT), each row with a delete button; a tap opens the file.
 */
public class TakeFileListView extends NoScrollListView {
    private static final int MAX_COUNT = 9;

    private TakeFileAdapter fileAdapter;

    public TakeFileListView(Context context) {
        this(context, null);
    }

    public TakeFileListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileAdapter = new TakeFileAdapter(context);
        setAdapter(fileAdapter);
    }

    public TakeFileAdapter getFileAdapter() {
        return fileAdapter;
    }

    /**
     * Adds the file at the given path, named after its last path segment.
     */
    public void addFile(String path) {
        TakeFileAdapter.FileItem item = new TakeFileAdapter.FileItem();
        item.setPath(path);
        item.setName(new File(path).getName());
        item.setType(item.getName());
        fileAdapter.addItem(item);
    }

    public boolean isFull() {
        return fileAdapter.getCount() >= MAX_COUNT;
    }

    public List<String> getAllFile() {
        List<String> paths = new ArrayList<>();
        for (TakeFileAdapter.FileItem item : fileAdapter.getDataSet()) {
            paths.add(item.getPath());
        }
        return paths;
    }

    /**
     * File names joined with commas, in list order.
     */
    public String getAllName() {
        StringBuilder names = new StringBuilder();
        for (TakeFileAdapter.FileItem item : fileAdapter.getDataSet()) {
            if (names.length() > 0) names.append(",");
            names.append(item.getName());
        }
        return names.toString();
    }

    /**
     * Readable file sizes joined with commas, in the same order as getAllName.
     */
    public String getAllFileSize() {
        StringBuilder sizes = new StringBuilder();
        for (TakeFileAdapter.FileItem item : fileAdapter.getDataSet()) {
            if (sizes.length() > 0) sizes.append(",");
            sizes.append(FileUtils.formatFileSize(new File(item.getPath()).length()));
        }
        return sizes.toString();
    }

    public void clear() {
        fileAdapter.clear();
    }

    public void clearFiles() {
        fileAdapter.clear();
    }
}
