/*
 * Hosts the gallery flow: it injects its dependencies on attach, acts as the injector for its own
 * child fragments, and asks the navigator to show the gallery once the activity is created. The
 * error dialog's primary action opens Wi-Fi settings. Returning with request code 130 opens the
 * connecting dialog at its Wi-Fi verification step.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.dialogs.CPBaseErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryRootViewModel
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPDelhiGalleryRootFragment : BaseRootFragment(), HasAndroidInjector, CPBaseErrorDialogFragment.Listener {

    companion object {}

    @Inject
    lateinit var viewModel: CPDelhiGalleryRootViewModel

    @Inject
    lateinit var navigator: ICPDelhiGalleryRootNavigator

    /**
     * Returned by androidInjector, so child fragments that inject through AndroidSupportInjection
     * can be resolved through this fragment.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navigator.showGallery()
    }

    override fun onPrimaryAction() {
        navigator.openWifiSettings()
    }

    /**
     * The result code and data are ignored. If viewModel.model holds no value, no dialog is shown.
     * The serial number fills both the step config and the dialog argument.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 130) {
            val delhiModel = viewModel.model.get()
            delhiModel?.let { delhi ->
                navigator.showConnectingDialog(
                        CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig.WifiVerification(delhi.serialNumber),
                        delhi.serialNumber,
                )
            }
        }
    }

}
