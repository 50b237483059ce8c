package com.MiteRix;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import java.util.concurrent.Semaphore;
import javax.microedition.khronos.opengles.GL10;

public class TownScene extends GLWallpaperService  {

	private float mOffset;
	private int mWidth;
	private int mHeight;
	private float mXOffset;

	private float roadScaleToScreen;

	private BitmapDrawable skyBitmap;
	private BitmapDrawable roadBitmap;
	private BitmapDrawable hillBitmap;
	private BitmapDrawable houseBitmap;
	private float skyHeight;
	private float skyWidth;
	private float roadHeight;
	private float roadWidth;
	private float hillHeight;
	private float hillWidth;
	private float houseHeight;
	private float houseWidth;
	private float skyScaleToScreen;
	private float hillScaleToScreen;
	private float houseScaleToScreen;
	private float roadOffset;
	private float skyOffset;
	private float hillOffset;
	private float houseOffset;

	private float mStep;
	float adjust = 1.0f;

	private Semaphore s;


	class MyRenderer implements GLWallpaperService.Renderer {

		public boolean mResetFlowers = true;
		private boolean mInitFlag = false;

		private Square skySquare = null;
		private Square hillsSquare = null;
		private Square houseSquare = null;
		private Square roadSquare = null;

		@Override
		public void onDrawFrame(GL10 gl) {

			updatePhysics();

			try{
				// Holding the semaphore keeps drawing from seeing squares that onSurfaceChanged is
				// halfway through rebuilding. Any exception drops only this frame.
				s.acquire();
				// Plants are reset only after the renderer is initialised, and the flag stays set
				// until then.
				if(mResetFlowers&&this.mInitFlag)	{
					resetPlants(gl);
					mResetFlowers = false;
				} 
				drawFrame(gl);
			} catch(Exception e) {
				return;
			} finally {
				s.release();
			}
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			Log.d("TownScene", "My.onSurfaceChanged()");

			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// One GL unit per pixel with the origin at bottom-left, so the sizes and offsets below
			// are in pixels.
			gl.glOrthof(0.0f, width, 0.0f, height, -1.0f, 1.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();	

			mWidth = width;
			mHeight = height;

			// Portrait fits the 800-unit art height to the screen height, and landscape fits the
			// 678.60004-unit sky width to the screen width. For example, a 1600-pixel-tall
			// portrait screen gives adjust 2, so the road becomes 2262 by 1600.
			if(mWidth<mHeight){
				//portrait view
				adjust = mHeight/800f;
			}else{
				//landscape view
				adjust = mWidth/678.60004f;
			}
			// Every layer size comes from adjust, so these must be set before the squares are
			// rebuilt below.
			roadHeight = adjust*800;
			skyHeight = adjust*800;
			houseHeight = adjust*288;
			hillHeight = adjust*800;

			roadWidth = adjust*1131;
			skyWidth = adjust*678.60004f;
			houseWidth = adjust*1125;
			hillWidth = adjust*848;


			resetHorizontalBounds();

			Log.i("width: ", String.valueOf(mWidth));
			Log.i("height: ", String.valueOf(mHeight));


			try{
				s.acquire();
				// rebuild the existing textured squares at the new size
				if(houseSquare!=null){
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
			// Negated so that a growing offset moves the layers left.
			mOffset = mXOffset * mWidth * -1.0f;

			// mStep cancels out when it is nonzero, leaving (roadWidth - mWidth) / mWidth. For
			// example, a 2262-wide layer on a 1000-wide screen moves 1.262 pixels per pixel of
			// offset.
			roadScaleToScreen = mStep*(roadWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			roadOffset = mOffset * roadScaleToScreen;

			hillScaleToScreen = mStep*(hillWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			hillOffset = mOffset * hillScaleToScreen;

			houseScaleToScreen = mStep*(houseWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			houseOffset = mOffset * houseScaleToScreen;

			skyScaleToScreen = mStep*(skyWidth - mWidth)/(mStep * mWidth); //Number of pixels of displacement per pixel of on screen displacement
			skyOffset = mOffset * skyScaleToScreen;
		}
	}


}
