// Stand-in for the ad network (not rebuilt): the video ad closes at once and the banners stay empty.
package adnet;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdNetwork {

    public interface OnAdClose {
        void onAdClose();
    }

    /** The ad "closes" on the main looper, after the caller has returned. */
    public static void showVideoAd(Activity activity, OnAdClose listener) {
        new Handler(Looper.getMainLooper()).post(listener::onAdClose);
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
    }
}
