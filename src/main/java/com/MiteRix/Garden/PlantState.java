package com.MiteRix.Garden;

/**
 * Holds plants states
 *
 */
public enum PlantState {
	/**
	 * The cycle runs Growing, NotGrowing at full size, Dead, then Growing again.
	 */
	Growing,
	NotGrowing,
	Dead
}
