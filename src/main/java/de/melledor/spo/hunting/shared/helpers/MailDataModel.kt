/*
 * Holds mail content in two forms: a text mail with a recipient, and an image mail with an
 * attachment and an empty address. The subject is always empty.
 */
package de.melledor.spo.hunting.shared.helpers

import android.net.Uri

sealed class MailDataModel(val address:String,
                           val body:String) {

    val subject: String = ""

    class Text(address:String, message: String) : MailDataModel(address, message)
    class Image(message: String, val attachement: Uri) : MailDataModel("", message)
}
