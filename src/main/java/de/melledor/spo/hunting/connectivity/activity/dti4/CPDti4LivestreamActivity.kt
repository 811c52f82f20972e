/*
 * Hosts the Dti4 livestream screen and shows a short auto-dismissing info dialog when a movement
 * alert event arrives. Dagger fills the navigator and fragment injector before super.onCreate, the
 * data-bound frame is reported as containerId, and a fresh start opens the livestream through the
 * navigator. The sticky EventBus subscriber runs on the main thread, consumes the event, clears
 * pending alerts and adds the dialog. Back presses go first to the current fragment when it
 * implements OnBackPressedListener.
 */
package de.melledor.spo.hunting.connectivity.activity.dti4

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream.ICPDti4LivestreamActivityNavigator
import de.melledor.spo.hunting.databinding.ActivityConnectedProductsLivestreamBinding
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.api.udp.events.Dti4MovementAlertDialogEvent
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogDataModel
import de.melledor.spo.hunting.shared.dialogs.AdjustableAutoDismissDialogFragment
import de.melledor.spo.hunting.shared.extensions.clearPendingAlerts
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CPDti4LivestreamActivity :
    BaseActivity(),
    HasAndroidInjector {
    companion object {}

    lateinit var binding: ActivityConnectedProductsLivestreamBinding

    @Inject
    lateinit var navigator: ICPDti4LivestreamActivityNavigator

    //region HasAndroidInjector

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    //endregion

    //region Overridden methods
    override val containerId: Int
        get() = binding.frameLayout.id

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, since restored fragments may ask for the injector while
        // it runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_connected_products_livestream)

        // Only on a first launch, so recreation does not open the livestream a second time.
        if (savedInstanceState == null) {
            navigator.openLivestream()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = injector
    // endregion

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDti4MovementAlertDialogEvent(event: Dti4MovementAlertDialogEvent?) {
        // Removing the sticky copy stops the dialog from showing again when a subscriber registers
        // later, for example after recreation.
        EventBus.getDefault().removeStickyEvent(event)

        applicationContext.clearPendingAlerts()

        // The dialog gets timeoutSeconds = 3 and the cancel string as its positive button text.
        val fragment = AdjustableAutoDismissDialogFragment.newInstance(
            100L,
            AdjustableAutoDismissDialogDataModel(
                R.string.cp_livestream_info_title,
                R.drawable.ic_dialog_livestream,
                R.string.cp_livestream_info_message,
                positiveTextRes = R.string.cancel,
                timeoutSeconds = 3L
            )
        )
        val transaction = supportFragmentManager.beginTransaction()
        // Tagged with the dialog class name; commit schedules the add rather than running it at
        // once.
        transaction.add(fragment, AdjustableAutoDismissDialogFragment::class.java.name)
        transaction.commit()
    }

    override fun onBackPressed() {
        val fragment = currentFragment()
        // Returns only when the fragment reports that it handled the press; otherwise the default
        // back handling runs.
        if (fragment is OnBackPressedListener && fragment.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun shouldShowBackButton(): Boolean {
        return true
    }
}
