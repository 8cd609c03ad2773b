/*
 * Exercises the photo-album flow under Robolectric. The maker receives photos through a picker
 * result, asks for a name, then writes a video and a LitePal row. Tab4 lists saved albums newest
 * first and opens SimplePlayer, and the player leaves full screen before it closes on back. The
 * helpers drain the main looper and search view trees by type and text, because dialog and list
 * content is reached without ids. makerWithNameDialog builds the shared start state and keeps the
 * ActivityController in a field, so a test can drive the lifecycle afterwards.
 */
package com.aldarex.wialdf.fthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarex.wialdf.fthree.activity.MakeAlbumActivity;
import com.aldarex.wialdf.fthree.activity.PickerMediaActivity;
import com.aldarex.wialdf.fthree.activity.SimplePlayer;
import com.aldarex.wialdf.fthree.entity.ElectronicAlbumModel;
import com.aldarex.wialdf.fthree.entity.MediaModel;
import com.aldarex.wialdf.fthree.fragment.Tab4Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted work happens before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type (with the text, when given) under root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Searches depth first, with children in index order, and the root wins before any child.
        // A text may be given only when T is a TextView type, because the match casts the root.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialogView() {
        // Only the most recently shown dialog is searched.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Creates a tiny file in the cache folder, so each picked MediaModel points at a path that
     * exists.
     */
    private static String photo(String name) throws IOException {
        File file = new File(App.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    /**
     * Set by makerWithNameDialog. leavingStopsThePlayer uses it to run pause, stop and destroy on
     * that same activity.
     */
    private ActivityController<MakeAlbumActivity> maker;

    /** The maker with two photos picked, its ✓ tapped: the name dialog is open. */
    private MakeAlbumActivity makerWithNameDialog() throws IOException {
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        maker = Robolectric.buildActivity(MakeAlbumActivity.class).setup();
        MakeAlbumActivity activity = maker.get();
        // With storage access already granted, tapping add must start the picker for a result, and
        // the next lines check that intent's class.
        activity.findViewById(R.id.qib_add).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PickerMediaActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(new MediaModel(photo("a.jpg")));
        picked.add(new MediaModel(photo("b.jpg")));
        // Delivers the picker's answer as PickerMediaActivity would: RESULT_OK, the add button's
        // id as request code, and the list under RESULT, which PickerMediaContract needs for
        // picker to be true.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PickerMediaActivity.REQUEST_CODE, R.id.qib_add)
                .putExtra(PickerMediaActivity.RESULT, picked));
        // Idles so that work posted from the result runs before the photo count and playback are
        // checked.
        idle();
        assertEquals(2, activity.getPhotos().size());
        assertTrue(activity.getMPhotoMoviePlayer().isPlaying());
        // The top bar's right image is the ✓ button, and with photos present it opens the name
        // dialog.
        activity.findViewById(R.id.top_bar_right_image).performClick();
        idle();
        return activity;
    }

    @Test
    public void savingWritesVideoAndRowAndReturnsIt() throws Exception {
        MakeAlbumActivity activity = makerWithNameDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name field and the 确定 button are found by type and text inside the dialog's own view
        // tree.
        find(dialogView(), EditText.class, null).setText("旅行");
        find(dialogView(), TextView.class, "确定").performClick();
        assertFalse(dialog.isShowing());
        // Polls up to 500 times, 10 ms apart, for about 5 s. Each round sleeps to let background
        // writing proceed and idles to run what it posts back, until the activity finishes.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The album comes back as a Parcelable extra keyed by its class name.
        ElectronicAlbumModel model = shadowOf(activity).getResultIntent().getParcelableExtra("ElectronicAlbumModel");
        assertEquals("旅行", model.getName());
        // The file at the returned path must hold more than 10 bytes, so an empty or stub file
        // fails.
        assertTrue(new File(model.getPath()).length() > 10);
        List<ElectronicAlbumModel> rows = LitePal.order("id desc").find(ElectronicAlbumModel.class);
        // Exactly one row may exist, and it must be the same record as the returned model.
        assertEquals(1, rows.size());
        assertEquals(model.getId(), rows.get(0).getId());
        assertEquals(model.getPath(), rows.get(0).getPath());
    }

    @Test
    public void leavingStopsThePlayer() throws Exception {
        MakeAlbumActivity activity = makerWithNameDialog();
        // Runs the remaining lifecycle on the same controller; by destroy at the latest, the
        // preview must stop playing.
        maker.pause().stop().destroy();
        assertFalse(activity.getMPhotoMoviePlayer().isPlaying());
    }

    @Test
    public void emptyNameKeepsDialog() throws Exception {
        makerWithNameDialog();
        // Confirms while the name field is still empty.
        find(dialogView(), TextView.class, "确定").performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The empty name is refused with a toast, the dialog stays open and no row is saved.
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.order("id desc").find(ElectronicAlbumModel.class).isEmpty());
    }

    @Test
    public void completeWithoutPhotosShowsTip() {
        // Here no permission is granted and no photo is picked.
        MakeAlbumActivity activity = Robolectric.buildActivity(MakeAlbumActivity.class).setup().get();
        activity.findViewById(R.id.top_bar_right_image).performClick();
        // With no photos, ✓ shows the 未选择图片 tip and starts no activity.
        assertNotNull(find(dialogView(), TextView.class, "未选择图片"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tab4ListsNewestFirstAndTapPlaysAlbum() {
        // Saved in this order, so "new" gets the larger id.
        for (String name : new String[]{"old", "new"}) {
            ElectronicAlbumModel model = new ElectronicAlbumModel();
            model.setName(name);
            model.setPath("/videos/" + name + ".mp4");
            model.save();
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Tab4Frament tab4 = new Tab4Frament();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab4).commitNow();
        RecyclerView list = tab4.requireView().findViewById(R.id.list1);
        // A RecyclerView binds no rows until it is measured and laid out. A 1000×2000 px frame
        // gives room for both rows, so holders 0 and 1 exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        // Newest first: the row saved last sits at position 0.
        assertEquals("new", first.getText().toString());
        assertEquals("old", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        // The video path travels in the rawId extra.
        assertEquals("/videos/new.mp4", play.getStringExtra("rawId"));
        // Starts the player with the very intent Tab4 sent.
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play).setup().get();
        VideoView video = find(player.getWindow().getDecorView(), VideoView.class, null);
        // ShadowVideoView records start() as the START state, so playback has begun.
        assertEquals(ShadowVideoView.START, ((ShadowVideoView) shadowOf(video)).getCurrentVideoState());
        // The album name is shown as the player's title.
        assertNotNull(find(player.getWindow().getDecorView(), TextView.class, "new"));
    }

    @Test
    public void backLeavesFullScreenFirst() {
        Intent intent = new Intent().putExtra("title", "旅行").putExtra("rawId", "/videos/a.mp4");
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        // The first back after 全屏 must only leave full screen and keep the player open. The second
        // back closes it.
        find(player.getWindow().getDecorView(), TextView.class, "全屏").performClick();
        player.onBackPressed();
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
