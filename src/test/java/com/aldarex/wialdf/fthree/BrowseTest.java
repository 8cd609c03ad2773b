/*
 * Tests browsing of the bundled wallpaper data and saved avatars under Robolectric. It covers the
 * home tab, the tab-label pager in Tab2 and ShareActivity's lists, and checks what each tap sends
 * to the image preview. Expected URLs are rebuilt from the same asset JSON through DataUtil, so
 * each assertion pins down which slice of that list a screen shows. Screens are reached as a user
 * would reach them, through MainActivity's tab strip or a ShareActivity intent with a type extra,
 * and the main looper is then drained.
 */
package com.aldarex.wialdf.fthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldarex.wialdf.fthree.activity.MainActivity;
import com.aldarex.wialdf.fthree.activity.ShareActivity;
import com.aldarex.wialdf.fthree.adapter.Tab2Adapter3;
import com.aldarex.wialdf.fthree.entity.ImgBean;
import com.aldarex.wialdf.fthree.entity.MyModel;
import com.aldarex.wialdf.fthree.fragment.HomeFrament;
import com.aldarex.wialdf.fthree.fragment.Tab2Frament;
import com.aldarex.wialdf.fthree.util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.PreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Set by tab(); the home test also uses it as the Context for reading assets.
     */
    private MainActivity main;

    /** The launcher with the given tab chosen, as a user reaches it. */
    private View tab(int index, Class<? extends Fragment> type) {
        // Builds a fresh launcher on every call, then clicks the tab child at the given index.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
        idle();
        // Looks for the requested fragment class among the attached fragments and fails with that
        // class in the message when none is found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.requireView();
        }
        throw new AssertionError(type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position) {
        // The list must already be laid out, since a holder exists only for a bound position.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The intent must target the preview screen, with the full image list under images and the
     * tapped index under index. The default of -1 makes a missing index fail.
     */
    private static void assertPreview(Intent intent, List<String> images, int index) {
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(images, intent.getStringArrayListExtra("images"));
        assertEquals(index, intent.getIntExtra("index", -1));
    }

    @Test
    public void homeShowsEntryFiveAndStripsAndPreviewsTheTappedImageAfterTheAd() {
        View home = tab(0, HomeFrament.class);
        List<String> urls = new ArrayList<>();
        // Expected data comes from the same asset file the screens read.
        List<ImgBean> beans = DataUtil.getJingtaiBizhiFromAssets(main, "静态壁纸/热门.json");
        for (ImgBean bean : beans) urls.add(bean.sourceUrl);
        // The home title shows the source of entry 5.
        assertEquals(beans.get(5).source, ((TextView) home.findViewById(R.id.title)).getText().toString());
        RecyclerView list1 = home.findViewById(R.id.list1);
        RecyclerView list2 = home.findViewById(R.id.list2);
        // list1 holds 44 items, entries 6 to 49, and list2 holds 50 items, entries 50 to 99,
        // matching the sublists checked below.
        assertEquals(44, list1.getAdapter().getItemCount());
        assertEquals(50, list2.getAdapter().getItemCount());

        tap(list1, 2);
        // The preview from list1 is deferred: nothing starts until the main looper idles.
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        // Index 2 counts within list1's own slice and not within the whole asset list.
        assertPreview(shadowOf(main).getNextStartedActivity(), urls.subList(6, 50), 2);

        tap(list2, 1);
        idle();
        assertPreview(shadowOf(main).getNextStartedActivity(), urls.subList(50, 100), 1);
    }

    @Test
    public void tabLabelSwitchesThePage() {
        View tab2 = tab(1, Tab2Frament.class);
        ViewPager pager = tab2.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Tapping label 3 in btnList moves the pager to page 3.
        tap(tab2.findViewById(R.id.btnList), 3);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void moreWallpapersListEntries100To189AndPreviewTheTappedOne() {
        ShareActivity activity = share(1);
        List<String> urls = new ArrayList<>();
        for (ImgBean bean : DataUtil.getJingtaiBizhiFromAssets(activity, "静态壁纸/热门.json")) urls.add(bean.sourceUrl);
        RecyclerView list = activity.findViewById(R.id.list);
        // 90 items, entries 100 to 189, which is subList(100, 190) below.
        assertEquals(90, list.getAdapter().getItemCount());
        tap(list, 4);
        assertPreview(shadowOf(activity).getNextStartedActivity(), urls.subList(100, 190), 4);
    }

    private ShareActivity share(int type) {
        // The type extra chooses which list ShareActivity shows, and idling lets its loading
        // finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("type", type);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void savedAvatarsNewestFirstWithEmptyHintOnlyWhenNoneAndTapPreviewsThatAvatar() {
        // Type 4 lists saved avatars; with no rows, the empty hint shows and the list has no
        // items.
        ShareActivity empty = share(4);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.list)).getAdapter().getItemCount());

        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MyModel model = new MyModel();
            model.setImg("file:///android_asset/img/" + i + ".png");
            model.save();
            // Inserting each image at the front builds the expected newest-first order: 2.png,
            // 1.png, 0.png.
            imgs.add(0, model.getImg());
        }
        // A new ShareActivity is built so that its list is loaded after the rows exist.
        ShareActivity activity = share(4);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        RecyclerView list = activity.findViewById(R.id.list);
        Tab2Adapter3 adapter = (Tab2Adapter3) list.getAdapter();
        for (int i = 0; i < 3; i++) {
            assertEquals(imgs.get(i), adapter.getItem(i).getImg());
        }
        tap(list, 1);
        // The preview gets every saved avatar image in list order, together with the tapped
        // position.
        assertPreview(shadowOf(activity).getNextStartedActivity(), imgs, 1);
    }
}
