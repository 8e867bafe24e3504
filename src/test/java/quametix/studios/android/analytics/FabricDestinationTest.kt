package quametix.studios.android.analytics

import android.util.Log
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import quametix.studios.android.analytics.event.SignInEvent

@RunWith(RobolectricTestRunner::class)
class FabricDestinationTest {

    private val destination = FabricDestination.create(Crashlytics(Answers()))

    /**
     * Returns the lines that the Crashlytics & Answers stand-in wrote while running [block].
     */
    private fun sent(block: () -> Unit): List<String> {
        val out = ByteArrayOutputStream()
        val original = System.out
        // The finally block restores System.out even when block throws, so a failing call does not
        // leave standard output redirected for later tests.
        System.setOut(PrintStream(out, true))
        try {
            block()
        } finally {
            System.setOut(original)
        }
        // Empty entries, such as the one after the trailing newline, are dropped, so a call that
        // prints nothing gives an empty list.
        return out.toString().lines().filter { it.isNotEmpty() }
    }

    @Test
    fun signInSendsLoginWithMethodAndSuccess() {
        val signIn = SignInEvent.builder().method(SignInEvent.Method.PASSWORD)

        // The same builder is reused: the first build has no success set and prints success=false,
        // and the second adds success(true).
        assertEquals(listOf("Answers login: method=\"PASSWORD\", success=false"),
                sent { destination.logEvent(signIn.build()) })
        assertEquals(listOf("Answers login: method=\"PASSWORD\", success=true"),
                sent { destination.logEvent(signIn.success(true).build()) })
    }

    @Test
    fun otherEventSendsCustomEventKeepingNumbersAndStringifyingTheRest() {
        val event = object : AnalyticsEvent {
            override val type = "Purchase"
            override val attributes = mapOf("Count" to 3, "Id" to "3", "Note" to null)
        }

        // Worked example: Count=3 stays a number and prints bare, Id "3" prints quoted, and the
        // null Note becomes the quoted string "null".
        assertEquals(listOf("Answers custom \"Purchase\": Count=3, Id=\"3\", Note=\"null\""),
                sent { destination.logEvent(event) })
    }

    @Test
    fun eventIsSkippedWithWarningWhenAnswersIsNotEnabled() {
        val event = SignInEvent.builder().method(SignInEvent.Method.PASSWORD).build()

        // Crashlytics(null) means Answers is disabled: nothing is printed, and exactly one warning
        // is logged under FabricDestination.TAG.
        assertEquals(emptyList<String>(), sent { FabricDestination.create(Crashlytics(null)).logEvent(event) })
        val log = ShadowLog.getLogsForTag(FabricDestination.TAG).single()
        assertEquals(Log.WARN, log.type)
        assertEquals("Answers not enabled. Skipping event logging.", log.msg)
    }

    @Test
    fun failureReportsItsCauseToCrashlytics() {
        val failure = AnalyticsFailures.create(IllegalStateException("boom"), FabricDestination.NAME)

        assertEquals(listOf("Crashlytics exception: java.lang.IllegalStateException: boom"),
                sent { destination.logFailure(failure) })
    }
}
