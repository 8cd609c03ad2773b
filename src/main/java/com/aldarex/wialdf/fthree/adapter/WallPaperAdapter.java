package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;

import java.util.List;

/**
 * Avatar grid of a Tab2 page.
 */
public class WallPaperAdapter extends HomeAdapter {

    public WallPaperAdapter(List<String> data) {
        super(R.layout.item_img, data);
    }
}
