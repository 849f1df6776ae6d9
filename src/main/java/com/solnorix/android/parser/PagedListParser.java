/*
 * Generic paging parser that, unlike the shared-instance parsers, is built with an element parser;
 * JsonDecoder applies it to each entry of elements, and the page metadata fills a PageResult.
 */
package com.solnorix.android.parser;

import com.solnorix.android.model.PageResult;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PagedListParser<T> implements DataProvider {

    private DataProvider<T> elementParser;

    public PagedListParser(DataProvider<T> elementParser) {
        this.elementParser = elementParser;
    }

    @Override
    public Object parse(String source) throws JSONException {
        JSONObject jsonData = new JSONObject(source);
        PageResult<T> result = new PageResult<>();
        String elements = jsonData.optString("elements");
        List<T> items = new ArrayList<>();
        // An absent or empty elements skips decoding and keeps items as a new empty list, so
        // parseList is never called with an empty string.
        if (!elements.isEmpty()) {
            items = JsonDecoder.of(elementParser).parseList(elements);
        }
        result.setItems(items);
        result.setTotal(jsonData.optInt("pn"));
        result.setPageSize(jsonData.optInt("ps"));
        result.setPageNo(jsonData.optInt("tn"));
        result.setHasMore(result.getTotal() * result.getPageSize() < result.getPageNo());
        return result;
    }

}
