/*
 * Runs an Android live wallpaper that draws a side-scrolling town with OpenGL ES. Sky, hills, road
 * and houses are textured quads, and animated people, cars, a yard worker and ten flowers in two
 * beds are drawn over them. The engine copies the stored preferences into fields of the enclosing
 * service and marks the renderer's plants for rebuilding. The renderer decodes every bitmap and
 * builds all sprite animations in its constructor, uploads textures in onSurfaceCreated and
 * resizes the background quads in onSurfaceChanged. On each frame it advances motion through the
 * manager classes, rebuilds the plants if marked, then paints the layers back to front. Offsets
 * from onOffsetsChanged make wider layers move further per swipe, and a one-permit semaphore keeps
 * the square rebuild apart from a frame's plant reset and drawing.
 */
package com.MiteRix;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import ci.Animation.AnimationState;
import ci.Animation.Frame;
import ci.Animation.FrameAnimationMode;
import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Cars.CarDirection;
import com.MiteRix.Cars.CarManager;
import com.MiteRix.Cars.CarState;
import com.MiteRix.Cars.CarType;
import com.MiteRix.Garden.GardenManager;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.Garden.PlantState;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.People.PersonManager;
import com.MiteRix.People.PersonState;
import com.MiteRix.YardWorker.YardWorkerAnimation;
import com.MiteRix.YardWorker.YardWorkerManager;
import com.MiteRix.YardWorker.YardWorkerState;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

//
// This class serves as a wallpaper service which draws an animated
// town scene to the home screen in android.
//
/**
 * Live wallpaper service that holds the town scene's sprite sizes, textures, animation timings,
 * placement bounds and garden settings. The inner renderer reads and assigns these outer fields
 * directly, so every renderer instance shares them.
 *
 * Every garden setting below starts at a default, and every plant switch starts on. So a plant
 * nothing overrides counts as drawn and randomly growing.
 */
public class TownScene extends GLWallpaperService {
 

	/**
	 * Name of the preferences file the engine opens in private mode and listens to. Values written
	 * under any other file name never reach onSharedPreferenceChanged, so the wallpaper would keep
	 * its old settings.
	 */
	public static final String SHARED_PREF_NAME = "cashSettings";
	
    private static final String TAG = "TownScene";

    /**
     * Determines whether a custom garden is being displayed.
     * When false, every plant gets the flower chosen by mGardenType and growing is switched off.
     * When true, each slot takes its flower from spots and growing follows mPlantsGrow.
     */
	private boolean mCustomGarden = false;
	/**
	 * Flower type, 1 to 5, given to every slot when no custom garden is shown. resetPlants tests
	 * it against exactly those five numbers, so in the standard garden any other value leaves
	 * every slot with no frames after a reset. It is loaded from the garden_type preference, whose
	 * default is 3.
	 */
	private int mGardenType = 3;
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
	/**
	 * Whether plants grow over time. It is read from plants_grow only in custom-garden mode;
	 * otherwise onSharedPreferenceChanged forces it false. resetPlants switches growing on only
	 * when both this and mCustomGarden are true.
	 */
	private boolean mPlantsGrow = true;
	/**
	 * Per-slot switches for randomising the three timings of that slot. When one is on,
	 * resetPlants moves the slot's growth, full-grown and death times by up to half their value
	 * either way, each with its own random draw. All ten are forced false outside custom-garden
	 * mode.
	 */
	private boolean mPlant1RandomGrow = true;
	private boolean mPlant2RandomGrow = true;
	private boolean mPlant3RandomGrow = true;
	private boolean mPlant4RandomGrow = true;
	private boolean mPlant5RandomGrow = true;	
	private boolean mPlant6RandomGrow = true;
	private boolean mPlant7RandomGrow = true;
	private boolean mPlant8RandomGrow = true;
	private boolean mPlant9RandomGrow = true;
	private boolean mPlant10RandomGrow = true;
    /**
     * Per-slot growth time. resetPlants copies it into the plant's origGrowthTime and, randomised
     * or not, into actualGrowthTime, truncating to a long. In custom mode it comes from the
     * spot_N_growth_rate preference, otherwise it is reset to 1000.
     */
    private float mPlant1GrowthTime = 1000;
    private float mPlant2GrowthTime = 1000;
    private float mPlant3GrowthTime = 1000;
    private float mPlant4GrowthTime = 1000;
    private float mPlant5GrowthTime = 1000;
    private float mPlant6GrowthTime = 1000;
    private float mPlant7GrowthTime = 1000;
    private float mPlant8GrowthTime = 1000;
    private float mPlant9GrowthTime = 1000;
    private float mPlant10GrowthTime = 1000;
    /**
     * Per-slot number of growth steps, handed unchanged to the plant's numGrowthSteps whether or
     * not its timings are randomised. Custom mode reads spot_N_growth_steps; the standard garden
     * uses 100.
     */
    private float mPlant1GrowthSteps = 100;
    private float mPlant2GrowthSteps = 100;
    private float mPlant3GrowthSteps = 100;
    private float mPlant4GrowthSteps = 100;
    private float mPlant5GrowthSteps = 100;
    private float mPlant6GrowthSteps = 100;
    private float mPlant7GrowthSteps = 100;
    private float mPlant8GrowthSteps = 100;
    private float mPlant9GrowthSteps = 100;
    private float mPlant10GrowthSteps = 100;
    /**
     * Full-grown and death times share the default 30000, thirty times the 1000 growth time.
     * With random growth the applied value lands between just above 15000 and 45000.
     */
    private float mPlant1FullGrownTime = 30000;
    private float mPlant2FullGrownTime = 30000;
    private float mPlant3FullGrownTime = 30000;
    private float mPlant4FullGrownTime = 30000;
    private float mPlant5FullGrownTime = 30000;
    private float mPlant6FullGrownTime = 30000;
    private float mPlant7FullGrownTime = 30000;
    private float mPlant8FullGrownTime = 30000;
    private float mPlant9FullGrownTime = 30000;
    private float mPlant10FullGrownTime = 30000;
    /**
     * Per-slot death times. The initial 30000 lasts only until the engine constructor first loads
     * the preferences, which happens before any renderer exists: both branches of
     * onSharedPreferenceChanged then give 5000 unless a stored custom value says otherwise.
     */
    private float mPlant1DeathTime = 30000;
    private float mPlant2DeathTime = 30000;
    private float mPlant3DeathTime = 30000;
    private float mPlant4DeathTime = 30000;
    private float mPlant5DeathTime = 30000;
    private float mPlant6DeathTime = 30000;
    private float mPlant7DeathTime = 30000;
    private float mPlant8DeathTime = 30000;
    private float mPlant9DeathTime = 30000;
    private float mPlant10DeathTime = 30000;

	//preferences
	private SharedPreferences mPrefs;
	/***OpenGL scroll variables****/
	private float mOffset;
	/**
	 * Last horizontal offset the launcher reported, from 0 at the leftmost home screen to 1 at the
	 * rightmost. mOffset above holds -mWidth times this value, and onSurfaceChanged rebuilds
	 * mOffset from it after a resize so the scroll position survives the change.
	 */
	private float mXOffset;
	/** Starts at the default step, 1/4, until the home screen reports its own. */
	private float mStep = 0.25f;
	
	/**
	 * Parallax ratios, layer pixels moved per pixel of mOffset, each (layerWidth - mWidth) /
	 * mWidth. For a 480-wide screen and the 1131-wide road this is 651 / 480 = 1.35625, so at
	 * xOffset 1 the road shifts 651 pixels left and its right edge meets the screen's right edge.
	 */
	private float skyScaleToScreen;
	private float hillScaleToScreen;
	private float roadScaleToScreen;
	private float houseScaleToScreen;
	private float mScaleSceneToScreen; 
	/** Horizontal offsets of the scene layers */
	private float skyOffset;
	private float hillOffset;
	private float roadOffset;
	private float houseOffset;

	//this allows people to adjust how many people and objects are drawn
	private int numPeople = 6;
	/**
	 * Sizes of the worker and car arrays; numPeople above sizes the people array. The renderer
	 * constructor fills people 0 to 5 and workers 0 to 1 by fixed index, and onSurfaceCreated
	 * reads the same indexes, so a smaller count throws ArrayIndexOutOfBoundsException and a
	 * larger one leaves null entries that the people loops skip.
	 */
	private int numWorkers = 2;
	/**
	 * Cars per direction. Both car arrays get this length and every slot gets a randomly chosen
	 * type, so the scene holds twice this many cars.
	 */
	private int numCars = 10;
	

	private static final float WORKERSCALEFACTOR = 1.0f;
	private static final float PERSONCALEFACTOR = 0.5f;
	private static final float CARSCALEFACTOR = 0.8f;
	

	/**
	 * Scale from the original art to the screen, set in onSurfaceChanged from the sky art: screen
	 * height over 800 in portrait, screen width over 678.6 in landscape. It stays 1 until the
	 * first surface change, which is why the initial bounds below match the unscaled art.
	 */
	float adjust = 1.0f;
	
	//declare variables for calculating house size scaling factor
	/**
	 * The orig sizes are final: each is assigned exactly once, here or, for villager 7 and the
	 * flowers, in the constructor, which also sets the flower and layer scale factors and both
	 * plant counts. The compiler rejects a path that leaves one unset or sets it twice.
	 */
	private final float origHouseWidth = 1125f;
	private final float origHouseHeight = 288f;
	private float houseWidth = origHouseWidth;
	private float houseHeight = origHouseHeight;
	/**
	 * Extra x shift in screen pixels added to the road's offset when the house layer is drawn, so
	 * the houses scroll with the road and sit 6 pixels to its right.
	 */
	private float houseManualOffset = 6f;
	/**
	 * Decoded house art, filled by the renderer constructor and recycled by release. Like every
	 * bitmap field here it belongs to the service, so a second renderer's constructor overwrites
	 * the reference the first one set.
	 */
	private BitmapDrawable houseBitmap = null;

	//declare road bitmap
	private final float origRoadWidth = 1131f; 
	private final float origRoadHeight = 800f;
	private float roadWidth = origRoadWidth; //defaults
	private float roadHeight = origRoadHeight;
	private BitmapDrawable roadBitmap = null;

	//tweakable variables for positioning cars
	//minimum starting point for cars
	private float minCarX = -1024f; //arbitrary negative offset (left of road graphic)
	//maximum value for cars to travel
	private float maxCarX = roadWidth + 1024f; //arbitrary positive offset (right of road graphic)
	//fraction of the road graphic height where cars drive past
	//the y cordinate for cars moving across the screen in either direction
	private float leftToRightY = roadHeight * 0.2875f;
	/**
	 * Car lane heights in original road-art units: 800 * 0.2875 = 230 for left-to-right and 800 *
	 * 0.3375 = 270 for right-to-left. They are fixed when the service is built; drawFrame
	 * multiplies each car's posY by roadWidth / origRoadWidth, so lanes rise with the screen
	 * scale, while the x bounds are recomputed by resetHorizontalBounds instead.
	 */
	private float rightToLeftY = roadHeight * 0.3375f;

	//tweakable variables for positioning humans & animals
	//the boundaries of people
	private float minPeopleX = -512f;
	/**
	 * People wander between -512 and roadWidth + 512, which is 1643 before the first resize.
	 * peopleY below is 800 * 0.375 = 300 in art units and is scaled at draw time like the car
	 * lanes.
	 */
	private float maxPeopleX = roadWidth + 512f;
	//we just need a single y for all people
	private float peopleY = roadHeight * 0.375f;

	/**
	 * Original sky art size. onSurfaceChanged scales every layer from the sky, so in landscape the
	 * sky fills the screen width exactly and in portrait the screen height.
	 */
	private final float origSkyWidth = 678.60004f;
	private final float origSkyHeight = 800f;
	private float skyWidth = origSkyWidth;
	private float skyHeight = origSkyHeight;
	private BitmapDrawable skyBitmap = null;
	
	/**
	 * The hill art, 848 wide, lies between the sky and the road in width, so it scrolls faster
	 * than the sky and slower than the road: at 480 wide the ratios are about 0.414 for the sky,
	 * 0.767 for the hills and 1.356 for the road.
	 */
	private final float origHillWidth = 848f;
	private final float origHillHeight = 800f;
	private float hillWidth = origHillWidth;
	private float hillHeight = origHillHeight;
	private BitmapDrawable hillBitmap;

	/** Background clear color */
	private int backgroundColor = Color.WHITE;
	private boolean useBackgroundImage = true;

	
	//this is used to randomly select among car types for drawing
	private CarType[] carTypes;
	//declare sedan car textures and animation.
	private final float origSedanWidth = 204.8f;
	/**
	 * Every sedan colour shares these dimensions and this duration; only the textures differ,
	 * chosen by carType in onSurfaceCreated.
	 */
	private final float origSedanHeight = 91.200005f;
	private float sedanWidth = origSedanWidth;
	private float sedanHeight = origSedanHeight;
	/**
	 * Duration handed to each of a car's two frames through createAFrame. Every car type uses 100
	 * here.
	 */
	private long sedanDuration = 100L;
	/**
	 * Two-frame textures for each sedan colour, decoded in the renderer constructor and bound to
	 * frames 0 and 1 of every car of the matching type.
	 */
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
	/**
	 * The compact is narrower than the other cars, 163.84 against 204.8, so its two quads are
	 * built smaller.
	 */
	private final float origCompactHeight = 99.200005f;
	private float compactWidth = origCompactWidth;
	private float compactHeight = origCompactHeight;
	private long compactDuration = 100L;
	private BitmapDrawable compactF1 = null;
	private BitmapDrawable compactF2 = null;

