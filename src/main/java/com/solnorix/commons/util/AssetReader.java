/*
 * Reads a text file from the app's assets into one string; try-with-resources closes the stream
 * and readers even when reading fails.
 */
package com.solnorix.commons.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 说明:Asset读取
 */
public final class AssetReader {

    /**
     * 说明: 读取assets文件
     *
     * @param context 上下文
     * @param path    assets相对路径
     * @return String 读取的字符串
     */
    public static String readAsset(Context context, String path) {
        String result = "";
        try (InputStream inputStream = context.getResources().getAssets().open(path);
             InputStreamReader inputStreamReader = new InputStreamReader(
                     inputStream);
             BufferedReader bufReader = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = bufReader.readLine()) != null) {
                // Lines are joined with no separator, so an asset holding a and b on two lines
                // yields ab.
                result += line;
            }
        } catch (Exception e) {
            // Any failure, including a missing asset, yields an empty string.
            result = "";
            e.printStackTrace();
        }

        return result;
    }

}
