// Stand-in for libzxing's bar code encoder (library not served by any registry): draws a CODE 128
// bar code with the served zxing core.
package com.xys.libzxing.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

public class EncodingHandler {

    /** Null when the content can't be encoded as CODE 128. */
    public static Bitmap createBarCode(String content, int widthPix, int heightPix) {
        if (content == null || content.length() == 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            return EncodingUtils.toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128,
                    Math.max(widthPix, 0), Math.max(heightPix, 1), hints), Color.WHITE);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
