/*
 * Stand-in for Android's native EGL surface handle (see EGLImpl).
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLSurface;

public class EGLSurfaceImpl extends EGLSurface {
    long mEGLSurface;

    public EGLSurfaceImpl(long surface) {
        mEGLSurface = surface;
    }
}
