/*
 * Base class for photo uploads. request walks the RequestParams array and sends each entry through
 * HttpClient with a per-image progress listener. It gives each parsed reply to the subclass's
 * saveResult, then copies the camera photo into a cache folder, writes two reduced copies and
 * deletes the original. doInBackground feeds the task arguments into request, and onProgressUpdate
 * and onSucceed drive the supplied ProgressDialog.
 */
package com.solnorix.android.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.solnorix.commons.bean.NamedValue;
import com.solnorix.commons.bean.PhotoType;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.exception.ErrorCodeException;
import com.solnorix.commons.exception.RequestException;
import com.solnorix.commons.http.HttpClient;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.DeviceId;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.commons.util.ImageUtils;
import com.solnorix.commons.util.StorageUtils;
import com.evlatia.common.R;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;

/**
 * Uploads images one at a time and keeps scaled copies of each uploaded image.
 */
public abstract class UploadImagesTask<T> extends ResponseHandler {

    /**
     * Shared with subclasses; updateUploadMessage uses it without a null check, while onSucceed
     * and onProgressUpdate check for null first.
     */
    protected ProgressDialog progressDialog;

    int imageCount;

    Handler progressHandler = new UploadHandler(this);

    /**
     * The subfolder under DateFormats.CACHE_IMAGE_DIR that receives each uploaded photo; a slash
     * is added after it when the path is built.
     */
    private String directory;

    protected UploadImagesTask(final Activity activity,
                               final ProgressDialog progressDialog, String directory) {
        super(activity);
        this.progressDialog = progressDialog;
        this.directory = directory;
    }

