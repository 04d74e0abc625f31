/*
 * Carries one endpoint's DNS name, URL and count along with the checked, editable and removable
 * flags of a list item.
 */
package unnamed

class ApiEndpoint(val dns: String,
                  val url: String,
                  val count: Int,
                  checked: Boolean,
                  editable: Boolean,
                  removable: Boolean)
    : ListItemState(checked, editable, removable)
