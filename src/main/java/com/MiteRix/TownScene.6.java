package com.MiteRix;

import android.graphics.drawable.BitmapDrawable;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Cars.CarDirection;
import com.MiteRix.Cars.CarManager;
import com.MiteRix.Garden.GardenManager;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.People.PersonManager;
import com.MiteRix.YardWorker.YardWorkerAnimation;
import com.MiteRix.YardWorker.YardWorkerManager;
import javax.microedition.khronos.opengles.GL10;

public class TownScene extends GLWallpaperService {
	class MyRenderer implements GLWallpaperService.Renderer {

		private Square skySquare = null;
		private Square hillsSquare = null;
		private Square houseSquare = null;
		private Square roadSquare = null;

		GL10 old_gl = null;

		public CarAnimation[] rightToLeft = null;
		public CarAnimation[] leftToRight = null;

		public PersonAnimation[] people = null;

		public YardWorkerAnimation[] workerAnimations = null;

		public PlantAnimation[] plants = null;

		private void updatePhysics() {
			long thisTime = System.currentTimeMillis();
			// Zero means no frame has run yet, so seed it with the current time.
			if (lastTime == 0)
				lastTime = System.currentTimeMillis();

			endTime = System.currentTimeMillis();

			CarManager.updateCars(rightToLeft, minCarX, maxCarX,
					CarDirection.LEFT);
			
			PersonManager.updateCars(people, minPeopleX, maxPeopleX);

			YardWorkerManager.updateYardWorker(workerAnimations, minWorkerX,
					maxWorkerX, minWorkerY, maxWorkerY);

			GardenManager.updatePlants(plants);

			// Stored last, so the next frame measures from this frame's start.
			lastTime = thisTime;
		}

		// Create square method
		private Square createASquare(float width, float height) {
			// Quad anchored at the origin: x runs 0 to width, y runs 0 to height, z is always 0.
			float vertNData[] = new float[] { 0.0f, height, 0.0f, // 0
					0.0f, 0.0f, 0.0f, // 1
					width, 0.0f, 0.0f, // 2
					width, height, 0.0f // 3
			};

			// Texture t is 0 at vertex 0 (top, y = height) and 1 at vertex 1, so the bitmap's top
			// row lands at the top of the quad.
			float textureArray[] = new float[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f,
					1.0f, 1.0f, 0.0f };

			// Entries 0 and 3 keep Java's default of 0, so the indices form triangles 0-1-2 and
			// 0-2-3, which share the 0-2 diagonal.
			short indicesArray[] = new short[6];
			// indices for drawing
			indicesArray[1] = 1;
			indicesArray[2] = 2;

			indicesArray[4] = 2;
			indicesArray[5] = 3;

			Square sq = new Square(vertNData, textureArray, indicesArray);
			return sq;
		}

		public void release() {
			// Does nothing until old_gl is set, because the textures are deleted through that GL
			// context.
			if (old_gl != null) {
				if(hillBitmap != null) {
					hillBitmap.getBitmap().recycle();
					hillBitmap = null;
				}
				if(houseBitmap != null) {
					houseBitmap.getBitmap().recycle();
					houseBitmap = null;
				}
				if(roadBitmap.getBitmap() != null) {
					roadBitmap.getBitmap().recycle();
					roadBitmap = null;
				}
				if(skyBitmap.getBitmap() != null) {
					skyBitmap.getBitmap().recycle();
					skyBitmap = null;
				}
				
				skySquare.destroyTexturePointers(old_gl);
				hillsSquare.destroyTexturePointers(old_gl);
				houseSquare.destroyTexturePointers(old_gl);
				roadSquare.destroyTexturePointers(old_gl);
				
				skySquare = null;
				hillsSquare = null;
				houseSquare = null;
				roadSquare = null;
				
				// Each entry is disposed with the same context and nulled, so a repeated pass
				// skips it.
				if(people != null) {
					for (int i = 0; i < people.length; i++)
					{
						if (people[i] != null)
						{
							people[i].dispose(old_gl);
							people[i] = null;
						}
					}
				}
				
				if(rightToLeft != null) {
					for (int i = 0; i < rightToLeft.length; i++)
					{
						if (rightToLeft[i] != null)
						{
							rightToLeft[i].dispose(old_gl);
							rightToLeft[i] = null;
						}
					}
				}
				
				if(leftToRight != null) {
					for (int i = 0; i < leftToRight.length; i++)
					{
						if (leftToRight[i] != null)
						{
							leftToRight[i].dispose(old_gl);
							leftToRight[i] = null;
						}
					}
				}
				
				if(workerAnimations != null) {
					for (int i = 0; i < workerAnimations.length; i++)
					{
						if (workerAnimations[i] != null)
						{
							workerAnimations[i].dispose(old_gl);
							workerAnimations[i] = null;
						}
					}
				}
				
				if(plants != null) {
					for (int i = 0; i < plants.length; i++)
					{
						if (plants[i] != null)
						{
							plants[i].dispose(old_gl);
							plants[i] = null;
						}
					}
				}
			}
		}

	
	}

	private BitmapDrawable skyBitmap;
	private BitmapDrawable hillBitmap;
	private BitmapDrawable houseBitmap;
	private BitmapDrawable roadBitmap;

	/**
	 * Stays 0 until the first updatePhysics call.
	 */
	private long lastTime;
	private long endTime;

	private float minCarX;
	private float maxCarX;
	
	private float minPeopleX;
	private float maxPeopleX;
	
	private float minWorkerX;
	private float maxWorkerX;
	
	private float minWorkerY;
	private float maxWorkerY;

}
