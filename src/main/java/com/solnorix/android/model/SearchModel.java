package com.solnorix.android.model;

/**
 * A saved message-board search template (table searchModel). City ids are comma-separated id
 * texts, where "-1" means nationwide. A model whose id is Long.MAX_VALUE is the placeholder row
 * shown when there are no templates.
 */
public final class SearchModel {

    private long id;
    private String fromCityIds;
    private String toCityIds;
    private String keyword;
    private long fromCityId = -1;
    private long fromPlaceId = -1;
    private long areaId = -1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Turns this model into the placeholder row.
     */
    public void markEmpty() {
        id = Long.MAX_VALUE;
    }

    /**
     * The origin ids text, shown through the region names.
     */
    public String getStartCity() {
        return fromCityIds;
    }

    /**
     * The destination ids text, shown through the region names.
     */
    public String getDesCity() {
        return toCityIds;
    }

    public String getFromCityIds() {
        return fromCityIds;
    }

    public void setFromCityIds(String fromCityIds) {
        this.fromCityIds = fromCityIds;
    }

    public String getToCityIds() {
        return toCityIds;
    }

    public void setToCityIds(String toCityIds) {
        this.toCityIds = toCityIds;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(long fromCityId) {
        this.fromCityId = fromCityId;
    }

    public long getFromPlaceId() {
        return fromPlaceId;
    }

    public void setFromPlaceId(long fromPlaceId) {
        this.fromPlaceId = fromPlaceId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }
}
