package com.MiteRix;

import com.MiteRix.Cars.CarAnimation;
import com.MiteRix.Garden.PlantAnimation;
import com.MiteRix.People.PersonAnimation;
import com.MiteRix.YardWorker.YardWorkerAnimation;
import java.util.Date;
import javax.microedition.khronos.opengles.GL10;

/*
 * Renderer state for the town scene: car, person, yard worker and plant animations,
 * the scenery squares, and the values kept between update steps.
 */
public class TownScene extends GLWallpaperService {

    /**
     * The drawFrame_ and upd_ fields are instance fields, so their values carry over from one call
     * to the next rather than starting fresh each time.
     */
    class MyRenderer implements GLWallpaperService.Renderer {

        float drawFrame_adjustedOffset;
        float drawFrame_toTran;

    GL10 old_gl;

        public boolean mResetFlowers = true;

        private boolean mInitFlag = false;

        /**
         * These arrays stay null until assigned, so any code that reads them earlier must check
         * for null.
         */
        public CarAnimation[] rightToLeft = null;
        public CarAnimation[] leftToRight = null;
        public PersonAnimation[] people = null;
        public YardWorkerAnimation[] workerAnimations = null;
        public PlantAnimation[] plants = null;
        
        /**
         * The squares also start null and need the same check before use.
         */
        private Square skySquare = null;
        private Square hillsSquare = null;
        private Square houseSquare = null;
        private Square roadSquare = null;
        
        private int openIndex = 0;
        
        private Date tempDate = null;

        //force start
        double upd_difX = 0;
        double upd_difY = 0;
        double upd_xMag = 0;
        double upd_yMag = 0;
        /**
         * Of the upd_ values, only upd_R starts away from zero.
         */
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
    }

	
}
