/*
 * Turns a dialog's window into a bitmap through the drawing cache and writes it as a PNG into a
 * "yuan_quan" folder under the public Pictures directory. Failures are reported as false rather
 * than thrown.
 */
package cn.telvobex.feparks.function.resourcev5.utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;

import cn.telvobex.support.utils.DateUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {

    /**
     * Turning on the drawing cache lets getDrawingCache build a bitmap of the decor view's current
     * content. The cache stays enabled afterwards.
     */
    public static Bitmap captureDialogBitmap(Dialog dialog) {
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return dialog.getWindow().getDecorView().getDrawingCache();
    }

    public static boolean saveDialogScreenshot(Dialog dialog, String fileName) {
        if (dialog == null) {
            return false;
        }
        // The current time in "yyyy-MM-dd HH-mm-ss" form is put in front of the name, so repeated
        // saves of one dialog get different files.
        return saveBitmapToPictures(DateUtils.formatCurrentTime("yyyy-MM-dd HH-mm-ss") + fileName, captureDialogBitmap(dialog));
    }

    public static boolean saveBitmapToPictures(String fileName, Bitmap bitmap) {

        // The folder lies under shared external storage, so writing to it needs the app's storage
        // permission.
        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        picDir = picDir.getAbsoluteFile();
        picDir = new File(picDir, "yuan_quan");

        // The result of mkdirs is not checked. If the folder cannot be made, the failure surfaces
        // as the IOException from createNewFile.
        if (!picDir.exists()) picDir.mkdirs();

        File imageFile = new File(picDir, fileName + ".png");

        try {
            // A false return, meaning the file already exists, is ignored, and the stream below
            // then overwrites that file.
            imageFile.createNewFile();
        } catch (IOException e) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        boolean success = false;
        // PNG is lossless, so the quality value 100 has no effect. The result is true only if
        // compress succeeded and flush and close raised no IOException.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
            fos.close();
            success = compressed;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }
}
