/*
 * Shows a home screen built from one asset list of wallpaper entries: entry 5 fills a featured
 * image and title, entries 6–49 and 50–99 fill two horizontal lists, and a pull-to-refresh header
 * closes at once. A tap on a list item or on the more and load buttons only records what was
 * tapped in imgPos or clickPos and calls showVideoAd. The fragmentAdClose override later reads
 * those fields to open the image preview, save the featured image, or start ShareActivity, and
 * then resets both to -1. Saving takes the featured view's drawing cache as a bitmap and writes it
 * as a JPEG after a permission request.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.activity.ShareActivity;
import com.aldarex.wialdf.fthree.ad.AdFragment;
import com.aldarex.wialdf.fthree.adapter.HomeAdapter;
import com.aldarex.wialdf.fthree.entity.ImgBean;
import com.aldarex.wialdf.fthree.util.DataUtil;
import com.aldarex.wialdf.fthree.util.ImageUtils;
import com.aldarex.wialdf.fthree.util.MyPermissionsUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HomeAdapter adapter1;

    private HomeAdapter adapter2;

    private Intent intent;

    /**
     * Position tapped in either list, or -1 when none. It is checked before clickPos, so a pending
     * list tap wins over a pending button tap.
     */
    private int imgPos = -1;
    /**
     * View id of the tapped button (more or load), or -1 when none.
     */
    private int clickPos = -1;
    /**
     * The sublist that imgPos indexes into, chosen per list so a position maps to the image the
     * user saw; for example, position 0 in list2 is imgList entry 50.
     */
    private List<String> data;
    /**
     * Source URLs in asset order, filled in init; every sublist used here is a view over this
     * list.
     */
    private List<String> imgList = new ArrayList<>();


    @Override
    protected void init() {
        // The asset list must hold at least 100 entries, because subList(6,50) and subList(50,100)
        // below throw IndexOutOfBoundsException otherwise.
        List<ImgBean> jingtaiBizhiFromAssets = DataUtil.getJingtaiBizhiFromAssets(requireContext(),"静态壁纸/热门.json");
        for (ImgBean imgBean:jingtaiBizhiFromAssets){
            imgList.add(imgBean.sourceUrl);
        }

        list1.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Entries 6 to 49, which is 44 items.
        adapter1 = new HomeAdapter(imgList.subList(6,50));
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                imgPos = position;
                // Same range as adapter1, so imgPos indexes the items this list displays.
                data = imgList.subList(6,50);
                showVideoAd();
            }
        });

        // Index 5 is used for both the title text and the picture, so the two always describe the
        // same entry.
        title.setText(jingtaiBizhiFromAssets.get(5).source);
        Glide.with(getContext()).load(imgList.get(5)).into(img);

        list2.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Entries 50 to 99, which is 50 items.
        adapter2 = new HomeAdapter(imgList.subList(50,100));

        list2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                imgPos = position;
                data = imgList.subList(50,100);
                showVideoAd();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(mActivity);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setPrimaryColorsId(R.color.transparent,R.color.white);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Nothing is reloaded; the refresh is finished straight away so the header
                // retracts.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.more,R.id.load})
    public void onClick(View view) {
        // Only the button id is stored here; the action waits until fragmentAdClose runs.
        clickPos = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to list1's queue, so the action runs later on the UI thread rather than inside
        // the callback that called this method.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // If both markers were set, only the preview opens, and both are cleared below.
                if (imgPos!=-1){
                    // Opens a full-screen preview of data starting at imgPos, with close and
                    // download buttons shown.
                    ImagePreview.getInstance().setContext(requireContext()).setIndex(imgPos).setImageList(data).setShowCloseButton(true).setShowDownButton(true).start();
                }else if (clickPos!=-1){
                    switch (clickPos){
                        case R.id.load:
                            loadImg();
                            break;
                        case R.id.more:
                            intent = new Intent(getContext(), ShareActivity.class);
                            intent.putExtra("type",1);
                            startActivity(intent);
                            break;
                    }
                }
                // Both markers are reset after every close, so a later ad close with no new tap
                // does nothing.
                imgPos = -1;
                clickPos = -1;
            }
        });
    }

    private void loadImg(){
        // The save runs only inside the havePermission callback.
        MyPermissionsUtils.requestPermissionsTurn(requireActivity(), new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {
                // Captures the featured image as it is currently drawn on screen, not its source
                // URL. The result may be null if no drawing cache could be built.
                Bitmap bitmap =getViewBitmap(img);
                // A null path is reported as a failure in the toast below.
                String path = ImageUtils.saveBitmapJPG(mActivity,bitmap);
                Toast.makeText(mActivity,path != null ? "下载成功" : "下载失败",Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
    /**
     * 获取一个 View 的缓存视图
     */
    private Bitmap getViewBitmap(View view) {
        // Clearing focus and the pressed state keeps highlight drawing out of the snapshot.
        view.clearFocus();
        view.setPressed(false);
        // 能够获取视图的快照
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        // The original flag was saved just above and is forced off here so that buildDrawingCache
        // produces a cache.
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        // The old background colour is kept in color, and the cache is drawn over transparent.
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // A cache built over a different background colour is stale, so it is discarded before the
        // rebuild.
        if (color != Color.TRANSPARENT) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        // Null when no cache could be built: the view is set back and the caller receives null.
        if (cacheBitmap == null) {
            view.setWillNotCacheDrawing(willNotCacheDrawing);
            view.setDrawingCacheBackgroundColor(color);
            return null;
        }
        // 将缓存存储为 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        // The flag and colour are then set back to the view's previous values.
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
