/*
 * Runs a GLEngine with its real render thread against a renderer that only logs its calls. It
 * checks when the thread creates, resizes and draws, and that onDestroy ends it. A second test
 * gives DefaultWindowSurfaceFactory an EGL whose every call throws and checks that the factory
 * returns null.
 */
package com.MiteRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLWallpaperServiceTest {

	public static class Service extends GLWallpaperService {
		@Override
		public WallpaperService.Engine onCreateEngine() {
			return new GLEngine();
		}
	}

	/**
	 * Synchronised because the render thread appends while the test thread reads the size and
	 * copies the list.
	 */
	private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Volatile because it is set on the render thread and read by the test thread.
	 */
	private volatile Thread renderThread;

	private final GLWallpaperService.Renderer renderer = new GLWallpaperService.Renderer() {
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			calls.add("created");
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
			calls.add("changed " + width + "x" + height);
		}

		public void onDrawFrame(GL10 gl) {
			renderThread = Thread.currentThread();
			calls.add("draw");
		}
	};

	/**
	 * Polls every 10 ms for up to 200 rounds, about two seconds. It returns either way, so a
	 * shortfall shows up in the next assertion.
	 */
	private void waitForCalls(int count) throws InterruptedException {
		for (int i = 0; i < 200 && calls.size() < count; i++) {
			Thread.sleep(10);
		}
	}

	@Test
	public void theEngineDrawsWhileVisibleOnANewSurfaceAndEndsOnDestroy() throws Exception {
		GLWallpaperService.GLEngine engine = (GLWallpaperService.GLEngine) Robolectric.setupService(Service.class).onCreateEngine();
		engine.setRenderer(renderer);
		engine.setRenderMode(1);
		// A holder whose every method returns null; the engine only hands it on to the render
		// thread.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> null);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		// The wallpaper is not visible yet, so the thread keeps waiting and the renderer is never
		// called.
		Thread.sleep(100);
		assertEquals(Collections.emptyList(), calls);

		engine.onVisibilityChanged(true);
		waitForCalls(5);
		// Mode 1 keeps drawing. Created and changed come once, before the first draw.
		assertEquals(Arrays.asList("created", "changed 480x800", "draw", "draw", "draw"), new ArrayList<String>(calls).subList(0, 5));

		engine.onVisibilityChanged(false);
		// The 50 ms let a frame already under way finish; after that, the count must not grow
		// while hidden.
		Thread.sleep(50);
		int drawn = calls.size();
		Thread.sleep(200);
		assertEquals(drawn, calls.size());

		// A new surface, turned sideways.
		engine.onSurfaceDestroyed(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 800, 480);
		engine.onVisibilityChanged(true);
		waitForCalls(drawn + 3);
		assertEquals(Arrays.asList("created", "changed 800x480", "draw"), new ArrayList<String>(calls).subList(drawn, drawn + 3));

		engine.onDestroy();
		// onDestroy joins the render thread, so it has ended by the time the call returns.
		assertFalse(renderThread.isAlive());
	}

	@Test
	public void aWindowThatGivesNoSurfaceEndsTheRetries() throws Exception {
		// As Android's EGL does for a window that is no longer valid.
		EGL10 egl = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class }, (proxy, method, args) -> {
			throw new IllegalArgumentException("Make sure the SurfaceView or associated SurfaceHolder has a valid Surface");
		});
		Object[] made = { "nothing yet" };
		// Runs on its own daemon thread with a two-second join, so a hang cannot stall the test
		// runner.
		Thread creating = new Thread(() -> made[0] = new DefaultWindowSurfaceFactory().createWindowSurface(egl, null, null, null));
		creating.setDaemon(true);
		creating.start();
		creating.join(2000);
		assertFalse(creating.isAlive());
		assertNull(made[0]);
	}
}
