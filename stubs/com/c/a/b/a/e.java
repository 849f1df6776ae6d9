// Thin class under an obfuscated name for Universal Image Loader's ImageSize (real jar UIL 1.9.5 on the class path).
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class e extends ImageSize {

    public e(int width, int height) {
        super(width, height);
    }
}
