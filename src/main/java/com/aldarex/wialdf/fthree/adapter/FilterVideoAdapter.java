/*
 * Fills an option row with a filter's icon and name; checking and highlighting come from
 * CheckAdapter.
 */
package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.entity.FilterModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The album maker's filters: icon and name.
 */
public class FilterVideoAdapter extends CheckAdapter<FilterModel> {

    public FilterVideoAdapter(List<FilterModel> data) {
        super(data);
    }

    @Override
    protected void bind(BaseViewHolder holder, FilterModel item) {
        // The icon is a drawable id, the same value FilterModel.initFilter takes to find the
        // filter.
        holder.setImageResource(R.id.iv_icon, item.getIcon())
                .setText(R.id.tv_name, item.getName());
    }
}
