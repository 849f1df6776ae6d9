/*
 * Holds one identity-check record as plain fields: the person checked, the outcome as text, a
 * message, type, remark, extra text and the check time. No field is derived from another, and none
 * is checked. The nested enums give fixed values for how a check was paid and for its outcome.
 * Each outcome constant carries a display message in Chinese, read through getMessage.
 */
package com.solnorix.commons.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * ID-card check record.
 */
public class IdCard implements Serializable {

    private long id;
    private String name;
    private String idCardNumber;
    private String sex;
    private String birthday;
    private String institution;
    /**
     * Kept as a String, not an IdCardCheckResult. IdCardCheckResult.valueOf(result) throws
     * IllegalArgumentException for text that is not exactly a constant name, such as lower-case
     * "match", and NullPointerException when result is null.
     */
    private String result;
    private String message;
    private String type;
    private String remark;
    private String extra;
    /**
     * Null until set; java.util.Date is Serializable, so it travels with the record.
     */
    private Date checkTime;

    /**
     * How a check was paid for.
     */
    public enum AccessType {
        FREE, PAYED
    }

    /**
     * Outcome of a check (the value of getResult()).
     */
    public enum IdCardCheckResult {
        MATCH("身份证号码与姓名一致"),
        NOT_MATCH("身份证号码与姓名不一致"),
        NOT_EXIST("身份证号码不存在"),
        ERROR("核查失败");

        /**
         * Fixed per constant at declaration and separate from the record's own message field.
         */
        private final String message;

        IdCardCheckResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

}
