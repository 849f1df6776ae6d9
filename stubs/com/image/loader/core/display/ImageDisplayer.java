// Thin class under a renamed name for Universal Image Loader's SimpleBitmapDisplayer (= com.c.a.b.c.d).
package com.image.loader.core.display;

public class ImageDisplayer extends com.c.a.b.c.d {
}
