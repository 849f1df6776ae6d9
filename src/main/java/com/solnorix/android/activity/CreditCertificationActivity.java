/*
 * Screen where the user enters company name, phone, address and city and picks up to three photos
 * (full shot, store and licence) for certification, sharing state through the cached user info
 * from CallerContext. initViews clears the cached photos, shows the images already on the server
 * according to a status bitmask, and prefills the text fields; when started with action "Invalid"
 * it also marks each field the validation flags reject. onImageSelected shows each picked photo
 * and stores it back on the cached user info. validateInput, saveInput and uploadPhotos then
 * check, copy and send that data, with uploadPhotos handing one request per photo to
 * IdentityAuditUploadTask together with a progress dialog.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.request.IdentityAuditUploadTask;
import com.solnorix.android.utils.ValidationFlags;
import com.solnorix.android.utils.ImageLoader;
import com.solnorix.android.utils.ImageUrls;
import com.solnorix.commons.bean.CountedView;
import com.solnorix.commons.bean.PhotoType;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.util.AreaPickerListener;
import com.solnorix.commons.util.ImageUtils;
import com.solnorix.commons.util.Validator;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.TextRecord;
import com.solnorix.a.model.DialogConstants;
import com.evlatia.common.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditCertificationActivity extends SelectImageActivity {

    private Button avatarPicButton;
    private Button phoneLookupButton;
    private Button storePicButton;
    private Button licensePicButton;
    private Button submitButton;
    private ImageView avatarImage;
    private ImageView licenseImage;
    private ImageView storeImage;
    EditText companyNameEdit;
    EditText phoneEdit;
    EditText companyAddressEdit;
    private TextView cityView;
    /**
     * Holds the city view and the selected region id; it stays null until initViews finds cached
     * user info, and validateInput and saveInput check for null before using it.
     */
    CountedView cityHolder;

    /**
     * Photos to send, keyed by type; collectPhotos rebuilds it from the cached user info on every
     * call and uploadPhotos reads it right after, so it never holds more than three entries.
     */
    Map<PhotoType, File> photoFiles;

    /**
     * Checks the entered data and shows a toast for the first invalid field.
     * The photo and text checks only apply to unaudited users.
     */
    boolean validateInput() {
        // A selected id of 0 means no region was chosen; when cityHolder is null this check is
        // skipped entirely.
        if (cityHolder != null && cityHolder.getSelectedId() == 0L) {
            Toast.makeText(this, getString(R.string.please_input_city_address), Toast.LENGTH_SHORT).show();
            return false;
        }
        Intent intent = getIntent();
        // Only screens opened with action "Unaudited" run the remaining checks; for any other
        // action a chosen city is enough to pass.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("Unaudited")) {
            UserInfo2 userInfo = CallerContext.getServiceInfo();
            // Because initViews clears all three cached photos, these two checks pass only if the
            // user picked a full-shot and a store photo on this screen, and the licence photo is
            // not required. With no cached user info the photo checks are skipped but the text
            // checks below still run.
            if (userInfo != null) {
                if (userInfo.getFullShotPhoto() == null) {
                    Toast.makeText(this, getString(R.string.please_input_avatar_photo_correct),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (userInfo.getBizSitusPhoto() == null) {
                    Toast.makeText(this, getString(R.string.please_input_store_photo_correct),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            if (StringUtils.isBlank(companyAddressEdit.getText().toString())) {
                Toast.makeText(this, getString(R.string.please_input_company_adr_correct),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            String companyName = companyNameEdit.getText().toString();
            // A blank name fails without calling Validator.isValidName; the phone check below
            // works the same way with isMobile.
            if (StringUtils.isBlank(companyName) || !Validator.isValidName(companyName)) {
                Toast.makeText(this, getString(R.string.please_input_company_name_correct),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            String phone = phoneEdit.getText().toString();
            if (StringUtils.isBlank(phone) || !Validator.isMobile(phone)) {
                Toast.makeText(this, getString(R.string.please_input_phone_correct),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    void showUploadTip() {
        String title = getString(R.string.prompt);
        String message = getString(R.string.upload_picture_tip);
        int style = DialogConstants.DEFAULT_TYPE;
        String buttonText = getString(R.string.ok);
        DialogFactory.createSingleButtonDialog(this, new TextRecord(title, message, style, buttonText),
                new UploadTipDialogListener(this)).show();
    }

    /**
     * The certification request went through and its status is cached: closes the progress
     * dialog and shows the status area.
     */
    void showValidationState() {
        dismissProgressDialog();
        findViewById(R.id.authentication_status).setVisibility(View.VISIBLE);
    }

    /**
     * Copies the entered company data into the cached user info.
     */
    void saveInput() {
        UserInfo2 userInfo = CallerContext.getServiceInfo();
        // Nothing is copied unless both the cached user info and cityHolder exist, so with either
        // one missing the entered text is dropped; the stored city id is the holder's selected id,
        // which may be a province id (see initViews).
        if (userInfo != null && cityHolder != null) {
            userInfo.setCompanyName(companyNameEdit.getText().toString());
            userInfo.setPhone(phoneEdit.getText().toString());
            userInfo.setCompanyAddress(companyAddressEdit.getText().toString());
            userInfo.setCityId(cityHolder.getSelectedId());
        }
    }

    /**
     * Uploads the selected photos, or finishes right away when there is none.
     */
    void uploadPhotos() {
        // collectPhotos both fills photoFiles and reports whether it is non-empty, so it must run
        // before the loop below reads the map.
        if (collectPhotos()) {
            UserInfo2 userInfo = CallerContext.getServiceInfo();
            // If the cached user info is gone at this point, nothing happens: no dialog, no upload
            // and no finish.
            if (userInfo != null) {
                String uploadToken = userInfo.getUploadToken();
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setTitle(getString(R.string.waiting));
                dialog.setMessage(getString(R.string.uploadingPicture));
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setCancelable(true);
                dialog.show();
                // Each photo becomes its own RequestParams with key "t" for the PhotoType and "f"
                // for the file, and the order follows HashMap iteration rather than the order of
                // picking; for example a store and a licence photo give an array of two params.
                List<RequestParams> params = new ArrayList<RequestParams>();
                for (PhotoType type : photoFiles.keySet()) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("t", type);
                    map.put("f", photoFiles.get(type));
                    params.add(new RequestParams(map));
                }
                // The task receives the dialog and the upload token read above; this branch
                // neither closes the dialog nor finishes the activity itself.
                new IdentityAuditUploadTask(this, dialog, uploadToken)
                        .execute(params.toArray(new RequestParams[params.size()]));
            }
        } else {
            // With no picked photo there is nothing to upload, so the screen reports success and
            // closes without sending anything.
            Toast.makeText(this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    final boolean collectPhotos() {
        // A fresh map on each call means no photo from an earlier call is carried over once it has
        // been cleared from the user info.
        photoFiles = new HashMap<PhotoType, File>();

        UserInfo2 userInfo = CallerContext
                                               .getServiceInfo();
        if (userInfo != null) {
            // The full-shot photo is stored under FULL_SHOT_PHOTO here even though onImageSelected
            // receives it as FIGURE.
            if (userInfo.getFullShotPhoto() != null)
                photoFiles.put(PhotoType.FULL_SHOT_PHOTO, userInfo.getFullShotPhoto());
            if (userInfo.getLicensePhoto() != null)
                photoFiles.put(PhotoType.COMPANY_LICENSE, userInfo.getLicensePhoto());
            if (userInfo.getBizSitusPhoto() != null)
                photoFiles.put(PhotoType.BIZ_SITUS, userInfo.getBizSitusPhoto());
        }
        return !photoFiles.isEmpty();
    }

    @Override
    protected final void initViews() {
        super.initViews();

        backButton.setVisibility(View.INVISIBLE);
        avatarImage = (ImageView) findViewById(
                R.id.avatar);
        licenseImage = (ImageView) findViewById(R.id.operatingLicenseImageView);
        storeImage = (ImageView) findViewById(R.id
                                                      .storeImageView);
        companyNameEdit = (EditText) findViewById(R.id.companyNameEditText);
        phoneEdit = (EditText) findViewById(R
                                                           .id.phoneEditText);
        companyAddressEdit = (EditText) findViewById(R.id.companyAddressEditText);
        avatarPicButton = (Button) findViewById(R.id
                                                        .avatarPicButtonPhoto);
        phoneLookupButton = (Button) findViewById(
                R.id.look_for_phone);
        storePicButton = (Button) findViewById(R
                                                       .id.storePicButtonPhoto);
        licensePicButton = (Button) findViewById(R.id
                                                         .operatingLicensePicButtonPhoto);
        submitButton = (Button) findViewById(R.id
                                                     .submit_button);
        cityView = (TextView) findViewById(R.id
                                                   .city);

        UserInfo2 userInfo = CallerContext
                                               .getServiceInfo();
        if (userInfo != null) {
            // Photos picked on an earlier visit are cleared, so collectPhotos only sends files
            // chosen after this point and validateInput demands fresh full-shot and store photos.
            userInfo.setFullShotPhoto(null);
            userInfo.setLicensePhoto(null);
            userInfo.setBizSitusPhoto(null);

            ImageLoader imgLoader = new ImageLoader(
                    this);

            // Each bit of the photo status tells whether that photo already exists on the server;
            // for each set bit the file name is appended to the audit image base URL and also
            // passed as the loader's third argument.
            int authMask = userInfo.getPhotoStatus();
            if (ValidationFlags.hasFullShotPhoto(authMask)) {
                imgLoader.loadImage(avatarImage,
                                           ImageUrls.getAuditImageUrl().concat(
                                                                                     "full-shot-photo.jpg!200"),
                                           "full-shot-photo.jpg!200");
            }
            if (ValidationFlags.hasCompanyLicense(authMask)) {
                imgLoader.loadImage(licenseImage,
                                           ImageUrls.getAuditImageUrl().concat(
                                                                                     "license.jpg!200"),
                                           "license.jpg!200");
            }
            if (ValidationFlags.hasBizSitus(authMask)) {
                imgLoader.loadImage(storeImage,
                                           ImageUrls.getAuditImageUrl().concat(
                                                                                     "biz-situs.jpg!200"),
                                           "biz-situs.jpg!200");
            }

            companyNameEdit.setText(userInfo.getCompanyName());
            phoneEdit.setText(userInfo.getPhone());
            companyAddressEdit.setText(userInfo.getCompanyAddress());
            // Falls back to the province when no city id is stored: with city id 0 and province id
            // 5, the view shows the province's name and the holder's selected id is 5, which then
            // passes the city check in validateInput and is saved as the city id.
            if (userInfo.getCityId() > 0L) {
                cityView.setText(
                        RegionCache.getRegionName(userInfo.getCityId()));
                cityHolder = new CountedView(
                        cityView, userInfo.getCityId());
            } else {
                cityView.setText(
                        RegionCache.getRegionName(userInfo.getProvinceId()));
                cityHolder = new CountedView(
                        cityView, userInfo.getProvinceId());
            }

            Intent intent = getIntent();
            // Action "Invalid" marks a rejected submission: the status area is shown, the button
            // reads resubmit, and each field whose flag is set gets its prompt made visible.
            if (intent != null && intent.getAction() != null && intent.getAction().equals
                ("Invalid")) {
                findViewById(R.id.authentication_status).setVisibility(View.VISIBLE);
                submitButton.setText(R.string.resubmit);
                // The flags are read once as an int and each ValidationFlags check below tests
                // them independently, so several prompts can show at once.
                int statusString = Integer.valueOf(userInfo.getValidationFlags());
                if (ValidationFlags.isAddressIllegal(statusString)) {
                    findViewById(R.id.companyAddressPrompt).setVisibility(View.VISIBLE);
                }
                if (ValidationFlags.isBizSitusIllegal(statusString)) {
                    findViewById(R.id.storePrompt).setVisibility(View.VISIBLE);
                }
                if (ValidationFlags.isCompanyNameIllegal(statusString)) {
                    findViewById(R.id.companyNamePrompt).setVisibility(View.VISIBLE);
                }
                if (ValidationFlags.isFullShotIllegal(statusString)) {
                    findViewById(R.id.avatarPrompt).setVisibility(View.VISIBLE);
                }
                if (ValidationFlags.isLicenseIllegal(statusString)) {
                    findViewById(R.id.operatingLicensePrompt).setVisibility(View.VISIBLE);
                }
                if (ValidationFlags.isPhoneIllegal(statusString)) {
                    findViewById(R.id.phonePrompt).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected final void onImageSelected(
            PhotoType type, File image) {
        UserInfo2 userInfo = CallerContext
                                               .getServiceInfo();
        // A null file or missing user info leaves both the preview and the cached photo unchanged.
        if (userInfo != null && image != null) {

            // Only these three types are handled and any other type is ignored; the preview is
            // decoded at the 200 size, while the file itself is what gets stored for upload.
            switch (type) {
                case FIGURE:
                    avatarImage.setImageBitmap(
                            ImageUtils.decodeFile(image, 2,
                                                                       ImageUtils.ImageSize
                                                                           .TWO_HUNDRED));
                    userInfo.setFullShotPhoto(image);
                    break;
                case COMPANY_LICENSE:
                    licenseImage.setImageBitmap(
                            ImageUtils.decodeFile(image, 4,
                                                                       ImageUtils.ImageSize
                                                                           .TWO_HUNDRED));
                    userInfo.setLicensePhoto(image);
                    break;
                case BIZ_SITUS:
                    storeImage.setImageBitmap(
                            ImageUtils.decodeFile(image, 4,
                                                                       ImageUtils.ImageSize
                                                                           .TWO_HUNDRED));
                    userInfo.setBizSitusPhoto(image);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        avatarPicButton
                .setOnClickListener(new FigureCertificationClickListener(
                        this));
        phoneLookupButton
                .setOnClickListener(new PhoneLookupClickListener(this));
        licensePicButton
                .setOnClickListener(new CompanyLicenseClickListener(this));
        storePicButton
                .setOnClickListener(new BizSitusClickListener(this));
        submitButton
                .setOnClickListener(new CreditSubmitClickListener(
                        this));
        // The area picker gets the holder built in initViews, so this relies on initViews having
        // run first; if there was no cached user info the holder passed here is null.
        cityView
                .setOnClickListener(new AreaPickerListener(cityHolder, this));
    }

    @Override
    protected final void reloadData() {
    }

    @Override
    protected final int getTitleResId() {
        return R.string.real_name_authentication;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.real_name_authentication;
    }

    @Override
    protected final String getLogTag() {
        return "RealNameAuthenticationActivity";
    }
}
