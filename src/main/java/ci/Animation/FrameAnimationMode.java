/*
 * Orders in which FrameAnimation steps through its frames on each interval.
 */
package ci.Animation;

public enum FrameAnimationMode {
    FORWARDONETIME,
    BOTHONETIME,
	FORWARDLOOP,
	BOTHLOOP,
	RANDOMLEFTRIGHT
}
