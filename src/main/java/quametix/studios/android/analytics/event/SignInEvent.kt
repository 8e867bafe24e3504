package quametix.studios.android.analytics.event

import java.lang.UnsupportedOperationException

/**
 * Specialized [AnalyticsEvent] implementation for representing User's **sign in**.
 */
class SignInEvent(builder: Builder) : BaseAnalyticsEvent(builder) {

    class Builder : BaseBuilder<Builder, SignInEvent>(TYPE) {

        override val self = this

        /**
         * Success defaults to false, so a sign in built without calling success() is reported as
         * failed.
         */
        init {
            putAttribute(Attribute.SUCCESS, false)
        }

        /**
         * Sets the **Method** attribute.
         */
        fun method(method: String) = putAttribute(Attribute.METHOD, method)

        /**
         * Sets the **Success** attribute.
         */
        fun success(success: Boolean) = putAttribute(Attribute.SUCCESS, success)

        /**
         * The login mapping reads Method, so it is checked here before the event is created.
         */
        override fun build(): SignInEvent {
            assertHasAttributeValues(Attribute.METHOD)
            return SignInEvent(this)
        }
    }

    /**
     * Names of attributes of the sign in event.
     */
    class Attribute private constructor() {

        init {
            throw UnsupportedOperationException()
        }

        companion object {

            const val METHOD = "Method"

            const val SUCCESS = "Success"
        }
    }

    /**
     * Values for the **Method** attribute.
     */
    class Method private constructor() {

        init {
            throw UnsupportedOperationException()
        }

        companion object {

            /**
             * Value intended for the Method attribute via method().
             */
            const val PASSWORD = "PASSWORD"
        }
    }

    companion object {

        const val TYPE = "Sign In"

        /**
         * Shortcut for `Builder()` with [TYPE] set as **Type**.
         */
        @JvmStatic fun builder() = Builder()
    }
}
