/*
 * A named, typed accessor whose get subclasses supply. set throws UnsupportedOperationException
 * naming the property unless a subclass overrides it, so a property is read-only by default.
 */
package com.nineoldandroids.util;

public abstract class Property<T, V> {

	private final String name;

	private final Class<V> type;

	public Property(Class<V> type, String name) {
		this.name = name;
		this.type = type;
	}

	public void set(T object, V value) {
		throw new UnsupportedOperationException("Property " + name + " is read-only");
	}

	public abstract V get(T object);

	public final String getName() {
		return name;
	}

}
