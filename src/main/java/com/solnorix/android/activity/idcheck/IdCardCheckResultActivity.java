/*
 * Displays the result of an ID check carried in the "idCard" extra: personal fields, the result
 * message, a photo when the result is a match, and optional phone and plate rows. The visibility
 * of the charge-type tip depends on the card type, the "isShowChargeTip" pref and an optional
 * "isShowFreeTip" extra. sendIdCardMms captures the window as a JPEG on external storage and opens
 * a share chooser for it, hiding the send button. onResume shows that button again, along with any
 * phone and plate rows that have values.
 */
package com.solnorix.android.activity.idcheck;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.image.ImageLoader;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.util.Logger;
import com.solnorix.commons.util.Prefs;
import com.solnorix.commons.util.StorageUtils;
import com.evlatia.common.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IdCardCheckResultActivity extends BaseActivity {

    private TextView nameTextView;

    private TextView sexTextView;

    private TextView birthdayTextView;

    private TextView institutionTextView;

    private ImageView headerImageView;

    private TextView checkResultTextView;

    private TextView idCardNumTextView;

    private IdCard idCard;

    View sendMMSButton;

    private TextView phoneTextView;

    private TextView plateNumberTextView;

    @Override
    protected final void initViews() {
        super.initViews();
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        nameTextView = (TextView) findViewById(R.id.checkNameTextView);
        sexTextView = (TextView) findViewById(R.id.sexTextView);
        birthdayTextView = (TextView) findViewById(R.id.birthdayTextView);
        institutionTextView = (TextView) findViewById(R.id.institutionTextView);
        idCardNumTextView = (TextView) findViewById(R.id.idCardNumTextView);
        checkResultTextView = (TextView) findViewById(R.id.checkResultTextView);
        phoneTextView = (TextView) findViewById(R.id.phoneTextView);
        plateNumberTextView = (TextView) findViewById(R.id.plateNumberTextView);
        headerImageView = (ImageView) findViewById(R.id.idCardHeaderImageView);
        sendMMSButton = findViewById(R.id.sendMMSButton);
        sendMMSButton.setOnClickListener(new HideResultViewsClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.checkResult;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.idcard_info;
    }

    /**
     * Captures the whole window, crops off the status bar, writes the image as a quality-100 JPEG
     * named after the card holder, then offers it through an ACTION_SEND chooser.
     */
    public final void sendIdCardMms() {
        String path = Environment.getExternalStorageDirectory() + "/freightapp/4Consignor/身份证验证/"
                + idCard.getName() + ".jpg";
        View mView = getWindow().getDecorView();
        mView.setDrawingCacheEnabled(true);
        mView.buildDrawingCache();
        Bitmap bitmap = mView.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is used as the status bar height. For example, a
        // 1920-pixel-tall display with a top of 75 yields a crop 1845 rows tall starting at y=75.
        int statusBarHeight = frame.top;
        Log.i("TAG", String.valueOf(statusBarHeight));
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, getWindowManager()
                .getDefaultDisplay().getWidth(),
                getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        mView.destroyDrawingCache();
        File mediaFile = null;
        if (StorageUtils.isExternalStorageMounted()) {
            try {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    mediaFile = new File(path);
                    // Missing parent folders and the file are created first; an existing file is
                    // overwritten by the output stream.
                    if (!mediaFile.exists()) {
                        File file = mediaFile.getParentFile();
                        if (!mediaFile.getParentFile().exists()) {
                            file.mkdirs();
                        }
                        mediaFile.createNewFile();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_sdcard), Toast.LENGTH_LONG).show();

                }
                // mediaFile stays null when the storage state is not MEDIA_MOUNTED, so nothing is
                // written in that case.
                if (mediaFile != null) {
                    // try-with-resources closes the stream even when compress or flush throws; I/O
                    // errors are only logged.
                    try (FileOutputStream out = new FileOutputStream(mediaFile)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    }
                }
            } catch (FileNotFoundException e) {
                Logger.log("IdCardCheckResultActivity", e.toString());
            } catch (IOException e) {
                Logger.log("IdCardCheckResultActivity", e.toString());
            }
        }
        // The share is started whenever storage reports mounted, using the same path string as the
        // write.
        if (StorageUtils.isExternalStorageMounted()) {
            // The send button is hidden before the chooser opens; onResume makes it visible again.
            sendMMSButton.setVisibility(View.GONE);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("compose_mode", false);
            i.putExtra("exit_on_sent", true);
            i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + path));
            i.setType("image/jpeg");
            startActivity(Intent.createChooser(i, "Send MMS To"));
        } else {
            Toast.makeText(
                    this,
                    getResources().getString(
                            R.string.no_sd_card_tip),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All fields are filled only when the extra is present; otherwise the screen keeps its
        // layout defaults.
        idCard = (IdCard) getIntent().getSerializableExtra("idCard");
        if (idCard != null) {
            nameTextView.setText(idCard.getName());
            sexTextView.setText(idCard.getSex());
            birthdayTextView.setText(idCard.getBirthday());
            if (StringUtils.isNotEmpty(idCard.getInstitution())) {
                institutionTextView.setText(idCard.getInstitution());
            } else {
                institutionTextView.setText(R.string.unknown);
            }
            idCardNumTextView.setText(idCard.getIdCardNumber());
            // Enum.valueOf throws if the stored result is not the exact name of a constant.
            IdCard.IdCardCheckResult result = IdCard.IdCardCheckResult.valueOf(idCard.getResult());
            // Only a MATCH loads the photo, fetched by ID number; every other result shows its
            // message in red.
            if (result.equals(IdCard.IdCardCheckResult.MATCH)) {
                String url = "https://www.photo-host.example/idcheck/photo/" + idCard.getIdCardNumber();
                ImageLoader.getInstance().displayImage(url, headerImageView,
                        WuliuQQApplication.getDisplayOptions());
            } else {
                checkResultTextView.setTextColor(Color.RED);
            }
            checkResultTextView.setText(result.getMessage());
            String type = idCard.getType();
            // The tip's visibility is set in up to three steps, each overriding the previous one.
            // Without the "isShowFreeTip" extra it follows the pref alone; with the extra, it is
            // visible only when the extra and the pref are both true.
            if (StringUtils.isNotEmpty(type)
                    && !IdCard.AccessType.valueOf(type).equals(IdCard.AccessType.PAYED)) {
                findViewById(R.id.checkTypeTextView).setVisibility(View.VISIBLE);
            }
            if (Prefs.getBoolean3("isShowChargeTip", false)) {
                findViewById(R.id.checkTypeTextView).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.checkTypeTextView).setVisibility(View.GONE);
            }
            Boolean isShowFreeTip = (Boolean) getIntent().getSerializableExtra("isShowFreeTip");
            if (isShowFreeTip != null) {
                if (isShowFreeTip && Prefs.getBoolean3("isShowChargeTip", false)) {
                    findViewById(R.id.checkTypeTextView).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.checkTypeTextView).setVisibility(View.GONE);
                }
            }

            // A blank phone hides both its row and separator; onResume shows them again only when
            // the phone is non-blank.
            String phone = idCard.getExtra();
            if (StringUtils.isNotBlank(phone)) {
                phoneTextView.setText(phone);
            } else {
                findViewById(R.id.lLayoutPhoneSeparator).setVisibility(View.GONE);
                findViewById(R.id.lLayoutPhone).setVisibility(View.GONE);
            }
            // The plate is stored in the card's remark, and the same show-or-hide rule as the
            // phone row applies.
            String plateNum = idCard.getRemark();
            if (StringUtils.isNotBlank(plateNum)) {
                plateNumberTextView.setText(plateNum);
            } else {
                findViewById(R.id.lLayoutPlateNumSeparator).setVisibility(View.GONE);
                findViewById(R.id.lLayoutPlateNum).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the send button hidden by sendIdCardMms and makes the back button visible on
        // every return.
        sendMMSButton.setVisibility(View.VISIBLE);
        findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        if (idCard != null) {
            String phone = idCard.getExtra();
            if (StringUtils.isNotBlank(phone)) {
                findViewById(R.id.lLayoutPhoneSeparator).setVisibility(View.VISIBLE);
                findViewById(R.id.lLayoutPhone).setVisibility(View.VISIBLE);
            }
            String remark = idCard.getRemark();
            if (StringUtils.isNotBlank(remark)) {
                findViewById(R.id.lLayoutPlateNumSeparator).setVisibility(View.VISIBLE);
                findViewById(R.id.lLayoutPlateNum).setVisibility(View.VISIBLE);
            }
        }
    }

}
