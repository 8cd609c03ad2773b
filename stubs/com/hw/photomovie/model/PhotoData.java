// Stand-in for the PhotoMovie library (not rebuilt): one photo of a movie, by its file path.
package com.hw.photomovie.model;

public abstract class PhotoData {

    private final String uri;

    protected PhotoData(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
