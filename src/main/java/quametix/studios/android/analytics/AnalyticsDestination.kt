package quametix.studios.android.analytics

/**
 * A destination, such as an analytics tool, to which events and failures are logged.
 */
interface AnalyticsDestination {

    /**
     * Returns the name of this destination.
     */
    fun getName(): String

    /**
     * Logs the given [event] into this destination.
     */
    fun logEvent(event: AnalyticsEvent)

    /**
     * Logs the given [failure] into this destination.
     */
    fun logFailure(failure: AnalyticsFailure)
}
