package com.MiteRix;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL10 for tests: records each call with its arguments and hands out texture names from 1 up.
 */
public class RecordingGL {
	/** Each call as its method name followed by its arguments, int arrays as they were then. */
	public final List<Object[]> calls = Collections.synchronizedList(new ArrayList<Object[]>());
	public int nextTexture = 1;
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				if (method.getName().equals("glGenTextures")) {
					((int[]) args[1])[(Integer) args[2]] = nextTexture++;
				}
				List<Object> call = new ArrayList<Object>();
				call.add(method.getName());
				for (Object arg : args == null ? new Object[0] : args) {
					call.add(arg instanceof int[] ? ((int[]) arg).clone() : arg);
				}
				calls.add(call.toArray());
				return method.getReturnType() == int.class ? 0 : null;
			});

	public List<Object[]> named(String name) {
		List<Object[]> found = new ArrayList<Object[]>();
		synchronized (calls) {
			for (Object[] call : calls) {
				if (call[0].equals(name)) {
					found.add(call);
				}
			}
		}
		return found;
	}

	/** The width of each quad drawn, in drawing order: x of its third vertex. */
	public List<Float> drawnWidths() {
		List<Float> widths = new ArrayList<Float>();
		for (Object[] call : named("glVertexPointer")) {
			widths.add(((FloatBuffer) call[4]).get(6));
		}
		return widths;
	}
}
