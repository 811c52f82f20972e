/*
 * Acts as the Dagger-injected root container for the gallery section. It exposes its injected
 * DispatchingAndroidInjector through androidInjector, so fragments below it can be injected
 * through this fragment. Once the activity is created, it hands the initial screen over to the
 * navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import android.content.Context
import android.os.Bundle
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryRootViewModel
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject

class CPTokioGalleryRootFragment : BaseRootFragment(), HasAndroidInjector {

    @Inject
    lateinit var navigator: ICPTokioGalleryRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: CPTokioGalleryRootViewModel

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on every onActivityCreated, including after the fragment is recreated.
        navigator.showGallery()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    companion object
}
