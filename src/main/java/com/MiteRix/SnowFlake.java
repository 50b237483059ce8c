package com.MiteRix;

import android.graphics.Bitmap;

/**Class to hold all the information for a snow flake */
public class SnowFlake {	
	public float positionX;
	public float positionY;
	public float velocityX;
	public float velocityY;
	public float angle;
	public float gravityx = 0;
	public float gravityy = 0.0029166667f;
	public float airresistancex = 0f;
	public float airresistancey = -0.0035f;
	public float windx = 0f;
	public long lastTime;
	/**
	 * Going by the note, mass is in kilograms: 0.028 kg is 28 grams.
	 */
	public float mass = 0.028f;// 28 grams
	public int snowType;
	public boolean markedForRecycle = false;
	public Bitmap bm;
	
	public SnowFlake()
	{
		
	}

	
}
