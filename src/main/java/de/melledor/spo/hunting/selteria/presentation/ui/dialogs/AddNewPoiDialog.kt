/*
 * Small dialog, placed at given screen coordinates, that offers to add a POI or a no-go entry at a
 * map position. All input comes from the arguments bundle. The x and y offsets and the position
 * are JSON strings parsed with Gson, and two boolean flags enable the buttons. Each action reports
 * to the callback, which the host sets, and then dismisses. The callback is cleared in onDestroy.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.model.LatLng
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.DialogHuntingGroundAddNewBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class AddNewPoiDialog: DialogFragment() {

    companion object {

    }

    lateinit var binding: DialogHuntingGroundAddNewBinding
    var callback: AddNewPoiDialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also { dialog ->
                dialog.apply {
                    window?.also { win ->
                        win.attributes?.also { attr ->
                            attr.gravity = Gravity.START.or(Gravity.TOP)

                            // A missing or unparsable value falls back to 0. For example, "120"
                            // gives x = 120, while "abc" throws inside the try and gives 0.
                            attr.x = arguments?.getString("x_position")
                                .let {
                                    try { GsonFactory.gson.fromJson(it, Int::class.javaObjectType) }
                                    catch (e: Exception) { null }
                                } ?: 0

                            attr.y = arguments?.getString("y_position")
                                .let {
                                    try { GsonFactory.gson.fromJson(it, Int::class.javaObjectType) }
                                    catch (e: Exception) { null }
                                } ?: 0
                        }
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_hunting_ground_add_new, container, false, null)

        binding.run {
            // secondButton adds a POI and firstButton a no-go, as wired below. Either one stays
            // disabled when its flag is absent.
            secondEnabled = arguments?.getBoolean("can_add_poi") ?: false
            firstEnabled = arguments?.getBoolean("can_add_nogo") ?: false

            secondButton.setOnClickListener {
                // Without a parseable poi_position the callback is skipped, but the dialog still
                // closes.
                getPoiPosition()?.let { position -> callback?.onAddPoi(position) }
                dismiss()
            }
            firstButton.setOnClickListener {
                getPoiPosition()?.let { position -> callback?.onAddNoGo(position) }
                dismiss()
            }
            // Tapping the caption reports a cancel and closes the dialog.
            captionText.setOnClickListener {
                callback?.onCancel()
                dismiss()
            }
        }

        return binding.root
    }

    /**
     * Parses the poi_position argument as a LatLng JSON object. Absent or malformed data gives
     * null.
     */
    fun getPoiPosition(): LatLng? {
        return arguments?.getString("poi_position")
            .let {
                try { GsonFactory.gson.fromJson(it, LatLng::class.java) }
                catch (_: Exception) { null }
            }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the callback here stops the destroyed dialog from keeping a reference to its
        // host.
        callback = null
    }

}
