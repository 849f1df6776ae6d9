package com.solnorix.commons.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses the JSON text of an array into a list, each element (as JSON text, or the plain value
 * for strings and numbers) through the element parser.
 */
public final class JsonDecoder<T> implements DataProvider<List<T>> {

    private final DataProvider<T> elementParser;

    public JsonDecoder(DataProvider<T> elementParser) {
        this.elementParser = elementParser;
    }

    public static <T> JsonDecoder<T> of(DataProvider<T> elementParser) {
        return new JsonDecoder<T>(elementParser);
    }

    /** Same as of(DataProvider). */
    public static <T> JsonDecoder<T> listOf(DataProvider<T> elementParser) {
        return new JsonDecoder<T>(elementParser);
    }

    /** Same as of(DataProvider). */
    public static <T> JsonDecoder<T> wrap(DataProvider<T> elementParser) {
        return new JsonDecoder<T>(elementParser);
    }

    /** Same as of(DataProvider). */
    public static <T> JsonDecoder<T> create(DataProvider<T> elementParser) {
        return new JsonDecoder<T>(elementParser);
    }

    @Override
    public List<T> parse(String src) throws JSONException {
        JSONArray array = new JSONArray(src);
        List<T> list = new ArrayList<T>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object element = array.get(i);
            list.add(elementParser.parse(element == org.json.JSONObject.NULL ? "" : element.toString()));
        }
        return list;
    }

    /** Same as parse(String). */
    public List<T> parseList(String src) throws JSONException {
        return parse(src);
    }

    /** Same as parse(String). */
    public List<T> decodeList(String src) throws JSONException {
        return parse(src);
    }
}
