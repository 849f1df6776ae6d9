/*
 * Base screen for getting an image for a PhotoType, either from the camera or from picked content,
 * and handing the resulting file to the subclass through onImageSelected. captureImage launches
 * the camera with the type's ordinal as request code and a fixed output file. onActivityResult
 * maps the code back to the type and copies any picked content into that same file. It then sends
 * FIGURE photos to a crop activity, or starts a SaveImageTask for other types. finishImage is the
 * shared end point: it delivers existing files, forgets the type's task and closes the progress
 * dialog. The waybill in AppState is saved and restored across instance-state loss.
 */
package com.solnorix.android.activity;

import org.apache.commons.io.IOUtils;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.PhotoType;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.ImageUtils;
import com.evlatia.common.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides capability to select images, including capture new image, select
 * local image and crop image.
 *
 */
@SuppressWarnings("rawtypes")
public abstract class SelectImageActivity extends BaseActivity {

    private static String TAG = SelectImageActivity.class.getSimpleName();

    /**
     * Holds at most one pending task per photo type. A new task for the same type replaces the map
     * entry, and finishImage removes it.
     */
    private Map<PhotoType, AsyncTask> taskMap = new HashMap<PhotoType, AsyncTask>();
    ProgressDialog progressDialog;

    // Decodes the image file and writes it back to its own path
    static File compressImage(File file) {
        // Overwrites the source file in place with the re-encoded bitmap; the caller gets whatever
        // saveBitmap returns for that same path.
        String absolutePath = file.getAbsolutePath();
        return ImageUtils.saveBitmap(ImageUtils.decodeFile(file, 3, ImageUtils.ImageSize.ORIGINAL), absolutePath,
                80);
    }

    /**
     * Shows the shared progress dialog while a submit request runs; the user may cancel it.
     */
    final void showProgressDialog() {
        // Each call replaces the field, so only the most recently shown dialog can be reached by
        // dismissProgressDialog and finishImage.
        progressDialog = ProgressDialog.show(this, getString(R.string.waiting), null, true, true);
    }

    final void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Package-visible bridge to the private finishImage, for use by other classes in this package.
     */
    static void deliverImage(SelectImageActivity activity, File file, PhotoType type) {
        activity.finishImage(file, type);
    }

