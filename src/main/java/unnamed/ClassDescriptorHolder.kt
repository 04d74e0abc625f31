/*
 * Declares ClassDescriptorHolder, a ClassDescriptorBase constructed with a null argument.
 */
package unnamed

class ClassDescriptorHolder(descriptor: PopUpFragment) : ClassDescriptorBase(null)
