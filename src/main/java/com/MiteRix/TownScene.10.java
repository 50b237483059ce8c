package com.MiteRix;
import android.graphics.Color;

import ci.Animation.AnimationState;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.People.PersonState;
import com.MiteRix.YardWorker.YardWorkerAnimation;
import com.MiteRix.YardWorker.YardWorkerManager;
import com.MiteRix.YardWorker.YardWorkerState;
import javax.microedition.khronos.opengles.GL10;

/**
 * Live wallpaper service that renders the town scene.
 */
public class TownScene extends GLWallpaperService {

	/** Horizontal offsets of the scene layers */
	private float hillOffset;
	private float roadOffset;
	private float skyOffset;

	/** Determines whether a custom garden is being displayed */
	private boolean mCustomGarden = false;
	/** Determines whether the plants should be animating */
	private boolean mAnimatePlants = true;
	/** Determines whether plant1 should be drawn to the scene */
	private boolean mDrawPlant1 = true;
	/** Determines whether plant2 should be drawn to the scene */
	private boolean mDrawPlant2 = true;
	/** Determines whether plant3 should be drawn to the scene */
	private boolean mDrawPlant3 = true;
	/** Determines whether plant4 should be drawn to the scene */
	private boolean mDrawPlant4 = true;
	/** Determines whether plant5 should be drawn to the scene */
	private boolean mDrawPlant5 = true;
	/** Determines whether plant6 should be drawn to the scene */
	private boolean mDrawPlant6 = true;
	/** Determines whether plant7 should be drawn to the scene */
	private boolean mDrawPlant7 = true;
	/** Determines whether plant8 should be drawn to the scene */
	private boolean mDrawPlant8 = true;
	/** Determines whether plant9 should be drawn to the scene */
	private boolean mDrawPlant9 = true;
	/** Determines whether plant10 should be drawn to the scene */
	private boolean mDrawPlant10 = true;
	
	/** Used in renderer */
	private float roadWidth;
	/** Used in renderer */
	private float roadHeight;

	/** Background clear color */
	private int backgroundColor;
	
	/** Variables used to define the positions in the scene that plants should be drawn */
	private float flowerBed1MinX;
	/**
	 * These bounds are fractions of roadWidth. They are multiplied by it when the plant positions
	 * are computed.
	 */
	private float flowerBed1MaxX;
	private float flowerBed2MinX;
	private float flowerBed2MaxX;
	/**
	 * Also a fraction of roadWidth, not of roadHeight, so the bed's height tracks the road's
	 * width.
	 */
	private float flowerBedY;
	
	/**
	 * Draws the layered town scene. The layer offsets, flags and bed positions are read from the
	 * enclosing service on every frame.
	 */
	class MyRenderer implements GLWallpaperService.Renderer {

		/**
		 * Holds the current layer's horizontal offset. After the road is drawn it stays at
		 * roadOffset, so the house, people, cars, plants and worker all scroll with the road.
		 */
		float drawFrame_toTran;

		/** Cars driving from right to left */
		public CarAnimation[] rightToLeft = null;
		/** Cars driving from left to right */
		public CarAnimation[] leftToRight = null;
		/** Animations of the people */
		public PersonAnimation[] people = null;
		/** Animations of the yard workers */
		public YardWorkerAnimation[] workerAnimations = null;
		/** Animations of the plants */
		public PlantAnimation[] plants = null;
		/** Square used to hold the sky bitmap */
		private Square skySquare = null;
		/** Square used to hold the hills bitmap */
		private Square hillsSquare = null;
		/** Square used to hold the house bitmap */
		private Square houseSquare = null;
		/** Square used to hold the road bitmap */
		private Square roadSquare = null;

