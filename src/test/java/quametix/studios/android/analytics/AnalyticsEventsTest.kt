/*
 * Checks the event builders and AnalyticsFailures through their visible results: the type string,
 * the exact attribute map, the defaults applied when a setter is skipped, and the
 * IllegalStateException thrown when build() lacks a required attribute. No destination is
 * involved.
 */
package quametix.studios.android.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import quametix.studios.android.analytics.event.SignInEvent
import quametix.studios.android.analytics.event.SignOutEvent
import quametix.studios.android.analytics.screen.ScreenViewEvent

class AnalyticsEventsTest {

    @Test
    fun screenViewHasItsNameAndRequiresIt() {
        val event = ScreenViewEvent.builder().screenName("Home").build()

        assertEquals("Screen View", event.type)
        assertEquals(mapOf("Name" to "Home"), event.attributes)
        assertThrows(IllegalStateException::class.java) { ScreenViewEvent.builder().build() }
    }

    @Test
    fun signInHasMethodAndSuccessFailedByDefaultAndRequiresMethod() {
        val event = SignInEvent.builder().method(SignInEvent.Method.PASSWORD).success(true).build()

        assertEquals("Sign In", event.type)
        // Method.PASSWORD ends up stored as the plain string "PASSWORD", so the map equals one
        // built from strings.
        assertEquals(mapOf("Method" to "PASSWORD", "Success" to true), event.attributes)
        // method also accepts a free string, and Success is false when success() is never called.
        assertEquals(false, SignInEvent.builder().method("OTHER").build().attributes["Success"])
        assertThrows(IllegalStateException::class.java) { SignInEvent.builder().success(true).build() }
    }

    @Test
    fun signOutHasSuccessFailedByDefault() {
        assertEquals("Sign Out", SignOutEvent.builder().build().type)
        assertEquals(mapOf("Success" to true), SignOutEvent.builder().success(true).build().attributes)
        assertEquals(mapOf("Success" to false), SignOutEvent.builder().build().attributes)
    }

    @Test
    fun failureKeepsCauseAndDestinations() {
        val cause = IllegalStateException("boom")

        // Both overloads are covered: a single destination name, here FABRIC, becomes a
        // one-element set, while a given set is kept with the same members.
        val failure = AnalyticsFailures.create(cause, FabricDestination.NAME)
        assertSame(cause, failure.cause)
        assertEquals(setOf("FABRIC"), failure.destinations)
        assertEquals(setOf("A", "B"), AnalyticsFailures.create(cause, setOf("A", "B")).destinations)
    }
}
