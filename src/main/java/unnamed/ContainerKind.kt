/*
 * Enumerates two container kinds: a package or a classifier.
 */
package unnamed

enum class ContainerKind {
    PACKAGE,
    CLASSIFIER
}
