package cn.telvobex.support.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import cn.telvobex.support.view.NoScrollGridView;

import java.util.List;

/**
 * Grid of picked photos with an "add" cell that opens the picker, up to MAX_COUNT photos. The
 * host forwards onActivityResult to getTakePhotoHandler(); the picked photos then appear here.
 */
public class TakePhotoGridView extends NoScrollGridView {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 4;
    private static final int ITEM_SIZE_DP = 70;

    private PhotoPickHelper takePhotoHandler;
    private PhotoGridAdapter adapter;

    public TakePhotoGridView(Context context) {
        this(context, null);
    }

    public TakePhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(COLUMNS);
        takePhotoHandler = new PhotoPickHelper(findActivity(context));
        adapter = new PhotoGridAdapter(context, ITEM_SIZE_DP, MAX_COUNT, takePhotoHandler);
        takePhotoHandler.setPhotoListener(new PhotoPickHelper.PhotosCallback() {
            @Override
            public void onPhotosSelected(List<String> paths) {
                adapter.addPhotos(paths);
            }
        });
        setAdapter(adapter);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public PhotoPickHelper getTakePhotoHandler() {
        return takePhotoHandler;
    }

    /**
     * The picked photo paths in order, without empty entries.
     */
    public List<String> getAllPhotoPath() {
        return adapter.getValidPhotos();
    }

    public void clear() {
        adapter.clear();
    }

    public void clearPhotos() {
        adapter.clear();
    }
}
