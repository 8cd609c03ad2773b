/*
 * Turns a JSON array string into a list of TiktokBean objects with Gson.
 */
package com.aldarex.wialdf.fthree.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TiktokBean {

    /**
     * Parses a JSON array into TiktokBean items.
     */
    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the generic List type that Gson needs at runtime.
        return new Gson().fromJson(str, new TypeToken<List<TiktokBean>>(){}.getType());
    }
}
