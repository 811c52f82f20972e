/*
 * Hosts the diary filter fragment under a toolbar with a back button and serves as the Dagger
 * injector for its fragments. Back presses go only to the current fragment, and only when it
 * implements OnBackPressedListener.
 */
package de.melledor.spo.hunting.diary.activities

import android.os.Bundle

import androidx.fragment.app.Fragment

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.fragments.DiaryFilterFragment
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

class DiaryFilterActivity : BaseToolbarActivity(), HasAndroidInjector {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun shouldShowBackButton(): Boolean {
        return true
    }

    override fun createContentFragment(): BaseFragment<*> {
        return DiaryFilterFragment()
    }

    override fun getScreenTitle(): String {
        return getString(R.string.diary)
    }

    /**
     * Fragments reach their injector through this; fragmentInjector is set only by
     * AndroidInjection.inject in onCreate.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return this.fragmentInjector
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so when the current fragment is not an
        // OnBackPressedListener a back press does nothing and the activity stays open.
        val fragment: Fragment? = this.currentFragment()
        (fragment as? OnBackPressedListener)?.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so fragments restored during it can already get their
        // injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
