/*
 * Holds a DescriptorName together with a signature string as one value.
 */
package unnamed

data class NameAndSignature(
            val name: DescriptorName,
            val signature: String
        )
