/*
 * Binds each saved album row: the name as text, and a cover that Glide loads straight from the
 * album's video path.
 */
package com.aldarex.wialdf.fthree.adapter;

import android.widget.ImageView;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.entity.ElectronicAlbumModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Saved albums: a frame of the video, when one can be read, and the name.
 */
public class AlbumAdapter extends BaseQuickAdapter<ElectronicAlbumModel, BaseViewHolder> {

    public AlbumAdapter(List<ElectronicAlbumModel> data) {
        super(R.layout.item_album, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ElectronicAlbumModel item) {
        holder.setText(R.id.tv_name, item.getName());
        // Glide is given the video file path itself; the cover is whatever frame Glide decodes
        // from that file.
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.iv_cover));
    }
}
