/*
 * Extends DeviceProfile with a list of permissions and a set of runtime permissions. The setters
 * store the given collection itself and the getters return that same object, so a
 * DeviceInfoSnapshot built from this source shares it.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.profile.DeviceProfile;

import java.util.List;
import java.util.Set;

public class DeviceInfoSource extends DeviceProfile {

  public List<String> permissions;
  public Set<String> runtimePermissions;

  public void setRuntimePermissions(Set<String> permissions) {
    this.runtimePermissions = permissions;
  }

  public void setPermissions(List<String> permissions) {
    this.permissions = permissions;
  }

  public List<String> getPermissions() {
    return permissions;
  }

  public Set<String> getRuntimePermissions() {
    return runtimePermissions;
  }
}
