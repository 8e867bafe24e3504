// Stand-in for the Crashlytics and Answers SDK, which no registry here serves: it writes what the
// SDK would send to standard output, one line per call.
package com.crashlytics.android.answers

/**
 * Sends events to Answers: a string attribute in double quotes, a number or boolean bare.
 */
class Answers {

    fun logLogin(event: LoginEvent) = send("login", event)

    fun logCustom(event: CustomEvent) = send("custom \"${event.name}\"", event)

    private fun send(kind: String, event: AnswersEvent) = println("Answers $kind: " +
            event.attributes.entries.joinToString { (key, value) ->
                if (value is String) "$key=\"$value\"" else "$key=$value"
            })
}

/**
 * An Answers event with its attributes in the order they were put.
 */
abstract class AnswersEvent {

    internal val attributes = linkedMapOf<String, Any>()
}

class CustomEvent(val name: String) : AnswersEvent() {

    /**
     * Unlike the real SDK, no limits on attribute count or on key and value lengths are enforced.
     */
    fun putCustomAttribute(key: String, value: String) = apply { attributes[key] = value }

    fun putCustomAttribute(key: String, value: Number) = apply { attributes[key] = value }
}

class LoginEvent : AnswersEvent() {

    fun putMethod(method: String) = apply { attributes["method"] = method }

    fun putSuccess(success: Boolean) = apply { attributes["success"] = success }
}
