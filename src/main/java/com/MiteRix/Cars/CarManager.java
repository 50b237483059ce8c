package com.MiteRix.Cars;

import ci.Animation.AnimationState;

import java.util.ArrayList;
import java.util.List;

/**
 * Class manages cars
 *
 */
public final class CarManager {

	/**
	 * Car velocity - default value
	 */
	public static float DEFAULT_VELOCITY_X = 10;
	
	/**
	 * Cars arriving left side
	 */
	public static float FLOW_FACTOR_LEFT = 0.0002f;
	
	/**
	 * Cars arriving right side
	 */
	public static float FLOW_FACTOR_RIGHT = 0.0002f;
	
	/**
	 * Reused by findParkedCar on every call; being static, it is shared by all callers.
	 */
	private static List<Integer> parkedCars = new ArrayList<Integer>();
	
	/**
	 * Update all cars
	 * Check if car passed window and reuse it as a new coming car
	 * @param cars
	 */
	public static void updateCars(CarAnimation[] cars, float minX, float maxX, CarDirection direction ) {
		
		// Each call advances every car one step; the whole array is treated as one direction, and
		// a null element throws.
		for (int i = 0; i < cars.length; i++) {
			if ( cars[i].carState == CarState.Driving ) {
				//DRIVING
				if ( direction == CarDirection.LEFT ) {
					//LEFT
					if ( cars[i].posX <= minX ) {
						//finished animation
						cars[i].stop();
						// A car leaving at minX is parked back at maxX, its entry side, ready for
						// reuse.
						cars[i].posX = maxX;
						cars[i].velocityX = 0;
						cars[i].carState = CarState.Parked;
					} else {
						// Restarts the frame animation that was stopped when the car parked.
						if ( cars[i].getAnimationState() == AnimationState.STOPPED ) {
							cars[i].start();
						}
						cars[i].posX -= cars[i].velocityX;
					}
				} else {
					//RIGHT
					if ( cars[i].posX >= maxX ) {
						//finished animation
						cars[i].stop();
						cars[i].posX = minX;
						cars[i].velocityX = 0;
						cars[i].carState = CarState.Parked;
					} else {
						if ( cars[i].getAnimationState() == AnimationState.STOPPED ) {
							cars[i].start();
						}
						cars[i].posX += cars[i].velocityX;
					}
				}
			} else if ( cars[i].carState == CarState.Parked ) {
				//PARKED
				
				if ( direction == CarDirection.LEFT && Math.random() < FLOW_FACTOR_LEFT ) {
					//MOVING LEFT - car is coming
					if ( checkForTraffic(cars, minX, maxX, direction) == false ) {
						// Each parked car rolls once per update, so with 10 parked cars a start is
						// tried with about 0.002 chance per call; the car started is a random
						// parked one, not necessarily cars[i].
						int index = findParkedCar(cars);
						if ( index != -1 ) {
							cars[ index ].carState = CarState.Driving;
							cars[ index ].velocityX = DEFAULT_VELOCITY_X;
						}
					}
					
				} else if ( direction == CarDirection.RIGHT && Math.random() < FLOW_FACTOR_RIGHT ) {
					//MOVING RIGHT - car is coming
					if ( checkForTraffic(cars, minX, maxX, direction) == false ) {
						int index = findParkedCar(cars);
						if ( index != -1 ) {
							cars[ index ].carState = CarState.Driving;
							cars[ index ].velocityX = DEFAULT_VELOCITY_X;
						}
					}
				} else {
					//snap cars
					if ( direction == CarDirection.RIGHT ) {
						// Parked cars that did not trigger a start are pinned to their entry side
						// on every update.
						if ( cars[i].posX != minX ) {
							cars[i].posX = minX ;
						}
					} else if ( direction == CarDirection.LEFT ) {
						if ( cars[i].posX != maxX ) {
							cars[i].posX = maxX;
						}
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * Returns true if a driving car is within 512 px of the side where cars enter
	 * 
	 * @param cars
	 * @param minX
	 * @param maxX
	 * @param carDirection
	 * @return
	 */
	private static boolean checkForTraffic( CarAnimation[] cars, float minX, float maxX, CarDirection carDirection ) {
		boolean isTraffic = false;
		if (carDirection == CarDirection.LEFT ) {
			for (int i = 0; i < cars.length; i++) {
				// With maxX 1024, any driving car at posX 512 or more holds back a new left-bound
				// car.
				if (cars[i].posX >= (maxX-512) && cars[i].carState == CarState.Driving) {
					isTraffic = true;
					break;
				}
			}
		} else {
			for (int i = 0; i < cars.length; i++) {
				if (cars[i].posX <= (minX+512) && cars[i].carState == CarState.Driving) {
					isTraffic = true;
					break;
				}
			}
		}
		return isTraffic;
	}
	
	/**
	 * Finds parked car
	 * @param cars
	 * @return index of parked car
	 */
	private static int findParkedCar( CarAnimation[] cars ) {
		parkedCars.clear();
		for (int i = 0; i < cars.length; i++) {
			if ( cars[i].carState == CarState.Parked ) {
				parkedCars.add(i);
			}
		}
		int result = -1;
		// An empty list gives -1, which the callers treat as no car to start.
		if ( parkedCars.size() == 0 ) {
			return -1;
		} else {
			// Math.random() is below 1, so the index stays within 0..size-1; size 3 gives 0, 1 or
			// 2.
			result = parkedCars.get( (int)(Math.random() * parkedCars.size()));
		}
		
		return  result;
	}
}
