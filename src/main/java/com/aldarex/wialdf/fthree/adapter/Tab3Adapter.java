package com.aldarex.wialdf.fthree.adapter;

import androidx.annotation.NonNull;

import com.aldarex.wialdf.fthree.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Shows drawable ids as images: Tab3's grid, or the editor's icon strip with its own item layout.
 */
public class Tab3Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public Tab3Adapter(List<Integer> data) {
        this(R.layout.item_tab3, data);
    }

    public Tab3Adapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.icon, item);
    }
}
