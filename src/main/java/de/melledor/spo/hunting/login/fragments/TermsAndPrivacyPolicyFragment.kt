/*
 * Shows the terms and privacy policy screen, with data binding wired to an injected view model and
 * to a ViewHandler for the accept button. onCreate takes the hosting activity as
 * LoginFragmentCallback and injects the view model through its login component, which must happen
 * before onCreateView binds it. The two flags read from the arguments set visibility. They also
 * decide whether accepting moves on to the welcome screen or shows an agreement alert. Links in
 * the terms and privacy texts call back into the activity.
 */
package de.melledor.spo.hunting.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.FragmentTermsAndPrivacyBinding
import de.melledor.spo.hunting.login.handlers.TermsAndPrivacyPolicyHandler
import de.melledor.spo.hunting.login.interfaces.LoginFragmentCallback
import de.melledor.spo.hunting.login.viewmodels.TermsAndPrivacyPolicyViewModel
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.ClickableSpanText
import javax.inject.Inject

/**
 * approved controls the title's visibility. eulaApproved controls the content's visibility and
 * whether accepting needs the user's agreement. Both are kept in the arguments, so a fragment the
 * system recreates keeps them.
 */
class TermsAndPrivacyPolicyFragment() : BaseFragment<FragmentTermsAndPrivacyBinding>() {
    constructor(approved: Boolean, eulaApproved: Boolean) : this() {
        arguments = Bundle().apply {
            putBoolean("login:approved", approved)
            putBoolean("login:eulaApproved", eulaApproved)
        }
    }

    /**
     * Both getters read the arguments on each access; requireArguments throws if none are set, and
     * a missing key reads as false.
     */
    val approved: Boolean get() = requireArguments().getBoolean("login:approved")
    val eulaApproved: Boolean get() = requireArguments().getBoolean("login:eulaApproved")
    internal var callback: LoginFragmentCallback? = null

    @Inject
    internal lateinit var viewModel: TermsAndPrivacyPolicyViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_terms_and_privacy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is used only after the base onCreateView call, and viewModel is already
        // injected because onCreate runs first.
        binding.viewModel = viewModel
        binding.handler = ViewHandler()
        // Content hides once the EULA is approved, and the title once the privacy policy is.
        binding.contentVisible = eulaApproved
        binding.titleVisible = approved
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The EULA text is built from two string resources, and its link span opens the terms
        // screen.
        val eulaText = ClickableSpanText(intArrayOf(R.string.settings_eula_text, R.string.settings_eula_link))
        eulaText.addSpan(R.string.settings_eula_link_text,
                isUnderlinedText = false,
                hasLinkColor = true) {
            callback?.showTermsScreen()
        }
        eulaText.setClickableText(binding.termsText)

        // The privacy text's link span calls onSignUpRequested on the host.
        val dataPrivacyText = ClickableSpanText(intArrayOf(R.string.settings_data_privacy_text, R.string.empty))
        dataPrivacyText.addSpan(R.string.settings_data_privacy_link,
                isUnderlinedText = false,
                hasLinkColor = true) {
            callback?.onSignUpRequested()
        }
        dataPrivacyText.setClickableText(binding.privacyText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast still throws ClassCastException for an activity that isn't a
        // LoginFragmentCallback. Only a missing activity leaves callback null and skips injection.
        callback = activity as LoginFragmentCallback?
        callback?.getLoginComponent()?.injectTermsAndPrivacyPolicyFragment(this)
    }

    inner class ViewHandler : TermsAndPrivacyPolicyHandler {
        override fun onAcceptClick() {
            // Continuing requires an approved EULA or the user's agreement
            when(eulaApproved || viewModel.agreed.get()) {
                true -> {
                    callback?.showWelcomeScreen()
                }
                else -> {
                    // Otherwise an info dialog with the agreement alert is shown in the child
                    // fragment manager, tagged with its class name.
                    val messageWithAgreements = getString(R.string.terms_agreement_alert_title)

                    val dialog = InfoDialogFragment.newInstance(
                        MessageDataModel(null, messageWithAgreements, iconRes = R.string.ok)
                    )
                    dialog.show(childFragmentManager, dialog.getClassName())
                }
            }
        }
    }

    companion object {
        fun newInstance(approved: Boolean, eulaApproved: Boolean) = TermsAndPrivacyPolicyFragment(approved, eulaApproved)
    }

}
