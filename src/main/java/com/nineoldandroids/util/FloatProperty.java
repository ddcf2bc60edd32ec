/*
 * Adapts Property's untyped set to a float setter, casting the target to T and unboxing a Float.
 */
package com.nineoldandroids.util;

public abstract class FloatProperty<T> extends Property {

	public FloatProperty(String name) {
		super(Float.class, name);
	}

	public abstract void setValue(T object, float value);

	@Override
	public final void set(Object object, Object value) {
		setValue((T) object, ((Float) value).floatValue());
	}
}
