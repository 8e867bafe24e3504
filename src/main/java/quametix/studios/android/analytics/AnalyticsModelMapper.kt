package quametix.studios.android.analytics

/**
 * Maps an analytics model of type [M] into its counterpart of type [R].
 */
interface AnalyticsModelMapper<in M, out R> {

    /**
     * Maps the given [model] into its counterpart.
     */
    fun map(model: M): R
}
