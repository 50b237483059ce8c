package com.MiteRix.People;

import ci.Animation.AnimationState;

/**
 * Manages modifications to people
 * 
 * 
 */
public class PersonManager {

	/**
	 * This is the chance per update that a standing person starts walking; 0.1 means about one
	 * start every 10 updates per person.
	 */
	public static float PEOPLE_FLOW_PERCENTAGE = 0.1f;

	public static float PEOPLE_MAX_SPEED = 4;

	/**
	 * Update all people - check if person passed the end of screen
	 * 
	 * @param people
	 * @param minX
	 * @param maxX
	 */
	public static void updatePeople(PersonAnimation[] people, float minX,
			float maxX) {

		// Each call moves every walking person one step; a null element throws.
		for (int i = 0; i < people.length; i++) {
			if (people[i].state == PersonState.WalkingLeft) {
				if ( people[i].posX <= minX) {
					// A person past an edge stops and stands there, where the edge branches below
					// can send them back in.
					people[i].stop();
					people[i].velocityX = 0;
					people[i].state = PersonState.Standing;
				} else {
					if ( people[i].getAnimationState() == AnimationState.STOPPED ) {
						people[i].start();
					}
					people[i].posX -= people[i].velocityX;
				}
			} else if ( people[i].state == PersonState.WalkingRight ) {
				if ( people[i].posX >= maxX) {
					people[i].stop();
					people[i].velocityX = 0;
					people[i].state = PersonState.Standing;
				} else {
					if ( people[i].getAnimationState() == AnimationState.STOPPED ) {
						people[i].start();
					}
					people[i].posX += people[i].velocityX;
				}
			} else if ( people[i].state == PersonState.Standing ) {
				//person is standing	
				if ( people[i].posX <= minX ) {
					//check if we are ready to get new people!
					if ( Math.random() < PEOPLE_FLOW_PERCENTAGE ) {
						//init 
						people[i].start();
						
						//velocity 
						people[i].velocityX = (int)(Math.random() * PEOPLE_MAX_SPEED) + 1;
						
						//moving direction
						people[i].state = PersonState.WalkingRight;
					}
				} else if ( people[i].posX >= maxX) {
					//person is at the right edge
					if ( Math.random() < PEOPLE_FLOW_PERCENTAGE ) {
						//init 
						people[i].start();
						
						//velocity 
						people[i].velocityX = (int)(Math.random() * PEOPLE_MAX_SPEED) + 1;
						
						//moving direction
						people[i].state = PersonState.WalkingLeft;
					}
				} else {
					//floor 
					if ( Math.random() < PEOPLE_FLOW_PERCENTAGE ) {
						//init and velocity 
						people[i].start();
						// The speed is a whole number from 1 to 4: Math.random()*4 truncates to
						// 0..3, then 1 is added.
						people[i].velocityX = (int)(Math.random() * PEOPLE_MAX_SPEED) + 1;
						// Off the edges, the direction is a coin toss.
						if ( Math.random() < 0.5 ) {
							//move left
							people[i].state = PersonState.WalkingLeft;
						} else {
							//move right
							people[i].state = PersonState.WalkingRight;
						}
					}
	
				}
			}
		}
	}
}
