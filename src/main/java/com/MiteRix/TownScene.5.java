package com.MiteRix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import ci.Animation.Frame;
import ci.Animation.FrameAnimationMode;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Cars.CarState;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.Garden.PlantState;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.People.PersonState;
import com.MiteRix.YardWorker.YardWorkerAnimation;
import com.MiteRix.YardWorker.YardWorkerState;
import java.util.concurrent.Semaphore;

/**
 * Wallpaper service that holds the scene's sizes, durations, bitmaps and counts. The inner
 * renderer reads and assigns these outer fields directly, so every renderer instance shares them.
 */
public class TownScene extends GLWallpaperService {
	private BitmapDrawable hillBitmap;
	private Semaphore s;
	/**
	 * These counts size the arrays built in MyRenderer. numPeople and numWorkers must stay at 6
	 * and 2 to fit the fixed indices used there. numCars only drives a loop and array sizes, so it
	 * can change.
	 */
	private int numPeople = 6;
	private int numWorkers = 2;
	private int numCars = 10;
	
	//scenery variable declarations
	private float houseWidth, houseHeight;
	private BitmapDrawable houseBitmap;
	private float roadWidth, roadHeight;
	private BitmapDrawable roadBitmap;
	private float minCarX, maxCarX;
	private float leftToRightY, rightToLeftY;
	private float minPeopleX, maxPeopleX;
	private float peopleY;
	private float skyWidth, skyHeight;
	private BitmapDrawable skyBitmap;
	private float hillWidth, hillHeight;
	
	//car variable declarations
	private float sedanWidth, sedanHeight;
	private long sedanDuration;
	private BitmapDrawable blueSedanF1, blueSedanF2;
	private BitmapDrawable greenSedanF1, greenSedanF2;
	private BitmapDrawable greySedanF1, greySedanF2;
	private BitmapDrawable redSedanF1, redSedanF2;
	private float mustangWidth, mustangHeight;
	private long mustangDuration;
	private BitmapDrawable mustangF1, mustangF2;
	private float hummerWidth, hummerHeight;
	private long hummerDuration;
	private BitmapDrawable hummerF1, hummerF2;
	private float compactWidth, compactHeight;
	private long compactDuration;
	private BitmapDrawable compactF1, compactF2;
	
	//people variable declarations
	private float villager1Width, villager1Height;
	private long villager1Duration;
	private BitmapDrawable villager1Frame1, villager1Frame2, villager1Frame3, villager1Frame4, villager1Frame5;
	private float villager2Width, villager2Height;
	private long villager2Duration;
	private BitmapDrawable villager2Frame1, villager2Frame2, villager2Frame3, villager2Frame4, villager2Frame5;
	private float villager3Width, villager3Height;
	private long villager3Duration;
	private BitmapDrawable villager3Frame1, villager3Frame2, villager3Frame3, villager3Frame4, villager3Frame5;
	private float maxWorkerX;
	private float minWorkerY;
	private float villager4LawnMowerWidth, villager4LawnMowerHeight;
	private long villager4LawnMowerDuration;
	private BitmapDrawable villager4LawnMowerFrame1, villager4LawnMowerFrame2, villager4LawnMowerFrame3, villager4LawnMowerFrame4, villager4LawnMowerFrame5;
	private float villager4WheelBarrelWidth, villager4WheelBarrelHeight;
	private long villager4WheelBarrelDuration;
	private BitmapDrawable villager4WheelBarrelFrame1, villager4WheelBarrelFrame2, villager4WheelBarrelFrame3, villager4WheelBarrelFrame4, villager4WheelBarrelFrame5;
	private float villager5Width, villager5Height;
	private long villager5Duration;
	private BitmapDrawable villager5Frame1, villager5Frame2, villager5Frame3, villager5Frame4, villager5Frame5;
	private float villager6Width, villager6Height;
	private long villager6Duration;
	private BitmapDrawable villager6Frame1, villager6Frame2, villager6Frame3, villager6Frame4, villager6Frame5;
	private float villager7Width, villager7Height;
	private long villager7Duration;
	private BitmapDrawable villager7Frame1, villager7Frame2, villager7Frame3, villager7Frame4, villager7Frame5;
	
