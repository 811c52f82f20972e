package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream

interface ICPDti4LivestreamFragmentNavigator {

    /**
     * [onCloseCallback] is invoked before the screen is closed.
     */
    fun navigateClose(onCloseCallback: () -> Unit = {})

    /**
     * Only a dialog found under the question dialog's class-name tag is affected.
     */
    fun dismissQuestionDialog()

    fun showActionFailedAlert()

    fun showDemoNotice()

    fun showQuestionDialog()
}
