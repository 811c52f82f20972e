package de.melledor.spo.hunting.shared.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.Function1Consumer
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract

/**
 * Base map fragment provide simple implementation of some basic features used for maps.
 *
 * List of features:
 *  - Onscreen location permission request and informing location view model that we can start using location
 *  - Display info dialog when the center command reports an error
 *  - Fullscreen mode while the heading is locked
 *
 * @param T DataBinding instance for the inheriting fragment
 * @property viewModel instance of the MapViewModel used by the fragment
 *
 * @see MapViewModelAbstract
 */
abstract class MapBaseFragment<T: ViewDataBinding> : BaseFragment<T>() {

  companion object {
    const val sourceId = 0
  }


  abstract val viewModel: MapViewModelAbstract

  private var headingLockedCallback: Observable.OnPropertyChangedCallback? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Once state is saved, the dialog is skipped, so errors arriving then show nothing.
    viewModel.centerCommand.errors
        .subscribe(Function1Consumer<Throwable>(6) {
          if (isStateSaved.not()) {
            // location alert title
            MessageDataModel(null, getString(R.string.hunting_ground_layer_premium)).apply {
              InfoDialogFragment.newInstance(this).show(childFragmentManager, InfoDialogFragment.getClassName())
            }
          }
        })
        .addToDisposeBag(disposeBag)

    val headingLocked = viewModel.headingLocked
    // Fullscreen follows every later change of headingLocked.
    val callback = object: Observable.OnPropertyChangedCallback(){
      override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        setFullscreen(headingLocked.get())
      }
    }
    headingLockedCallback = callback
    headingLocked.addOnPropertyChangedCallback(callback)
  }

  override fun onDestroy() {
    headingLockedCallback?.let { viewModel.headingLocked.removeOnPropertyChangedCallback(it) }
    headingLockedCallback = null
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Leaving the view while locked turns fullscreen off, so it does not outlast the map.
    if (viewModel.headingLocked.get()){
      setFullscreen(false)
    }
  }

  /**
   * Only coarse location is checked. If it is already granted, no request is made and location
   * turns on at once. Request code 8 must match the check in onRequestPermissionsResult.
   */
  fun requestLocationPermission() {
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 8)
    } else {
      viewModel.locationActive.setBooleanValue(true)
    }
  }

  /**
   * Final, so subclasses cannot change how the location result is handled.
   */
  final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 8){
      // Location turns on if any permission is granted, e.g. coarse only. An empty result, as from
      // a cancelled request, turns it off.
      viewModel.locationActive.setBooleanValue(grantResults.isNotEmpty() && grantResults.any { it == PackageManager.PERMISSION_GRANTED })
    }
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // onDestroyView turned fullscreen off, and an unchanged headingLocked sends no change
    // callback, so a recreated view restores fullscreen here.
    if (viewModel.headingLocked.get()) {
      setFullscreen(true)
    }
  }
}
