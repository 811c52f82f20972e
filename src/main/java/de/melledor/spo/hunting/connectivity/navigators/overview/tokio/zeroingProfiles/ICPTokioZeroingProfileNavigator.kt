/*
 * Declares what a single zeroing profile screen can request: back navigation, loading, messages,
 * saving or editing a profile by id and name, help, details and deletion.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles

import androidx.annotation.StringRes

interface ICPTokioZeroingProfileNavigator {

    fun navigateBack()

    fun showLoading()
    fun hideLoading()

    fun showInstructions()

    fun showMessage(@StringRes resId: Int)

    fun saveProfile(id: Int, name: String)

    fun editProfile(id: Int, name: String)

    fun showHelp()

    fun showDetails()

    fun deleteProfile()
}
