/*
 * Tests the media picker and the avatar editor under Robolectric with native graphics. Pictures
 * are inserted into the media store with set add times, and the picker is opened through
 * PickerMediaContract, so the limits, the tick order and the parsed result are checked end to end.
 * The editor is saved twice, once from a photo file and once from a chosen icon. Each save is
 * checked for its LitePal row and its file in the app's image folder, and the icon save is also
 * checked for the icon's colour in the saved image.
 */
package com.aldarex.wialdf.fthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarex.wialdf.fthree.activity.PickerMediaActivity;
import com.aldarex.wialdf.fthree.activity.PictureEditorActivity;
import com.aldarex.wialdf.fthree.entity.MyModel;
import com.aldarex.wialdf.fthree.entity.PickerMediaParameter;
import com.aldarex.wialdf.fthree.entity.PickerMediaResutl;
import com.aldarex.wialdf.fthree.util.ThisUtils;
import com.aldarex.wialdf.fthree.view.PickerMediaContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerEditorTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, int listId, int position) {
        // Idles first so the list has bound its rows before the holder is looked up.
        idle();
        ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A picture row in the media store, added at the given second. */
    private static void addPicture(String name, long dateAdded) {
        // The row is inserted with only a display name, and DATE_ADDED is set by a separate
        // update.
        ContentResolver resolver = App.getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        values.clear();
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        resolver.update(uri, values, null, null);
    }

    @Test
    public void pickerRefusesOutOfRangeAndReturnsTheConfirmedChoiceInOrder() {
        // Grants image read access before the picker starts.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Add times of 1, 2 and 3 s list the pictures newest first: a, b, c at positions 0, 1, 2.
        addPicture("c", 1);
        addPicture("b", 2);
        addPicture("a", 3);
        PickerMediaContract contract = new PickerMediaContract();
        // Exactly two pictures are required, and request code 7 must come back in the result.
        Intent intent = contract.createIntent(App.getContext(), new PickerMediaParameter().picture().min(2).max(2).requestCode(7));

        PickerMediaActivity activity = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // With only c ticked, confirming is refused with the at-least-two toast.
        tap(root, R.id.list, 2);
        root.findViewById(R.id.confirm).performClick();
        assertEquals("至少选择2项", ShadowToast.getTextOfLatestToast());
        tap(root, R.id.list, 0);
        // After c and a, a third tick on b is refused with the at-most-two toast, so the choice
        // stays c then a.
        tap(root, R.id.list, 1);
        assertEquals("最多选择2项", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
        // The activity's result code and intent go through the contract, as a launcher would pass
        // them.
        PickerMediaResutl result = contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(result.isPicker());
        assertEquals(7, result.getRequestCode());
        assertEquals(2, result.getResultData().size());
        // Listed newest first (a, b, c); c was ticked before a.
        assertTrue(new File(result.getResultData().get(0).getPath()).getName().startsWith("c"));
        assertTrue(new File(result.getResultData().get(1).getPath()).getName().startsWith("a"));

        // Leaving without confirming is no choice.
        PickerMediaActivity left = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
        // Back without confirming leaves no RESULT list, so parseResult reports no pick.
        left.onBackPressed();
        result = contract.parseResult(shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        assertFalse(result.isPicker());
    }

    /** Opens the editor, saves and returns the new row, checking the file and the screen's end. */
    private static MyModel save(Intent intent, int pickIcon) {
        // Each editor is built and idled before any tap or save.
        PictureEditorActivity editor = Robolectric.buildActivity(PictureEditorActivity.class, intent).setup().get();
        idle();
        // A negative pickIcon keeps the editor's starting icon.
        if (pickIcon >= 0) tap(editor.getWindow().getDecorView(), R.id.list, pickIcon);
        editor.findViewById(R.id.save).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The newest row is the one just saved. Its image must sit directly in the app's image
        // folder and must not be empty.
        List<MyModel> rows = LitePal.order("id desc").find(MyModel.class);
        File file = new File(rows.get(0).getImg());
        assertEquals(App.getContext().getImgPath(), file.getParent());
        assertTrue(file.length() > 0);
        return rows.get(0);
    }

    @Test
    public void editorSavesTheComposedImageAndARow() throws Exception {
        File photo = new File(App.getContext().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64×64 bitmap written as JPEG gives type 1 a real photo file to load.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        save(new Intent(App.getContext(), PictureEditorActivity.class).putExtra("type", 1)
                .putExtra("paramsPath", photo.getPath()), -1);

        // Type 3 starts from icon 5; the user picks icon 2, which shows in the saved image's corner.
        MyModel row = save(new Intent(App.getContext(), PictureEditorActivity.class).putExtra("type", 3)
                .putExtra("checkPos", 5), 2);
        // Both saves must have added a row.
        assertEquals(2, LitePal.order("id desc").find(MyModel.class).size());
        Bitmap image;
        try (FileInputStream in = new FileInputStream(row.getImg())) {
            image = BitmapFactory.decodeStream(in);
        }
        // Samples a pixel 4 px inside the bottom-right corner, where the chosen icon is drawn.
        int corner = image.getPixel(image.getWidth() - 4, image.getHeight() - 4);
        // Compares against the top-left pixel of icon 2's drawable, taken from the same
        // ThisUtils.getIcon list that checkPos indexes.
        int icon = BitmapFactory.decodeResource(App.getContext().getResources(), ThisUtils.getIcon().get(2)).getPixel(0, 0);
        // Each colour channel may differ by less than 12, which leaves room for JPEG loss.
        assertTrue(Math.abs(Color.red(corner) - Color.red(icon)) < 12 && Math.abs(Color.green(corner) - Color.green(icon)) < 12
                && Math.abs(Color.blue(corner) - Color.blue(icon)) < 12);
    }
}
