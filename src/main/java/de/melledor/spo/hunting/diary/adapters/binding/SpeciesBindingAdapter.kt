/*
 * Shows a species name translated into the app locale when AnimalSpecies recognises the text, and
 * otherwise the raw text or an empty string.
 */
package de.melledor.spo.hunting.diary.adapters.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import de.melledor.spo.hunting.diary.models.AnimalSpecies

import java.util.Locale

@BindingAdapter("appLocale", "text")
fun bindSpeciesName(textView: TextView, appLocale: Locale, text: String?) {
  val api = AnimalSpecies.fromString(text, appLocale)
  val localSpeciesName = api?.stringRes

  // Without a string resource for the species, the raw text is shown, and a null text becomes
  // empty.
  val output = if (localSpeciesName != null)
    textView.context.getText(localSpeciesName)
  else
    text ?: ""

  // do not override if same
  if (output != textView.text.toString()) {
    textView.text = output
  }

}
