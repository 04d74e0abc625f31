/*
 * A member container that also exposes a MemberName as its name.
 */
package unnamed

interface Nameable : MemberContainer {
    val name: MemberName
}
