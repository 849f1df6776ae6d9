/*
 * Cleans typed numbers by mapping full-width ASCII to ordinary ASCII and dropping every whitespace
 * character, including the ideographic space.
 */
package com.solnorix.commons.util;

/**
 * 号码输入整理：全角字符转半角，去掉空白
 */
public final class TextNormalizer {

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Subtracting 0xFEE0 moves U+FF01..U+FF5E onto U+0021..U+007E; for example, full-width
            // 'Ａ' (U+FF21) becomes 'A' (U+0041).
            if (c >= '\uff01' && c <= '\uff5e') {
                // 全角 ASCII 字符
                c = (char) (c - 0xfee0);
            }
            // Checked after conversion, so converted characters are also tested as whitespace.
            if (c == '\u3000' || Character.isWhitespace(c)) {
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
