/*
 * Bitmap helpers built on BitmapFactory and Apache HttpClient. decodeFile decodes a file with a
 * sample size and rescales it so its shorter side equals an ImageSize; saveBitmap writes a bitmap
 * to a path as PNG; decodeAndSave chains the two. downloadBitmap fetches and decodes an image over
 * HTTP GET, and copyFile copies bytes between paths. The bitmap methods log failures and return
 * null, while copyFile rethrows.
 */
package com.solnorix.commons.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 图片解码
 * 该工具扩充了Android自带的图片解码处理接口
 * 如果需要压缩后的图片，一般采用2的幂次方进行采样
 * 例如：
 * 1：完整画质图片 width*height
 * 2：1/2画质      width/2*height/2
 * 4：1/4画质      width/4*height/4
 * 以此类推...
 */
public final class ImageUtils {

    /**
     * 处理图片大小的基准
     */
    public enum ImageSize {
        /**
         * The value is the length in pixels that decodeFile gives the shorter side of its result.
         */
        ORIGINAL(800),
        TWO_HUNDRED(200),
        FORTY(40);


        /**
         * 长宽大小
         */
        private int size;

        private ImageSize(int size) {
            this.size = size;
        }

        public final int getSize() {
            return size;
        }
    }

    /**
     * 说明: 获得解码后的图片，该方法使用OOM的错误捕捉
     *
     * @param imgFile    文件
     * @param sampleSize 采样率（大小建议为2的幂次）
     * @return Bitmap 压缩后的位图数据
     */
    public static Bitmap decodeFile(File imgFile, int sampleSize, ImageSize imageSize) {
        // Returns null when the file is missing, cannot be decoded, or memory runs out; the stream
        // is closed in finally on every path.
        FileInputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = new FileInputStream(imgFile);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // A sample size of 2 decodes every second pixel in each direction, giving half the
            // width and height; values below 1 act as 1.
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPurgeable = true;
            decodeOptions.inInputShareable = true;

            // ARGB_4444 stores two bytes per pixel, half of ARGB_8888, trading color depth for
            // memory.
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
            bitmap = BitmapFactory.decodeStream(inputStream, null,
                    decodeOptions);

            // These are the dimensions after sampling, so the ratio below uses the decoded
            // bitmap's own size.
            int decodeWidth = decodeOptions.outWidth;
            int decodeHeight = decodeOptions.outHeight;

            Log.v("ImageUtils", "decodeOptions.outWidth is : "
                    + decodeOptions.outWidth
                    + " and decodeOptions.outHeight : "
                    + decodeOptions.outHeight);

            int new_width;
            int new_height;
            // The shorter side becomes the target size and the longer side keeps the aspect ratio
            // with integer division. So 400x300 at TWO_HUNDRED gives 266x200, and 300x400 gives
            // 200x266. Smaller images are scaled up: 100x50 at ORIGINAL gives 1600x800.
            if (decodeWidth < decodeHeight) {
                new_width = imageSize.getSize();
                new_height = imageSize.getSize() * decodeHeight / decodeWidth;
            } else {
                new_width = imageSize.getSize() * decodeWidth / decodeHeight;
                new_height = imageSize.getSize();
            }

            Log.v("ImageUtils", "new_width is : " + new_width
                    + " and new_height is : " + new_height);

            // If decodeStream returned null because the file is not an image, this call fails and
            // the Throwable catch logs it, leaving null as the result.
            bitmap = Bitmap.createScaledBitmap(bitmap, new_width,
                    new_height, true);
        } catch (FileNotFoundException e) {
            Log.e("ImageUtils", e.toString());
        } catch (OutOfMemoryError oome) {
            // 内存不足时返回null
            bitmap = null;
            Log.e("ImageUtils", oome.toString());
        } catch (Throwable t) {
            Log.e("ImageUtils", t.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("ImageUtils", e.toString());
                }
            }
        }

        return bitmap;
    }

    /**
     * 说明: 获取网络图片
     *
     * @param url 网络地址
     * @return Bitmap 位图
     */
    public static Bitmap downloadBitmap(String url, Map<String, Object> param) {

        // The client is created before the null check, so both branches close it.
        final AndroidHttpClient client = AndroidHttpClient
                .newInstance("ExampleApp4Consignor");
        if (url != null) {
            final HttpGet getRequest = new HttpGet(url);
            getRequest.setHeader("If-Modified-Since", "");

            if (param != null && param.size() > 0) {
                // 添加参数
                List<NameValuePair> postParam = new ArrayList<NameValuePair>();
                Set<String> keys = param.keySet();
                for (String key : keys) {
                    Object value = param.get(key);
                    if (value != null) {
                        NameValuePair nameValuePair = new BasicNameValuePair(
                                key, value.toString());

                        postParam.add(nameValuePair);
                    }
                }
                try {
                    String query = EntityUtils.toString(new UrlEncodedFormEntity(postParam,
                            "utf-8"));
                    getRequest.setURI(URI.create(url + (url.indexOf('?') < 0 ? "?" : "&") + query));
                } catch (UnsupportedEncodingException uee) {
                    Log.e("ImageUtils", uee.toString());
                } catch (IOException e) {
                    Log.e("ImageUtils", e.toString());
                }
            }

            Bitmap bitmap = null;
            try {
                HttpResponse response = client.execute(getRequest);
                final int statusCode = response.getStatusLine().getStatusCode();
                // Any status other than 200 returns null; the finally block still closes the
                // client.
                if (statusCode != HttpStatus.SC_OK) {
                    final String msg = "Error " + statusCode
                            + " while retrieving bitmap from " + url;
                    Log.e("ImageUtils", msg);
                    return null;
                }

                final HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = entity.getContent();
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // Runs even when decoding throws, so the response body is consumed and its
                        // stream closed.
                        entity.consumeContent();
                    }
                }
            } catch (Exception e) {
                // Any failure aborts the request and null is returned, as it is when the body
                // cannot be decoded.
                getRequest.abort();
                Log.e("ImageUtils", "Error while retrieving bitmap from "
                        + url, e);
            } finally {
                if (client != null) {
                    client.close();
                }
            }
            return bitmap;
        } else {
            client.close();
            return null;
        }
    }

    /**
     * 存储位图对象到文件
     */
    public static File saveBitmap(Bitmap poBmp, String psPath, int piQuity) {
        // Returns the written file, or null when the bitmap is null or any step fails.
        BufferedOutputStream oBos = null;
        File oFile = null;
        if (poBmp != null) {
            try {
                File targetFile = null;
                // 判断SD卡是否存在
                if ((StorageUtils.isExternalStorageMounted())) {
                    targetFile = new File(psPath);
                    if (!targetFile.exists()) {
                        File dirParent = targetFile.getParentFile();
                        if (!targetFile.getParentFile().exists()) {
                            dirParent.mkdirs();
                        }
                        targetFile.createNewFile();
                    }
                }
                if (targetFile == null) {
                    targetFile = new File(psPath);
                    if (!targetFile.exists()) {
                        File dirParent = targetFile.getParentFile();
                        if (!targetFile.getParentFile().exists()) {
                            dirParent.mkdirs();
                        }
                        targetFile.createNewFile();
                    }
                }
                oFile = targetFile;
                oBos = new BufferedOutputStream(new FileOutputStream(oFile));
                // PNG is lossless, so compress ignores the quality argument; a false return is
                // turned into an exception so the caller gets null.
                if (!poBmp.compress(Bitmap.CompressFormat.PNG, piQuity, oBos)) {
                    throw new IOException("Bitmap compression returned false");
                }
                oBos.flush();
                oBos.close();
            } catch (Throwable ex) {
                Log.v("ImageUtils", "failed due to: " + ex);
                // A file created above stays on disk even though null is returned.
                oFile = null;
            } finally {

                if (oBos != null) {
                    try {
                        oBos.close();
                    } catch (IOException e) {
                        Log.e("ImageUtils", e.toString());
                    }
                }
            }
        }
        return oFile;
    }

    /**
     * 说明: 解码并保存文件
     */
    public static File decodeAndSave(File imgFile, int sampleSize,
                                     String savePath, ImageSize imageSize) {

        // A failed decode gives null, which saveBitmap turns into a null result, so null means
        // either step failed.
        Bitmap tmpBmp = decodeFile(imgFile, sampleSize, imageSize);
        return saveBitmap(tmpBmp, savePath, 80);
    }

    /**
     * 说明: 拷贝文件
     *
     * @param from String 复制文件源
     * @param to   String 复制文件目的地
     * @throws IOException
     */
    public static void copyFile(String from, String to) throws IOException {

        // Creates missing destination directories and overwrites an existing destination. A
        // missing source or a read/write error is logged and rethrown, as is an IOException from
        // the final close calls.
        FileOutputStream os = null;
        FileInputStream oInputStream = null;
        File from_file = null;
        File to_file = null;
        try {
            from_file = new File(from);
            to_file = new File(to);

            File oFileParent = to_file.getParentFile();
            // getParentFile is null for a bare file name, which then needs no directory created.
            if (oFileParent != null && !oFileParent.exists()) {
                oFileParent.mkdirs();
            }

            oInputStream = new FileInputStream(from_file);
            os = new FileOutputStream(to_file);

            byte[] bt = new byte[1024];
            int c;
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while ((c = oInputStream.read(bt)) > 0) {
                os.write(bt, 0, c);
            }
            oInputStream.close();
            os.close();
            Log.v("ImageUtils", "File copied.");
        } catch (FileNotFoundException e) {
            Log.v("ImageUtils", e.getMessage() + " in the specified directory.");
            throw e;
        } catch (IOException e) {
            Log.v("ImageUtils", e.getMessage());
            throw e;
        } finally {
            // These run after the closes in the try as well; closing an already closed file stream
            // has no effect.
            if (os != null) {
                os.close();
            }
            if (oInputStream != null) {
                oInputStream.close();
            }
        }
    }
}
