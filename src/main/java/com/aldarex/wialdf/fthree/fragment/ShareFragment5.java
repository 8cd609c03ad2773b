/*
 * Shows a five-column grid of twenty image URLs read from a JSON asset, and opens a full-screen
 * preview of a tapped image only after a video ad. A tap stores its grid position in clickPos and
 * calls showVideoAd. fragmentAdClose later reads that position, previews the same sub-range of
 * URLs and clears the position.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;

import androidx.annotation.NonNull;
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

public class ShareFragment5 extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    private WallPaperAdapter adapter1;
    /**
     * -1 means no tap is waiting for the ad to close.
     */
    private int clickPos=-1;
    private List<String> imgList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void init() {
        List<ImgBean> imgBeans = DataUtil.getJingtaiBizhiFromAssets(requireContext(), "头像/文字.json");
        for (ImgBean bean : imgBeans){
            imgList.add(bean.sourceUrl);
        }
        list1.setLayoutManager(new GridLayoutManager(getContext(),5));
        // The grid shows imgList entries 40 to 59, so the asset must yield at least 60 URLs or
        // subList throws; grid position 0 is imgList entry 40.
        adapter1 = new WallPaperAdapter(imgList.subList(40,60));
        list1.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(),12), QMUIDisplayHelper.dp2px(getContext(),9)));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickPos=position;
                showVideoAd();
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // The preview uses the same subList(40,60) as the grid, so index clickPos points
                // at the tapped image; for example, position 3 opens imgList entry 43.
                if (clickPos!=-1){
                    ImagePreview.getInstance().setContext(requireContext()).setIndex(clickPos).setImageList(imgList.subList(40,60)).setShowCloseButton(true)
                            .setShowDownButton(true).start();
                }
                // The position is reset even when nothing was pending, so one tap opens at most
                // one preview.
                clickPos=-1;
            }
        });
    }
}
