package com.MiteRix.Cars;

/**
 * Holds car types
 * 
 *
 */
public enum CarType {
	/**
	 * Car variants; CarManager treats every type alike.
	 */
	SedanBlue,
	Mustang,
	SedanGreen,
	Hummer,
	SedanGrey,
	Compact,
	SedanRed
	
}
