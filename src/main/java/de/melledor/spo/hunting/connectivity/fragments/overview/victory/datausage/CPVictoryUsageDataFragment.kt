/*
 * Shows a table of Victory usage measurements and exports it as a CSV file shared through the
 * system chooser. The view model's load command runs once the view exists, and the list adapter
 * reads the view model's usage table and measurement system. The layout's export action starts the
 * export command, whose finished and failed events go to separate handlers. Once storage
 * permission is granted, shareUsageData builds the CSV in the cache directory and offers it to
 * other apps. Dismissing the screen closes it through the navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.datausage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.adapter.victory.CPVictoryMeasurementsAdapter
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.datausage.ICPVictoryUsageDataNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryUsageDataHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryUsageDataBinding
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.CSVUtils
import de.melledor.spo.hunting.shared.helpers.FileShareHelper

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.util.Arrays

import javax.inject.Inject

import datausage.UsageDataHandler

import timber.log.Timber

class CPVictoryUsageDataFragment: PermissionFragment<FragmentConnectedProductsVictoryUsageDataBinding>(), CPVictoryUsageDataHandler {

    @Inject
    lateinit var viewModel: CPVictoryUsageDataViewModel

    @Inject
    lateinit var navigator: ICPVictoryUsageDataNavigator

    @Inject
    lateinit var shareHelper: FileShareHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Turns on the options menu; the export outcome handlers use indices 0 and 1.
        setHasOptionsMenu(true)
        viewModel.exportCommand.finished.handler = UsageDataHandler(this, 0)
        viewModel.exportCommand.failed.handler = UsageDataHandler(this, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.viewModel = viewModel
        binding.handler = this

        binding.usageList.adapter = CPVictoryMeasurementsAdapter(viewModel.usageDataTable, viewModel.measurementSystem)
        // Nested scrolling is off and the list may change size, so scrolling is done by
        // scrollContainer, whose listener is a handler with index 2.
        binding.usageList.setHasFixedSize(false)
        binding.usageList.setNestedScrollingEnabled(false)
        binding.usageList.setFocusableInTouchMode(false)
        binding.scrollContainer.setOnScrollChangeListener(UsageDataHandler(this, 2))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the adapter and bindings already exist when loading starts;
        // it runs again whenever the view is recreated.
        executeCommand(viewModel.loadCommand)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_victory_usage_data

    override fun getToolbarTitle(): String = getString(R.string.conn_control_panel_usage_data)

    @Throws(IOException::class)
    fun createUsageCsv(): Uri {
        // A fixed file name in the cache directory means each export overwrites the previous file,
        // and the writer encodes text as ISO-8859-1.
        val file = File(requireContext().cacheDir, "acme_usage_data.csv")
        val writer = PrintWriter(file, "ISO-8859-1")

        CSVUtils.writeRow(writer, listOf(
                getString(R.string.csv_number),
                getString(R.string.csv_date),
                getString(R.string.csv_distance),
                getString(R.string.csv_angle),
                getString(R.string.csv_pressure))
        )

        // One header row comes first, then each row is numbered from 0 using the table index.
        viewModel.usageDataTable.forEachIndexed { index, it ->
            try {
                // ranges are stored in meters and exported in yards for the imperial system
                val range = if(viewModel.measurementSystem.unitSystem.calculationValue) {
                    it.range
                } else {
                    // With imperial units, 100 m becomes about 109.36 yd and is written as 109; in
                    // the other branch the stored value is written unchanged.
                    val rangeM = Measurement(it.range, UnitDistance.Meter)
                    val rangeY = rangeM.convertTo(UnitDistance.Yard)
                    Math.round(rangeY.value.toFloat())
                }

                CSVUtils.writeRow(writer, Arrays.asList(
                        index.toString(),
                        it.date.toString("dd.MM.yyyy"),
                        range.toString(),
                        it.prepareAngle(),
                        it.presure.toString())
                )
            } catch (ex: IOException) {
                // A row that fails is logged and skipped, and the remaining rows are still
                // written.
                Timber.e(ex)
            }
        }

        writer.flush()
        writer.close()

        // The file is handed out through the share helper's URI rather than as a raw path.
        return shareHelper.getFileUri(file)
    }

    fun shareUsageData() {
        try {
            val csvFileUri = createUsageCsv()
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/csv"
            intent.putExtra(Intent.EXTRA_STREAM, csvFileUri)
            requireActivity().startActivity(Intent.createChooser(intent, resources!!.getString(R.string.share)))
        } catch (ex: Exception) {
            // Any failure, including an IOException while building the CSV, is logged and no
            // chooser opens.
            Timber.e(ex)
        }
    }

    override fun onStoragePermissionGranted() {
        // Within this class, sharing starts from the PermissionFragment permission callback, not
        // directly from onExportUsageData.
        shareUsageData()
    }

    override fun onDismiss() {
        navigator.closeUsageData()
    }

    override fun onExportUsageData() {
        executeCommand(viewModel.exportCommand)
    }

    companion object

}
