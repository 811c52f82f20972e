/*
 * Hosts the Tokio livestream screen: Dagger injection runs first, then the data-binding layout is
 * inflated, its frame layout serving as the fragment container, and on a fresh start only the
 * navigator opens the livestream fragment.
 */
package de.melledor.spo.hunting.connectivity.activity.tokio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream.ICPLivestreamActivityNavigator
import de.melledor.spo.hunting.databinding.ActivityConnectedProductsLivestreamBinding
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import javax.inject.Inject

class CPTokioLivestreamActivity : BaseActivity(), HasAndroidInjector {

    lateinit var binding: ActivityConnectedProductsLivestreamBinding
    @Inject lateinit var navigator: ICPLivestreamActivityNavigator
    @Inject lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override val containerId: Int
        get() = binding.frameLayout.id

    override fun shouldShowBackButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate so injected fields exist before restored fragments ask for
        // injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_connected_products_livestream)

        if (savedInstanceState == null) {
            // Skipped when restoring state, because the fragment manager brings back the previous
            // fragment itself.
            navigator.openLivestreamFragment()
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment()

        // The current fragment may consume the back press by returning true; only otherwise does
        // the activity handle it.
        if (fragment is OnBackPressedListener && fragment.handleBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    companion object
}
