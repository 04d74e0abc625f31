/*
 * Declares a lookup that maps a class reference to a FindResult. The result holds either a wrapped
 * tt7 or the raw class-file bytes, and is null when nothing is found. getKotlinClass lets callers
 * take the tt7 without checking which variant they received.
 */
package unnamed

import java.util.Arrays

interface KotlinClassFinder : r18 {
    sealed class FindResult {
        class KotlinClass(val kotlinJvmBinaryClass: tt7) : FindResult() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as KotlinClass

                // Two results are equal only when their wrapped tt7 values are equal.
                if (kotlinJvmBinaryClass != other.kotlinJvmBinaryClass) return false

                return true
            }

            override fun hashCode(): Int {
                return kotlinJvmBinaryClass.hashCode()
            }

            override fun toString(): String {
                return "KotlinClass(kotlinJvmBinaryClass=$kotlinJvmBinaryClass)"
            }
        }

        class ClassFileContent : FindResult() {
            /**
             * Stays null until a caller assigns the bytes.
             */
            var content: ByteArray? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as ClassFileContent

                if (content != other.content) return false

                return true
            }

            override fun hashCode(): Int {
                // The hash comes from the array contents; a null array hashes to 0.
                return content?.contentHashCode() ?: 0
            }

            override fun toString(): String {
                return "ClassFileContent(content=${Arrays.toString(content)})"
            }
        }


        /**
         * Returns null for ClassFileContent, so a null here does not mean the lookup failed.
         */
        fun getKotlinClass(): tt7? {
            if (this is KotlinClass) return kotlinJvmBinaryClass

            return null
        }
    }
    
    fun findKotlinClassOrContent(javaClass: pr7): FindResult?

    fun findKotlinClass(javaClass: ew7): FindResult?
}
