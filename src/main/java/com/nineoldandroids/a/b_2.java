package com.nineoldandroids.a;

public abstract class b_2<T> extends c_2 {

	public b_2(String name) {
		super(Integer.class, name);
	}

	public abstract void a(T object, int value);

	@Override
	public final void a(Object object, Object value) {
		a((T) object, ((Integer) value).intValue());
	}
}
