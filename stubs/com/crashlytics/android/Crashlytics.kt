// Stand-in for the Crashlytics and Answers SDK, which no registry here serves: it writes what the
// SDK would send to standard output, one line per call.
package com.crashlytics.android

import com.crashlytics.android.answers.Answers

/**
 * Crashlytics with its [core] and [answers], or no answers when Answers is not enabled.
 */
class Crashlytics(val answers: Answers?) {

    val core = CrashlyticsCore()
}

/**
 * Reports exceptions to Crashlytics.
 */
class CrashlyticsCore {

    /**
     * The real SDK records a non-fatal report; this only prints.
     */
    fun logException(throwable: Throwable) = println("Crashlytics exception: $throwable")
}
