package com.MiteRix;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Wallpaper service whose engines draw with OpenGL ES. Each GLEngine hands its renderer to a render
 * thread of its own, which holds the EGL display, context and window surface.
 */
public abstract class GLWallpaperService extends WallpaperService {

	/**
	 * Draws the wallpaper. Every call comes from the engine's render thread.
	 */
	public interface Renderer {
		void onSurfaceCreated(GL10 gl, EGLConfig config);
		void onSurfaceChanged(GL10 gl, int width, int height);
		void onDrawFrame(GL10 gl);
	}

	/**
	 * Passes the surface, its size and the visibility on to the render thread.
	 */
	public class GLEngine extends Engine {
		private GLThread mGLThread;

		public void setRenderer(Renderer renderer) {
			mGLThread = new GLThread(renderer);
			mGLThread.start();
		}

		/**
		 * 1 draws continuously while the wallpaper is visible; 0 draws once after each change of
		 * the surface.
		 */
		public void setRenderMode(int renderMode) {
			mGLThread.setRenderMode(renderMode);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			mGLThread.setVisible(visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			mGLThread.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mGLThread.surfaceChanged(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			mGLThread.surfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mGLThread.requestExitAndWait();
		}
	}

	/**
	 * Calls the renderer's onSurfaceCreated once for each new window surface and onSurfaceChanged
	 * after it or a change of size, then onDrawFrame and a buffer swap. It works only while the
	 * wallpaper is visible and has a sized surface.
	 */
	static class GLThread extends Thread {
		private final Renderer mRenderer;
		private final EGLConfigChooser mEGLConfigChooser = new DefaultConfigChooser();
		private final EGLContextFactory mEGLContextFactory = new DefaultContextFactory();
		private final EGLWindowSurfaceFactory mEGLWindowSurfaceFactory = new DefaultWindowSurfaceFactory();

		// Guarded by this thread object's lock.
		private SurfaceHolder mHolder;
		private EGLSurface mEglSurface;
		private int mWidth;
		private int mHeight;
		private boolean mSizeChanged;
		private boolean mVisible;
		private boolean mDone;
		private int mRenderMode = 1;

		GLThread(Renderer renderer) {
			super("GLThread");
			mRenderer = renderer;
		}

		@Override
		public void run() {
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			EGLConfig config = mEGLConfigChooser.chooseConfig(egl, display);
			EGLContext context = mEGLContextFactory.createContext(egl, display, config);
			GL10 gl = (GL10) context.getGL();
			try {
				while (true) {
					boolean created = false;
					boolean changed;
					int width;
					int height;
					synchronized (this) {
						while (!mDone) {
							if (mHolder == null && mEglSurface != null) {
								destroySurface(egl, display);
							}
							if (mHolder != null && mVisible && mWidth > 0
									&& (mEglSurface == null || mSizeChanged || mRenderMode == 1)) {
								break;
							}
							wait();
						}
						if (mDone) {
							return;
						}
						if (mEglSurface == null) {
							mEglSurface = mEGLWindowSurfaceFactory.createWindowSurface(egl, display, config, mHolder);
							if (mEglSurface == null) {
								// This window gives no surface: wait for the next one.
								mHolder = null;
								continue;
							}
							egl.eglMakeCurrent(display, mEglSurface, mEglSurface, context);
							created = true;
						}
						changed = created || mSizeChanged;
						mSizeChanged = false;
						width = mWidth;
						height = mHeight;
					}
					if (created) {
						mRenderer.onSurfaceCreated(gl, config);
					}
					if (changed) {
						mRenderer.onSurfaceChanged(gl, width, height);
					}
					mRenderer.onDrawFrame(gl);
					egl.eglSwapBuffers(display, mEglSurface);
				}
			} catch (InterruptedException e) {
				// Ends the thread like a request to exit.
			} finally {
				synchronized (this) {
					if (mEglSurface != null) {
						destroySurface(egl, display);
					}
				}
				mEGLContextFactory.destroyContext(egl, display, context);
				egl.eglTerminate(display);
			}
		}

		private void destroySurface(EGL10 egl, EGLDisplay display) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			mEGLWindowSurfaceFactory.destroySurface(egl, display, mEglSurface);
			mEglSurface = null;
			notifyAll();
		}

		public synchronized void setRenderMode(int renderMode) {
			mRenderMode = renderMode;
			notifyAll();
		}

		public synchronized void setVisible(boolean visible) {
			mVisible = visible;
			notifyAll();
		}

		public synchronized void surfaceCreated(SurfaceHolder holder) {
			mHolder = holder;
			notifyAll();
		}

		public synchronized void surfaceChanged(int width, int height) {
			mWidth = width;
			mHeight = height;
			mSizeChanged = true;
			notifyAll();
		}

		/**
		 * Returns once the thread has let go of the window surface, which the system takes back
		 * after this call.
		 */
		public synchronized void surfaceDestroyed() {
			mHolder = null;
			notifyAll();
			while (mEglSurface != null && isAlive()) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}

		public void requestExitAndWait() {
			synchronized (this) {
				mDone = true;
				notifyAll();
			}
			try {
				join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
