/*
 * Acts as one grid screen for several lists, with the mode picked by the "type" extra. Type 1
 * shows a fixed slice of the hot wallpaper list. Type 3 shows avatars from MemeModel. Type 4 shows
 * saved MyModel records, newest first. Type 5 shows saved ElectronicAlbumModel records, newest
 * first. In types 1, 3 and 4, a tap opens ImagePreview at the tapped index. In type 5, a tap
 * stores the index in pos and shows a video ad, and adCloseCallBack then plays that album's video.
 * Any other type, including the default 0, sets no title and no adapter.
 */
package com.aldarex.wialdf.fthree.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.biaoqing.dzxc.fthree.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.aldarex.wialdf.fthree.ad.AdActivity;
import com.aldarex.wialdf.fthree.adapter.AlbumAdapter;
import com.aldarex.wialdf.fthree.adapter.MoreAdapter;
import com.aldarex.wialdf.fthree.adapter.Tab2Adapter2;
import com.aldarex.wialdf.fthree.adapter.Tab2Adapter3;
import com.aldarex.wialdf.fthree.decoration.GridSpaceItemDecoration;
import com.aldarex.wialdf.fthree.entity.ElectronicAlbumModel;
import com.aldarex.wialdf.fthree.entity.ImgBean;
import com.aldarex.wialdf.fthree.entity.MemeModel;
import com.aldarex.wialdf.fthree.entity.MyModel;
import com.aldarex.wialdf.fthree.util.DataUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ShareActivity extends AdActivity {

    @BindView(com.aldarex.wialdf.fthree.R.id.list)
    RecyclerView list1;
    /**
     * Holds the saved avatar records for type 4, loaded in descending id order.
     */
    private List<MyModel> myModels;
    @BindView(com.aldarex.wialdf.fthree.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(com.aldarex.wialdf.fthree.R.id.tv_empty)
    TextView tv_empty;
    /**
     * Each of the four adapters is built empty, but only the one for the current type is attached
     * to list1 and filled.
     */
    private MoreAdapter adapter1;
    private Tab2Adapter2 adapter2;
    private Tab2Adapter3 adapter3;

    private AlbumAdapter adapter4 ;
    private List<ElectronicAlbumModel> myModels1;
    @BindView(com.aldarex.wialdf.fthree.R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * pos holds the album index waiting for the ad to close. -1 means no playback is pending.
     */
    int pos = -1;


    @Override
    protected int getContentViewId() {
        return com.aldarex.wialdf.fthree.R.layout.activity_share;
    }

    /**
     * imgs holds the preview URLs for types 3 and 4, and imgList holds every hot wallpaper URL for
     * type 1.
     */
    private List<String> imgs = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();
    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // 获取热门静态壁纸
        List<ImgBean> imgBeans = DataUtil.getJingtaiBizhiFromAssets(mActivity, "静态壁纸/热门.json");
        // imgList is filled in every mode, even though only type 1 reads it.
        for (ImgBean i : imgBeans){
            imgList.add(i.sourceUrl);
        }
        list1.setLayoutManager(new GridLayoutManager(mActivity, 3));
        list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mActivity, 10), QMUIDisplayHelper.dp2px(mActivity, 10)));
        int type = getIntent().getIntExtra("type", 0);
        adapter1 = new MoreAdapter(null);
        adapter2 = new Tab2Adapter2(null);
        adapter3 = new Tab2Adapter3(null);

        adapter4 = new AlbumAdapter(null);
        if(1 == type){ // 更多
            topBar.setTitle("更多");
            // The slice needs at least 190 entries in imgList, or subList throws. It yields 90
            // items, indices 100 to 189.
            adapter1.addData(imgList.subList(100, 190));
            list1.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            .setImageList(imgList.subList(100, 190))
                            // 显示关闭按钮
                            .setShowCloseButton(true)
                            // 显示下载按钮
                            .setShowDownButton(true)
                            // 开启预览
                            .start();
                }
            });
        }
        if(3 == type){ // 更多头像
            topBar.setTitle("更多头像");
            tv_empty.setVisibility(View.GONE);

            // Here imgs is replaced by the MemeModel list, and that same list feeds both the
            // adapter and the preview.
            imgs = MemeModel.getDatas4();
            adapter2.addData(imgs);
            list1.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            .setImageList(imgs)
                            // 显示关闭按钮
                            .setShowCloseButton(true)
                            // 显示下载按钮
                            .setShowDownButton(true)
                            // 开启预览
                            .start();
                }
            });
        }
        if(4 == type){ // 头像
            topBar.setTitle("我的头像");
            myModels = LitePal.order("id desc").find(MyModel.class);
            // The empty-state text is shown only when the query returns no rows. Type 1 leaves it
            // as the layout sets it.
            if(myModels.size() > 0){
                tv_empty.setVisibility(View.GONE);
            }else{
                tv_empty.setVisibility(View.VISIBLE);
            }
            adapter3.addData(myModels);
            // imgs is built in the same order as the adapter data, so position n in the grid
            // previews myModels.get(n).getImg().
            for (MyModel m : myModels){
                imgs.add(m.getImg());
            }
            list1.setAdapter(adapter3);

            adapter3.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ImagePreview.getInstance()
                            .setContext(mActivity)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(position)
                            .setImageList(imgs)
                            // 显示关闭按钮
                            .setShowCloseButton(true)
                            // 显示下载按钮
                            .setShowDownButton(true)
                            // 开启预览
                            .start();
                }
            });
        }
        if(5 == type){ // 电子相册
            topBar.setTitle("电子相册");
            myModels1 = LitePal.order("id desc").find(ElectronicAlbumModel.class);
            if(myModels1.size() > 0){
                tv_empty.setVisibility(View.GONE);
            }else{
                tv_empty.setVisibility(View.VISIBLE);
            }
            adapter4.addData(myModels1);
            list1.setAdapter(adapter4);
            adapter4.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The tapped index is kept because playback waits until the ad closes and
                    // adCloseCallBack reads it.
                    pos = position;
                    showVideoAd();
                }
            });
        }

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
        smartRefreshLayout.setPrimaryColorsId(com.aldarex.wialdf.fthree.R.color.transparent, com.aldarex.wialdf.fthree.R.color.white);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh only plays the header animation and ends it at once. No data
                // is reloaded.
                smartRefreshLayout.finishRefresh();
            }
        });

        // 两个广告条
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting to the top bar defers playback until after the current UI work, which follows
        // the ad closing.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Ad closes not started by an album tap leave pos at -1 and play nothing.
                if(pos != -1){
                    // 查看视频
                    SimplePlayer.playVideo(mActivity, adapter4.getItem(pos).getName(), adapter4.getItem(pos).getPath());
                }
                // pos is reset after each close, so a later ad close cannot replay the same album.
                pos = -1;

            }
        });
    }

}
