/*
 * Builds the settings version line for a TextView bound through the versionText attribute: a
 * localized prefix, the version string and the last sync date as dd.MM.yyyy.
 */
package de.melledor.spo.hunting.settings.adapters.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.melledor.spo.hunting.settings.models.SettingsDataTextModel
import org.joda.time.format.DateTimeFormat

@BindingAdapter("versionText")
fun bindVersionText(view: TextView, model: SettingsDataTextModel?) {

    // A null model returns early and leaves the view's current text as it is.
    if (model == null) {
        return
    }

    val version: String = view.context.getString(model.prefixTextId)
    val dateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
    // Timestamp is stored in seconds, Joda expects milliseconds
    val lastSyncDate = dateFormatter.print(model.timestamp * 1000)
    // A prefix "Version" and version "2.1" give "Version: 2.1 (dd.MM.yyyy) ", and the trailing
    // space is kept.
    val text = "$version: ${model.version} ($lastSyncDate) "

    view.text = text
}
