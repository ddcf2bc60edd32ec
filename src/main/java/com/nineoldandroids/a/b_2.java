package com.nineoldandroids.a;

public abstract class b_2<T> extends c_2 {

	public b_2(String name) {
		super(Integer.class, name);
	}

	@Override
	public final void a(Object object, Object value) {
		Integer num = (Integer) value;
		while (true) {
			num = num.intValue();
		}
	}
}
