// Thin class under an obfuscated name for Universal Image Loader's Md5FileNameGenerator (real jar UIL 1.9.5 on the class path).
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
