// Stand-in for the image preview library's builder (cc.shinichi.library, not served): opens PreviewActivity.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean showCloseButton;
    private boolean showDownButton;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setImage(String image) {
        return setImageList(Collections.singletonList(image)).setIndex(0);
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    /**
     * Opens the preview at the chosen index; the settings travel in the intent.
     */
    public void start() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putStringArrayListExtra(PreviewActivity.IMAGES, new ArrayList<>(imageList))
                .putExtra(PreviewActivity.INDEX, index)
                .putExtra(PreviewActivity.CLOSE, showCloseButton)
                .putExtra(PreviewActivity.DOWN, showDownButton);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
