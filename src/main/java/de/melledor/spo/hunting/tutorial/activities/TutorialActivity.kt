/*
 * Hosts the tutorial screen. After Dagger injection it logs an open event, inflates the layout
 * through data binding and, on first creation only, asks the navigator to show the tutorial inside
 * the binding's container. It also supplies its injector to child components and applies exit
 * animations taken from intent extras when it finishes.
 */
package de.melledor.spo.hunting.tutorial.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ActivityTutorialBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.QuickGuideEvent
import de.melledor.spo.hunting.tutorial.navigation.ITutorialActivityNavigator
import javax.inject.Inject

class TutorialActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var navigator: ITutorialActivityNavigator

    @Inject
    lateinit var analyticsProvider : IAnalyticsProvider

    private var binding: ActivityTutorialBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because analyticsProvider and navigator are
        // used just below and restored children may ask this activity for injection during super.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // track
        analyticsProvider.trackEventWithParams(QuickGuideEvent.Open)

        //binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)

        //tutorial fragment
        if (savedInstanceState == null) {
            // A recreated activity skips this so that the restored fragment is kept and a second
            // copy is not added.
            navigator.showTutorial()
        }
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }


    override fun androidInjector(): AndroidInjector<Any> {
        return injector
    }

    override val containerId: Int get() {
        // Yields 0 until onCreate has set the binding.
        return binding?.container?.id ?: 0
    }

    override fun finish() {
        super.finish()
        // The early returns fire only when the intent or its extras are null. A missing key makes
        // getInt return 0, which is then passed on as the animation.
        val in_anim = intent?.extras?.getInt("huntingapp:tutorial.anim.start") ?: return
        val out_anim = intent?.extras?.getInt("huntingapp:tutorial.anim.end") ?: return
        overridePendingTransition(in_anim,out_anim)
    }

    companion object {}
}
