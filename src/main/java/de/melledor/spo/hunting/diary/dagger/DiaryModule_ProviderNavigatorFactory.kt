/*
 * Dagger factory that builds a new DiaryMainNavigator on each get(), wrapping the fragment that an
 * InstanceFactory supplies.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.diary.navigation.DiaryMainNavigator

import javax.inject.Provider

class DiaryModule_ProviderNavigatorFactory(
	val module: DiaryModule,
	fragmentFactory: InstanceFactory<DiaryMainFragment>
) : Factory<DiaryMainNavigator> {

	/**
	 * InstanceFactory returns the same fragment every time, so every navigator wraps that one
	 * fragment.
	 */
	val fragmentProvider: Provider<DiaryMainFragment> = fragmentFactory

	override fun get() = DiaryMainNavigator(
		fragmentProvider.get()
	)

}
