/*
 * Diary entry navigation used from the news section. Only two actions do anything: showing the
 * gallery and showing the overview inside the root fragment's frame view. The other callbacks are
 * empty, so hunting ground, error, entry and sharing requests are ignored here. The gallery is
 * pushed onto the child back stack so that back returns to the previous content, while the
 * overview replaces the frame without a back stack entry. Both actions depend on the binding's
 * frame id, read through the weakly held fragment.
 */
package de.melledor.spo.hunting.news.navigators

import androidx.fragment.app.FragmentTransaction
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryOverviewFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryGalleryFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.tabs.entry.IDiaryEntryOverviewNavigator
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.prepareTransaction
import java.lang.ref.WeakReference

class NewsDiaryEntryNavigator(
    fragment: DiaryEntryDetailsRootFragment
) : IDiaryEntryOverviewNavigator {
    private val fragmentRef = WeakReference<DiaryEntryDetailsRootFragment?>(fragment)

    override fun openHuntingGround(huntingGroundModel: HuntingGroundModel) {
    }

    override fun showNetworkError() {
    }

    override fun showGalleryFragment() {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded) {
                val fragmentManager = fragment.childFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()

                val galleryFragment = DiaryGalleryFragment()

                // prepareTransaction is applied to the gallery transaction only, not to the
                // overview one.
                transaction.prepareTransaction()
                // The !! throws if the binding or its frame view is null at this point, even
                // though isAdded was checked above.
                transaction.replace(containerId!!, galleryFragment, galleryFragment.className)
                // The back stack entry is named after the gallery's class name, so back pops the
                // gallery and restores what the frame held before.
                transaction.addToBackStack(galleryFragment.className)
                transaction.commit()
            }
        }
    }

    override fun showAuthenticationError() {
    }

    override fun openCurrentEntry() {
    }

    override fun showOverviewFragment(mode: DiaryEntryDetailsRootFragment.StartMode) {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded) {
                val fragmentManager = fragment.childFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()

                val overviewFragment = DiaryEntryOverviewFragment.newInstance(mode)

                // With no addToBackStack, the overview replaces whatever fills the frame, and back
                // does not return to the replaced content.
                transaction.replace(containerId!!, overviewFragment, overviewFragment.className)
                transaction.commit()
            }
        }
    }

    override fun openEntryById(entryId: Long) {
    }

    override fun openEntryDetails(model: IDiaryEntryModel) {
    }

    override fun shareLink(sharedLink: String) {
    }

    /**
     * Id of the root fragment's frame view, or null once the fragment is collected or its binding
     * or frame is null.
     */
    private val containerId: Int?
        get() = fragmentRef.get()?.binding?.fragmentFrame?.id
}
