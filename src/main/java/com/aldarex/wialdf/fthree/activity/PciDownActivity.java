/*
 * Shows one meme image whose drawable resource id arrives in the launch intent, and saves it to
 * local storage after an ad. A tap on the download button only starts the video ad; the save runs
 * later, in adCloseCallBack. That callback asks for storage permission, renders the image view
 * into a bitmap with getViewBitmap, and passes it to ImageUtils.saveBitmapJPG. A toast reports the
 * result and the activity closes.
 */
package com.aldarex.wialdf.fthree.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.biaoqing.dzxc.fthree.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.aldarex.wialdf.fthree.ad.AdActivity;
import com.aldarex.wialdf.fthree.util.ImageUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

public class PciDownActivity extends AdActivity {

    @BindView(com.aldarex.wialdf.fthree.R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(com.aldarex.wialdf.fthree.R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @Override
    protected int getContentViewId() {
        return com.aldarex.wialdf.fthree.R.layout.activity_pic_down;
    }

    @Override
    protected void init() {
        topbar.setTitle("表情包");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The "path" extra holds a drawable resource id, not a file path. When the extra is
        // absent, the launcher icon is shown, so there is still something to capture and save.
        int imgid = getIntent().getIntExtra("path",com.aldarex.wialdf.fthree.R.mipmap.ic_launcher);
        img.setImageResource(imgid);
    }

    @OnClick(com.aldarex.wialdf.fthree.R.id.downBtn)
    public void onClick() {
        // 下载
        showVideoAd();
    }

    @Override
    protected void adCloseCallBack() {
        // The base class runs its own close handling first, and only then does the permission
        // request start.
        super.adCloseCallBack();
        // 下载
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted( List<String> permissions, boolean all) {
                        // The bitmap is captured and saved only when every requested permission
                        // was granted. A partial grant does nothing and leaves the activity open.
                        if (all) {
                            // The capture takes what the view currently renders, at its laid-out
                            // size, instead of reloading the resource.
                            Bitmap bitmap = getViewBitmap(img);
                            //将bitmap保存在本地
                            String path = ImageUtils.saveBitmapJPG(mActivity, bitmap);
                            // saveBitmapJPG is read as returning a path on success and null on
                            // failure. The activity finishes in both cases.
                            Toast.makeText(mActivity, path != null ? "下载成功" : "下载失败", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onDenied( List<String> permissions, boolean never) {
                        // A denial keeps the activity open, so the user can tap download again.
                        Toast.makeText(mActivity, "权限未开启，下载失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Renders a view through the legacy drawing cache and returns a standalone copy, or null when
     * no cache could be built. Before returning, it puts the view's willNotCacheDrawing flag and
     * cache background colour back to what they were.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.clearFocus();
        addViewContent.setPressed(false);

        boolean willNotCache = addViewContent.willNotCacheDrawing();
        addViewContent.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = addViewContent.getDrawingCacheBackgroundColor();
        addViewContent.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // A cache built earlier with a non-transparent background would still hold that colour. It
        // is destroyed so that buildDrawingCache redraws it on a transparent background.
        if (color != Color.TRANSPARENT) {
            addViewContent.destroyDrawingCache();
        }
        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        // The cache can be null, for example when the view has zero width or height. The view's
        // settings are restored before the early return.
        if (cacheBitmap == null) {
            addViewContent.setWillNotCacheDrawing(willNotCache);
            addViewContent.setDrawingCacheBackgroundColor(color);
            return null;
        }

        // The copy is needed because destroyDrawingCache on the next line recycles the cache
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        addViewContent.destroyDrawingCache();
        addViewContent.setWillNotCacheDrawing(willNotCache);
        addViewContent.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }
}
