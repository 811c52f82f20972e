/*
 * Declares what a single zeroing profile screen requests: messages, toasts, instruction and
 * loading dialogs, dismissal by request code, back navigation and the demo notice.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.zeroingProfiles

import androidx.annotation.StringRes

interface ICPShanghaiZeroingProfileNavigator {

    fun showTitledMessage(title: String)

    fun showToast(message: String)

    fun showInstructionDialog()

    fun showLoadingDialog()

    fun dismissLoadingDialog()

    fun dismissDialog(requestCode: Long)

    fun showErrorMessage(@StringRes messageResId: Int)

    fun popBackStack()

    fun showDemoNotice()
}
