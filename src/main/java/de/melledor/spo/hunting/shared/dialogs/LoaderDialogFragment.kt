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

    private val themeResId: Int = 2132082697

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getThemeResId(): Int {
        return themeResId
    }

    /**
     * The event can arrive after the fragment was removed; dismissing then is skipped.
     */
    override fun initViewModel() {
        viewModel = LoaderDialogViewModel()
        observeEvent(viewModel.dismissCommand.success) {
            if (isAdded()) {
                dismiss()
            }
        }
        val json = arguments?.getString(dataKey)
        // Missing or unparsable arguments give null, leaving every view model field at its
        // default.
        val model =
            try {
                GsonFactory.gson.fromJson(json, LoaderDialogDataModel::class.java)
            } catch (e: Exception) {
                null
            }
        if (model != null) {
            setFieldValue(viewModel.title, model.titleRes?.let { getString(it) })
            setIntValue(viewModel.progress, model.iconRes ?: 0)
            setFieldValue(viewModel.message, model.messageRes?.let { getString(it) })
            // A missing buttonRes gives an empty string here rather than null.
            setFieldValue(viewModel.subtitle, model.buttonRes?.let { getString(it)} ?: "")
            setBooleanValue(viewModel.progressVisible, model.showProgress)
            setBooleanValue(viewModel.dismissable, model.cancelable)
        }
    }

    companion object {
        @JvmField
        val dataKey = getClassName(LoaderDialogFragment) + ".data"

        /**
         * The model is stored as JSON so it survives fragment recreation through the arguments
         * Bundle.
         */
        fun newInstance(model: LoaderDialogDataModel): LoaderDialogFragment {
            val fragment = LoaderDialogFragment()
            val args = fragment.arguments ?: Bundle()
            val modelJson = GsonFactory.gson.toJson(model, LoaderDialogDataModel::class.java)
            args.putString(dataKey, modelJson)
            fragment.arguments = args
            return fragment
        }
    }
}
