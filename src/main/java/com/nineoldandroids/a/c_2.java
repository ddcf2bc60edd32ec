package com.nineoldandroids.a;

public abstract class c_2<T, V> {

	private final String a;

	private final Class<V> a_4;

	public c_2(Class<V> type, String name) {
		this.a = name;
		this.a_4 = type;
	}

	public void a(T object, V value) {
		throw new UnsupportedOperationException("Property " + a + " is read-only");
	}

	public abstract V a(T object);

	public final String a() {
		return a;
	}

}
