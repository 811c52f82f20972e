/*
 * Lets the user pick two display results for a connected device, shows a cycling image preview and
 * returns the configuration as JSON. inflateToolbarLayout builds the view model and binding,
 * applies the starting configuration and units from intent extras, and starts a 500 ms timer that
 * steps through preview images. onKeep and onPreview open list pickers bound to the first and
 * second result; they share one flag, so a second picker cannot open while one is showing. The
 * device position and both results are serialized to JSON for saved state and for the result
 * intent sent by onValidate.
 */
package de.melledor.spo.hunting.connectivity.activity.victory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.Command
import de.melledor.spo.hunting.connectivity.activity.victory.viewmodel.CPDisplayConfigurationViewModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductUnitsInDeviceRes
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryDisplayConfigurationViewHandler
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.ActivityConnectedProductsVictoryDisplayConfigurationBinding
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import timber.log.Timber

class CPVictoryDisplayConfigurationActivity :
    BaseToolbarActivity(), CPVictoryDisplayConfigurationViewHandler {

    companion object {
        /**
         * Extra key under which onValidate returns the configuration JSON to the caller.
         */
        const val RESULT_DATA_KEY = "connectivity.displayConfiguration.data"

        /**
         * Bundle key for the JSON snapshot written in onSaveInstanceState and read back in
         * onCreate.
         */
        const val STATE_DATA_KEY = "cp.displayConfigurationEditView.data.key"
        /**
         * Optional extras read by extractFromIntent, each a JSON string parsed with Gson:
         * ARGUMENT_KEY holds the user configuration and UNITS_KEY the unit set.
         */
        const val ARGUMENT_KEY = "cp.displayConfigurationEditView.argument.key"
        const val UNITS_KEY = "cp.displayConfigurationEditView.units.key"

        /**
         * Returns an intent with no extras, so callers must add the ARGUMENT_KEY and UNITS_KEY
         * JSON themselves or the init commands are never executed.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, CPVictoryDisplayConfigurationActivity::class.java)
    }

    lateinit var viewModel: CPDisplayConfigurationViewModel
    lateinit var binding: ActivityConnectedProductsVictoryDisplayConfigurationBinding

    private var countDownTimer: CountDownTimer? = null
    /**
     * Away from the first image this flips on every tick, so an advance happens only on every
     * second tick; it keeps its value while the first image is showing.
     */
    private var pollToggle: Boolean = false

    override fun inflateToolbarLayout() {
        viewModel = CPDisplayConfigurationViewModel()

        binding = DataBindingUtil.inflate(
            layoutInflater,
            de.melledor.spo.hunting.R.layout.activity_connected_products_victory_display_configuration,
            (this as BaseToolbarActivity).binding.frameLayout,
            true
        )

        binding.viewModel = viewModel
        binding.viewHandler = this

        extractFromIntent()

        // With a Long.MAX_VALUE duration the timer does not finish on its own, which is why
        // onFinish is empty and onDestroy must cancel it. Trace: at index 0 every 500 ms tick
        // advances; elsewhere, starting with pollToggle false, tick one only sets it true and tick
        // two advances and clears it, giving one advance per 1000 ms.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 500) {
            override fun onTick(l: Long) {
                // On the first image advance every tick, otherwise every second tick
                val imageIndex = viewModel.imageIndex.value?.let { idx -> (idx == 0) } ?: false
                if (!imageIndex) {
                    if (pollToggle) {
                        viewModel.advanceImage()
                    }

                    pollToggle = !pollToggle
                } else {
                    viewModel.advanceImage()
                }
            }

            override fun onFinish() {}
        }.start()

        viewModel.rebuildImages()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")

        // viewModel is lateinit, so it must already be assigned once super.onCreate returns or
        // this access throws; the snapshot goes through initModelCommand, the same path
        // extractFromIntent uses for the intent argument.
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(STATE_DATA_KEY)) {

                (viewModel.initModelCommand as Command<VictoryUserConfigurationsModel, *>).execute(
                    Gson().fromJson(
                        savedInstanceState.getString(STATE_DATA_KEY),
                        VictoryUserConfigurationsModel::class.java
                    )
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            STATE_DATA_KEY,
            Gson().toJson(
                viewModel.let {
                    // Only devicePosition and the two display results are kept; unit data and the
                    // current image are not part of the snapshot.
                    VictoryUserConfigurationsModel(
                        it.devicePosition,
                        it.firstDisplayResult.value,
                        it.secondDisplayResult.value
                    )
                }
            )
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Shared by onKeep and onPreview: cleared when a picker opens and set again only by that
     * picker's dismiss listener, so repeated taps while a picker is showing do nothing.
     */
    private var canOpenDialog = true
    override fun onKeep() {
        if (canOpenDialog) {
            canOpenDialog = false

            var list = VictoryDisplayResult.values()
                .filter { item -> (item != VictoryDisplayResult.Range) }
                .toTypedArray()

            // Once a second display result is set, the first and last entries are not offered
            if (viewModel.secondDisplayResult.value != VictoryDisplayResult.None) {
                // The end index of copyOfRange is exclusive, so a filtered list of 5 entries keeps
                // indices 1 to 3.
                list = list.copyOfRange(1, list.size - 1)
            }

            val builder = ListStringResDialogBuilder(this, list)
            builder.hideButtons = true
            builder.setTitle(R.string.cp_availableUserDisplayMode_title_first)
            builder.setDismissListener {
                canOpenDialog = true
            }
            // This picker is bound to firstDisplayResult. onPreview binds
            // secondDisplayResult.
            builder.setSelection(viewModel.firstDisplayResult)
            builder.show()
        }
    }

    private fun extractFromIntent() {
        intent.extras?.also { extras ->
            if (extras.containsKey(ARGUMENT_KEY)) {
                (viewModel.initModelCommand as Command<VictoryUserConfigurationsModel, *>).execute(
                    Gson().fromJson(
                        extras.getString(ARGUMENT_KEY),
                        VictoryUserConfigurationsModel::class.java)
                )
            }

            // Checked independently of ARGUMENT_KEY; either extra may be absent.
            if (extras.containsKey(UNITS_KEY)) {
                (viewModel.initUnitCommand as Command<ConnectedProductUnitsInDeviceRes, *>).execute(
                    Gson().fromJson(
                        extras.getString(UNITS_KEY),
                        ConnectedProductUnitsInDeviceRes::class.java
                    )
                )
            }
        }
    }

    override fun onValidate() {
        // Uses GsonFactory.gson rather than a plain Gson instance, with the same three fields as
        // the saved-state snapshot.
        setResult(RESULT_OK, Intent().apply {
            putExtra(
                RESULT_DATA_KEY,
                GsonFactory.gson.toJson(
                    viewModel.let {
                        VictoryUserConfigurationsModel(
                            it.devicePosition,
                            it.firstDisplayResult.value,
                            it.secondDisplayResult.value
                        )
                    }
                )
            )
        })
        // Closes the screen right after setting RESULT_OK; leaving any other way sends no
        // RESULT_DATA_KEY extra.
        finish()
    }

    override fun onPreview() {
        if (canOpenDialog) {
            canOpenDialog = false

            // Unlike onKeep, this picker always offers every value except Range, whatever the
            // current selections are.
            val list = VictoryDisplayResult.values()
                .filter { item -> (item != VictoryDisplayResult.Range) }
                .toTypedArray()

            val builder = ListStringResDialogBuilder(this, list)
            builder.hideButtons = true
            builder.setTitle(R.string.cp_availableUserDisplayMode_title_first)
            builder.setDismissListener {
                canOpenDialog = true
            }
            builder.setSelection(viewModel.secondDisplayResult)
            builder.show()
        }
    }

    override fun onDestroy() {
        // Stops the timer so its ticks no longer reach the view model after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
