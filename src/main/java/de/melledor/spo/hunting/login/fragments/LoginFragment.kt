/*
 * Shows the login screen and forwards its three clickable views to the hosting activity through
 * LoginFragmentCallback. Each view gets a LoginFragmentClickListener with an index from 0 to 2.
 * The footer text also gets a feedback link that opens a mail to the feedback address.
 */
package de.melledor.spo.hunting.login.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentLoginBinding
import de.melledor.spo.hunting.login.interfaces.LoginFragmentCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.ClickableSpanText
import de.melledor.spo.hunting.shared.helpers.MailDataModel
import de.melledor.spo.hunting.shared.helpers.MailHelper

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Set in onAttach, which runs before onViewCreated, so the listeners can use it. A host that
     * isn't a LoginFragmentCallback throws ClassCastException there.
     */
    internal lateinit var callback: LoginFragmentCallback

    override fun getLayoutResId(): Int = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footerText.setOnClickListener(LoginFragmentClickListener(this, 0))

        binding.loginButton.setOnClickListener(LoginFragmentClickListener(this, 1))

        binding.subtitleText.setOnClickListener(LoginFragmentClickListener(this, 2))

        val clickableSpanText = ClickableSpanText()
        // The mail is built from the fragment's activity and the feedback address taken from
        // resources.
        clickableSpanText.addSpan(R.string.feedback_link, true, false) {
            MailHelper.sendMail(
                requireActivity(),
                MailDataModel.Text(getString(R.string.mail_feedback_address), "")
            )
        }
        clickableSpanText.setClickableText(binding.footerText)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        callback = activity as LoginFragmentCallback
    }

    companion object {
        fun newInstance() = LoginFragment()
    }
}
