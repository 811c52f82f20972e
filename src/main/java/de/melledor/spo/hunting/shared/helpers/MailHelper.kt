/*
 * Opens a mail app prefilled from a MailDataModel. If starting it fails, an alert is shown in
 * place of the mail app.
 */
package de.melledor.spo.hunting.shared.helpers

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import de.melledor.spo.hunting.R

object MailHelper {

    fun sendMail(activity: FragmentActivity, message: MailDataModel) {
        val recipient = message.address
        try {
            // The recipient appears both in the mailto path and as the "to" parameter. For an
            // Image mail both are empty. Query values go through Uri.Builder, so the body text is
            // encoded.
            val uri: Uri = Uri.parse("mailto:$recipient").buildUpon()
                .appendQueryParameter("to", recipient)
                .appendQueryParameter("subject", message.subject)
                .appendQueryParameter("body", message.body)
                .build()

            val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
            // An image mail carries its attachment, readable by the mail app.
            if (message is MailDataModel.Image) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, message.attachement)
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(emailIntent)
        } catch (e: Exception) {
            val alertDialogBuilder = AlertDialog.Builder(activity)
            alertDialogBuilder.setMessage(R.string.error_message_no_mail_app_exception)
            val dlg = alertDialogBuilder.create()
            dlg.show()
        }
    }
}
