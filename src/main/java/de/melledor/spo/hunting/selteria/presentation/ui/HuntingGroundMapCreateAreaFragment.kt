/*
 * Shows a Google map on which the user builds a new area, and sends the saved result onward
 * through the injected navigator. Dependencies are injected in onAttach, so onCreate and later
 * callbacks can already read the navigator and view model. Once the map is ready asynchronously, a
 * binder ties it to the view model. The save command's stream opens the created area, and a
 * NotEnoughPointsException closes the screen. Changes to the view model's headingLocked flag
 * switch the fullscreen state.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentHuntingGroundMapCreateAreaBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.selteria.presentation.exceptions.NotEnoughPointsException
import de.melledor.spo.hunting.selteria.presentation.helpers.BottomSheetHelper
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.HuntingGroundMapCreateAreaBinder
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.fragments.MapBaseFragment
import de.melledor.spo.hunting.shared.helpers.MapHelper
import javax.inject.Inject

class HuntingGroundMapCreateAreaFragment : MapBaseFragment<FragmentHuntingGroundMapCreateAreaBinding>(),
    OnMapReadyCallback {

    @Inject
    lateinit var navigator: IHuntingGroundMapCreateAreaNavigator

    @Inject
    override lateinit var viewModel: HuntingGroundMapCreateAreaViewModel

    private var headingLockedCallback: Observable.OnPropertyChangedCallback? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so navigator and viewModel are set before onCreate
        // and every later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's disposal is tied to the fragment's dispose bag, so it ends with the
        // fragment's other subscriptions.
        viewModel.disposeWith(disposeBag)

        val w = viewModel.headingLocked
        w.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setFullscreen(w.get())
            }
        })
    }

    /**
     * Stores the menu and inflater on the base-class fields and clears the menu, so this screen
     * adds no option items of its own.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs first, because everything after it in this method reads binding.
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)

        // nearest handler: parent fragments first, then the activity, then the application
        (generateSequence(parentFragment, Fragment::getParentFragment)
            .find { it is NestedFragmentHandler }
            ?: activity as? NestedFragmentHandler
            ?: activity?.application as? NestedFragmentHandler)
            .apply { (this as? NestedFragmentHandler)?.onNestedChanged(true) }

        (childFragmentManager.findFragmentById(R.id.map_map) as? SupportMapFragment)?.getMapAsync(this)

        // Giving the navigator to the binding lets the layout trigger navigation directly.
        binding.navigator = navigator
        // The permission request runs each time the view is created, not just once per fragment.
        requestLocationPermission()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // The callback is kept in headingLockedCallback so that onDestroyView can remove it.
        // Otherwise every view recreation would leave another listener behind that still refers to
        // the old view.
        val w = viewModel.headingLocked
        w.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                setFullscreen(w.get())
            }
        }.also { headingLockedCallback = it })

        (binding.mapModesPart as? ViewGroup)?.let(BottomSheetHelper::create)

        // Each successful save result opens the newly created area.
        viewModel.save.results
            .subscribe { navigator.openArea(it) }
            .disposeWith(disposeBag)

        viewModel.save.errors
            .subscribe {
                // Only NotEnoughPointsException closes the screen; any other save error is ignored
                // here.
                if (it is NotEnoughPointsException)
                    navigator.close()
            }
            .disposeWith(disposeBag)
    }

    override fun onDestroyView() {
        // Removes only the callback registered in onViewCreated, then clears the field so a later
        // view gets a fresh one.
        headingLockedCallback?.let { viewModel.headingLocked.removeOnPropertyChangedCallback(it) }
        headingLockedCallback = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_ground_map_create_area

    /**
     * orEmpty guarantees a non-null title.
     */
    override fun getToolbarTitle(): String = getString(R.string.create_area_title).orEmpty()

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        resources.apply { MapHelper.applyMapDefaults(googleMap) }
        // The binder connects map and view model. Adding it to the dispose bag stops it together
        // with the fragment's subscriptions.
        HuntingGroundMapCreateAreaBinder(googleMap, viewModel, requireContext()).disposeWith(disposeBag)
    }

    companion object {}
}
