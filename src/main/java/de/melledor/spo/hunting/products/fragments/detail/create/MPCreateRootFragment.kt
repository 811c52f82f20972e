/*
 * Root container of the product-creation flow, which opens the category screen when it is first
 * created. It injects its own navigator and serves the injector for its child fragments through
 * HasAndroidInjector. As the coefficient-edit callback, it leaves the current screen and then
 * posts the edited model on the default EventBus.
 */
package de.melledor.spo.hunting.products.fragments.detail.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.ballistic.interfaces.ICoefficiencyEditCallback
import de.melledor.spo.hunting.products.navigation.IMyProductsCreateRootNavigator
import de.melledor.spo.hunting.shared.events.BallisticCoefficientUpdatedEvent
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class MPCreateRootFragment : BaseRootFragment(), HasAndroidInjector, ICoefficiencyEditCallback {

    @Inject
    lateinit var navigator: IMyProductsCreateRootNavigator

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = super.onCreateView(inflater, group, bundle)

        // The bundle is the saved state, so it is null only on first creation; after a restore the
        // child screens are already back in place, and opening the category again would stack a
        // second one.
        if (bundle == null) {
            navigator.openCategory()
        }

        return view
    }

    override fun onCoefficientEdit(model: BCV0ParameterModel) {
        // The current screen is left before the update event goes out, so subscribers receive the
        // edited model after the back step.
        requireActivity().onBackPressed()
        EventBus.getDefault().post(BallisticCoefficientUpdatedEvent(model))
    }
}
