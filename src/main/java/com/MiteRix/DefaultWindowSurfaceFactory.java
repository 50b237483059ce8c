package com.MiteRix;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Retries every 10 ms while EGL returns no surface. An error, such as a window that is no longer
 * valid, or an interrupt ends the retries, and createWindowSurface then returns null.
 */
class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
            EGLConfig config, Object nativeWindow) {
        EGLSurface result = null;
        // Keep retrying until a surface is created
        while(result==null){
	    	try {
	            result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
	        } catch (Throwable t) {
	            Log.e("DefaultWindowSurfaceFactory", "eglCreateWindowSurface", t);
	            break;
	        }
	    	if(result==null){
	    		try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
	    	}
        }
        return result;
    }

    public void destroySurface(EGL10 egl, EGLDisplay display,
            EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
