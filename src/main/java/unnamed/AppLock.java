/*
 * The app lock in front of the vault. A random 32-byte lock secret is kept wrapped twice in the
 * "app_lock_vault" preferences: under a key derived from the PIN (pin_wrapped_key: salt, IV and
 * AES-GCM ciphertext) and, when biometric unlock is on, under a keystore key that needs the user's
 * biometric authentication (bio_wrapped_key: IV and ciphertext). Unwrapping either one unlocks;
 * the GCM tag tells a wrong PIN or key. The secret stays in memory only while unlocked, so
 * biometric unlock can be enabled only then. hasPin, hasBio and locked are states the screens
 * follow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppLock {
   private static final String PIN_KEY = "pin_wrapped_key";
   private static final String BIO_KEY = "bio_wrapped_key";
   private static final String BIO_ALIAS = "galleryctrl_lock_bio";
   private static final int ITERATIONS = 100_000;

   public Context context;
   public SharedPreferences prefs;
   public SecureRandom random;
   public MutableValue hasPin;
   public MutableValue hasBio;
   public final MutableValue locked = StateFactory.ofBoolean(true);
   private byte[] secret;

   public boolean isLocked() {
      return secret == null;
   }

   /**
    * Sets the PIN. While unlocked the secret stays, so biometric unlock goes on working; otherwise
    * (the first PIN) a new secret is made. Leaves the lock unlocked.
    */
   public void setPin(String pin) {
      if (secret == null) {
         byte[] fresh = new byte[32];
         random.nextBytes(fresh);
         prefs.edit().remove(BIO_KEY).apply();
         hasBio.setValue(false);
         unlock(fresh);
      }
      byte[] salt = new byte[16];
      random.nextBytes(salt);
      try {
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         cipher.init(Cipher.ENCRYPT_MODE, pinKey(pin, salt));
         byte[] iv = cipher.getIV();
         byte[] sealed = cipher.doFinal(secret);
         byte[] record = ByteBuffer.allocate(16 + 1 + iv.length + sealed.length).put(salt).put((byte) iv.length).put(iv).put(sealed).array();
         prefs.edit().putString(PIN_KEY, Base64.encodeToString(record, Base64.NO_WRAP)).apply();
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException("the PIN can't be set", e);
      }
      hasPin.setValue(true);
   }

   /** Unlocks when the PIN unwraps the secret; a wrong PIN changes nothing. */
   public boolean verifyPin(String pin) {
      String stored = prefs.getString(PIN_KEY, null);
      if (stored == null) {
         return false;
      }
      ByteBuffer record = ByteBuffer.wrap(Base64.decode(stored, Base64.NO_WRAP));
      byte[] salt = new byte[16];
      record.get(salt);
      byte[] iv = new byte[record.get()];
      record.get(iv);
      byte[] sealed = new byte[record.remaining()];
      record.get(sealed);
      try {
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         cipher.init(Cipher.DECRYPT_MODE, pinKey(pin, salt), new GCMParameterSpec(128, iv));
         unlock(cipher.doFinal(sealed));
         return true;
      } catch (GeneralSecurityException e) {
         return false;
      }
   }

   /** Replaces the PIN when the old one is right. */
   public boolean changePin(String oldPin, String newPin) {
      if (!verifyPin(oldPin)) {
         return false;
      }
      setPin(newPin);
      return true;
   }

   /** Removes the PIN and biometric unlock: both wrapped copies go. */
   public void clearPin() {
      prefs.edit().remove(PIN_KEY).remove(BIO_KEY).apply();
      hasPin.setValue(false);
      hasBio.setValue(false);
      lock();
   }

   /**
    * The cipher a biometric prompt must authenticate: for encrypt, over a new keystore key (to
    * enable biometric unlock); else over the existing key with the stored IV (to unlock). Null
    * when there is no such key or the keystore refuses.
    */
   public Cipher bioCipher(boolean encrypt) {
      try {
         KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
         keyStore.load(null);
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         if (encrypt) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(BIO_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
               .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
               .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
               .setKeySize(256)
               .setUserAuthenticationRequired(true)
               .setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
               .setInvalidatedByBiometricEnrollment(true)
               .build());
            cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
            return cipher;
         }
         String stored = prefs.getString(BIO_KEY, null);
         SecretKey key = (SecretKey) keyStore.getKey(BIO_ALIAS, null);
         if (stored == null || key == null) {
            return null;
         }
         byte[] record = Base64.decode(stored, Base64.NO_WRAP);
         cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, record, 1, record[0]));
         return cipher;
      } catch (Exception e) {
         return null;
      }
   }

   /** Wraps the secret with an authenticated encrypt cipher; only while unlocked. */
   public boolean enableBio(Cipher cipher) {
      if (secret == null) {
         return false;
      }
      try {
         byte[] iv = cipher.getIV();
         byte[] sealed = cipher.doFinal(secret);
         byte[] record = ByteBuffer.allocate(1 + iv.length + sealed.length).put((byte) iv.length).put(iv).put(sealed).array();
         prefs.edit().putString(BIO_KEY, Base64.encodeToString(record, Base64.NO_WRAP)).apply();
      } catch (GeneralSecurityException e) {
         return false;
      }
      hasBio.setValue(true);
      return true;
   }

   /** Unlocks with an authenticated decrypt cipher from bioCipher(false). */
   public boolean unlockWithBio(Cipher cipher) {
      String stored = prefs.getString(BIO_KEY, null);
      if (stored == null) {
         return false;
      }
      byte[] record = Base64.decode(stored, Base64.NO_WRAP);
      try {
         unlock(cipher.doFinal(record, 1 + record[0], record.length - 1 - record[0]));
         return true;
      } catch (GeneralSecurityException e) {
         return false;
      }
   }

   public void lock() {
      if (secret != null) {
         ByteArrays.wipe(secret);
         secret = null;
      }
      locked.setValue(true);
   }

   private void unlock(byte[] unwrapped) {
      secret = unwrapped;
      BiometricGate.lastUnlockTime = SystemClock.elapsedRealtime();
      locked.setValue(false);
   }

   private static SecretKeySpec pinKey(String pin, byte[] salt) throws GeneralSecurityException {
      PBEKeySpec spec = new PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, 256);
      try {
         byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
         return new SecretKeySpec(key, "AES");
      } finally {
         spec.clearPassword();
      }
   }
}
