package quametix.studios.android.analytics.event

import java.lang.UnsupportedOperationException

/**
 * Specialized [AnalyticsEvent] implementation for representing User's **sign out**.
 */
class SignOutEvent(builder: Builder) : BaseAnalyticsEvent(builder) {

    class Builder : BaseBuilder<Builder, SignOutEvent>(TYPE) {

        override val self = this

        /**
         * Success defaults to false, so a sign out built without calling success() is reported as
         * failed.
         */
        init {
            putAttribute(Attribute.SUCCESS, false)
        }

        /**
         * Sets the **Success** attribute.
         */
        fun success(success: Boolean) = putAttribute(Attribute.SUCCESS, success)

        /**
         * No attribute is required here, since Success always has its default value.
         */
        override fun build() = SignOutEvent(this)
    }

    /**
     * Names of attributes of the sign out event.
     */
    class Attribute private constructor() {

        init {
            throw UnsupportedOperationException()
        }

        companion object {

            const val SUCCESS = "Success"
        }
    }

    companion object {

        const val TYPE = "Sign Out"

        /**
         * Shortcut for `Builder()` with [TYPE] set as **Type**.
         */
        @JvmStatic fun builder() = Builder()
    }
}