    /**
     * Shows which of all images is being uploaded.
     */
    void updateUploadMessage(int total, int current) {
        // With total 3 and current 2, the message embeds 3 and then 2; progressDialog must be
        // non-null here.
        progressDialog.setMessage("共" + total + "张照片，正在上传第" + current + "张！");
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    /**
     * A failed upload is logged and skipped. The result is OK with the value of the last
     * successful upload, or INTERNAL_ERROR with Integer 0 when data is null or empty or every
     * upload fails. Each RequestParams must hold a PhotoType under "t".
     */
    @Override
    public final ApiResult<T> request(final RequestParams... data) {
        NamedValue namedValue = null;
        if (data != null) {
            imageCount = data.length;
            for (int i = 0; i < imageCount; i++) {
                // Execute the upload task directly.
                Log.i("UploadSingleImageTask",
                        "start to execute a RemoteServiceAction");
                Map<String, Object> params = data[i].getParams();
                params.put("dfp", DeviceId.getDeviceUuid());
                // Session values go into the query string: getPath "/x" with sid 42 and st "abc"
                // gives "/x?sid=42&st=abc"; the + "" turns sid into a String for concat.
                String path = getPath().concat("?").concat("sid=")
                        .concat(CallerContext.getDefaultCaller().getSid() + "")
                        .concat("&").concat("st=")
                        .concat(CallerContext.getDefaultCaller().getSt());

                try {
                    // The host type here is HOST and getServiceType is not consulted; the listener
                    // gets the image index i.
                    namedValue = HttpClient.execute(HostProvider.getHost(HostProvider.HostType.HOST, isSecure()), path, params,
                            createParser(), new UploadProgressListener(this, i), false);
                    final PhotoType photo = (PhotoType) params.get("t");
                    String destinationPath;
                    String sourcePath;

                    saveResult((T) namedValue.getValue());

                    // With directory "audit" and file "a.jpg", this gives CACHE_IMAGE_DIR +
                    // "audit/a.jpg", and the source is CAMERA_DIR + "a.jpg".
                    destinationPath = DateFormats.CACHE_IMAGE_DIR.concat(directory).concat("/")
                            .concat(photo.getFileName());

                    sourcePath = DateFormats.CAMERA_DIR.concat(photo.getFileName());


                    // Without mounted external storage, the photo is not copied, scaled or
                    // deleted, yet the upload still counts as a success.
                    if (StorageUtils.isExternalStorageMounted()) {
                        try {
                            ImageUtils.copyFile(sourcePath, destinationPath);
                        } catch (IOException e) {
                            Log.e("UploadSingleImageTask", e.toString());
                        }
                        // Compress images and output them to particular folder.
                        Log.v("UploadSingleImageTask", "destinationPath: "
                                + destinationPath);
                        Log.v("UploadSingleImageTask", "destinationPath(!200): "
                                + destinationPath.concat(URLEncoder.encode("!200")));
                        // URLEncoder.encode turns "!" into "%21", so the reduced copies are named
                        // destinationPath + "%21200" and destinationPath + "%2140"; 4 and 6 are
                        // passed as given.
                        ImageUtils.decodeAndSave(new File(destinationPath),
                                4,
                                destinationPath.concat(URLEncoder.encode("!200")),
                                ImageUtils.ImageSize.TWO_HUNDRED);
                        Log.v("UploadSingleImageTask", "destinationPath(!40): "
                                + destinationPath.concat(URLEncoder.encode("!40")));
                        ImageUtils.decodeAndSave(new File(destinationPath),
                                6,
                                destinationPath.concat(URLEncoder.encode("!40")),
                                ImageUtils.ImageSize.FORTY);
                        // The camera original is removed only after both decodeAndSave calls
                        // return.
                        File temsurceFile = new File(sourcePath);
                        if (temsurceFile.isFile() && temsurceFile.exists())
                            temsurceFile.delete();
                    }

                } catch (ErrorCodeException e) {
                    // The error is printed, and the loop moves on to the next image, as in the
                    // logged cases below.
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.e("UploadSingleImageTask",
                            String.format(
                                    "failed to upload %s th image due to: %s", i, e));
                    continue;
                } catch (RequestException e) {
                    Log.e("UploadSingleImageTask",
                            String.format(
                                    "failed to upload %s th image due to: %s", i, e));
                    continue;
                } catch (JSONException e) {
                    Log.e("UploadSingleImageTask",
                            String.format(
                                    "failed to upload %s th image due to: %s", i, e));
                    continue;
                }
            }

            // namedValue keeps the last successful reply; if image 0 succeeds and image 1 fails,
            // the result is still OK with image 0's value.
            if (namedValue != null) {
                return new ApiResult<T>(ApiResult.Status.OK,
                        (T) namedValue.getValue());
            }
        }
        return new ApiResult<T>(ApiResult.Status.INTERNAL_ERROR, (T) (Integer) 0);
    }

    @Override
    public Object doInBackground(Object[] args) {
        // The arguments must be a RequestParams[] at runtime, as FreeIdCheckClickHandler builds
        // them, or this cast throws ClassCastException.
        return this.request((RequestParams[]) args);
    }

    @Override
    protected void onSucceed(final Object data) {
        super.onSucceed(data);
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Toast.makeText(activity, R.string.upload_picture_success,
                Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    protected void onProgressUpdate(final Object[] progress) {
        // Progress must be an Integer[] with at least four values; when the first equals the
        // second and the third equals the fourth, as in {5,5,2,2}, the dialog turns indeterminate
        // with a processing message.
        Integer[] tmp = (Integer[]) progress;
        super.onProgressUpdate(tmp);
        if (tmp[0].equals(tmp[1]) && tmp[2].equals(tmp[3])) {
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.setMessage("上传成功，服务器正在处理...");
                progressDialog.setIndeterminate(true);
                progressDialog.setProgress(100);
                progressDialog.setMax(100);
            }
        }
        // This runs after the completion branch, so the progress of 100 set there is overwritten
        // by the first value.
        if (progressDialog != null) {
            progressDialog.setProgress(tmp[0]);
        }
    }

    /**
     * Called with each successfully parsed upload result, before the photo is copied.
     */
    protected abstract void saveResult(T data);

}
