/*
 * Routes the screens of one connected device's overview. It swaps child fragments into the root
 * fragment's main container through that fragment's child fragment manager, and hands app-level
 * steps up to the root navigator: intro, type list, result screen and raw messages. Most screen
 * methods return early when the fragment is not added. The ones that add back-stack entries skip
 * the replace once state is saved but still commit, with state loss allowed. The view model's
 * product field is the shared state that rename and connection-result handling read.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.data.CPDataShanghaiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol.CPShanghaiRemoteControlFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings.CPShanghaiSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.BindingHelpers.replaceFragment
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.extensions.applyFadeAnimation
import de.melledor.spo.hunting.shared.extensions.applySlideAnimation
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * Needs the app-level root navigator and the root fragment. That fragment supplies the child
 * fragment manager, the view model, the parent fragment and mainContainerId.
 */
class CPOverviewShanghaiRootNavigator(
  val root: ICPRootNavigator,
  val fragment: CPOverviewShanghaiRootFragment,
) : ICPOverviewShanghaiRootNavigator {

  override fun closeRoot() {
    root.showIntro()
  }

  override fun returnToRoot() {
    root.openTypes()
  }

  /**
   * Compares the current product's serial number with the result's. If the current product has
   * serial A1, a result for A1 does nothing and a result for B2 is forwarded. A null current
   * product is forwarded unless the result's serial is also null.
   */
  override fun handleConnectionResult(connectionResult: ShanghaiConnectionResult) {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    val oldModel = fragment.viewModel.product.getFieldValue()

    // Only a result for a different device is forwarded to the root navigator.
    if (oldModel?.serialNumber != connectionResult.model.serialNumber) {
      // The pop runs synchronously, so the parent's top entry is already gone before the root
      // shows the result screen. Nothing is popped when there is no parent.
      fragment.parentFragment?.let {
        it.childFragmentManager.popBackStackImmediate()
      }

      root.showShanghaiResult(connectionResult, ConnectedProductMode.SimpleEntry)
    }
  }

  override fun showOverview() {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    // This local shadows the fragment property, which is why the container id is read through
    // this.fragment.
    val fragment = CPOverviewShanghaiFragment()
    ft.replace(this.fragment.mainContainerId, fragment)
    // No back-stack entry is added, so Back does not return to the page being replaced.
    ft.commit()
  }

  override fun showSettings(deviceId: Int, serialNumber: String?) {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    // Once state is saved the transaction stays empty, so the commit below changes no screen.
    if (!fragment.isStateSaved) {
      val targetFragment = CPShanghaiSettingsFragment()
      val args = Bundle()
      args.putInt("shanghai_device_id", deviceId)
      // A null serial is stored as an empty string, so the key always holds a String.
      args.putString("shanghai_serialNumber", serialNumber ?: "")
      targetFragment.arguments = args

      ft.applyFadeAnimation()
      ft.replace(
        fragment.mainContainerId,
        targetFragment,
        targetFragment.getClassName(),
      )
      // The back-stack name matches the tag, which is the class name, so the entry can be found or
      // popped by that name.
      ft.addToBackStack(targetFragment.getClassName())
    }

    ft.commitAllowingStateLoss()
  }

  override fun showData() {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    if (!fragment.isStateSaved) {
      val targetFragment = CPDataShanghaiFragment()
      // Uses a slide, while settings and remote control use a fade.
      ft.applySlideAnimation()
      ft.replace(
        fragment.mainContainerId,
        targetFragment,
        targetFragment.getClassName(),
      )
      ft.addToBackStack(targetFragment.getClassName())
    }

    ft.commitAllowingStateLoss()
  }

  override fun showRemoteControl(deviceId: Int) {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    if (!fragment.isStateSaved) {
      val targetFragment = CPShanghaiRemoteControlFragment()

      val args = Bundle()
      args.putInt("shanghai_device_id", deviceId)
      targetFragment.arguments = args

      ft.applyFadeAnimation()
      ft.replace(
        fragment.mainContainerId,
        targetFragment,
        targetFragment.getClassName(),
      )
      ft.addToBackStack(targetFragment.getClassName())
    }

    ft.commitAllowingStateLoss()
  }

  /**
   * Pops the parent fragment's child back stack, not this fragment's own. Returns true whenever a
   * parent exists and false when there is none, leaving the back press to the caller.
   */
  override fun goBack(): Boolean {
    fragment.parentFragment?.let {
      it.childFragmentManager.popBackStack()
      ((it.activity ?: return true) as? NestedFragmentHandler)?.onNestedChanged(false)
      return true
    }

    return false
  }

  override fun showDemoNotice() {
    // Shown through the parent's child fragment manager; without a parent no notice appears.
    fragment.parentFragment?.let {
      val notice = CPDemoNoticeFragment.newInstance(ConnectedProductDemoType.Shanghai)

      notice.show(it.childFragmentManager, CPDemoNoticeFragment.Companion.getClassName())
    }
  }

  /**
   * Returns at once without a context. The dialog's hint is the current product name.
   */
  override fun navigateChangeName(storeInField: Boolean) {
    val context = fragment.context ?: return
    val model = fragment.viewModel.product.getFieldValue()

    val dialog = EditFieldDialog(context)
    dialog.setMessage(R.string.standalone_modal_change_name_message)
    dialog.setHint(model?.name)
    dialog.setSingleLine()
    dialog.setPrompt(
      R.string.prompt_default,
      object : EditFieldDialog.OnResultListener {
        override fun onTextEntered(result: String) {
          // This copies the product read when the dialog opened, not the field's value when text
          // is entered. With a null product nothing is stored or saved.
          val newModel = model?.copy(name = result)

          // True only replaces the view model's product field; false runs saveCommand with the
          // renamed copy.
          if (storeInField) {
            fragment.viewModel.product.setFieldValue(newModel)
          } else {
            newModel?.let(fragment.viewModel.saveCommand::execute)
          }
        }

        // All handling happens in onTextEntered.
        override fun onConfirm() = Unit
      },
    )
    dialog.show()
  }

  override fun showConnectingErrorDialog() {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val transaction = fm.beginTransaction()

    // Added with no container id and tagged with its class name.
    transaction.add(
      CPConnectingShanghaiErrorDialogFragment(),
      CPConnectingShanghaiErrorDialogFragment.Companion.getClassName(),
    )

    transaction.commit()
  }

  override fun showInfoPage() {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    // Loads the page content from a raw resource. The new page slides in from the right while the
    // old one holds, and on pop the page slides back out to the right.
    val infoFragment = InfoFragment.newInstance(R.raw.info_connectivity_standalone_info)
    ft.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
    // The prepared transaction and the container id are handed to replaceFragment.
    replaceFragment(infoFragment, "it", infoFragment, ft, fragment.mainContainerId, infoFragment, infoFragment)
  }

  override fun showHelpPage() {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    // Same flow as the info page, with the help resource.
    val infoFragment = InfoFragment.newInstance(R.raw.info_connectivity_standalone_help)
    ft.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
    replaceFragment(infoFragment, "it", infoFragment, ft, fragment.mainContainerId, infoFragment, infoFragment)
  }

  override fun showNoticePage() {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    // Same flow as the info page, with the notice resource.
    val infoFragment = InfoFragment.newInstance(R.raw.info_connectivity_standalone_notice)
    ft.setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
    replaceFragment(infoFragment, "it", infoFragment, ft, fragment.mainContainerId, infoFragment, infoFragment)
  }

  override fun showZeroingProfiles(deviceId: Int) {
    if (!fragment.isAdded) {
      return
    }
    val fm = fragment.childFragmentManager
    val ft = fm.beginTransaction()

    val zeroingProfilesFragment = CPShanghaiZeroingProfilesRootFragment()
    val args = Bundle()
    args.putInt("shanghai_device_id", deviceId)
    zeroingProfilesFragment.arguments = args

    // The back-stack name is the class name, but the replace below sets no tag, unlike settings
    // and data. This method has no isStateSaved guard and uses a plain commit.
    ft.addToBackStack(CPShanghaiZeroingProfilesRootFragment.Companion.getClassName())
    ft.applyFadeAnimation()
    ft.replace(fragment.mainContainerId, zeroingProfilesFragment)
    ft.commit()
  }


  /**
   * The root shows a message loaded from a raw resource.
   */
  override fun showConnectionError() {
    root.showRawMessage(R.raw.standalone_error_message)
  }

  /**
   * Same as the connection error, with the timeout resource.
   */
  override fun showConnectionTimeout() {
    root.showRawMessage(R.raw.standalone_timeout_message)
  }


}
