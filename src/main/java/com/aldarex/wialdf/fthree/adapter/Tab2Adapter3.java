/*
 * Shows each stored MyModel by loading its image path into the img view of item_img.
 */
package com.aldarex.wialdf.fthree.adapter;

import android.widget.ImageView;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.entity.MyModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Grid of saved avatars, each shown from its image file.
 */
public class Tab2Adapter3 extends BaseQuickAdapter<MyModel, BaseViewHolder> {

    public Tab2Adapter3(List<MyModel> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyModel item) {
        // getImg is the file path set when the avatar was saved, so each cell reads its image from
        // disk.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.img));
    }
}
