/*
 * Hosts the Delhi livestream screen: Dagger fills the navigator and the fragment injector, the
 * data-bound layout's frame is reported to BaseActivity as containerId, and on a fresh start the
 * navigator opens the livestream.
 */
package de.melledor.spo.hunting.connectivity.activity.delhi

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.navigator.ICPLivestreamActivityNavigator
import de.melledor.spo.hunting.databinding.ActivityDelhiLivestreamBinding
import de.melledor.spo.hunting.shared.activities.BaseActivity
import javax.inject.Inject

class CPDelhiLivestreamActivity :
    BaseActivity(),
    HasAndroidInjector {
    companion object {}

    lateinit var binding: ActivityDelhiLivestreamBinding

    @Inject
    lateinit var navigator: ICPLivestreamActivityNavigator

    //region HasAndroidInjector

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    //endregion

    //region Overridden methods
    override val containerId: Int get() = binding.frameLayout.id

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so navigator and injector are set before restored
        // fragments are recreated there and ask for the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // binding is lateinit, so containerId can only be read after this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delhi_livestream)

        // Only on a first launch; after recreation the livestream is left to the restored fragment
        // state instead of being opened again.
        if (savedInstanceState == null) {
            navigator.openLivestream()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    //endregion
}
