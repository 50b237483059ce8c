/*
 * Plays a sequence of frames with OpenGL ES, each frame shown for its own duration in
 * milliseconds. add appends frames to an array that grows as needed. start sets the state to
 * running and records the time. Each draw call compares the elapsed time with the current frame's
 * duration and, once it has passed, moves the index by the mode's rule. While stopped, draw keeps
 * showing the current frame, and reset or clearFrames return to frame 0 moving forward.
 */
package ci.Animation;

import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

public class FrameAnimation {
	private Date frameStart;
	Date tempDate;
	private FrameAnimationMode mode = FrameAnimationMode.FORWARDONETIME;
	private AnimationState state = AnimationState.STOPPED;
	/**
	 * Array length: 10 by default, or the constructor's positive cap, and it grows in steps of 10.
	 */
	private int capacity = 10;	
	/**
	 * Number of filled slots at the front of frames.
	 */
	private int frameCount = 0;		
	/**
	 * Direction used by the two bouncing modes; false means stepping back toward frame 0.
	 */
	private boolean forward=true;
	
	public Frame[] frames = null;

	private int curIndex = 0;
	
	/**
	 * Chance from 0 to 1 that RANDOMLEFTRIGHT steps left from a middle frame.
	 */
	public float randomThreshHold = 0.5f;
	
	public FrameAnimation(int cap, FrameAnimationMode m){
		// A cap of 0 or less keeps the default of 10.
		if (cap >0) {capacity = cap;}		
		frames = new Frame[capacity];
		 
		mode = m;
    }
	
	public void add(Frame frame){
		// Example: with capacity 10 and ten frames held, the eleventh add copies them into a
		// 20-slot array.
		if(frameCount >= capacity){
			// Grow the frame array by 10 slots
			Frame[] tempArray = new Frame[capacity+10];
			for(int i=0; i < frameCount; i++){
				tempArray[i] = frames[i];
			}
			frames = tempArray;			
			capacity += 10;
		}		
				
		frames[frameCount] = frame;
		frameCount++;
	}
	
	public AnimationState getAnimationState(){
		return state;
	}
	
	public void clearFrames(){
		state = AnimationState.STOPPED;
		curIndex =0;
		forward  = true;
		frames = new Frame[capacity];
		frameCount = 0;
	}
	
	public void reset(){
		state = AnimationState.STOPPED;
		curIndex =0;
		forward  = true;
	}
	
	public void start(){
		state = AnimationState.RUNNING;
		frameStart = new Date();
	}
	
	public void stop(){
		state = AnimationState.STOPPED;
	}
	
	public void setDuration(int duration) {

		if (duration <= 0 || frames == null || frames.length <= 0) {
			return;
		}
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] != null) {
				frames[i].duration = duration;
			}
		}		
	}
	
	public void draw(GL10 gl) {
		// Covers draw being called before start, so the current frame's time starts counting from
		// now.
		if(frameStart == null){frameStart = new Date();}
		if(state == AnimationState.RUNNING){
			tempDate = new Date();
			// While fewer milliseconds than the frame's duration have passed, the same frame is
			// redrawn and the index stays.
			if (tempDate.getTime() - frameStart.getTime() < frames[curIndex].duration) {
				frames[curIndex].draw(gl);
				return;
			}			
			// Restarts the timer for the frame chosen below.
			frameStart = tempDate;
			
			if(mode == FrameAnimationMode.FORWARDONETIME){
				if(curIndex < frameCount - 1)
					curIndex++;
			}
			else if(mode == FrameAnimationMode.FORWARDLOOP){
				if(curIndex < frameCount - 1)
					curIndex++;
				else
					curIndex = 0;
			}
			else if(mode == FrameAnimationMode.BOTHONETIME){
				// Plays up to the last frame, turns, then stays at frame 0. With a single frame
				// the index stays at 0.
				if(forward==true){
					if(curIndex < frameCount - 1)
						curIndex++;
					else if(frameCount > 1){
						curIndex--;
						forward=false;
					}
				}
				else{
					if(curIndex > 0)
						curIndex--;
				}
			}
			else if(mode == FrameAnimationMode.RANDOMLEFTRIGHT){
				// Each end always steps inward. With one frame no branch matches and the index
				// stays at 0.
				if (curIndex == 0 && curIndex < frameCount - 1) {// At far left
																	// of
																	// Animation
					curIndex++;
				} else if (curIndex == frameCount - 1 && curIndex != 0) {// At
																			// far
																			// right
																			// of
																			// Animation
					curIndex--;
				} else if (curIndex > 0 && curIndex < frameCount - 1) {// In
																		// the
																		// middle
																		// of
																		// animation
					if (Math.random() < randomThreshHold) { curIndex--; } 
					else { curIndex++; }
				}
			}
			else{//Assume Bothloop mode
				// Like BOTHONETIME but it turns again at frame 0, so with 3 frames the index runs
				// 0,1,2,1,0,1,2 and so on.
				if(forward==true){
					if(curIndex < frameCount - 1)
						curIndex++;
					else if(frameCount > 1){
						curIndex--;
						forward=false;
					}
				}
				else{
					if(curIndex > 0)
						curIndex--;
					else{
						curIndex++;
						forward=true;
					}
				}
			}
			frames[curIndex].draw(gl);
		} 
		else{
			//not running: draw the current frame
			frames[curIndex].draw(gl);
		}
	}

	public void dispose(GL10 gl) {		
		this.stop();
		if (frames != null) {
			for (int i = 0; i < frames.length; i++) {				
				if (frames[i] != null) {
					frames[i].dispose(gl);
				}
			}
		}
		// frames stays null until clearFrames allocates a new array.
		frames = null;
	} 	
}
