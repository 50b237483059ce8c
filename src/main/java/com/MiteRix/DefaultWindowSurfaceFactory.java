package com.MiteRix;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Retries every 10 ms and swallows every error, so createWindowSurface blocks until EGL returns a
 * surface and never returns null.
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
	        }
	    	if(result==null){
	    		try {
					// An interrupt is ignored, so it does not end the retry loop.
					Thread.sleep(10);
				} catch (InterruptedException e) {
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
