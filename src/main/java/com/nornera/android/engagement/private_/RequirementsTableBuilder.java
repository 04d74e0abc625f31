/*
 * Maps each RequirementStatus, in list order, to a two-column row of localized strings, looking up
 * the name by requirement type.
 */
package com.nornera.android.engagement.private_;

import android.content.Context;

import com.nornera.android.engagement.R;

import java.util.List;

/**
 * Turns requirement statuses into the rows of the diagnostics table: the requirement's name and
 * whether it is met.
 */
public class RequirementsTableBuilder
{
    /**
     * Ordered by requirement type starting at 1: type 1 is network and type 7 is user.
     */
    private static final int[] NAMES = {
            R.string.ilm_requirement_network, R.string.ilm_requirement_location, R.string.ilm_requirement_wifi,
            R.string.ilm_requirement_location_permission, R.string.ilm_requirement_push_provider,
            R.string.ilm_requirement_privacy_consent, R.string.ilm_requirement_user};

    public String[][] build(Context context, List<RequirementStatus> statuses)
    {
        String[][] rows = new String[statuses.size()][];
        for (int i = 0; i < statuses.size(); i++)
        {
            RequirementStatus status = statuses.get(i);
            // Type t picks NAMES[t - 1], so a satisfied type 3 gives the wifi requirement name and
            // the ok text; a type outside 1 to 7 throws ArrayIndexOutOfBoundsException.
            rows[i] = new String[]{context.getString(NAMES[status.getRequirementType() - 1]),
                    context.getString(status.isSatisfied() ? R.string.ilm_requirement_ok : R.string.ilm_requirement_missing)};
        }
        return rows;
    }
}
