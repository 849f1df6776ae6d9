// Stand-in for the device's Android Keystore, which Robolectric does not provide: the "AndroidKeyStore"
// provider with AES keys made from a KeyGenParameterSpec and kept in memory under their alias for the
// life of the process. The keys are plain AES keys, so the JVM's own Cipher uses them. The launcher's
// Device installs it.
package com.solnorix.standin;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generated keys live in a static map for the life of the process and are plain SecretKeySpec
 * objects whose getEncoded gives the raw bytes, unlike Android's keystore, where keys outlive the
 * process and their bytes cannot be read out.
 */
public final class DeviceKeyStore extends Provider {

    private static final String NAME = "AndroidKeyStore";

    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<String, SecretKey>();

    private DeviceKeyStore() {
        super(NAME, "1.0", "Android Keystore stand-in");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs the provider in place of any earlier one (each Robolectric sandbox has its own classes). */
    public static void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new DeviceKeyStore());
    }

    /** The key store: the aliases and keys the generator made. */
    public static final class Store extends KeyStoreSpi {

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return engineContainsAlias(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Android's keystore gives the entry's creation date; this stub always gives null.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are made by the KeyGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are made by the KeyGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("no certificates");
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the keys stay on the device");
        }
    }

    /** AES key generator: a random key, kept under the spec's alias. */
    public static final class Generator extends KeyGeneratorSpi {

        private String alias;
        private int keySize;
        private SecureRandom random;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            // Purposes, block modes, paddings and authentication settings in the spec are ignored,
            // so the key works in any Cipher mode, unlike Android, which refuses uses the spec did
            // not allow.
            this.alias = spec.getKeystoreAlias();
            this.keySize = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[keySize / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }
}
