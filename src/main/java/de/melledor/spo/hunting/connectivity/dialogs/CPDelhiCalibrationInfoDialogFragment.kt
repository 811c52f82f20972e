/*
 * Shows the Delhi calibration info layout as a dialog whose only button dismisses it. The view
 * model is injected in onAttach, and the binding is set up in onViewCreated, because the initViews
 * and initData hooks are left empty.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiCalibrationInfoDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogCalibrationInfoDelhiBinding

import javax.inject.Inject

class CPDelhiCalibrationInfoDialogFragment : BaseDialogFragment<DialogCalibrationInfoDelhiBinding>() {
    @Inject
    lateinit var viewModel: CPDelhiCalibrationInfoDialogViewModel

    override fun getLayoutId() = R.layout.dialog_calibration_info_delhi

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means viewModel is already set when onViewCreated reads
        // isLoading.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's showInfo variable takes whatever isLoading holds when the view is created.
        binding.showInfo = viewModel.isLoading
        binding.button.setOnClickListener { dismiss() }
    }

    companion object
}
