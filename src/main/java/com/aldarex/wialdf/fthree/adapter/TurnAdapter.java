/*
 * Offers four transitions, each a label tied to a PhotoMovie type; CheckAdapter tracks which one
 * is checked.
 */
package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.entity.TurnModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hw.photomovie.PhotoMovieFactory.PhotoMovieType;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The album maker's transitions, by name. The first is the maker's default, HORIZONTAL_TRANS.
 */
public class TurnAdapter extends CheckAdapter<TurnModel> {

    public TurnAdapter() {
        // Wrapped in an ArrayList so the adapter holds a list that can change size, which
        // Arrays.asList alone does not allow.
        super(new ArrayList<>(Arrays.asList(
                new TurnModel("左右", PhotoMovieType.HORIZONTAL_TRANS),
                new TurnModel("上下", PhotoMovieType.VERTICAL_TRANS),
                new TurnModel("缩放", PhotoMovieType.SCALE),
                new TurnModel("渐变", PhotoMovieType.GRADIENT))));
    }

    @Override
    protected void bind(BaseViewHolder holder, TurnModel item) {
        // Transitions have no icon, so the icon view is hidden and only the name shows.
        holder.setGone(R.id.iv_icon, true)
                .setText(R.id.tv_name, item.getName());
    }
}
