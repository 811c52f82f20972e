/*
 * Handles the buttons of a RatingDialogFragment by demandId: 0 opens the app's store page and
 * records the rating, 1 just closes, and any other value records the rating without opening
 * anything; every branch ends by dismissing the fragment.
 */
package app.rating

import android.content.Intent
import android.net.Uri
import android.view.View
import de.melledor.spo.hunting.rating.dialogs.RatingDialogFragment

class RatingDialogClickListener(val fragment: RatingDialogFragment,
                                val demandId: Int) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when (demandId) {
            0 -> {
                // Navigate to play store page.
                val marketUrl = "https://play.google.com/store/apps/details?id=com.example.app"
                // ACTION_VIEW hands the URL to whichever installed app can show it.
                fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))

                fragment.viewModel.ratingSettings.markRated()

                // Close dialog.
                fragment.dismiss()
            }
            1 -> {
                // Close dialog.
                fragment.dismiss()
            }
            else -> {
                fragment.viewModel.ratingSettings.markRated()

                // Close dialog.
                fragment.dismiss()
            }
        }
    }
}
