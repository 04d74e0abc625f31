/*
 * Combines three interfaces and adds one read-only memberScope of type Member.
 */
package unnamed

public interface MemberScopeProvider : StoriesContainer, JavaClassFlags, Nameable {

    val memberScope: Member
}
