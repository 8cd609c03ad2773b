// Stand-in for the PhotoMovie library (not rebuilt): a movie made of photos, one after the other.
package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

/**
 * T is the type of the data the movie's photos come from.
 */
public class PhotoMovie<T> {

    private final PhotoSource photoSource;
    private final PhotoMovieFactory.PhotoMovieType type;

    PhotoMovie(PhotoSource photoSource, PhotoMovieFactory.PhotoMovieType type) {
        this.photoSource = photoSource;
        this.type = type;
    }

    public PhotoSource getPhotoSource() {
        return photoSource;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
