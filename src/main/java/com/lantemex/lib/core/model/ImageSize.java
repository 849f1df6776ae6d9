package com.lantemex.lib.core.model;

/**
 * Width and height of an image, as the image loader's own ImageSize.
 */
public class ImageSize extends com.nostra13.universalimageloader.core.assist.ImageSize {

    public ImageSize(int width, int height) {
        super(width, height);
    }
}
