/*
 * Hosts the Singapur livestream screen with the same inject, bind and first-start navigation flow
 * as the other livestream activities. It also declares a subscriber for sticky movement alert
 * events from the default EventBus. Each event it receives is consumed, triggers alert feedback
 * and adds an auto-dismissing info dialog.
 */
package de.melledor.spo.hunting.connectivity.activity.singapur

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream.ICPLivestreamActivityNavigator
import de.melledor.spo.hunting.databinding.ActivityConnectedProductsLivestreamBinding
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.api.udp.events.Dti3Gen2MovementAlertDialogEvent
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogFragment
import de.melledor.spo.hunting.shared.extensions.triggerAlertFeedback
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CPSingapurLivestreamActivity : BaseActivity(), HasAndroidInjector {

    lateinit var binding: ActivityConnectedProductsLivestreamBinding
    @Inject lateinit var navigator: ICPLivestreamActivityNavigator
    @Inject lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * The frame layout from the binding is the fragment container, so this is only readable after
     * onCreate has set binding.
     */
    override val containerId: Int
        get() = binding.frameLayout.id

    override fun shouldShowBackButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so fields are ready when restored fragments request
        // injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_connected_products_livestream)

        // Only on a first start; on recreation the restored fragment is kept instead of being
        // stacked a second time.
        if (savedInstanceState == null) {
            navigator.showLivestreamFragment()
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment()

        // A fragment that implements OnBackPressedListener and returns true consumes the press;
        // otherwise the default back behaviour runs.
        if (fragment is OnBackPressedListener && fragment.handleBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Sticky delivery means an event posted before this subscriber was registered is still handed
     * over; MAIN thread mode lets the handler work with the fragment manager directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDti3Gen2MovementAlertDialogEvent(event: Dti3Gen2MovementAlertDialogEvent?) {
        // Removing the sticky event consumes it, so a later registration, for example after
        // recreation, does not show the same dialog again.
        EventBus.getDefault().removeStickyEvent(event)
        triggerAlertFeedback(applicationContext)
        // The dialog uses the livestream info title, icon and message, a cancel button as its
        // positive action, and a timeout of 3 seconds.
        val data = AdjustableAutoDismissDialogDataModel(
            R.string.cp_livestream_info_title,
            R.drawable.ic_dialog_livestream,
            R.string.cp_livestream_info_message,
            positiveTextRes = R.string.cancel,
            timeoutSeconds = 3L
        )
        val dialog = AdjustableAutoDismissDialogFragment.newInstance(101L, data)
        // Added as a tagged fragment without a container, found by the dialog class name rather
        // than by a view in the layout.
        supportFragmentManager.beginTransaction()
            .add(dialog, AdjustableAutoDismissDialogFragment::class.java.name)
            .commit()
    }

    companion object
}
