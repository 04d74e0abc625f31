/*
 * A constant holding raw values that expands into one ConstantBase per value, in array order.
 */
package unnamed

class ValueExpressionList(descriptorName: DescriptorName?, val values: Array<Any?>)
    : ConstantBase(descriptorName), ExpressionIterable {
    override fun toExpressionList(): List<ConstantBase> {
        return values.map { ConstantBase.create(it!!, null) }
    }
}
