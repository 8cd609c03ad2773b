// Stand-in for the PhotoMovie library's renderer (not rebuilt): holds the movie and the filter, draws nothing.
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.filter.MovieFilter;

public class GLSurfaceMovieRenderer {

    private PhotoMovie<?> photoMovie;
    private MovieFilter movieFilter;

    protected GLSurfaceMovieRenderer() {
    }

    /**
     * A renderer for recording, with the same filter as the given one.
     */
    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer renderer) {
        if (renderer != null) {
            movieFilter = renderer.movieFilter;
        }
    }

    public void setPhotoMovie(PhotoMovie<?> photoMovie) {
        this.photoMovie = photoMovie;
    }

    public PhotoMovie<?> getPhotoMovie() {
        return photoMovie;
    }

    public void setMovieFilter(MovieFilter movieFilter) {
        this.movieFilter = movieFilter;
    }
}
