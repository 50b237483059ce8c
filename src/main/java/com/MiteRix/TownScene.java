package com.MiteRix;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import com.MiteRix.Cars.CarType;
import java.util.concurrent.Semaphore;

/**
 * Every garden setting below starts at a default, and every plant switch starts on. So a plant
 * nothing overrides counts as drawn and randomly growing.
 */
public class TownScene extends GLWallpaperService {
 

	/**
	 * This is public, so any code that names the preferences file must use this same string.
	 * Values stored under one name are not visible under another.
	 */
	public static final String SHARED_PREF_NAME = "cashSettings";
	
    private static final String TAG = "TownScene";

	/**
	 * The garden settings keep these defaults until they are assigned. The number 3 is used as it
	 * stands.
	 */
	private boolean mCustomGarden = false;
	private int mGardenType = 3;
	private boolean mAnimatePlants = true;
	private boolean mDrawPlant1 = true;
	private boolean mDrawPlant2 = true;
	private boolean mDrawPlant3 = true;
	private boolean mDrawPlant4 = true;
	private boolean mDrawPlant5 = true;
	private boolean mDrawPlant6 = true;
	private boolean mDrawPlant7 = true;
	private boolean mDrawPlant8 = true;
	private boolean mDrawPlant9 = true;
	private boolean mDrawPlant10 = true;
	private boolean mPlantsGrow = true;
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
     * Each plant numbered 1 to 10 has one field in every group here: draw, random grow, growth
     * time, growth steps, full-grown time and death time. Adding or removing a plant means
     * touching every group, or the plants fall out of step.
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


	private SharedPreferences mPrefs;
	private float mOffset;
	private float mXOffset;
	private float mStep;
	
	private float skyScaleToScreen;
	private float hillScaleToScreen;
	private float roadScaleToScreen;
	private float houseScaleToScreen;
	private float mScaleSceneToScreen; 
	private float skyOffset;
	private float hillOffset;
	private float roadOffset;
	private float houseOffset;

	//this allows people to adjust how many people and objects are drawn
	private int numPeople = 6;
	private int numWorkers = 2;
	private int numCars = 10;
	

	private static final float WORKERSCALEFACTOR = 1.0f;
	private static final float PERSONCALEFACTOR = 0.5f;
	private static final float CARSCALEFACTOR = 0.8f;
	

	float adjust = 1.0f;
	
	/**
	 * This and the other blank finals (every orig size, the flower and layer scale factors, and
	 * both plant counts) must be assigned exactly once on every constructor path. The compiler
	 * rejects a path that leaves one unset or sets it twice.
	 */
	private final float origHouseWidth;
	private final float origHouseHeight;
	
	/**
	 * Unlike the final orig pair, these sizes can change after construction. Because orig stays
	 * fixed, a rescale can start from it again instead of compounding on a size that was already
	 * scaled.
	 */
	private float houseWidth;
	private float houseHeight;
	private float houseManualOffset;
	private BitmapDrawable houseBitmap;

	private final float origRoadWidth;
	private final float origRoadHeight;
	
	private float roadWidth;
	private float roadHeight;
	private BitmapDrawable roadBitmap;
	
	//minimum starting point for cars
	private float minCarX;
	
	//maximum value for cars to travel
	private float maxCarX;
	
	//the y cordinate for cars moving across the screen in either direction
	private float leftToRightY;
	private float rightToLeftY;

	//the boundaries of people
	private float minPeopleX;
	private float maxPeopleX;
	
	//we just need a single y for all people
	private float peopleY;
	
	private final float origSkyWidth;
	private final float origSkyHeight;
	
	private float skyWidth;
	private float skyHeight;
	private BitmapDrawable skyBitmap;
	
	private final float origHillWidth;
	private final float origHillHeight;
	
	private float hillWidth;
	private float hillHeight;
	private BitmapDrawable hillBitmap;
	private int backgroundColor;
	private boolean useBackgroundImage;
	
	
	//this is used to randomly select among car types for drawing
	private CarType[] carTypes;
	
	/**
	 * One width, height and duration serve all four sedan colours below, so the colours cannot
	 * differ in size or timing. Each car has exactly two frames, F1 and F2.
	 */
	private final float origSedanWidth;
	private final float origSedanHeight;
	private float sedanWidth;
	private float sedanHeight;
	private long sedanDuration;
	private BitmapDrawable blueSedanF1;
	private BitmapDrawable blueSedanF2;
	
	private BitmapDrawable greenSedanF1;
	private BitmapDrawable greenSedanF2;
	
	private BitmapDrawable greySedanF1;
	private BitmapDrawable greySedanF2;
	
	private BitmapDrawable redSedanF1;
	private BitmapDrawable redSedanF2;
	 
	private final float origMustangWidth;
	private final float origMustangHeight;
	private float mustangWidth;
	private float mustangHeight;
	private long mustangDuration;
	private BitmapDrawable mustangF1;
	private BitmapDrawable mustangF2;
	
	 
	private final float origHummerWidth;
	private final float origHummerHeight;
	private float hummerWidth;
	private float hummerHeight;
	private long hummerDuration;
	private BitmapDrawable hummerF1;
	private BitmapDrawable hummerF2;
	
	
	 
