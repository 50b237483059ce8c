package com.MiteRix;

public class HelperUtil {
	public static double normalizeAngle(double intAngle) {
		// Post: normalizes intAngle (radians) into the range 0..2*PI
		if (intAngle >= 0) {
			return intAngle % (Math.PI * 2);
		}
		// Java % keeps the sign of the dividend, so a negative angle falls in -2PI..0 and is
		// shifted up. For example, -PI/2 becomes 3PI/2, and -2PI becomes 2PI.
		return intAngle % (Math.PI * 2) + (Math.PI * 2);
	}
	
	public static int getAlphaIntFromColor(int ColorInt){
		// An unsigned shift, so an opaque colour (alpha 0xFF) gives 255.
		return (ColorInt)>>>24;
	}
	
	public static int getRedIntFromColor(int ColorInt){
		return ((ColorInt)>>16) & (0xFF);
	}
	
	public static int getBlueIntFromColor(int ColorInt){
		return ColorInt & (0xFF); 
	}
	
	public static int getGreenIntFromColor(int ColorInt){
		return (ColorInt>>8) & (0xFF);
	}
}
