/*
 * Stand-in for Android's native EGL binding, which Robolectric cannot load and which needs a GPU
 * that this machine lacks. Compiled ahead of android-all, it takes the binding's place: it hands
 * out display, config, context and surface objects, answers true, and lets eglSwapBuffers wait for
 * the next tick of a 60 Hz display, as a real swap waits for the screen. Nothing is drawn.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
    private static final long FRAME_NANOS = 1000000000L / 60;

    private long mNextHandle = 1;
    private EGLDisplay mDisplay = EGL_NO_DISPLAY;
    private EGLSurface mSurface = EGL_NO_SURFACE;
    private EGLContext mContext = EGL_NO_CONTEXT;

    private synchronized long nextHandle() {
        return mNextHandle++;
    }

    /**
     * The attribute list is ignored, so every request gets the single config; real EGL returns
     * only the configs that match the attributes.
     */
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        return eglGetConfigs(display, configs, configSize, numConfig);
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
        return true;
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
        return new EGLContextImpl(nextHandle());
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
        return new EGLSurfaceImpl(nextHandle());
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
        return new EGLSurfaceImpl(nextHandle());
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
        return new EGLSurfaceImpl(nextHandle());
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    /**
     * Returns true without writing into value, whereas real EGL fills in the attribute's value.
     */
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        if (configs != null && configSize > 0) {
            configs[0] = new EGLConfig() { };
        }
        if (numConfig != null) {
            numConfig[0] = 1;
        }
        return true;
    }

    public synchronized EGLContext eglGetCurrentContext() {
        return mContext;
    }

    public synchronized EGLDisplay eglGetCurrentDisplay() {
        return mDisplay;
    }

    public synchronized EGLSurface eglGetCurrentSurface(int readdraw) {
        return mSurface;
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return new EGLDisplayImpl(nextHandle());
    }

    public int eglGetError() {
        return EGL_SUCCESS;
    }

    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null) {
            majorMinor[0] = 1;
            majorMinor[1] = 0;
        }
        return true;
    }

    /**
     * The current display, surface and context are kept once for this object and shared by all
     * threads, whereas EGL keeps them for each thread.
     */
    public synchronized boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        mDisplay = display;
        mSurface = draw;
        mContext = context;
        return true;
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return true;
    }

    /**
     * Every name gives an empty string, where real EGL returns vendor, version or extension text.
     */
    public String eglQueryString(EGLDisplay display, int name) {
        return "";
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return true;
    }

    public boolean eglReleaseThread() {
        return true;
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        long now = System.nanoTime();
        long wait = FRAME_NANOS - now % FRAME_NANOS;
        try {
            Thread.sleep(wait / 1000000, (int) (wait % 1000000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
