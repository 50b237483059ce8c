/*
 * Checks YardWorkerManager.updateYardWorker with edges 0 and 300 and a row range of 10 to 50, with
 * flow and speed forced. With no active worker, the first call only picks one. The next call sets
 * it walking right at a whole speed from 1 to 6 on a row within the range, and each later call
 * moves it by that speed. Once it passes 300 it stands, every worker is placed at 300, and the
 * next call sends a newly picked worker left on a different row.
 */
package com.MiteRix.YardWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ci.Animation.FrameAnimationMode;

import org.junit.After;
import org.junit.Test;

public class YardWorkerManagerTest {
	private final float flow = YardWorkerManager.WORKER_FLOW_PERCENTAGE;
	private final float maxSpeed = YardWorkerManager.WORKER_MAX_SPEED;
	/**
	 * activeIndex is static and is changed by the manager, so the value from before the test is
	 * kept to be put back.
	 */
	private final int activeIndex = YardWorkerManager.activeIndex;

	@After
	public void restore() {
		YardWorkerManager.WORKER_FLOW_PERCENTAGE = flow;
		YardWorkerManager.WORKER_MAX_SPEED = maxSpeed;
		YardWorkerManager.activeIndex = activeIndex;
	}

	@Test
	public void theActiveWorkerCrossesAndAWorkerAndRowArePickedAtTheEdge() {
		YardWorkerManager.WORKER_FLOW_PERCENTAGE = 1;
		YardWorkerManager.WORKER_MAX_SPEED = 6;
		// -1 means no worker is active, which makes the first call pick one.
		YardWorkerManager.activeIndex = -1;
		YardWorkerAnimation[] workers = {
				new YardWorkerAnimation(5, FrameAnimationMode.BOTHLOOP, YardWorkerState.Standing, 0, 0, 0, 0),
				new YardWorkerAnimation(5, FrameAnimationMode.BOTHLOOP, YardWorkerState.Standing, 0, 0, 0, 0) };
		YardWorkerManager.updateYardWorker(workers, 0, 300, 10, 50);
		int active = YardWorkerManager.activeIndex;
		assertTrue(active == 0 || active == 1);

		YardWorkerManager.updateYardWorker(workers, 0, 300, 10, 50);
		YardWorkerAnimation worker = workers[active];
		assertEquals(YardWorkerState.WalkingRight, worker.state);
		assertTrue(worker.velocityX >= 1 && worker.velocityX <= 6 && worker.velocityX == (int) worker.velocityX);
		assertTrue(worker.posY >= 10 && worker.posY <= 50);
		float speed = worker.velocityX;
		YardWorkerManager.updateYardWorker(workers, 0, 300, 10, 50);
		// The worker started at 0, so after one move its x equals its speed.
		assertEquals(speed, worker.posX, 0);

		// The cap keeps the test from hanging; 300 units at the slowest speed of 1 take about 300
		// calls.
		for (int i = 0; i < 1000 && worker.state != YardWorkerState.Standing; i++) {
			YardWorkerManager.updateYardWorker(workers, 0, 300, 10, 50);
		}
		assertEquals(YardWorkerState.Standing, worker.state);
		assertEquals(0, worker.velocityX, 0);
		for (YardWorkerAnimation each : workers) {
			// The idle worker is also at the right edge, not only the one that walked.
			assertEquals(300, each.posX, 0);
		}
		// From the right edge the newly picked worker walks back on a new row.
		float row = workers[YardWorkerManager.activeIndex].posY;
		YardWorkerManager.updateYardWorker(workers, 0, 300, 10, 50);
		YardWorkerAnimation next = workers[YardWorkerManager.activeIndex];
		assertEquals(YardWorkerState.WalkingLeft, next.state);
		assertNotEquals(row, next.posY, 0);
	}
}
