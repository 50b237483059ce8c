package com.MiteRix;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import ci.Animation.Frame;
import com.MiteRix.Cars.CarType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Live wallpaper service that holds the town scene's sprite sizes, textures, animation timings and
 * placement bounds.
 */
public class TownScene extends GLWallpaperService {

	//declare variables for calculating house size scaling factor
	private final float origHouseWidth = 1125f;
	private final float origHouseHeight = 288f;
	private float houseWidth = origHouseWidth;
	private float houseHeight = origHouseHeight;
	private float houseManualOffset = 6f;
	private BitmapDrawable houseBitmap = null;

	//declare road bitmap
	private final float origRoadWidth = 1131f; 
	private final float origRoadHeight = 800f;
	private float roadWidth = origRoadWidth; //defaults
	private float roadHeight = origRoadHeight;
	private BitmapDrawable roadBitmap = null;

	//tweakable variables for positioning cars
	private float minCarX = -1024f; //arbitrary negative offset (left of road graphic)
	/**
	 * Field initializers run in declaration order, so this reads the default roadWidth: 1131 +
	 * 1024 = 2155. Later changes to roadWidth are picked up only through resetHorizontalBounds.
	 */
	private float maxCarX = roadWidth + 1024f; //arbitrary positive offset (right of road graphic)
	//fraction of the road graphic height where cars drive past
	private float leftToRightY = roadHeight * 0.2875f;
	private float rightToLeftY = roadHeight * 0.3375f;

	//tweakable variables for positioning humans & animals
	private float minPeopleX = -512f;
	private float maxPeopleX = roadWidth + 512f;
	/**
	 * 800 * 0.375 = 300 with the default road height. It is set only here.
	 */
	private float peopleY = roadHeight * 0.375f;

	private final float origSkyWidth = 678.60004f;
	private final float origSkyHeight = 800f;
	private float skyWidth = origSkyWidth;
	private float skyHeight = origSkyHeight;
	private BitmapDrawable skyBitmap = null;
	
	private final float origHillWidth = 848f;
	private final float origHillHeight = 800f;
	private float hillWidth = origHillWidth;
	private float hillHeight = origHillHeight;

	private int backgroundColor = Color.WHITE;
	private boolean useBackgroundImage = true;

	//declare sedan car textures and animation.
	private final float origSedanWidth = 204.8f;
	private final float origSedanHeight = 91.200005f;
	private float sedanWidth = origSedanWidth;
	private float sedanHeight = origSedanHeight;
	private long sedanDuration = 100L;
	private BitmapDrawable blueSedanF1 = null;
	private BitmapDrawable blueSedanF2 = null;
	private BitmapDrawable greenSedanF1 = null;
	private BitmapDrawable greenSedanF2 = null;
	private BitmapDrawable greySedanF1 = null;
	private BitmapDrawable greySedanF2 = null;
	private BitmapDrawable redSedanF1 = null;
	private BitmapDrawable redSedanF2 = null;

	//declare ford mustang car textures and animation
	private final float origMustangWidth = 204.8f;
	private final float origMustangHeight = 95.200005f;
	private float mustangWidth = origMustangWidth;
	private float mustangHeight = origMustangHeight;
	private long mustangDuration = 100L;
	private BitmapDrawable mustangF1 = null;
	private BitmapDrawable mustangF2 = null;

	//declare hummer car textures and animation
	private final float origHummerWidth = 204.8f;
	private final float origHummerHeight = 102.4f;
	private float hummerWidth = origHummerWidth;
	private float hummerHeight = origHummerHeight;
	private long hummerDuration = 100L;
	private BitmapDrawable hummerF1 = null;
	private BitmapDrawable hummerF2 = null;

	//declare compact car textures and animation
	private final float origCompactWidth = 163.84001f;
	private final float origCompactHeight = 99.200005f;
	private float compactWidth = origCompactWidth;
	private float compactHeight = origCompactHeight;
	private long compactDuration = 100L;
	private BitmapDrawable compactF1 = null;
	private BitmapDrawable compactF2 = null;

	//declare villager_1 textures and animation
	private final float origVillager1Width = 64f;
	private final float origVillager1Height = 89.5f;
	private float villager1Width = origVillager1Width;
	private float villager1Height = origVillager1Height;
	private long villager1Duration = 100L;
	private BitmapDrawable villager1Frame1 = null;
	private BitmapDrawable villager1Frame2 = null;
	private BitmapDrawable villager1Frame3 = null;
	private BitmapDrawable villager1Frame4 = null;
	private BitmapDrawable villager1Frame5 = null;

