/*
 * Pairs each approval status with the string used for it, and looks a constant up from that
 * string.
 */
package unnamed

/**
 * Approval statuses and their string values.
 */
enum class ApprovalStatus(val value: String) {
    APPROVED("approved"),
    PENDING("pending"),
    PENDING_REVIEW("pending_review");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Approved" or any unknown string gives null.
         */
        fun fromValue(value: String): ApprovalStatus? = values().firstOrNull { value == it.value }
    }
}
