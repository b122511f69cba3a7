// Stand-in for PhotoPicker's camera-capture settings (library not served by any registry): the
// FileProvider authority the app hands the picker before picking. The stand-in picker takes no
// camera photos, so nothing reads it.
package me.iwf.photopicker.utils;

public class ImageCaptureManager {
    public static String authority;
}