	//declare villager_2 textures and animation
	private final float origVillager2Width = 64f;
	private final float origVillager2Height = 104f;
	private float villager2Width = origVillager2Width;
	private float villager2Height = origVillager2Height;
	private long villager2Duration = 100L;
	private BitmapDrawable villager2Frame1 = null;
	private BitmapDrawable villager2Frame2 = null;
	private BitmapDrawable villager2Frame3 = null;
	private BitmapDrawable villager2Frame4 = null;
	private BitmapDrawable villager2Frame5 = null;

	//declare villager_3 textures and animation
	private final float origVillager3Width = 64f;
	private final float origVillager3Height = 101f;
	private float villager3Width = origVillager3Width;
	private float villager3Height = origVillager3Height;
	private long villager3Duration = 100L;
	private BitmapDrawable villager3Frame1 = null;
	private BitmapDrawable villager3Frame2 = null;
	private BitmapDrawable villager3Frame3 = null;
	private BitmapDrawable villager3Frame4 = null;
	private BitmapDrawable villager3Frame5 = null;

	//declare laborers variables. they share min and max X and Y bounds.
	//this also includes tools.
	private float minWorkerX = -512f;
	/**
	 * 1131 + 512 = 1643 with the default road width.
	 */
	private float maxWorkerX = roadWidth + 512f;
	//fraction of the road graphic height where men work
	private float minWorkerY = 0f;
	/**
	 * 800 * 0.065 = 52. Workers stay in a band from 0 to 52 along the road graphic.
	 */
	private float maxWorkerY = roadHeight * 0.065f;

	//declare villager_4 with lawn mower textures and animation
	private final float origVillager4LawnMowerWidth = 256f;
	private final float origVillager4LawnMowerHeight = 274f;
	private float villager4LawnMowerWidth = origVillager4LawnMowerWidth;
	private float villager4LawnMowerHeight = origVillager4LawnMowerHeight;
	private long villager4LawnMowerDuration = 100L;
	private BitmapDrawable villager4LawnMowerFrame1 = null;
	private BitmapDrawable villager4LawnMowerFrame2 = null;
	private BitmapDrawable villager4LawnMowerFrame3 = null;
	private BitmapDrawable villager4LawnMowerFrame4 = null;
	private BitmapDrawable villager4LawnMowerFrame5 = null;

	//declare villager_4 with wheel barrel textures and animation
	private final float origVillager4WheelBarrelWidth = 256f;
	private final float origVillager4WheelBarrelHeight = 274f;
	private float villager4WheelBarrelWidth = origVillager4WheelBarrelWidth;
	private float villager4WheelBarrelHeight = origVillager4WheelBarrelHeight;
	private long villager4WheelBarrelDuration = 100L;
	private BitmapDrawable villager4WheelBarrelFrame1 = null;
	private BitmapDrawable villager4WheelBarrelFrame2 = null;
	private BitmapDrawable villager4WheelBarrelFrame3 = null;
	private BitmapDrawable villager4WheelBarrelFrame4 = null;
	private BitmapDrawable villager4WheelBarrelFrame5 = null;

	//declare villager_5 textures and animation
	private final float origVillager5Width = 64f;
	private final float origVillager5Height = 76f;
	private float villager5Width = origVillager5Width;
	private float villager5Height = origVillager5Height;
	private long villager5Duration = 100L;
	private BitmapDrawable villager5Frame1 = null;
	private BitmapDrawable villager5Frame2 = null;
	private BitmapDrawable villager5Frame3 = null;
	private BitmapDrawable villager5Frame4 = null;
	private BitmapDrawable villager5Frame5 = null;

	//declare villager_6 textures and animation
	private final float origVillager6Width = 64f;
	private final float origVillager6Height = 98f;
	private float villager6Width = origVillager6Width;
	private float villager6Height = origVillager6Height;
	private long villager6Duration = 100L;

	//villager_7 width, set in the constructor
	private float villager7Width;
	
