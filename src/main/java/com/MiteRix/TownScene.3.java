package com.MiteRix;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import com.MiteRix.Cars.CarManager;
import com.MiteRix.People.PersonManager;

public class TownScene extends GLWallpaperService {
	
	//preferences
	private SharedPreferences mPrefs;
	private boolean mCustomGarden = false;
	private int mGardenType = 3;
	private boolean mAnimatePlants 	= true;

	private boolean mDrawPlant1 		= true;
	private boolean mDrawPlant2 		= true;
	private boolean mDrawPlant3 		= true;
	private boolean mDrawPlant4 		= true;
	private boolean mDrawPlant5 		= true;
	private boolean mDrawPlant6 		= true;
	private boolean mDrawPlant7 		= true;
	private boolean mDrawPlant8 		= true;
	private boolean mDrawPlant9 		= true;
	private boolean mDrawPlant10 		= true;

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
	
	private float mPlant1GrowthTime  = 1000;
	private float mPlant2GrowthTime  = 1000;
	private float mPlant3GrowthTime  = 1000;
	private float mPlant4GrowthTime  = 1000;
	private float mPlant5GrowthTime  = 1000;
	private float mPlant6GrowthTime  = 1000;
	private float mPlant7GrowthTime  = 1000;
	private float mPlant8GrowthTime  = 1000;
	private float mPlant9GrowthTime  = 1000;
	private float mPlant10GrowthTime  = 1000;
	
	private float mPlant1GrowthSteps  = 100;
	private float mPlant2GrowthSteps  = 100;
	private float mPlant3GrowthSteps  = 100;
	private float mPlant4GrowthSteps  = 100;
	private float mPlant5GrowthSteps  = 100;
	private float mPlant6GrowthSteps  = 100;
	private float mPlant7GrowthSteps  = 100;
	private float mPlant8GrowthSteps  = 100;
	private float mPlant9GrowthSteps  = 100;
	private float mPlant10GrowthSteps  = 100;
	
	private float mPlant1FullGrownTime  =  30000;
	private float mPlant2FullGrownTime  =  30000;
	private float mPlant3FullGrownTime  =  30000;
	private float mPlant4FullGrownTime  =  30000;
	private float mPlant5FullGrownTime  =  30000;
	private float mPlant6FullGrownTime  =  30000;
	private float mPlant7FullGrownTime  =  30000;
	private float mPlant8FullGrownTime  =  30000;
	private float mPlant9FullGrownTime  =  30000;
	private float mPlant10FullGrownTime  =  30000;
	
	private float mPlant1DeathTime  =  30000;
	private float mPlant2DeathTime  =  30000;
	private float mPlant3DeathTime  =  30000;
	private float mPlant4DeathTime  =  30000;
	private float mPlant5DeathTime  =  30000;
	private float mPlant6DeathTime  =  30000;
	private float mPlant7DeathTime  =  30000;
	private float mPlant8DeathTime  =  30000;
	private float mPlant9DeathTime  =  30000;
	private float mPlant10DeathTime  =  30000;
	
	/***OpenGL scroll variables****/
	private float mOffset;
	private float mXOffset;
	private float mStep;
	private int mWidth;
	int[] spots;
	
	private float houseOffset;
	private float houseScaleToScreen;
	private float houseWidth;
	
	private float skyOffset;
	private float skyScaleToScreen;
	private float skyWidth;
	
	private float roadOffset;
	
	private float roadScaleToScreen;
	private float roadWidth;
	
	private float hillOffset;
	private float hillScaleToScreen;
	private float hillWidth;
	
	/**
	 * Each engine writes the fields of the enclosing service, so every engine it creates shares
	 * one set of garden settings, scroll values and spots.
	 */
	class MyEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener
	{
		MyRenderer	renderer;
		public MyEngine() {           
            super();
            Log.d("TownScene","MyEngine()");
            // Mode 0 is private to this app; every engine reads the same "cashSettings" file.
            mPrefs = getBaseContext().getSharedPreferences("cashSettings", 0);
            
            //notified the object itself
            mPrefs.registerOnSharedPreferenceChangeListener(this);
            //load the current settings once
            onSharedPreferenceChanged(mPrefs,null);

			// The renderer is created after the first load, so during that load it is still null,
			// which is why the reset flag at the end of the listener is guarded.
			renderer = new MyRenderer();
			setRenderer(renderer);
			setRenderMode(1);
			setTouchEventsEnabled(false);			
		}
		
