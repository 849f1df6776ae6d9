/*
 * Plain holder with no checks: the path may be null, and width and height stay 0 until set, so a
 * size of 0 can mean not yet set.
 */
package com.solnorix.commons.bean;

/**
 * A saved image: its file path and pixel size.
 */
public class ImageInfo {

    private String path;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

}
