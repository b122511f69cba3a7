/*
 * Runs photo picking for an activity: pickPhoto launches the picker with request code 500, and the
 * host must pass its onActivityResult calls here. In multi mode the chosen paths go straight to
 * delivery; in single mode the first path is sent to the Crop screen, whose result also comes back
 * through onActivityResult. Delivery compresses every non-GIF path with PhotoCapture and hands the
 * list to the PhotosCallback. Flags and listeners are set through setters and read when the next
 * pick or result is handled.
 */
package cn.telvobex.support.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.utils.PhotoCapture;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoPickHelper {

    private PhotoCapture imageCompressor;
    private Activity activity;

    /**
     * Defaults to single mode, so a pick goes through cropping unless setSingleMode(false) is
     * called.
     */
    private boolean singleMode = true;
    /**
     * Only chooses between square and free-form cropping; in single mode the crop screen opens
     * either way.
     */
    private boolean cropEnabled = false;
    private PhotosCallback photoListener;
    private IntentLauncher launcher;
    private TakePhotoListener takePhotoListener;
    private boolean showCamera = false;

    public PhotoPickHelper(Activity activity) {
        this.activity = activity;
        imageCompressor = new PhotoCapture(this.activity);
    }

    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            // The cropped file's path is delivered as a one-element list.
            handleSinglePhoto(uri.getPath());
        } else if (resultCode == Crop.RESULT_ERROR) {
            // crop failed
            Toast.makeText(activity, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void handlePickResult(Intent data, Activity activity) {
        List<String> list;
        try {
            // In single mode only the first selected path is used; a missing extra or an empty
            // list throws, and the catch turns that into a log entry and a toast.
            list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (singleMode) {
                cropPhoto(list.get(0), activity);
            } else {
                deliverPhotos(list);
            }
        } catch (Exception e) {
            Log.e("TakePhotoHandler", e.getMessage(), e);
            ToastUtils.showToast("图片选择出错了");
        }
    }

    private void handleSinglePhoto(String uri) {
        List<String> list = new ArrayList<>();
        list.add(uri);
        deliverPhotos(list);
    }

    private void cropPhoto(String path, Activity activity) {
        String cacheDir = FileUtils.getCacheDir();
        final String tempFileName =
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        Uri originalPhotoUri = Uri.fromFile(new File(path));
        Uri savedUri = Uri.fromFile(new File(cacheDir, tempFileName));
        if (cropEnabled) {
            Crop.of(originalPhotoUri, savedUri).asSquare().start(activity);
        } else {
            Crop.of(originalPhotoUri, savedUri).start(activity);
        }
    }

    private void deliverPhotos(List<String> data) {
        List<String> result = new ArrayList<>();
        for (String path : data) {
            // The extension test ignores case, so both a.gif and a.GIF skip compression and are
            // delivered unchanged.
            if (path.toLowerCase().endsWith(".gif")) {
                result.add(path);
            } else {
                result.add(PhotoCapture.compressImage(path));
            }
        }
        // Without a registered callback the processed paths are dropped.
        if (photoListener != null) photoListener.onPhotosSelected(result);
    }

    public TakePhotoListener getTakePhotoListener(){
        return takePhotoListener;
    }

    public void pickPhotos(int maxCount) {
        pickPhoto(maxCount);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity currentActivity) {
        Log.e("Test", "requestCode=="+requestCode+"  requestCode="+resultCode);
        // 500: photo picker started by pickPhoto, 6709: crop
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            handlePickResult(data, currentActivity);
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCropResult(resultCode, data);
        }
    }

    public void setIntentLauncher(IntentLauncher launcher) {
        this.launcher = launcher;
    }

    public void setPhotoListener(PhotosCallback photoListener) {
        this.photoListener = photoListener;
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setSingleModeAndCrop(boolean singleMode, boolean cropEnabled) {
        this.singleMode = singleMode;
        this.cropEnabled = cropEnabled;
    }

    public void pickSinglePhoto() {
        pickPhoto(1);
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void pickPhoto(int maxCount) {
        // The picker library's static authority value is set before every launch.
        me.iwf.photopicker.utils.ImageCaptureManager.authority = "cn.telvobex.zsmk";
        me.iwf.photopicker.utils.PhotoPickerIntent picker = new me.iwf.photopicker.utils.PhotoPickerIntent(activity);
        picker.setPhotoCount(maxCount);
        picker.setShowGif(true);
        picker.setShowCamera(showCamera);
        // A set IntentLauncher starts the picker instead of the activity; either way the result
        // must reach onActivityResult with code 500.
        if (launcher == null)
            activity.startActivityForResult(picker, 500);
        else
            launcher.launch(picker, 500);
    }

    //============================= Interface ==============================================

    public interface TakePhotoListener{
        /**
         * Receives how many more photos may be added when a caller supplies its own capture flow.
         */
        void takePhoto(int maxCount);
    }

    public interface IntentLauncher {
        void launch(Intent intent, int requestCode);
    }

    public interface PhotosCallback {
        /**
         * Receives the delivered paths, with compressed copies in place of non-GIF images.
         */
        void onPhotosSelected(List<String> paths);
    }

}