	/**
	 * Constructor
	 */
	public TownScene() {
		super();

		villager6Frame1 = null;
		villager6Frame2 = null;
		villager6Frame3 = null;
		villager6Frame4 = null;
		villager6Frame5 = null;

		//villager_7 textures and animation
		origVillager7Width = 64f;
		origVillager7Height = 90.5f;
		villager7Width = origVillager7Width;
		villager7Height = origVillager7Height;
		villager7Duration = 100L;
		villager7Frame1 = null;
		villager7Frame2 = null;
		villager7Frame3 = null;
		villager7Frame4 = null;
		villager7Frame5 = null;

		FLOWERSCALEFACTOR = 1.0f; //scaling factor to enlarge their size

		//flower bed planting boundaries, as fractions of the flower bed width
		numPlantTypes = 5;
		// Bed bounds are fractions of the bed width. The negative minimum lets planting start
		// slightly left of the bed edge.
		flowerBed1MinX = -0.02f;
		flowerBed1MaxX = 0.3f;
		flowerBed2MinX = 0.53f;
		flowerBed2MaxX = 0.88f;
		flowerBedY = 0.063f;

		//flower_1 textures and animation
		flower1OrigWidth = 128f;
		flower1OrigHeight = 128f;
		// Reads FLOWERSCALEFACTOR, so it must be assigned above. At 1.0 the size stays 128 by 128.
		flower1Width = flower1OrigWidth * FLOWERSCALEFACTOR;
		flower1Height = flower1OrigHeight * FLOWERSCALEFACTOR;
		// One flower cycle lasts 700 + 150 + 50 + 150 + 700 = 1750 ms.
		flower1F1Duration = 700L; //ms for 1st animation frame
		flower1Frame1 = null;
		flower1F2Duration = 150L; //ms for 2nd animation frame
		flower1Frame2 = null;
		flower1F3Duration = 50L; //ms for 3rd animation frame
		flower1Frame3 = null;
		flower1F4Duration = 150L; //ms for 4th animation frame
		flower1Frame4 = null;
		flower1F5Duration = 700L; //ms for 5th animation frame
		flower1Frame5 = null;

		//flower_2 textures and animation
		flower2OrigWidth = 128f;
		flower2OrigHeight = 128f;
		flower2Width = flower2OrigWidth * FLOWERSCALEFACTOR;
		flower2Height = flower2OrigHeight * FLOWERSCALEFACTOR;
		flower2F1Duration = 700L; //ms for 1st animation frame
		flower2Frame1 = null;
		flower2F2Duration = 150L; //ms for 2nd animation frame
		flower2Frame2 = null;
		flower2F3Duration = 50L; //ms for 3rd animation frame
		flower2Frame3 = null;
		flower2F4Duration = 150L; //ms for 4th animation frame
		flower2Frame4 = null;
		flower2F5Duration = 700L; //ms for 5th animation frame
		flower2Frame5 = null;

		//flower_3 textures and animation
		flower3OrigWidth = 128f;
		flower3OrigHeight = 128f;
		flower3Width = flower3OrigWidth * FLOWERSCALEFACTOR;
		flower3Height = flower3OrigHeight * FLOWERSCALEFACTOR;
		flower3F1Duration = 700L; //ms for 1st animation frame
		flower3Frame1 = null;
		flower3F2Duration = 150L; //ms for 2nd animation frame
		flower3Frame2 = null;
		flower3F3Duration = 50L; //ms for 3rd animation frame
		flower3Frame3 = null;
		flower3F4Duration = 150L; //ms for 4th animation frame
		flower3Frame4 = null;
		flower3F5Duration = 700L; //ms for 5th animation frame
		flower3Frame5 = null;

		//flower_4 textures and animation
		flower4OrigWidth = 128f;
		flower4OrigHeight = 128f;
		flower4Width = flower4OrigWidth * FLOWERSCALEFACTOR;
		flower4Height = flower4OrigHeight * FLOWERSCALEFACTOR;
		flower4F1Duration = 700L; //ms for 1st animation frame
		flower4Frame1 = null;
		flower4F2Duration = 150L; //ms for 2nd animation frame
		flower4Frame2 = null;
		flower4F3Duration = 50L; //ms for 3rd animation frame
		flower4Frame3 = null;
		flower4F4Duration = 150L; //ms for 4th animation frame
		flower4Frame4 = null;
		flower4F5Duration = 700L; //ms for 5th animation frame
		flower4Frame5 = null;

		//flower_5 textures and animation
		flower5OrigWidth = 128f;
		flower5OrigHeight = 128f;
		flower5Width = flower5OrigWidth * FLOWERSCALEFACTOR;
		flower5Height = flower5OrigHeight * FLOWERSCALEFACTOR;
		flower5F1Duration = 700L; //ms for 1st animation frame
		flower5Frame1 = null;
		flower5F2Duration = 150L; //ms for 2nd animation frame
		flower5Frame2 = null;
		flower5F3Duration = 50L; //ms for 3rd animation frame
		flower5Frame3 = null;
		flower5F4Duration = 150L; //ms for 4th animation frame
		flower5Frame4 = null;
		flower5F5Duration = 700L; //ms for 5th animation frame
		flower5Frame5 = null;

		numPlants = 10; //number of planting locations

		// Portrait defaults of 480 by 800, used until they are assigned again.
		mWidth = 480; //defaults
		mHeight = 800; //defaults

		skyScaleFactor = 0.3f;
		hillsScaleFactor = 0.6f;
		foregroundScaleFactor = 1.0f;

		spots = null;

		lastTime = 0L;

		mSharedPreferences = null;

		startTime = 0;
		endTime = 0;

		// Seven slots, filled at indices 0 to 6 below. Sedans alternate with the other body types.
		carTypes = new CarType[7];
		
		// The array length comes from numPlants, so numPlants must be set first. The ten explicit
		// writes below assume it is 10; a smaller value throws ArrayIndexOutOfBoundsException.
		spots = new int[numPlants]; //one entry per planting location, elements 0..9
		spots[0] = 3;
		spots[1] = 3;
		spots[2] = 3;
		spots[3] = 3;
		spots[4] = 3;
		spots[5] = 3;
		spots[6] = 3;
		spots[7] = 3;
		spots[8] = 3;
		spots[9] = 3;
		
		carTypes[0] = CarType.SedanBlue;
		carTypes[1] = CarType.Mustang;
		carTypes[2] = CarType.SedanGreen;
		carTypes[3] = CarType.Hummer;
		carTypes[4] = CarType.SedanGrey;
		carTypes[5] = CarType.Compact;
		carTypes[6] = CarType.SedanRed;

		Log.d("TownScene", "Constructor()");
	}
	
	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	
    @Override
    public Engine onCreateEngine() {
        // Each call builds a new engine, and Android may ask for more than one at a time, for
        // example a preview alongside the active wallpaper.
        return new MyEngine();
    }
        
