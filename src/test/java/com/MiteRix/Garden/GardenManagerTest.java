/*
 * Checks GardenManager.updatePlants, disableGrowing and enableGrowing on plants whose start time
 * is set back by a chosen number of milliseconds. growOrNo is a static switch, so each test
 * instance saves it and restores it after the test.
 */
package com.MiteRix.Garden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ci.Animation.FrameAnimationMode;

import java.util.Date;

import org.junit.After;
import org.junit.Test;

public class GardenManagerTest {
	private final boolean growOrNo = GardenManager.growOrNo;

	@After
	public void restore() {
		GardenManager.growOrNo = growOrNo;
	}

	private static PlantAnimation plant(PlantState state, long startedAgo) {
		PlantAnimation plant = new PlantAnimation(5, FrameAnimationMode.BOTHLOOP, state, 0, 0, 50, 200);
		// Backdates the start so the plant seems to have been in its state for startedAgo
		// milliseconds.
		plant.startTime = new Date(System.currentTimeMillis() - startedAgo);
		return plant;
	}

	@Test
	public void aGrowingPlantStepsOncePerIntervalUntilFullSize() {
		GardenManager.growOrNo = true;
		PlantAnimation plant = plant(PlantState.Growing, 1500);
		// Two growth steps of 0.5 each, starting from scale 0.
		plant.growthScaleFactor = 0;
		plant.numGrowthSteps = 2;
		// The null entry is skipped.
		PlantAnimation[] plants = { plant, null };
		GardenManager.updatePlants(plants);
		assertEquals(0.5f, plant.growthScaleFactor, 0);
		// The step resets the start time, so an immediate second update adds nothing; the test
		// backdates it again to earn the final step.
		GardenManager.updatePlants(plants);
		assertEquals(0.5f, plant.growthScaleFactor, 0);
		plant.startTime = new Date(System.currentTimeMillis() - 1500);
		GardenManager.updatePlants(plants);
		assertEquals(1f, plant.growthScaleFactor, 0);
		assertEquals(PlantState.NotGrowing, plant.state);
	}

	@Test
	public void aFullGrownPlantDiesAndADeadOneRegrows() {
		GardenManager.growOrNo = true;
		// At 29 s a full-grown plant stays, and at 31 s it dies with scale 0, so its full-grown
		// time lies between the two. A plant dead for 11 s regrows with a growth time of 1000 ms.
		PlantAnimation grown = plant(PlantState.NotGrowing, 29000);
		PlantAnimation old = plant(PlantState.NotGrowing, 31000);
		PlantAnimation dead = plant(PlantState.Dead, 11000);
		PlantAnimation random = plant(PlantState.Dead, 16000);
		// With randomGrowth set, regrowing draws new times within the asserted ranges.
		random.randomGrowth = true;
		GardenManager.updatePlants(new PlantAnimation[] { grown, old, dead, random });
		assertEquals(PlantState.NotGrowing, grown.state);
		assertEquals(PlantState.Dead, old.state);
		assertEquals(0f, old.growthScaleFactor, 0);
		assertEquals(PlantState.Growing, dead.state);
		assertEquals(1000, dead.actualGrowthTime);
		assertEquals(PlantState.Growing, random.state);
		assertEquals(0f, random.growthScaleFactor, 0);
		assertTrue(random.actualGrowthTime > 500 && random.actualGrowthTime <= 1500);
		assertTrue(random.actualFullGrownTime > 15000 && random.actualFullGrownTime <= 45000);
		assertTrue(random.actualDeadTime > 5000 && random.actualDeadTime <= 15000);

		GardenManager.growOrNo = false;
		// With growOrNo false, a plant past its full-grown time stays NotGrowing.
		PlantAnimation waiting = plant(PlantState.NotGrowing, 31000);
		GardenManager.updatePlants(new PlantAnimation[] { waiting });
		assertEquals(PlantState.NotGrowing, waiting.state);
	}

	@Test
	public void disableAndEnableSetEveryPlant() {
		PlantAnimation plant = plant(PlantState.Dead, 0);
		PlantAnimation[] plants = { plant, null };
		// Disabling sets every plant full size and NotGrowing.
		GardenManager.disableGrowing(plants);
		assertEquals(false, GardenManager.growOrNo);
		assertEquals(PlantState.NotGrowing, plant.state);
		assertEquals(1f, plant.growthScaleFactor, 0);

		plant.startTime = new Date(0);
		// Enabling restarts every plant at scale 0, with its start time reset to now.
		GardenManager.enableGrowing(plants);
		assertEquals(true, GardenManager.growOrNo);
		assertEquals(PlantState.Growing, plant.state);
		assertEquals(0f, plant.growthScaleFactor, 0);
		assertTrue(System.currentTimeMillis() - plant.startTime.getTime() < 1000);
	}
}
