// Stand-in for the PhotoMovie library's recorder (not rebuilt): writes no real video but a simple container of the photos' bytes.
package com.hw.photomovie.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The output file: "PMOV", width, height, bit rate, frame rate and photo count as ints, then each
 * photo's file and the music's (length 0 when none) as a long length and the bytes.
 */
public class GLMovieRecorder {

    public interface OnRecordListener {
        void onRecordProgress(int recordedDurationMs, int totalDurationMs);

        void onRecordFinish(boolean result);
    }

    /** How long each photo shows. */
    private static final int PHOTO_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width, height, bitRate, frameRate;
    private String output;
    private String music;
    private GLSurfaceMovieRenderer renderer;
    private volatile Exception audioRecordException;

    public GLMovieRecorder(Context context) {
    }

    public void configOutput(int width, int height, int bitRate, int frameRate, int iFrameInterval, String output) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.output = output;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setDataSource(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    /** Set when the music could not be read. */
    public Exception getAudioRecordException() {
        return audioRecordException;
    }

    /**
     * Writes on a worker thread; progress and the result reach the listener on the main thread.
     */
    public void startRecord(OnRecordListener listener) {
        new Thread(() -> {
            boolean result = record(listener);
            handler.post(() -> listener.onRecordFinish(result));
        }).start();
    }

    private boolean record(OnRecordListener listener) {
        List<PhotoData> photos = renderer.getPhotoMovie().getPhotoSource().getPhotos();
        int total = photos.size() * PHOTO_MS;
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(output)))) {
            out.writeBytes("PMOV");
            for (int value : new int[]{width, height, bitRate, frameRate, photos.size()}) {
                out.writeInt(value);
            }
            for (int i = 0; i < photos.size(); i++) {
                copy(new File(photos.get(i).getUri()), out);
                int recorded = (i + 1) * PHOTO_MS;
                handler.post(() -> listener.onRecordProgress(recorded, total));
            }
            File audio = music == null ? null : new File(music);
            if (audio != null && audio.isFile()) {
                copy(audio, out);
            } else {
                out.writeLong(0);
                if (audio != null) {
                    audioRecordException = new FileNotFoundException(music);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(File file, DataOutputStream out) throws IOException {
        out.writeLong(file.length());
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
