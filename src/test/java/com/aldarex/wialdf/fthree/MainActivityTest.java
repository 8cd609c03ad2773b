/*
 * Tests the launcher and LitePal ordering under Robolectric. One test draws the real window to an
 * image file and walks the five tabs. Another checks that id-descending queries return the newest
 * row first. A third checks that a tapped action waits for the main looper before starting the
 * next screen.
 */
package com.aldarex.wialdf.fthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.aldarex.wialdf.fthree.activity.MainActivity;
import com.aldarex.wialdf.fthree.activity.ShareActivity;
import com.aldarex.wialdf.fthree.entity.MyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The qualifiers fix a 360×640 dp screen at xhdpi, which is 720×1280 px, so the drawn image always
 * has the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /** The README's start command runs this one: the launcher set up for real, drawn to target/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startsAndSwitchesTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode lets PixelCopy fill the bitmap from the window. The callback is
        // empty because idling the looper is what waits for the copy.
        PixelCopy.request(activity.getWindow(), bitmap, result -> { }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        // The file is written under target in the working directory. That folder must already
        // exist, or the stream throws.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("user.dir") + "/target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        List<Fragment> pages = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments inside the container count as pages; other fragments the manager
            // holds are left out.
            if (page.getId() == R.id.container) pages.add(page);
        }
        assertEquals(5, tabs.getChildCount());
        assertEquals(5, pages.size());
        // Clicks the tabs from last to first. After each click, only the matching page is visible
        // and only its tab is selected.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            for (int j = 0; j < pages.size(); j++) {
                assertEquals(i == j, pages.get(j).isVisible());
                assertEquals(i == j, tabs.getChildAt(j).isSelected());
            }
        }
    }

    @Test
    public void rowsComeBackNewestFirst() {
        MyModel first = new MyModel();
        first.setImg("/a.jpg");
        // save() returns true once the row is written.
        assertTrue(first.save());
        MyModel second = new MyModel();
        second.setImg("/b.jpg");
        second.save();

        // Ordering by id descending returns the later save first.
        List<MyModel> rows = LitePal.order("id desc").find(MyModel.class);
        assertEquals(2, rows.size());
        assertEquals("/b.jpg", rows.get(0).getImg());
        assertEquals(second.getId(), rows.get(0).getId());
        assertEquals(first.getId(), rows.get(1).getId());
    }

    @Test
    public void adCloseRunsThePendingAction() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The more button's action is held back: nothing starts until the looper idles.
        activity.findViewById(R.id.more).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        // The pending action opens ShareActivity with type 1.
        assertEquals(1, started.getIntExtra("type", 0));
    }
}
