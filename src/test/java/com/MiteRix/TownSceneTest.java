/*
 * Robolectric tests of the wallpaper's engine and renderer, drawn through a RecordingGL so that
 * every GL call can be checked. start() stores settings before the engine is created, and
 * surface() makes the two surface calls that the render thread makes. frame() clears the record
 * and draws one frame, so the checks see that frame alone. The tests cover building the scene from
 * settings and textures per GL context. They also cover fitting the layers to the screen, draw
 * order and mirroring, scrolling, repeated release, and settings applied while running. One test
 * uses the engine's own render thread to drive cars in both lanes. Manager statics changed by the
 * tests are restored after the engine is destroyed.
 */
package com.MiteRix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import ci.Animation.AnimationState;
import ci.Animation.FrameAnimation;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Cars.CarManager;
import com.MiteRix.Cars.CarState;
import com.MiteRix.Garden.GardenManager;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.Garden.PlantState;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.People.PersonManager;
import com.MiteRix.People.PersonState;
import com.MiteRix.YardWorker.YardWorkerAnimation;
import com.MiteRix.YardWorker.YardWorkerManager;
import com.MiteRix.YardWorker.YardWorkerState;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TownSceneTest {
	// The managers' statics outlive a test in Robolectric's class loader, so each is put back.
	private final float peopleSpeed = PersonManager.PEOPLE_MAX_SPEED;
	private final float peopleFlow = PersonManager.PEOPLE_FLOW_PERCENTAGE;
	private final float carSpeed = CarManager.DEFAULT_VELOCITY_X;
	private final float flowLeft = CarManager.FLOW_FACTOR_LEFT;
	private final float flowRight = CarManager.FLOW_FACTOR_RIGHT;
	private final boolean growOrNo = GardenManager.growOrNo;
	/**
	 * The yard manager changes activeIndex as it runs, and the tests index workers by it, so it is
	 * restored too.
	 */
	private final int activeWorker = YardWorkerManager.activeIndex;

	private final RecordingGL gl = new RecordingGL();
	private SharedPreferences prefs;
	private TownScene.MyEngine engine;
	private TownScene.MyRenderer renderer;

	@After
	public void destroyAndRestore() {
		// engine stays null when a test fails before start is reached.
		if (engine != null) {
			engine.onDestroy();
		}
		PersonManager.PEOPLE_MAX_SPEED = peopleSpeed;
		PersonManager.PEOPLE_FLOW_PERCENTAGE = peopleFlow;
		CarManager.DEFAULT_VELOCITY_X = carSpeed;
		CarManager.FLOW_FACTOR_LEFT = flowLeft;
		CarManager.FLOW_FACTOR_RIGHT = flowRight;
		GardenManager.growOrNo = growOrNo;
		YardWorkerManager.activeIndex = activeWorker;
	}

	/** Starts the wallpaper as Android does, with these settings stored first. */
	private void start(String... settings) {
		TownScene service = Robolectric.setupService(TownScene.class);
		// Settings are written after the service exists but before onCreateEngine, so the values
		// read at creation are already there.
		prefs = service.getSharedPreferences(TownScene.SHARED_PREF_NAME, 0);
		put(settings);
		engine = (TownScene.MyEngine) service.onCreateEngine();
		renderer = engine.renderer;
	}

	/** Writes settings as the settings screen does: "true" and "false" as booleans, the rest as strings. */
	private void put(String... keysAndValues) {
		SharedPreferences.Editor editor = prefs.edit();
		// Arguments come in key and value pairs: "people_speed", "7" is stored as a string and
		// "custom_garden", "true" as a boolean. An odd count throws on the missing value.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			String value = keysAndValues[i + 1];
			if (value.equals("true") || value.equals("false")) {
				editor.putBoolean(keysAndValues[i], Boolean.parseBoolean(value));
			} else {
				editor.putString(keysAndValues[i], value);
			}
		}
		editor.commit();
	}

	/** Gives the renderer a surface, as the render thread does. */
	private void surface(int width, int height) {
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, width, height);
	}

	private void frame() {
		// Clearing first means named() and drawnWidths() see only this frame's calls.
		gl.calls.clear();
		renderer.onDrawFrame(gl.gl);
	}

	private static int frames(FrameAnimation animation) {
		int count = 0;
		// Slots that hold no frame are skipped, so this counts loaded frames; each car, for
		// example, has 2.
		for (Object frame : animation.frames) {
			count += frame == null ? 0 : 1;
		}
		return count;
	}

	private static int count(List<Float> widths, float width) {
		int count = 0;
		for (float each : widths) {
			// The comparison is exact, so widths must match the float the renderer computes, such
			// as 163.84001f.
			count += each == width ? 1 : 0;
		}
		return count;
	}

	private static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds, and then returns the condition's
		// last value so that the assert can fail.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		return condition.getAsBoolean();
	}

	@Test
	public void startReadsTheWallpaperPreferencesAndBuildsTheScene() {
		start("people_speed", "7", "car_speed", "12");
		assertEquals(7, PersonManager.PEOPLE_MAX_SPEED, 0);
		assertEquals(12, CarManager.DEFAULT_VELOCITY_X, 0);

		assertEquals(6, renderer.people.length);
		for (PersonAnimation person : renderer.people) {
			assertEquals(5, frames(person));
		}
		assertEquals(2, renderer.workerAnimations.length);
		for (YardWorkerAnimation worker : renderer.workerAnimations) {
			assertEquals(5, frames(worker));
		}
		assertEquals(10, renderer.leftToRight.length);
		assertEquals(10, renderer.rightToLeft.length);
		for (int i = 0; i < 10; i++) {
			assertEquals(2, frames(renderer.leftToRight[i]));
			assertEquals(2, frames(renderer.rightToLeft[i]));
			assertEquals(CarState.Parked, renderer.leftToRight[i].carState);
			// Parked cars wait off the road: left-to-right at -1024, right-to-left at the road's
			// 1131 plus 1024.
			assertEquals(-1024, renderer.leftToRight[i].posX, 0);
			assertEquals(1131 + 1024, renderer.rightToLeft[i].posX, 0);
		}
		assertEquals(10, renderer.plants.length);
		for (PlantAnimation plant : renderer.plants) {
			assertEquals(3, plant.plantType);
			assertEquals(5, frames(plant));
		}
	}

	@Test
	public void theSurfaceTexturesEveryQuadAndFitsTheLayersToTheScreen() {
		start();
		renderer.onSurfaceCreated(gl.gl, null);
		// Four scenery squares, two frames for each of 20 cars, five for each of 6 people, 2
		// workers and 10 plants.
		assertEquals(4 + 20 * 2 + 6 * 5 + 2 * 5 + 10 * 5, gl.named("glGenTextures").size());

		// Zero flow keeps any car from starting, so the parked positions can be compared exactly.
		CarManager.FLOW_FACTOR_LEFT = 0;
		CarManager.FLOW_FACTOR_RIGHT = 0;
		// Portrait: the 800-unit art height fits the 1600-pixel screen height.
		renderer.onSurfaceChanged(gl.gl, 480, 1600);
		frame();
		assertEquals(Arrays.asList(678.60004f * 2, 848f * 2, 1131f * 2, 1125f * 2), gl.drawnWidths().subList(0, 4));
		assertEquals(1131 * 2 + 1024, renderer.rightToLeft[0].posX, 0.01);
		assertEquals(-1024, renderer.leftToRight[0].posX, 0);

		// Landscape: the sky's width fits the screen width.
		renderer.onSurfaceChanged(gl.gl, 1600, 900);
		frame();
		// adjust is 1600 / 678.6, about 2.358, so the sky fills exactly 1600 and the road becomes
		// about 2666.6 wide.
		float adjust = 1600 / 678.60004f;
		assertEquals(1600, gl.drawnWidths().get(0), 0.01);
		assertEquals(1131 * adjust, gl.drawnWidths().get(2), 0.01);
		assertEquals(1131 * adjust + 1024, renderer.rightToLeft[0].posX, 0.01);

		// A new surface on the same context keeps its textures; a new context gets its own.
		gl.calls.clear();
		renderer.onSurfaceCreated(gl.gl, null);
		assertEquals(0, gl.named("glGenTextures").size());
		RecordingGL newContext = new RecordingGL();
		renderer.onSurfaceCreated(newContext.gl, null);
		assertEquals(134, newContext.named("glGenTextures").size());
	}

	@Test
	public void aFrameDrawsTheWholeSceneInOrderWithWalkersToTheRightMirrored() {
		start();
		surface(480, 1600);
		// Flow 1 makes every standing person start walking during this frame.
		PersonManager.PEOPLE_FLOW_PERCENTAGE = 1;
		frame();
		List<Float> widths = gl.drawnWidths();
		// 41 quads are drawn: 4 scenery layers, 6 people 64 wide, 20 cars of two widths, 10 plants
		// 128 wide and a last quad 256 wide. That last quad is the active yard worker, whose
		// mirroring is counted below.
		assertEquals(4 + 6 + 20 + 10 + 1, widths.size());
		assertEquals(Arrays.asList(678.60004f * 2, 848f * 2, 1131f * 2, 1125f * 2), widths.subList(0, 4));
		assertEquals(6, count(widths.subList(4, 10), 64f));
		assertEquals(20, count(widths.subList(10, 30), 204.8f) + count(widths.subList(10, 30), 163.84001f));
		assertEquals(10, count(widths.subList(30, 40), 128f));
		assertEquals(256f, widths.get(40), 0);

		int walkingRight = 0;
		for (PersonAnimation person : renderer.people) {
			walkingRight += person.state == PersonState.WalkingRight ? 1 : 0;
		}
		// The three who stood at the left edge walk right.
		assertTrue(walkingRight >= 3);
		if (renderer.workerAnimations[YardWorkerManager.activeIndex].state == YardWorkerState.WalkingRight) {
			walkingRight++;
		}
		int mirrored = 0;
		for (Object[] scale : gl.named("glScalef")) {
			// Each record is the name followed by x, y and z, so this matches a flip along x only.
			// The equal count means that every walker heading right, and nothing else, is drawn
			// flipped.
			mirrored += Arrays.asList(scale).subList(1, 4).equals(Arrays.asList(-1f, 1f, 1f)) ? 1 : 0;
		}
		assertEquals(walkingRight, mirrored);
	}

	@Test
	public void scrollingMovesEachLayerByItsOwnScale() {
		start();
		surface(480, 800);
		// Until the home screen reports its offsets, the layers stand at their left edges.
		frame();
		for (int layer = 0; layer < 3; layer++) {
			// Index 1 is the x translation. Only the first three layers are checked, because the
			// house sits 6 to the right of the road.
			assertEquals(0, (Float) gl.named("glTranslatef").get(layer)[1], 0);
		}
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -240, 0);
		frame();
		// Half of the 480-pixel screen times (layer width - 480) / 480: sky, hills, road, and
		// the house 6 to the right of the road.
		float[] expected = { -240 * (678.60004f - 480) / 480, -240 * (848f - 480) / 480, -240 * (1131f - 480) / 480,
				-240 * (1131f - 480) / 480 + 6 };
		for (int layer = 0; layer < 4; layer++) {
			assertEquals(expected[layer], (Float) gl.named("glTranslatef").get(layer)[1], 0.01);
		}

		// With no pixel offset and no step the home screen is taken as centred.
		engine.onOffsetsChanged(0.9f, 0f, 0f, 0f, 0, 0);
		frame();
		for (int layer = 0; layer < 4; layer++) {
			assertEquals(expected[layer], (Float) gl.named("glTranslatef").get(layer)[1], 0.01);
		}
	}

	@Test
	public void aSecondReleaseFreesNothingMore() {
		start();
		surface(480, 800);
		renderer.release();
		// The deletions made by the first release are the baseline that the second release must
		// not add to.
		int deleted = gl.named("glDeleteTextures").size();
		renderer.release();
		assertEquals(deleted, gl.named("glDeleteTextures").size());
	}

	@Test
	public void settingsApplyLiveAndTheFlowersAreRebuiltOnTheNextFrame() {
		start();
		surface(480, 800);
		frame();
		// Written while the scene runs: the two speeds take effect at once, but the plants keep
		// type 3 until the next frame rebuilds them.
		put("people_speed", "2", "car_speed", "15", "custom_garden", "true", "plants_grow", "true", "spot_1", "1",
				"spot_2", "5", "spot_1_add_randomness", "false", "spot_1_growth_rate", "2000", "spot_1_growth_steps", "10",
				"spot_1_fg_detail", "7000", "spot_1_death_detail", "3000");
		assertEquals(2, PersonManager.PEOPLE_MAX_SPEED, 0);
		assertEquals(15, CarManager.DEFAULT_VELOCITY_X, 0);
		assertEquals(3, renderer.plants[0].plantType);

		frame();
		PlantAnimation first = renderer.plants[0];
		assertEquals(1, first.plantType);
		assertEquals(5, frames(first));
		assertEquals(5, renderer.plants[1].plantType);
		assertEquals(3, renderer.plants[2].plantType);
		// Spot 1 takes its own values as written, since its randomness is off. Spot 2, given only
		// a type, comes out with random growth and a growth time in (500, 1500], while spot 3
		// keeps the default type 3.
		assertEquals(2000, first.actualGrowthTime);
		assertEquals(10, first.numGrowthSteps, 0);
		assertEquals(7000, first.actualFullGrownTime);
		assertEquals(3000, first.actualDeadTime);
		assertFalse(first.randomGrowth);
		assertTrue(renderer.plants[1].randomGrowth);
		assertTrue(renderer.plants[1].actualGrowthTime > 500 && renderer.plants[1].actualGrowthTime <= 1500);
		assertTrue(GardenManager.growOrNo);
		assertEquals(PlantState.Growing, first.state);
		assertEquals(AnimationState.RUNNING, first.getAnimationState());

		// Leaving the custom garden with type 4 and animation off resets every plant: type 4, not
		// growing, scale 1, no randomness, animation stopped.
		put("custom_garden", "false", "garden_type", "4", "animate_plants", "false");
		frame();
		assertFalse(GardenManager.growOrNo);
		for (PlantAnimation plant : renderer.plants) {
			assertEquals(4, plant.plantType);
			assertEquals(PlantState.NotGrowing, plant.state);
			assertEquals(1f, plant.growthScaleFactor, 0);
			assertFalse(plant.randomGrowth);
			assertEquals(AnimationState.STOPPED, plant.getAnimationState());
		}
	}

	@Test
	public void aCustomGardenDrawsNoPlantThatItHides() {
		// The hidden third plant is still drawn until custom_garden is on, so its visibility
		// counts only in a custom garden.
		start("plant_three_visible", "false");
		surface(480, 800);
		frame();
		assertEquals(10, count(gl.drawnWidths(), 128f));
		put("custom_garden", "true");
		frame();
		assertEquals(9, count(gl.drawnWidths(), 128f));
	}

	@Test
	public void bothLanesDriveAndParkAgainWhileTheWallpaperRuns() throws Exception {
		// Both flows are 1 and the speed is 100, so the render thread soon starts a car in each
		// lane.
		CarManager.FLOW_FACTOR_LEFT = 1;
		CarManager.FLOW_FACTOR_RIGHT = 1;
		start("car_speed", "100");
		// The holder answers null to every call; the engine gets a surface and is made visible so
		// that its own render thread draws frames.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> null);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);

		// One-slot arrays let the lambdas below store the car they find.
		CarAnimation[] toRight = new CarAnimation[1];
		CarAnimation[] toLeft = new CarAnimation[1];
		assertTrue(waitUntil(() -> (toRight[0] = driving(renderer.leftToRight)) != null));
		assertTrue(waitUntil(() -> (toLeft[0] = driving(renderer.rightToLeft)) != null));
		// With the flows at zero no further car starts, so the cars found are the only ones to
		// follow.
		CarManager.FLOW_FACTOR_LEFT = 0;
		CarManager.FLOW_FACTOR_RIGHT = 0;
		// The right-to-left car must get more than 300 past its parking spot, which shows that
		// lane moving.
		assertTrue(waitUntil(() -> toLeft[0].posX < 1131 + 1024 - 300));

		// The largest x is tracked while polling because a car parks back at -1024. At 800 pixels
		// high the scale is 1, so passing 1131 means the car crossed the whole road before
		// parking.
		float[] farthest = { toRight[0].posX };
		assertTrue(waitUntil(() -> {
			farthest[0] = Math.max(farthest[0], toRight[0].posX);
			return toRight[0].carState == CarState.Parked;
		}));
		assertTrue(farthest[0] > 1131);
		assertEquals(-1024, toRight[0].posX, 0);
	}

	private static CarAnimation driving(CarAnimation[] lane) {
		for (CarAnimation car : lane) {
			if (car.carState == CarState.Driving) {
				return car;
			}
		}
		return null;
	}
}
