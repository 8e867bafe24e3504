package quametix.studios.android.analytics

/**
 * An analytics event of a specific [type] described by its [attributes].
 */
interface AnalyticsEvent {

    /**
     * Type of this event, e.g. "Screen View".
     */
    val type: String

    /**
     * Values of this event's attributes mapped by attribute names; a value may be null.
     */
    val attributes: Map<String, Any?>
}
