// Stand-in for the PhotoMovie library (not rebuilt): a photo from a file; the state argument is not used here.
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {

    public SimplePhotoData(Context context, String uri, int state) {
        super(uri);
    }
}
