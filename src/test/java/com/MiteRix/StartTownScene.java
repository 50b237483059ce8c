package com.MiteRix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.YardWorker.YardWorkerManager;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start example: does the system's part in running the wallpaper, as the wallpaper
 * picker and the home screen would, and prints what the scene then holds. Robolectric is the host;
 * the GPU is the stand-in in stubs/. Run it with: mvn -q test -Dtest=StartTownScene
 */
@RunWith(RobolectricTestRunner.class)
public class StartTownScene {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		TownScene service = Robolectric.setupService(TownScene.class);
		TownScene.MyEngine engine = (TownScene.MyEngine) service.onCreateEngine();
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("getSurfaceFrame") ? new Rect(0, 0, 480, 800) : null);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		Thread.sleep(10000);
		// The home screen pages to the middle of its five pages.
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -240, 0);
		Thread.sleep(500);

		TownScene.MyRenderer renderer = engine.renderer;
		System.out.println("--- the scene after ten seconds ---");
		printCars("right to left", renderer.rightToLeft);
		printCars("left to right", renderer.leftToRight);
		for (PersonAnimation person : renderer.people) {
			System.out.println("person: " + person.state + " x=" + person.posX);
		}
		int worker = YardWorkerManager.activeIndex;
		System.out.println("yard worker " + worker + ": "
				+ (worker < 0 ? "none yet" : renderer.workerAnimations[worker].state + " x=" + renderer.workerAnimations[worker].posX));
		for (PlantAnimation plant : renderer.plants) {
			System.out.println("plant: type " + plant.plantType + " " + plant.state + " growth=" + plant.growthScaleFactor);
		}
		engine.onVisibilityChanged(false);
		engine.onSurfaceDestroyed(holder);
		engine.onDestroy();

		// The picker's Settings button opens the wallpaper's settings activity.
		townSettings settings = Robolectric.buildActivity(townSettings.class).setup().get();
		Intent promo = shadowOf(settings).getNextStartedActivity();
		System.out.println("--- settings open " + promo.getComponent().getClassName() + " ---");
		for (String key : promo.getExtras().keySet()) {
			System.out.println(key + ": " + promo.getExtras().get(key));
		}
	}

	private static void printCars(String lane, CarAnimation[] cars) {
		for (CarAnimation car : cars) {
			System.out.println(lane + ": " + car.carType + " " + car.carState + " x=" + car.posX);
		}
	}
}
