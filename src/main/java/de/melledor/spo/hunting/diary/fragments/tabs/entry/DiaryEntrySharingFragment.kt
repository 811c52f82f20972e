/*
 * Shares one diary entry through SharingBaseFragment, which gets its view model, navigator, title
 * and binding variable from the overrides here. In onCreate the entry is parsed from the ".data"
 * argument and passed to the view model's initCommand. A missing or invalid argument leaves the
 * view model uninitialised.
 */
package de.melledor.spo.hunting.diary.fragments.tabs.entry

import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntrySharingNavigator
import de.melledor.spo.hunting.diary.viewmodels.tabs.entry.DiaryEntrySharingViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.SharingBaseFragment
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel
import javax.inject.Inject

class DiaryEntrySharingFragment : SharingBaseFragment<IDiaryEntryModel>() {

    companion object {}

    override fun getToolbarTitle(): String? = getString(R.string.diary_entry_sharing_title)
    override fun getNavigator(): ISharingBaseNavigator<IDiaryEntryModel> = navigatorImpl
    override fun getBindingVariableId(): Int = R.string.diary_entry_sharing

    /**
     * Returns the injected view model, so it must not be called before onCreate has run injection.
     */
    override fun getViewModel(): SharingBaseViewModel<IDiaryEntryModel> = viewModelImpl

    @Inject
    lateinit var viewModelImpl: DiaryEntrySharingViewModel

    @Inject
    lateinit var navigatorImpl: IDiaryEntrySharingNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        // Injection runs before super.onCreate, so the overrides can already return the injected
        // objects while the base class sets up.
        super.onCreate(savedInstanceState)

        // Invalid JSON yields no entry
        val entry: IDiaryEntryModel? = arguments?.getString(".data")?.let {
            try {
                GsonFactory.gson.fromJson(it, IDiaryEntryModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        entry?.let {
            viewModelImpl.initCommand.execute(it)
        }
    }

}
