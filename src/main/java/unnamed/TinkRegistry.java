/*
 * Registers a fixed set of key managers and a keyset wrapper with KeyRegistry once, when the class
 * loads. The key types of two managers are kept as public constants. The static block creates the
 * other managers only to read their key types and discards the results.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class TinkRegistry {
  public static final String primaryKeyTemplateName = new PrimaryKeyManager().getKeyType();
  public static final String secondaryKeyTemplateName = new SecondaryKeyManager().getKeyType();

  @Deprecated
  public static final RegistryConfigMessage deprecatedKeyset;

  static {
    new TertiaryKeyManager().getKeyType();
    new QuinaryKeyManager().getKeyType();
    new SenaryKeyManager().getKeyType();
    new QuaternaryKeyManager().getKeyType();
    new SeptenaryKeyManager().getKeyType();
    deprecatedKeyset = RegistryConfigMessage.getDefaultInstance();
    try {
      // A registration failure becomes ExceptionInInitializerError, so the class fails to load and
      // any later use throws NoClassDefFoundError.
      registerAll();
    } catch (GeneralSecurityException ex) {
      throw new ExceptionInInitializerError(ex);
    }
  }

  public static void registerAll() throws GeneralSecurityException {
    // DependentConfig is registered before any key manager.
    DependentConfig.register();
    KeyRegistry.registerKeyManager(new PrimaryKeyManager(), true);
    KeyRegistry.registerKeyManager(new TertiaryKeyManager(), true);
    KeyRegistry.registerKeyManager(new SecondaryKeyManager(), true);
    KeyRegistry.registerKeyManager(new QuaternaryKeyManager(), true);
    KeyRegistry.registerKeyManager(new QuinaryKeyManager(), true);
    KeyRegistry.registerKeyManager(new SenaryKeyManager(), true);
    KeyRegistry.registerKeyManager(new SeptenaryKeyManager(), true);
    KeyRegistry.registerWrapper(new KeysetWrapper());
  }
}
