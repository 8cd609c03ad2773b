package com.aldarex.wialdf.fthree.ad;

import android.content.SharedPreferences;

import com.aldarex.wialdf.fthree.App;

/**
 * The personalised-recommendation switch of the ads, kept across launches. On until turned off.
 */
public class TTAdManagerHolder {

    private static final String NOTICE = "notice";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad", 0);
    }

    public static boolean getNoticeState() {
        return preferences().getBoolean(NOTICE, true);
    }

    public static void updateNotice(boolean open) {
        preferences().edit().putBoolean(NOTICE, open).apply();
    }
}