	//declare villager_1 textures and animation
	private final float origVillager1Width = 64f;
	/**
	 * People sprites 1, 2, 3, 5, 6 and 7 are all 64 wide but differ in height. Each person's five
	 * frames share one size and one duration.
	 */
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
	//this tells us the min and max boundaries for the workers
	private float minWorkerX = -512f;
	/**
	 * Workers roam the same horizontal range as people, -512 to roadWidth + 512, and both start at
	 * the right-hand end of it.
	 */
	private float maxWorkerX = roadWidth + 512f;
	//fraction of the road graphic height where men work
	//this tells us the min and max y postitions for the workers
	private float minWorkerY = 0f;
	/**
	 * Worker y range in art units, 0 to 800 * 0.065 = 52. It is passed to YardWorkerManager, and
	 * drawFrame scales the resulting posY by the road factor.
	 */
	private float maxWorkerY = roadHeight * 0.065f;

	//declare villager_4 with lawn mower textures and animation
	private final float origVillager4LawnMowerWidth = 256f;
	/**
	 * Both worker sprites are 256 by 274, four times as wide as a person. The lawn mower frames go
	 * to worker 0 and the wheelbarrow frames to worker 1.
	 */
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
	private BitmapDrawable villager6Frame1;
	private BitmapDrawable villager6Frame2;
	private BitmapDrawable villager6Frame3;
	private BitmapDrawable villager6Frame4;
	private BitmapDrawable villager6Frame5;

	
	/**
	 * Villager 7's frames go to people[5], the last person, which starts at the right-hand bound.
	 */
	private final float origVillager7Width;
	private final float origVillager7Height;
	
	//villager_7 width, set in the constructor
	private float villager7Width;
	private float villager7Height;
	/**
	 * Like the other villagers, one duration shared by all five frames, assigned in the
	 * constructor.
	 */
	private long villager7Duration;
	private BitmapDrawable villager7Frame1;
	private BitmapDrawable villager7Frame2;
	private BitmapDrawable villager7Frame3;
	private BitmapDrawable villager7Frame4;
	private BitmapDrawable villager7Frame5;
	
	
	/**
	 * One-permit fair semaphore created by the renderer constructor. onDrawFrame holds it while
	 * resetting plants and drawing, and onSurfaceChanged holds it while replacing the four
	 * background squares, so a frame never draws a square that is being destroyed. Each new
	 * renderer replaces this field with its own semaphore.
	 */
	private Semaphore s;
	
	
	
	//flower stuff
	private final float FLOWERSCALEFACTOR;

	
	private final int numPlantTypes;
	
    /**
     * Flower bed height as a fraction of roadWidth, not roadHeight: drawFrame places every plant
     * at y = 0.063 * roadWidth, about 71 pixels when roadWidth is 1131.
     */
    private float flowerBedY;
	/** Variables used to define the positions in the scene that plants should be drawn */
	private float flowerBed1MinX;
	/**
	 * Bed 1 spans -0.02 to 0.3 of roadWidth and holds plants 1 to 5, spaced a quarter of the span
	 * apart so the first sits at the minimum and the fifth exactly at the maximum.
	 */
	private float flowerBed1MaxX;
	
	/**
	 * Bed 2 spans 0.53 to 0.88 of roadWidth and holds plants 6 to 10 in the same way; with
	 * roadWidth 1131 the spacing is 0.35 * 1131 / 4, about 98.96 pixels.
	 */
	private float flowerBed2MinX;
	private float flowerBed2MaxX;
  
	/**
	 * Every flower frame has its own duration field, so the five frames of one flower can be held
	 * for different lengths of time.
	 * Frame size and the five frame durations for each flower type. Each group feeds createAFrame
	 * for the matching type number in resetPlants.
	 */
	private final float flower1OrigWidth;
	private final float flower1OrigHeight;
	private float flower1Width;
	private float flower1Height;
	private long flower1F1Duration ;
	private BitmapDrawable flower1Frame1;
	private long flower1F2Duration ;
	private BitmapDrawable flower1Frame2;
	private long flower1F3Duration ;
	private BitmapDrawable flower1Frame3;
	private long flower1F4Duration ;
	private BitmapDrawable flower1Frame4;
	private long flower1F5Duration ;
	private BitmapDrawable flower1Frame5;
	  
	private final float flower2OrigWidth;
	private final float flower2OrigHeight;
	private float flower2Width;
	private float flower2Height;
	private long flower2F1Duration ;
	private BitmapDrawable flower2Frame1;
	private long flower2F2Duration ;
	private BitmapDrawable flower2Frame2;
	private long flower2F3Duration ;
	private BitmapDrawable flower2Frame3;
	private long flower2F4Duration ;
	private BitmapDrawable flower2Frame4;
	private long flower2F5Duration ;
	private BitmapDrawable flower2Frame5;
	
	private final float flower3OrigWidth;
	private final float flower3OrigHeight;
	private float flower3Width;
	private float flower3Height;
	private long flower3F1Duration ;
	private BitmapDrawable flower3Frame1;
	private long flower3F2Duration ;
	private BitmapDrawable flower3Frame2;
	private long flower3F3Duration ;
	private BitmapDrawable flower3Frame3;
	private long flower3F4Duration ;
	private BitmapDrawable flower3Frame4;
	private long flower3F5Duration ;
	private BitmapDrawable flower3Frame5;

	private final float flower4OrigWidth;
	private final float flower4OrigHeight;
	private float flower4Width;
	private float flower4Height;
	private long flower4F1Duration ;
	private BitmapDrawable flower4Frame1;
	private long flower4F2Duration ;
	private BitmapDrawable flower4Frame2;
	private long flower4F3Duration ;
	private BitmapDrawable flower4Frame3;
	private long flower4F4Duration ;
	private BitmapDrawable flower4Frame4;
	private long flower4F5Duration ;
	private BitmapDrawable flower4Frame5;
	
	private final float flower5OrigWidth;
	private final float flower5OrigHeight;
	private float flower5Width;
	private float flower5Height;
	private long flower5F1Duration ;
	private BitmapDrawable flower5Frame1;
	private long flower5F2Duration ;
	private BitmapDrawable flower5Frame2;
	private long flower5F3Duration ;
	private BitmapDrawable flower5Frame3;
	private long flower5F4Duration ;
	private BitmapDrawable flower5Frame4;
	private long flower5F5Duration ;
	private BitmapDrawable flower5Frame5;

	/**
	 * Ten planting slots. spots, plants and the ten groups of per-slot settings all assume this
	 * count: resetPlants has one switch case per slot, and drawFrame draws plants 0 to 9 by index.
	 */
	private final int numPlants;
	/**
	 * Surface size, 480 by 800 until onSurfaceChanged reports the real one. onOffsetsChanged uses
	 * mWidth for the parallax ratios, so offsets reported before the first surface change are
	 * computed for a 480-wide screen.
	 */
	private int mWidth;
	private int mHeight;
	private final float skyScaleFactor;
	private final float hillsScaleFactor;
	private final float foregroundScaleFactor;

	
	//debug stuff
	private long startTime;
	private long endTime;

	/**
	 * Flower type, 1 to 5, for each of the ten slots, index 0 for the spot_1 preference. The
	 * renderer constructor builds each plant from it, and resetPlants uses it only when a custom
	 * garden is shown.
	 */
	int[] spots;
	/**
	 * Time of the previous physics step, 0 before the first one; updatePhysics sets it at the end
	 * of each step.
	 */
	private long lastTime;

	SharedPreferences mSharedPreferences;
	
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

		// Flower frames are built at 128 * 1.0 = 128 units square. Raising this factor enlarges
		// every flower's frame before the growth and screen scaling applied in drawFrame.
		FLOWERSCALEFACTOR = 1.0f; //scaling factor to enlarge their size

		//flower bed planting boundaries, as fractions of the flower bed width
		numPlantTypes = 5;
		// A slightly negative minimum puts the first plant 0.02 * roadWidth left of the road art's
		// left edge, about 22.6 pixels at roadWidth 1131. drawFrame multiplies these values by
		// roadWidth, not by a bed width.
		flowerBed1MinX = -0.02f;
		flowerBed1MaxX = 0.3f;
		flowerBed2MinX = 0.53f;
		flowerBed2MaxX = 0.88f;
		flowerBedY = 0.063f;

		//flower_1 textures and animation
		flower1OrigWidth = 128f;
		flower1OrigHeight = 128f;
		// Flower sizes are derived once here. onSurfaceChanged never changes them; drawFrame
		// scales plants by roadWidth / origRoadWidth instead.
		flower1Width = flower1OrigWidth * FLOWERSCALEFACTOR;
		flower1Height = flower1OrigHeight * FLOWERSCALEFACTOR;
		// The five timings total 1750 for one pass through the frames, with the short 50 frame in
		// the middle. All five flower types use this same set.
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

		// Seven entries, one for each car type matched in the constructor's switches, so
		// (int)(Math.random() * 7) picks each type with equal chance.
		carTypes = new CarType[7];
		
		spots = new int[numPlants]; //one entry per planting location, elements 0..9
		// Every slot starts with flower type 3, the same value the spot_N preferences fall back
		// to.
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
	
	/**
	 * Colour drawFrame clears to. It is read on every frame and only its red, green and blue parts
	 * are used.
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * drawFrame sets the clear colour after it has already cleared, so a new value first shows on
	 * the following frame.
	 */
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	
	
    /**
     * Each engine builds its own renderer, whose constructor decodes all the bitmaps again into
     * this service's fields and replaces the shared semaphore, so all engines share every texture
     * source and setting.
     */
    @Override
    public Engine onCreateEngine() {
        return new MyEngine();
    }
        
