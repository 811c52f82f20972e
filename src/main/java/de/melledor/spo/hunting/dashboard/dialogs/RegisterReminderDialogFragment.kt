/*
 * Shows a reminder dialog built from a RegisterReminderModel, which travels as a JSON string in
 * the fragment arguments under ".data". onCreate injects the view model and preference helper,
 * parses that JSON and loads the counts into the view model. onCreateView binds the layout, the
 * button handler and the view model. The dialog must be shown from a parent fragment that
 * implements IRegisterReminderCallback. Every dismissal clears the "reminder_flag" preference.
 */
package de.melledor.spo.hunting.dashboard.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.dialogs.interfaces.IRegisterReminderCallback
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.dashboard.dialogs.viewmodels.RegisterReminderDialogViewModel
import de.melledor.spo.hunting.dashboard.handlers.RegisterReminderHandler
import de.melledor.spo.hunting.databinding.FragmentLoginWhyRegisterReminderBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import javax.inject.Inject

class RegisterReminderDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = "RegisterReminderDialogFragment"

        /**
         * Storing the model as JSON in the arguments lets onCreate read it back even after the
         * fragment is recreated; the style set here is replaced by the theme applied in onCreate.
         */
        fun newInstance(model: RegisterReminderModel): RegisterReminderDialogFragment {
            val dialog = RegisterReminderDialogFragment()
            dialog.setStyle(DialogFragment.STYLE_NORMAL, 0)
            val arguments =  dialog.arguments ?: Bundle()
            val json = GsonFactory.gson.toJson(model, RegisterReminderModel::class.java)
            arguments.putString(".data", json)
            dialog.arguments = arguments
            return dialog
        }
    }

    @Inject lateinit var viewModel: RegisterReminderDialogViewModel
    @Inject lateinit var preferenceHelper: PreferenceHelper

    lateinit var binding: FragmentLoginWhyRegisterReminderBinding
    lateinit var callback: IRegisterReminderCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created, so it comes before super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RegisterReminderTheme)
        super.onCreate(savedInstanceState)
        val application = (requireActivity().application as GlobalApplication)
        // Injection must come before any use of viewModel or preferenceHelper, because touching
        // those lateinit fields earlier throws UninitializedPropertyAccessException.
        application.getComponent().injectRegisterReminderDialogFragment(this)
        // An unreadable argument is passed on as null
        val model = try {
            // If ".data" is missing, getString gives null and Gson's fromJson returns null for a
            // null string, so the model is also null in that case.
            GsonFactory.gson.fromJson(arguments?.getString(".data"), RegisterReminderModel::class.java)
        } catch (e: Exception) {
            null
        }
        // With no model the counts keep the view model's starting values of 0.
        if (model != null) viewModel.load.execute(model)
        // Throws if the dialog has no parent fragment, or if the parent does not implement
        // IRegisterReminderCallback.
        callback = parentFragment as IRegisterReminderCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentLoginWhyRegisterReminderBinding.inflate(inflater, container, false)

        // Cancel only dismisses, while save notifies the callback before dismissing; both paths
        // then reach onDismiss.
        binding.handler = object : RegisterReminderHandler {
            override fun onCancelClick(view: View) {
                dismiss()
            }

            override fun onSaveClick(view: View) {
                callback.onReminderConfirmed()
                dismiss()
            }
        }

        // Measured widths are only valid once layout has run, so the check waits for a global
        // layout pass.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Stack the subtitle below the button when both do not fit side by side
                if ((binding.subtitleText.measuredWidth + binding.registerButton.measuredWidth) >= binding.root.measuredWidth) {
                    val constrainSet = ConstraintSet()
                    constrainSet.clone(binding.rootLayout)
                    constrainSet.connect(R.id.subtitleText, ConstraintSet.TOP, R.id.registerButton, ConstraintSet.BOTTOM, 10)
                    constrainSet.connect(R.id.subtitleText, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constrainSet.connect(R.id.subtitleText, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constrainSet.connect(R.id.subtitleText, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                    constrainSet.connect(R.id.registerButton, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                    constrainSet.connect(R.id.registerButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constrainSet.connect(R.id.registerButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                    constrainSet.connect(R.id.registerButton, ConstraintSet.BOTTOM, R.id.subtitleText, ConstraintSet.TOP)
                    constrainSet.setVerticalBias(R.id.centerSubtitle, 0.0f)
                    constrainSet.setVerticalChainStyle(R.id.centerSubtitle, ConstraintSet.CHAIN_PACKED)
                    constrainSet.applyTo(binding.rootLayout)
                }
                // Removing the listener after the first pass makes the reflow run at most once,
                // even though applyTo triggers another layout.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


        // Gives the layout access to the three counts loaded in onCreate.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so the flag is cleared whether the user confirms, cancels or
        // closes the dialog any other way.
        preferenceHelper.putBoolean("reminder_flag", false)
    }
}
