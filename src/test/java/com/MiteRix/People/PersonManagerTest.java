/*
 * Checks PersonManager.updatePeople against its two static settings, forced for the test. With
 * flow 1, every standing person starts walking at a whole-number speed from 1 to the maximum, with
 * a running animation. A person standing on an edge always walks inward, while one between the
 * edges may go either way. With flow 0, a walker moves by its velocity on each call until it
 * passes the far edge. It then stands with velocity 0 and its animation stopped.
 */
package com.MiteRix.People;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ci.Animation.AnimationState;
import ci.Animation.FrameAnimationMode;

import org.junit.After;
import org.junit.Test;

public class PersonManagerTest {
	/**
	 * JUnit builds a new instance for each test method, so these hold the values from before the
	 * test, and restore puts them back after it.
	 */
	private final float flow = PersonManager.PEOPLE_FLOW_PERCENTAGE;
	private final float maxSpeed = PersonManager.PEOPLE_MAX_SPEED;

	@After
	public void restore() {
		PersonManager.PEOPLE_FLOW_PERCENTAGE = flow;
		PersonManager.PEOPLE_MAX_SPEED = maxSpeed;
	}

	private static PersonAnimation person(float x) {
		return new PersonAnimation(5, FrameAnimationMode.BOTHLOOP, PersonState.Standing, x, 0, 0, 0);
	}

	@Test
	public void standingPeopleStartWithAWholeSpeedWalkAndStopAtTheEdgeTheyReach() {
		PersonManager.PEOPLE_FLOW_PERCENTAGE = 1;
		PersonManager.PEOPLE_MAX_SPEED = 3;
		// -100 and 500 are the two edges passed below, so the first two people stand exactly on
		// them and the third stands between them.
		PersonAnimation[] people = { person(-100), person(500), person(120) };
		PersonManager.updatePeople(people, -100, 500);
		assertEquals(PersonState.WalkingRight, people[0].state);
		assertEquals(PersonState.WalkingLeft, people[1].state);
		assertTrue(people[2].state == PersonState.WalkingLeft || people[2].state == PersonState.WalkingRight);
		for (PersonAnimation person : people) {
			assertTrue(person.velocityX >= 1 && person.velocityX <= 3 && person.velocityX == (int) person.velocityX);
			assertEquals(AnimationState.RUNNING, person.getAnimationState());
		}

		PersonManager.PEOPLE_FLOW_PERCENTAGE = 0;
		float speed = people[0].velocityX;
		PersonManager.updatePeople(people, -100, 500);
		// Flow 0 keeps any other start from happening, so one call moves the person at -100 by
		// exactly its velocity.
		assertEquals(-100 + speed, people[0].posX, 0);
		// The cap keeps a person that never stops from hanging the test. Crossing the 600 units
		// from -100 to 500 at the slowest speed of 1 takes about 600 calls.
		for (int i = 0; i < 1000 && people[0].state != PersonState.Standing; i++) {
			PersonManager.updatePeople(people, -100, 500);
		}
		assertEquals(PersonState.Standing, people[0].state);
		assertTrue(people[0].posX >= 500);
		assertEquals(0, people[0].velocityX, 0);
		assertEquals(AnimationState.STOPPED, people[0].getAnimationState());
	}
}
