package quametix.studios.android.analytics

/**
 * A failure to be reported to the analytics [destinations].
 */
interface AnalyticsFailure {

    /**
     * The throwable that caused this failure.
     */
    val cause: Throwable

    /**
     * Names of the destinations this failure is meant for.
     */
    val destinations: Set<String>
}
