/*
 * Two stateless string helpers: URL-decoding of configuration text as UTF-8, and tidying of server
 * addresses for display.
 */
package com.solnorix.commons.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 文本处理：下发配置的解码与地址显示整理
 */
public final class TextCodec {

    /**
     * 解码 DES 解密后的配置文本（UTF-8 的 URL 编码）
     */
    public static String decode(String text) throws UnsupportedEncodingException {
        // URLDecoder also turns '+' into a space, and a malformed '%' escape throws
        // IllegalArgumentException.
        return URLDecoder.decode(text, "UTF-8");
    }

    /**
     * 整理地址用于显示：去掉首尾空白，服务端的 "null" 视为空
     */
    public static String formatAddress(String address) {
        if (address == null) {
            return "";
        }
        String text = address.trim();
        // Case-insensitive after trimming, so "  NULL " also becomes "".
        if ("null".equalsIgnoreCase(text)) {
            return "";
        }
        return text;
    }
}
