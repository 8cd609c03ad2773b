package com.aldarex.wialdf.fthree.entity;

import java.io.Serializable;

/**
 * One picture or audio file from the media store.
 */
public class MediaModel implements Serializable {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
