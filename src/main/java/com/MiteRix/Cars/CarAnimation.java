package com.MiteRix.Cars;

import ci.Animation.FrameAnimation;
import ci.Animation.FrameAnimationMode;

/**
 * Class holds an animation of a car, contains car state 
 *
 */
public class CarAnimation extends FrameAnimation {
	
	/**
	 * CarManager moves posX by velocityX each update and compares it against the minX and maxX
	 * bounds; these defaults are always replaced by the constructor.
	 */
	public float posX 		= -100;
	public float posY		= 50;
	public float velocityX 	= 0;
	public float velocityY 	= 0; 
	public CarType carType;
	public CarState carState;
	
	/**
	 * @param capacity
	 * @param m
	 */
	public CarAnimation(int capacity, FrameAnimationMode m, CarType carType, CarState carState, float posX, float posY, float velocityX, float velocityY) {
		super(capacity, m);
		this.carType = carType;
		this.carState = carState;
		this.posX = posX;
		this.posY = posY;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

}
