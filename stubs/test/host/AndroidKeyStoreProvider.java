/*
 * Stand-in for Android's keystore provider ("AndroidKeyStore") for runs under Robolectric, which
 * has none: KeyStore "AndroidKeyStore" holds secret keys by alias in one map shared by the whole
 * process, and KeyGenerator "AES" takes a KeyGenParameterSpec, makes an AES key of its size with
 * the JDK and stores it under its alias. The keys are plain SecretKeySpecs, so the JDK's Cipher
 * accepts them. Nothing is written to disk; there are no certificates and no passwords.
 */
package host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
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

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AndroidKeyStoreProvider extends Provider {
   public static final String NAME = "AndroidKeyStore";

   private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

   public AndroidKeyStoreProvider() {
      super(NAME, "1.0", "Android keystore stand-in");
      put("KeyStore." + NAME, Store.class.getName());
      put("KeyGenerator.AES", AesGenerator.class.getName());
   }

   /** Adds the provider unless one of the same name and class is there already. */
   public static synchronized void install() {
      Provider present = Security.getProvider(NAME);
      if (present != null && present.getClass() == AndroidKeyStoreProvider.class) {
         return;
      }
      // One left by another Robolectric sandbox belongs to another class loader: replace it.
      if (present != null) {
         Security.removeProvider(NAME);
      }
      Security.addProvider(new AndroidKeyStoreProvider());
   }

   public static class Store extends KeyStoreSpi {
      @Override
      public void engineLoad(InputStream stream, char[] password) {
      }

      @Override
      public void engineStore(OutputStream stream, char[] password) {
         throw new UnsupportedOperationException();
      }

      @Override
      public Key engineGetKey(String alias, char[] password) {
         return KEYS.get(alias);
      }

      @Override
      public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
         SecretKey key = KEYS.get(alias);
         return key == null ? null : new KeyStore.SecretKeyEntry(key);
      }

      @Override
      public void engineSetEntry(String alias, KeyStore.Entry entry,
            KeyStore.ProtectionParameter protection) throws KeyStoreException {
         if (!(entry instanceof KeyStore.SecretKeyEntry)) {
            throw new KeyStoreException("only secret keys are supported");
         }
         KEYS.put(alias, ((KeyStore.SecretKeyEntry) entry).getSecretKey());
      }

      @Override
      public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
            throws KeyStoreException {
         if (!(key instanceof SecretKey)) {
            throw new KeyStoreException("only secret keys are supported");
         }
         KEYS.put(alias, (SecretKey) key);
      }

      @Override
      public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
         throw new UnsupportedOperationException();
      }

      @Override
      public void engineSetCertificateEntry(String alias, Certificate cert) {
         // The Android keystore accepts trusted certificate entries; this stub rejects them, and
         // its certificate lookups always give null or false.
         throw new UnsupportedOperationException();
      }

      @Override
      public void engineDeleteEntry(String alias) {
         KEYS.remove(alias);
      }

      @Override
      public Enumeration<String> engineAliases() {
         return Collections.enumeration(KEYS.keySet());
      }

      @Override
      public boolean engineContainsAlias(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public int engineSize() {
         return KEYS.size();
      }

      @Override
      public boolean engineIsKeyEntry(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public boolean engineIsCertificateEntry(String alias) {
         return false;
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
      public String engineGetCertificateAlias(Certificate cert) {
         return null;
      }

      @Override
      public Date engineGetCreationDate(String alias) {
         // The Android keystore gives the date a key was made; this stub keeps no dates and gives
         // null.
         return null;
      }
   }

   public static class AesGenerator extends KeyGeneratorSpi {
      private String alias;
      private int size;
      private SecureRandom random;

      @Override
      protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
         if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("needs a KeyGenParameterSpec");
         }
         KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
         // Only the alias and key size are read from the spec; the Android keystore also records
         // the spec's purposes, block modes and paddings and refuses cipher uses outside them,
         // which this stub never does.
         alias = spec.getKeystoreAlias();
         size = spec.getKeySize() == -1 ? 256 : spec.getKeySize();
         this.random = random;
      }

      @Override
      protected void engineInit(SecureRandom random) {
         throw new InvalidParameterException("needs a KeyGenParameterSpec");
      }

      @Override
      protected void engineInit(int keySize, SecureRandom random) {
         throw new InvalidParameterException("needs a KeyGenParameterSpec");
      }

      @Override
      protected SecretKey engineGenerateKey() {
         if (alias == null) {
            throw new IllegalStateException("not initialized");
         }
         try {
            // The JDK's own AES generator: this provider is added last, so it is not picked.
            KeyGenerator jdk = KeyGenerator.getInstance("AES");
            jdk.init(size, random != null ? random : new SecureRandom());
            // A key from the Android keystore keeps its material inside the keystore and gives
            // null from getEncoded; this one carries its bytes, which any holder of the key can
            // read.
            SecretKey key = new SecretKeySpec(jdk.generateKey().getEncoded(), "AES");
            KEYS.put(alias, key);
            return key;
         } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
         }
      }
   }
}
