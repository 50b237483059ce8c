/*
 * Picks the render thread's EGL config. It asks EGL for a config with at least 5-6-5 colour bits
 * and a 16-bit depth buffer, and returns the first match.
 */
package com.MiteRix;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses the first RGB config with a 16-bit depth buffer.
 */
class DefaultConfigChooser implements EGLConfigChooser {

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] attributes = { EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6,
                EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE };
        // There is room for one config only, so EGL writes at most its best match here.
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, attributes, configs, 1, new int[1]);
        return configs[0];
    }
}
