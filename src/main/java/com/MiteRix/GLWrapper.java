package com.MiteRix;

import javax.microedition.khronos.opengles.GL;

/**
 * Lets callers put a wrapping GL implementation in place of the original.
 */
interface GLWrapper {
    /**
     * Wraps a gl interface in another gl interface.
     * @param gl a GL interface that is to be wrapped.
     * @return either the input argument or another GL object that wraps the input argument.
     */
    GL wrap(GL gl);
}
