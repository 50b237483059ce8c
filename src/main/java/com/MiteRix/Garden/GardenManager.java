package com.MiteRix.Garden;

import java.util.Date;

/**
 * Manages growths of plants
 *
 */
public class GardenManager {
	
	/**
	 * Stores if gardnes are growing 
	 */
	public static boolean growOrNo = true;
	
	/**
	 * Updates all plants to grow or die
	 * @param plants - array of plants
	 */
	public static void updatePlants(PlantAnimation[] plants) {
		// While growing is disabled, plants stay as they are; a null array or null elements are
		// skipped.
		if ( growOrNo == true && plants != null ) {
			for (int i = 0; i < plants.length; i++) {	
				if ( plants[i] == null )
				{
					
				} else {
				if ( plants[i].state == PlantState.Growing ) {
					//check if plant has grown
					Date now = new Date();
					// Growth advances one step per elapsed actualGrowthTime, not per call; 100
					// steps of 1000 ms take over 100 s to reach full size.
					if ( now.getTime() - plants[i].startTime.getTime() > plants[i].actualGrowthTime) {
						//recalculate its size
						plants[i].growthScaleFactor += 1/plants[i].numGrowthSteps;
						
						//check if we are at the end of growth- that's it
						if ( plants[i].growthScaleFactor >= 1 ) {
							// The factor is not clamped, so it can end a little above 1.
							plants[i].state = PlantState.NotGrowing;
						}
						// Resetting startTime makes the next step wait a full interval from now.
						plants[i].startTime = now;
					}
				 } else if ( plants[i].state == PlantState.NotGrowing ) {
					Date now = new Date();
					if ( now.getTime() - plants[i].startTime.getTime() > plants[i].actualFullGrownTime) {
						//plant dies
						plants[i].growthScaleFactor = 0f;
						plants[i].state = PlantState.Dead;
						plants[i].startTime = now;
					} 
				} else {
					//plant is dead- check if it is to start growing again
					
					Date now = new Date();
					if ( now.getTime() - plants[i].startTime.getTime() > plants[i].actualDeadTime) {
						// Each time is redrawn within about ±50% of its original; origGrowthTime
						// 1000 gives roughly 500 to 1500 ms.
						if ( plants[i].randomGrowth == true ) {
							//recalculate times
							plants[i].actualGrowthTime = (long) (plants[i].origGrowthTime + (plants[i].origGrowthTime/2 - 
									Math.random()*plants[i].origGrowthTime));
							
							plants[i].actualFullGrownTime = (long) (plants[i].origFullGrownTime + (plants[i].origFullGrownTime/2 -
									Math.random()*plants[i].origFullGrownTime));
							
							plants[i].actualDeadTime = (long) (plants[i].origDeadTime + (plants[i].origDeadTime/2 -
									Math.random()*plants[i].origDeadTime));
							
							
							
						}
						//plant starts growing again
						plants[i].growthScaleFactor = 0f;
						// Without randomGrowth the previous actual times are kept, so the cycle
						// repeats unchanged.
						plants[i].state = PlantState.Growing;
						plants[i].startTime = now;
					}
				}
				}
			}
		}
	}
	
	public static void enableGrowing(PlantAnimation[] plants) {
		growOrNo = true;
		if ( plants != null ) {
			for (int i = 0; i < plants.length; i++) {	
				if ( plants[i] == null )
				{
					
				} else {
					// Restarts every plant from zero size at the same moment.
					plants[i].startTime = new Date();
					plants[i].growthScaleFactor = 0f;
					plants[i].state = PlantState.Growing;
				}
			}
		}
	}
	
	public static void disableGrowing(PlantAnimation[] plants) {
		growOrNo = false;
		if ( plants != null ) {
			for (int i = 0; i < plants.length; i++) {	
				if ( plants[i] == null )
				{
					
				} else {
					// Plants show at full size; updatePlants leaves them alone until growing is
					// enabled again.
					plants[i].growthScaleFactor = 1f;
					plants[i].state = PlantState.NotGrowing;
				}
			}
		}
	}
}
