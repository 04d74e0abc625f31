package unnamed

/**
 * When the rate-the-app pop-up may show: the least session before it, the waits after a rejection
 * and after a cancellation, the cooldown once presentationCount showings are reached.
 */
class PopUpConfig(
    val acceptedInterval: Duration,
    val rejectedInterval: Duration,
    val cancelledInterval: Duration,
    val presentationLimit: Duration,
    val presentationCount: Int
)
