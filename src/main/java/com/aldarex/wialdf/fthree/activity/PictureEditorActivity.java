/*
 * Builds an avatar by layering a chosen icon over an optional photo, then saves the composed view
 * as an image. init loads the photo only for type 1, sets the starting icon from checkPos and lets
 * the horizontal strip swap the icon. save draws the canvas view into a bitmap of its own size,
 * writes it through ImageUtils and records the path in a MyModel row before closing.
 */
package com.aldarex.wialdf.fthree.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.adapter.Tab3Adapter;
import com.aldarex.wialdf.fthree.base.BaseActivity;
import com.aldarex.wialdf.fthree.entity.MyModel;
import com.aldarex.wialdf.fthree.util.ImageUtils;
import com.aldarex.wialdf.fthree.util.ThisUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * Avatar editor. Type 1 puts the chosen icon over the picture in "paramsPath"; types 2 and 3
 * start from the icon at "checkPos" alone. Saving writes what the canvas shows as a JPG and a
 * MyModel row.
 */
public class PictureEditorActivity extends BaseActivity {
    /**
     * One list backs both the starting icon and the strip, so checkPos and the strip positions
     * both index into it.
     */
    private final List<Integer> icons = ThisUtils.getIcon();
    private View canvas;
    private ImageView icon;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picture_editor;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("头像制作");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        canvas = findViewById(R.id.canvas);
        icon = findViewById(R.id.icon);
        // A missing type counts as 1, so the photo is loaded unless another type is given.
        if (getIntent().getIntExtra("type", 1) == 1) {
            Glide.with(this).load(getIntent().getStringExtra("paramsPath")).into((ImageView) findViewById(R.id.photo));
        }
        // A missing checkPos starts from the first icon.
        icon.setImageResource(icons.get(getIntent().getIntExtra("checkPos", 0)));
        Tab3Adapter adapter = new Tab3Adapter(R.layout.item_editor_icon, icons);
        adapter.setOnItemClickListener((a, view, position) -> icon.setImageResource(icons.get(position)));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // Sized to the view as laid out on screen, so the saved image holds exactly what is shown.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view and its children, the photo and the icon, into the bitmap.
        canvas.draw(new Canvas(bitmap));
        String path = ImageUtils.saveBitmapJPG(this, bitmap);
        // A null path means the write failed; no row is saved then, so no row points at an
        // unwritten file.
        if (path == null) {
            showToast("保存失败");
            return;
        }
        MyModel model = new MyModel();
        model.setImg(path);
        // The row is saved only after the file has been written.
        model.save();
        showToast("保存成功");
        finish();
    }
}
