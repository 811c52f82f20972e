package de.melledor.spo.hunting.ballistic.viewmodels.observers

import androidx.databinding.Observable

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue

/**
 * Observe user selection of riflescope type melledor or generic.
 * Set disabled/enabled editing based on selected type.
 */
class RiflescopeTypeObserver(root: BallisticEditProfileViewModel) : Observable.OnPropertyChangedCallback() {

    /**
     * These fields are captured once from root, so they keep pointing at the same observables.
     */
    private val useMelledorRiflescope = root.useRiflescope
    private val isSightInDistanceHidden = root.isDefaultProfile
    private val isSightInDistanceState = root.sightDistanceEnabled
    private val shouldHideBackSightInDistance = root.isClickBased

    init {
        root.globalSettings.measurementSystem
    }

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        // For a Melledor scope, sight-in editing is disabled and hidden. isClickBased is left as it
        // already is.
        if(useMelledorRiflescope.getBooleanValue()) {

            isSightInDistanceHidden.setFieldValue(true)
            isSightInDistanceState.setBooleanValue(false)

        } else {

            // For a generic scope, sight-in editing is enabled, and isClickBased is set so the
            // back sight-in stays hidden.
            isSightInDistanceHidden.setFieldValue(false)
            isSightInDistanceState.setBooleanValue(true)
            shouldHideBackSightInDistance.setBooleanValue(true)
        }

    }
}
