// Stand-in for the Baidu search SDK: base of every search answer; error says whether a result was found.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
