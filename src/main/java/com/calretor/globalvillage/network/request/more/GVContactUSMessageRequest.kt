/*
 * Shapes the contact form so that each text answer travels as a list of one-value objects, while
 * subject ids travel as plain numbers. The outer class has no fields and only groups the nested
 * types.
 */
package com.calretor.globalvillage.network.request.more

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Holder of the contact message body and its one-value wrappers.
 */
class GVContactUSMessageRequest : Serializable {
    /**
     * Body of submitContactUsForm and submitContactUsForm_. Each text field is a list of one-value
     * wrappers.
     */
    class ContactUsMessage(
        @Json(name = "firstName")
        var firstName: List<FirstName>? = null,

        @Json(name = "lastName")
        var lastName: List<LastName>? = null,

        @Json(name = "mobileCode")
        var mobileCode: List<MobileCode>? = null,

        @Json(name = "mobileNumber")
        var mobileNumber: List<MobileNumber>? = null,

        @Json(name = "email")
        var email: List<Email>? = null,

        @Json(name = "subjectIds")
        var subjectIds: List<Int>? = null,

        @Json(name = "message")
        var message: List<Message>? = null
    ) : Serializable

    /**
     * With one wrapper, a first name serializes as "firstName":[{"value":"x"}]; value cannot
     * change after construction.
     */
    class FirstName(
        @Json(name = "value")
        val value: String? = null
    ) : Serializable

    class LastName(
        @Json(name = "value")
        val value: String? = null
    ) : Serializable

    class MobileCode(
        @Json(name = "value")
        val value: String? = null
    ) : Serializable

    class MobileNumber(
        @Json(name = "value")
        val value: String? = null
    ) : Serializable

    /**
     * Every wrapper has the same value field, but a separate type per field stops, for example, an
     * Email from being put into the message list at compile time.
     */
    class Email(
        @Json(name = "value")
        val value: String? = null
    ) : Serializable

    class Message(
        @Json(name = "value")
        val value: String? = null
    ) : Serializable
}
