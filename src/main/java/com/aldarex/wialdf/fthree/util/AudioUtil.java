/*
 * Measures a media source's length in milliseconds by preparing a temporary MediaPlayer on it, and
 * returns 0 when an IOException stops this.
 */
package com.aldarex.wialdf.fthree.util;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioUtil {

    public static int getDuration(String url){
        MediaPlayer mediaPlayer=new MediaPlayer();
        int duration = 0;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();

            //获取duration前，必须先调setDataSource()方法
          duration = mediaPlayer.getDuration();
            //duration就是总时长（单位毫秒）

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally frees the player even when preparing fails.
            mediaPlayer.release();
        }
        return duration;
    }

}
