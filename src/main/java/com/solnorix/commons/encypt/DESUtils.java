package com.solnorix.commons.encypt;

import android.content.Context;
import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 解密：服务端下发的域名文件、重定向地址文件和平台配置
 */
public final class DESUtils {

    /**
     * 域名文件与重定向地址文件的密钥。源码中没有它的值，需在读取这些文件之前设置；
     * 未设置时 decrypt 抛出异常，由调用方记录。
     */
    public static String KEY;

    /** 以下三项来自平台配置的 des_param */
    public static String tokenOfNoSession;
    public static String publicKey;
    public static String downloadHostsKey;

    /**
     * 平台配置的解密密钥：应用的包名（DES 取其前 8 个字节）
     */
    public static String getKey(Context context) {
        return context.getPackageName();
    }

    /**
     * 解密 Base64 编码的 DES（ECB/PKCS5Padding）密文，结果按 UTF-8 解码
     *
     * @param data 密文
     * @param key  密钥，取前 8 个字节
     * @return 明文
     */
    public static String decrypt(String data, String key) throws Exception {
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        Key secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        byte[] plain = cipher.doFinal(Base64.decode(data.trim(), Base64.DEFAULT));
        return new String(plain, "UTF-8");
    }
}
