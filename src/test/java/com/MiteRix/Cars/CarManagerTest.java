/*
 * Checks CarManager.updateCars on small arrays of compact cars. It covers when a parked car is let
 * go, how a driving car moves and where it parks, and that parked cars are pinned to their entry
 * side. The flow factors and the default speed are static, so each test instance saves them and
 * puts them back after the test.
 */
package com.MiteRix.Cars;

import static org.junit.Assert.assertEquals;

import ci.Animation.AnimationState;
import ci.Animation.FrameAnimationMode;

import org.junit.After;
import org.junit.Test;

public class CarManagerTest {
	private final float flowLeft = CarManager.FLOW_FACTOR_LEFT;
	private final float flowRight = CarManager.FLOW_FACTOR_RIGHT;
	private final float velocity = CarManager.DEFAULT_VELOCITY_X;

	@After
	public void restore() {
		CarManager.FLOW_FACTOR_LEFT = flowLeft;
		CarManager.FLOW_FACTOR_RIGHT = flowRight;
		CarManager.DEFAULT_VELOCITY_X = velocity;
	}

	private static CarAnimation car(CarState state, float x, float velocityX) {
		// A two-frame looping compact car at posX x with the given x velocity; the two other
		// numbers are zero.
		return new CarAnimation(2, FrameAnimationMode.FORWARDLOOP, CarType.Compact, state, x, 0, velocityX, 0);
	}

	@Test
	public void aParkedCarStartsOnlyWhenNoDrivingCarIsNearTheEntrySide() {
		CarManager.FLOW_FACTOR_LEFT = 1;
		CarManager.FLOW_FACTOR_RIGHT = 1;
		// A car that starts gets DEFAULT_VELOCITY_X, set to 7 here so the test can tell it from
		// the driver's 10.
		CarManager.DEFAULT_VELOCITY_X = 7;
		// LEFT cars enter at maxX: a driving car 510 from it holds the parked one back, until it
		// has moved on past 512.
		CarAnimation[] left = { car(CarState.Parked, 1000, 0), car(CarState.Driving, 1490, 10) };
		// The parked car is checked first, while the driver is 510 from 2000, so it stays parked;
		// the driver then moves by -10 to 1480.
		CarManager.updateCars(left, -1000, 2000, CarDirection.LEFT);
		assertEquals(CarState.Parked, left[0].carState);
		// Now the driver is 520 from maxX, so the parked car starts.
		CarManager.updateCars(left, -1000, 2000, CarDirection.LEFT);
		assertEquals(CarState.Driving, left[0].carState);
		assertEquals(7, left[0].velocityX, 0);

		// RIGHT cars enter at minX.
		CarAnimation[] right = { car(CarState.Driving, -500, 10), car(CarState.Parked, -1000, 0) };
		CarManager.updateCars(right, -1000, 2000, CarDirection.RIGHT);
		assertEquals(CarState.Parked, right[1].carState);
		// The driver moves first, from -480 to -470, which is 530 from minX -1000, so the parked
		// car behind it starts.
		right[0].posX = -480;
		CarManager.updateCars(right, -1000, 2000, CarDirection.RIGHT);
		assertEquals(CarState.Driving, right[1].carState);
	}

	@Test
	public void aDrivingCarMovesByItsVelocityAndParksAtTheFarSidesEntry() {
		CarAnimation[] left = { car(CarState.Driving, -995, 10) };
		CarManager.updateCars(left, -1000, 2000, CarDirection.LEFT);
		// A LEFT car moves by minus its velocity: -995 - 10 = -1005. It passes minX but is still
		// driving on this call.
		assertEquals(-1005, left[0].posX, 0);
		assertEquals(AnimationState.RUNNING, left[0].getAnimationState());
		// On the next call a car past minX is parked at maxX 2000, the LEFT entry side, with speed
		// 0 and its animation stopped.
		CarManager.updateCars(left, -1000, 2000, CarDirection.LEFT);
		assertEquals(CarState.Parked, left[0].carState);
		assertEquals(2000, left[0].posX, 0);
		assertEquals(0, left[0].velocityX, 0);
		assertEquals(AnimationState.STOPPED, left[0].getAnimationState());

		CarAnimation[] right = { car(CarState.Driving, 1995, 10) };
		CarManager.updateCars(right, -1000, 2000, CarDirection.RIGHT);
		// RIGHT cars add their velocity: 1995 + 10 = 2005 is past maxX, and the next call parks
		// the car at minX.
		assertEquals(2005, right[0].posX, 0);
		CarManager.updateCars(right, -1000, 2000, CarDirection.RIGHT);
		assertEquals(CarState.Parked, right[0].carState);
		assertEquals(-1000, right[0].posX, 0);
	}

	@Test
	public void parkedCarsArePinnedToTheirEntrySide() {
		// With both flow factors at 0, the parked cars here stay parked and are only moved to
		// their entry side.
		CarManager.FLOW_FACTOR_LEFT = 0;
		CarManager.FLOW_FACTOR_RIGHT = 0;
		CarAnimation[] left = { car(CarState.Parked, 300, 0) };
		CarManager.updateCars(left, -1000, 2000, CarDirection.LEFT);
		assertEquals(2000, left[0].posX, 0);
		CarAnimation[] right = { car(CarState.Parked, 300, 0) };
		CarManager.updateCars(right, -1000, 2000, CarDirection.RIGHT);
		assertEquals(-1000, right[0].posX, 0);
		assertEquals(CarState.Parked, right[0].carState);
	}
}
