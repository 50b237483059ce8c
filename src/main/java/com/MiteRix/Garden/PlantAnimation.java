/*
 * Holds a plant's frame animation along with its position, timings and growth values, which
 * GardenManager reads and rewrites to cycle the plant through growing, full grown and dead.
 */
package com.MiteRix.Garden;

import ci.Animation.FrameAnimation;
import ci.Animation.FrameAnimationMode;

import java.util.Date;

/**
 * Class holds an animation of a plant
 * 
 */
public class PlantAnimation extends FrameAnimation {

	public float posX = 0f;
	public float posY = 0f;
	public int plantType = 1;

	/**
	 * Base times in milliseconds; with randomGrowth set, each regrowth draws actual times of about
	 * half to one and a half of these, e.g. 500 to 1500 for 1000.
	 */
	public long origGrowthTime = 1000;
	public long origDeadTime = 10000;
	public long origFullGrownTime = 30000;

	public long actualGrowthTime = 1000;
	public long actualDeadTime = 10000;
	public long actualFullGrownTime = 30000;

	public boolean randomGrowth = false;

	public float minHeight;
	public float maxHeight;

	/**
	 * Rises by 1/numGrowthSteps each time actualGrowthTime passes, so 100 steps of 1000 ms take
	 * about 100 seconds.
	 */
	public float growthScaleFactor = 1;
	public float numGrowthSteps = 100;
	public float bitmapWidth = 256;
	public float bitmapHeight = 256;

	/**
	 * Reset on every step and state change.
	 */
	public Date startTime = new Date();

	public PlantState state;

	/**
	 * @param capacity
	 * @param m
	 */
	public PlantAnimation(int capacity, FrameAnimationMode m, PlantState state,
			float posX, float posY, float minHeight, float maxHeight) {
		super(capacity, m);
		this.state = state;
		this.posX = posX;
		this.posY = posY;
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
	}

	/**
	 * Sets bitmap size
	 * 
	 * @param bitmapWidth
	 * @param bitmapHeight
	 */
	public void setSize(float bitmapWidth, float bitmapHeight) {
		this.bitmapWidth = bitmapWidth;
		this.bitmapHeight = bitmapHeight;
	}
}
