/*
 * Decodes image files into bitmaps scaled down to fit a requested size, and checks image
 * dimensions without loading any pixels. decodeSampledFile first decodes only the bounds.
 * calculateInSampleSize then turns those dimensions into a sample factor through
 * computeInitialSampleSize, and a second decode applies that factor. loadBitmapFromPath wraps this
 * with a fixed 400 by 400 target. isLargeImage uses the same bounds-only decode to compare each
 * side against 2048.
 */
package cn.telvobex.support.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;

public class BitmapUtils {

    /**
     * Rounds the raw factor up: raw 3 becomes 4 and raw 5 becomes 8 by doubling, while raw 9
     * becomes (9+7)/8*8 = 16. A raw value of 0 or 1 gives 1, because the loop starts at 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = BitmapUtils.computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
        int inSampleSize;
        // small sizes are rounded up to a power of two, larger ones to a multiple of 8
        if (initialSize <= 8) {
            inSampleSize = 1;
            while (inSampleSize < initialSize) {
                inSampleSize <<= 1;
            }
        } else {
            inSampleSize = (initialSize + 7) / 8 * 8;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledFile(File imageFile, int reqWidth, int reqHeight) {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }

        BitmapFactory.Options decodeOpts = null;
        // Sampling happens only when both sizes are positive. Otherwise decodeOpts stays null and
        // the file decodes at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            decodeOpts = new BitmapFactory.Options();
            // The first pass fills outWidth and outHeight without allocating pixels. The smaller
            // requested side becomes minSideLength and width times height becomes the pixel
            // budget, so 400 by 400 gives 400 and 160000.
            decodeOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getPath(), decodeOpts);

            decodeOpts.inSampleSize = BitmapUtils.calculateInSampleSize(decodeOpts, reqWidth < reqHeight ? reqWidth : reqHeight, reqWidth * reqHeight);
            // This must be cleared before the second decode, or decodeFile would again return only
            // bounds and no bitmap.
            decodeOpts.inJustDecodeBounds = false;
            decodeOpts.inInputShareable = true;
            decodeOpts.inPurgeable = true;
        }

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(imageFile.getPath(), decodeOpts);
        } catch (OutOfMemoryError e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Throws FileNotFoundException when the path does not exist. Otherwise it decodes sampled to
     * fit 400 by 400 and can still return null if decoding fails.
     */
    public static Bitmap loadBitmapFromPath(String path) throws FileNotFoundException {
        File imageFile = new File(path);
        if (!imageFile.exists()) {
            throw new FileNotFoundException();
        }

        return BitmapUtils.decodeSampledFile(imageFile, 400, 400);
    }

    /**
     * Returns false for a missing file, and true when either side is wider than 2048 pixels.
     */
    public static boolean isLargeImage(File file) {
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int max = 2048;
            return options.outWidth > max || options.outHeight > max;
        }
        return false;
    }

    /**
     * lowerBound is the smallest factor that keeps the pixel count within the budget, and
     * upperBound is the largest factor that keeps both sides at least minSideLength; -1 disables
     * either one. Example: a 4000x3000 image with 400 and 160000 gives lower = ceil(sqrt(75)) = 9
     * and upper = min(10, 7) = 7. Since upper is below lower, 9 is returned, which
     * calculateInSampleSize then rounds to 16.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double actualWidth = options.outWidth;
        double actualHeight = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(actualWidth * actualHeight / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(actualWidth / minSideLength), Math.floor(actualHeight / minSideLength));

        // When the two constraints conflict, the pixel budget wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }

        // When both constraints are given and compatible, the larger factor upperBound is
        // returned.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }
}
