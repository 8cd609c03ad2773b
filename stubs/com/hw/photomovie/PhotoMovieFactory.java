// Stand-in for the PhotoMovie library (not rebuilt): builds a movie from photos and a transition type.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.model.PhotoSource;

public class PhotoMovieFactory {

    /**
     * The transition between two photos.
     */
    public enum PhotoMovieType {
        HORIZONTAL_TRANS, VERTICAL_TRANS, SCALE, GRADIENT
    }

    public static PhotoMovie<PhotoData> generatePhotoMovie(PhotoSource photoSource, PhotoMovieType type) {
        return new PhotoMovie<>(photoSource, type);
    }
}