    /**
     * Builds one sprite quad with its bottom-left corner at the origin, width by height in the
     * pixel units of the projection set in onSurfaceChanged, so translating to a sprite's position
     * places its lower-left corner there. Texture t runs from 0 on the top edge (V1, V4) to 1 on
     * the bottom edge. Indices 0,1,2 and 0,2,3 split the quad into two triangles sharing the V1 to
     * V3 diagonal.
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

    	// Each call returns a new Frame with its own arrays. The duration travels with the frame,
    	// which is how a flower can hold its five frames for different lengths of time.
    	return new Frame(fVertices, texture, indices, duration);

    }
        
    /**
     * Decodes a raw drawable resource into a bitmap and wraps it in a BitmapDrawable. The stream
     * is closed in finally even if decoding throws, and an IOException from closing is ignored; an
     * exception from decoding still reaches the caller, the renderer constructor or resetPlants.
     */
    private BitmapDrawable genBitmap(int drawableResourceId) {
    	Bitmap b = null;
		InputStream is = getResources()
				.openRawResource(drawableResourceId);
		try {
			// BitmapFactory is an Android graphics utility for images
			b = BitmapFactory.decodeStream(is);
		} finally {
			// Always close
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		//wrap the bitmap in a drawable
        return new BitmapDrawable(b);
    }
    
    /**
     * Recomputes the x ranges from the current roadWidth after a resize. Cars get 1024 of slack on
     * each side and people and workers 512, so they can start and finish off the road art; at
     * adjust 1 that is -1024 to 2155 for cars and -512 to 1643 for the others. The y values are
     * left alone because drawFrame scales them.
     */
    private void resetHorizontalBounds() {
    	minCarX = -1024f; //arbitrary negative offset (left of road graphic)
    	maxCarX = roadWidth + 1024f; //arbitrary positive offset (right of road graphic)
    	minPeopleX = -512f;
    	maxPeopleX = roadWidth + 512f;
    	minWorkerX = -512f;
    	maxWorkerX = roadWidth + 512f;
    }

	/**
	 * Wallpaper engine that owns the preference listener and the renderer. Each preference change
	 * writes the enclosing service's fields directly and raises renderer.mResetFlowers, and the
	 * renderer applies the plant settings at the start of its next frame.
	 */
	class MyEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener
	{
		/**
		 * Still null while the constructor runs onSharedPreferenceChanged, which is why that
		 * method checks it before raising the reset flag.
		 */
		MyRenderer	renderer;
		/**
		 * Preferences are loaded before the renderer is built because the renderer constructor
		 * reads spots to pick each plant's flower.
		 */
		public MyEngine() {           
            super();
            Log.d("TownScene","MyEngine()");
            mPrefs = getBaseContext().getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE);
            
            //notified the object itself
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            //load the current settings once
            onSharedPreferenceChanged(mPrefs,null);

			renderer = new MyRenderer();
			setRenderer(renderer);
			setRenderMode(1);
			// Touch events are turned off; onTouchEvent below does nothing.
			setTouchEventsEnabled(false);			
		}
		
		@Override
        public void onDestroy() {
            super.onDestroy();
            // Unregistering stops a destroyed engine from writing the shared fields or flagging
            // its renderer on later preference changes.
            mPrefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		/**
		 * Turns the launcher's scroll position into one x translation per layer: mOffset is
		 * -mWidth * xOffset, and each layer's offset is mOffset times (layerWidth - mWidth) /
		 * mWidth, so every layer reaches its right edge at the screen's right edge when xOffset is
		 * 1. At 480 wide and xOffset 0.5 this gives road -325.5, hills -184 and sky about -99.3.
		 */
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			
			//set scroll variables
			if((0.0f == xPixelOffset) && (0.0f == xOffsetStep))
			{
				// With no pixel offset and no step reported, the view is centred, as if xOffset
				// were 0.5, and the step falls back to its default. This branch leaves mXOffset as
				// it was.
				mOffset = ((float)mWidth / 2) * -1.0f;
 				mStep = 0.25f; //set to default number (1/4 of the way)
			}
			else
			{
				// xOffset maps the home screens onto 0 through 1, so mOffset runs from 0 down to
				// -mWidth.
				mOffset = (mWidth * xOffset) * -1.0f;
				mXOffset = xOffset;
	 			// mStep appears in both the numerator and denominator of the ratios below, so it
	 			// cancels out whenever it is not zero.
	 			mStep = xOffsetStep;
			}		

			// These ratios are recomputed here because layer widths change in onSurfaceChanged,
			// which repeats this same block after scaling the layers.
			roadScaleToScreen = (mStep*(roadWidth - mWidth))/(mStep * mWidth);
			roadOffset = (mOffset * roadScaleToScreen);

			hillScaleToScreen = (mStep*(hillWidth - mWidth))/(mStep * mWidth);
			hillOffset = (mOffset * hillScaleToScreen);
			
			houseScaleToScreen = (mStep*(houseWidth - mWidth))/(mStep * mWidth);
			houseOffset = (mOffset * houseScaleToScreen);
			
			skyScaleToScreen = (mStep*(skyWidth - mWidth))/(mStep * mWidth);
			skyOffset = (mOffset * skyScaleToScreen);
		}

		/**
		 * Reloads every setting on each call, ignoring which key changed; the engine constructor
		 * also calls it once with a null key. Stored values are strings parsed with Float.valueOf
		 * or Integer.valueOf, so a stored value that is not a number throws NumberFormatException
		 * out of this method.
		 */
		@Override  
		 public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			
			Log.d("TownScene","onSharedPreferenceChanged()");
			
			float peopleSpeed = Float.valueOf(sharedPreferences.getString("people_speed", "4"));
			float carSpeed = Float.valueOf(sharedPreferences.getString("car_speed", "10"));
			
			// These are static fields of the manager classes, so the new speeds apply to every
			// engine's people and cars at once.
			PersonManager.PEOPLE_MAX_SPEED = peopleSpeed;
			CarManager.DEFAULT_VELOCITY_X = carSpeed;
			
			// drawFrame checks this flag on every frame to start the plants' frame animations or
			// to stop and reset them.
			mAnimatePlants = sharedPreferences.getBoolean("animate_plants", true);
			
			// Custom mode decides where every later plant setting comes from: the per-spot
			// preferences, or the fixed values in the else branch.
			mCustomGarden = sharedPreferences.getBoolean("custom_garden", false);
			mGardenType = Integer.valueOf(sharedPreferences.getString("garden_type", "3"));
			
			// Visibility flags are read in both modes, but drawFrame honours them only for a
			// custom garden; in the standard garden every slot is drawn.
			mDrawPlant1 		= sharedPreferences.getBoolean("plant_one_visible", true);
			mDrawPlant2 		= sharedPreferences.getBoolean("plant_two_visible", true);
			mDrawPlant3 		= sharedPreferences.getBoolean("plant_three_visible", true);
			mDrawPlant4 		= sharedPreferences.getBoolean("plant_four_visible", true);
			mDrawPlant5 		= sharedPreferences.getBoolean("plant_five_visible", true);
			mDrawPlant6 		= sharedPreferences.getBoolean("plant_six_visible", true);
			mDrawPlant7 		= sharedPreferences.getBoolean("plant_seven_visible", true);
			mDrawPlant8 		= sharedPreferences.getBoolean("plant_eight_visible", true);
			mDrawPlant9 		= sharedPreferences.getBoolean("plant_nine_visible", true);
			mDrawPlant10 		= sharedPreferences.getBoolean("plant_ten_visible", true);
			
		    if(mCustomGarden)
		    {    	
		    	// Each spot_N preference fills the fields numbered N, used by plants[N - 1]; for
		    	// example spot_3_growth_rate sets mPlant3GrowthTime for plants[2].
		    	mPlantsGrow = sharedPreferences.getBoolean("plants_grow", true);
		    	mPlant1RandomGrow = sharedPreferences.getBoolean("spot_1_add_randomness", true);
		    	mPlant2RandomGrow = sharedPreferences.getBoolean("spot_2_add_randomness", true);
		    	mPlant3RandomGrow = sharedPreferences.getBoolean("spot_3_add_randomness", true);
		    	mPlant4RandomGrow = sharedPreferences.getBoolean("spot_4_add_randomness", true);
		    	mPlant5RandomGrow = sharedPreferences.getBoolean("spot_5_add_randomness", true);
		    	mPlant6RandomGrow = sharedPreferences.getBoolean("spot_6_add_randomness", true);
		    	mPlant7RandomGrow = sharedPreferences.getBoolean("spot_7_add_randomness", true);
		    	mPlant8RandomGrow = sharedPreferences.getBoolean("spot_8_add_randomness", true);
		    	mPlant9RandomGrow = sharedPreferences.getBoolean("spot_9_add_randomness", true);
		    	mPlant10RandomGrow = sharedPreferences.getBoolean("spot_10_add_randomness", true);
		    	
		    	mPlant1GrowthTime = Float.valueOf(sharedPreferences.getString("spot_1_growth_rate", "1000"));
		    	mPlant2GrowthTime = Float.valueOf(sharedPreferences.getString("spot_2_growth_rate", "1000"));
		    	mPlant3GrowthTime = Float.valueOf(sharedPreferences.getString("spot_3_growth_rate", "1000"));
		    	mPlant4GrowthTime = Float.valueOf(sharedPreferences.getString("spot_4_growth_rate", "1000"));
		    	mPlant5GrowthTime = Float.valueOf(sharedPreferences.getString("spot_5_growth_rate", "1000"));
		    	mPlant6GrowthTime = Float.valueOf(sharedPreferences.getString("spot_6_growth_rate", "1000"));
		    	mPlant7GrowthTime = Float.valueOf(sharedPreferences.getString("spot_7_growth_rate", "1000"));
		    	mPlant8GrowthTime = Float.valueOf(sharedPreferences.getString("spot_8_growth_rate", "1000"));
		    	mPlant9GrowthTime = Float.valueOf(sharedPreferences.getString("spot_9_growth_rate", "1000"));
		    	mPlant10GrowthTime = Float.valueOf(sharedPreferences.getString("spot_10_growth_rate", "1000"));
		    	
		    	mPlant1GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_1_growth_steps", "100"));
		    	mPlant2GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_2_growth_steps", "100"));
		    	mPlant3GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_3_growth_steps", "100"));
		    	mPlant4GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_4_growth_steps", "100"));
		    	mPlant5GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_5_growth_steps", "100"));
		    	mPlant6GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_6_growth_steps", "100"));
		    	mPlant7GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_7_growth_steps", "100"));
		    	mPlant8GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_8_growth_steps", "100"));
		    	mPlant9GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_9_growth_steps", "100"));
		    	mPlant10GrowthSteps = Float.valueOf(sharedPreferences.getString("spot_10_growth_steps", "100"));
		    	
		    	mPlant1FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_1_fg_detail",  "30000"));
		    	mPlant2FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_2_fg_detail",  "30000"));
		    	mPlant3FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_3_fg_detail",  "30000"));
		    	mPlant4FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_4_fg_detail",  "30000"));
		    	mPlant5FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_5_fg_detail",  "30000"));
		    	mPlant6FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_6_fg_detail",  "30000"));
		    	mPlant7FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_7_fg_detail",  "30000"));
		    	mPlant8FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_8_fg_detail",  "30000"));
		    	mPlant9FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_9_fg_detail",  "30000"));
		    	mPlant10FullGrownTime = Float.valueOf(sharedPreferences.getString("spot_10_fg_detail", "30000"));
		    	
		    	// The stored death default is 5000, unlike the 30000 used for the full-grown time.
		    	mPlant1DeathTime = Float.valueOf(sharedPreferences.getString("spot_1_death_detail",  "5000"));
		    	mPlant2DeathTime = Float.valueOf(sharedPreferences.getString("spot_2_death_detail",  "5000"));
		    	mPlant3DeathTime = Float.valueOf(sharedPreferences.getString("spot_3_death_detail",  "5000"));
		    	mPlant4DeathTime = Float.valueOf(sharedPreferences.getString("spot_4_death_detail",  "5000"));
		    	mPlant5DeathTime = Float.valueOf(sharedPreferences.getString("spot_5_death_detail",  "5000"));
		    	mPlant6DeathTime = Float.valueOf(sharedPreferences.getString("spot_6_death_detail",  "5000"));
		    	mPlant7DeathTime = Float.valueOf(sharedPreferences.getString("spot_7_death_detail",  "5000"));
		    	mPlant8DeathTime = Float.valueOf(sharedPreferences.getString("spot_8_death_detail",  "5000"));
		    	mPlant9DeathTime = Float.valueOf(sharedPreferences.getString("spot_9_death_detail",  "5000"));
		    	mPlant10DeathTime = Float.valueOf(sharedPreferences.getString("spot_10_death_detail", "5000"));
		    	
		    }
		    else
		    {
		    	// Outside custom mode growth and randomness are off and every timing returns to a
		    	// fixed value. The stored custom preferences are left untouched, so turning custom
		    	// mode back on restores them on the next call.
		    	mPlantsGrow = false;
		    	mPlant1RandomGrow = false;
		    	mPlant2RandomGrow = false;
		    	mPlant3RandomGrow = false;
		    	mPlant4RandomGrow = false;
		    	mPlant5RandomGrow = false;
		    	mPlant6RandomGrow = false;
		    	mPlant7RandomGrow = false;
		    	mPlant8RandomGrow = false;
		    	mPlant9RandomGrow = false;
		    	mPlant10RandomGrow = false;
		    	
		    	mPlant1GrowthTime = 1000;
		    	mPlant2GrowthTime = 1000;
		    	mPlant3GrowthTime = 1000;
		    	mPlant4GrowthTime = 1000;
		    	mPlant5GrowthTime = 1000;
		    	mPlant6GrowthTime = 1000;
		    	mPlant7GrowthTime = 1000;
		    	mPlant8GrowthTime = 1000;
		    	mPlant9GrowthTime = 1000;
		    	mPlant10GrowthTime = 1000;
		    	
		    	mPlant1GrowthSteps = 100;
		    	mPlant2GrowthSteps = 100;
		    	mPlant3GrowthSteps = 100;
		    	mPlant4GrowthSteps = 100;
		    	mPlant5GrowthSteps = 100;
		    	mPlant6GrowthSteps = 100;
		    	mPlant7GrowthSteps = 100;
		    	mPlant8GrowthSteps = 100;
		    	mPlant9GrowthSteps = 100;
		    	mPlant10GrowthSteps = 100;
		    	
		    	mPlant1FullGrownTime = 30000;
		    	mPlant2FullGrownTime = 30000;
		    	mPlant3FullGrownTime = 30000;
		    	mPlant4FullGrownTime = 30000;
		    	mPlant5FullGrownTime = 30000;
		    	mPlant6FullGrownTime = 30000;
		    	mPlant7FullGrownTime = 30000;
		    	mPlant8FullGrownTime = 30000;
		    	mPlant9FullGrownTime = 30000;
		    	mPlant10FullGrownTime = 30000;
		    	
		    	mPlant1DeathTime = 5000;
		    	mPlant2DeathTime = 5000;
		    	mPlant3DeathTime = 5000;
		    	mPlant4DeathTime = 5000;
		    	mPlant5DeathTime = 5000;
		    	mPlant6DeathTime = 5000;
		    	mPlant7DeathTime = 5000;
		    	mPlant8DeathTime = 5000;
		    	mPlant9DeathTime = 5000;
		    	mPlant10DeathTime = 5000;
		    }
			
			if(spots == null)
			{
				spots = new int[numPlants];
			}
		    
			// Flower types are read in both modes. They choose the renderer constructor's initial
			// flowers and, in custom mode, resetPlants' flowers; in the standard garden
			// resetPlants uses mGardenType instead.
			Integer spot_1_type = Integer.valueOf(sharedPreferences.getString("spot_1", "3"));
			Integer spot_2_type = Integer.valueOf(sharedPreferences.getString("spot_2", "3"));
			Integer spot_3_type = Integer.valueOf(sharedPreferences.getString("spot_3", "3"));
			Integer spot_4_type = Integer.valueOf(sharedPreferences.getString("spot_4", "3"));
			Integer spot_5_type = Integer.valueOf(sharedPreferences.getString("spot_5", "3"));
			Integer spot_6_type = Integer.valueOf(sharedPreferences.getString("spot_6", "3"));
			Integer spot_7_type = Integer.valueOf(sharedPreferences.getString("spot_7", "3"));
			Integer spot_8_type = Integer.valueOf(sharedPreferences.getString("spot_8", "3"));
			Integer spot_9_type = Integer.valueOf(sharedPreferences.getString("spot_9", "3"));
			Integer spot_10_type = Integer.valueOf(sharedPreferences.getString("spot_10", "3"));
			
			if(spot_1_type != null)
				spots[0] = spot_1_type;
			else
				Log.i("PrefChange: ", "Spot 1 was null");
			
			if(spot_2_type != null)
				spots[1] = spot_2_type;
			else
				Log.i("PrefChange: ", "Spot 2 was null");
			
			if(spot_3_type != null)
				spots[2] = spot_3_type;
			else
				Log.i("PrefChange: ", "Spot 3 was null");
			
			if(spot_4_type != null)
				spots[3] = spot_4_type;
			else
				Log.i("PrefChange: ", "Spot 4 was null");
			
			if(spot_5_type != null)
				spots[4] = spot_5_type;
			else
				Log.i("PrefChange: ", "Spot 5 was null");
			
			if(spot_5_type != null)
				spots[5] = spot_6_type;
			else
				Log.i("PrefChange: ", "Spot 6 was null");
			
			if(spot_7_type != null)
				spots[6] = spot_7_type;
			else
				Log.i("PrefChange: ", "Spot 7 was null");
			
			if(spot_8_type != null)
				spots[7] = spot_8_type;
			else
				Log.i("PrefChange: ", "Spot 8 was null");
			
			if(spot_9_type != null)
				spots[8] = spot_9_type;
			else
				Log.i("PrefChange: ", "Spot 9 was null");
			
			if(spot_10_type != null)
				spots[9] = spot_10_type;
			else
				Log.i("PrefChange: ", "Spot 10 was null");
			
		    // Asks the renderer to rebuild the plant frames and reapply the timings on its next
		    // drawn frame. Spot, timing and garden-type changes have no visible effect until then.
		    if(null != renderer){
		    	renderer.mResetFlowers = true;
		    }
		    
		 }
		
