package ci.Animation;

/**
 * A RUNNING animation moves through its frames as their durations run out; a STOPPED one keeps
 * drawing its current frame.
 */
public enum AnimationState {
	STOPPED,
	RUNNING
}
