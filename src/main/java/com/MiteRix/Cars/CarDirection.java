package com.MiteRix.Cars;

/**
 * Enum holds car directions
 *
 */
public enum CarDirection {
	/**
	 * LEFT cars enter at maxX and leave at minX; RIGHT cars do the reverse.
	 */
	LEFT,
	RIGHT
}
