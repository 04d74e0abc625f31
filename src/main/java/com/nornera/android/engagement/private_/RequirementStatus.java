/*
 * Pairs a numeric requirement type with whether it is currently met, with value equality so that
 * lists of statuses can be compared.
 */
package com.nornera.android.engagement.private_;

public class RequirementStatus {

    public int requirementType;
    public boolean satisfied;

    public RequirementStatus(int requirementType,
                             boolean satisfied) {
        this.requirementType = requirementType;
        this.satisfied = satisfied;
    }

    public int getRequirementType() {
        return requirementType;
    }

    public boolean isSatisfied() {
        return satisfied;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a RequirementStatus.
        if (o == null || RequirementStatus.class != o.getClass()) return false;

        RequirementStatus that = (RequirementStatus) o;

        return satisfied == that.satisfied && requirementType == that.requirementType;
    }

    @Override
    public int hashCode() {
        // Example: type 3 satisfied gives 3 * 961 + 1 = 2884, and unsatisfied gives 2883.
        return requirementType * 31 * 31 + (satisfied ? 1 : 0);
    }
}
