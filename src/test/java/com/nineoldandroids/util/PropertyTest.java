/*
 * Checks that IntProperty's generic set, given an Object target and a boxed Integer, reaches the
 * int setValue override, which writes into the one-element array.
 */
package com.nineoldandroids.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertyTest {

	@Test(timeout = 5000)
	public void anIntegerPropertySetsItsValue() {
		int[] target = new int[1];
		IntProperty<int[]> property = new IntProperty<int[]>("value") {
			@Override
			public void setValue(int[] object, int value) {
				object[0] = value;
			}

			@Override
			public Object get(Object object) {
				return ((int[]) object)[0];
			}
		};
		property.set((Object) target, (Object) 7);
		assertEquals(7, target[0]);
	}
}
