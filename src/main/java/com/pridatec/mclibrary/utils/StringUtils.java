/*
 * Decodes a picture file at a path into a Bitmap, giving null when the file cannot be decoded.
 */
package com.pridatec.mclibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Picture file helper. */
public class StringUtils {

    public static Bitmap setBitMap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }
}
