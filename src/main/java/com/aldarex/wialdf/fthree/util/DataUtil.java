/*
 * Loads a whole JSON asset into a string and parses it into a list of TiktokBean or ImgBean. If
 * the asset cannot be read, the empty list created at the start is returned.
 */
package com.aldarex.wialdf.fthree.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldarex.wialdf.fthree.entity.ImgBean;
import com.aldarex.wialdf.fthree.entity.TiktokBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    public static List<TiktokBean> getTiktokDataFromAssets(Context context,String name){
        List<TiktokBean> list = new ArrayList<>();
        try {

            InputStream inputStream = context.getAssets().open(name);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
             // Parsing is handed to TiktokBean, which replaces the empty default list.
             list  = TiktokBean.arrayTiktokBeanFromData(json);


        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }


    public static List<ImgBean> getJingtaiBizhiFromAssets(Context context,String name){
        List<ImgBean> list = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<ImgBean>, which
            // Gson needs because erasure drops it at runtime.
            Type listType = new TypeToken<ArrayList<ImgBean>>(){}.getType();
            InputStream inputStream = context.getAssets().open(name);
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
             // For an empty asset Gson returns null, which then replaces the empty default list.
             list  = new Gson().fromJson(json,listType);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

}
