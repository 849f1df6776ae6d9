package com.solnorix.commons.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;

import com.solnorix.commons.util.ImageUtils;
import com.solnorix.commons.util.StorageUtils;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class CachedImageTask extends AsyncTask<Void, Void, Bitmap> {

    public CachedImageTask(final String path, final String url) {
        this.path = path;
        this.url = url;
    }

    private String path;
    private String url;

    @Override
    protected Bitmap doInBackground(Void... arg0) {
        return downloadBitmap();
    }

    private Bitmap downloadBitmap() {
        AndroidHttpClient client = null;
        Bitmap bitmap=null;

        Log.d("DownloadCacheImageTask", String.format("downloading image[url=%s]", url));

        File file = new File(path);

        client = AndroidHttpClient.newInstance("ExampleClient");


        HttpGet getRequest = new HttpGet(url);
        if (file.exists()) {
            DateFormat httpDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = new Date(file.lastModified());
            String modifiedAt = httpDateFormat.format(date);

            Log.d("DownloadCacheImageTask", String.format("image cache found, header \"Last-Modified\" is %s", modifiedAt));
            getRequest.addHeader("If-Modified-Since", modifiedAt);
        }

        try {
            HttpResponse response = client.execute(getRequest);

            int statusCode = response.getStatusLine().getStatusCode();
            Log.d("DownloadCacheImageTask", String.format("HTTP Status Code is %s", statusCode));
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    InputStream is = null;
                    try {
                        is = entity.getContent();
                        bitmap = BitmapFactory.decodeStream(is);
                        if (StorageUtils.isExternalStorageMounted()) {
                            ImageUtils.saveBitmap(bitmap, file.getAbsolutePath(), 100);
                        }
                        Log.v("DownloadCacheImageTask", String.format("download succeed , return this image"));
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        entity.consumeContent();
                    }
                }
            } else if(statusCode == HttpStatus.SC_NOT_MODIFIED){
                Log.v("DownloadCacheImageTask", String.format("no modifications were made to the image, will use image cache"));
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            } else{
                Log.v("DownloadCacheImageTask", String.format("failed to download image[%s], server status code is: %s", url, statusCode));

            }
        } catch (Throwable e) {
            Log.e("DownloadCacheImageTask", String.format("failed to download image[%s] due to exception: %s", url, e));
            getRequest.abort();
            if(file.exists()){
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        } finally {
            if (client != null) {
                client.close();
            }
        }
        return bitmap;
    }
}
