/*
 * Adapts Property's untyped set to an int setter, casting the target to T and unboxing an Integer.
 */
package com.nineoldandroids.util;

public abstract class IntProperty<T> extends Property {

	public IntProperty(String name) {
		super(Integer.class, name);
	}

	public abstract void setValue(T object, int value);

	@Override
	public final void set(Object object, Object value) {
		setValue((T) object, ((Integer) value).intValue());
	}
}
