/*
 * Sends analytics events and failures to Crashlytics and its Answers component. logEvent sends
 * sign-in events through the login mapper and all other events through the custom-event mapper,
 * then logs them to Answers; logFailure passes the failure's cause to Crashlytics core. The
 * mappers are stateless objects held in a class that can't be instantiated, and instances come
 * from create.
 */
package quametix.studios.android.analytics

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.LoginEvent
import java.lang.UnsupportedOperationException
import quametix.studios.android.analytics.event.SignInEvent

/**
 * An implementation of [AnalyticsDestination] interface specialized for an integration with
 * Crashlytics & Answers tool.
 */
class FabricDestination private constructor(private val crashlytics: Crashlytics) : AnalyticsDestination {

    override fun getName(): String = NAME

    override fun logEvent(event: AnalyticsEvent) {
        // When answers is null the block is skipped and only a warning is logged, so the event is
        // dropped instead of throwing.
        crashlytics.answers?.run {
            when (event) {
                is SignInEvent -> logLogin(Mappers.TO_LOGIN_EVENT.map(event))
                else -> logCustom(Mappers.TO_CUSTOM_EVENT.map(event))
            }
        } ?: Log.w(TAG, "Answers not enabled. Skipping event logging.")
    }

    override fun logFailure(failure: AnalyticsFailure) {
        crashlytics.core.logException(Mappers.FAILURE_TO_EXCEPTION.map(failure))
    }

    /**
     * Mappers converting analytics models into their Fabric counterparts.
     */
    @VisibleForTesting internal class Mappers private constructor() {

        init {
            // Stops the holder from being instantiated, even by reflection past the private
            // constructor.
            throw UnsupportedOperationException()
        }

        companion object {
            internal val TO_CUSTOM_EVENT = object : AnalyticsModelMapper<AnalyticsEvent, CustomEvent> {
                override fun map(event: AnalyticsEvent) = CustomEvent(event.type).apply {
                    // An empty attribute map adds nothing; numbers keep their numeric type, and
                    // any other value is stored as its string, so true becomes "true".
                    event.attributes.takeUnless { it.isEmpty() }?.forEach {
                        if (it.value is Number) {
                            putCustomAttribute(it.key, it.value as Number)
                        } else {
                            putCustomAttribute(it.key, it.value.toString())
                        }
                    }
                }
            }
            internal val TO_LOGIN_EVENT = object : AnalyticsModelMapper<AnalyticsEvent, LoginEvent> {
                override fun map(event: AnalyticsEvent): LoginEvent = LoginEvent().apply {
                    with(event.attributes) {
                        // A missing key gives null, which becomes the text "null"; for SUCCESS
                        // that parses to false.
                        putMethod(this[SignInEvent.Attribute.METHOD].toString())
                        putSuccess(this[SignInEvent.Attribute.SUCCESS].toString().toBoolean())
                    }
                }
            }
            internal val FAILURE_TO_EXCEPTION = object : AnalyticsModelMapper<AnalyticsFailure, Throwable> {
                // Only the cause is reported; the failure's destinations are not passed on.
                override fun map(failure: AnalyticsFailure) = failure.cause
            }
        }
    }

    companion object {

        const val NAME = "FABRIC"

        const val TAG = "FabricDestination"

        @JvmStatic fun create(crashlytics: Crashlytics) = FabricDestination(crashlytics)
    }
}