	private final float origCompactWidth;
	private final float origCompactHeight;
	private float compactWidth;
	private float compactHeight;
	private long compactDuration;
	private BitmapDrawable compactF1;
	private BitmapDrawable compactF2;
	
	
	
	
	/**
	 * Each villager keeps one duration for all five of its frames. The flowers instead hold a
	 * separate duration per frame.
	 */
	private final float origVillager1Width;
	private final float origVillager1Height;
	
	private float villager1Width;
	private float villager1Height;
	private long villager1Duration;
	private BitmapDrawable villager1Frame1;
	private BitmapDrawable villager1Frame2;
	private BitmapDrawable villager1Frame3;
	private BitmapDrawable villager1Frame4;
	private BitmapDrawable villager1Frame5;
	

	private final float origVillager2Width;
	private final float origVillager2Height;
	
	private float villager2Width;
	private float villager2Height;
	private long villager2Duration;
	private BitmapDrawable villager2Frame1;
	private BitmapDrawable villager2Frame2;
	private BitmapDrawable villager2Frame3;
	private BitmapDrawable villager2Frame4;
	private BitmapDrawable villager2Frame5;
	
	private final float origVillager3Width;
	private final float origVillager3Height;
	
	private float villager3Width;
	private float villager3Height;
	private long villager3Duration;
	private BitmapDrawable villager3Frame1;
	private BitmapDrawable villager3Frame2;
	private BitmapDrawable villager3Frame3;
	private BitmapDrawable villager3Frame4;
	private BitmapDrawable villager3Frame5;
	
	//this tells us the min and max boundaries for the workers
	private float minWorkerX;
	private float maxWorkerX;
	
	//this tells us the min and max y postitions for the workers
	private float minWorkerY;
	private float maxWorkerY;
	
	/**
	 * Villager 4 has two frame sets, lawn mower and wheel barrel, each with its own size and
	 * duration. Drawing one set with the other's size would give the wrong dimensions.
	 */
	private final float origVillager4LawnMowerWidth;
	private final float origVillager4LawnMowerHeight;
	
	private float villager4LawnMowerWidth;
	private float villager4LawnMowerHeight;
	private long villager4LawnMowerDuration;
	private BitmapDrawable villager4LawnMowerFrame1;
	private BitmapDrawable villager4LawnMowerFrame2;
	private BitmapDrawable villager4LawnMowerFrame3;
	private BitmapDrawable villager4LawnMowerFrame4;
	private BitmapDrawable villager4LawnMowerFrame5;
	
	private final float origVillager4WheelBarrelWidth;
	private final float origVillager4WheelBarrelHeight;
	
	private float villager4WheelBarrelWidth;
	private float villager4WheelBarrelHeight;
	private long villager4WheelBarrelDuration;
	private BitmapDrawable villager4WheelBarrelFrame1;
	private BitmapDrawable villager4WheelBarrelFrame2;
	private BitmapDrawable villager4WheelBarrelFrame3;
	private BitmapDrawable villager4WheelBarrelFrame4;
	private BitmapDrawable villager4WheelBarrelFrame5;
	
	
	private final float origVillager5Width;
	private final float origVillager5Height;
	
	private float villager5Width;
	private float villager5Height;
	private long villager5Duration;
	private BitmapDrawable villager5Frame1;
	private BitmapDrawable villager5Frame2;
	private BitmapDrawable villager5Frame3;
	private BitmapDrawable villager5Frame4;
	private BitmapDrawable villager5Frame5;
	
	
	private final float origVillager6Width;
	private final float origVillager6Height;
	
	private float villager6Width;
	private float villager6Height;
	private long villager6Duration;
	private BitmapDrawable villager6Frame1;
	private BitmapDrawable villager6Frame2;
	private BitmapDrawable villager6Frame3;
	private BitmapDrawable villager6Frame4;
	private BitmapDrawable villager6Frame5;

	
	private final float origVillager7Width;
	private final float origVillager7Height;
	
	private float villager7Width;
	private float villager7Height;
	private long villager7Duration;
	private BitmapDrawable villager7Frame1;
	private BitmapDrawable villager7Frame2;
	private BitmapDrawable villager7Frame3;
	private BitmapDrawable villager7Frame4;
	private BitmapDrawable villager7Frame5;
	
	
	private Semaphore s;
	
	
	
	//flower stuff
	private final float FLOWERSCALEFACTOR;

	
	private final int numPlantTypes;
	
    private float flowerBedY;
	private float flowerBed1MinX;
	private float flowerBed1MaxX;
	
	private float flowerBed2MinX;
	private float flowerBed2MaxX;
  
	/**
	 * Every flower frame has its own duration field, so the five frames of one flower can be held
	 * for different lengths of time.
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

	private final int numPlants;
	private int mWidth;
	private int mHeight;
	private final float skyScaleFactor;
	private final float hillsScaleFactor;
	private final float foregroundScaleFactor;

	
	//debug stuff
	private long startTime;
	private long endTime;

	int[] spots;
	private long lastTime;

	SharedPreferences mSharedPreferences;

}
