/*
 * Events are built in two stages. A subclass builder collects attributes into a mutable map
 * through putAttribute and may check the required ones with assertHasAttributeValues. Its build()
 * then passes the builder itself to the event constructor, which reads the type and attributes
 * from it.
 */
package quametix.studios.android.analytics.event

import quametix.studios.android.analytics.AnalyticsEvent

/**
 * Base implementation of [AnalyticsEvent] which takes its type and attributes from the given
 * [builder].
 */
abstract class BaseAnalyticsEvent(builder: BaseBuilder<*, *>) : AnalyticsEvent {

    override val type: String = builder.type

    /**
     * toMap takes a copy, so a builder reused after build(), as the tests do with success(true),
     * leaves events it already built unchanged.
     */
    override val attributes: Map<String, Any?> = builder.attributes.toMap()

    /**
     * Base builder of events of type [E] with the given [type]; [B] is the type of the builder
     * itself, returned for methods chaining.
     */
    abstract class BaseBuilder<B : BaseBuilder<B, E>, E : BaseAnalyticsEvent>(internal val type: String) {

        internal val attributes = mutableMapOf<String, Any?>()

        /**
         * This builder instance, returned for methods chaining.
         */
        protected abstract val self: B

        /**
         * Puts the given [value] as value of the attribute with the given [name].
         *
         * @return This builder to allow methods chaining.
         */
        protected fun putAttribute(name: String, value: Any): B {
            attributes[name] = value
            // Returning self, typed as B, lets callers chain a subclass's own setters after
            // putAttribute without casts.
            return self
        }

        /**
         * Asserts that each attribute of the given [names] has a value.
         *
         * @throws IllegalStateException Naming the first attribute without a value.
         */
        protected fun assertHasAttributeValues(vararg names: String) {
            // Only the first missing name is reported, and a call with no names checks nothing;
            // putAttribute never stores null, so a name counts as missing only when it was never
            // put.
            names.firstOrNull { attributes[it] == null }?.let {
                throw IllegalStateException("No value for attribute '$it'.")
            }
        }

        /**
         * Builds a new event with the attributes of this builder.
         */
        abstract fun build(): E
    }
}
