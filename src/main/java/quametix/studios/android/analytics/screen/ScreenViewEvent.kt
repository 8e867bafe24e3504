package quametix.studios.android.analytics.screen

import quametix.studios.android.analytics.event.BaseAnalyticsEvent

/**
 * Analytics event that describes presentation of some screen (application UI component) to a user.
 * Every such event must be associated with a specific [screen][Attribute.NAME].
 */
class ScreenViewEvent
/**
 * Creates a new instance of ScreenViewEvent with attributes & values specified by the given
 * [builder].
 */
constructor(builder: ScreenViewEvent.Builder) : BaseAnalyticsEvent(builder) {

    /**
     * Element used to specify pairs of attributes & values that are required for ScreenViewEvent.
     *
     * @see quametix.studios.android.analytics.AnalyticsEvent.attributes
     */
    class Attribute private constructor() {
        /**
         * Attribute only holds constants; the private constructor blocks normal instantiation, and
         * this throw also stops reflective instantiation.
         */
        init {
            throw UnsupportedOperationException()
        }

        companion object {

            /**
             * Required attribute for a specific screen view event that describes its name.
             */
            const val NAME = "Name"
        }
    }

    /**
     * Builder implementation which simplifies construction of new instances of [ScreenViewEvent].
     */
    class Builder : BaseAnalyticsEvent.BaseBuilder<Builder, ScreenViewEvent>(TYPE) {

        /**
         * Builder instance of this builder for methods chaining.
         */
        override val self: Builder = this

        /**
         * Puts the given name as value of the [name][Attribute.NAME] attribute.
         *
         * @param name The name of the screen for which is this event supposed to be reported.
         * @return This builder to allow methods chaining.
         */
        fun screenName(name: String): Builder = putAttribute(Attribute.NAME, name)

        /**
         * Builds a new [ScreenViewEvent] after asserting that its required attributes have values.
         */
        override fun build(): ScreenViewEvent {
            // The event is built only after the required screen name attribute is checked, so this
            // builder never hands out a screen view without a name.
            assertHasAttributeValues(Attribute.NAME)
            return ScreenViewEvent(this)
        }
    }

    // Builder passes TYPE to BaseBuilder, so every event this builder produces carries the "Screen
    // View" type.
    companion object {

        /**
         * Same as [AnalyticsEvent.type].
         */
        const val TYPE: String = "Screen View"

        /**
         * Creates a new instance of [Builder] for construction of a new [ScreenViewEvent].
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
