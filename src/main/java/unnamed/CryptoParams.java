/*
 * The vault's key source as the vault files' reader and writer take it. Both use the one vault key
 * (VaultStore.getOrCreateSecretKey), so the type carries no members.
 */
package unnamed;

public interface CryptoParams {
}
