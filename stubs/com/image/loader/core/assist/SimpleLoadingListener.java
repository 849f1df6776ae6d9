// Thin class under a renamed name for Universal Image Loader's SimpleImageLoadingListener (= com.c.a.b.a.j).
package com.image.loader.core.assist;

public class SimpleLoadingListener extends com.c.a.b.a.j {
}
