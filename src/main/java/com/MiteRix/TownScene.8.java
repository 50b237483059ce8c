package com.MiteRix;
import android.util.Log;
import ci.Animation.Frame;
import com.MiteRix.Garden.GardenManager;
import com.MiteRix.Garden.PlantAnimation;
import javax.microedition.khronos.opengles.GL10;

/**
 * Live wallpaper service that holds the garden settings. MyRenderer reads these fields each time
 * resetPlants rebuilds the plants.
 */
public class TownScene extends GLWallpaperService {
    /**
     * When false, every plant gets the flower chosen by mGardenType and growing is switched off.
     * When true, each slot takes its flower from spots and growing follows mPlantsGrow.
     */
    private boolean   mCustomGarden = false;
    /**
     * Flower type 1 to 5 used for all ten plants when mCustomGarden is false. The default 3
     * selects the flower3 frames. Any other value matches no branch in resetPlants, so every plant
     * is left with no frames.
     */
    private int       mGardenType = 3;
    /**
     * Only read when mCustomGarden is true. A non-custom garden never grows, whatever this holds.
     */
    private boolean   mPlantsGrow = true;

    /**
     * Per-slot switches: field 1 maps to plants[0] and field 10 to plants[9]. When true, that
     * slot's three times are shifted randomly by up to half their value on each reset.
     */
    private boolean   mPlant1RandomGrow = true;
    private boolean   mPlant2RandomGrow = true;
    private boolean   mPlant3RandomGrow = true;
    private boolean   mPlant4RandomGrow = true;
    private boolean   mPlant5RandomGrow = true;
    private boolean   mPlant6RandomGrow = true;
    private boolean   mPlant7RandomGrow = true;
    private boolean   mPlant8RandomGrow = true;
    private boolean   mPlant9RandomGrow = true;
    private boolean   mPlant10RandomGrow = true;

    /**
     * Base growth time per slot, kept as float. It is cast to long when copied to the plant, so
     * any fraction is truncated toward zero.
     */
    private float     mPlant1GrowthTime = 1000.0F;
    private float     mPlant2GrowthTime = 1000.0F;
    private float     mPlant3GrowthTime = 1000.0F;
    private float     mPlant4GrowthTime = 1000.0F;
    private float     mPlant5GrowthTime = 1000.0F;
    private float     mPlant6GrowthTime = 1000.0F;
    private float     mPlant7GrowthTime = 1000.0F;
    private float     mPlant8GrowthTime = 1000.0F;
    private float     mPlant9GrowthTime = 1000.0F;
    private float     mPlant10GrowthTime = 1000.0F;

    /**
     * Copied unchanged to numGrowthSteps in both the random and the fixed branch.
     */
    private float     mPlant1GrowthSteps = 100.0F;
    private float     mPlant2GrowthSteps = 100.0F;
    private float     mPlant3GrowthSteps = 100.0F;
    private float     mPlant4GrowthSteps = 100.0F;
    private float     mPlant5GrowthSteps = 100.0F;
    private float     mPlant6GrowthSteps = 100.0F;
    private float     mPlant7GrowthSteps = 100.0F;
    private float     mPlant8GrowthSteps = 100.0F;
    private float     mPlant9GrowthSteps = 100.0F;
    private float     mPlant10GrowthSteps = 100.0F;

    /**
     * 1000.0F * 30.0F is 30000. With random growth the applied value lands between just above
     * 15000 and 45000.
     */
    private float     mPlant1FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant2FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant3FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant4FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant5FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant6FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant7FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant8FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant9FullGrownTime = 1000.0F * 30.0F;
    private float     mPlant10FullGrownTime = 1000.0F * 30.0F;

    /**
     * Same default and same random range as the full-grown time.
     */
    private float     mPlant1DeathTime = 1000.0F * 30.0F;
    private float     mPlant2DeathTime = 1000.0F * 30.0F;
    private float     mPlant3DeathTime = 1000.0F * 30.0F;
    private float     mPlant4DeathTime = 1000.0F * 30.0F;
    private float     mPlant5DeathTime = 1000.0F * 30.0F;
    private float     mPlant6DeathTime = 1000.0F * 30.0F;
    private float     mPlant7DeathTime = 1000.0F * 30.0F;
    private float     mPlant8DeathTime = 1000.0F * 30.0F;
    private float     mPlant9DeathTime = 1000.0F * 30.0F;
    private float     mPlant10DeathTime = 1000.0F * 30.0F;

    /**
     * Frame size and the five frame durations for each flower type. Each group feeds createAFrame
     * for the matching type number in resetPlants.
     */
    private float     flower1Width, flower1Height;
    private long      flower1F1Duration, flower1F2Duration, flower1F3Duration, flower1F4Duration, flower1F5Duration;

    private float     flower2Width, flower2Height;
    private long      flower2F1Duration, flower2F2Duration, flower2F3Duration, flower2F4Duration, flower2F5Duration;

    private float     flower3Width, flower3Height;
    private long      flower3F1Duration, flower3F2Duration, flower3F3Duration, flower3F4Duration, flower3F5Duration;

    private float     flower4Width, flower4Height;
    private long      flower4F1Duration, flower4F2Duration, flower4F3Duration, flower4F4Duration, flower4F5Duration;

    private float     flower5Width, flower5Height;
    private long      flower5F1Duration, flower5F2Duration, flower5F3Duration, flower5F4Duration, flower5F5Duration;
	
