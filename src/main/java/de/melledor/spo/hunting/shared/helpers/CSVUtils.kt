/*
 * Writes diary entries to a Windows-1252 CSV file. exportDiary writes a header block, then a row
 * of column names, then one row per entry with type, date, animal, sex and age, each text taken
 * from localized string resources. writeRow is the single place that joins fields and applies
 * quoting. buildFileName separately formats a file name from the product name and today's date.
 */
package de.melledor.spo.hunting.shared.helpers

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.diary.models.AnimalSpecies
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.R
import org.joda.time.DateTime
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.util.Locale

/**
 * Class for writing Diary to a CSV File
 */

object CSVUtils {

    /**
     * Joins values with commas and ends the row with a line break; an empty list yields a blank
     * line, which the header uses as a separator. Example: a and b"c become a,"b""c".
     */
    fun writeRow(w: PrintWriter, values: List<String>) {
        val builder = StringBuilder()
        var first = true
        for (s in values) {
            if (!first) builder.append(',')
            var value = s
            // a value with quotes, commas or line breaks is written as a quoted field with doubled quotes
            if (value.contains("\"") || value.contains(",") || value.contains("\n") || value.contains("\r"))
                value = "\"" + value.replace("\"", "\"\"") + "\""
            builder.append(value)
            first = false
        }
        builder.append("\n")
        w.append(builder.toString())
    }

    /**
     * Both branches format a localized template with today's date as dd_MM_yy. With a product
     * name, its spaces become underscores and it is the first format argument, so My Product gives
     * My_Product.
     */
    fun buildFileName(productName: String?, provider: StringProvider): String {
        return if (productName != null) {
            String.format(
                provider.getString(R.string.diary_csv_header_date),
                productName.replace(" ", "_"), DateTimeHelper.formatDateTime(
                    DateTime.now(),
                    "dd_MM_yy"
                )
            ) // construct file's name.
        } else {
            String.format(
                provider.getString(R.string.diary_csv_header_exported),
                DateTimeHelper.formatDateTime(
                    DateTime.now(),
                    "dd_MM_yy"
                )
            ) // construct file's name.
        }
    }

    /**
     * Export diary entries into a CSV file
     */
    fun exportDiary(
        file: File, provider: StringProvider, productName: String?,
        diaryEntries: ObservableArrayList<IDiaryEntryModel>, locale: Locale
    ): Boolean {
        try {
            // Opening fails with an IOException when the file cannot be created or the charset is
            // unsupported, and the catch turns that into false.
            val w = PrintWriter(file, "Windows-1252")
            writeHeader(productName, w, provider)
            val colNames =
                listOf(
                    provider.getString(R.string.diary_csv_column_type),
                    provider.getString(R.string.diary_csv_column_date),
                    provider.getString(R.string.diary_csv_column_animal),
                    provider.getString(R.string.diary_csv_column_sex),
                    provider.getString(R.string.diary_csv_column_age)
                )
            writeRow(w, colNames)
            writeEntries(w, provider, diaryEntries, locale)
            w.flush()
            w.close()

            // PrintWriter swallows write errors, so checkError after close is what reports a
            // failed write as false.
            return !w.checkError()
        } catch (ex: IOException) {
            Timber.e(ex)
            return false
        }
    }

    private fun writeEntries(
        w: PrintWriter,
        provider: StringProvider,
        entries: ObservableArrayList<IDiaryEntryModel>,
        locale: Locale
    ) {
        entries.forEach { it ->
            try {
                val csvUtils = CSVUtils

                // A missing species is looked up as an empty string; when no species matches, the
                // animal column stays empty.
                val species = AnimalSpecies.fromString(it.animal.species ?: "", locale)
                // A null type, sex or age each produce an empty field, so every row keeps five
                // columns in the order of the column names.
                val type = if (it.type != null) provider.getString(it.type!!.text) else ""
                val date = DateTimeHelper.formatDateTime(it.created, "dd.MM.yyyy")
                val animal = if (species != null) provider.getString(species.stringRes) else ""
                val sex = if (it.animal.sex != null) provider.getString(it.animal.sex!!.text) else ""
                val age = it.animal.age?.toString() ?: ""

                val res = listOf(
                    type, date, animal, sex, age
                )

                csvUtils.writeRow(w, res)
            } catch (ex: IOException) {
                Timber.e(ex)
            }

        }


    }

    /**
     * Writes single-column rows: title, app line and a blank row; then, with a product name, the
     * user label, the name and a blank row; then the product label, today's date as dd.MM.yyyy and
     * a closing blank row.
     */
    private fun writeHeader(productName: String?, w: PrintWriter, provider: StringProvider) {
        var header =
            listOf(provider.getString(R.string.diary_csv_header_title))
        writeRow(w, header)
        header = listOf(provider.getString(R.string.diary_csv_header_app))
        writeRow(w, header)
        header = listOf()
        writeRow(w, header)
        if (productName != null) {
            header = listOf(provider.getString(R.string.diary_csv_header_user))
            writeRow(w, header)
            header = listOf(productName)
            writeRow(w, header)
            header = listOf()
            writeRow(w, header)
        }
        header = listOf(provider.getString(R.string.diary_csv_header_product))
        writeRow(w, header)
        header = listOf(DateTimeHelper.formatDateTime(DateTime(), "dd.MM.yyyy"))
        writeRow(w, header)
        header = listOf()
        writeRow(w, header)

    }
}
