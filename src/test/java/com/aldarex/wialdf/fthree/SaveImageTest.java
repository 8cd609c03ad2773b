package com.aldarex.wialdf.fthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.aldarex.wialdf.fthree.activity.MainActivity;
import com.aldarex.wialdf.fthree.activity.PciDownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveImageTest {

    private static void grantStorage() {
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private static File[] saved() {
        return new File(App.getContext().getImgPath()).listFiles();
    }

    /** The one saved file: a JPG that decodes and that the media store was told of. */
    private static void assertOneJpg() {
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    /** PciDownActivity showing a drawable, its download button pressed and the ad closed. */
    private static PciDownActivity download() {
        PciDownActivity activity = Robolectric.buildActivity(PciDownActivity.class,
                new Intent().putExtra("path", R.drawable.avatar_icon_3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.downBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void downloadWithPermissionSavesOneJpgAndFinishes() {
        grantStorage();
        PciDownActivity activity = download();
        assertOneJpg();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadDeniedSavesNothingAndSaysSo() {
        PciDownActivity activity = download();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, saved().length);
        assertEquals("权限未开启，下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeLoadAskedThenGrantedSavesTheFeaturedImage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.load).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saved().length);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        grantStorage();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertOneJpg();
    }
}
