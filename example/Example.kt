/*
 * Shows the whole logging path from end to end. A destination is created around a Crashlytics
 * instance with Answers enabled, and three events made by their builders go through logEvent. A
 * failure that names the same destination then goes through logFailure.
 */
package quametix.studios.android.analytics.example

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import quametix.studios.android.analytics.AnalyticsFailures
import quametix.studios.android.analytics.FabricDestination
import quametix.studios.android.analytics.event.SignInEvent
import quametix.studios.android.analytics.event.SignOutEvent
import quametix.studios.android.analytics.screen.ScreenViewEvent

/**
 * Logs a screen view, a sign in, a sign out and a failure to Crashlytics & Answers.
 */
fun main() {
    val destination = FabricDestination.create(Crashlytics(Answers()))
    destination.logEvent(ScreenViewEvent.builder().screenName("Home").build())
    destination.logEvent(SignInEvent.builder().method(SignInEvent.Method.PASSWORD).success(true).build())
    destination.logEvent(SignOutEvent.builder().success(true).build())
    // The failure's destination set is taken from this destination's own getName().
    destination.logFailure(AnalyticsFailures.create(IllegalStateException("Sync failed"), destination.getName()))
}
