/*
 * A binding adapter that shows an optional bold string-resource prefix, then a space, then an
 * optional string-resource body, parsed as HTML.
 */
package de.melledor.spo.hunting.tutorial.binding

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

@BindingAdapter("boldPrefixedText", "text")
fun setBoldPrefixedText(view: TextView, @StringRes prefix: Int?, @StringRes text: Int?) {
    // A null or non-positive id drops its part. For example, a null prefix with a valid text id
    // gives just the body.
    val textToSet = "${if (prefix != null && prefix > 0) "<b>${view.context.resources.getString(prefix)}</b> " else ""}${if (text != null && text > 0) "${view.context.resources.getString(text)}" else ""}"
    val result =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(textToSet, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(textToSet)
            }
    view.setText(result)
}
