/*
 * Lets the user pick pictures or audio files from the shared media store and returns them to the
 * caller. init reads the PickerMediaParameter from the intent, presets a cancelled result, builds
 * the list and asks for the read permission; once it is granted, load fills the list with file
 * paths, newest first. tick keeps the checked items in tap order up to the maximum, convert
 * numbers each item by its place in that order, and confirm checks the minimum before sending the
 * checked items back with the request code.
 */
package com.aldarex.wialdf.fthree.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldarex.wialdf.fthree.R;
import com.aldarex.wialdf.fthree.base.BaseActivity;
import com.aldarex.wialdf.fthree.entity.MediaModel;
import com.aldarex.wialdf.fthree.entity.PickerMediaParameter;
import com.aldarex.wialdf.fthree.util.MyPermissionsUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures or audio, newest first, and returns the ticked ones in the order
 * they were ticked. Opened through PickerMediaContract.
 */
public class PickerMediaActivity extends BaseActivity {
    /**
     * Intent keys shared with the caller: PARAMETER on the way in, REQUEST_CODE and RESULT on the
     * way back.
     */
    public static final String PARAMETER = "parameter";
    public static final String REQUEST_CODE = "requestCode";
    public static final String RESULT = "resultData";

    private PickerMediaParameter parameter;
    /**
     * Checked items in tap order; each item's index plus one is the number shown on it.
     */
    private final ArrayList<MediaModel> checked = new ArrayList<>();
    private BaseQuickAdapter<MediaModel, BaseViewHolder> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_picker_media;
    }

    @Override
    protected void init() {
        parameter = (PickerMediaParameter) getIntent().getSerializableExtra(PARAMETER);
        // Leaving without confirming still hands the request code back.
        setResult(RESULT_CANCELED, new Intent().putExtra(REQUEST_CODE, parameter.getRequestCode()));
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(parameter.isAudio() ? "选择音乐" : "选择图片");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_picker_media) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
                // indexOf gives -1 for an unchecked item, so its order is 0 and the number is
                // hidden; the third item tapped shows 3. The lookup uses MediaModel's equals.
                int order = checked.indexOf(item) + 1;
                holder.setText(R.id.name, new File(item.getPath()).getName())
                        .setText(R.id.check, String.valueOf(order))
                        .setGone(R.id.check, order == 0);
                // Audio rows get no thumbnail; only pictures are loaded through Glide.
                if (!parameter.isAudio()) {
                    Glide.with(mActivity).load(item.getPath()).into((ImageView) holder.getView(R.id.thumb));
                }
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> tick(adapter.getItem(position)));
        RecyclerView list = findViewById(R.id.list);
        // Pictures are laid out in three columns, audio one per row.
        list.setLayoutManager(new GridLayoutManager(this, parameter.isAudio() ? 1 : 3));
        list.setAdapter(adapter);
        findViewById(R.id.confirm).setOnClickListener(v -> confirm());
        // Below API 33 one storage permission covers both kinds of media; from 33 on, the
        // permission follows the media type.
        String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE
                : parameter.isAudio() ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_MEDIA_IMAGES;
        MyPermissionsUtils.requestPermissionsTurn(this, this::load, permission);
    }

    private void load() {
        Uri uri = parameter.isAudio() ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<MediaModel> data = new ArrayList<>();
        // Only the DATA column, the file path, is read, so column 0 is that path.
        // try-with-resources closes the cursor.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // query can return null; the list then stays empty and an empty grid is shown.
            while (cursor != null && cursor.moveToNext()) {
                data.add(new MediaModel(cursor.getString(0)));
            }
        }
        adapter.setNewInstance(data);
    }

    private void tick(MediaModel item) {
        // remove doubles as the check: an item that was checked is dropped, otherwise it is added
        // unless the maximum is reached. With max 3 and three items checked, a fourth tap only
        // shows the toast.
        if (!checked.remove(item)) {
            if (checked.size() >= parameter.getMax()) {
                showToast("最多选择" + parameter.getMax() + "项");
                return;
            }
            checked.add(item);
        }
        // Every tick number after a removed one moves down.
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        // With min 1 and nothing checked, the screen stays open; a count equal to min passes.
        if (checked.size() < parameter.getMin()) {
            showToast("至少选择" + parameter.getMin() + "项");
            return;
        }
        // The ArrayList goes in as a Serializable extra, which works only while MediaModel is
        // serializable.
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_CODE, parameter.getRequestCode()).putExtra(RESULT, checked));
        finish();
    }
}
