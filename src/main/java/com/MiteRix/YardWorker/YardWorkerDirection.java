package com.MiteRix.YardWorker;

//Determines which way the worker is moving
public enum YardWorkerDirection
{
	/**
	 * Standing has no direction, so only the two walking sides appear.
	 */
	LEFT,
	RIGHT;
}
