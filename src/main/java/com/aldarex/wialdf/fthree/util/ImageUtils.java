package com.aldarex.wialdf.fthree.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.aldarex.wialdf.fthree.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap as a new JPG in the app's image folder and tells the media store. Returns
     * the file's path, or null when nothing could be written.
     */
    public static String saveBitmapJPG(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = FileUtils.createFile(App.getContext().getImgPath() + "/IMG_" + FileUtils.getRandomFileName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        MediaUtils.refreshSystemMedia(context, file.getAbsolutePath());
        return file.getAbsolutePath();
    }
}
