/*
 * Shows a loader dialog whose title, message and other texts come from a LoaderDialogDataModel
 * stored as JSON in the fragment arguments. newInstance serializes the model under dataKey.
 * initData creates the view model, reads the model back and fills the view model's fields, and
 * initViews binds the layout to that view model. The dialog dismisses itself when the view model's
 * dismiss command succeeds.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.databinding.DialogLoaderBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.LoaderDialogViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent

class LoaderDialogFragment : BaseDialogFragment<DialogLoaderBinding>() {
    private lateinit var viewModel: LoaderDialogViewModel

    private val layoutResId: Int = R.layout.dialog_loader

    override val themeResId: Int = R.style.AppTheme_AlertDialog

    override fun initViews(savedInstanceState: Bundle?) {
        // viewModel is created in initData, so this must run after initData or the lateinit access
        // throws.
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initData() {
        viewModel = LoaderDialogViewModel()
        // The isAdded check keeps dismiss() from being called on a fragment that is no longer
        // attached.
        observeEvent(viewModel.dismissCommand.success) {
            if (isAdded()) {
                dismiss()
            }
        }
        val json = arguments?.getString(dataKey)
        // A missing or malformed argument yields null, which leaves every view model field at its
        // default.
        val model =
            try {
                GsonFactory.gson.fromJson(json, LoaderDialogDataModel::class.java)
            } catch (e: Exception) {
                null
            }
        if (model != null) {
            viewModel.title.setFieldValue(model.titleRes?.let { getString(it) })
            viewModel.progress.setIntValue(model.iconRes ?: 0)
            viewModel.message.setFieldValue(model.messageRes?.let { getString(it) })
            viewModel.subtitle.setFieldValue(model.buttonRes?.let { getString(it)} ?: "")
            viewModel.progressVisible.setBooleanValue(model.showProgress)
            viewModel.dismissable.setBooleanValue(model.cancelable)
        }
    }

    companion object {
        @JvmField
        val dataKey = LoaderDialogFragment.getClassName() + ".data"

        fun newInstance(model: LoaderDialogDataModel): LoaderDialogFragment {
            val fragment = LoaderDialogFragment()
            // A fresh fragment has no arguments, so a new Bundle is normally created here.
            val args = fragment.arguments ?: Bundle()
            val modelJson = GsonFactory.gson.toJson(model, LoaderDialogDataModel::class.java)
            args.putString(dataKey, modelJson)
            fragment.arguments = args
            return fragment
        }
    }
}