	/**
	 * Renderer for the wallpaper. It owns the plant slots that resetPlants refills.
	 */
	class MyRenderer implements GLWallpaperService.Renderer {
        /**
         * Null until filled. While null, resetPlants skips all frame work but still updates the
         * growth flag. Once set, it must hold at least ten entries, because resetPlants indexes 0
         * to 9 without checking the length.
         */
        public PlantAnimation[]  plants = null;

        // disposes the old plant frames, applies the growth settings and loads the new flower frames
        public void resetPlants(GL10 gl) {
            int g;

            // Logging only. This null check does not guard the later spots[g] reads, which run
            // whenever mCustomGarden is true.
            if (spots != null) {
                for (g=0; g < spots.length; g++) {
                    Log.i("resetPlants: ", String.valueOf(spots[g]));
                }
            }

            // Growth mode is applied before the null check on plants, so GardenManager.growOrNo is
            // updated even when there are no plants yet. Growing is on only for a custom garden
            // with mPlantsGrow set.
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

            if (plants != null) {
                // The bound is a fixed ten, not plants.length. A shorter array throws
                // ArrayIndexOutOfBoundsException, and slots past index 9 are never reset.
                for (g=0; g < 10; g++) {
                    // A null gl skips the whole slot, including the timing update, not just the
                    // frame disposal. The slot then keeps its old frames and timings.
                    if (plants[g] != null && gl != null) {
                        // frames must have at least five entries. Each non-null old frame is
                        // disposed with the current gl before clearFrames, after which the plant
                        // no longer references them.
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
                        // g selects the slot's own set of fields: case 0 uses the mPlant1 fields
                        // and case 9 the mPlant10 fields. Every case follows the same pattern.
                        switch (g) {
                            case 0:
                                // The orig times always hold the unmodified settings, whichever
                                // branch runs below.
                                plants[g].origGrowthTime = (long) mPlant1GrowthTime;
                                plants[g].origDeadTime = (long) mPlant1DeathTime;
                                plants[g].origFullGrownTime = (long) mPlant1FullGrownTime;

                                if (mPlant1RandomGrow) {
                                    plants[g].numGrowthSteps = mPlant1GrowthSteps;
                                    // This computes T + T/2 - r*T with r from Math.random in [0,
                                    // 1), so the result lies in (T/2, 3T/2]. With T = 1000 it
                                    // ranges from 1500 at r = 0 down to just above 500, and the
                                    // long cast drops the fraction.
                                    plants[g].actualGrowthTime = (long) (mPlant1GrowthTime + (mPlant1GrowthTime / 2.0F - Math.random() * mPlant1GrowthTime));
                                    // With the default 30000 this gives 15000 to 45000. Each of
                                    // the three times draws its own random number, so they vary
                                    // independently of each other.
                                    plants[g].actualFullGrownTime = (long) (mPlant1FullGrownTime + (mPlant1FullGrownTime / 2.0F - Math.random() * mPlant1FullGrownTime));
                                    plants[g].actualDeadTime = (long) (mPlant1DeathTime + (mPlant1DeathTime / 2.0F - Math.random() * mPlant1DeathTime));
                                    plants[g].randomGrowth = true;
                                } else {
                                    plants[g].numGrowthSteps = mPlant1GrowthSteps;
                                    // Fixed mode copies the settings unchanged, only truncated to
                                    // long.
                                    plants[g].actualGrowthTime = (long) mPlant1GrowthTime;
                                    plants[g].actualFullGrownTime = (long) mPlant1FullGrownTime;
                                    plants[g].actualDeadTime = (long) mPlant1DeathTime;
                                    plants[g].randomGrowth = false;
                                }

                                break;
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

                        // && binds tighter than ||, so this reads (not custom and type 1) or
                        // (custom and spot 1). When not custom, the right side short-circuits on
                        // mCustomGarden and spots is never read. When custom, spots must be
                        // non-null with at least ten entries. A type or spot outside 1 to 5
                        // matches no branch, so the slot keeps no frames after clearFrames.
                        if (!mCustomGarden && mGardenType == 1 ||
                                (mCustomGarden && spots[g] == 1)) {
                            // All five frames share the flower's size; only the duration differs
                            // from frame to frame.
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

                            // Textures are loaded into the new frames with the same gl before the
                            // frames are attached to the plant.
                            f1.loadGLTexture(gl, genBitmap(R.drawable.flower1frame1scaled).getBitmap());
                            f2.loadGLTexture(gl, genBitmap(R.drawable.flower1frame2scaled).getBitmap());
                            f3.loadGLTexture(gl, genBitmap(R.drawable.flower1frame3scaled).getBitmap());
                            f4.loadGLTexture(gl, genBitmap(R.drawable.flower1frame4scaled).getBitmap());
                            f5.loadGLTexture(gl, genBitmap(R.drawable.flower1frame5scaled).getBitmap());

                            // plantType records which of the five flower sets was loaded. The
                            // later branches set 2 to 5 the same way.
                            plants[g].plantType = 1;
                            // The add order fixes the animation order, frame1 through frame5 of
                            // the drawables.
                            plants[g].add(f1);
                            plants[g].add(f2);
                            plants[g].add(f3);
                            plants[g].add(f4);
                            plants[g].add(f5);
                            // The plant's bitmap size matches the width and height its frames were
                            // created with.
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

	}
    /**
     * Flower type for each custom slot, read as spots[0] to spots[9]. Values 1 to 5 choose the
     * flower1 to flower5 frames. Only read for frame selection when mCustomGarden is true.
     */
    int [] spots;
}
