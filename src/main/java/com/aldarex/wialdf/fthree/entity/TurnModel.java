package com.aldarex.wialdf.fthree.entity;

import com.hw.photomovie.PhotoMovieFactory;

/**
 * A transition of the album maker: its name and the movie type it makes.
 */
public class TurnModel {

    private final String name;
    private final PhotoMovieFactory.PhotoMovieType type;

    public TurnModel(String name, PhotoMovieFactory.PhotoMovieType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
