/*
 * Reuses HomeAdapter's binding, drawn with the item_img layout.
 */
package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;

import java.util.List;

/**
 * Avatar grid of ShareActivity type 3.
 */
public class Tab2Adapter2 extends HomeAdapter {

    public Tab2Adapter2(List<String> data) {
        super(R.layout.item_img, data);
    }
}
