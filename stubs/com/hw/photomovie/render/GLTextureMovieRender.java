// Stand-in for the PhotoMovie library's renderer (not rebuilt): the renderer of a GLTextureView preview.
package com.hw.photomovie.render;

public class GLTextureMovieRender extends GLSurfaceMovieRenderer {

    /**
     * Nothing is drawn, so the view is not kept.
     */
    public GLTextureMovieRender(GLTextureView textureView) {
    }
}
