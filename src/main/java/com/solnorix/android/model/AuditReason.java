/*
 * Enum of audit rejection reasons, one for each checked company field, and each one holds fixed
 * display text in its message field.
 */
package com.solnorix.android.model;

public enum AuditReason {

    CompanyNameIllegal("公司名称不合法"),
    PhoneIllegal("固定电话打不通"),
    AddressIllegal("地址找不到"),
    FullShotIllegal("个人照片不对"),
    LicenseIllegal("营业执照不对"),
    BizSitusIllegal("经营场所不对");

    private String message;

    private AuditReason(String message) {
        this.message = message;
    }
}
