package com.MiteRix;

/**
 * Force split into x and y components, both starting at zero.
 */
public class Force {
	public double xmagnitude = 0; //x direction force
	public double ymagnitude = 0; //y direction force
}
