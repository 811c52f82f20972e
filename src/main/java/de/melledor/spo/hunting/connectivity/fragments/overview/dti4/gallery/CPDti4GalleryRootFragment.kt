/*
 * Acts as a container for the gallery screen: it injects itself, serves a dispatching injector to
 * its child fragments and asks its navigator to show the gallery once the activity exists.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

import android.content.Context
import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryRootViewModel
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPDti4GalleryRootFragment : BaseRootFragment(), HasAndroidInjector {

    @Inject
    lateinit var navigator: ICPDti4GalleryRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Child fragments that call AndroidSupportInjection.inject get their injector from here.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    @Inject
    lateinit var viewModel: CPDti4GalleryRootViewModel

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onActivityCreated, so the gallery is shown only once the activity is ready.
        navigator.showGallery()
    }

    companion object {

    }
}
