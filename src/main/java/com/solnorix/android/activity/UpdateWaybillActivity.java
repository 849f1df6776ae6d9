/*
 * Edit form for an existing waybill that reuses EditWaybillActivity's fields. initViews fills
 * driver, contact, id, plate, route cities and creation date from the waybill held in AppState.
 * loadWaybillImages shows each attached photo by testing its PhotoType bit in the waybill's
 * attachment flags. Images load after onCreate and again after onDataRestored, and submission goes
 * through an UpdateWaybillTask.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.solnorix.android.model.Waybill;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.state.AppState;
import com.solnorix.android.utils.ImageLoader;
import com.solnorix.android.utils.ImageUrls;
import com.solnorix.commons.bean.PhotoType;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;

public class UpdateWaybillActivity extends EditWaybillActivity
{
  private void showWaybillImage(int bitFlags, String imgFolderUrl, PhotoType imgType, String extendName, ImageView iv)
  {
    // The bit at the image type's ordinal marks that image as attached, e.g. ordinal 2 tests mask
    // 4. Reordering PhotoType changes which bit is read.
    if (((1 << imgType.ordinal()) & bitFlags) > 0)
    {
      String imgPageUrl = imgFolderUrl + extendName;
      ImageLoader imageLoader = new ImageLoader(this);
      imageLoader.loadImage(iv, imgPageUrl, extendName);
    }
  }

  private void loadWaybillImages()
  {
    // 显示货单详细图片
    Waybill curWaybill = AppState.getUserInfo();
    int bitFlags = curWaybill.getAttachment();

    // All images come from the same folder, and only the file name differs per photo type.
    String imgFolderUrl = ImageUrls.getUserImageUrl();

    showWaybillImage(bitFlags, imgFolderUrl, PhotoType.WAYBILL_PAPER, "waybill.jpg", waybillImageView);
    showWaybillImage(bitFlags, imgFolderUrl, PhotoType.CERTIFICATES_IN_ONE, "all-in-one.jpg!40", allInOneImageView);
  }

  @Override
  protected final void initViews()
  {
    super.initViews();
    // The waybill comes from AppState.getUserInfo, the same source that loadWaybillImages reads.
    Waybill curWaybill = AppState.getUserInfo();
    Log.d("UpdateWaybillActivity", String.format("edit waybill[%s]", curWaybill));
    driverEditText.setText(curWaybill.getDriverName());
    contactEditText.setText(curWaybill.getMobile());
    idEditText.setText(curWaybill.getDriverIdentityNumber());

    String plateNumber = curWaybill.getPlateNumber();
    // Only seven-character plates are split, e.g. "XY12345" selects "X" in the region spinner and
    // "Y" in the letter spinner and puts "12345" in the number field; other lengths leave these
    // controls untouched here.
    if (plateNumber.length() == 7)
    {
      String provinceIndex = plateNumber.substring(0, 1);
      String cityNoIndex = plateNumber.substring(1, 2);
      regionSpinner.setSelection(regionList.indexOf(provinceIndex));
      letterSpinner.setSelection(letterList.indexOf(cityNoIndex));
      numberEditText.setText(plateNumber.substring(2, plateNumber.length()));
    }

    startCityText.setText(RegionCache.getRegionName(curWaybill.getFromCityId()));
    reachCityText.setText(RegionCache.getRegionName(curWaybill.getToCityId()));
    // The ids are stored in fields next to the displayed names, because the text views hold only
    // names.
    startCityId = curWaybill.getFromCityId();
    reachCityId = curWaybill.getToCityId();
    // The creation date is shown in the YMD_SINGLE_DIGIT format.
    createTimeText.setText(DateFormats.YMD_SINGLE_DIGIT.format(curWaybill.getCreateDate()));
  }

  @Override
  protected final int getTitleResId()
  {
    return com.evlatia.common.R.string.update_waybill;
  }

  @Override
  protected final String getSuccessMessage()
  {
    return getResources().getString(com.evlatia.common.R.string.update_waybill_success_uploadingPicture);
  }

  @Override
  protected final void onDataRestored()
  {
    super.onDataRestored();
    // Images load here as well as in onCreate, so a restored state loads them again.
    loadWaybillImages();
  }

  @Override
  protected final ResponseHandler<WaybillSyncSet> createSubmitTask()
  {
    return new UpdateWaybillTask(this, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    loadWaybillImages();
  }
}
