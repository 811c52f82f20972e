/*
 * Shows the welcome screen and hands its two actions to the hosting activity: skipping calls
 * onLoginFinished, and continuing calls onSignInRequested. The binding's handler is the inner
 * ViewHandler, which uses the callback set when the fragment attaches.
 */
package de.melledor.spo.hunting.login.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.FragmentWelcomeBinding
import de.melledor.spo.hunting.login.handlers.WelcomeScreenHandler
import de.melledor.spo.hunting.login.interfaces.LoginFragmentCallback
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding>() {

    /**
     * Assigned in onAttach, before onCreateView installs the handler. A host that isn't a
     * LoginFragmentCallback throws ClassCastException there.
     */
    internal lateinit var callback: LoginFragmentCallback

    override fun getLayoutResId(): Int = R.layout.fragment_welcome

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.handler = ViewHandler()
        return binding.root
    }

    inner class ViewHandler : WelcomeScreenHandler {
        override fun onSkip() {
            callback.onLoginFinished()
        }

        override fun onContinue() {
            callback.onSignInRequested()
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        callback = activity as LoginFragmentCallback
    }

    companion object {
        fun newInstance() = WelcomeFragment()
    }
}
