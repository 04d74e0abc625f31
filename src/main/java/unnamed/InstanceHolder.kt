package unnamed

/**
 * An object that holds shared instances
 */
object InstanceHolder {
    /**
     * Created once, on first access to the object, and shared by every caller.
     */
    val tracker: Tracking.Tracker = Tracking.TrackerFactory.create()
}
