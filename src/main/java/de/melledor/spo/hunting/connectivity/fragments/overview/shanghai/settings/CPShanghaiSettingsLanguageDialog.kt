/*
 * A dialog fragment that shows one radio button per language. When its view is created, it checks
 * the button for the language passed in its arguments, then hands selection changes to
 * LanguageRadioListener. That listener reports the choice and closes the dialog.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings

import android.os.Bundle
import android.view.View

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiLanguage
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentDialogShanghaiSettingsLanguageBinding

class CPShanghaiSettingsLanguageDialog : BaseDialogFragment<FragmentDialogShanghaiSettingsLanguageBinding>() {
    override fun getLayoutId() = R.layout.fragment_dialog_shanghai_settings_language

    override fun initViews(savedInstanceState: Bundle?) {
        // Nothing to do
    }

    override fun initData() {
        // Nothing to do
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapOfShanghaiLanguages = ShanghaiLanguage.mapOfShanghaiLanguages
        // The argument stored under KEY_SHANGHAI_LANGUAGE is looked up in mapOfShanghaiLanguages
        // to get its radio button id. A language that has no entry in the map falls back to
        // R.id.radio_en.
        val checkedId = arguments?.getSerializable(KEY_SHANGHAI_LANGUAGE).run {
            mapOfShanghaiLanguages[this as ShanghaiLanguage]
        } ?: R.id.radio_en
        // The initial check is made before the listener is attached. Swapping these two lines
        // would make the preselection fire onLanguageSelected and dismiss the dialog as soon as it
        // opens.
        binding.radioGroup.check(checkedId)
        binding.radioGroup.setOnCheckedChangeListener(LanguageRadioListener(this))
    }

    /**
     * Implemented by whichever ancestor fragment, activity or application should receive the
     * chosen language.
     */
    interface ShanghaiSettingsLanguageListener {
        fun onLanguageSelected(shanghaiLanguage: ShanghaiLanguage)
    }

    companion object {
        /**
         * Arguments must hold a serializable ShanghaiLanguage under this key.
         */
        const val KEY_SHANGHAI_LANGUAGE = "shanghai_language"
    }
}
