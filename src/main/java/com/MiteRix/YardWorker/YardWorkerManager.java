package com.MiteRix.YardWorker;

import ci.Animation.AnimationState;

public class YardWorkerManager
{
	public static float WORKER_FLOW_PERCENTAGE = .7f;  //fraction of the time the worker moves
	public static float WORKER_MAX_SPEED = 6f;
	
	/**
	 * -1 means no worker has been picked yet. With an empty array it stays -1 and nothing moves.
	 */
	public static int activeIndex = -1;
	
	/**
	 * Call once per frame. velocityX is always positive: it is subtracted when walking left and
	 * added when walking right.
	 */
	public static void updateYardWorker(YardWorkerAnimation[] yw, float startingXPosition, float endingXPosition, float topYPosition, float bottomYPosition)
	{
		if (activeIndex == -1)
		{
			//No worker selected yet, pull out a random worker
			if (yw.length > 0) activeIndex = (int)(Math.random()*yw.length);
		}
		else if (yw[activeIndex].state == YardWorkerState.WalkingLeft)
		{
			//if we made it to from the door to the left of the screen
			if (yw[activeIndex].posX <= startingXPosition)
			{
				yw[activeIndex].stop();
				yw[activeIndex].velocityX = 0;
				yw[activeIndex].state = YardWorkerState.Standing;
				// The next pick may be the same worker. Moving every worker to this edge makes the
				// Standing branch send the pick back across.
				activeIndex = (int)(Math.random() * yw.length);
				//make sure all of the workers start at the left
				for (int ii = 0; ii < yw.length; ii++)
				{
					yw[ii].posX = startingXPosition;
				}
			}
			else
			{
				//If worker was standing wake him up
				if (yw[activeIndex].getAnimationState() == AnimationState.STOPPED)
				{
					yw[activeIndex].start();
				}
				yw[activeIndex].posX -= yw[activeIndex].velocityX;
			}
		}
		else if (yw[activeIndex].state == YardWorkerState.WalkingRight)
		{
			//if we made it to from the door to the right of the screen
			if (yw[activeIndex].posX >= endingXPosition)
			{
				yw[activeIndex].stop();
				yw[activeIndex].velocityX = 0;
				yw[activeIndex].state = YardWorkerState.Standing;
				activeIndex = (int)(Math.random() * yw.length);
				//make sure all of the workers start at the right
				for (int ii = 0; ii < yw.length; ii++)
				{
					yw[ii].posX = endingXPosition;
				}
			}
			else
			{
				//If worker was standing wake him up
				if (yw[activeIndex].getAnimationState() == AnimationState.STOPPED)
				{
					yw[activeIndex].start();
				}
				yw[activeIndex].posX += yw[activeIndex].velocityX;
			}
		}
		else if (yw[activeIndex].state == YardWorkerState.Standing)
		{
			//if at input door to start moving
			if (yw[activeIndex].posX <= startingXPosition)
			{
				//WORKER_FLOW_PERCENTAGE percent of the time move
				if (Math.random() < WORKER_FLOW_PERCENTAGE)
				{
					yw[activeIndex].start();
					// The roll lands in [0, 6), truncates to 0..5, and +1 gives a whole speed from
					// 1 to 6.
					yw[activeIndex].velocityX = (int)(Math.random()*WORKER_MAX_SPEED)+1;
					yw[activeIndex].state = YardWorkerState.WalkingRight;
					// Each crossing from an edge takes a new random row between top and bottom.
					yw[activeIndex].posY = (float)(Math.random() * (bottomYPosition-topYPosition) + topYPosition); 
				}	
			}
			else if (yw[activeIndex].posX >= endingXPosition)
			{
				if (Math.random() < WORKER_FLOW_PERCENTAGE)
				{
					yw[activeIndex].start();
					yw[activeIndex].velocityX = (int)(Math.random()*WORKER_MAX_SPEED)+1;
					yw[activeIndex].state = YardWorkerState.WalkingLeft;
					yw[activeIndex].posY = (float)(Math.random() * (bottomYPosition-topYPosition) + topYPosition); 
				}
			}
			else
			{
				// Away from both edges the worker keeps its row and picks a direction by coin
				// flip.
				if (Math.random() < WORKER_FLOW_PERCENTAGE)
				{
					yw[activeIndex].start();
					//go at a speed between 1 and 6
					yw[activeIndex].velocityX = (int)(Math.random()*WORKER_MAX_SPEED)+1;
					if (Math.random() < .5) yw[activeIndex].state = YardWorkerState.WalkingLeft;
					else yw[activeIndex].state = YardWorkerState.WalkingRight;
				}
			}
		}
	} 
	
}