    private void finishImage(File destFile, PhotoType type) {
        // A null or missing file is not delivered to the subclass, but the task entry and the
        // dialog are still cleaned up below.
        if (null != destFile && destFile.exists()) {
            onImageSelected(type, destFile);
        }
        taskMap.remove(type);
        if (null != progressDialog && progressDialog.isShowing()) {
            // A dismiss that throws IllegalArgumentException is logged rather than propagated, so
            // the result path still completes.
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e(TAG,e.toString());
            }
        }
    }

    /**
     * @param photoType
     *            type of photo to select
     * @param srcFile
     *            file to process
     */
    private void startImageTask(PhotoType photoType, File srcFile) {
        AsyncTask<Void, Void, File> task = new SaveImageTask(this, photoType, srcFile);
        // The task is registered before execute, so onActivityResult can find and cancel it if a
        // new result for the same type arrives while it runs.
        taskMap.put(photoType, task);

        task.execute();
    }

    /**
     * Called when image selected.
     *
     * @param photoType
     *            type of photo captured
     * @param imageFile
     *            captured image file
     */
    protected abstract void onImageSelected(PhotoType photoType,
            File imageFile);

    protected final void captureImage(PhotoType photoType) {

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // setup path where image should be stored
        File cameraFile = new File(DateFormats.CAMERA_DIR.concat(photoType.getFileName()));
        File dir = cameraFile.getParentFile();
        if (dir != null && !dir.exists()) {
            // make directories if necessary
            dir.mkdirs();
        }

        Uri uri = Uri.fromFile(cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        // The ordinal serves as the request code; onActivityResult turns it back into a type with
        // PhotoType.values()[requestCode].
        startActivityForResult(intent, photoType.ordinal());
    }

    protected void onDataRestored(){

    }

    protected abstract void reloadData();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            File cameraFile;

            // 80 is the request code this class uses for the crop activity below. That activity
            // was told to overwrite the FIGURE file, so the file is delivered directly, without a
            // SaveImageTask.
            if (requestCode == 80) {
                cameraFile = new File(DateFormats.CAMERA_DIR.concat(PhotoType.FIGURE.getFileName()));

                finishImage(cameraFile, PhotoType.FIGURE);
            } else {
                PhotoType photoType = PhotoType.values()[requestCode];
                if (taskMap.containsKey(photoType)) {
                    AsyncTask task = taskMap.get(photoType);
                    // An unfinished task for this type is cancelled before the shared file is
                    // rewritten; a finished task is left alone.
                    if (task.getStatus() != AsyncTask.Status.FINISHED) {
                        task.cancel(true);
                    }
                }
                cameraFile = new File(DateFormats.CAMERA_DIR.concat(photoType.getFileName()));
                boolean capturedImageExists = true;
                // A result carrying a data URI (picked content) is copied into the type's file.
                // Without one, the camera is expected to have written EXTRA_OUTPUT, so
                // capturedImageExists stays true and only cameraFile.exists() decides.
                if (data != null && null != data.getData()) {
                    Uri selectedImageUri = data.getData();
                    cameraFile.getParentFile().mkdirs();
                    try (InputStream in = this.getContentResolver().openInputStream(selectedImageUri);
                         FileOutputStream out = new FileOutputStream(cameraFile)) {
                        IOUtils.copy(in, out);
                        capturedImageExists = true;
                    } catch (FileNotFoundException e) {
                        capturedImageExists = false;
                        Log.e(getLogTag(), e.toString());
                    } catch (IOException e) {
                        capturedImageExists = false;
                        Log.e(getLogTag(), e.toString());
                    }
                }

                if (capturedImageExists && cameraFile.exists()) {
                    // portrait photos are cropped first
                    if (photoType.equals(PhotoType.FIGURE)) {
                        try {
                            Uri imageUri = Uri.fromFile(cameraFile);
                            Intent i = new Intent("com.android.camera.action.CROP");
                            i.setDataAndType(imageUri, "image/*");
                            i.putExtra("crop", "true");
                            // The crop asks for a 12:15 aspect and a 480x600 output, which is also
                            // 12:15 once divided by 40. The result is written back over the same
                            // file instead of being returned as data.
                            i.putExtra("aspectX", 12);
                            i.putExtra("aspectY", 15);

                            i.putExtra("outputX", 480);
                            i.putExtra("outputY", 600);
                            i.putExtra("scale", true);
                            i.putExtra("output", imageUri);
                            i.putExtra("noFaceDetection", true);
                            i.putExtra("return-data", false);

                            startActivityForResult(i, 80);
                        } catch (ActivityNotFoundException ex) {
                            // When no activity handles the crop action, the uncropped photo goes
                            // straight to the save task.
                            startImageTask(PhotoType.FIGURE, cameraFile);
                        }
                    } else {
                        startImageTask(photoType, cameraFile);
                    }
                } else {
                    Toast.makeText(SelectImageActivity.this,
                            getResources().getString(R.string.select_picture_failed), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
        // Runs for every result, including non-OK ones that skip all the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract String getLogTag();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onError(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);

        // The waybill is put back into AppState before reloadData runs, and onDataRestored runs
        // last, so subclasses see the restored state in both hooks.
        AppState.setUserInfo((Waybill) state.getSerializable("waybill"));
        reloadData();
        onDataRestored();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same 'waybill' key that onRestoreInstanceState reads and casts to
        // Waybill.
        outState.putSerializable("waybill", AppState.getUserInfo());
    }
}
