// Stand-in for the PhotoMovie library's filters (not rebuilt): names the look a renderer would draw with.
package com.hw.photomovie.filter;

public class MovieFilter {

    private final String name;

    public MovieFilter(String name) {
        this.name = name;
    }
}
