/*
 * Shows a five-column grid of the first 20 entries of an avatar asset list, and opens a
 * full-screen preview of the tapped one after an ad. A tap only stores its grid position in
 * clickPos and calls showVideoAd. The fragmentAdClose override posts a task to the list that
 * starts ImagePreview over the same 0–19 range at that index when a position is pending, and then
 * clears clickPos to -1. Because the grid and the preview share the range, a grid position equals
 * the imgList index, so position 3 is entry 3.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.ad.AdFragment;
import com.aldarex.wialdf.fthree.adapter.WallPaperAdapter;
import com.aldarex.wialdf.fthree.decoration.GridSpaceItemDecoration;
import com.aldarex.wialdf.fthree.entity.ImgBean;
import com.aldarex.wialdf.fthree.util.DataUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment2 extends AdFragment{

    @BindView(R.id.list1)
    RecyclerView list1;

    private WallPaperAdapter adapter1;
    /**
     * Grid position awaiting preview, or -1 when nothing is pending.
     */
    private int clickPos = -1;
    private List<String> imgList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void init() {
        // The asset list needs at least 20 entries, or subList(0, 20) below throws
        // IndexOutOfBoundsException.
        List<ImgBean> jingtaiBizhiFromAssets = DataUtil.getJingtaiBizhiFromAssets(requireContext(),"头像/情侣.json");
        for (ImgBean imgBean : jingtaiBizhiFromAssets) {
            imgList.add(imgBean.sourceUrl);
        }
        list1.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter1 = new WallPaperAdapter(imgList.subList(0, 20));
        // Spacing for the 5-column grid, with 12 dp and 9 dp converted to pixels for the current
        // screen.
        list1.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 9)));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickPos = position;
                showVideoAd();
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // The preview starts later on the UI thread, after the current callback returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (clickPos != -1) {
                    ImagePreview.getInstance()
                            .setContext(requireContext())
                            .setIndex(clickPos)
                            .setImageList(imgList.subList(0, 20))
                            .setShowCloseButton(true)
                            .setShowDownButton(true)
                            .start();
                }
                // Cleared on every close, so a later ad close without a tap opens nothing.
                clickPos = -1;
            }
        });
    }
}
