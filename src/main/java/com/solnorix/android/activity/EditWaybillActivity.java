/*
 * Base screen for editing a waybill draft held in AppState: it checks the driver form, copies the
 * fields into that shared draft and, once the server has stored the waybill, uploads up to two
 * photos attached to it. initViews binds the views, and initListeners and fillWaybill read them,
 * so it must run first. onWaybillSaved, given the server's waybill id, runs saveWaybill. That
 * collects the draft's photo files into imageFiles, optionally asks for confirmation with their
 * estimated size, and then uploadImages sends one request per photo through a single
 * SaveWaybillTask. Subclasses supply the progress message and the submit handler.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.db.WaybillDao;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.bean.CountedView;
import com.solnorix.commons.bean.PhotoType;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.AreaPickerListener;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.ImageUtils;
import com.solnorix.commons.util.MobileNetworkUtils;
import com.solnorix.commons.util.Validator;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EditWaybillActivity extends SelectImageActivity {
    /**
     * Rebuilt on every saveWaybill call, so uploadImages and totalImageSize only see what the
     * latest save collected. It holds at most one file per PhotoType.
     */
    private Map<PhotoType, File> imageFiles;

    protected TextView createTimeText;
    /**
     * Initial city ids; initListeners copies them into the city pickers once.
     */
    protected long startCityId;
    protected long reachCityId;
    /**
     * Plate prefix parts that fillWaybill puts ahead of the typed characters; both must be
     * non-null when five characters are typed, since concat is called on them.
     */
    String waybillNoHead;
    String waybillNoMiddle;

    /**
     * Pickers holding the selected city ids; they are created in initListeners, so they are null
     * before it runs.
     */
    CountedView startCityValue;
    CountedView reachCityValue;

    protected TextView startCityText;
    protected TextView reachCityText;

    protected ImageView waybillImageView;
    protected EditText driverEditText;
    protected EditText numberEditText;
    protected EditText contactEditText;
    protected EditText idEditText;
    protected ImageView allInOneImageView;
    View moreLayout;

    protected List<String> regionList;
    protected List<String> letterList;
    protected Spinner regionSpinner;
    protected Spinner letterSpinner;

    /**
     * Checks in order that the draft has a file in identityFile (the WAYBILL_PAPER slot filled by
     * onImageSelected), then that the contact field is a non-blank mobile number. Only the first
     * failure shows a toast, and the result is false.
     */
    static boolean validateInput(EditWaybillActivity activity) {
        boolean valid = false;
        if (AppState.getUserInfo().getIdentityFile() == null) {
            Toast.makeText(activity, "您还未拍摄司机照片", Toast.LENGTH_SHORT).show();
        } else {
            String contact = activity.contactEditText.getText().toString();
            boolean isMobile = Validator.isMobile(contact);
            if (!StringUtils.isBlank(contact) && isMobile) {
                valid = true;
            } else {
                Toast.makeText(activity, "请正确填写手机号", Toast.LENGTH_SHORT).show();
            }
        }
        return valid;
    }

    /**
     * Needs imageFiles filled by saveWaybill first. Each entry becomes one RequestParams carrying
     * the last sync time under s, the waybill id under id, the photo type under t and the file
     * under f. All of them run in one SaveWaybillTask, together with the waybill's note used as
     * the image folder URL.
     */
    final void uploadImages(int waybillId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(getString(R.string.waiting));
        progressDialog.setMessage(getSuccessMessage());
        progressDialog.setIcon(android.R.drawable.ic_dialog_alert);
        progressDialog.setCancelable(true);
        progressDialog.show();

        UserInfo2 userInfo = CallerContext.getServiceInfo();
        // Without service info no request can be built, so the dialog is closed and nothing is
        // uploaded.
        if (userInfo == null) {
            progressDialog.dismiss();
            return;
        }
        // The waybill is looked up locally by userInfo.getCid() and waybillId, and its note field
        // supplies the folder URL logged and passed to the task.
        String imgFolderUrl = WaybillDao.getWaybillById(userInfo.getCid(), waybillId).getNote();
        Log.v("EditWaybillActivity", "ImgFolderUrl is : " + imgFolderUrl);

        List<RequestParams> paramsList = new ArrayList<RequestParams>();

        for (PhotoType imageType : imageFiles.keySet()) {
            Map<String, Object> params = new HashMap<String, Object>();
            Log.v("EditWaybillActivity", "ImgFolderUrl is : " + imgFolderUrl);
            // The sync time is read again for each photo, so each request carries the value
            // current while the list is built.
            params.put("s", WaybillDao.getLastSyncTime(userInfo.getCid()));
            params.put("id", waybillId);
            params.put("t", imageType);
            params.put("f", imageFiles.get(imageType));
            paramsList.add(new RequestParams(params));
        }

        new SaveWaybillTask(this,
                this,
                progressDialog,
                imgFolderUrl)
                .execute(paramsList.toArray(new RequestParams[]{}));
    }

    /**
     * The server stored the waybill under waybillId: closes the submit progress and goes on with
     * the photos.
     */
    final void onWaybillSaved(int waybillId) {
        dismissProgressDialog();
        saveWaybill(waybillId);
    }

    /**
     * Checks the form and, when it passes, copies it into the draft that the submit sends.
     */
    final boolean checkDriverInfo() {
        if (!validateInput(this)) {
            return false;
        }
        fillWaybill(this);
        return true;
    }

    static void fillWaybill(EditWaybillActivity activity) {
        Waybill waybill = AppState.getUserInfo();
        // plate number: region + letter + five characters
        if (StringUtils.isNotEmpty(activity.numberEditText.getText().toString()) && activity.numberEditText.getText().toString().length() == 5) {
            waybill.setPlateNumber(activity.waybillNoHead.concat(activity.waybillNoMiddle).concat(activity.numberEditText.getText().toString().toUpperCase()));
        }
        // Picker values are longs and are narrowed to int for the draft.
        waybill.setStartCityId((int) activity.startCityValue.getValue());
        waybill.setReachCityId((int) activity.reachCityValue.getValue());
        waybill.setDriverName(activity.driverEditText.getText().toString());
        waybill.setDriverMobile(activity.contactEditText.getText().toString());
        waybill.setIdNumber(activity.idEditText.getText().toString());
        // The create time is copied as the displayed text, not parsed.
        waybill.setCreateTime(activity.createTimeText.getText().toString());
    }

    // approximate total size of the selected images in megabytes
    private float totalImageSize() {
        float totalSize = 0;
        for (File file : imageFiles.values()) {
            try (FileInputStream in = new FileInputStream(file)) {
                // For a file stream, available() gives the bytes left to read, used here as the
                // file length. It is divided by 1000 and then by 1024, so 2,048,000 bytes count as
                // 2.0. A file that fails to open is logged and adds nothing.
                totalSize += (in.available()) / 1000f / 1024;
                Log.v("EditWaybillActivity", "file size is : " + totalSize + "M");
            } catch (IOException e) {
                Log.v("EditWaybillActivity", "failed due to : " + e);
            }
        }
        return totalSize;
    }

    @Override
    protected void initViews() {
        super.initViews();
        moreLayout = findViewById(R.id.more_layout);
        createTimeText = (TextView) findViewById(R.id.createTimeTextView);

        // The button that swaps the two cities is hidden on this screen.
        findViewById(R.id.switch_city_button).setVisibility(View.INVISIBLE);
        startCityText = (TextView) findViewById(R.id.start_city);
        reachCityText = (TextView) findViewById(R.id.reach_city);

        regionSpinner = (Spinner) findViewById(R.id.regionSpinner);
        letterSpinner = (Spinner) findViewById(R.id.letterSpinner);

        // Both spinners show the resource arrays in their given order.
        regionList = Arrays.asList(getResources().getStringArray(R.array.regionArray));
        letterList = Arrays.asList(getResources().getStringArray(R.array.letterArray));

        ArrayAdapter<String> adapterOne = new ArrayAdapter<String>(this, R.layout.spinner_style, regionList);
        ArrayAdapter<String> adapterTwo = new ArrayAdapter<String>(this, R.layout.spinner_style, letterList);

        adapterOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        regionSpinner.setAdapter(adapterOne);
        letterSpinner.setAdapter(adapterTwo);

        waybillImageView = (ImageView) findViewById(R.id.waybillImageView);
        driverEditText = (EditText) findViewById(R.id.driverEditText);
        numberEditText = (EditText) findViewById(R.id.numberEditText);
        contactEditText = (EditText) findViewById(R.id.contactEditText);
        idEditText = (EditText) findViewById(R.id.idEditText);

        allInOneImageView = (ImageView) findViewById(R.id.allInOnePictureImageView);

    }

    /**
     * Rebuilds imageFiles from the draft: the attachment file goes under CERTIFICATES_IN_ONE and
     * the identity file under WAYBILL_PAPER. requestCode is the waybill id that is passed on to
     * uploadImages.
     */
    protected final void saveWaybill(int requestCode) {
        imageFiles = new HashMap<PhotoType, File>();
        Waybill waybill = AppState.getUserInfo();
        if (waybill.getAttachmentFile() != null) {
            imageFiles.put(PhotoType.CERTIFICATES_IN_ONE, waybill.getAttachmentFile());
        }

        if (waybill.getIdentityFile() != null) {
            imageFiles.put(PhotoType.WAYBILL_PAPER, waybill.getIdentityFile());
        }

        // With no photos the save counts as done: a success toast is shown and the screen finishes
        // without any upload.
        if (!imageFiles.isEmpty()) {
            // When isCmnet() is true, the upload waits for the user to confirm a dialog quoting
            // the estimated size, and WaybillDialogCallback receives requestCode. Otherwise the
            // upload starts at once.
            if (MobileNetworkUtils.isCmnet()) {
                // Computing the size opens every file once before the dialog appears.
                final float size = totalImageSize();
                DialogFactory.createDoubleButtonDialog(this,
                        new TextRecord(getString(R.string.prompt),
                                String.format(getString(R.string.upload_picture_tip), size),
                                DialogConstants.DEFAULT_TYPE,
                                getString(R.string.ok),
                                getString(R.string.cancel)),
                        new WaybillDialogCallback(this, requestCode)).show();
            } else {
                uploadImages(requestCode);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.saveWayBillsuccess), Toast.LENGTH_SHORT).show();
            finish();
        }
    }



    @Override
    protected final void onImageSelected(PhotoType imageType, File imageFile) {
        switch (imageType) {
            case WAYBILL_PAPER:
                waybillImageView.setImageBitmap(ImageUtils.decodeFile(imageFile, 4, ImageUtils.ImageSize.TWO_HUNDRED));
                AppState.getUserInfo().setIdentityFile(imageFile);
                break;
            case CERTIFICATES_IN_ONE:
                allInOneImageView.setImageBitmap(ImageUtils.decodeFile(imageFile, 4, ImageUtils.ImageSize.TWO_HUNDRED));
                AppState.getUserInfo().setAttachmentFile(imageFile);
                break;
        }
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        // Every listener here attaches to a view bound in initViews.
        createTimeText.setOnClickListener(new EditWaybillActionClickListener(this));

        regionSpinner.setOnItemSelectedListener(new EditWaybillRegionSpinnerListener(this));
        letterSpinner.setOnItemSelectedListener(new EditWaybillLetterSpinnerListener(this));

        // startCityId and reachCityId are read only here, so later changes to those fields do not
        // reach the pickers. fillWaybill reads these values and needs this method to have run.
        startCityValue = new CountedView(startCityText, startCityId);
        reachCityValue = new CountedView(reachCityText, reachCityId);

        startCityText.setOnClickListener(new AreaPickerListener(startCityValue,this));
        reachCityText.setOnClickListener(new AreaPickerListener(reachCityValue,this));

        findViewById(R.id.allInOnePicButtonPhoto).setOnClickListener(new CertificatesInOneClickListener(this));
        findViewById(R.id.waybillPicButtonPhoto).setOnClickListener(new WaybillPaperClickListener(this));
        findViewById(R.id.back_img_button).setOnClickListener(new EditWaybillCloseClickListener(this));

        Button moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setOnClickListener(new ShowButtonClickListener(this, moreButton));
        findViewById(R.id.submit_button).setOnClickListener(new SubmitWaybillClickListener(this));
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.add_waybill_first_step;
    }

    @Override
    protected final String getLogTag() {
        return "EditWaybillActivity";
    }


    /**
     * Message shown in the upload progress dialog.
     */
    protected abstract String getSuccessMessage();

    /**
     * Submit handler supplied by each subclass.
     */
    protected abstract ResponseHandler<WaybillSyncSet> createSubmitTask();


    @Override
    protected final void reloadData() {
        for (PhotoType i : PhotoType.values()) {
            File file = new File(DateFormats.CAMERA_DIR.concat(i.getFileName()));
            if (file.exists()) {
                switch (i) {
                    case WAYBILL_PAPER:
                    case CERTIFICATES_IN_ONE:
                        break;
                }
            }
        }
    }
}
