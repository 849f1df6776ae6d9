/*
 * Serializable waybill bean holding driver and vehicle identity, two note strings, a photo bit
 * mask, create and update dates, origin and destination city ids, and File references for photos.
 * Alias setters write the same fields under other names: setStartCityId and setReachCityId fill
 * the city ids, setDriverMobile fills the mobile and setIdNumber fills the identity number.
 * hasCertificates and hasWaybillPaper each test one bit of the mask against a PhotoType ordinal.
 * toString formats both dates with the shared DateFormats.YMD_TIME_HMS_MUTABLE formatter.
 */
package com.solnorix.android.model;

import android.util.Log;

import com.solnorix.commons.bean.PhotoType;
import com.solnorix.commons.util.DateFormats;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

public final class Waybill implements Serializable {

    /**
     * The create time as shown in the form, sent as "ct" on submit (kept in imgFolderUrl).
     */
    public final String getCargoType() {
        return imgFolderUrl;
    }

    /**
     * Replaces the whole mask rather than setting one bit, so callers pass the combined value for
     * every attached type.
     */
    public final void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setAttachmentFile(File attachmentFile) {
        this.attachmentFile = attachmentFile;
    }

    /**
     * Stores into imgFolderUrl, which getCargoType returns, so the create-time text and that
     * getter share one field.
     */
    public final void setCreateTime(String imgFolderUrl) {
        this.imgFolderUrl = imgFolderUrl;
    }

    public final void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public final File getAttachmentFile() {
        return attachmentFile;
    }

    /**
     * setFromCityId and setStartCityId both write fromCityId, so whichever is called last wins.
     */
    public final void setFromCityId(int fromCityId) {
        this.fromCityId = fromCityId;
    }

    public final void setIdentityFile(File identityFile) {
        this.identityFile = identityFile;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public final File getIdentityFile() {
        return identityFile;
    }

    public final void setToCityId(int toCityId) {
        this.toCityId = toCityId;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final long getId() {
        return id;
    }

    public final void setDriverIdentityNumber(String driverIdentityNumber) {
        this.driverIdentityNumber = driverIdentityNumber;
    }

    public final String getNumber() {
        return number;
    }

    public final void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getDriverIdentityNumber() {
        return driverIdentityNumber;
    }

    /**
     * note is separate from the remarks kept in imgFolderUrlBackup. setNote does not change what
     * getNotes returns.
     */
    public final void setNote(String note) {
        this.note = note;
    }

    public final String getPlateNumber() {
        return plateNumber;
    }

    /**
     * getNotes also returns this field, so this setter sets the remarks text.
     */
    public final void setImgFolderUrlBackup(String imgFolderUrlBackup) {
        this.imgFolderUrlBackup = imgFolderUrlBackup;
    }

    public final String getMobile() {
        return mobile;
    }

    public final int getAttachment() {
        return attachment;
    }

    public final String getNote() {
        return note;
    }

    public final String getImgFolderUrlBackup() {
        return imgFolderUrlBackup;
    }

    public final Date getCreateDate() {
        return createDate;
    }

    public final Date getUpdateDate() {
        return updateDate;
    }

    public final int getFromCityId() {
        return fromCityId;
    }

    public final void setStartCityId(int startCityId) {
        this.fromCityId = startCityId;
    }

    /**
     * Alias like setStartCityId: setToCityId and setReachCityId both write toCityId.
     */
    public final void setReachCityId(int reachCityId) {
        this.toCityId = reachCityId;
    }

    public final void setDriverMobile(String driverMobile) {
        this.mobile = driverMobile;
    }

    /**
     * Alias of setDriverIdentityNumber. getIdCardNumber and getDriverIdentityNumber read the same
     * field.
     */
    public final void setIdNumber(String idNumber) {
        this.driverIdentityNumber = idNumber;
    }

    public final String getIdCardNumber() {
        return driverIdentityNumber;
    }

    /**
     * The remarks, kept in imgFolderUrlBackup.
     */
    public final String getNotes() {
        return imgFolderUrlBackup;
    }

    public final int getToCityId() {
        return toCityId;
    }

    /**
     * attachment is a bit set indexed by PhotoType ordinal: bit n set means the type with
     * ordinal n is attached. Example: if CERTIFICATES_IN_ONE had ordinal 2, attachment 4 (binary
     * 100) returns true. Reordering PhotoType constants changes what stored masks mean.
     */
    public final boolean hasCertificates() {
        // Logs the raw mask at verbose level under the tag "attachment" on each call.
        Log.v("attachment", attachment + "");
        return (attachment & (1 << PhotoType.CERTIFICATES_IN_ONE.ordinal())) > 0;
    }

    /**
     * Same bit test as hasCertificates, using the WAYBILL_PAPER ordinal. A mask of 0 returns false
     * for both checks.
     */
    public final boolean hasWaybillPaper() {
        Log.v("attachment", attachment + "");
        return (attachment & (1 << PhotoType.WAYBILL_PAPER.ordinal())) > 0;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the id, driver data, mask, dates, city ids and file fields for
        // logging.
        final StringBuilder sb = new StringBuilder();
        sb.append("Waybill{");
        sb.append("id=").append(id);
        sb.append(", number='").append(number).append('\'');
        sb.append(", driverName='").append(driverName).append('\'');
        sb.append(", driverIdentityNumber='").append(driverIdentityNumber).append('\'');
        sb.append(", plateNumber='").append(plateNumber).append('\'');
        sb.append(", mobile='").append(mobile).append('\'');
        sb.append(", attachment=").append(attachment);
        sb.append(", imgFolderUrl='").append(note).append('\'');
        sb.append(", note='").append(imgFolderUrlBackup).append('\'');
        sb.append(", createDate=").append(DateFormats.YMD_TIME_HMS_MUTABLE.format(createDate));
        sb.append(", updateDate=").append(DateFormats.YMD_TIME_HMS_MUTABLE.format(updateDate));
        sb.append(", fromCityId=").append(fromCityId);
        sb.append(", toCityId=").append(toCityId);
        sb.append(", identityFile=").append(licenseFile);
        sb.append(", licenseFile=").append(certificateFile);
        sb.append(", certificateFile=").append(fullShotFile);
        sb.append(", full_shot_photoFile=").append(vehicleFile);
        sb.append(", vehicleFile=").append(allFile);
        sb.append(", allFile=").append(extraFile);
        sb.append('}');
        return sb.toString();
    }

    private long id;

    private String number;

    private String mobile;

    private String driverName;

    private String plateNumber;

    private String driverIdentityNumber;

    private String note;

    /**
     * Starts at 0, meaning no photo bits are set, and changes only through setAttachment.
     */
    private int attachment;

    /**
     * createDate and updateDate start null and keep the caller's Date objects rather than copies.
     */
    private Date createDate;

    private Date updateDate;

    /**
     * Holds whatever setCreateTime stored, and getCargoType returns it.
     */
    private String imgFolderUrl;

    private String imgFolderUrlBackup;

    /**
     * References to local files, which stay null until set.
     */
    private File attachmentFile;

    /**
     * City ids are int and read 0 until set.
     */
    private int fromCityId;

    private int toCityId;

    private File identityFile;

    private File licenseFile;

    private File certificateFile;

    private File fullShotFile;

    private File vehicleFile;

    private File allFile;

    private File extraFile;
}
