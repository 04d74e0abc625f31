/*
 * Declares a class built from a ClassifierDescriptor that exposes no members.
 */
package unnamed

class TargetHolder(
    target: ClassifierDescriptor
)
