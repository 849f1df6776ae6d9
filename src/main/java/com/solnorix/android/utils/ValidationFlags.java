package com.solnorix.android.utils;

import com.solnorix.android.model.AuditReason;
import com.solnorix.commons.bean.PhotoType;

/**
 * Reads int bit sets where bit n set means the enum constant with ordinal n applies. Reordering
 * AuditReason or PhotoType constants changes which bit each method tests.
 */
public final class ValidationFlags {

    public static boolean isCompanyNameIllegal(int flags) {
        return hasFlag(flags, AuditReason.CompanyNameIllegal);
    }

    private static boolean hasFlag(int flags, AuditReason reason) {
        // For example, ordinal 2 gives mask 4, and flags 6 then reports true. Because of the > 0
        // test, a constant with ordinal 31 gives a negative result and never reports set.
        int mask = 1 << reason.ordinal();
        return (mask & flags) > 0;
    }

    public static boolean isPhoneIllegal(int flags) {
        return hasFlag(flags, AuditReason.PhoneIllegal);
    }

    public static boolean isAddressIllegal(int flags) {
        return hasFlag(flags, AuditReason.AddressIllegal);
    }

    public static boolean isFullShotIllegal(int flags) {
        return hasFlag(flags, AuditReason.FullShotIllegal);
    }

    public static boolean isLicenseIllegal(int flags) {
        return hasFlag(flags, AuditReason.LicenseIllegal);
    }

    public static boolean isBizSitusIllegal(int flags) {
        return hasFlag(flags, AuditReason.BizSitusIllegal);
    }

    public static boolean hasBizSitus(int flags) {
        // Same bit test, but indexed by PhotoType ordinals instead of AuditReason.
        return (1 << PhotoType.BIZ_SITUS.ordinal() & flags) > 0;
    }

    public static boolean hasCompanyLicense(int flags) {
        return (1 << PhotoType.COMPANY_LICENSE.ordinal() & flags) > 0;
    }

    public static boolean hasFullShotPhoto(int flags) {
        return (1 << PhotoType.FULL_SHOT_PHOTO.ordinal() & flags) > 0;
    }

}
