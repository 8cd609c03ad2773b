package com.aldarex.wialdf.fthree;

import android.app.Application;

import org.litepal.LitePal;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

/**
 * The application: the folders where saved images and album videos go, the database and the
 * server address.
 */
public class App extends Application {

    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        // The server address is a setting, a string resource that points at this machine.
        RxHttp.setBaseUrl(getString(R.string.server_url));
    }

    public static App getContext() {
        return context;
    }

    public String getImgPath() {
        return folder("images");
    }

    public String getVideoPath() {
        return folder("videos");
    }

    private String folder(String name) {
        File dir = new File(getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
