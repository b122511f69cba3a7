/*
 * Backs a photo grid that shows picked image paths and, while fewer than maxCount are held, one
 * trailing add cell. Tapping the add cell asks PhotoPickHelper for more photos, through its
 * TakePhotoListener if set or its own picker otherwise, requesting only the remaining slots. The
 * caller feeds results back with addPhotos. Delete buttons remove a path by position and refresh
 * the grid.
 */
package cn.telvobex.support.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    /**
     * Paths in display order; the add cell is not stored here and sits at index photoPaths.size().
     */
    private List<String> photoPaths = new ArrayList<>();
    private Context context;
    private int maxCount;
    private PhotoPickHelper pickHelper;
    /**
     * Cell edge length in dp, converted to pixels on every bind.
     */
    private int itemSize;

    public PhotoGridAdapter(Context context, int itemSize, int maxCount, PhotoPickHelper pickHelper) {
        this.context = context;
        this.maxCount = maxCount;
        this.pickHelper = pickHelper;
        this.itemSize = itemSize;
    }

    private void removeAt(int position) {
        photoPaths.remove(position);
        notifyDataSetChanged();
    }

    public String getItemPath(int pos) {
        return photoPaths.get(pos);
    }

    /**
     * Returns a new list holding only the entries StringUtils.isNotEmpty accepts, so callers get
     * only usable paths.
     */
    public List<String> getValidPhotos() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < photoPaths.size(); i++) {
            String path = photoPaths.get(i);
            if (StringUtils.isNotEmpty(path)) paths.add(path);
        }
        return paths;
    }

    /**
     * Null or empty input returns early without refreshing the grid.
     */
    public void addPhotos(List<String> paths) {
        if (paths == null || paths.size() == 0) return;
        for (String path : paths) {
            photoPaths.add(path);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        photoPaths.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra cell is the add cell: with maxCount 9 and 3 paths the grid shows 4 cells; at 9
        // paths it shows just the 9 photos.
        if (photoPaths.size() < maxCount) {
            return photoPaths.size() + 1;
        }
        return photoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.gallery_take_photo_item, parent, false);

        final ImageView addPhoto = (ImageView) view.findViewById(R.id.addPhoto_tv);
        // set size
        RelativeLayout.LayoutParams param =
                (RelativeLayout.LayoutParams) addPhoto.getLayoutParams();
        param.width = ScreenUtils.dpToPxRounded(itemSize);
        param.height = ScreenUtils.dpToPxRounded(itemSize);
        addPhoto.setLayoutParams(param);

        TextView deleteView = (TextView) view.findViewById(R.id.delete_tv);

        //添加照片
        addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickHelper.getTakePhotoListener() != null) {
                    // Asks only for the free slots, e.g. maxCount 9 with 3 photos requests 6.
                    pickHelper.getTakePhotoListener().takePhoto(maxCount - photoPaths.size());
                }else{
                    pickHelper.pickPhotos(maxCount - photoPaths.size());
                }
            }
        });

        //删除照片
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the view is bound; removeAt calls
                // notifyDataSetChanged, so every cell is rebound with its new index.
                removeAt(position);
            }
        });

        // This index exists only when getCount added the add cell; it shows the add image and
        // hides the delete button.
        if (position == photoPaths.size()) {
            addPhoto.setImageResource(R.drawable.add_photo_status);
            addPhoto.setClickable(true);
            deleteView.setVisibility(View.GONE);
        } else {
            String photo = photoPaths.get(position);
            deleteView.setVisibility(View.VISIBLE);
            ImageLoader.load(addPhoto, photo);
            // Photo cells turn off clicks on the image, so tapping a thumbnail does not open the
            // picker.
            addPhoto.setClickable(false);
        }

        return view;
    }

}
