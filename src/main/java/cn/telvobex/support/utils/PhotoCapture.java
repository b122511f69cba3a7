/*
 * Prepares a camera capture target and post-processes saved photos. The constructor makes sure the
 * cache directory exists and fixes one timestamped .png file URI, and takePhoto passes that URI to
 * the system camera, so the camera writes there. compressImage is separate static processing: it
 * reads the EXIF orientation through getExifRotation, decodes the file with a sample size based on
 * 1080 pixels, turns it upright through rotateBitmap, and writes a JPEG-encoded copy into a new
 * temp file in the cache directory. It returns the new path, or the input path if writing fails.
 */
package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoCapture {

    /**
     * Must be an Activity, because takePhoto casts it in order to start the camera for a result.
     */
    private Context context;

    private String photoDir;

    private String photoFileName;

    private Uri photoUri;

    private int sampleStep = 1;

    private int sampleScale = 1;

    private int maxSize = 320;

    public PhotoCapture(Context context) {
        this.context = context;
        photoDir = FileUtils.getCacheDir();
        File file = new File(photoDir);
        file.mkdirs();

        // The name is fixed at construction to the second, so every takePhoto call on one instance
        // targets the same file.
        photoFileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        photoUri = Uri.fromFile(new File(photoDir, photoFileName));
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // postRotate turns about the origin, and createBitmap then sizes the output to the rotated
        // bounds, so 90 or 270 degrees swaps width and height.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = bitmap;
        }
        // createBitmap may return the source itself, so the input is recycled only when a new
        // bitmap was produced; callers must not touch the passed bitmap after a rotation.
        if (bitmap != result) {
            bitmap.recycle();
        }
        return result;
    }

    public static String compressImage(String filepath) {
        // 获取旋转角度
        int exifDegree = getExifRotation(filepath);

        // 解决OOM问题
        BitmapFactory.Options option = new BitmapFactory.Options();
        // With inJustDecodeBounds, the first decode only fills outWidth and outHeight and
        // allocates no pixels.
        option.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filepath, option);
        // Example: a 4000x3000 photo gives width ratio ceil(3.70)=4 and height ratio ceil(2.78)=3,
        // so inSampleSize is 4. A 2000x800 photo has a height ratio of 1, so it is decoded at full
        // size because both ratios must exceed 1.
        int height = (int) Math.ceil(option.outHeight / 1080f);
        int width = (int) Math.ceil(option.outWidth / 1080f);
        if (height > 1 && width > 1) {
            if (height > width) {
                option.inSampleSize = height;
            } else {
                option.inSampleSize = width;
            }
        }
        option.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(filepath, option);

        if (exifDegree != 0) {
            bitmap = rotateBitmap(bitmap, exifDegree);
        }

        File file = null;
        try {
            String filename = "IMG_CUT_" + DateUtils.getTimestamp();

            // createTempFile inserts a unique number between the prefix and the suffix, so
            // repeated calls in the same timestamp do not collide.
            file = File.createTempFile(
                    filename,    /* prefix */
                    ".png",         /* suffix */
                    new File(FileUtils.getCacheDir())      /* directory */
            );
            if (!file.exists()) {
                file.createNewFile();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                // The content is encoded as JPEG at quality 90, whatever the file suffix; the
                // finally block closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return filepath;
        }

        if (file != null)
            filepath = file.toString();
        return filepath;
    }

    /**
     * Read the Exif Orientation parameter from the image file.
     *
     * @param filepath The path of the image file that will be processed.
     * @return The rotation in degrees given by the Exif Orientation parameter. If there is no
     * parameter or any exception occurs, then 0 is returned.
     */
    public static int getExifRotation(String filepath) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(filepath);
            if (exif != null) {
                // Read corresponding Exif tag.
                int tag = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                // Calculate rotation degree.
                switch (tag) {
                    // Only the three plain rotations are mapped; normal, missing, mirrored or
                    // transposed orientations all leave the degree at 0.
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size image to photoUri, and the outcome arrives in the
        // Activity's onActivityResult with request code 200.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        ((Activity) context).startActivityForResult(intent, 200);
    }
}
