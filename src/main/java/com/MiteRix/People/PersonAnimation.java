package com.MiteRix.People;

import ci.Animation.FrameAnimation;
import ci.Animation.FrameAnimationMode;

import java.util.Date;

/**
 * Class holds an animation of a person, contains person state
 * 
 * 
 */
public class PersonAnimation extends FrameAnimation {

	/**
	 * Time for person to loiter
	 */
	public long duration = 1000;

	/**
	 * Time when loitering starts
	 */
	public Date loiterStartTime;

	public float posX = -100;
	public float posY = 50;
	/**
	 * PersonManager uses velocityX as a non-negative speed and takes the sign from the walking
	 * state.
	 */
	public float velocityX = 0;
	public float velocityY = 0;

	/**
	 * Percentage with which the person will loiter on ground
	 */
	public static float loiterPercentage = 0.005f;
	
	/**
	 * PersonManager moves only WalkingLeft, WalkingRight and Standing people; other states are
	 * left unchanged.
	 */
	public PersonState state;

	/**
	 * @param capacity
	 * @param m
	 */
	public PersonAnimation(int capacity, FrameAnimationMode m,
			PersonState state, float posX, float posY, float velocityX,
			float velocityY) {
		super(capacity, m);
		this.state = state;
		this.posX = posX;
		this.posY = posY;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

}