		@Override
        public void onDestroy() {
            super.onDestroy();
		}

		/**
		 * Recomputes each layer's horizontal offset so that wider layers move further than the
		 * screen as the user pages.
		 */
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			
			//set scroll variables
			if((0.0f == xPixelOffset) && (0.0f == xOffsetStep))
			{
				// With no pixel offset and no step, the view is centred: a 480 px screen gives
				// mOffset -240. mXOffset keeps its previous value in this branch.
				mOffset = ((float)mWidth / 2) * -1.0f;
 				mStep = 0.25f; //set to default number (1/4 of the way)
			}
			else
			{
				// xOffset runs from 0 to 1, so mOffset runs from 0 down to -mWidth.
				mOffset = ((float)mWidth * xOffset) * -1.0f;
				mXOffset = xOffset;
	 			mStep = xOffsetStep;
			}		

			// mStep cancels out, so for a non-zero step the scale is (layerWidth - screenWidth) /
			// screenWidth. With a 1440 px road on a 480 px screen, the scale is 960 / 480 = 2, and
			// at xOffset 0.5 the road offset is -240 * 2 = -480. That shifts the road by exactly
			// the half of its overhang that the page position calls for.
			roadScaleToScreen = (mStep*(roadWidth - (float)mWidth))/(mStep * (float)mWidth);
			roadOffset = (mOffset * roadScaleToScreen);

			hillScaleToScreen = (mStep*(hillWidth - (float)mWidth))/(mStep * (float)mWidth);
			hillOffset = (mOffset * hillScaleToScreen);
			
			houseScaleToScreen = (mStep*(houseWidth - (float)mWidth))/(mStep * (float)mWidth);
			houseOffset = (mOffset * houseScaleToScreen);
			
			skyScaleToScreen = (mStep*(skyWidth - (float)mWidth))/(mStep * (float)mWidth);
			skyOffset = (mOffset * skyScaleToScreen);
		}

		/**
		 * Every key change reloads every setting, and the key argument is never read. A stored
		 * string that Float.valueOf or Integer.valueOf cannot parse throws NumberFormatException
		 * out of this listener.
		 */
		@Override  
		 public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			
			Log.d("TownScene","onSharedPreferenceChanged()");
			
			// Speeds are kept as strings in the preferences and parsed here; "4" and "10" are the
			// defaults used when nothing is stored.
			float peopleSpeed = Float.valueOf(sharedPreferences.getString("people_speed", "4"));
			float carSpeed = Float.valueOf(sharedPreferences.getString("car_speed", "10"));
			
			// These are static fields, so the new speeds apply to every person and car manager in
			// the process, not only to this engine.
			PersonManager.PEOPLE_MAX_SPEED = peopleSpeed;
			CarManager.DEFAULT_VELOCITY_X = carSpeed;
			
			mAnimatePlants = sharedPreferences.getBoolean("animate_plants", true);
			
			mCustomGarden = sharedPreferences.getBoolean("custom_garden", false);
			// Garden type is read whether or not a custom garden is on; only the per-spot growth
			// settings below depend on custom_garden.
			mGardenType = Integer.valueOf(sharedPreferences.getString("garden_type", "3"));
			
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
			
		    // With a custom garden, growth, randomness and timing are read per spot; keys run
		    // spot_1 to spot_10 and map to fields 1 to 10.
		    if(mCustomGarden)
		    {    	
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
		    	// With no custom garden, every growth setting is forced back to a fixed value, and
		    	// growth and randomness are turned off. Any custom values stay stored in the
		    	// preferences and come back when custom_garden is set again.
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
			
			// The array is created once and reused on later changes, so any holder of the
			// reference sees the updated spot types.
			if(spots == null)
			{
				spots = new int[10];
			}
		    
			// Each spot's type is stored as a string and defaults to "3". Index 0 of spots holds
			// spot_1, and so on up to index 9.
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
			
		    // Flags the renderer to rebuild its flowers from the new spot types and garden
		    // settings. The check skips the first load, which runs from the constructor before the
		    // renderer exists.
		    if(null != renderer){
		    	renderer.mResetFlowers = true;
		    }
		    
		 }
		
		@Override
		public void onTouchEvent(MotionEvent event) {

		}
	}
}
