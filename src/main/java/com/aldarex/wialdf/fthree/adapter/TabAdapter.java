/*
 * A row of text tabs with one marked as chosen; a tap moves the mark and passes the label to an
 * optional listener.
 */
package com.aldarex.wialdf.fthree.adapter;

import com.aldarex.wialdf.fthree.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Row of labels. A tap marks the label as chosen and hands it to the listener.
 */
public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the chosen label; the first label starts chosen.
     */
    private int checked = 0;
    private Listener listener;

    public TabAdapter(List<String> data) {
        super(R.layout.item_tab, data);
        setOnItemClickListener((adapter, view, position) -> {
            checked = position;
            // Redraws every row so the old choice loses its colours and the new one gains them.
            notifyDataSetChanged();
            // Without a listener, a tap only moves the mark.
            if (listener != null) {
                listener.click(getItem(position));
            }
        });
    }

    public void setBtnListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // getItemPosition finds the first equal string, so with duplicate labels only the first
        // copy can show as chosen.
        boolean on = getItemPosition(item) == checked;
        holder.setText(R.id.label, item)
                .setTextColorRes(R.id.label, on ? R.color.white : R.color.black)
                .setBackgroundResource(R.id.label, on ? R.color.theme : R.color.tab_off);
    }

    public interface Listener {
        void click(String s);
    }
}
