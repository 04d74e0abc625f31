/*
 * Three nullability modes: nullable, not null, and forced flexibility.
 */
package unnamed

enum class Nullability {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY;
}
