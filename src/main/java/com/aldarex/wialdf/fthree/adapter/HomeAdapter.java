/*
 * Loads each image address into the img view with Glide; subclasses reuse this binding with
 * another item layout.
 */
package com.aldarex.wialdf.fthree.adapter;

import android.widget.ImageView;

import com.aldarex.wialdf.fthree.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Shows each image address with Glide: the Home strips, and through subclasses the grids.
 */
public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The public constructor uses the item_home layout.
     */
    public HomeAdapter(List<String> data) {
        this(R.layout.item_home, data);
    }

    /**
     * Protected so subclasses can pick a layout; that layout must contain an img view, since
     * convert looks it up by that id.
     */
    protected HomeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        Glide.with(getContext()).load(item).into((ImageView) holder.getView(R.id.img));
    }
}
