// Stand-in for the PhotoMovie library (not rebuilt): the photos a movie is made of, copied when given.
package com.hw.photomovie.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoSource {

    private final List<PhotoData> photos;

    public PhotoSource(List<PhotoData> photos) {
        this.photos = new ArrayList<>(photos);
    }

    public List<PhotoData> getPhotos() {
        return photos;
    }
}
