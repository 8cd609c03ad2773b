/*
 * Hosts five tab pages in one container and switches between them by showing one page and hiding
 * the rest, so each page keeps its state while unseen. init adds all pages in a single transaction
 * and builds one equal-width label per page. select then drives both the visible page and the
 * selected state of the labels, which the tab_text colour list turns into each label's colour.
 */
package com.aldarex.wialdf.fthree.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.base.BaseActivity;
import com.aldarex.wialdf.fthree.fragment.HomeFrament;
import com.aldarex.wialdf.fthree.fragment.SettingFragment;
import com.aldarex.wialdf.fthree.fragment.Tab2Frament;
import com.aldarex.wialdf.fthree.fragment.Tab3Frament;
import com.aldarex.wialdf.fthree.fragment.Tab4Frament;

/**
 * The launcher: the five tabs behind a bottom row of labels.
 */
public class MainActivity extends BaseActivity {

    /**
     * labels and pages are matched by index, since init reads labels[i] for pages[i]; both arrays
     * must keep the same length and order.
     */
    private final String[] labels = {"壁纸", "头像", "制作", "相册", "我的"};
    private final Fragment[] pages = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new Tab4Frament(), new SettingFragment()};
    private LinearLayout tabs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        tabs = findViewById(R.id.tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.container, pages[i]);
            TextView tab = new TextView(this);
            tab.setText(labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text, getTheme()));
            // A final copy of i for the lambda, so each label selects its own index.
            int index = i;
            tab.setOnClickListener(v -> select(index));
            // A width of 0 with weight 1 gives the five labels equal shares of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // commitNow adds the pages at once, so select(0) can show and hide them straight after.
        transaction.commitNow();
        select(0);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) transaction.show(pages[i]);
            else transaction.hide(pages[i]);
            tabs.getChildAt(i).setSelected(i == index);
        }
        transaction.commitNow();
    }
}
