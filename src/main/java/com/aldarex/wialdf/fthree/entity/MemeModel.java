/*
 * Builds avatar lists of asset image URLs: getDatas4 returns 24 entries and getDatas5 returns 12,
 * each cycling through files 0.png to 7.png.
 */
package com.aldarex.wialdf.fthree.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in avatar lists, made of the placeholder images in assets/img.
 */
public class MemeModel {

    public static List<String> getDatas4() {
        return images(24);
    }

    public static List<String> getDatas5() {
        return images(12);
    }

    private static List<String> images(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // With a count of 12, indexes 8 to 11 wrap back to 0.png through 3.png.
            list.add("file:///android_asset/img/" + (i % 8) + ".png");
        }
        return list;
    }
}
