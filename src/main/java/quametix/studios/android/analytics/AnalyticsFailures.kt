package quametix.studios.android.analytics

import java.lang.UnsupportedOperationException

/**
 * A factory for creating [AnalyticsFailure] instances.
 */
class AnalyticsFailures private constructor() {

    /**
     * The private constructor together with this throw keeps the factory from ever being
     * instantiated, even reflectively.
     */
    init {
        throw UnsupportedOperationException()
    }

    companion object {

        /**
         * Creates a new instance of [AnalyticsFailure] for the given [cause] and [destination].
         */
        @JvmStatic
        fun create(cause: Throwable, destination: String): AnalyticsFailure =
                create(cause, hashSetOf(destination))

        /**
         * Creates a new instance of [AnalyticsFailure] for the given [cause] and a set of [destinations].
         */
        @JvmStatic
        fun create(cause: Throwable, destinations: Set<String>): AnalyticsFailure =
                FailureImpl(cause, destinations)
    }

    /**
     * Actual implementation of [AnalyticsFailure] for internal use.
     */
    private class FailureImpl(
            override val cause: Throwable,
            override val destinations: Set<String>
    ) : AnalyticsFailure
}
