/*
 * Runs the common creation steps for every screen in a fixed order: layout, ButterKnife binding,
 * the context fields, then the subclass's init. It also keeps at most one loading dialog open,
 * shows toasts and timed tips, and routes the back press through a hook.
 */
package com.aldarex.wialdf.fthree.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views, then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;
    private QMUITipDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind so that ButterKnife finds the views, and both must
        // come before init, which uses them.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this;
        init();
    }

    public void showLoading(String tip) {
        // Closes any dialog already open, so only one loading dialog exists at a time.
        hideLoading();
        loading = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tip)
                .create();
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short tip shown over the screen; it closes by itself.
     */
    public void showNormalTip(View view, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();
        tip.show();
        // The tip is dismissed 1500 ms after it is shown, through the given view's message queue.
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        // Routes the back press through doOnBackPressed, which subclasses can override; by default
        // it finishes the screen.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        finish();
    }
}
