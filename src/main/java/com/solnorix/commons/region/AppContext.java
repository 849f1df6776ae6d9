/*
 * Singleton that keeps saved login data as strings in the application's SharedPreferences,
 * committing each write synchronously. The password passes through encrypt before storage and
 * decrypt on reading. Both use an AES-GCM key that passwordKey fetches from, or creates in, the
 * Android Keystore, and any failure yields null, so the password then reads as unsaved. Login type
 * and account type are not stored; both are derived from the saved caller by constant name.
 * getOpenId, hasSavedAccount and isAuthorized combine these values to tell whether automatic
 * re-login is possible.
 */
package com.solnorix.commons.region;

import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;

import org.apache.commons.lang3.StringUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 登录凭据：用户名、密码、QQ openId、登录渠道等，保存在 SharedPreferences 中；
 * 密码用 Android Keystore 中的 AES 密钥加密后保存
 */
public final class AppContext {

    /** 帐号类型 */
    public enum AccountType {
        /**
         * These names must match Caller's, because getAccountType maps by name.
         */
        WULIUQQ,
        TENCENT
    }

    /** 应用类型 */
    public enum AppType {
        WULIUQQ
    }

    /** 登录渠道 */
    public enum Caller {
        WULIUQQ,
        TENCENT
    }

    /** 登录方式 */
    public enum LoginType {
        /**
         * These names must match Caller's, because getLoginType maps by name.
         */
        WULIUQQ,
        TENCENT
    }

    private static final String KEY_USERNAME = "APP_CONTEXT_USERNAME";
    private static final String KEY_PASSWORD = "APP_CONTEXT_PASSWORD";
    private static final String KEY_OPEN_ID = "APP_CONTEXT_OPEN_ID";
    private static final String KEY_MOBILE = "APP_CONTEXT_MOBILE";
    private static final String KEY_CALLER = "APP_CONTEXT_CALLER";
    private static final String KEY_APP_TYPE = "APP_CONTEXT_APP_TYPE";
    private static final String KEY_AUTO_LOGIN = "APP_CONTEXT_AUTO_LOGIN";
    private static final String KEY_ACTIVATION_CODE = "APP_CONTEXT_ACTIVATION_CODE";

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String PASSWORD_KEY_ALIAS = "APP_CONTEXT_PASSWORD_KEY";
    private static final String PASSWORD_CIPHER = "AES/GCM/NoPadding";

    private static final AppContext instance = new AppContext();

    /**
     * Held only in memory and never written to preferences, so it is gone when the process ends.
     */
    private UserInfo2 userInfo;

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return WuliuQQApplication.getPreferences();
    }

    private static void put(String key, String value) {
        // commit() writes on the calling thread. Putting null removes the key, so setting null
        // clears the value.
        prefs().edit().putString(key, value).commit();
    }

    public String getUsername() {
        return prefs().getString(KEY_USERNAME, null);
    }

    public void setUsername(String username) {
        put(KEY_USERNAME, username);
    }

    /**
     * Alias of setUsername; both write the same key.
     */
    public void setUserName(String username) {
        setUsername(username);
    }

    public String getPassword() {
        return decrypt(prefs().getString(KEY_PASSWORD, null));
    }

    public void setPassword(String password) {
        // When encryption fails, null is stored, which also removes any earlier saved password.
        put(KEY_PASSWORD, encrypt(password));
    }

    /**
     * 加密后的密码：IV 与密文，各自 Base64，以冒号分隔；加密失败时不保存密码
     */
    private static String encrypt(String password) {
        if (password == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] sealed = cipher.doFinal(password.getBytes("UTF-8"));
            // GCM picks a fresh IV at init, and it must be kept for decryption. The ciphertext
            // part carries the appended authentication tag.
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            return null;
        }
    }

    /**
     * 解不开（密钥已不在，如恢复到另一台设备）时视为没有保存密码
     */
    private static String decrypt(String saved) {
        if (saved == null) {
            return null;
        }
        try {
            // Base64 has no colon, so the first colon splits IV from ciphertext. A value without
            // one fails on parts[1], which is caught and read as no password.
            String[] parts = saved.split(":", 2);
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            // A changed value or a different key fails the GCM tag check, which is caught and
            // yields null.
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), "UTF-8");
        } catch (GeneralSecurityException | IOException | IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    private static SecretKey passwordKey() throws GeneralSecurityException, IOException {
        // Below API 23 this always throws, so encrypt stores null and no password is ever saved on
        // those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreException("Android 6.0 以前的 Keystore 没有 AES 密钥");
        }
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The Keystore must be loaded before use. AndroidKeyStore takes no input stream.
        keyStore.load(null);
        // The existing key is reused so earlier ciphertexts stay readable. A newly generated key
        // could not decrypt them.
        if (keyStore.containsAlias(PASSWORD_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(PASSWORD_KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The key is limited to GCM without padding, matching PASSWORD_CIPHER.
        generator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * 修改密码成功后保存新密码
     */
    public void savePassword(String password) {
        setPassword(password);
    }

    /**
     * 保存的登录凭据的帐号标识：QQ 登录为 openId；帐号密码登录（保存了用户名和密码）为用户名。
     * 会话过期时据此判断能否自动重新登录
     */
    public String getOpenId() {
        String openId = prefs().getString(KEY_OPEN_ID, null);
        // A password whose key is gone reads as null, so this fallback then returns null.
        if (openId == null && LoginType.WULIUQQ.equals(getLoginType()) && hasSavedAccount()) {
            return getUsername();
        }
        return openId;
    }

    public void setOpenId(String openId) {
        put(KEY_OPEN_ID, openId);
    }

    public void setMobile(String mobile) {
        put(KEY_MOBILE, mobile);
    }

    public void setUserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public void setAppType(AppType appType) {
        put(KEY_APP_TYPE, appType == null ? null : appType.name());
    }

    /**
     * 记录本次登录的渠道；登录方式和帐号类型都由它得出
     */
    public void setCaller(Caller caller) {
        put(KEY_CALLER, caller == null ? null : caller.name());
    }

    private Caller getCaller() {
        String caller = prefs().getString(KEY_CALLER, null);
        // valueOf throws IllegalArgumentException if the stored name is no Caller constant.
        return caller == null ? null : Caller.valueOf(caller);
    }

    public LoginType getLoginType() {
        Caller caller = getCaller();
        // Maps by name: the caller TENCENT gives the login type TENCENT.
        return caller == null ? null : LoginType.valueOf(caller.name());
    }

    public AccountType getAccountType() {
        Caller caller = getCaller();
        return caller == null ? null : AccountType.valueOf(caller.name());
    }

    /**
     * 会话过期时是否自动重新登录，默认开启
     */
    public boolean isAutoLogin() {
        return prefs().getBoolean(KEY_AUTO_LOGIN, true);
    }

    public boolean hasSavedAccount() {
        // Each call decrypts the password through the Keystore. Blank strings count as missing.
        return StringUtils.isNotBlank(getUsername()) && StringUtils.isNotBlank(getPassword());
    }

    /**
     * 保存了可用于自动登录的帐号
     */
    public boolean isAuthorized() {
        return hasSavedAccount();
    }

    public String getActivationCode() {
        return prefs().getString(KEY_ACTIVATION_CODE, null);
    }
}