		@Override
		public void onTouchEvent(MotionEvent event) {

		}
	}
	
	/**
	 * Renderer that, in its constructor, loads every bitmap and builds the people, yard worker,
	 * car and plant animations. Each background square and animation frame gets its texture
	 * from the bitmaps held by the enclosing service; it owns the plant slots that resetPlants
	 * refills, and draws the layered town scene, reading the layer offsets, flags and bed
	 * positions from the enclosing service on every frame.
	 */
	class MyRenderer implements GLWallpaperService.Renderer {
        float drawFrame_adjustedOffset;
        /**
         * Translation for the layer being drawn. After the road it holds roadOffset, which the
         * people, cars, plants and worker all share, so every sprite scrolls with the road.
         */
        float drawFrame_toTran;

		/**
		 * Context last used to upload textures. onSurfaceCreated compares the incoming context
		 * with it to detect a new one, and release frees textures through it.
		 */
		GL10 old_gl = null;

        /**
         * Starts true, so the first frame after onSurfaceCreated rebuilds the plants from the
         * garden settings. The engine raises it again on each preference change, and onDrawFrame
         * clears it after a successful reset.
         */
        public boolean mResetFlowers = true;

		/**
		 * With old_gl, guards the GL state setup and texture upload in onSurfaceCreated.
		 */
		private boolean mInitFlag = false;

		/** Cars driving from right to left */
		public CarAnimation[] rightToLeft = null;
		/** Cars driving from left to right */
		public CarAnimation[] leftToRight = null;
		/** Animations of the people */
		public PersonAnimation[] people = null;
		/** Animations of the yard workers */
		public YardWorkerAnimation[] workerAnimations = null;
        /**
         * Animations of the plants.
         * Null until filled. While null, resetPlants skips all frame work but still updates the
         * growth flag. Once set, it must hold at least ten entries, because resetPlants indexes 0
         * to 9 without checking the length.
         */
        public PlantAnimation[]  plants = null;

		/** Square used to hold the sky bitmap */
		private Square skySquare = null;
		/** Square used to hold the hills bitmap */
		private Square hillsSquare = null;
		/** Square used to hold the house bitmap */
		private Square houseSquare = null;
		/** Square used to hold the road bitmap */
		private Square roadSquare = null;
        
        private int openIndex = 0;
        
        private Date tempDate = null;

        //force start
        double upd_difX = 0;
        double upd_difY = 0;
        double upd_xMag = 0;
        double upd_yMag = 0;
        double upd_R = 0.6d;
        double upd_yAcceleration = 0;
        double upd_xAcceleration = 0;
        double upd_yVelocity = 0;
        double upd_xVelocity = 0;
        double upd_yPosition = 0;
        double upd_xPosition = 0;
        double upd_m21 = 0;
        double upd_dvx2 = 0;
        double upd_a = 0;
        double upd_x21 = 0;
        double upd_y21 = 0;
        double upd_vx21 = 0;
        double upd_vy21 = 0;
        double upd_fy21 = 0;
        double upd_sign = 0;

        double upd_vx_cm = 0;
        double upd_vy_cm = 0;

        double upd_m2 = 0;
        double upd_m1 = 0;
        Force upd_convectionForce = null;
        //force end

		public MyRenderer() {
			s = new Semaphore(1,true);
			Log.i("MyRenderer","MyRenderer()");
			// mInitFlag is false in any new renderer, so this block runs on every construction,
			// decoding each bitmap into the service's fields before any GL context exists;
			// onSurfaceCreated uploads them later.
			if (mInitFlag == false) {			
				skyBitmap = genBitmap(R.drawable.skylargescaled);
				hillBitmap = genBitmap(R.drawable.hillsfalllargescaled);
				houseBitmap = genBitmap(R.drawable.houseslargescaled);
				roadBitmap = genBitmap(R.drawable.roadlargescaled);
				blueSedanF1 = genBitmap(R.drawable.sedanblueframe1smallscaled);
				blueSedanF2 = genBitmap(R.drawable.sedanblueframe2smallscaled);
				greenSedanF1 = genBitmap(R.drawable.sedangreenframe1smallscaled);
				greenSedanF2 = genBitmap(R.drawable.sedangreenframe2smallscaled);
				greySedanF1 = genBitmap(R.drawable.sedangreyframe1smallscaled);
				greySedanF2 = genBitmap(R.drawable.sedangreyframe2smallscaled);
				redSedanF1 = genBitmap(R.drawable.sedanredframe1smallscaled);
				redSedanF2 = genBitmap(R.drawable.sedanredframe2smallscaled);
				mustangF1 = genBitmap(R.drawable.mustangframe1smallscaled);
				mustangF2 = genBitmap(R.drawable.mustangframe2smallscaled);
				hummerF1 = genBitmap(R.drawable.hummerframe1smallscaled);
				hummerF2 = genBitmap(R.drawable.hummerframe2smallscaled);
				compactF1 = genBitmap(R.drawable.compactframe1smallscaled);
				compactF2 = genBitmap(R.drawable.compactframe2smallscaled);
				villager1Frame1 = genBitmap(R.drawable.villager1frame1scaled);
				villager1Frame2 = genBitmap(R.drawable.villager1frame2scaled);
				villager1Frame3 = genBitmap(R.drawable.villager1frame3scaled);
				villager1Frame4 = genBitmap(R.drawable.villager1frame4scaled);
				villager1Frame5 = genBitmap(R.drawable.villager1frame5scaled);
				villager2Frame1 = genBitmap(R.drawable.villager2frame1scaled);
				villager2Frame2 = genBitmap(R.drawable.villager2frame2scaled);
				villager2Frame3 = genBitmap(R.drawable.villager2frame3scaled);
				villager2Frame4 = genBitmap(R.drawable.villager2frame4scaled);
				villager2Frame5 = genBitmap(R.drawable.villager2frame5scaled);
				villager3Frame1 = genBitmap(R.drawable.villager3frame1scaled);
				villager3Frame2 = genBitmap(R.drawable.villager3frame2scaled);
				villager3Frame3 = genBitmap(R.drawable.villager3frame3scaled);
				villager3Frame4 = genBitmap(R.drawable.villager3frame4scaled);
				villager3Frame5 = genBitmap(R.drawable.villager3frame5scaled);
				villager5Frame1 = genBitmap(R.drawable.villager5frame1scaled);
				villager5Frame2 = genBitmap(R.drawable.villager5frame2scaled);
				villager5Frame3 = genBitmap(R.drawable.villager5frame3scaled);
				villager5Frame4 = genBitmap(R.drawable.villager5frame4scaled);
				villager5Frame5 = genBitmap(R.drawable.villager5frame5scaled);
				villager6Frame1 = genBitmap(R.drawable.villager6frame1scaled);
				villager6Frame2 = genBitmap(R.drawable.villager6frame2scaled);
				villager6Frame3 = genBitmap(R.drawable.villager6frame3scaled);
				villager6Frame4 = genBitmap(R.drawable.villager6frame4scaled);
				villager6Frame5 = genBitmap(R.drawable.villager6frame5scaled);	
				villager7Frame1 = genBitmap(R.drawable.villager7frame1scaled);
				villager7Frame2 = genBitmap(R.drawable.villager7frame2scaled);
				villager7Frame3 = genBitmap(R.drawable.villager7frame3scaled);
				villager7Frame4 = genBitmap(R.drawable.villager7frame4scaled);
				villager7Frame5 = genBitmap(R.drawable.villager7frame5scaled);
				villager4LawnMowerFrame1 = genBitmap(R.drawable.villager4lawnmowerframe1scaled);
				villager4LawnMowerFrame2 = genBitmap(R.drawable.villager4lawnmowerframe2scaled);
				villager4LawnMowerFrame3 = genBitmap(R.drawable.villager4lawnmowerframe3scaled);
				villager4LawnMowerFrame4 = genBitmap(R.drawable.villager4lawnmowerframe4scaled);
				villager4LawnMowerFrame5 = genBitmap(R.drawable.villager4lawnmowerframe5scaled);
				villager4WheelBarrelFrame1 = genBitmap(R.drawable.villager4wheelbarrelframe1scaled);
				villager4WheelBarrelFrame2 = genBitmap(R.drawable.villager4wheelbarrelframe2scaled);
				villager4WheelBarrelFrame3 = genBitmap(R.drawable.villager4wheelbarrelframe3scaled);
				villager4WheelBarrelFrame4 = genBitmap(R.drawable.villager4wheelbarrelframe4scaled);
				villager4WheelBarrelFrame5 = genBitmap(R.drawable.villager4wheelbarrelframe5scaled);
				flower1Frame1 = genBitmap(R.drawable.flower1frame1scaled);	
				flower1Frame2 = genBitmap(R.drawable.flower1frame2scaled);
				flower1Frame3 = genBitmap(R.drawable.flower1frame3scaled);
				flower1Frame4 = genBitmap(R.drawable.flower1frame4scaled);
				flower1Frame5 = genBitmap(R.drawable.flower1frame5scaled);
				flower2Frame1 = genBitmap(R.drawable.flower2frame1scaled);	
				flower2Frame2 = genBitmap(R.drawable.flower2frame2scaled);
				flower2Frame3 = genBitmap(R.drawable.flower2frame3scaled);
				flower2Frame4 = genBitmap(R.drawable.flower2frame4scaled);
				flower2Frame5 = genBitmap(R.drawable.flower2frame5scaled);
				flower3Frame1 = genBitmap(R.drawable.flower3frame1scaled);
				flower3Frame2 = genBitmap(R.drawable.flower3frame2scaled);
				flower3Frame3 = genBitmap(R.drawable.flower3frame3scaled);
				flower3Frame4 = genBitmap(R.drawable.flower3frame4scaled);
				flower3Frame5 = genBitmap(R.drawable.flower3frame5scaled);
				flower4Frame1 = genBitmap(R.drawable.flower4frame1scaled);	
				flower4Frame2 = genBitmap(R.drawable.flower4frame2scaled);
				flower4Frame3 = genBitmap(R.drawable.flower4frame3scaled);
				flower4Frame4 = genBitmap(R.drawable.flower4frame4scaled);
				flower4Frame5 = genBitmap(R.drawable.flower4frame5scaled);
				flower5Frame1 = genBitmap(R.drawable.flower5frame1scaled);	
				flower5Frame2 = genBitmap(R.drawable.flower5frame2scaled);
				flower5Frame3 = genBitmap(R.drawable.flower5frame3scaled);
				flower5Frame4 = genBitmap(R.drawable.flower5frame4scaled);
				flower5Frame5 = genBitmap(R.drawable.flower5frame5scaled);
				// Arrays are sized from the counts, but the people and worker entries below are
				// filled by fixed index, 0 to 5 and 0 to 1.
				workerAnimations = new YardWorkerAnimation[numWorkers];
				people = new PersonAnimation[numPeople];
				plants = new PlantAnimation[numPlants];
				// Every animation here starts with zero velocity.
				float currXVelocity = 0;
				float currYVelocity = 0;

				YardWorkerState currWorkerState = YardWorkerState.Standing;
				// People 0 to 2 start at the left bound and 3 to 5 at the right, all at peopleY,
				// using the bounds held when the renderer is built: -512 and 1643 before any
				// resize.
				people[0] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,minPeopleX,peopleY,currXVelocity,currYVelocity);
				// Five frames per person, each with the same size and duration. Their textures are
				// bound later in onSurfaceCreated, frame k to that villager's frame k + 1 bitmap.
				Frame villagerframe1 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame villagerframe2 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame villagerframe3 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame villagerframe4 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame villagerframe5 = createAFrame(villager1Width,villager1Height,villager1Duration);
				people[0].add(villagerframe1);
				people[0].add(villagerframe2);
				people[0].add(villagerframe3);
				people[0].add(villagerframe4);
				people[0].add(villagerframe5);
				people[1] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,minPeopleX,peopleY,currXVelocity,currYVelocity);
				villagerframe1 = createAFrame(villager2Width,villager2Height,villager2Duration);
				villagerframe2 = createAFrame(villager2Width,villager2Height,villager2Duration);
				villagerframe3 = createAFrame(villager2Width,villager2Height,villager2Duration);
				villagerframe4 = createAFrame(villager2Width,villager2Height,villager2Duration);
				villagerframe5 = createAFrame(villager2Width,villager2Height,villager2Duration);
				people[1].add(villagerframe1);
				people[1].add(villagerframe2);
				people[1].add(villagerframe3);
				people[1].add(villagerframe4);
				people[1].add(villagerframe5);
				people[2] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,minPeopleX,peopleY,currXVelocity,currYVelocity);
				villagerframe1 = createAFrame(villager3Width,villager3Height,villager3Duration);
				villagerframe2 = createAFrame(villager3Width,villager3Height,villager3Duration);
				villagerframe3 = createAFrame(villager3Width,villager3Height,villager3Duration);
				villagerframe4 = createAFrame(villager3Width,villager3Height,villager3Duration);
				villagerframe5 = createAFrame(villager3Width,villager3Height,villager3Duration);
				people[2].add(villagerframe1);
				people[2].add(villagerframe2);
				people[2].add(villagerframe3);
				people[2].add(villagerframe4);
				people[2].add(villagerframe5);
						
				people[3] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,maxPeopleX,peopleY,currXVelocity,currYVelocity);
				villagerframe1 = createAFrame(villager5Width,villager5Height,villager5Duration);
				villagerframe2 = createAFrame(villager5Width,villager5Height,villager5Duration);
				villagerframe3 = createAFrame(villager5Width,villager5Height,villager5Duration);
				villagerframe4 = createAFrame(villager5Width,villager5Height,villager5Duration);
				villagerframe5 = createAFrame(villager5Width,villager5Height,villager5Duration);
				people[3].add(villagerframe1);
				people[3].add(villagerframe2);
				people[3].add(villagerframe3);
				people[3].add(villagerframe4);
				people[3].add(villagerframe5);
				people[4] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,maxPeopleX,peopleY,currXVelocity,currYVelocity);
				villagerframe1 = createAFrame(villager6Width,villager6Height,villager6Duration);
				villagerframe2 = createAFrame(villager6Width,villager6Height,villager6Duration);
				villagerframe3 = createAFrame(villager6Width,villager6Height,villager6Duration);
				villagerframe4 = createAFrame(villager6Width,villager6Height,villager6Duration);
				villagerframe5 = createAFrame(villager6Width,villager6Height,villager6Duration);
				people[4].add(villagerframe1);
				people[4].add(villagerframe2);
				people[4].add(villagerframe3);
				people[4].add(villagerframe4);
				people[4].add(villagerframe5);
				people[5] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,maxPeopleX,peopleY,currXVelocity,currYVelocity);
				villagerframe1 = createAFrame(villager7Width,villager7Height,villager7Duration);
				villagerframe2 = createAFrame(villager7Width,villager7Height,villager7Duration);
				villagerframe3 = createAFrame(villager7Width,villager7Height,villager7Duration);
				villagerframe4 = createAFrame(villager7Width,villager7Height,villager7Duration);
				villagerframe5 = createAFrame(villager7Width,villager7Height,villager7Duration);
				people[5].add(villagerframe1);
				people[5].add(villagerframe2);
				people[5].add(villagerframe3);
				people[5].add(villagerframe4);
				people[5].add(villagerframe5);

				// Both workers start standing at the right-hand worker bound and the lowest worker
				// y; drawFrame shows only the one YardWorkerManager marks active.
				workerAnimations[0] = new YardWorkerAnimation(5,FrameAnimationMode.BOTHLOOP,currWorkerState,maxWorkerX,minWorkerY,currXVelocity,currYVelocity);
				Frame lawnmowerframe1 = createAFrame(villager4LawnMowerWidth,villager4LawnMowerHeight,villager4LawnMowerDuration);
				Frame lawnmowerframe2 = createAFrame(villager4LawnMowerWidth,villager4LawnMowerHeight,villager4LawnMowerDuration);
				Frame lawnmowerframe3 = createAFrame(villager4LawnMowerWidth,villager4LawnMowerHeight,villager4LawnMowerDuration);
				Frame lawnmowerframe4 = createAFrame(villager4LawnMowerWidth,villager4LawnMowerHeight,villager4LawnMowerDuration);
				Frame lawnmowerframe5 = createAFrame(villager4LawnMowerWidth,villager4LawnMowerHeight,villager4LawnMowerDuration);
				workerAnimations[0].add(lawnmowerframe1);
				workerAnimations[0].add(lawnmowerframe2);
				workerAnimations[0].add(lawnmowerframe3);
				workerAnimations[0].add(lawnmowerframe4);
				workerAnimations[0].add(lawnmowerframe5);
				workerAnimations[1] = new YardWorkerAnimation(5,FrameAnimationMode.BOTHLOOP,currWorkerState,maxWorkerX,minWorkerY,currXVelocity,currYVelocity);
				Frame wheelbarrelframe1 = createAFrame(villager4WheelBarrelWidth,villager4WheelBarrelHeight,villager4WheelBarrelDuration);
				Frame wheelbarrelframe2 = createAFrame(villager4WheelBarrelWidth,villager4WheelBarrelHeight,villager4WheelBarrelDuration);
				Frame wheelbarrelframe3 = createAFrame(villager4WheelBarrelWidth,villager4WheelBarrelHeight,villager4WheelBarrelDuration);
				Frame wheelbarrelframe4 = createAFrame(villager4WheelBarrelWidth,villager4WheelBarrelHeight,villager4WheelBarrelDuration);
				Frame wheelbarrelframe5 = createAFrame(villager4WheelBarrelWidth,villager4WheelBarrelHeight,villager4WheelBarrelDuration);
				workerAnimations[1].add(wheelbarrelframe1);
				workerAnimations[1].add(wheelbarrelframe2);
				workerAnimations[1].add(wheelbarrelframe3);
				workerAnimations[1].add(wheelbarrelframe4);
				workerAnimations[1].add(wheelbarrelframe5);

				// The background squares are built at the sizes held now, the original art sizes
				// until a surface change. onSurfaceChanged rebuilds them at the screen's scale.
				houseSquare = createASquare(houseWidth,houseHeight);
				hillsSquare = createASquare(hillWidth,hillHeight);
				skySquare = createASquare(skyWidth,skyHeight);
				roadSquare = createASquare(roadWidth,roadHeight);
				if (leftToRight == null) {
					leftToRight = new CarAnimation[numCars];
				}
				if (rightToLeft == null) {
					rightToLeft = new CarAnimation[numCars];
				}
			// Each direction gets numCars cars, and each car's type comes from its own random
			// draw.
			for (int i = 0; i < numCars; i++) {
	        	// Math.random() is below 1, so (int)(Math.random() * 7) ranges over 0 to 6, always
	        	// a valid carTypes index.
	        	int r1 = (int) (Math.random()*carTypes.length);
	        	int r2 = (int) (Math.random()*carTypes.length);
	        	// Left-to-right cars start parked at the left car bound in the lower lane (y 230),
	        	// right-to-left ones at the right bound in the upper lane (y 270).
	        	leftToRight[i] = new CarAnimation(2,FrameAnimationMode.FORWARDLOOP,carTypes[r1],CarState.Parked,minCarX,leftToRightY,0,0);
	        	rightToLeft[i] = new CarAnimation(2,FrameAnimationMode.FORWARDLOOP,carTypes[r2],CarState.Parked,maxCarX,rightToLeftY,0,0);
	        	// Only the quad size depends on the type here: the four sedan colours get
	        	// identical sedan quads, and the colour comes from the textures onSurfaceCreated
	        	// binds by carType.
	        	switch (leftToRight[i].carType) {
				case SedanRed:
					Frame toRightSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toRightSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					leftToRight[i].add(toRightSedanFrame1);
					leftToRight[i].add(toRightSedanFrame2);
					break;
				case Mustang:
					Frame toRightMustangFrame1 = createAFrame(mustangWidth,mustangHeight,mustangDuration);
					Frame toRightMustangFrame2 = createAFrame(mustangWidth,mustangHeight,mustangDuration);
					leftToRight[i].add(toRightMustangFrame1);
					leftToRight[i].add(toRightMustangFrame2);
					break;
				case SedanGrey:
					Frame toRightGreySedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toRightGreySedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					leftToRight[i].add(toRightGreySedanFrame1);
					leftToRight[i].add(toRightGreySedanFrame2);
					break;
				case Hummer:
					Frame toRightHummerFrame1 = createAFrame(hummerWidth,hummerHeight,hummerDuration);
					Frame toRightHummerFrame2 = createAFrame(hummerWidth,hummerHeight,hummerDuration);
					leftToRight[i].add(toRightHummerFrame1);
					leftToRight[i].add(toRightHummerFrame2);
					break;
				case SedanGreen:
					Frame toRightGreenSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toRightGreenSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					leftToRight[i].add(toRightGreenSedanFrame1);
					leftToRight[i].add(toRightGreenSedanFrame2);
					break;
				case Compact:
					Frame toRightCompactFrame1 = createAFrame(compactWidth,compactHeight,compactDuration);
					Frame toRightCompactFrame2 = createAFrame(compactWidth,compactHeight,compactDuration);
					leftToRight[i].add(toRightCompactFrame1);
					leftToRight[i].add(toRightCompactFrame2);
					break;
				case SedanBlue:
					Frame toRightBlueSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toRightBlueSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					leftToRight[i].add(toRightBlueSedanFrame1);
					leftToRight[i].add(toRightBlueSedanFrame2);
					break;
				}
	        	switch (rightToLeft[i].carType) {
				case SedanRed:
					Frame toLeftSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toLeftSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					rightToLeft[i].add(toLeftSedanFrame1);
					rightToLeft[i].add(toLeftSedanFrame2);
					break;
				case Mustang:
					Frame toLeftMustangFrame1 = createAFrame(mustangWidth,mustangHeight,mustangDuration);
					Frame toLeftMustangFrame2 = createAFrame(mustangWidth,mustangHeight,mustangDuration);
					rightToLeft[i].add(toLeftMustangFrame1);
					rightToLeft[i].add(toLeftMustangFrame2);
					break;
				case SedanGrey:
					Frame toLeftGreySedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toLeftGreySedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					rightToLeft[i].add(toLeftGreySedanFrame1);
					rightToLeft[i].add(toLeftGreySedanFrame2);
					break;
				case Hummer:
					Frame toLeftHummerFrame1 = createAFrame(hummerWidth,hummerHeight,hummerDuration);
					Frame toLeftHummerFrame2 = createAFrame(hummerWidth,hummerHeight,hummerDuration);
					rightToLeft[i].add(toLeftHummerFrame1);
					rightToLeft[i].add(toLeftHummerFrame2);
					break;
				case SedanGreen:
					Frame toLeftGreenSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toLeftGreenSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					rightToLeft[i].add(toLeftGreenSedanFrame1);
					rightToLeft[i].add(toLeftGreenSedanFrame2);
					break;
				case Compact:
					Frame toLeftCompactFrame1 = createAFrame(compactWidth,compactHeight,compactDuration);
					Frame toLeftCompactFrame2 = createAFrame(compactWidth,compactHeight,compactDuration);
					rightToLeft[i].add(toLeftCompactFrame1);
					rightToLeft[i].add(toLeftCompactFrame2);
					break;
				case SedanBlue:
					Frame toLeftBlueSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toLeftBlueSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					rightToLeft[i].add(toLeftBlueSedanFrame1);
					rightToLeft[i].add(toLeftBlueSedanFrame2);
					break;
				}
	        }								
			// Each slot is built from spots, which the engine constructor has just loaded, whether
			// or not a custom garden is on; resetPlants replaces these frames on the first drawn
			// frame.
			for (int i = 0; i < numPlants; i++) {
				int flowertype = spots[i];
				plants[i] = new PlantAnimation(5,FrameAnimationMode.BOTHLOOP,PlantState.NotGrowing,0,0,50,200);			
				Frame flower1F1; Frame flower1F2; Frame flower1F3; Frame flower1F4; Frame flower1F5;
				// A type outside 1 to 5 matches no case, leaving the plant with no frames and its
				// plantType unset, and onSurfaceCreated then binds nothing to it.
				switch (flowertype) {
				case 1:
				flower1F1 = createAFrame(flower1Width,flower1Height,flower1F1Duration);
				flower1F2 = createAFrame(flower1Width,flower1Height,flower1F2Duration);
				flower1F3 = createAFrame(flower1Width,flower1Height,flower1F3Duration);
				flower1F4 = createAFrame(flower1Width,flower1Height,flower1F4Duration);
				flower1F5 = createAFrame(flower1Width,flower1Height,flower1F5Duration);
				// plantType records the type so onSurfaceCreated can pick the matching flower
				// textures; bitmapWidth feeds the growth centring in drawFrame.
				plants[i].plantType = flowertype;
				plants[i].add(flower1F1);
				plants[i].add(flower1F2);
				plants[i].add(flower1F3);
				plants[i].add(flower1F4);
				plants[i].add(flower1F5);
				plants[i].bitmapHeight = flower1Height;
				plants[i].bitmapWidth = flower1Width;
				break;
				case 2:
				flower1F1 = createAFrame(flower2Width,flower2Height,flower2F1Duration);
				flower1F2 = createAFrame(flower2Width,flower2Height,flower2F2Duration);
				flower1F3 = createAFrame(flower2Width,flower2Height,flower2F3Duration);
				flower1F4 = createAFrame(flower2Width,flower2Height,flower2F4Duration);
				flower1F5 = createAFrame(flower2Width,flower2Height,flower2F5Duration);
				plants[i].plantType = flowertype;
				plants[i].add(flower1F1);
				plants[i].add(flower1F2);
				plants[i].add(flower1F3);
				plants[i].add(flower1F4);
				plants[i].add(flower1F5);
				plants[i].bitmapHeight = flower2Height;
				plants[i].bitmapWidth = flower2Width;
				break;
				case 3:
					flower1F1 = createAFrame(flower3Width,flower3Height,flower3F1Duration);
					flower1F2 = createAFrame(flower3Width,flower3Height,flower3F2Duration);
					flower1F3 = createAFrame(flower3Width,flower3Height,flower3F3Duration);
					flower1F4 = createAFrame(flower3Width,flower3Height,flower3F4Duration);
					flower1F5 = createAFrame(flower3Width,flower3Height,flower3F5Duration);
					plants[i].plantType = flowertype;
					plants[i].add(flower1F1);
					plants[i].add(flower1F2);
					plants[i].add(flower1F3);
					plants[i].add(flower1F4);
					plants[i].add(flower1F5);
					plants[i].bitmapHeight = flower3Height;
					plants[i].bitmapWidth = flower3Width;
					break;
				case 4:
					flower1F1 = createAFrame(flower4Width,flower4Height,flower4F1Duration);
					flower1F2 = createAFrame(flower4Width,flower4Height,flower4F2Duration);
					flower1F3 = createAFrame(flower4Width,flower4Height,flower4F3Duration);
					flower1F4 = createAFrame(flower4Width,flower4Height,flower4F4Duration);
					flower1F5 = createAFrame(flower4Width,flower4Height,flower4F5Duration);
					plants[i].plantType = flowertype;
					plants[i].add(flower1F1);
					plants[i].add(flower1F2);
					plants[i].add(flower1F3);
					plants[i].add(flower1F4);
					plants[i].add(flower1F5);
					plants[i].bitmapHeight = flower4Height;
					plants[i].bitmapWidth = flower4Width;
					break;
				case 5:
					flower1F1 = createAFrame(flower5Width,flower5Height,flower5F1Duration);
					flower1F2 = createAFrame(flower5Width,flower5Height,flower5F2Duration);
					flower1F3 = createAFrame(flower5Width,flower5Height,flower5F3Duration);
					flower1F4 = createAFrame(flower5Width,flower5Height,flower5F4Duration);
					flower1F5 = createAFrame(flower5Width,flower5Height,flower5F5Duration);
					plants[i].plantType = flowertype;
					plants[i].add(flower1F1);
					plants[i].add(flower1F2);
					plants[i].add(flower1F3);
					plants[i].add(flower1F4);
					plants[i].add(flower1F5);
					plants[i].bitmapHeight = flower5Height;
					plants[i].bitmapWidth = flower5Width;
					break;
			}	
			}				
			}
		}

		/**
		 * Advances every moving thing once per frame by handing each array and its bounds to its
		 * manager. Both car arrays share one x range and differ only in direction, people get
		 * their x range, workers an x and a y range, and plants no bounds. onDrawFrame calls this
		 * before it takes the semaphore.
		 */
		private void updatePhysics() {
			long thisTime = System.currentTimeMillis();
			// On the first call lastTime is 0, so it is set to the current time.
			if (lastTime == 0)
				lastTime = System.currentTimeMillis();

			endTime = System.currentTimeMillis();

			CarManager.updateCars(rightToLeft, minCarX, maxCarX,
					CarDirection.LEFT);
			CarManager.updateCars(leftToRight, minCarX, maxCarX,
					CarDirection.RIGHT);
			
			PersonManager.updatePeople(people, minPeopleX, maxPeopleX);

			YardWorkerManager.updateYardWorker(workerAnimations, minWorkerX,
					maxWorkerX, minWorkerY, maxWorkerY);

			GardenManager.updatePlants(plants);

			lastTime = thisTime;
		}

		// Create square method
		private Square createASquare(float width, float height) {
			// Same quad layout as createAFrame: bottom-left corner at the origin and texture t = 0
			// along the top edge.
			float vertNData[] = new float[] { 0.0f, height, 0.0f, // 0
					0.0f, 0.0f, 0.0f, // 1
					width, 0.0f, 0.0f, // 2
					width, height, 0.0f // 3
			};

			float textureArray[] = new float[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f,
					1.0f, 1.0f, 0.0f };

			// Java zero-fills new arrays, so the unset entries 0 and 3 are 0 and the indices read
			// 0,1,2 and 0,2,3, the same two triangles createAFrame uses.
			short indicesArray[] = new short[6];
			// indices for drawing
			indicesArray[1] = 1;
			indicesArray[2] = 2;

			indicesArray[4] = 2;
			indicesArray[5] = 3;

			return new Square(vertNData, textureArray, indicesArray);
		}

		/**
		 * Frees GL and bitmap resources, but only once onSurfaceCreated has recorded a context in
		 * old_gl; before that it does nothing. Every texture is freed through old_gl.
		 */
		public void release() {
			if (old_gl != null) {
				// Of the bitmaps, only the four background layers are recycled here; the sprite
				// and flower bitmap fields keep their references.
				if(hillBitmap != null) {
					hillBitmap.getBitmap().recycle();
					hillBitmap = null;
				}
				if(houseBitmap != null) {
					houseBitmap.getBitmap().recycle();
					houseBitmap = null;
				}
				if(roadBitmap != null) {
					roadBitmap.getBitmap().recycle();
					roadBitmap = null;
				}
				if(skyBitmap != null) {
					skyBitmap.getBitmap().recycle();
					skyBitmap = null;
				}
				
				if(skySquare != null) skySquare.destroyTexturePointers(old_gl);
				if(hillsSquare != null) hillsSquare.destroyTexturePointers(old_gl);
				if(houseSquare != null) houseSquare.destroyTexturePointers(old_gl);
				if(roadSquare != null) roadSquare.destroyTexturePointers(old_gl);
				
				// Nulling the squares makes a later onSurfaceCreated or onSurfaceChanged skip
				// them, so the recycled background bitmaps are not read again.
				skySquare = null;
				hillsSquare = null;
				houseSquare = null;
				roadSquare = null;
				
				// Each animation disposes its frames' textures and its slot is set to null. The
				// arrays themselves stay, and onSurfaceCreated checks each entry for null and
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

		/**
		 * Sets up the GL state and uploads a texture to every existing square and animation frame.
		 * This happens on the first call and again for each new GL context. The scene objects must
		 * already exist by then, because anything created later gets no texture from here.
		 */
		public void onSurfaceCreated(GL10 gl, EGLConfig config)
		{
			Log.d("TownScene", "My.onSurfaceCreated()");
									
			//
			// textures are loaded once for each GL context
			//
			if (!mInitFlag || gl != old_gl)
			{			

				// Enable Smooth Shading, default not really needed.
		        gl.glShadeModel(GL10.GL_SMOOTH);
		        // Depth buffer setup.
		        gl.glClearDepthf(1.0f);
		        // Enables depth testing.
		        gl.glEnable(GL10.GL_DEPTH_TEST);
		        // Depth testing ends up disabled, so nothing is depth-sorted: the order of calls
		        // in drawFrame alone decides what covers what.
		        gl.glDisable(GL10.GL_DEPTH_TEST);
		        gl.glEnable(GL10.GL_TEXTURE_2D);	// Enable texture Mapping
		        // Really nice perspective calculations.
		        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,
		        GL10.GL_NICEST);
				
				// Standard alpha blending, so the transparent pixels around sprites and flowers
				// show the layers drawn before them.
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				gl.glEnable(GL10.GL_BLEND);
				
		        //
		        // load textures for the background and all animated objects in the scene
				//
				
				if(skySquare != null)
					skySquare.loadGLTexture(gl, skyBitmap.getBitmap());
				
				if(roadSquare != null)
					roadSquare.loadGLTexture(gl, roadBitmap.getBitmap());
				
				if(houseSquare != null)
					houseSquare.loadGLTexture(gl, houseBitmap.getBitmap());
				
				if(hillsSquare != null)
					hillsSquare.loadGLTexture(gl, hillBitmap.getBitmap());
		        
				int i;
				
				if(leftToRight != null)
				{
					for(i = 0; i < leftToRight.length; ++i)
					{
						// Cars without frames are skipped. Every existing car gets two textures,
						// because the constructor gave each car exactly two frames.
						if(leftToRight[i] == null || leftToRight[i].frames == null)
							continue;
						
						// Each car type's case binds one colour's two frames. A type with no case
						// falls through with no texture loaded, so a new car type needs a case here.
						switch(leftToRight[i].carType)
						{
							case SedanBlue:
								leftToRight[i].frames[0].loadGLTexture(gl, blueSedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, blueSedanF2.getBitmap());
							break;
							case Mustang:
								leftToRight[i].frames[0].loadGLTexture(gl, mustangF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, mustangF2.getBitmap());
							break;
							case SedanGreen:
								leftToRight[i].frames[0].loadGLTexture(gl, greenSedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, greenSedanF2.getBitmap());
							break;
							case Hummer:
								leftToRight[i].frames[0].loadGLTexture(gl, hummerF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, hummerF2.getBitmap());
							break;
							case SedanGrey:
								leftToRight[i].frames[0].loadGLTexture(gl, greySedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, greySedanF2.getBitmap());
							break;
							case Compact:
								leftToRight[i].frames[0].loadGLTexture(gl, compactF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, compactF2.getBitmap());
							break;
							case SedanRed:
								leftToRight[i].frames[0].loadGLTexture(gl, redSedanF1.getBitmap());
								leftToRight[i].frames[1].loadGLTexture(gl, redSedanF2.getBitmap());
							break;
						}
					}
				}
				
				if(rightToLeft != null)
				{
					for(i = 0; i < rightToLeft.length; ++i)
					{
						if(rightToLeft[i] == null || rightToLeft[i].frames == null)
							continue;
						
						switch(rightToLeft[i].carType)
						{
							case SedanBlue:
								rightToLeft[i].frames[0].loadGLTexture(gl, blueSedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, blueSedanF2.getBitmap());
							break;
							case Mustang:
								rightToLeft[i].frames[0].loadGLTexture(gl, mustangF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, mustangF2.getBitmap());
							break;
							case SedanGreen:
								rightToLeft[i].frames[0].loadGLTexture(gl, greenSedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, greenSedanF2.getBitmap());
							break;
							case Hummer:
								rightToLeft[i].frames[0].loadGLTexture(gl, hummerF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, hummerF2.getBitmap());
							break;
							case SedanGrey:
								rightToLeft[i].frames[0].loadGLTexture(gl, greySedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, greySedanF2.getBitmap());
							break;
							case Compact:
								rightToLeft[i].frames[0].loadGLTexture(gl, compactF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, compactF2.getBitmap());
							break;
							case SedanRed:
								rightToLeft[i].frames[0].loadGLTexture(gl, redSedanF1.getBitmap());
								rightToLeft[i].frames[1].loadGLTexture(gl, redSedanF2.getBitmap());
							break;
						}
					}
				}
				
				if(people != null)
				{
					// People map by index to villager art: people 0 to 2 use villagers 1 to 3 and
					// people 3 to 5 use villagers 5 to 7, while villager 4 appears only as the
					// yard worker.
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
					// Loops to numPlants rather than plants.length, so the array has to hold at
					// least numPlants entries, as the constructor's does.
					for(i = 0; i < numPlants; ++i)
					{
						if(plants[i] == null)
							continue;
						
						// Texture choice follows the plantType set when the frames were built, so
						// the art matches the frame size; a type outside 1 to 5 loads nothing.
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
				
				// Later calls with a new surface on the same context skip every texture load.
				mInitFlag = true;
				
				// Remembered so a later call with a different context uploads everything again.
				old_gl = gl;
			}
		}

        // disposes the old plant frames, applies the growth settings and loads the new flower frames
        public void resetPlants(GL10 gl) {
            int g;

            if (spots != null) {
                for (g=0; g < spots.length; g++) {
                    Log.i("resetPlants: ", String.valueOf(spots[g]));
                }
            }

            // Growth is decided for all plants at once: off in the standard garden, off in a
            // custom garden with plants_grow unchecked, on only in a custom garden with it
            // checked. growOrNo is a static GardenManager field, so the choice holds for every
            // renderer.
            if (!mCustomGarden) {
                GardenManager.growOrNo = false;
                GardenManager.disableGrowing(plants);
            } else if (mCustomGarden && !mPlantsGrow) {
                GardenManager.growOrNo = false;
                GardenManager.disableGrowing(plants);
            } else {
                GardenManager.growOrNo = true;
                GardenManager.enableGrowing(plants);
            }

            // Slots are rebuilt only when a context is given; with gl null the loop body is
            // skipped and the old frames stay.
            if (plants != null) {
                for (g=0; g < numPlants; g++) {
                    if (plants[g] != null && gl != null) {
                        // Old frames are disposed on the current context before the frame list is
                        // cleared and new ones are built; a missing frame is skipped.
                        if (plants[g].frames[0] != null) {
                            plants[g].frames[0].dispose(gl);
                        }
                        if (plants[g].frames[1] != null) {
                            plants[g].frames[1].dispose(gl);
                        }
                        if (plants[g].frames[2] != null) {
                            plants[g].frames[2].dispose(gl);
                        }
                        if (plants[g].frames[3] != null) {
                            plants[g].frames[3].dispose(gl);
                        }
                        if (plants[g].frames[4] != null) {
                            plants[g].frames[4].dispose(gl);
                        }
                        plants[g].clearFrames();
                        // Slot g takes the settings of plant g + 1. The orig values keep the
                        // configured times, and the actual values are those times, randomised when
                        // the slot's switch is on.
                        switch (g) {
                            case 0:
                                plants[g].origGrowthTime = (long) mPlant1GrowthTime;
                                plants[g].origDeadTime = (long) mPlant1DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant1FullGrownTime;

                                if (mPlant1RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant1GrowthSteps;
                                    // Random spread: T + (T / 2 - r * T) with r from Math.random()
                                    // in [0, 1) gives a value in (T / 2, 3T / 2], then the cast
                                    // truncates it. For T = 1000 and r = 0.8 this is 1000 + 500 -
                                    // 800 = 700.
                                    plants[g].actualGrowthTime = (long) (mPlant1GrowthTime + (mPlant1GrowthTime / 2.0F - Math.random() * mPlant1GrowthTime));
                                    // Each of the three times gets its own random draw, so a
                                    // slot's growth, full-grown and death times vary independently
                                    // of each other.
                                    plants[g].actualFullGrownTime = (long) (mPlant1FullGrownTime + (mPlant1FullGrownTime / 2.0F - Math.random() * mPlant1FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant1DeathTime + (mPlant1DeathTime / 2.0F - Math.random() * mPlant1DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    // Without randomness the configured values are copied as they
                                    // are; numGrowthSteps is set the same way in both branches.
                                    plants[g].numGrowthSteps = mPlant1GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant1GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant1FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant1DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            // Cases 1 to 9 repeat case 0 with the fields of the matching plant
                            // number.
                            case 1:
                                plants[g].origGrowthTime = (long) mPlant2GrowthTime;
                                plants[g].origDeadTime = (long) mPlant2DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant2FullGrownTime;

                                if (mPlant2RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant2GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant2GrowthTime + (mPlant2GrowthTime / 2.0F - Math.random() * mPlant2GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant2FullGrownTime + (mPlant2FullGrownTime / 2.0F - Math.random() * mPlant2FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant2DeathTime + (mPlant2DeathTime / 2.0F - Math.random() * mPlant2DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant2GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant2GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant2FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant2DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 2:
                                plants[g].origGrowthTime = (long) mPlant3GrowthTime;
                                plants[g].origDeadTime = (long) mPlant3DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant3FullGrownTime;

                                if (mPlant3RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant3GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant3GrowthTime + (mPlant3GrowthTime / 2.0F - Math.random() * mPlant3GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant3FullGrownTime + (mPlant3FullGrownTime / 2.0F - Math.random() * mPlant3FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant3DeathTime + (mPlant3DeathTime / 2.0F - Math.random() * mPlant3DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant3GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant3GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant3FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant3DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 3:
                                plants[g].origGrowthTime = (long) mPlant4GrowthTime;
                                plants[g].origDeadTime = (long) mPlant4DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant4FullGrownTime;

                                if (mPlant4RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant4GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant4GrowthTime + (mPlant4GrowthTime / 2.0F - Math.random() * mPlant4GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant4FullGrownTime + (mPlant4FullGrownTime / 2.0F - Math.random() * mPlant4FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant4DeathTime + (mPlant4DeathTime / 2.0F - Math.random() * mPlant4DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant4GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant4GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant4FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant4DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 4:
                                plants[g].origGrowthTime = (long) mPlant5GrowthTime;
                                plants[g].origDeadTime = (long) mPlant5DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant5FullGrownTime;

                                if (mPlant5RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant5GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant5GrowthTime + (mPlant5GrowthTime / 2.0F - Math.random() * mPlant5GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant5FullGrownTime + (mPlant5FullGrownTime / 2.0F - Math.random() * mPlant5FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant5DeathTime + (mPlant5DeathTime / 2.0F - Math.random() * mPlant5DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant5GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant5GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant5FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant5DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 5:
                                plants[g].origGrowthTime = (long) mPlant6GrowthTime;
                                plants[g].origDeadTime = (long) mPlant6DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant6FullGrownTime;

                                if (mPlant6RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant6GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant6GrowthTime + (mPlant6GrowthTime / 2.0F - Math.random() * mPlant6GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant6FullGrownTime + (mPlant6FullGrownTime / 2.0F - Math.random() * mPlant6FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant6DeathTime + (mPlant6DeathTime / 2.0F - Math.random() * mPlant6DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant6GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant6GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant6FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant6DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 6:
                                plants[g].origGrowthTime = (long) mPlant7GrowthTime;
                                plants[g].origDeadTime = (long) mPlant7DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant7FullGrownTime;

                                if (mPlant7RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant7GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant7GrowthTime + (mPlant7GrowthTime / 2.0F - Math.random() * mPlant7GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant7FullGrownTime + (mPlant7FullGrownTime / 2.0F - Math.random() * mPlant7FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant7DeathTime + (mPlant7DeathTime / 2.0F - Math.random() * mPlant7DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant7GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant7GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant7FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant7DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 7:
                                plants[g].origGrowthTime = (long) mPlant8GrowthTime;
                                plants[g].origDeadTime = (long) mPlant8DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant8FullGrownTime;

                                if (mPlant8RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant8GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant8GrowthTime + (mPlant8GrowthTime / 2.0F - Math.random() * mPlant8GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant8FullGrownTime + (mPlant8FullGrownTime / 2.0F - Math.random() * mPlant8FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant8DeathTime + (mPlant8DeathTime / 2.0F - Math.random() * mPlant8DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant8GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant8GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant8FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant8DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 8:
                                plants[g].origGrowthTime = (long) mPlant9GrowthTime;
                                plants[g].origDeadTime = (long) mPlant9DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant9FullGrownTime;

                                if (mPlant9RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant9GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant9GrowthTime + (mPlant9GrowthTime / 2.0F - Math.random() * mPlant9GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant9FullGrownTime + (mPlant9FullGrownTime / 2.0F - Math.random() * mPlant9FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant9DeathTime + (mPlant9DeathTime / 2.0F - Math.random() * mPlant9DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant9GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant9GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant9FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant9DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                            case 9:
                                plants[g].origGrowthTime = (long) mPlant10GrowthTime;
                                plants[g].origDeadTime = (long) mPlant10DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant10FullGrownTime;

                                if (mPlant10RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant10GrowthSteps;
                                    plants[g].actualGrowthTime = (long) (mPlant10GrowthTime + (mPlant10GrowthTime / 2.0F - Math.random() * mPlant10GrowthTime));
                                    plants[g].actualFullGrownTime = (long) (mPlant10FullGrownTime + (mPlant10FullGrownTime / 2.0F - Math.random() * mPlant10FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant10DeathTime + (mPlant10DeathTime / 2.0F - Math.random() * mPlant10DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant10GrowthSteps;
                                    plants[g].actualGrowthTime = (long) mPlant10GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant10FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant10DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
                        }

                        // && binds tighter than ||, so each test reads: standard garden with this
                        // garden type, or custom garden with this slot's spot type. In the
                        // standard garden every slot gets the same flower; with garden_type 3 all
                        // ten become flower 3 whatever spots holds.
                        if (!mCustomGarden && mGardenType == 1 ||
                                (mCustomGarden && spots[g] == 1)) {
                            // Frames use this flower's size and its five separate durations,
                            // matching what the renderer constructor builds.
                            Frame f1 = createAFrame(flower1Width,
                                    flower1Height,
                                    flower1F1Duration);
                            Frame f2 = createAFrame(flower1Width,
                                    flower1Height,
                                    flower1F2Duration);
                            Frame f3 = createAFrame(flower1Width,
                                    flower1Height,
                                    flower1F3Duration);
                            Frame f4 = createAFrame(flower1Width,
                                    flower1Height,
                                    flower1F4Duration);
                            Frame f5 = createAFrame(flower1Width,
                                    flower1Height,
                                    flower1F5Duration);

                            // Textures come from freshly decoded resources rather than the flower
                            // bitmaps decoded in the constructor, and are uploaded straight to
                            // this context; the decoded bitmaps are not stored in any field.
                            f1.loadGLTexture(gl, genBitmap(R.drawable.flower1frame1scaled).getBitmap());
                            f2.loadGLTexture(gl, genBitmap(R.drawable.flower1frame2scaled).getBitmap());
                            f3.loadGLTexture(gl, genBitmap(R.drawable.flower1frame3scaled).getBitmap());
                            f4.loadGLTexture(gl, genBitmap(R.drawable.flower1frame4scaled).getBitmap());
                            f5.loadGLTexture(gl, genBitmap(R.drawable.flower1frame5scaled).getBitmap());

                            // plantType is updated so a later onSurfaceCreated on a new context
                            // binds textures that match the new flower.
                            plants[g].plantType = 1;
                            plants[g].add(f1);
                            plants[g].add(f2);
                            plants[g].add(f3);
                            plants[g].add(f4);
                            plants[g].add(f5);
                            // Width and height are kept for drawFrame, which uses bitmapWidth to
                            // centre a growing plant.
                            plants[g].bitmapHeight = flower1Height;
                            plants[g].bitmapWidth = flower1Width;
                        } else if (!mCustomGarden && mGardenType == 2 ||
                                (mCustomGarden && spots[g] == 2)) {
                            Frame f1 = createAFrame(flower2Width,
                                    flower2Height,
                                    flower2F1Duration);
                            Frame f2 = createAFrame(flower2Width,
                                    flower2Height,
                                    flower2F2Duration);
                            Frame f3 = createAFrame(flower2Width,
                                    flower2Height,
                                    flower2F3Duration);
                            Frame f4 = createAFrame(flower2Width,
                                    flower2Height,
                                    flower2F4Duration);
                            Frame f5 = createAFrame(flower2Width,
                                    flower2Height,
                                    flower2F5Duration);

                            f1.loadGLTexture(gl, genBitmap(R.drawable.flower2frame1scaled).getBitmap());
                            f2.loadGLTexture(gl, genBitmap(R.drawable.flower2frame2scaled).getBitmap());
                            f3.loadGLTexture(gl, genBitmap(R.drawable.flower2frame3scaled).getBitmap());
                            f4.loadGLTexture(gl, genBitmap(R.drawable.flower2frame4scaled).getBitmap());
                            f5.loadGLTexture(gl, genBitmap(R.drawable.flower2frame5scaled).getBitmap());

                            plants[g].plantType = 2;
                            plants[g].add(f1);
                            plants[g].add(f2);
                            plants[g].add(f3);
                            plants[g].add(f4);
                            plants[g].add(f5);
                            plants[g].bitmapHeight = flower2Height;
                            plants[g].bitmapWidth = flower2Width;
                        } else if (!mCustomGarden && mGardenType == 3 ||
                                (mCustomGarden && spots[g] == 3)) {
                            Frame f1 = createAFrame(flower3Width,
                                    flower3Height,
                                    flower3F1Duration);
                            Frame f2 = createAFrame(flower3Width,
                                    flower3Height,
                                    flower3F2Duration);
                            Frame f3 = createAFrame(flower3Width,
                                    flower3Height,
                                    flower3F3Duration);
                            Frame f4 = createAFrame(flower3Width,
                                    flower3Height,
                                    flower3F4Duration);
                            Frame f5 = createAFrame(flower3Width,
                                    flower3Height,
                                    flower3F5Duration);

                            f1.loadGLTexture(gl, genBitmap(R.drawable.flower3frame1scaled).getBitmap());
                            f2.loadGLTexture(gl, genBitmap(R.drawable.flower3frame2scaled).getBitmap());
                            f3.loadGLTexture(gl, genBitmap(R.drawable.flower3frame3scaled).getBitmap());
                            f4.loadGLTexture(gl, genBitmap(R.drawable.flower3frame4scaled).getBitmap());
                            f5.loadGLTexture(gl, genBitmap(R.drawable.flower3frame5scaled).getBitmap());

                            plants[g].plantType = 3;
                            plants[g].add(f1);
                            plants[g].add(f2);
                            plants[g].add(f3);
                            plants[g].add(f4);
                            plants[g].add(f5);
                            plants[g].bitmapHeight = flower3Height;
                            plants[g].bitmapWidth = flower3Width;
                        } else if (!mCustomGarden && mGardenType == 4 ||
                                (mCustomGarden && spots[g] == 4)) {
                            Frame f1 = createAFrame(flower4Width,
                                    flower4Height,
                                    flower4F1Duration);
                            Frame f2 = createAFrame(flower4Width,
                                    flower4Height,
                                    flower4F2Duration);
                            Frame f3 = createAFrame(flower4Width,
                                    flower4Height,
                                    flower4F3Duration);
                            Frame f4 = createAFrame(flower4Width,
                                    flower4Height,
                                    flower4F4Duration);
                            Frame f5 = createAFrame(flower4Width,
                                    flower4Height,
                                    flower4F5Duration);

                            f1.loadGLTexture(gl, genBitmap(R.drawable.flower4frame1scaled).getBitmap());
                            f2.loadGLTexture(gl, genBitmap(R.drawable.flower4frame2scaled).getBitmap());
                            f3.loadGLTexture(gl, genBitmap(R.drawable.flower4frame3scaled).getBitmap());
                            f4.loadGLTexture(gl, genBitmap(R.drawable.flower4frame4scaled).getBitmap());
                            f5.loadGLTexture(gl, genBitmap(R.drawable.flower4frame5scaled).getBitmap());

                            plants[g].plantType = 4;
                            plants[g].add(f1);
                            plants[g].add(f2);
                            plants[g].add(f3);
                            plants[g].add(f4);
                            plants[g].add(f5);
                            plants[g].bitmapHeight = flower4Height;
                            plants[g].bitmapWidth = flower4Width;
                        } else if (!mCustomGarden && mGardenType == 5 ||
                                (mCustomGarden && spots[g] == 5)) {
                            // Last branch. A garden type or spot type outside 1 to 5 falls past
                            // it, leaving the slot with no frames after clearFrames and with its
                            // previous plantType.
                            Frame f1 = createAFrame(flower5Width,
                                    flower5Height,
                                    flower5F1Duration);
                            Frame f2 = createAFrame(flower5Width,
                                    flower5Height,
                                    flower5F2Duration);
                            Frame f3 = createAFrame(flower5Width,
                                    flower5Height,
                                    flower5F3Duration);
                            Frame f4 = createAFrame(flower5Width,
                                    flower5Height,
                                    flower5F4Duration);
                            Frame f5 = createAFrame(flower5Width,
                                    flower5Height,
                                    flower5F5Duration);

                            f1.loadGLTexture(gl, genBitmap(R.drawable.flower5frame1scaled).getBitmap());
                            f2.loadGLTexture(gl, genBitmap(R.drawable.flower5frame2scaled).getBitmap());
                            f3.loadGLTexture(gl, genBitmap(R.drawable.flower5frame3scaled).getBitmap());
                            f4.loadGLTexture(gl, genBitmap(R.drawable.flower5frame4scaled).getBitmap());
                            f5.loadGLTexture(gl, genBitmap(R.drawable.flower5frame5scaled).getBitmap());

                            plants[g].plantType = 5;
                            plants[g].add(f1);
                            plants[g].add(f2);
                            plants[g].add(f3);
                            plants[g].add(f4);
                            plants[g].add(f5);
                            plants[g].bitmapHeight = flower5Height;
                            plants[g].bitmapWidth = flower5Width;
                        }
                    }
                }
            }
        }

		/**
		 * Called once per frame: advances motion, then, holding the semaphore, applies a pending
		 * plant reset and draws. The reset also waits for mInitFlag, so it never runs before
		 * onSurfaceCreated has set up a context and uploaded the starting textures.
		 */
		@Override
		public void onDrawFrame(GL10 gl) {

			updatePhysics();

			try{
				// Held for both the reset and the draw so onSurfaceChanged cannot replace the
				// background squares partway through a frame.
				s.acquire();
				if(mResetFlowers&&this.mInitFlag)	{
					resetPlants(gl);
					// Cleared only after resetPlants returns; if it throws, the flag stays set and
					// the reset is tried again on the next frame.
					mResetFlowers = false;
				} 
				drawFrame(gl);
			} catch(Exception e) {
				// Any exception, including an interrupted acquire or a failure while drawing, ends
				// this frame without logging.
				return;
			} finally {
				s.release();
			}
		}

		/**
		 * Rescales the scene to a new surface size: sets a pixel-unit projection, derives adjust
		 * from the sky art, resizes the four layers, moves the x bounds, rebuilds the background
		 * squares at the new size and recomputes each layer offset.
		 */
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			Log.d("TownScene", "My.onSurfaceChanged()");

			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// Orthographic projection with (0, 0) at the bottom-left and one unit per pixel, so
			// layer and sprite coordinates are screen pixels with y growing upward.
			gl.glOrthof(0.0f, width, 0.0f, height, -1.0f, 1.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();	

			mWidth = width;
			mHeight = height;

			// Portrait fits the 800-tall sky art to the screen height and landscape fits the
			// 678.6-wide sky to the width. For an 800 by 480 landscape surface, adjust = 800 /
			// 678.6, about 1.179, so the sky becomes 800 wide and the road about 1333.
			if(mWidth<mHeight){
				//portrait view
				adjust = mHeight/origSkyHeight;
			}else{
				//landscape view
				adjust = mWidth/origSkyWidth;
			}
			// All four layers use the same factor, so their widths keep the art's ratios and their
			// parallax ratios stay in the order sky, hills, house, road.
			roadHeight = adjust*origRoadHeight;
			skyHeight = adjust*origSkyHeight;
			houseHeight = adjust*origHouseHeight;
			hillHeight = adjust*origHillHeight;

			roadWidth = adjust*origRoadWidth;
			skyWidth = adjust*origSkyWidth;
			houseWidth = adjust*origHouseWidth;
			hillWidth = adjust*origHillWidth;


			// The bounds depend on roadWidth, so they are reset only after it has been scaled.
			resetHorizontalBounds();

			Log.i("width: ", String.valueOf(mWidth));
			Log.i("height: ", String.valueOf(mHeight));


			try{
				// The squares are replaced under the semaphore so onDrawFrame never draws one that
				// has just lost its texture.
				s.acquire();
				// rebuild the existing textured squares at the new size
				if(houseSquare!=null){
					// Only the background quads are rebuilt; sprite and plant frames keep their
					// art size and drawFrame scales them by roadWidth / origRoadWidth.
					houseSquare.destroyTexturePointers(gl);
					houseSquare = createASquare(houseWidth,houseHeight);
					houseSquare.loadGLTexture(gl, houseBitmap.getBitmap());
				}
				if(hillsSquare!=null){
					hillsSquare.destroyTexturePointers(gl);
					hillsSquare = createASquare(hillWidth,hillHeight);
					hillsSquare.loadGLTexture(gl, hillBitmap.getBitmap());
				}
				if(roadSquare!=null){
					roadSquare.destroyTexturePointers(gl);
					roadSquare = createASquare(roadWidth, roadHeight);
					roadSquare.loadGLTexture(gl, roadBitmap.getBitmap());
				}
				if(skySquare!=null){
					skySquare.destroyTexturePointers(gl);
					skySquare = createASquare(skyWidth, skyHeight);
					skySquare.loadGLTexture(gl, skyBitmap.getBitmap());
				}
			}catch(Exception e){

			}finally{
				s.release();
			}
			// The offset is rebuilt from the last reported xOffset so the view keeps its scroll
			// position at the new width.
			mOffset = mXOffset * mWidth * -1.0f;

			roadScaleToScreen = mStep*(roadWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			roadOffset = mOffset * roadScaleToScreen;

			hillScaleToScreen = mStep*(hillWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			hillOffset = mOffset * hillScaleToScreen;

			houseScaleToScreen = mStep*(houseWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			houseOffset = mOffset * houseScaleToScreen;

			skyScaleToScreen = mStep*(skyWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			skyOffset = mOffset * skyScaleToScreen;
		}

		/**
		 * Paints one frame back to front: sky, hills, road, houses, then people, both car streams,
		 * the ten plants and the active yard worker, each placed from a fresh identity matrix and
		 * a translation.
		 */
		private void drawFrame(GL10 gl) {
			// glClear uses the colour set on the previous frame; on the very first frame it uses
			// GL's initial clear colour.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			gl.glLoadIdentity();

			// clear to the configured background color
			gl.glClearColor(
					Color.red(backgroundColor) / 255.0f,
					Color.green(backgroundColor) / 255.0f,
					Color.blue(backgroundColor) / 255.0f, 0.5f);
			// Alpha of the clear colour is fixed at 0.5 whatever backgroundColor holds.
			gl.glLoadIdentity();

			// Get sky position
			drawFrame_toTran = skyOffset;
			// Each background layer shifts only horizontally by its own offset and is drawn from y
			// = 0 at its scaled size.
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
			// Houses use the road's offset plus 6 pixels and sit roadHeight * 0.38 up, 304 pixels
			// when roadHeight is 800, so they stay fixed against the road as it scrolls.
			gl.glTranslatef(drawFrame_toTran + houseManualOffset, roadHeight * .38f, 0);
			houseSquare.draw(gl);
			
			drawFrame_toTran = roadOffset;
			
			// Sprite scale equals adjust, because roadWidth is origRoadWidth * adjust. posX is
			// added unscaled since the x bounds were already recomputed from the scaled roadWidth,
			// while posY is multiplied because the lane and y values are in art units.
			float scaleFactor = roadWidth/origRoadWidth;
			// Draw people to the grass
			if (people != null) {
				for (int ndx = 0; ndx < people.length; ndx++) {
					if (people[ndx] == null)
						continue;

					gl.glLoadIdentity();
					gl.glTranslatef(
							people[ndx].posX + drawFrame_toTran,
							(people[ndx].posY) * scaleFactor, 0);
					// Scaling after the translation sizes the sprite about its bottom-left corner,
					// which stays at the translated point.
					gl.glScalef(scaleFactor, scaleFactor, 1);

					// Mirror the sprite when the person walks to the right
					if (people[ndx].state == PersonState.WalkingRight) {
						// A negative x scale flips the sprite about its left edge, so a mirrored
						// sprite extends to the left of posX.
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
					// Right-to-left cars are always mirrored; left-to-right cars below are drawn
					// unflipped.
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
			
			// Spacing between plants is a quarter of each bed's width, so five plants span it
			// exactly. With roadWidth 1131, bed 1's spacing is 0.32 * 1131 / 4 = 90.48, putting
			// plants at about -22.6, 67.9, 158.3, 248.8 and 339.3; bed 2's spacing is about 98.96
			// starting at 599.4.
			float distanceFlowerBed1 = ((flowerBed1MaxX - flowerBed1MinX) * roadWidth) * .25f;
			float distanceFlowerBed2 = ((flowerBed2MaxX - flowerBed2MinX) * roadWidth) * .25f;
			
			if (plants != null) {
				
				// Start or stop each plant's animation, then draw it in its flower bed spot
				
				// Plant 1
				if (plants[0] != null){
					// Animation state follows mAnimatePlants every frame: a stopped plant starts
					// when the flag is on, and a running plant is stopped and reset when it is
					// off.
					if (plants[0].getAnimationState() == AnimationState.STOPPED && mAnimatePlants) {
						plants[0].start();
					}
					else if (plants[0].getAnimationState() == AnimationState.RUNNING && !mAnimatePlants) {
						plants[0].stop();
						plants[0].reset();
					}
					
					// Only draw if 
					// 	A custom garden is NOT being displayed,
					// 	OR
					// 	A custom garden is being displayed AND mDrawPlant1 is true
					if (!mCustomGarden || (mCustomGarden && mDrawPlant1)){
						gl.glLoadIdentity();
						// Plant 1 sits at bed 1's minimum; its y comes from roadWidth, 0.063 *
						// 1131, about 71 pixels.
						gl.glTranslatef(drawFrame_toTran + flowerBed1MinX * roadWidth , flowerBedY * roadWidth, 0);
						
						// Center the plant horizontally as it grows
						if (plants[0].bitmapWidth > plants[0].bitmapWidth * plants[0].growthScaleFactor){
							// While growthScaleFactor is below 1 the plant shifts right by half
							// the width it lacks, for example 32 for a 128-wide flower at factor
							// 0.5. The shift is applied before glScalef, in unscaled units.
							gl.glTranslatef((plants[0].bitmapWidth - plants[0].bitmapWidth * plants[0].growthScaleFactor)/2, 0, 0);
						}
						// Growth and screen scale multiply, so a half-grown plant at adjust 1.2 is
						// drawn at 0.6 of its frame size, anchored at its bottom-left corner.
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
						// Plant k in a bed is placed k - 1 spacings from that bed's minimum.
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
						// Plant 6 starts bed 2 at flowerBed2MinX * roadWidth, about 599.4 pixels
						// at roadWidth 1131.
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


			
			// Only the worker at YardWorkerManager.activeIndex is drawn, and -1 means none. The
			// entry it names is used without a null check, so it has to point at a built worker.
			if (workerAnimations != null) {
				
				// Draw only the active yard worker
				if (YardWorkerManager.activeIndex != -1) {
					
					gl.glLoadIdentity();
					// Placed like the people: posX in screen units plus the road offset, posY in
					// art units times the road scale.
					gl.glTranslatef(
							workerAnimations[YardWorkerManager.activeIndex].posX + drawFrame_toTran,
							(workerAnimations[YardWorkerManager.activeIndex].posY) * scaleFactor, 0);
					
					gl.glScalef(scaleFactor, scaleFactor, 1);
					
					// Mirror the sprite when the worker walks to the right
					if (workerAnimations[YardWorkerManager.activeIndex].state == YardWorkerState.WalkingRight) {
						// Like the people, a worker walking right is mirrored about its left edge.
						gl.glScalef(-1, 1, 1);
					}
					
					workerAnimations[YardWorkerManager.activeIndex].draw(gl);
				}
				
				
			}
		}
	}
}
