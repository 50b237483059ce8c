package com.MiteRix;

import ci.Animation.Frame;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured scenery layer: a Frame that is drawn for as long as it stands, so it has no duration.
 */
public class Square extends Frame {

	public Square(float[] vertices, float[] texture, short[] indices) {
		super(vertices, texture, indices, 0);
	}

	public void destroyTexturePointers(GL10 gl) {
		dispose(gl);
	}
}
