package com.MiteRix;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.YardWorker.YardWorkerAnimation;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

//
// This class serves as a wallpaper service which draws an animated
// town scene to the home screen in android.
//
public class TownScene extends GLWallpaperService
{
	/**
	 * Decoded images used only as texture sources in onSurfaceCreated. Each one must be set before
	 * that call for any scene object that uses it.
	 */
	private BitmapDrawable hillBitmap;
	private BitmapDrawable houseBitmap;
	private BitmapDrawable roadBitmap;
	private BitmapDrawable skyBitmap;
	/**
	 * F1 and F2 are the two animation frames of each car type.
	 */
	private BitmapDrawable blueSedanF1;
	private BitmapDrawable blueSedanF2;
	private BitmapDrawable greenSedanF1;
	private BitmapDrawable greenSedanF2;
	private BitmapDrawable greySedanF1;
	private BitmapDrawable greySedanF2;
	private BitmapDrawable redSedanF1;
	private BitmapDrawable redSedanF2;
	private BitmapDrawable mustangF1;
	private BitmapDrawable mustangF2;
	private BitmapDrawable hummerF1;
	private BitmapDrawable hummerF2;
	private BitmapDrawable compactF1;
	private BitmapDrawable compactF2;
	/**
	 * Every person, worker and flower has five frames, numbered 1 to 5 here and stored at indexes
	 * 0 to 4 in the matching frames array.
	 */
	private BitmapDrawable villager1Frame1;
	private BitmapDrawable villager1Frame2;
	private BitmapDrawable villager1Frame3;
	private BitmapDrawable villager1Frame4;
	private BitmapDrawable villager1Frame5;
	private BitmapDrawable villager2Frame1;
	private BitmapDrawable villager2Frame2;
	private BitmapDrawable villager2Frame3;
	private BitmapDrawable villager2Frame4;
	private BitmapDrawable villager2Frame5;
	private BitmapDrawable villager3Frame1;
	private BitmapDrawable villager3Frame2;
	private BitmapDrawable villager3Frame3;
	private BitmapDrawable villager3Frame4;
	private BitmapDrawable villager3Frame5;
	private BitmapDrawable villager4LawnMowerFrame1;
	private BitmapDrawable villager4LawnMowerFrame2;
	private BitmapDrawable villager4LawnMowerFrame3;
	private BitmapDrawable villager4LawnMowerFrame4;
	private BitmapDrawable villager4LawnMowerFrame5;
	private BitmapDrawable villager4WheelBarrelFrame1;
	private BitmapDrawable villager4WheelBarrelFrame2;
	private BitmapDrawable villager4WheelBarrelFrame3;
	private BitmapDrawable villager4WheelBarrelFrame4;
	private BitmapDrawable villager4WheelBarrelFrame5;
	private BitmapDrawable villager5Frame1;
	private BitmapDrawable villager5Frame2;
	private BitmapDrawable villager5Frame3;
	private BitmapDrawable villager5Frame4;
	private BitmapDrawable villager5Frame5;
	private BitmapDrawable villager6Frame1;
	private BitmapDrawable villager6Frame2;
	private BitmapDrawable villager6Frame3;
	private BitmapDrawable villager6Frame4;
	private BitmapDrawable villager6Frame5;
	private BitmapDrawable villager7Frame1;
	private BitmapDrawable villager7Frame2;
	private BitmapDrawable villager7Frame3;
	private BitmapDrawable villager7Frame4;
	private BitmapDrawable villager7Frame5;
	private BitmapDrawable flower1Frame1;
	private BitmapDrawable flower1Frame2;
	private BitmapDrawable flower1Frame3;
	private BitmapDrawable flower1Frame4;
	private BitmapDrawable flower1Frame5;
	private BitmapDrawable flower2Frame1;
	private BitmapDrawable flower2Frame2;
	private BitmapDrawable flower2Frame3;
	private BitmapDrawable flower2Frame4;
	private BitmapDrawable flower2Frame5;
	private BitmapDrawable flower3Frame1;
	private BitmapDrawable flower3Frame2;
	private BitmapDrawable flower3Frame3;
	private BitmapDrawable flower3Frame4;
	private BitmapDrawable flower3Frame5;
	private BitmapDrawable flower4Frame1;
	private BitmapDrawable flower4Frame2;
	private BitmapDrawable flower4Frame3;
	private BitmapDrawable flower4Frame4;
	private BitmapDrawable flower4Frame5;
	private BitmapDrawable flower5Frame1;
	private BitmapDrawable flower5Frame2;
	private BitmapDrawable flower5Frame3;
	private BitmapDrawable flower5Frame4;
	private BitmapDrawable flower5Frame5;