    /**
     * Builds a width by height quad with its corner at the origin. Texture v = 0, the top row of
     * the bitmap, sits at y = height, so the image shows upright when y points up. Both triangles
     * wind counterclockwise in that space.
     */
    private Frame createAFrame(float width, float height, long duration) {
    	//vertices
    	final float[] fVertices = new float[] {
    			0.0f, height, 0.0f, //(V1)
    			0.0f, 0.0f, 0.0f, //(V2)
    			width, 0.0f, 0.0f, //(V3)
    			width, height, 0.0f, //(V4)
    	};
    	
    	//texture coordinates
    	final float[] texture = new float[] {
    		0.0f, 0.0f, //(V1)
    		0.0f, 1.0f, //(V2)
    		1.0f, 1.0f, //(V3)
    		1.0f, 0.0f, //(V4)
    	};
    	//two triangles forming the quad
    	final short[] indices = new short[] {
    			0, 1, 2,
    			0, 2, 3
    	};

    	Frame frame = new Frame(fVertices, texture, indices, duration);
    	
    	return frame;

    }
        
    /**
     * Decodes a raw resource into a drawable. The stream is closed in finally even when decoding
     * throws. The drawable wraps whatever decodeStream returned.
     */
    private BitmapDrawable genBitmap(int drawableResourceId) {
    	Bitmap b = null;
		InputStream is = getResources()
				.openRawResource(drawableResourceId);
        BitmapDrawable bmpDraw = null;
        
		try {
			// BitmapFactory is an Android graphics utility for images
			b = BitmapFactory.decodeStream(is);
		} finally {
			// Always close
			try {
				// A failure to close is ignored, because the bitmap has already been read by then.
				is.close();
				is = null;
			} catch (IOException e) {
			}
		}
		//wrap the bitmap in a drawable
        bmpDraw = new BitmapDrawable(b);
        b = null;
        return bmpDraw;
    }
    
    /**
     * Rebuilds every X bound from the current roadWidth. It must run after roadWidth changes, or
     * cars, people and workers keep spawning and leaving at the old edges. Y positions are left as
     * they are.
     */
    private void resetHorizontalBounds() {
    	minCarX = -1024f; //arbitrary negative offset (left of road graphic)
    	maxCarX = roadWidth + 1024f; //arbitrary positive offset (right of road graphic)
    	minPeopleX = -512f;
    	maxPeopleX = roadWidth + 512f;
    	minWorkerX = -512f;
    	maxWorkerX = roadWidth + 512f;
    }

}
