/*
 * Reuses HomeAdapter's image-address binding, with the item_img layout in place of item_home.
 */
package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;

import java.util.List;

/**
 * Wallpaper grid of ShareActivity type 1.
 */
public class MoreAdapter extends HomeAdapter {

    public MoreAdapter(List<String> data) {
        super(R.layout.item_img, data);
    }
}
