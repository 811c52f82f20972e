/*
 * Routes a click to one of many screen actions, chosen by an integer code, with the target object
 * cast to the type that code expects. The caller must pair each code with a matching target,
 * because a wrong type only fails, with a ClassCastException, when the view is clicked. Most codes
 * make one call on the target. Codes 5 and 11 walk up the fragment tree to find a callback. Code
 * 12 shows a loading state and reports the cancellation after a delay.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.app.Activity
import android.os.Handler
import android.view.View
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.data.CPDataTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryDisconnFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.remoteControl.CPTokioRemoteControlFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.settings.CPTokioSettingsFragment
import de.melledor.spo.hunting.databinding.FragmentMyProfileErrorBinding
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryPreviewImageCallback
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryPreviewImageFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.NeedAtLeastThreePointsInfoDialog
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.news.activities.NewsFiltersActivity
import de.melledor.spo.hunting.products.adapters.MPPreviewImageFragment
import de.melledor.spo.hunting.products.adapters.MyProductsPreviewImageCallback
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileErrorFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileFirstTimeFragment
import de.melledor.spo.hunting.shared.dialogs.ListDialogBuilder
import de.melledor.spo.hunting.shared.views.CustomToolbar
import de.melledor.spo.hunting.voting.dialogs.VotingSuccessDialog

/**
 * Codes 0 to 17 each have their own branch. Any other value falls to the final branch, which
 * treats the target as a VotingSuccessDialog and dismisses it.
 */
class GalleryClickListener(val action: Int, val target: Any) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        // The disconnected gallery has no selection and no folders, so back leaves it.
        (target as CPSingapurGalleryDisconnFragment).navigator.goBack()
      }
      1 -> (target as CPDataTokioFragment).navigator.navigateToRoot()
      2 -> {
        (target as CPTokioGalleryDisconnFragment).navigator.closeRoot()
      }
      3 -> (target as CPTokioRemoteControlFragment).navigator.navigateBack()
      4 -> (target as CPTokioSettingsFragment).hideKeyboard()
      5 -> {
        val fragment = target as DiaryPreviewImageFragment
        // Look up the callback in the parent fragments, then the activity, then the application
        var parent = fragment.parentFragment
        var callback: DiaryPreviewImageCallback? = null
        // Stops at the nearest ancestor that implements the callback, so an inner parent wins over
        // an outer one. For example, if the parent does not implement it and the grandparent does,
        // the grandparent is used.
        while (parent != null) {
          if (parent is DiaryPreviewImageCallback) {
            callback = parent
            break
          }
          parent = parent.parentFragment
        }
        // If the fragment is detached, the activity is null and both safe casts give null.
        if (callback == null) {
          callback = fragment.activity as? DiaryPreviewImageCallback
            ?: fragment.activity?.application as? DiaryPreviewImageCallback
        }
        // When no callback was found anywhere, the click is ignored.
        callback?.onPreviewClicked()
      }
      6 -> (target as ForecastTabsFragment).addLocation()
      7 -> (target as NeedAtLeastThreePointsInfoDialog).dismiss()
      8 -> (target as MainActivity).onBackPressed()
      9 -> {
        val activity = target as NewsFiltersActivity
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
      }
      // Lets a caller attach any no-argument lambda. Its return value is discarded.
      10 -> (target as Function0<*>).invoke()
      11 -> {
        val fragment = target as MPPreviewImageFragment
        // Look up the callback in the parent fragments, then the activity, then the application
        var parent = fragment.parentFragment
        // Same lookup order as code 5, but it searches for MyProductsPreviewImageCallback and
        // calls onPreviewClick.
        var callback: MyProductsPreviewImageCallback? = null
        while (parent != null) {
          if (parent is MyProductsPreviewImageCallback) {
            callback = parent
            break
          }
          parent = parent.parentFragment
        }
        if (callback == null) {
          callback = fragment.activity as? MyProductsPreviewImageCallback
            ?: fragment.activity?.application as? MyProductsPreviewImageCallback
        }
        callback?.onPreviewClick()
      }
      12 -> {
        val fragment = target as MyProfileErrorFragment
        (fragment.binding as FragmentMyProfileErrorBinding).actionButton.visibility = View.INVISIBLE
        (fragment.binding as FragmentMyProfileErrorBinding).progressBar.setLoading(true)
        // The no-argument Handler binds to the looper of the clicking thread, so the callback runs
        // on that thread 1000 ms later. The callback is read when the delay ends, and nothing
        // happens if it is null by then.
        Handler().postDelayed({ fragment.callback?.onProfileCancelled() }, 1000L)
      }
      13 -> (target as MyProfileFirstTimeFragment).rootCallback?.onProfileUpdated()
      // The nullable cast makes a null target a no-op. A non-null target of another type still
      // throws.
      14 -> (target as RxCommand<Unit, *>?)?.execute(Unit)
      15 -> (target as PromiseCommand<Unit, *>?)?.execute(Unit)
      16 -> (target as ListDialogBuilder<*>).dialog?.dismiss()
      // Hands both the toolbar and the clicked view to a static helper on CustomToolbar.
      17 -> CustomToolbar.performNavigationClick(target as CustomToolbar, view)
      else -> (target as VotingSuccessDialog).dismiss()
    }
  }
}
