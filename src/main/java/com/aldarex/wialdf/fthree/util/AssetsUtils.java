/*
 * Static helpers that read an asset from the app's assets as a bitmap, as a list of lines or as a
 * whole UTF-8 string, or copy it to a file. Every helper catches and prints its own exceptions, so
 * callers get null, an empty list, an empty string or an unwritten file instead of an error.
 * saveAssetsImg2Local writes into the App image directory, while copyFile takes any target path.
 */
package com.aldarex.wialdf.fthree.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldarex.wialdf.fthree.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class AssetsUtils {

    public static Bitmap getImage(Context context,String fileName){
        // Stays null if the asset cannot be opened or the bytes cannot be decoded as an image.
        Bitmap bitmap = null;
        InputStream is;
        try {
            is = context.getResources().getAssets().open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static void saveAssetsImg2Local(String assetImgPath,String localFile) {
        InputStream is = null;
        AssetManager assetMgr = App.getContext().getAssets();
        FileOutputStream fos = null;
        try {
            File file = null;
            is = assetMgr.open(assetImgPath);
            // The file goes under the App image directory. An existing file there is deleted first
            // so the copy starts afresh.
            file = new File(App.getContext().getImgPath() + "/" + localFile);
            if (file.exists()) {
                boolean isDeleted = file.delete();
                System.out.println(isDeleted);
            }
            fos = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            int i = 0;
            // read returns the number of bytes it filled or -1 at the end, and only that many are
            // written. For example, a 2500-byte asset is written as 1024, 1024 and then 452 bytes.
            while ((i = is.read(bytes)) != -1) {
                fos.write(bytes, 0, i);
            }
            // Reached only after the whole copy has been written without an IOException.
            MediaUtils.refreshSystemMedia(App.getContext(), file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases both streams even when the copy fails part way.
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void copyFile(Context context, String source, String target){
        // Try-with-resources closes both streams. An existing target is overwritten, and a missing
        // parent directory makes the open fail, which is caught below.
        try (InputStream is = context.getAssets().open(source);
             FileOutputStream fos = new FileOutputStream(new File(target))) {
            byte[] bytes = new byte[1024];
            int i = 0;
            while ((i = is.read(bytes)) != -1) {
                fos.write(bytes, 0, i);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static ArrayList<String> getArrayText(Context context, String file){
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            InputStream is = context.getResources().getAssets().open(file);
            // With no charset given, the reader uses the platform default, which on Android is
            // UTF-8.
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            // readLine removes line endings, and each line, blank ones included, becomes one
            // element.
            while ((line = reader.readLine()) != null) {
                arrayList.add(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public static String getText(Context context, String file){
        String text = "";
        try {
            InputStream is = context.getResources().getAssets().open(file);
            int length = is.available();
            byte[] buffer = new byte[length];
            int read = is.read(buffer);
            System.out.println(read);
            is.close();
            // The buffer is decoded as UTF-8.
            text = new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
