/*
 * Container fragment for the Singapur gallery that injects itself and serves as the Dagger
 * injector for its child fragments. Once the activity is created, it asks the navigator to show
 * the gallery, which places the content fragments inside this root.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.content.Context
import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryRootViewModel
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPSingapurGalleryRootFragment : BaseRootFragment(), HasAndroidInjector
{
    @Inject
    lateinit var navigator: ICPSingapurGalleryRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: CPSingapurGalleryRootViewModel

    override fun onAttach(context: Context)
    {
        // Must run before super.onAttach so the navigator and injector are ready before any
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        navigator.showGallery()
    }

    // Child fragments calling AndroidSupportInjection.inject find this injector by walking up to
    // this host.
    override fun androidInjector(): AndroidInjector<Any>
    {
        return fragmentInjector
    }

    companion object
}
