/*
 * Turns a checked radio button back into a ShanghaiLanguage by searching the map values, delivers
 * it to the nearest receiver and dismisses the dialog.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings

import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings.CPShanghaiSettingsLanguageDialog.ShanghaiSettingsLanguageListener
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiLanguage

class LanguageRadioListener(
    val dialog: CPShanghaiSettingsLanguageDialog
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Reverse lookup: first() throws if no map entry has this id. If two languages share an
        // id, the first in map iteration order wins.
        val shanghaiLanguage = ShanghaiLanguage.mapOfShanghaiLanguages
            .filter { it.value == checkedId }
            .keys
            .first()
        // The nearest ancestor fragment implementing the interface wins, then the activity, then
        // the application. If none implements it, the choice is dropped but the dialog still
        // closes.
        var fragment: Fragment? = dialog.parentFragment
        while (fragment != null && fragment !is ShanghaiSettingsLanguageListener) {
            fragment = fragment.parentFragment
        }
        (fragment as? ShanghaiSettingsLanguageListener ?: dialog.activity as? ShanghaiSettingsLanguageListener
        ?: dialog.activity?.application as? ShanghaiSettingsLanguageListener)
            ?.onLanguageSelected(shanghaiLanguage)

        dialog.dismiss()
    }
}