	//flower variable declarations
	private float flower1Width, flower1Height;
	private long flower1F1Duration;
	private BitmapDrawable flower1Frame1;
	private long flower1F2Duration;
	private BitmapDrawable flower1Frame2;
	private long flower1F3Duration;
	private BitmapDrawable flower1Frame3;
	private long flower1F4Duration;
	private BitmapDrawable flower1Frame4;
	private long flower1F5Duration;
	private BitmapDrawable flower1Frame5;
	private float flower2Width, flower2Height;
        
	
	/**
	 * Renderer that, in its constructor, loads every bitmap and builds the people, yard worker,
	 * car and plant animations.
	 */
	class MyRenderer implements GLWallpaperService.Renderer {


		public MyRenderer() {
			// Each renderer construction creates a new semaphore with one permit and fair,
			// first-come first-served ordering, replacing any earlier one. A thread still holding
			// or waiting on the old semaphore is then no longer ordered against users of the new
			// one.
			s = new Semaphore(1,true);
			Log.i("MyRenderer","MyRenderer()");
			// Everything below, including the car and plant loops, runs only while mInitFlag is
			// false.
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
				compactF2 = genBitmap(R.drawable.compactframe1smallscaled);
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
				workerAnimations = new YardWorkerAnimation[numWorkers];
				// people and workerAnimations are filled by fixed indices. Lowering numPeople
				// below 6 or numWorkers below 2 throws ArrayIndexOutOfBoundsException, and raising
				// either leaves the extra slots null.
				people = new PersonAnimation[numPeople];
				// Size 10 is tied to the bound of the plant loop below, so change both together.
				plants = new PlantAnimation[10];
				float currXVelocity = 0;
				float currYVelocity = 0;

				// Both yard workers share this starting state, and the velocities above start
				// every person and worker at rest.
				YardWorkerState currWorkerState = YardWorkerState.Standing;
				// The first argument is 5, matching the five frames added right after it, so keep
				// the two in step if frames are added or removed. People 0 to 2 start at
				// minPeopleX and people 3 to 5 start at maxPeopleX, all on peopleY with zero
				// velocity.
				people[0] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,minPeopleX,peopleY,currXVelocity,currYVelocity);
				// createAFrame receives only a size and a duration. The bitmaps loaded above stay
				// in their fields and are not passed to the frames here.
				Frame arbturtleframe1 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame arbturtleframe2 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame arbturtleframe3 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame arbturtleframe4 = createAFrame(villager1Width,villager1Height,villager1Duration);
				Frame arbturtleframe5 = createAFrame(villager1Width,villager1Height,villager1Duration);
				people[0].add(arbturtleframe1);
				people[0].add(arbturtleframe2);
				people[0].add(arbturtleframe3);
				people[0].add(arbturtleframe4);
				people[0].add(arbturtleframe5);
				people[1] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,minPeopleX,peopleY,currXVelocity,currYVelocity);
				arbturtleframe1 = createAFrame(villager2Width,villager2Height,villager2Duration);
				arbturtleframe2 = createAFrame(villager2Width,villager2Height,villager2Duration);
				arbturtleframe3 = createAFrame(villager2Width,villager2Height,villager2Duration);
				arbturtleframe4 = createAFrame(villager2Width,villager2Height,villager2Duration);
				arbturtleframe5 = createAFrame(villager2Width,villager2Height,villager2Duration);
				people[1].add(arbturtleframe1);
				people[1].add(arbturtleframe2);
				people[1].add(arbturtleframe3);
				people[1].add(arbturtleframe4);
				people[1].add(arbturtleframe5);
				people[2] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,minPeopleX,peopleY,currXVelocity,currYVelocity);
				arbturtleframe1 = createAFrame(villager3Width,villager3Height,villager3Duration);
				arbturtleframe2 = createAFrame(villager3Width,villager3Height,villager3Duration);
				arbturtleframe3 = createAFrame(villager3Width,villager3Height,villager3Duration);
				arbturtleframe4 = createAFrame(villager3Width,villager3Height,villager3Duration);
				arbturtleframe5 = createAFrame(villager3Width,villager3Height,villager3Duration);
				people[2].add(arbturtleframe1);
				people[2].add(arbturtleframe2);
				people[2].add(arbturtleframe3);
				people[2].add(arbturtleframe4);
				people[2].add(arbturtleframe5);
						
				// These three people start at the opposite end from the first three, at maxPeopleX
				// instead of minPeopleX.
				people[3] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,maxPeopleX,peopleY,currXVelocity,currYVelocity);
				arbturtleframe1 = createAFrame(villager5Width,villager5Height,villager5Duration);
				arbturtleframe2 = createAFrame(villager5Width,villager5Height,villager5Duration);
				arbturtleframe3 = createAFrame(villager5Width,villager5Height,villager5Duration);
				arbturtleframe4 = createAFrame(villager5Width,villager5Height,villager5Duration);
				arbturtleframe5 = createAFrame(villager5Width,villager5Height,villager5Duration);
				people[3].add(arbturtleframe1);
				people[3].add(arbturtleframe2);
				people[3].add(arbturtleframe3);
				people[3].add(arbturtleframe4);
				people[3].add(arbturtleframe5);
				people[4] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,maxPeopleX,peopleY,currXVelocity,currYVelocity);
				arbturtleframe1 = createAFrame(villager6Width,villager6Height,villager6Duration);
				arbturtleframe2 = createAFrame(villager6Width,villager6Height,villager6Duration);
				arbturtleframe3 = createAFrame(villager6Width,villager6Height,villager6Duration);
				arbturtleframe4 = createAFrame(villager6Width,villager6Height,villager6Duration);
				arbturtleframe5 = createAFrame(villager6Width,villager6Height,villager6Duration);
				people[4].add(arbturtleframe1);
				people[4].add(arbturtleframe2);
				people[4].add(arbturtleframe3);
				people[4].add(arbturtleframe4);
				people[4].add(arbturtleframe5);
				people[5] = new PersonAnimation(5,FrameAnimationMode.BOTHLOOP,PersonState.Standing,maxPeopleX,peopleY,currXVelocity,currYVelocity);
				arbturtleframe1 = createAFrame(villager7Width,villager7Height,villager7Duration);
				arbturtleframe2 = createAFrame(villager7Width,villager7Height,villager7Duration);
				arbturtleframe3 = createAFrame(villager7Width,villager7Height,villager7Duration);
				arbturtleframe4 = createAFrame(villager7Width,villager7Height,villager7Duration);
				arbturtleframe5 = createAFrame(villager7Width,villager7Height,villager7Duration);
				people[5].add(arbturtleframe1);
				people[5].add(arbturtleframe2);
				people[5].add(arbturtleframe3);
				people[5].add(arbturtleframe4);
				people[5].add(arbturtleframe5);

				// Villager 4 appears only as the two yard workers, one for each tool. Both start
				// Standing at maxWorkerX, minWorkerY with zero velocity, and each gets five frames
				// to match the first argument.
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

				houseSquare = createASquare(houseWidth,houseHeight);
				hillsSquare = createASquare(hillWidth,hillHeight);
				skySquare = createASquare(skyWidth,skyHeight);
				roadSquare = createASquare(roadWidth,roadHeight);
				// An existing car array is kept rather than replaced, but the loop below
				// overwrites every slot in it. If the existing array holds fewer than numCars
				// entries, that loop throws ArrayIndexOutOfBoundsException.
				if (leftToRight == null) {
					leftToRight = new CarAnimation[numCars];
				}
				if (rightToLeft == null) {
					rightToLeft = new CarAnimation[numCars];
				}
			// Despite the indentation, this loop is still inside the mInitFlag check, so cars are
			// built only on the same pass that loads the bitmaps.
			for (int i = 0; i < numCars; i++) {
	        	// Math.random() returns a value in [0,1), so the index stays in 0..length-1. With
	        	// 7 car types, 0.999 * 7 = 6.993, which truncates to 6. The two directions draw
	        	// independently, so the cars at the same index may differ in type.
	        	int r1 = (int) (Math.random()*carTypes.length);
	        	int r2 = (int) (Math.random()*carTypes.length);
	        	// The first argument is 2, matching the two frames each case adds. Left-to-right
	        	// cars start Parked at minCarX on leftToRightY, and right-to-left cars start at
	        	// maxCarX on rightToLeftY, both with zero velocity.
	        	leftToRight[i] = new CarAnimation(2,FrameAnimationMode.FORWARDLOOP,carTypes[r1],CarState.Parked,minCarX,leftToRightY,0,0);
	        	rightToLeft[i] = new CarAnimation(2,FrameAnimationMode.FORWARDLOOP,carTypes[r2],CarState.Parked,maxCarX,rightToLeftY,0,0);
	        	// A car type with no case here gets no frames. All four sedan colours share
	        	// sedanWidth, sedanHeight and sedanDuration, so here they differ only in carType.
	        	switch (leftToRight[i].carType) {
				case RedSedan:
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
				case GreySedan:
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
				case GreenSedan:
					Frame toRightBlueSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toRightBlueSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					leftToRight[i].add(toRightBlueSedanFrame1);
					leftToRight[i].add(toRightBlueSedanFrame2);
					break;
				case Compact:
					Frame toRightCompactFrame1 = createAFrame(compactWidth,compactHeight,compactDuration);
					Frame toRightCompactFrame2 = createAFrame(compactWidth,compactHeight,compactDuration);
					leftToRight[i].add(toRightCompactFrame1);
					leftToRight[i].add(toRightCompactFrame2);
					break;
				case BlueSedan:
					Frame toRightGreenSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toRightGreenSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					leftToRight[i].add(toRightGreenSedanFrame1);
					leftToRight[i].add(toRightGreenSedanFrame2);
					break;
				}
	        	switch (rightToLeft[i].carType) {
				case RedSedan:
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
				case GreySedan:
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
				case GreenSedan:
					Frame toLeftBlueSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toLeftBlueSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					rightToLeft[i].add(toLeftBlueSedanFrame1);
					rightToLeft[i].add(toLeftBlueSedanFrame2);
					break;
				case Compact:
					Frame toLeftCompactFrame1 = createAFrame(compactWidth,compactHeight,compactDuration);
					Frame toLeftCompactFrame2 = createAFrame(compactWidth,compactHeight,compactDuration);
					rightToLeft[i].add(toLeftCompactFrame1);
					rightToLeft[i].add(toLeftCompactFrame2);
					break;
				case BlueSedan:
					Frame toLeftGreenSedanFrame1 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					Frame toLeftGreenSedanFrame2 = createAFrame(sedanWidth,sedanHeight,sedanDuration);
					rightToLeft[i].add(toLeftGreenSedanFrame1);
					rightToLeft[i].add(toLeftGreenSedanFrame2);
					break;
				}
	        }								
			// Both this loop and the car loop above sit inside the mInitFlag check, whatever the
			// indentation suggests. The bound 10 must match the size given to plants, and spots
			// must hold at least 10 entries, or indexing throws.
			for (int i = 0; i < 10; i++) {
				int flowertype = spots[i];
				plants[i] = new PlantAnimation(5,FrameAnimationMode.BOTHLOOP,PlantState.NotGrowing,0,0,50,200);			
				Frame flower1F1; Frame flower1F2; Frame flower1F3; Frame flower1F4; Frame flower1F5;
				// Only types 1 to 5 are handled. Any other value in spots leaves the plant with no
				// frames and with plantType, bitmapWidth and bitmapHeight unset.
				switch (flowertype) {
				case 1:
				// Each of a flower's five frames has its own duration, while a person or worker
				// uses one duration for all five.
				flower1F1 = createAFrame(flower1Width,flower1Height,flower1F1Duration);
				flower1F2 = createAFrame(flower1Width,flower1Height,flower1F2Duration);
				flower1F3 = createAFrame(flower1Width,flower1Height,flower1F3Duration);
				flower1F4 = createAFrame(flower1Width,flower1Height,flower1F4Duration);
				flower1F5 = createAFrame(flower1Width,flower1Height,flower1F5Duration);
				// plantType and the bitmap size are set only inside a matched case, so they always
				// describe the frames that case just added.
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

	}
}
