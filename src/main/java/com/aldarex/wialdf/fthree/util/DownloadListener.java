/*
 * Callback for the outcome of a download: success receives a path, and fail receives nothing.
 */
package com.aldarex.wialdf.fthree.util;

public interface DownloadListener {

    void success(String path);

    void fail();
}
