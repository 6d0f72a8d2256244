package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/** Stand-in for a Realtime Database snapshot: a copy of one node of the in-memory tree. */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty()
                || value instanceof Collection && !((Collection<?>) value).isEmpty();
    }

    /** The node as the class: itself when it is one already, else a new instance filled by field name. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
        }
        if (type == boolean.class && value instanceof Boolean) return value;
        if (!(value instanceof Map)) {
            throw new IllegalStateException("cannot convert " + value + " to " + type.getName());
        }
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            // Fields are filled by their declared names, private ones included, through
            // reflection. Firebase's own mapper uses public fields and getter or setter properties
            // instead, so such classes can read differently there.
            for (Field field : type.getDeclaredFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child == null || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(object, convert(child, field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName(), e);
        }
    }
}
