// Stand-in for the PhotoMovie library's player (not rebuilt): prepares and starts through its listeners, draws nothing.
package com.hw.photomovie;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.timer.IMovieTimer;

/**
 * Unlike the library's player, this stub loads no photos, plays no music and draws nothing:
 * prepare reports every photo ready at once, and start only sets the playing flag and calls
 * onMovieStarted, with no onMovieUpdate or onMovieEnd ever following.
 */
public class PhotoMoviePlayer {

    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer moviePlayer, float progress);

        void onPrepared(PhotoMoviePlayer moviePlayer, int prepared, int total);

        void onError(PhotoMoviePlayer moviePlayer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GLSurfaceMovieRenderer renderer;
    private IMovieTimer.MovieListener movieListener;
    private OnPreparedListener preparedListener;
    private PhotoMovie<?> photoMovie;
    private String music;
    private boolean loop;
    private boolean playing;

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovieRenderer(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMovieListener(IMovieTimer.MovieListener movieListener) {
        this.movieListener = movieListener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setOnPreparedListener(OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setDataSource(PhotoMovie<?> photoMovie) {
        this.photoMovie = photoMovie;
        if (renderer != null) {
            renderer.setPhotoMovie(photoMovie);
        }
    }

    public void setMusic(String music) {
        this.music = music;
    }

    /**
     * Reports on the main looper: every photo counts as prepared, no movie is an error.
     */
    public void prepare() {
        handler.post(() -> {
            if (preparedListener == null) {
                return;
            }
            if (photoMovie == null) {
                preparedListener.onError(this);
                return;
            }
            int total = photoMovie.getPhotoSource().getPhotos().size();
            preparedListener.onPreparing(this, 1f);
            preparedListener.onPrepared(this, total, total);
        });
    }

    public void start() {
        playing = true;
        if (movieListener != null) {
            movieListener.onMovieStarted();
        }
    }

    public void stop() {
        playing = false;
    }

    /**
     * Stops playback and lets go of the movie, its music and the renderer.
     */
    public void release() {
        stop();
        photoMovie = null;
        music = null;
        renderer = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
