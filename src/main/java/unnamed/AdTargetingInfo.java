/*
 * Read-only access to ad targeting data: gender, keywords, location and consent, plus deprecated
 * age, birthday and child-directed flags.
 */
package unnamed;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdTargetingInfo {

    int getGender();

    @Deprecated
    boolean isChildDirected();

    Set<String> getKeywords();

    Location getLocation();

    @Deprecated
    int getAge();

    @Deprecated
    Date getBirthday();

    boolean isConsentGiven();
}
