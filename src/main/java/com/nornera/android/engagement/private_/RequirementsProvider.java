package com.nornera.android.engagement.private_;

import java.util.List;

/**
 * The integration requirements and whether this device meets each now.
 */
public interface RequirementsProvider
{
    List<RequirementStatus> getRequirements();
}
