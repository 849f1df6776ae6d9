/*
 * Mutable vehicle detail record holding size, address parts, name, phone, remark, a Region
 * category, and status and comment text. The three int size fields are also reused to store a
 * saved filter's spinner indexes. One object therefore holds either dimensions or filter indexes,
 * and the getters return whichever was set last.
 */
package com.solnorix.android.model;

import com.solnorix.commons.bean.Region;

public final class VehicleDetail {

    public void setStatus(String status) {
        this.status = status;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    // As the saved vehicle filter, width holds the region spinner's index (letterIndex), length
    // the letter spinner's index (prefixIndex) and height the search range index.

    public void setLetterIndex(int letterIndex) {
        // Overwrites width, so a later getWidth returns this index, not a measured width.
        this.width = letterIndex;
    }

    public void setPrefixIndex(int prefixIndex) {
        // Overwrites length, so getLength then returns this index.
        this.length = prefixIndex;
    }

    public void setDistanceIndex(int distanceIndex) {
        // Overwrites height, so getHeight then returns this index.
        this.height = distanceIndex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * All three start at 0, which read as an index means the first position.
     */
    private int length, width, height;
    private String address, remark;

    public void setName(String name) {
        this.name = name;
    }

    public Region getCategory() {
        return category;
    }

    public void setCategory(Region category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    private String province;
    private String city;
    private String district;
    private String street;
    private String name;
    private String phone;
    /**
     * Null until setCategory is called.
     */
    private Region category;

    /**
     * Starts as the string "1", and comment as an empty string, unlike the other strings here,
     * which start null. Neither has a getter in this class.
     */
    private String status = "1";
    private String comment = "";
}