	/**
	 * Renderer for the town scene. Each background square and animation frame gets its texture
	 * from the bitmaps held by the enclosing service.
	 */
	class MyRenderer implements GLWallpaperService.Renderer
	{
		/**
		 * The GL context in use when textures were last loaded. It stays null until the first load
		 * completes.
		 */
		GL10 old_gl = null;
		
		/**
		 * Guards the one-time GL state setup and texture upload in onSurfaceCreated.
		 */
		private boolean mInitFlag = false;
        
		/**
		 * Background layers. Any square left null is skipped when textures are loaded.
		 */
		private Square skySquare = null;
		private Square hillsSquare = null;
		private Square houseSquare = null;
        private Square roadSquare = null;

        /**
         * These arrays may be null, and a null array is skipped as a whole. Cars are indexed by
         * their own length, while people, workers and plants are read at fixed indexes.
         */
        public CarAnimation[] rightToLeft = null;
        public CarAnimation[] leftToRight = null;
        public PersonAnimation[] people = null;
        public YardWorkerAnimation[] workerAnimations = null;
        public PlantAnimation[] plants = null;

		/**
		 * Sets up the GL state and uploads a texture to every existing square and animation frame.
		 * This only happens on the first call. The scene objects must already exist by then,
		 * because anything created later gets no texture from here.
		 */
		public void onSurfaceCreated(GL10 gl, EGLConfig config)
		{
			Log.d("TownScene", "My.onSurfaceCreated()");
									
			//
			// textures are only loaded once
			//
			if (!mInitFlag)
			{			

				// Enable Smooth Shading, default not really needed.
		        gl.glShadeModel(GL10.GL_SMOOTH);
		        // Depth buffer setup.
		        gl.glClearDepthf(1.0f);
		        // Enables depth testing.
		        gl.glEnable(GL10.GL_DEPTH_TEST);
		        // Depth testing is switched on and then off, so it ends up disabled. Overlapping
		        // sprites are therefore layered purely by the order in which they are drawn.
		        gl.glDisable(GL10.GL_DEPTH_TEST);
		        gl.glEnable(GL10.GL_TEXTURE_2D);	// Enable texture Mapping
		        // Really nice perspective calculations.
		        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
		        GL10.GL_NICEST);
				
				// Standard alpha blending lets the transparent pixels of car, person and flower
				// sprites show the background behind them. Without GL_BLEND, the transparent areas
				// would draw as solid blocks.
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				gl.glEnable(GL10.GL_BLEND);
				
		        //
		        // load textures for the background and all animated objects in the scene
				//
				
				if(skySquare != null)
					skySquare.loadGLTexture(gl, skyBitmap.getBitmap());
				
				// A square is textured only if it exists. An existing square needs its matching
				// bitmap to be non-null, or getBitmap throws.
				if(roadSquare != null)
					roadSquare.loadGLTexture(gl, roadBitmap.getBitmap());
				
				if(houseSquare != null)
					houseSquare.loadGLTexture(gl, houseBitmap.getBitmap());
				
				if(hillsSquare != null)
					hillsSquare.loadGLTexture(gl, hillBitmap.getBitmap());
		        
				// Shared loop index for the car and plant passes.
				int i;
				
				if(leftToRight != null)
				{
					for(i = 0; i < leftToRight.length; ++i)
					{
						// Cars with no frames array are skipped. Otherwise frames must hold at
						// least two entries, which receive frame 1 and frame 2 of that car's
						// images.
						if(leftToRight[i] == null || leftToRight[i].frames == null)
							continue;
						
						// The car type's ordinal is mapped through this table to a case number
						// from 1 to 7, and each case binds one colour's two frames. A type that
						// maps to any other number falls through with no texture loaded, so a new
						// car type needs both a table entry and a case here.
						switch($SWITCH_TABLE$com$MiteRix$Cars$CarType()[leftToRight[i].carType.ordinal()])
						{
							case 1:
								leftToRight[i].frames[0].loadGLTexture(gl, blueSedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, blueSedanF2.getBitmap());
							break;
							case 2:
								leftToRight[i].frames[0].loadGLTexture(gl, mustangF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, mustangF2.getBitmap());
							break;
							case 3:
								leftToRight[i].frames[0].loadGLTexture(gl, greenSedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, greenSedanF2.getBitmap());
							break;
							case 4:
								leftToRight[i].frames[0].loadGLTexture(gl, hummerF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, hummerF2.getBitmap());
							break;
							case 5:
								leftToRight[i].frames[0].loadGLTexture(gl, greySedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, greySedanF2.getBitmap());
							break;
							case 6:
								leftToRight[i].frames[0].loadGLTexture(gl, compactF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, compactF2.getBitmap());
							break;
							case 7:
								leftToRight[i].frames[0].loadGLTexture(gl, redSedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, redSedanF2.getBitmap());
							break;
						}
					}
				}
				
				// Right-to-left cars use the same type-to-image mapping as left-to-right cars. The
				// same image pair is uploaded again into each car's own frame squares.
				if(rightToLeft != null)
				{
					for(i = 0; i < rightToLeft.length; ++i)
					{
						if(rightToLeft[i] == null || rightToLeft[i].frames == null)
							continue;
						
						switch($SWITCH_TABLE$com$MiteRix$Cars$CarType()[rightToLeft[i].carType.ordinal()])
						{
							case 1:
								rightToLeft[i].frames[0].loadGLTexture(gl, blueSedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, blueSedanF2.getBitmap());
							break;
							case 2:
								rightToLeft[i].frames[0].loadGLTexture(gl, mustangF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, mustangF2.getBitmap());
							break;
							case 3:
								rightToLeft[i].frames[0].loadGLTexture(gl, greenSedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, greenSedanF2.getBitmap());
							break;
							case 4:
								rightToLeft[i].frames[0].loadGLTexture(gl, hummerF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, hummerF2.getBitmap());
							break;
							case 5:
								rightToLeft[i].frames[0].loadGLTexture(gl, greySedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, greySedanF2.getBitmap());
							break;
							case 6:
								rightToLeft[i].frames[0].loadGLTexture(gl, compactF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, compactF2.getBitmap());
							break;
							case 7:
								rightToLeft[i].frames[0].loadGLTexture(gl, redSedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, redSedanF2.getBitmap());
							break;
						}
					}
				}
				
				if(people != null)
				{
					// Fixed indexes 0 to 5 mean people must have at least six entries. Each
					// person's frames array must be non-null and hold at least five entries,
					// because only the entries are null-checked, not the array itself.
					if((people[0] != null) && (people[0].frames[0] != null))
						people[0].frames[0].loadGLTexture(gl, villager1Frame1.getBitmap());
					if((people[0] != null) && (people[0].frames[1] != null))
						people[0].frames[1].loadGLTexture(gl, villager1Frame2.getBitmap());
					if((people[0] != null) && (people[0].frames[2] != null))
						people[0].frames[2].loadGLTexture(gl, villager1Frame3.getBitmap());
					if((people[0] != null) && (people[0].frames[3] != null))
						people[0].frames[3].loadGLTexture(gl, villager1Frame4.getBitmap());
					if((people[0] != null) && (people[0].frames[4] != null))
						people[0].frames[4].loadGLTexture(gl, villager1Frame5.getBitmap());
					
					if((people[1] != null) && (people[1].frames[0] != null))
						people[1].frames[0].loadGLTexture(gl, villager2Frame1.getBitmap());
					if((people[1] != null) && (people[1].frames[1] != null))
						people[1].frames[1].loadGLTexture(gl, villager2Frame2.getBitmap());
					if((people[1] != null) && (people[1].frames[2] != null))
						people[1].frames[2].loadGLTexture(gl, villager2Frame3.getBitmap());
					if((people[1] != null) && (people[1].frames[3] != null))
						people[1].frames[3].loadGLTexture(gl, villager2Frame4.getBitmap());
					if((people[1] != null) && (people[1].frames[4] != null))
						people[1].frames[4].loadGLTexture(gl, villager2Frame5.getBitmap());
					
					if((people[2] != null) && (people[2].frames[0] != null))
						people[2].frames[0].loadGLTexture(gl, villager3Frame1.getBitmap());
					if((people[2] != null) && (people[2].frames[1] != null))
						people[2].frames[1].loadGLTexture(gl, villager3Frame2.getBitmap());
					if((people[2] != null) && (people[2].frames[2] != null))
						people[2].frames[2].loadGLTexture(gl, villager3Frame3.getBitmap());
					if((people[2] != null) && (people[2].frames[3] != null))
						people[2].frames[3].loadGLTexture(gl, villager3Frame4.getBitmap());
					if((people[2] != null) && (people[2].frames[4] != null))
						people[2].frames[4].loadGLTexture(gl, villager3Frame5.getBitmap());
					
					// The fourth person uses the villager5 frames, not villager4. The villager4
					// images belong to the yard worker animations below.
					if((people[3] != null) && (people[3].frames[0] != null))
						people[3].frames[0].loadGLTexture(gl, villager5Frame1.getBitmap());
					if((people[3] != null) && (people[3].frames[1] != null))
						people[3].frames[1].loadGLTexture(gl, villager5Frame2.getBitmap());
					if((people[3] != null) && (people[3].frames[2] != null))
						people[3].frames[2].loadGLTexture(gl, villager5Frame3.getBitmap());
					if((people[3] != null) && (people[3].frames[3] != null))
						people[3].frames[3].loadGLTexture(gl, villager5Frame4.getBitmap());
					if((people[3] != null) && (people[3].frames[4] != null))
						people[3].frames[4].loadGLTexture(gl, villager5Frame5.getBitmap());
					
					if((people[4] != null) && (people[4].frames[0] != null))
						people[4].frames[0].loadGLTexture(gl, villager6Frame1.getBitmap());
					if((people[4] != null) && (people[4].frames[1] != null))
						people[4].frames[1].loadGLTexture(gl, villager6Frame2.getBitmap());
					if((people[4] != null) && (people[4].frames[2] != null))
						people[4].frames[2].loadGLTexture(gl, villager6Frame3.getBitmap());
					if((people[4] != null) && (people[4].frames[3] != null))
						people[4].frames[3].loadGLTexture(gl, villager6Frame4.getBitmap());
					if((people[4] != null) && (people[4].frames[4] != null))
						people[4].frames[4].loadGLTexture(gl, villager6Frame5.getBitmap());
					
					if((people[5] != null) && (people[5].frames[0] != null))
						people[5].frames[0].loadGLTexture(gl, villager7Frame1.getBitmap());
					if((people[5] != null) && (people[5].frames[1] != null))
						people[5].frames[1].loadGLTexture(gl, villager7Frame2.getBitmap());
					if((people[5] != null) && (people[5].frames[2] != null))
						people[5].frames[2].loadGLTexture(gl, villager7Frame3.getBitmap());
					if((people[5] != null) && (people[5].frames[3] != null))
						people[5].frames[3].loadGLTexture(gl, villager7Frame4.getBitmap());
					if((people[5] != null) && (people[5].frames[4] != null))
						people[5].frames[4].loadGLTexture(gl, villager7Frame5.getBitmap());
				}
				
				if(workerAnimations != null)
				{
					// Index 0 is the lawn mower worker and index 1 the wheel barrow worker. Both
					// are textured from the villager4 images, so workerAnimations must have at
					// least two entries, each with a non-null frames array of at least five
					// entries.
					if((workerAnimations[0] != null) && (workerAnimations[0].frames[0] != null))
						workerAnimations[0].frames[0].loadGLTexture(gl, villager4LawnMowerFrame1.getBitmap());
					if((workerAnimations[0] != null) && (workerAnimations[0].frames[1] != null))
						workerAnimations[0].frames[1].loadGLTexture(gl, villager4LawnMowerFrame2.getBitmap());
					if((workerAnimations[0] != null) && (workerAnimations[0].frames[2] != null))
						workerAnimations[0].frames[2].loadGLTexture(gl, villager4LawnMowerFrame3.getBitmap());
					if((workerAnimations[0] != null) && (workerAnimations[0].frames[3] != null))
						workerAnimations[0].frames[3].loadGLTexture(gl, villager4LawnMowerFrame4.getBitmap());
					if((workerAnimations[0] != null) && (workerAnimations[0].frames[4] != null))
						workerAnimations[0].frames[4].loadGLTexture(gl, villager4LawnMowerFrame5.getBitmap());
					
					if((workerAnimations[1] != null) && (workerAnimations[1].frames[0] != null))
						workerAnimations[1].frames[0].loadGLTexture(gl, villager4WheelBarrelFrame1.getBitmap());
					if((workerAnimations[1] != null) && (workerAnimations[1].frames[1] != null))
						workerAnimations[1].frames[1].loadGLTexture(gl, villager4WheelBarrelFrame2.getBitmap());
					if((workerAnimations[1] != null) && (workerAnimations[1].frames[2] != null))
						workerAnimations[1].frames[2].loadGLTexture(gl, villager4WheelBarrelFrame3.getBitmap());
					if((workerAnimations[1] != null) && (workerAnimations[1].frames[3] != null))
						workerAnimations[1].frames[3].loadGLTexture(gl, villager4WheelBarrelFrame4.getBitmap());
					if((workerAnimations[1] != null) && (workerAnimations[1].frames[4] != null))
						workerAnimations[1].frames[4].loadGLTexture(gl, villager4WheelBarrelFrame5.getBitmap());
				}
				
				if(plants != null)
				{
					// The bound is fixed at ten rather than taken from plants.length, so plants
					// must hold at least ten entries or this throws
					// ArrayIndexOutOfBoundsException. Null slots are skipped.
					for(i = 0; i < 10; ++i)
					{
						if(plants[i] == null)
							continue;
						
						// plantType values 1 to 5 pick the flower set. Any other value leaves that
						// plant's frames without a texture.
						switch(plants[i].plantType)
						{
							case 1:
								if((plants[i] != null) && (plants[i].frames[0] != null))
									plants[i].frames[0].loadGLTexture(gl, flower1Frame1.getBitmap());
								if((plants[i] != null) && (plants[i].frames[1] != null))
									plants[i].frames[1].loadGLTexture(gl, flower1Frame2.getBitmap());
								if((plants[i] != null) && (plants[i].frames[2] != null))
									plants[i].frames[2].loadGLTexture(gl, flower1Frame3.getBitmap());
								if((plants[i] != null) && (plants[i].frames[3] != null))
									plants[i].frames[3].loadGLTexture(gl, flower1Frame4.getBitmap());
								if((plants[i] != null) && (plants[i].frames[4] != null))
									plants[i].frames[4].loadGLTexture(gl, flower1Frame5.getBitmap());
							break;
							case 2:
								if((plants[i] != null) && (plants[i].frames[0] != null))
									plants[i].frames[0].loadGLTexture(gl, flower2Frame1.getBitmap());
								if((plants[i] != null) && (plants[i].frames[1] != null))
									plants[i].frames[1].loadGLTexture(gl, flower2Frame2.getBitmap());
								if((plants[i] != null) && (plants[i].frames[2] != null))
									plants[i].frames[2].loadGLTexture(gl, flower2Frame3.getBitmap());
								if((plants[i] != null) && (plants[i].frames[3] != null))
									plants[i].frames[3].loadGLTexture(gl, flower2Frame4.getBitmap());
								if((plants[i] != null) && (plants[i].frames[4] != null))
									plants[i].frames[4].loadGLTexture(gl, flower2Frame5.getBitmap());
							break;
							case 3:
								if((plants[i] != null) && (plants[i].frames[0] != null))
									plants[i].frames[0].loadGLTexture(gl, flower3Frame1.getBitmap());
								if((plants[i] != null) && (plants[i].frames[1] != null))
									plants[i].frames[1].loadGLTexture(gl, flower3Frame2.getBitmap());
								if((plants[i] != null) && (plants[i].frames[2] != null))
									plants[i].frames[2].loadGLTexture(gl, flower3Frame3.getBitmap());
								if((plants[i] != null) && (plants[i].frames[3] != null))
									plants[i].frames[3].loadGLTexture(gl, flower3Frame4.getBitmap());
								if((plants[i] != null) && (plants[i].frames[4] != null))
									plants[i].frames[4].loadGLTexture(gl, flower3Frame5.getBitmap());
							break;
							case 4:
								if((plants[i] != null) && (plants[i].frames[0] != null))
									plants[i].frames[0].loadGLTexture(gl, flower4Frame1.getBitmap());
								if((plants[i] != null) && (plants[i].frames[1] != null))
									plants[i].frames[1].loadGLTexture(gl, flower4Frame2.getBitmap());
								if((plants[i] != null) && (plants[i].frames[2] != null))
									plants[i].frames[2].loadGLTexture(gl, flower4Frame3.getBitmap());
								if((plants[i] != null) && (plants[i].frames[3] != null))
									plants[i].frames[3].loadGLTexture(gl, flower4Frame4.getBitmap());
								if((plants[i] != null) && (plants[i].frames[4] != null))
									plants[i].frames[4].loadGLTexture(gl, flower4Frame5.getBitmap());
							break;
							case 5:
								if((plants[i] != null) && (plants[i].frames[0] != null))
									plants[i].frames[0].loadGLTexture(gl, flower5Frame1.getBitmap());
								if((plants[i] != null) && (plants[i].frames[1] != null))
									plants[i].frames[1].loadGLTexture(gl, flower5Frame2.getBitmap());
								if((plants[i] != null) && (plants[i].frames[2] != null))
									plants[i].frames[2].loadGLTexture(gl, flower5Frame3.getBitmap());
								if((plants[i] != null) && (plants[i].frames[3] != null))
									plants[i].frames[3].loadGLTexture(gl, flower5Frame4.getBitmap());
								if((plants[i] != null) && (plants[i].frames[4] != null))
									plants[i].frames[4].loadGLTexture(gl, flower5Frame5.getBitmap());
							break;
						}
					}
				}
				
				// Setting this flag means later calls with a new surface skip every texture load.
				// Textures bound to an earlier context are kept as they are.
				mInitFlag = true;
				
				// Stores the context the textures were loaded into.
				old_gl = gl;
			}
		}
	
	
	}

}
