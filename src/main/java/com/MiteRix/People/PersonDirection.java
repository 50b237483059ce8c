/*
 * Two horizontal directions, left and right, used for people.
 */
package com.MiteRix.People;

public enum PersonDirection {
	
	LEFT,
	RIGHT

}
