/*
 * Reacts to the usage-data screen's events and keeps its sticky header aligned while the page
 * scrolls. Mode 0 either asks the fragment to request storage permissions or, where runtime
 * permissions are not supported, has it share the data at once; any other mode opens the product
 * usage screen for the VictoryRF demo type.
 */
package datausage

import androidx.core.widget.NestedScrollView

import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage.CPVictoryUsageDataFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryUsageDataBinding
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

/** Handles events and scrolling of a [CPVictoryUsageDataFragment]; [mode] selects the event action. */
class UsageDataHandler(
    val fragment: CPVictoryUsageDataFragment,
    val mode: Int
) : EventHandler<Any?>, NestedScrollView.OnScrollChangeListener {
    override fun handle(value: Any?) {
        when(mode) {

            0 -> {
                // shareUsageData is called directly only when runtime permissions are not
                // supported.
                if(PermissionFragment.supportsRuntimePermissions())
                {
                    fragment.requestStoragePermissions()
                }
                else
                {
                    fragment.shareUsageData()
                }
            }

            else -> {
                fragment.navigator.openProductUsage(ConnectedProductDemoType.VictoryRF)
            }

        }
    }

    // moves the sticky header down once the header has been scrolled past
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (fragment.binding as FragmentConnectedProductsVictoryUsageDataBinding).apply {
            // The binding cast throws if the fragment holds another binding type; a missing header
            // or stickyHeader leaves everything unchanged.
            header?.root?.let { header ->
                val height = header.height
                // Example: with a header 200 px tall, scrollY 350 gives translationY 150 and
                // scrollY 120 gives 0.
                stickyHeader?.root?.translationY = if (scrollY >= height) (scrollY - height).toFloat() else 0f
            }
        }
    }
}
