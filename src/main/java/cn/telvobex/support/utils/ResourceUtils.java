/*
 * Turns drawable resources into bitmaps and writes bitmaps to files. getDrawableById and
 * getColorById use the application context from AppAccessor, while the other methods take a
 * Context. saveDrawableToFile chains getDrawable, drawableToBitmap and saveBitmap, printing any
 * exception.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.telvobex.AppAccessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResourceUtils {

    /**
     * The cast works only for a BitmapDrawable; any other drawable type throws ClassCastException,
     * which saveDrawableToFile catches and prints.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }



    public static Drawable getDrawableById(int id) {
        return AppAccessor.getContext().getResources().getDrawable(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id);
    }


    public static void saveDrawableToFile(Context context, int resId, String filePathName, Bitmap.CompressFormat compressFormat) {
        try {
            Drawable drawable = getDrawable(context, resId);
            Bitmap map = drawableToBitmap(drawable);
            saveBitmap(map, filePathName, compressFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getColorById(int id) {
        return AppAccessor.getContext().getResources().getColor(id);
    }

    /**
     * Writes at quality 100, which lossless formats such as PNG ignore, and replaces any existing
     * file at that path. An IOException is printed, and the method gives the caller no signal of
     * failure.
     */
    public static void saveBitmap(Bitmap bitmap, String filePathName, Bitmap.CompressFormat compressFormat) {
        File imgFile = new File(filePathName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            bitmap.compress(compressFormat, 100, fos);
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getBitmapFromResource(Context context, int id) {
        return ResourceUtils.drawableToBitmap(ResourceUtils.getDrawable(context, id));
    }
}
