/*
 * Pairs an optional member name with a fixed value through ValueProvider2.
 */
package unnamed

class ConstantValue2(

	name: MemberName?,

	override val value: Any

) : ConstantBase(name),
	ValueProvider2
