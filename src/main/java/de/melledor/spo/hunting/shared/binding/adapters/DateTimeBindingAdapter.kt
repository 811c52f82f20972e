/*
 * Formats Joda DateTime values into TextViews for data binding, either with a fixed day.month.year
 * pattern or with a pattern taken from the view's android:text and passed through localizeFormat.
 * localizeFormat switches to 12-hour time only for English with the imperial system. The other
 * pattern functions all delegate to localizeFormat, and bindDateTime goes through the same path as
 * the binding adapter.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import org.joda.time.DateTime

@BindingAdapter("dateTime")
fun TextView?.setDateText(time: DateTime?) {
    // A null time yields an empty string, and a null view leaves nothing to set.
    this?.text = time?.toString("dd.MM.yyyy").orEmpty()
}

@BindingAdapter("dateTime", "appLanguage", "measurementSystem", "android:text")
fun TextView?.setDateTimeText(
        time: DateTime?,
        language: GlobalConstants.Settings.AppLanguage,
        measurementSystem: MeasurementSystem,
        format: String
) {
    val dateFormat = localizeFormat(format, language, measurementSystem)

    this?.text = time?.toString(dateFormat).orEmpty()
}

/**
 * Example: "dd.MM.yyyy HH:mm" becomes "dd.MM.yyyy hh:mma", so 14:05 prints as 02:05 followed by
 * the halfday marker; any other language or system returns the pattern unchanged.
 */
fun localizeFormat(
        format: String,
        language: GlobalConstants.Settings.AppLanguage?,
        system: MeasurementSystem?
): String =
        if (system == MeasurementSystem.Imperial && language == GlobalConstants.Settings.AppLanguage.English) {
            // format has 24h syntax, but system is imperial -> add 'am/pm'
            format.replace("HH", "hh") + "a"
        } else format

// The names under which the bindings and view models ask for the localized pattern and text.
fun toLocalPattern(format: String, language: GlobalConstants.Settings.AppLanguage?, system: MeasurementSystem?) =
        localizeFormat(format, language, system)

fun dateTimeFormatter(format: String, language: GlobalConstants.Settings.AppLanguage?, system: MeasurementSystem?) =
        localizeFormat(format, language, system)

fun getDatePattern(format: String, language: GlobalConstants.Settings.AppLanguage?, system: MeasurementSystem?) =
        localizeFormat(format, language, system)

fun localizedDateFormat(format: String, language: GlobalConstants.Settings.AppLanguage?, system: MeasurementSystem?) =
        localizeFormat(format, language, system)

fun bindDateTime(
        view: TextView?,
        time: DateTime?,
        language: GlobalConstants.Settings.AppLanguage,
        measurementSystem: MeasurementSystem,
        format: String
) = view.setDateTimeText(time, language, measurementSystem, format)
