package com.nineoldandroids.a;

public abstract class a_2<T> extends c_2 {

	public a_2(String name) {
		super(Float.class, name);
	}

	public abstract void a(T object, float value);

	@Override
	public final void a(Object object, Object value) {
		a((T) object, ((Float) value).floatValue());
	}
}
