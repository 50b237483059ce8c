/*
 * Checks how FrameAnimation picks its current frame by watching which texture each draw binds.
 * Frames get textures in order from the recording GL, so the bound name minus the first one gives
 * the frame's index. The helpers build loaded animations, draw them a number of times and gather
 * those indices. The tests cover each mode's order, single-frame modes, durations, stopping, and a
 * Frame's own load, draw and dispose calls.
 */
package ci.Animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.MiteRix.RecordingGL;

import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimationTest {
	private final RecordingGL gl = new RecordingGL();
	private final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	/**
	 * The texture name handed to frame 0 of the latest animation; draws subtracts it from each
	 * bound name.
	 */
	private int firstTexture;

	/** count loaded frames, each held for duration ms; capacity 1, so adding more grows the array. */
	private FrameAnimation animation(FrameAnimationMode mode, long duration, int count) {
		FrameAnimation animation = new FrameAnimation(1, mode);
		// Read before any frame loads, so the first loaded frame gets this name and later frames
		// count up from it.
		firstTexture = gl.nextTexture;
		for (int i = 0; i < count; i++) {
			// 12 floats are four xyz vertices, 8 are four texture pairs and 6 indices make two
			// triangles; the values themselves do not matter, since only the bound texture is
			// read.
			Frame frame = new Frame(new float[12], new float[8], new short[6], duration);
			frame.loadGLTexture(gl.gl, bitmap);
			animation.add(frame);
		}
		return animation;
	}

	/** The index of the frame that each of the draws shows. */
	private Integer[] draws(FrameAnimation animation, int count) {
		Integer[] shown = new Integer[count];
		for (int i = 0; i < count; i++) {
			// Cleared on each pass, so entry 0 is this draw's own bind and element 2 its texture
			// argument.
			gl.calls.clear();
			animation.draw(gl.gl);
			shown[i] = (Integer) gl.named("glBindTexture").get(0)[2] - firstTexture;
		}
		return shown;
	}

	private Integer[] started(FrameAnimationMode mode, int count) {
		// With duration 0 every frame is already due, so each draw after start moves one step.
		FrameAnimation animation = animation(mode, 0, 3);
		animation.start();
		return draws(animation, count);
	}

	@Test
	public void eachModeMovesTheIndexAsItsJavadocSays() {
		// The first draw after start already shows frame 1. With frames 0 to 2, FORWARDONETIME
		// stays on 2, FORWARDLOOP wraps 2 to 0, BOTHONETIME turns at 2 and ends on 0, and BOTHLOOP
		// turns at both ends.
		assertArrayEquals(new Integer[] { 1, 2, 2, 2 }, started(FrameAnimationMode.FORWARDONETIME, 4));
		assertArrayEquals(new Integer[] { 1, 2, 0, 1 }, started(FrameAnimationMode.FORWARDLOOP, 4));
		assertArrayEquals(new Integer[] { 1, 2, 1, 0, 0 }, started(FrameAnimationMode.BOTHONETIME, 5));
		assertArrayEquals(new Integer[] { 1, 2, 1, 0, 1, 2 }, started(FrameAnimationMode.BOTHLOOP, 6));

		FrameAnimation random = animation(FrameAnimationMode.RANDOMLEFTRIGHT, 0, 3);
		// Threshold 0 drives the index upward and turns back from frame 2. Threshold 1 then drives
		// it downward from the current frame 2 and turns back from frame 0.
		random.randomThreshHold = 0;
		random.start();
		assertArrayEquals(new Integer[] { 1, 2, 1, 2 }, draws(random, 4));
		random.randomThreshHold = 1;
		assertArrayEquals(new Integer[] { 1, 0, 1 }, draws(random, 3));
	}

	@Test
	public void aSingleFrameStaysPutInTheBouncingModes() {
		// With one frame there is nowhere to turn, so frame 0 is drawn every time.
		for (FrameAnimationMode mode : new FrameAnimationMode[] { FrameAnimationMode.BOTHONETIME, FrameAnimationMode.BOTHLOOP }) {
			FrameAnimation animation = animation(mode, 0, 1);
			animation.start();
			assertArrayEquals(new Integer[] { 0, 0, 0 }, draws(animation, 3));
		}
	}

	@Test
	public void aFrameIsShownUntilItsDurationRunsOut() throws InterruptedException {
		FrameAnimation animation = animation(FrameAnimationMode.FORWARDLOOP, 300, 3);
		animation.start();
		// Quick draws stay within the 300 ms of frame 0. After 350 ms only one step is taken, and
		// frame 1 then starts its own 300 ms.
		assertArrayEquals(new Integer[] { 0, 0, 0 }, draws(animation, 3));
		Thread.sleep(350);
		assertArrayEquals(new Integer[] { 1, 1 }, draws(animation, 2));
	}

	@Test
	public void aStoppedAnimationKeepsDrawingItsCurrentFrame() {
		FrameAnimation animation = animation(FrameAnimationMode.FORWARDLOOP, 0, 3);
		// Before start the animation draws frame 0 and never moves on.
		assertArrayEquals(new Integer[] { 0, 0 }, draws(animation, 2));
		animation.start();
		draws(animation, 2);
		animation.stop();
		assertArrayEquals(new Integer[] { 2, 2 }, draws(animation, 2));
		assertEquals(AnimationState.STOPPED, animation.getAnimationState());
	}

	@Test
	public void aLoadedFrameDrawsWithItsTextureBound() {
		// Four xyz corners of a 10 by 20 rectangle at z 0, drawn as the two triangles 0-1-2 and
		// 0-2-3.
		float[] vertices = { 0, 20, 0, 0, 0, 0, 10, 0, 0, 10, 20, 0 };
		Frame frame = new Frame(vertices, new float[] { 0, 0, 0, 1, 1, 1, 1, 0 }, new short[] { 0, 1, 2, 0, 2, 3 }, 100);
		frame.loadGLTexture(gl.gl, bitmap);
		int texture = (Integer) gl.named("glBindTexture").get(0)[2];
		// loadGLTexture binds the name it has just generated, which is the newest one the
		// recording GL handed out.
		assertEquals(gl.nextTexture - 1, texture);

		gl.calls.clear();
		frame.draw(gl.gl);
		assertEquals(Arrays.asList(GL10.GL_TEXTURE_2D, texture), Arrays.asList(gl.named("glBindTexture").get(0)).subList(1, 3));
		FloatBuffer drawn = (FloatBuffer) gl.named("glVertexPointer").get(0)[4];
		float[] drawnVertices = new float[12];
		// The read goes through a duplicate, so the frame's own buffer stays at position 0 for
		// later draws.
		drawn.duplicate().get(drawnVertices);
		assertArrayEquals(vertices, drawnVertices, 0f);
		List<Object[]> elements = gl.named("glDrawElements");
		// The element count is 6, the capacity of the index buffer.
		assertEquals(Arrays.asList(GL10.GL_TRIANGLES, 6), Arrays.asList(elements.get(0)).subList(1, 3));

		frame.dispose(gl.gl);
		assertEquals(texture, ((int[]) gl.named("glDeleteTextures").get(0)[2])[0]);
	}
}
