/*
 * Reads the set of installed package names, stores it in shared preferences and later compares the
 * stored set with the current one. getInstalledPackages saves the set together with a wall-clock
 * scan time. isStale measures age from that time, and hasPackagesChanged decodes the stored set
 * for the comparison. The set is written either encrypted or encoded, and a separate integer
 * records which, so loadSavedPackages can reverse the right one.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.Cryptography;
import com.nornera.android.core.private_.SharedPreferencesManager;
import com.nornera.android.core.profile.Device;
import com.nornera.android.core.util.ObjectUtils;
import com.nornera.android.core.util.StringEncoder;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public class InstalledPackagesManager implements InstalledPackagesProvider
{
  public static final String LOG_TAG = LogTags.getTag(InstalledPackagesProvider.class);

  // Stored set was written with Cryptography
  private static final int METHOD_ENCRYPTED = 1;

  // Stored set was written with StringEncoder
  private static final int METHOD_ENCODED = 2;

  /**
   * Filled on the first load and never reset, so flags passed on later calls do not change the set
   * returned.
   */
  public Set<String> cachedPackageNames;

  public InstalledPackagesManager(Context context)
  {
    Preconditions.setContext(context);
  }

  /**
   * Example: a first call with includeSystemPackages false caches user packages only, and a later
   * call with true still returns that same cached set.
   */
  private Set<String> loadInstalledPackages(boolean includeSystemPackages, boolean includeDisabledPackages)
  {
    if (cachedPackageNames == null)
    {
      cachedPackageNames = Device.getInstalledPackageNames(Preconditions.getContext(),
          includeSystemPackages, includeDisabledPackages);
    }
    return cachedPackageNames;
  }

  @Nullable
  @Override
  synchronized public InstalledPackagesSnapshot getInstalledPackages(boolean includeSystemPackages, boolean includeDisabledPackages)
  {
    Set<String> installedPackages = loadInstalledPackages(includeSystemPackages,
        includeDisabledPackages);

    if (installedPackages != null)
    {
      // The set and the timestamp are stored before the snapshot is built, so isStale and
      // hasPackagesChanged see this scan even if the caller drops the result.
      saveInstalledPackages(installedPackages);
      saveScanTimestamp(System.currentTimeMillis());

      Set<String> copyOfInstalledPackages = new HashSet<>();
      // The snapshot holds encoded names in a new set, separate from the raw cached set.
      StringEncoder.encode(installedPackages, copyOfInstalledPackages);
      InstalledPackagesSnapshot snapshot = new InstalledPackagesSnapshot(copyOfInstalledPackages);

      return snapshot;
    }

    return null;
  }

  @Override public boolean hasPackagesChanged(boolean includeSystemPackages,
      boolean includeDisabledPackages)
  {
    final Set<String> savedPackages = loadSavedPackages();
    final Set<String> currentPackages = loadInstalledPackages(includeSystemPackages
        , includeDisabledPackages);
    // Compares the decoded stored set with the cached current set. Nothing is saved here, so a
    // change keeps being reported until getInstalledPackages runs again.
    final boolean changed = !ObjectUtils.areEqual(savedPackages, currentPackages);

    return changed;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public void saveScanTimestamp(long timestamp)
  {
    getPreferences().putLong("p3mra5t6sgehmjictkdoaiuorl3pyu8tdsharld", timestamp).save();
  }

  private SharedPreferencesManager.PreferenceEntry getPreferences()
  {
    return SharedPreferencesManager.getInstance(Preconditions.getContext()).getEntry("rdekg1aun5ayM7a5tgafDmr4evsaU");
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public Set<String> loadSavedPackages()
  {
    SharedPreferencesManager.PreferenceEntry preferences = getPreferences();
    Set<String> encodedPackages = preferences.getStringSetOrDefault("1sae$mdaaNde&gda2kgc6a4Pddnell9lka7thsgnsI",
        null);
    if (encodedPackages != null)
    {
      final Set<String> decodedPackages = new HashSet<>();

      // A missing marker defaults to the encrypted method.
      final int method = preferences.getIntOrDefault("ac4rgty56p6d6ytreyhnbab9l4esd",
          METHOD_ENCRYPTED);

      // A marker other than 1 or 2 matches no case and yields an empty set.
      switch (method)
      {
        case METHOD_ENCRYPTED:
        {
          try
          {
            // A decryption failure is dropped, and decodedPackages is returned in whatever state
            // Cryptography left it.
            Cryptography.decrypt(encodedPackages, decodedPackages);
          }
          catch (GeneralSecurityException ignored)
          {
          }
          break;
        }
        case METHOD_ENCODED:
        {
          StringEncoder.decode(encodedPackages, decodedPackages);
          break;
        }
      }

      return decodedPackages;
    }

    return null;
  }

  @Override
  public boolean isStale(long staleMillis)
  {
    long now = System.currentTimeMillis();
    long timestamp = getScanTimestamp();
    // A missing timestamp reads as 0, so a scan that was never saved counts as stale. Example:
    // with staleMillis 60000 and a scan saved at 1000000, the result is false at 1059999 and true
    // at 1060000.
    return now - timestamp >= staleMillis;
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public long getScanTimestamp()
  {
    return getPreferences().getLongOrDefault("p3mra5t6sgehmjictkdoaiuorl3pyu8tdsharld", 0L);
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  public void saveInstalledPackages(Set<String> installedPackages)
  {
    Set<String> encodedPackages = new HashSet<>();
    int method;
    try
    {
      // Any exception from encryption, not just a security error, falls back to StringEncoder, and
      // the marker written below records which path ran.
      Cryptography.encrypt(installedPackages, encodedPackages);
      method = METHOD_ENCRYPTED;
    }
    catch (Exception e)
    {
      StringEncoder.encode(installedPackages, encodedPackages);
      method = METHOD_ENCODED;
    }

    // Set and marker are written in the same chained edit before a single save.
    getPreferences()
        .putStringSet("1sae$mdaaNde&gda2kgc6a4Pddnell9lka7thsgnsI", encodedPackages)
        .putInt("ac4rgty56p6d6ytreyhnbab9l4esd", method)
        .save();
  }
}
