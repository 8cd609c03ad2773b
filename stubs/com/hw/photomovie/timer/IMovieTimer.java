// Stand-in for the PhotoMovie library (not rebuilt): the movie's clock, here only its listener.
package com.hw.photomovie.timer;

public interface IMovieTimer {

    interface MovieListener {
        void onMovieStarted();

        void onMoviedPaused();

        void onMovieResumed();

        void onMovieUpdate(int playedTime);

        void onMovieEnd();
    }
}
