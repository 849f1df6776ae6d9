package com.solnorix.commons.parser;

import org.json.JSONException;

/**
 * Turns the content of a server reply (JSON text of an object or array, a plain string or a
 * number, "" when absent) into a model.
 */
public interface DataProvider<T> {

    T parse(String src) throws JSONException;
}
