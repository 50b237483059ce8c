/*
 * Pairs a frame animation with a worker's position, velocity and walking state, so one object both
 * plays frames and carries the worker's movement data.
 */
package com.MiteRix.YardWorker;

import ci.Animation.FrameAnimation;
import ci.Animation.FrameAnimationMode;

public class YardWorkerAnimation extends FrameAnimation
{
	public long duration = 250;
	/**
	 * The constructor overwrites this default, as it does posY and both velocities.
	 */
	public float posX = -100;
	public float posY = 50;
	public float velocityX = 0;
	public float velocityY = 0;
	public YardWorkerState state;
	
	public YardWorkerAnimation(int capacity, FrameAnimationMode mode, YardWorkerState state, float x, float y, float velocityX, float velocityY)
	{
		super(capacity, mode);
		this.state =  state;
		this.posX = x;
		this.posY = y;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}
}
