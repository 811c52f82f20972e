/*
 * Hosts the gallery screens. After Dagger injection it hands out fragmentInjector through
 * HasAndroidInjector, so fragments nested inside it can be injected too. Once the activity is
 * created, it asks the navigator to show the gallery.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryRootNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryRootViewModel
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment

import javax.inject.Inject

class CPSentosaGalleryRootFragment : BaseRootFragment(), HasAndroidInjector {
	companion object

	/**
	 * Shared Components
	 */

	@Inject
	lateinit var viewModel: CPSentosaGalleryRootViewModel

	@Inject
	lateinit var navigator: ICPSentosaGalleryRootNavigator

	/**
	 * Basis Components
	 */

	@Inject
	lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

	/**
	 * Fragment Life cycle functions
	 */

	override fun onAttach(context: Context) {
		// Injection before super.onAttach so fragmentInjector is ready before child fragments ask
		// for it.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Runs after the activity exists, so the navigator can place the gallery in it.
		navigator.showGallery()
	}

	/**
	 * Injections
	 */

	override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
