package unnamed

/**
 * A sheet row that its adapter's subclass draws itself: rows of one [viewType] share a holder,
 * and each carries the object it stands for.
 */
open class CustomActionData<T>(id: String, val viewType: Int, val representedObject: T) : IdentifiedItem(id)
