package com.MiteRix.People;

/**
 * Holds current state of person
 * 
 *
 */
public enum PersonState {
	WalkingLeft,
	WalkingRight,
	Standing,
	/**
	 * PersonManager has no branch for Loitering, so a person in it is neither moved nor restarted.
	 */
	Loitering
}
