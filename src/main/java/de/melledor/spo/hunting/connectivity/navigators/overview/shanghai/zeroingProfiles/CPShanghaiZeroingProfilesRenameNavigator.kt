/*
 * Forwards each rename-screen event to a root navigator method. Saving shows the root loading
 * dialog, dismissal closes that dialog, and a name conflict opens the root's instruction dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.rename.CPShanghaiZeroingProfilesRenameFragment
import javax.inject.Inject

class CPShanghaiZeroingProfilesRenameNavigator @Inject constructor(fragment: CPShanghaiZeroingProfilesRenameFragment, val rootNavigator: ICPShanghaiZeroingProfilesRootNavigator) :
    ICPShanghaiZeroingProfilesRenameNavigator {

    override fun popBackStack() {
        rootNavigator.popBackStack()
    }

    override fun dismissRenameDialog() {
        rootNavigator.dismissLoadingDialog()
    }

    override fun showSaving() {
        rootNavigator.showLoadingDialog()
    }

    override fun showNameConflict() {
        rootNavigator.showInstructionDialog()
    }


}
