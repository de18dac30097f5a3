/*
 * Keeps one RSA key pair per subtype, each with its creation time, in two stores: a properties
 * file in the no-backup directory, and entries in a SharedPreferences file. loadOrCreateKeyPair
 * tries to read a stored pair and otherwise calls createNewKeyPair. Reading checks the file first
 * and then the preferences, and copies whatever it finds into the other store so the two stay in
 * sync. Keys are saved as Base64 strings: X.509 bytes for the public key and PKCS#8 bytes for the
 * private key. Those strings are decoded back through a KeyFactory when the pair is read.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.internal.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;

class KeyPairStore {

    /**
     * Signals that a stored key exists but could not be read or parsed, as opposed to no key being
     * stored at all, which callers see as null.
     */
    static class InvalidStoredKeyException extends Exception {
        InvalidStoredKeyException(Exception exc) {
            super(exc);
        }
    }

    private static final String PROPERTIES_FILE_NAME_PREFIX = "com.google.InstanceId";
    private static final String PROPERTIES_FILE_NAME_SUFFIX = ".properties";
    private static final String PROPERTY_CREATION_TIME = "cre";
    private static final String PROPERTY_PRIVATE_KEY = "pri";
    private static final String PROPERTY_PUBLIC_KEY = "pub";

    /**
     * Immutable pairing of a key pair with its creation time in epoch milliseconds.
     */
    static final class IidKeyPair {
        private final long creationTime;
        private final KeyPair keyPair;

        IidKeyPair(KeyPair keyPair, long creationTime) {
            this.keyPair = keyPair;
            this.creationTime = creationTime;
        }

        KeyPair getKeyPair() {
            return this.keyPair;
        }

        long getCreationTime() {
            return this.creationTime;
        }

        /**
         * Two pairs are equal only when the creation time and both keys match; a re-saved key with
         * a different timestamp counts as different.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof IidKeyPair) {
                IidKeyPair other = (IidKeyPair) obj;
                return this.creationTime == other.creationTime && this.keyPair.getPublic().equals(other.keyPair.getPublic()) && this.keyPair.getPrivate().equals(other.keyPair.getPrivate());
            }
            return false;
        }

        /**
         * Hashes the same three fields that equals compares, so equal pairs give equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(this.keyPair.getPublic(), this.keyPair.getPrivate(), Long.valueOf(this.creationTime));
        }

        private String getEncodedPublicKey() {
            return Store.base64UrlSafe(this.keyPair.getPublic().getEncoded());
        }

        private String getEncodedPrivateKey() {
            return Store.base64UrlSafe(this.keyPair.getPrivate().getEncoded());
        }
    }

    /**
     * Any InvalidStoredKeyException from reading propagates here, so a corrupt store does not
     * silently lead to a new key.
     */
    IidKeyPair loadOrCreateKeyPair(Context context, String subtype) throws InvalidStoredKeyException {
        IidKeyPair iidKeyPair = readKeyPair(context, subtype);
        return iidKeyPair != null ? iidKeyPair : createNewKeyPair(context, subtype);
    }

    /**
     * The new pair is generated before the stores are read again, so a pair saved by another
     * caller during generation wins and the freshly generated one is dropped.
     */
    IidKeyPair createNewKeyPair(Context context, String subtype) {
        IidKeyPair iidKeyPair = new IidKeyPair(EncryptionKeyUtil.generateRSA2048KeyPair(), System.currentTimeMillis());
        try {
            IidKeyPair loadedKeyPair = readKeyPair(context, subtype);
            if (loadedKeyPair != null) {
                if (Log.isLoggable("InstanceID", 3)) {
                    Log.d("InstanceID", "Loaded key after generating new one, using loaded one");
                }
                return loadedKeyPair;
            }
        } catch (InvalidStoredKeyException e) {
        }
        if (Log.isLoggable("InstanceID", 3)) {
            Log.d("InstanceID", "Generated new key");
        }
        // Writes the file first and then the preferences; a failed file write is only logged, so
        // the preferences may still hold the key.
        writeKeyPairToPropertiesFile(context, subtype, iidKeyPair);
        writeKeyPairToSharedPreferencesIfNeeded(context, subtype, iidKeyPair);
        return iidKeyPair;
    }

    /**
     * Removes only the properties file; the matching preference entries stay in place.
     */
    void deleteFile(Context context, String createSubtypeValue) {
        File propertiesFile = getPropertiesFile(context, createSubtypeValue);
        if (propertiesFile.exists()) {
            propertiesFile.delete();
        }
    }

    /**
     * Matches on the prefix alone, so both the default file and every subtype file are removed; a
     * null listing (for example a missing directory) does nothing.
     */
    void deleteAllFiles(Context context) {
        File[] files = getPropertiesFileDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(PROPERTIES_FILE_NAME_PREFIX)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Returns the file copy if it is valid, and otherwise the preferences copy. If neither yields
     * a pair, rethrows the last failure; an error from the preferences replaces one from the file.
     */
    private IidKeyPair readKeyPair(Context context, String subtype) throws InvalidStoredKeyException {
        InvalidStoredKeyException e;
        IidKeyPair propertiesFileResult;
        try {
            propertiesFileResult = readKeyPairFromPropertiesFile(context, subtype);
            if (propertiesFileResult != null) {
                // Mirrors the file copy into preferences; the write is skipped when they already
                // hold an equal pair.
                writeKeyPairToSharedPreferencesIfNeeded(context, subtype, propertiesFileResult);
                return propertiesFileResult;
            }
            e = null;
        } catch (InvalidStoredKeyException e2) {
            e = e2;
        }
        try {
            propertiesFileResult = readKeyPairFromSharedPreferences(context, subtype);
            if (propertiesFileResult != null) {
                // Restores the file from preferences, which also replaces a corrupt file after a
                // file read failed.
                writeKeyPairToPropertiesFile(context, subtype, propertiesFileResult);
                return propertiesFileResult;
            }
        } catch (InvalidStoredKeyException e3) {
            e = e3;
        }
        if (e != null) {
            throw e;
        }
        return null;
    }

    /**
     * Both strings must decode and parse. Bad Base64 and bad key bytes each become
     * InvalidStoredKeyException, but only key-spec and algorithm failures are logged.
     */
    private KeyPair parseKey(String encodedPublicKey, String encodedPrivateKey) throws InvalidStoredKeyException {
        byte[] publicKeyBytes;
        byte[] privateKeyBytes;
        try {
            publicKeyBytes = Base64.decode(encodedPublicKey, 8);
            privateKeyBytes = Base64.decode(encodedPrivateKey, 8);
        } catch (IllegalArgumentException e2) {
            throw new InvalidStoredKeyException(e2);
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));
            return new KeyPair(publicKey, privateKey);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException securityException) {
            GeneralSecurityException e = securityException;
            String valueOf = String.valueOf(e);
            // The extra 19 is the length of the fixed message prefix appended next.
            StringBuilder sb = new StringBuilder(valueOf.length() + 19);
            sb.append("Invalid key stored ");
            sb.append(valueOf);
            Log.w("InstanceID", sb.toString());
            throw new InvalidStoredKeyException(e);
        }
    }

    /**
     * A missing file means no stored key (null). An IOException is retried once before it is
     * treated as a corrupt store; parse errors are not retried.
     */
    private IidKeyPair readKeyPairFromPropertiesFile(Context context, String subtype) throws InvalidStoredKeyException {
        File file = getPropertiesFile(context, subtype);
        if (!file.exists()) {
            return null;
        }
        try {
            return parseKeyFromFile(file);
        } catch (IOException e) {
            if (Log.isLoggable("InstanceID", 3)) {
                String valueOf = String.valueOf(e);
                StringBuilder sb = new StringBuilder(valueOf.length() + 40);
                sb.append("Failed to read key from file, retrying: ");
                sb.append(valueOf);
                Log.d("InstanceID", sb.toString());
            }
            try {
                return parseKeyFromFile(file);
            } catch (IOException e2) {
                String valueOf2 = String.valueOf(e2);
                StringBuilder sb2 = new StringBuilder(valueOf2.length() + 45);
                sb2.append("IID file exists, but failed to read from it: ");
                sb2.append(valueOf2);
                Log.w("InstanceID", sb2.toString());
                throw new InvalidStoredKeyException(e2);
            }
        }
    }

    /**
     * Overwrites the whole file with three properties. An IOException is logged and swallowed, so
     * callers cannot tell whether the write succeeded.
     */
    private void writeKeyPairToPropertiesFile(Context context, String subtype, IidKeyPair iidKeyPair) {
        try {
            if (Log.isLoggable("InstanceID", 3)) {
                Log.d("InstanceID", "Writing key to properties file");
            }
            File file = getPropertiesFile(context, subtype);
            // Creates the file if it is missing; if it already exists, the stream opened below
            // truncates it.
            file.createNewFile();
            Properties properties = new Properties();
            properties.setProperty(PROPERTY_PUBLIC_KEY, iidKeyPair.getEncodedPublicKey());
            properties.setProperty(PROPERTY_PRIVATE_KEY, iidKeyPair.getEncodedPrivateKey());
            properties.setProperty(PROPERTY_CREATION_TIME, String.valueOf(iidKeyPair.creationTime));
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                properties.store(outputStream, (String) null);
            } catch (Throwable th) {
                try {
                    outputStream.close();
                } catch (Throwable th2) {
                    ThrowableSuppression.addSuppressed(th, th2);
                }
                throw th;
            }
            outputStream.close();
        } catch (IOException e) {
            String valueOf = String.valueOf(e);
            StringBuilder sb = new StringBuilder(valueOf.length() + 21);
            sb.append("Failed to write key: ");
            sb.append(valueOf);
            Log.w("InstanceID", sb.toString());
        }
    }

    /**
     * Falls back to the regular files directory when the no-backup directory is null or not a
     * directory, so file names and deletes follow whichever directory is current.
     */
    private static File getPropertiesFileDir(Context context) {
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        if (noBackupFilesDir == null || !noBackupFilesDir.isDirectory()) {
            Log.w("InstanceID", "noBackupFilesDir doesn't exist, using regular files directory instead");
            return context.getFilesDir();
        }
        return noBackupFilesDir;
    }

    /**
     * An empty or null subtype maps to the plain prefix plus suffix. Any other subtype becomes
     * prefix + "_" + its UTF-8 bytes encoded by base64UrlSafe + ".properties", which keeps
     * arbitrary subtype text out of the path syntax.
     */
    private static File getPropertiesFile(Context context, String subtype) {
        String propertiesFileName;
        if (TextUtils.isEmpty(subtype)) {
            propertiesFileName = "com.google.InstanceId.properties";
        } else {
            try {
                byte[] bytes = subtype.getBytes("UTF-8");
                String encodeToString = Store.base64UrlSafe(bytes);
                // 33 is the fixed text around the encoded part: 21 for the prefix, 1 for the
                // underscore and 11 for the suffix.
                StringBuilder sb = new StringBuilder(encodeToString.length() + 33);
                sb.append(PROPERTIES_FILE_NAME_PREFIX);
                sb.append("_");
                sb.append(encodeToString);
                sb.append(".properties");
                propertiesFileName = sb.toString();
            } catch (UnsupportedEncodingException e) {
                // UTF-8 must be supported on every Java platform, so this path is treated as
                // impossible.
                throw new AssertionError(e);
            }
        }
        return new File(getPropertiesFileDir(context), propertiesFileName);
    }

    /**
     * Returns null when either key property is absent, but throws when the keys are present and
     * the creation time is missing or not a number.
     */
    private IidKeyPair parseKeyFromFile(File file) throws InvalidStoredKeyException, IOException {
        KeyPair parseKey;
        IidKeyPair iidKeyPair;
        FileInputStream inputStream = new FileInputStream(file);
        try {
            Properties properties = new Properties();
            properties.load(inputStream);
            String publicKey = properties.getProperty(PROPERTY_PUBLIC_KEY);
            String privateKey = properties.getProperty(PROPERTY_PRIVATE_KEY);
            if (publicKey == null || privateKey == null) {
                iidKeyPair = null;
            } else {
                // Parses the keys before the creation time is read, so bad key data is reported
                // even when the timestamp is also bad.
                parseKey = parseKey(publicKey, privateKey);
                try {
                    String creationTimeProp = properties.getProperty(PROPERTY_CREATION_TIME);
                    if (creationTimeProp == null) {
                        throw new InvalidStoredKeyException(new NullPointerException(PROPERTY_CREATION_TIME));
                    }
                    iidKeyPair = new IidKeyPair(parseKey, Long.parseLong(creationTimeProp));
                } catch (NumberFormatException e) {
                    throw new InvalidStoredKeyException(e);
                }
            }
        } catch (Throwable th) {
            try {
                inputStream.close();
            } catch (Throwable th2) {
                ThrowableSuppression.addSuppressed(th, th2);
            }
            throw th;
        }
        inputStream.close();
        return iidKeyPair;
    }

    private IidKeyPair readKeyPairFromSharedPreferences(Context context, String subtype) throws InvalidStoredKeyException {
        return readKeyPairFromSharedPreferences(context.getSharedPreferences("com.google.android.gms.appid", 0), subtype);
    }

    /**
     * Entries are keyed per subtype through getSubtypeScopedKey. A missing creation time does not
     * make the pair invalid here, unlike in the properties file.
     */
    private IidKeyPair readKeyPairFromSharedPreferences(SharedPreferences sharedPreferences, String subtype) throws InvalidStoredKeyException {
        String publicKeyPref = sharedPreferences.getString(Store.getSubtypeScopedKey(subtype, "|P|"), null);
        String privateKeyPref = sharedPreferences.getString(Store.getSubtypeScopedKey(subtype, "|K|"), null);
        if (publicKeyPref == null || privateKeyPref == null) {
            return null;
        }
        KeyPair keyPair = parseKey(publicKeyPref, privateKeyPref);
        long creationTime = getCreationTimeFromSharedPreferences(sharedPreferences, subtype);
        return new IidKeyPair(keyPair, creationTime);
    }

    /**
     * Reads the current entry and writes only when it differs from the given pair. An unreadable
     * entry counts as absent and is overwritten.
     */
    private void writeKeyPairToSharedPreferencesIfNeeded(Context context, String subtype, IidKeyPair iidKeyPair) {
        IidKeyPair writtenKeyPair;
        SharedPreferences gmsInstanceIdPrefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        try {
            writtenKeyPair = readKeyPairFromSharedPreferences(gmsInstanceIdPrefs, subtype);
        } catch (InvalidStoredKeyException e) {
            writtenKeyPair = null;
        }
        if (iidKeyPair.equals(writtenKeyPair)) {
            return;
        }
        if (Log.isLoggable("InstanceID", 3)) {
            Log.d("InstanceID", "Writing key to shared preferences");
        }
        SharedPreferences.Editor edit = gmsInstanceIdPrefs.edit();
        edit.putString(Store.getSubtypeScopedKey(subtype, "|P|"), iidKeyPair.getEncodedPublicKey());
        edit.putString(Store.getSubtypeScopedKey(subtype, "|K|"), iidKeyPair.getEncodedPrivateKey());
        edit.putString(Store.getSubtypeScopedKey(subtype, PROPERTY_CREATION_TIME), String.valueOf(iidKeyPair.creationTime));
        // commit writes synchronously, so the entries are saved before this method returns.
        edit.commit();
    }

    /**
     * A missing or non-numeric creation time gives 0. A pair read this way therefore never equals
     * the same keys with a real timestamp, which triggers a rewrite of the preferences.
     */
    private long getCreationTimeFromSharedPreferences(SharedPreferences gmsInstanceIdPrefs, String subtype) {
        String creationTime = gmsInstanceIdPrefs.getString(Store.getSubtypeScopedKey(subtype, PROPERTY_CREATION_TIME), null);
        if (creationTime != null) {
            try {
                return Long.parseLong(creationTime);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
