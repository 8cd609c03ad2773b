package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A row of options of the album maker with one checked item, marked in the theme colour. The first
 * item starts checked: it is the maker's default.
 */
public abstract class CheckAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private int checkPosition = 0;

    CheckAdapter(List<T> data) {
        super(R.layout.item_album_option, data);
    }

    /**
     * Checks the item at position; false when it was already checked.
     */
    public boolean updateCheckPosition(int position) {
        if (position == checkPosition) {
            return false;
        }
        notifyItemChanged(checkPosition);
        checkPosition = position;
        notifyItemChanged(position);
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.itemView.setBackgroundResource(getItemPosition(item) == checkPosition ? R.color.theme : R.color.transparent);
        bind(holder, item);
    }

    protected abstract void bind(BaseViewHolder holder, T item);
}
