/*
 * Builds a bean by reflection. read creates it with its no-argument constructor, then walks every
 * public one-argument set method, derives the JSON key from the name, and converts that key's
 * value with convert. convert chooses by the setter's parameter type. It uses parseDate for Date,
 * parseLongs for List<Long>, and read again for nested beans of the bean package. Absent or
 * JSON-null keys and unknown types leave the setter uncalled, so the bean keeps its defaults.
 * Failures in creation or in the setter call surface as JSONException.
 */
package com.solnorix.commons.parser;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills a bean from a JSON object: each setter setXyz takes the value of key "xyz" when present.
 * Dates are epoch milliseconds or "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd";
 * List&lt;Long&gt; is a JSON array or "1,2,3"; enums are their constant name; a bean of this
 * package's beans is a nested object.
 */
public final class BeanReader {

    /**
     * The order matters. SimpleDateFormat.parse accepts a prefix and ignores the rest, so the
     * date-only pattern tried first would accept a text with a time and drop the time.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private BeanReader() {
    }

    public static <T> T read(String src, Class<T> type) throws JSONException {
        return read(new JSONObject(src), type);
    }

    public static <T> T read(JSONObject json, Class<T> type) throws JSONException {
        T bean;
        try {
            bean = type.newInstance();
        } catch (Exception e) {
            throw new JSONException("cannot create " + type.getName() + ": " + e);
        }
        for (Method method : type.getMethods()) {
            String name = method.getName();
            // getMethods includes inherited public methods. The length check drops a method named
            // just "set".
            if (!name.startsWith("set") || name.length() < 4 || method.getParameterTypes().length != 1) {
                continue;
            }
            // Only the fourth character is lowercased, so setUserName reads key "userName".
            String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
            // A JSON null counts as absent, so primitive fields keep their default values.
            if (!json.has(key) || json.isNull(key)) {
                continue;
            }
            Object value = convert(json, key, method.getParameterTypes()[0], method.getGenericParameterTypes()[0]);
            // null comes from an unsupported type, a nested value that is not an object, or a
            // blank date string, and the setter is skipped.
            if (value == null) {
                continue;
            }
            try {
                method.invoke(bean, value);
            } catch (Exception e) {
                throw new JSONException("cannot set " + key + ": " + e);
            }
        }
        return bean;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(JSONObject json, String key, Class<?> type, Type genericType)
            throws JSONException {
        if (type == String.class) {
            return json.getString(key);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(key);
        } else if (type == int.class || type == Integer.class) {
            return json.getInt(key);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(key);
        } else if (type == float.class || type == Float.class) {
            // Narrowed from double, so precision beyond float is lost.
            return (float) json.getDouble(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(key);
        } else if (type == Date.class) {
            return parseDate(json.get(key));
        } else if (type.isEnum()) {
            // The match is case-sensitive. An unknown name throws IllegalArgumentException rather
            // than JSONException, and read does not catch it.
            return Enum.valueOf((Class<Enum>) type, json.getString(key));
        } else if (type == List.class && genericType instanceof ParameterizedType
                && ((ParameterizedType) genericType).getActualTypeArguments()[0] == Long.class) {
            // Only List<Long> is handled here. Lists of other element types fall through to null.
            return parseLongs(json.get(key));
        } else if (type.getPackage() != null
                && type.getPackage().getName().equals("com.solnorix.commons.bean")
                && json.opt(key) instanceof JSONObject) {
            // The nested object is read recursively with the same rules.
            return read(json.getJSONObject(key), type);
        }
        return null;
    }

    static Date parseDate(Object value) throws JSONException {
        if (value instanceof Number) {
            // Numbers are taken as epoch milliseconds.
            return new Date(((Number) value).longValue());
        }
        String text = value.toString().trim();
        if (text.length() == 0) {
            return null;
        }
        // Nine or more digits count as epoch milliseconds. Shorter digit strings go to the
        // patterns, which need dashes, so they end in the exception.
        if (text.matches("\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                // A new formatter is made for each attempt because SimpleDateFormat is not
                // thread-safe. It parses in the default time zone.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        throw new JSONException("not a date: " + text);
    }

    private static List<Long> parseLongs(Object value) throws JSONException {
        List<Long> list = new ArrayList<Long>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getLong(i));
            }
        } else {
            // For example, "1, 2,,3" gives [1, 2, 3]: parts are trimmed and empty ones skipped.
            for (String part : value.toString().split(",")) {
                if (part.trim().length() > 0) {
                    try {
                        list.add(Long.valueOf(part.trim()));
                    } catch (NumberFormatException e) {
                        throw new JSONException("not a number list: " + value);
                    }
                }
            }
        }
        return list;
    }
}
