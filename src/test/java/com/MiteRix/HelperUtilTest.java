/*
 * Checks two HelperUtil helpers. normalizeAngle shifts negative angles by whole turns into 0 to
 * 2π, so -2.5π becomes 1.5π, and getAlphaIntFromColor reads the top byte.
 */
package com.MiteRix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelperUtilTest {

	@Test
	public void aNegativeAngleIsShiftedIntoZeroToTwoPi() {
		assertEquals(1.5 * Math.PI, HelperUtil.normalizeAngle(-0.5 * Math.PI), 1e-12);
		assertEquals(1.5 * Math.PI, HelperUtil.normalizeAngle(-2.5 * Math.PI), 1e-12);
	}

	@Test
	public void anOpaqueColourHasAlpha255() {
		assertEquals(255, HelperUtil.getAlphaIntFromColor(0xff336699));
	}
}
