package com.solnorix.swipemenulistview;

/**
 * String checks (same as StringUtil).
 */
public class StringUtils extends StringUtil {
}