		/**
		 * Redraws the whole scene each frame. Every sprite starts from glLoadIdentity so
		 * translations and scales from the previous sprite never accumulate. The draw order is
		 * sky, hills, road, house, people, cars, plants, then the yard worker.
		 */
		private void drawFrame(GL10 gl) {
			// The clear uses whatever clear color is already set, so the glClearColor call below
			// only takes effect from the next frame's clear.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			gl.glLoadIdentity();

			// clear to the configured background color
			gl.glClearColor(
					Color.red(backgroundColor) / 255.0f,
					Color.green(backgroundColor) / 255.0f,
					Color.blue(backgroundColor) / 255.0f, 0.5f);
			gl.glLoadIdentity();

			// Get sky position
			drawFrame_toTran = skyOffset;
			gl.glTranslatef(drawFrame_toTran, 0, 0);
			skySquare.draw(gl);

			drawFrame_toTran = hillOffset;
			gl.glLoadIdentity();
			gl.glTranslatef(drawFrame_toTran, 0, 0);
			hillsSquare.draw(gl);


			drawFrame_toTran = roadOffset;
			gl.glLoadIdentity();
			gl.glTranslatef(drawFrame_toTran, 0, 0);
			roadSquare.draw(gl);
			
			gl.glLoadIdentity();
			// The house reuses the road offset plus 6, and is raised by 0.38 of roadHeight.
			gl.glTranslatef(drawFrame_toTran + 6, roadHeight * .38f, 0);
			houseSquare.draw(gl);
			
			drawFrame_toTran = roadOffset;
			
			// The sprite scale is the ratio of the road width to 1131. For example, a road width
			// of 2262 gives 2.0. People, cars and the worker scale their posY by it, but not their
			// posX.
			float scaleFactor = roadWidth/1131f;
			// Draw people to the grass
			if (people != null) {
				for (int ndx = 0; ndx < people.length; ndx++) {
					// Null slots are skipped, so the array may contain gaps.
					if (people[ndx] == null)
						continue;

					gl.glLoadIdentity();
					gl.glTranslatef(
							people[ndx].posX + drawFrame_toTran,
							(people[ndx].posY) * scaleFactor, 0);
					// The mirror is applied after the translate and scale, so the sprite flips
					// about its own origin instead of across the screen.
					gl.glScalef(scaleFactor, scaleFactor, 1);

					// Mirror the sprite when the person walks to the right
					if (people[ndx].state == PersonState.WalkingRight) {
						gl.glScalef(-1, 1, 1);
					}
					people[ndx].draw(gl);
				}
			} 
			
			// Right to left cars
			if (rightToLeft != null) {
				for (int ndx = 0; ndx < rightToLeft.length; ndx++) {
					if (rightToLeft[ndx] == null)
						continue;

					gl.glLoadIdentity();
					gl.glTranslatef(rightToLeft[ndx].posX + drawFrame_toTran,
							(rightToLeft[ndx].posY) * scaleFactor, 0);
					// Right-to-left cars are always mirrored with a negative x scale, while
					// left-to-right cars below are drawn unflipped.
					gl.glScalef(-1 * scaleFactor, 1 * scaleFactor, 1);
					rightToLeft[ndx].draw(gl);

				}
			}

			// Left to right cars
			if (leftToRight != null) {
				for (int ndx = 0; ndx < leftToRight.length; ndx++) {
					if (leftToRight[ndx] == null)
						continue;

					gl.glLoadIdentity();
					gl.glTranslatef(leftToRight[ndx].posX + drawFrame_toTran,
							(leftToRight[ndx].posY) * scaleFactor, 0);
					gl.glScalef(scaleFactor, scaleFactor, 1);
					leftToRight[ndx].draw(gl);

				}
			}
			
			// Each bed holds five plants spaced a quarter of its width apart, so the fifth plant
			// sits exactly at the bed's max X. For example, with MinX .1, MaxX .3 and roadWidth
			// 1000, the step is 50 and the plants sit at 100, 150, 200, 250 and 300.
			float distanceFlowerBed1 = ((flowerBed1MaxX - flowerBed1MinX) * roadWidth) * .25f;
			float distanceFlowerBed2 = ((flowerBed2MaxX - flowerBed2MinX) * roadWidth) * .25f;
			
			// Indices 0 to 9 are read without a length check, so a non-null plants array needs at
			// least 10 entries. Any entry may be null and is skipped.
			if (plants != null) {
				
				// Start or stop each plant's animation, then draw it in its flower bed spot
				
				// Plant 1
				if (plants[0] != null){
					// This runs every frame, even when the plant is hidden, so changing
					// mAnimatePlants takes effect on the next frame. Any state other than STOPPED
					// or RUNNING is left alone.
					if (plants[0].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[0].start();
					}
					else if (plants[0].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						// The plant is reset after stopping so that it starts its growth again
						// from the beginning the next time animation is enabled.
						plants[0].stop();
						plants[0].reset();
					}
					
					// Only draw if 
					// 	A custom garden is NOT being displayed,
					// 	OR
					// 	A custom garden is being displayed AND mDrawPlant1 is true
					if (!mCustomGarden || (mCustomGarden && mDrawPlant1)){
						gl.glLoadIdentity();
						gl.glTranslatef(drawFrame_toTran + flowerBed1MinX * roadWidth , flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[0].bitmapWidth > plants[0].bitmapWidth * plants[0].growthScaleFactor){
							gl.glTranslatef((plants[0].bitmapWidth - plants[0].bitmapWidth * plants[0].growthScaleFactor)/2, 0, 0);
						}
						// Growth scale and scene scale multiply. The translations above are
						// applied first, so they are not affected by this scale.
						gl.glScalef(plants[0].growthScaleFactor * scaleFactor, plants[0].growthScaleFactor * scaleFactor, 1);
						plants[0].draw(gl);
					}
				}
				
				// Plant 2
				if (plants[1] != null){
					if (plants[1].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[1].start();
					}
					else if (plants[1].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[1].stop();
						plants[1].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant2)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed1MinX * roadWidth + distanceFlowerBed1 + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[1].bitmapWidth > plants[1].bitmapWidth * plants[1].growthScaleFactor){
							gl.glTranslatef((plants[1].bitmapWidth - plants[1].bitmapWidth * plants[1].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[1].growthScaleFactor * scaleFactor, plants[1].growthScaleFactor * scaleFactor, 1);
						plants[1].draw(gl);
					}
				}
				
				// Plant 3
				if (plants[2] != null){
					if (plants[2].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[2].start();
					}
					else if (plants[2].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[2].stop();
						plants[2].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant3)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed1MinX * roadWidth + (distanceFlowerBed1 * 2) + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[2].bitmapWidth > plants[2].bitmapWidth * plants[2].growthScaleFactor){
							gl.glTranslatef((plants[2].bitmapWidth - plants[2].bitmapWidth * plants[2].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[2].growthScaleFactor * scaleFactor, plants[2].growthScaleFactor * scaleFactor, 1);
						plants[2].draw(gl);
					}
				}
				
				// Plant 4
				if (plants[3] != null){
					if (plants[3].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[3].start();
					}
					else if (plants[3].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[3].stop();
						plants[3].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant4)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed1MinX * roadWidth + (distanceFlowerBed1 * 3) + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[3].bitmapWidth > plants[3].bitmapWidth * plants[3].growthScaleFactor){
							gl.glTranslatef((plants[3].bitmapWidth - plants[3].bitmapWidth * plants[3].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[3].growthScaleFactor * scaleFactor, plants[3].growthScaleFactor * scaleFactor, 1);
						plants[3].draw(gl);
					}
				}
				
				// Plant 5
				if (plants[4] != null){
					if (plants[4].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[4].start();
					}
					else if (plants[4].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[4].stop();
						plants[4].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant5)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed1MinX * roadWidth + (distanceFlowerBed1 * 4) + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[4].bitmapWidth > plants[4].bitmapWidth * plants[4].growthScaleFactor){
							gl.glTranslatef((plants[4].bitmapWidth - plants[4].bitmapWidth * plants[4].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[4].growthScaleFactor * scaleFactor, plants[4].growthScaleFactor * scaleFactor, 1);
						plants[4].draw(gl);
					}
				}
				
				// Plant 6
				if (plants[5] != null){
					if (plants[5].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[5].start();
					}
					else if (plants[5].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[5].stop();
						plants[5].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant6)){
						gl.glLoadIdentity();
						gl.glTranslatef(drawFrame_toTran + flowerBed2MinX * roadWidth , flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[5].bitmapWidth > plants[5].bitmapWidth * plants[5].growthScaleFactor){
							gl.glTranslatef((plants[5].bitmapWidth - plants[5].bitmapWidth * plants[5].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[5].growthScaleFactor * scaleFactor, plants[5].growthScaleFactor * scaleFactor, 1);
						plants[5].draw(gl);
					}
				}
				
				// Plant 7
				if (plants[6] != null){
					if (plants[6].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[6].start();
					}
					else if (plants[6].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[6].stop();
						plants[6].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant7)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed2MinX * roadWidth + distanceFlowerBed2 + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[6].bitmapWidth > plants[6].bitmapWidth * plants[6].growthScaleFactor){
							gl.glTranslatef((plants[6].bitmapWidth - plants[6].bitmapWidth * plants[6].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[6].growthScaleFactor * scaleFactor, plants[6].growthScaleFactor * scaleFactor, 1);
						plants[6].draw(gl);
					}
				}
				
				// Plant 8
				if (plants[7] != null){
					if (plants[7].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[7].start();
					}
					else if (plants[7].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[7].stop();
						plants[7].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant8)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed2MinX * roadWidth + (distanceFlowerBed2 *2) + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[7].bitmapWidth > plants[7].bitmapWidth * plants[7].growthScaleFactor){
							gl.glTranslatef((plants[7].bitmapWidth - plants[7].bitmapWidth * plants[7].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[7].growthScaleFactor * scaleFactor, plants[7].growthScaleFactor * scaleFactor, 1);
						plants[7].draw(gl);
					}
				}
				
				// Plant 9
				if (plants[8] != null){
					if (plants[8].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[8].start();
					}
					else if (plants[8].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[8].stop();
						plants[8].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant9)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed2MinX * roadWidth + (distanceFlowerBed2 * 3) + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[8].bitmapWidth > plants[8].bitmapWidth * plants[8].growthScaleFactor){
							gl.glTranslatef((plants[8].bitmapWidth - plants[8].bitmapWidth * plants[8].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[8].growthScaleFactor * scaleFactor, plants[8].growthScaleFactor * scaleFactor, 1);
						plants[8].draw(gl);
					}
				}
				
				// Plant 10
				if (plants[9] != null){
					if (plants[9].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[9].start();
					}
					else if (plants[9].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[9].stop();
						plants[9].reset();
					}
					if (!mCustomGarden || (mCustomGarden && mDrawPlant10)){
						gl.glLoadIdentity();
						gl.glTranslatef(flowerBed2MinX * roadWidth + (distanceFlowerBed2 * 4) + drawFrame_toTran, flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[9].bitmapWidth > plants[9].bitmapWidth * plants[9].growthScaleFactor){
							gl.glTranslatef((plants[9].bitmapWidth - plants[9].bitmapWidth * plants[9].growthScaleFactor)/2, 0, 0);
						}
						gl.glScalef(plants[9].growthScaleFactor * scaleFactor, plants[9].growthScaleFactor * scaleFactor, 1);
						plants[9].draw(gl);
					}
				}
				
			}


			
			if (workerAnimations != null) {
				
				// Draw only the active yard worker
				if (YardWorkerManager.activeIndex != -1) {
					
					gl.glLoadIdentity();
					gl.glTranslatef(
							workerAnimations[YardWorkerManager.activeIndex].posX + drawFrame_toTran,
							(workerAnimations[YardWorkerManager.activeIndex].posY) * scaleFactor, 0);
					
					gl.glScalef(scaleFactor, scaleFactor, 1);
					
					// Mirror the sprite when the worker walks to the right
					if (workerAnimations[YardWorkerManager.activeIndex].state == YardWorkerState.WalkingRight) {
						gl.glScalef(-1, 1, 1);
					}
					
					workerAnimations[YardWorkerManager.activeIndex].draw(gl);
				}
				
				
			}
		}
	}
}
