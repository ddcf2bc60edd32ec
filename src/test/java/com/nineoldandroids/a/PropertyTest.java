package com.nineoldandroids.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertyTest {

	@Test(timeout = 5000)
	public void anIntegerPropertySetsItsValue() {
		int[] target = new int[1];
		b_2<int[]> property = new b_2<int[]>("value") {
			@Override
			public void a(int[] object, int value) {
				object[0] = value;
			}

			@Override
			public Object a(Object object) {
				return ((int[]) object)[0];
			}
		};
		property.a((Object) target, (Object) 7);
		assertEquals(7, target[0]);
	}
}
