package com.MiteRix;

/**Enumeration to store what the villager is doing. */
public enum VillagerState
{
	/**
	 * Walking and Thinking are the only states a villager can be in.
	 */
	Walking,
	Thinking
}
