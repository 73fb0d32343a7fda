/*
 * Constant objects told apart by kind. Kind 12 is the vault's key source.
 */
package unnamed;

public final class ConfigObject implements CryptoParams {
   public final byte kind;

   public ConfigObject(byte kind) {
      this.kind = kind;
   }
}
