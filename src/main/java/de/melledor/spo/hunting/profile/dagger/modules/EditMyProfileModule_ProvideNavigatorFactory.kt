/*
 * Dagger factory that builds a MyProfileEditNavigator around the edit fragment each time get is
 * called.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.navigators.MyProfileEditNavigator

import javax.inject.Provider

class EditMyProfileModule_ProvideNavigatorFactory(
    val module: EditMyProfileModule,
    fragmentProvider: InstanceFactory<MyProfileEditFragment>
) : Factory<MyProfileEditNavigator> {
    /**
     * Upcasting the InstanceFactory to Provider keeps the field type general, while get still
     * returns the single fragment it holds.
     */
    val fragmentProvider: Provider<MyProfileEditFragment> = fragmentProvider

    override fun get(): MyProfileEditNavigator {
        val fragment = fragmentProvider.get()
        return MyProfileEditNavigator(fragment)
    }
}
