/*
 * Hosts the Sentosa livestream screen: it injects its dependencies, inflates the data-binding
 * layout and, on a fresh start only, asks the injected navigator to show the livestream fragment,
 * which later gets the first chance to handle back presses.
 */
package de.melledor.spo.hunting.connectivity.activity.sentosa

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator.ICPLivestreamActivityNavigator
import de.melledor.spo.hunting.databinding.ActivitySentosaLivestreamBinding
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import javax.inject.Inject

class CPSentosaLivestreamActivity : BaseActivity(), HasAndroidInjector {

    lateinit var binding: ActivitySentosaLivestreamBinding
    @Inject lateinit var navigator: ICPLivestreamActivityNavigator
    @Inject lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Read on demand, so it is only valid once onCreate has assigned binding; earlier access
     * throws because binding is lateinit.
     */
    override val containerId: Int
        get() = binding.container.id

    override fun shouldShowBackButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so navigator and injector are set before any
        // fragment restored there asks this activity for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sentosa_livestream)

        // After recreation the fragment manager restores the earlier fragment itself, so showing
        // it again would add a duplicate.
        if (savedInstanceState == null) {
            navigator.showLivestreamFragment()
        }
    }

    // Back presses go to the current fragment first; the activity handles them when the fragment does not.
    override fun onBackPressed() {
        val fragment = currentFragment()
        if (fragment is OnBackPressedListener && fragment.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    companion object
}
