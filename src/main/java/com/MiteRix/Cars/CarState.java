package com.MiteRix.Cars;

/**
 * Holds current state of car
 * 
 *
 */
public enum CarState {
	/**
	 * Driving cars move each update; Parked cars wait at the entry side to be reused.
	 */
	Driving,
	Parked
}
