/*
 * Sizes bitmap decoding for Android image views. getTargetSize works out the size an ImageView
 * needs, then calculateInSampleSize turns a source size and that target into an integer
 * subsampling factor. The target falls back in a fixed order: measured size, layout params, the
 * view's max size read by reflection, the caller's default, and the screen size. Reflection
 * failures are logged through Logger and yield 0, which moves on to the next fallback.
 */
package com.lantemex.util;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantemex.lib.core.model.ImageSize;
import com.lantemex.lib.core.model.ScaleType;

import java.lang.reflect.Field;

public final class ImageSizer {

    /**
     * FIT_INSIDE picks the larger shrink factor so the whole image fits; CROP picks the smaller
     * one so the image still covers the target. Any other scale type leaves the factor at 1.
     */
    public static int calculateInSampleSize(ImageSize srcImageSize, ImageSize targetImageSize,
            int viewScaleType, boolean powerOf2Scale) {
        final int srcWidth = srcImageSize.getWidth();
        final int srcHeight = srcImageSize.getHeight();
        final int targetWidth = targetImageSize.getWidth();
        final int targetHeight = targetImageSize.getHeight();
        // Both target dimensions must be positive; a zero width or height throws
        // ArithmeticException from this integer division.
        final int widthScale = srcWidth / targetWidth;
        final int heightScale = srcHeight / targetHeight;

        int scale = 1;
        if (viewScaleType == ScaleType.FIT_INSIDE) {
            if (powerOf2Scale) {
                final int halfWidth = srcWidth / 2;
                final int halfHeight = srcHeight / 2;
                // Keep halving until both halved dimensions are below the target
                while ((halfWidth / scale) >= targetWidth
                        || (halfHeight / scale) >= targetHeight) {
                    scale *= 2;
                }
            } else {
                // Example: source 1000x800, target 300x300 gives widthScale 3 and heightScale 2,
                // so the factor here is 3.
                scale = Math.max(widthScale, heightScale);
            }
        } else if (viewScaleType == ScaleType.CROP) {
            if (powerOf2Scale) {
                final int halfWidth = srcWidth / 2;
                final int halfHeight = srcHeight / 2;
                // Keep halving while either halved dimension still covers the target
                while ((halfWidth / scale) >= targetWidth
                        && (halfHeight / scale) >= targetHeight) {
                    // Example: with source 1000x800 and target 300x300, halves are 500 and 400;
                    // scale 1 passes, scale 2 gives 250, below 300, so the factor stays 2.
                    scale *= 2;
                }
            } else {
                // Same example with CROP gives min(3, 2) = 2.
                scale = Math.min(widthScale, heightScale);
            }
        }

        // A source smaller than the target divides to 0, so the factor is raised to at least 1.
        if (scale < 1) {
            scale = 1;
        }

        return scale;
    }

    /**
     * Reads a private int field declared on ImageView by reflection. Only values strictly between
     * 0 and Integer.MAX_VALUE count; anything else, or any exception, returns 0 so the caller
     * moves on to its next fallback.
     */
    private static int readMaxDimension(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(object);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return value;
    }

    public static ImageSize getTargetSize(ImageView imageView, int defaultWidth, int defaultHeight) {
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A wrap_content width gives no usable measured width
        int width = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? 0 : imageView.getWidth();
        if (width <= 0) {
            if (params != null) {
                // Layout params may hold the negative MATCH_PARENT or WRAP_CONTENT constants,
                // which fail the next check and fall through.
                width = params.width;
            }
        }
        if (width <= 0) {
            width = readMaxDimension(imageView, "mMaxWidth");
        }
        if (width <= 0) {
            width = defaultWidth;
        }
        if (width <= 0) {
            // The screen width is the last fallback, so the result is positive whenever the
            // display reports a positive size.
            width = displayMetrics.widthPixels;
        }

        // A wrap_content height gives no usable measured height
        int height = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? 0 : imageView.getHeight();
        if (height <= 0) {
            if (params != null) {
                height = params.height;
            }
        }
        if (height <= 0) {
            height = readMaxDimension(imageView, "mMaxHeight");
        }
        if (height <= 0) {
            height = defaultHeight;
        }
        if (height <= 0) {
            height = displayMetrics.heightPixels;
        }
        return new ImageSize(width, height);
    }


}
