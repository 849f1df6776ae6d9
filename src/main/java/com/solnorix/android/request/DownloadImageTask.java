/*
 * Downloads an image as a conditional GET against a local cache file while a cancellable progress
 * dialog is shown. onPreExecute shows the dialog on the UI thread. doInBackground calls
 * downloadBitmap off it. onPostExecute hands the result to onBitmapLoaded, which closes the
 * dialog. Cancelling the dialog cancels the task through DownloadCancelListener.
 */
package com.solnorix.android.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.util.ImageUtils;
import com.solnorix.commons.util.StorageUtils;
import com.evlatia.common.R;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

/**
 * Raw AsyncTask: doInBackground ignores its arguments, and the Object result is always a Bitmap or
 * null, cast back in onPostExecute.
 */
public class DownloadImageTask extends AsyncTask {

	private Activity activity;
	private ProgressDialog progressDialog;
	private String url;
	/**
	 * The file path serves two purposes: its modification time drives If-Modified-Since, and it is
	 * where a fresh download is saved and a 304 reply is read from.
	 */
	private String cachePath;
	
	public DownloadImageTask(Activity activity, String cachePath, String url) {
		this.activity = activity;
		this.cachePath = cachePath;
		this.url = url;
	}

	
	@Override
	protected Object doInBackground(Object[] arguments) {
		return downloadBitmap();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		onBitmapLoaded((Bitmap) result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is owned by this task. Subclasses that override onBitmapLoaded must call it
		// through super or the dialog stays up.
		progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(activity.getString(R.string.loading_image));
        // Cancelling the dialog calls cancel(true). AsyncTask then skips onPostExecute, so
        // onBitmapLoaded does not run for a cancelled download.
        progressDialog.setOnCancelListener(new DownloadCancelListener(this));
        progressDialog.show();
	}


	private Bitmap downloadBitmap() {
		Log.d("DownloadCachableImageTask", String.format("downloading image[url=%s]", url));
		
		File cacheFile = new File(cachePath);

		AndroidHttpClient client = AndroidHttpClient.newInstance("ExampleApp4Consignor");
		
		HttpGet request = new HttpGet(url);
		
		// Only when a cached copy exists is the request made conditional; otherwise the server
		// always sends the full image.
		if (cacheFile.exists()) {
			// Uses an HTTP date format in GMT with an English locale so day and month names do not
			// follow the device language. For example, a file stamped at epoch 0 yields "Thu, 01
			// Jan 1970 00:00:00 GMT".
			SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
			dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			String lastModified = dateFormat.format(new Date(cacheFile.lastModified()));
			
			Log.d("DownloadCachableImageTask", String.format("image cache found, header \"Last-Modified\" is %s", lastModified));
			
			request.addHeader("If-Modified-Since", lastModified);
		}
		
		Bitmap bitmap = null;
		
		try {
			HttpResponse response = client.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();

			Log.d("DownloadCachableImageTask", String.format("HTTP Status Code is %s", statusCode));
			
			// Only three outcomes exist. A 200 decodes the body, and a 304 reads the cache file.
			// Any other status falls back to the download_failed drawable, so the caller still
			// gets a bitmap to show.
			switch (statusCode) {	
			case HttpStatus.SC_OK:
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream inputStream = null;
					try {
						inputStream = entity.getContent();
						bitmap = BitmapFactory.decodeStream(inputStream);
						// The cache is written only when external storage is mounted, with 80
						// passed to saveBitmap. Saving resets the file's modification time, which
						// becomes the If-Modified-Since value on the next request.
						if (StorageUtils.isExternalStorageMounted()) {
							ImageUtils.saveBitmap(
								bitmap, 
								cacheFile.getAbsolutePath(), 
								80);
						}
					} finally {
						if (inputStream != null) {
							inputStream.close();
						}
						// The stream is closed and the entity consumed even when decoding or
						// saving throws, which frees the connection before the outer catch runs.
						entity.consumeContent();
					}
                } else {
                	// A 200 reply with no entity is treated like a failure and gets the
                	// placeholder bitmap.
                	bitmap = ((BitmapDrawable) WuliuQQApplication.getAppContext().getResources().getDrawable(R.drawable.download_failed)).getBitmap();
				}
                break;
                
			case HttpStatus.SC_NOT_MODIFIED:
				Log.d("DownloadCachableImageTask", String.format("no modifications were made to the image, will use image cache"));
				bitmap = ImageUtils.decodeFile(cacheFile, 1, ImageUtils.ImageSize.ORIGINAL);
				break;
				
			default:
				Log.e("DownloadCachableImageTask", String.format("failed to download image[%s], server status code is: %s", url, statusCode));
				bitmap = ((BitmapDrawable) WuliuQQApplication.getAppContext().getResources().getDrawable(R.drawable.download_failed)).getBitmap();
				break;
			}
		} catch (Throwable t) {
			Log.e("DownloadCachableImageTask", String.format("failed to download image[%s] due to exception: %s", url, t));
			request.abort();
			if (cacheFile.exists()) {
				bitmap = ImageUtils.decodeFile(cacheFile, 1, ImageUtils.ImageSize.ORIGINAL);
			} else {
				bitmap = ((BitmapDrawable) WuliuQQApplication.getAppContext().getResources().getDrawable(R.drawable.download_failed)).getBitmap();
			}
		} finally {
			// The client is closed on every path, because each call builds a new
			// AndroidHttpClient.
			if (client != null) {
				client.close();
			}
		}
		return bitmap;
	}


	/**
	 * Runs on the UI thread after the download. It receives the bitmap (possibly null) and
	 * dismisses the dialog only while it is still showing.
	 */
	protected void onBitmapLoaded(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
