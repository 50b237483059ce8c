/*
 * Lists the three movement states a yard worker animation can be in.
 */
package com.MiteRix.YardWorker;

public enum YardWorkerState
{
	WalkingLeft,
	WalkingRight,
	Standing;
}
