/*
 * Reads a field by name through reflection, even a private one. It returns null for a null object,
 * for a field not declared on the runtime class itself (superclasses are not searched), or when
 * access fails.
 */
package com.solnorix.commons.util;

import java.lang.reflect.Field;

public final class ReflectUtils {

    public static <T> Object getFieldValue(T obj, String fieldName) {
        Object value = null;
        try {
            if (obj != null) {
                Field field = obj.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                value = field.get(obj);
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return value;
    }
}
