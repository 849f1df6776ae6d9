/*
 * A full-screen waybill picture viewer with one-finger drag and two-finger zoom.
 * BrowseWaybillPicBitmapLoader receives the "path" and "url" extras. This class never assigns
 * bitmap or displayMetrics, so they must be set before fitToScreen, centerImage or onTouch run.
 * Each touch rebuilds imageMatrix from the savedMatrix snapshot taken when the gesture began,
 * applies it, clamps the zoom between minScale and 10, and then recentres the image.
 */
package com.solnorix.android.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class BrowseWaybillPicActivity extends BaseManagerActivity implements
        View.OnTouchListener {

    ImageView pictureView;
    Bitmap bitmap;
    /**
     * 用于保存拖动过程中的图片位置和缩放比例信息
     */
    Matrix imageMatrix = new Matrix();
    /**
     * 保存变换前图片的位置和缩放比例信息
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * 手势缩放时两手指之间的初始距离
     */
    private float oldDistance = 1f;
    /**
     * 位图的最小缩放比例
     */
    float minScale;
    /**
     * 当前触摸模式
     */
    private int touchMode = 0;
    /**
     * 两指放大模式
     */
    private static final int TOUCH_ZOOM = 2;
    /**
     * 拖动模式
     */
    private static final int TOUCH_DRAG = 1;
    /**
     * 记录拖动时起点的坐标
     */
    private PointF startPoint = new PointF();
    /**
     * 记录手势放大时两指中点坐标
     */
    private PointF midPoint = new PointF();

    DisplayMetrics displayMetrics;

    /**
     * Distance between the first two pointers, so it needs at least two pointers; pointers 3 px
     * apart in x and 4 px in y give 5.
     */
    private static float spacing(final MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Maps the bitmap bounds through the current matrix. A dimension smaller than the screen is
     * centred; a larger one is shifted back until no gap shows at an edge. For example, a 960 px
     * tall image with top 100 on a 1920 px screen moves by 480 − 100 = 380. The bottom case aligns
     * to the view's height, not the screen's.
     */
    final void centerImage() {
        Matrix m = new Matrix();
        m.set(imageMatrix);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;
        int screenHeight = displayMetrics.heightPixels;
        if (height < screenHeight) {
            deltaY = (screenHeight - height) / 2.0f - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < screenHeight) {
            deltaY = pictureView.getHeight() - rect.bottom;
        }
        int screenWidth = displayMetrics.widthPixels;
        if (width < screenWidth) {
            deltaX = (screenWidth - width) / 2.0f - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < screenWidth) {
            deltaX = screenWidth - rect.right;
        }
        imageMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 按屏幕大小计算最小缩放比例，图片大于屏幕时缩小显示
     */
    static void fitToScreen(BrowseWaybillPicActivity activity) {
        // minScale is the smaller of the two screen-to-bitmap ratios. A 1080×1920 screen and a
        // 2160×2880 bitmap give min(0.5, 0.667) = 0.5. The scale is applied only when it is below
        // 1, so small images start at natural size.
        activity.minScale = Math.min((float) activity.displayMetrics.widthPixels / activity.bitmap.getWidth(),
                (float) activity.displayMetrics.heightPixels / activity.bitmap.getHeight());
        if (activity.minScale < 1.0) {
            activity.imageMatrix.postScale(activity.minScale, activity.minScale);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.browse_waybill_pic);
        pictureView = (ImageView) findViewById(R.id.waybillImageView);
        final String path = getIntent().getStringExtra("path");
        final String url = getIntent().getStringExtra("url");

        BrowseWaybillPicBitmapLoader task =
                new BrowseWaybillPicBitmapLoader(this, this, path, url);
        task.execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Masking strips the pointer index, so secondary-pointer down and up events match their
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = TOUCH_DRAG;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // 当有两个手指按在图片上时松开的是其中一根手指，此处为当有两根手指时变为了一根手指
            case MotionEvent.ACTION_UP:
                // 手指离开屏幕
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The translation is measured from the start point and applied to the snapshot,
                // giving the total displacement rather than a per-event delta.
                if (touchMode == TOUCH_DRAG) { // 若当前为拖动状态，计算拖动过程中图片相对于初始位置的变化
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);
                } else if (touchMode == TOUCH_ZOOM) {
                    float newDist = spacing(event);
                    // Moves with the fingers 10 px or less apart are ignored, keeping newDist /
                    // oldDistance away from near-zero distances.
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        float scale = newDist / oldDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x,
                                midPoint.y);
                    }
                }
                break;
            // 当有非主要的手指按下时(即又有手指按在屏幕上)
            case MotionEvent.ACTION_POINTER_DOWN:
                // oldDistance is always updated, but zoom mode starts only when the fingers are
                // more than 10 px apart.
                oldDistance = spacing(event);
                if (spacing(event) > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                    touchMode = TOUCH_ZOOM;
                }
                break;
            default:
                break;
        }
        pictureView.setImageMatrix(imageMatrix);
        float[] values = new float[9];
        imageMatrix.getValues(values);

        // 如果为放大模式，当放大到一定程度时不允许继续放大，当缩小到一定程度时不允许缩小
        if (touchMode == TOUCH_ZOOM) {
            // values[0] is the x scale. Below minScale, setScale replaces the whole matrix,
            // translation included; above 10, the matrix reverts to the snapshot from the start of
            // the zoom.
            if (values[0] < minScale) {
                imageMatrix.setScale(minScale, minScale);
            }
            if (values[0] > 10) {
                imageMatrix.set(savedMatrix);
            }
        }

        // Recentring runs on every event, whatever the touch mode.
        centerImage();

        // Consuming every event keeps the later move and up events coming to this listener.
        return true;
    }
}
