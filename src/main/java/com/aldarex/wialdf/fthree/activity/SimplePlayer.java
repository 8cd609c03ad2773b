/*
 * Plays one video in a full-width player. playVideo starts it with a title and a source string in
 * the intent extras. init sets the title bar, connects a TxVideoPlayerController, starts playback
 * right away and shows two banner ads. On destroy, the shared NiceVideoPlayerManager releases its
 * player. The back button first leaves fullscreen before it closes the screen.
 */
package com.aldarex.wialdf.fthree.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.biaoqing.dzxc.fthree.R;
import com.aldarex.wialdf.fthree.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {

    @BindView(com.aldarex.wialdf.fthree.R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(com.aldarex.wialdf.fthree.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;

    @Override
    protected int getContentViewId() {
        return com.aldarex.wialdf.fthree.R.layout.activity_simple_play;
    }

    /**
     * videoID is passed as the "rawId" extra, and initVideoPlayer hands it to setUp as the video
     * source, for example a file path from the album screen.
     */
    public static void playVideo(Context context, String videoTitle, String videoID){
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", videoTitle);
        intent.putExtra("rawId", videoID);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // The back icon is attached with the topbar_right_btn id, but it is placed as the left
        // button.
        topBar.addLeftImageButton(com.aldarex.wialdf.fthree.R.mipmap.back_white_icon, com.aldarex.wialdf.fthree.R.id.topbar_right_btn).setOnClickListener(v -> {
            finish();
        });

        videoPlayer.setPlayerType(222);
        // No request headers are passed to setUp, so null is given.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);

        videoPlayer.start();

        // 广告条
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, so playback stops as the activity is torn
        // down.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // When the player is fullscreen, back only exits fullscreen, and a second press closes the
        // activity.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

}
