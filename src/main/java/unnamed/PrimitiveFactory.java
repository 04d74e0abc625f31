/*
 * Deprecated interface that creates a primitive entry from a key type, name and key size, and
 * exposes its key manager.
 */
package unnamed;

@Deprecated
public interface PrimitiveFactory<P> {
  PrimitiveEntry<P> createPrimitive(
      String keyType,
      String primitiveName,
      int keySize);

  KeyManagerEntry<P> getKeyManager();
}
