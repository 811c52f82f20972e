/*
 * Opens every screen and dialog of the connected-product area inside a CPRootFragment by building
 * transactions on its child fragment manager. Full-page swaps replace the content of
 * binding.fragmentFrame, info pages go into sideContainerId, and dialogs are added with no
 * container and tagged with a class name. Most methods first check isAdded; back-stacked swaps
 * also check isStateSaved and then use commitAllowingStateLoss. After each back-stacked page swap,
 * the hosting activity is told through NestedFragmentHandler.onNestedChanged(true). showPageAt
 * combines a paging swap with reopening a product overview chosen from the root fragment's mode,
 * type and model.
 */
package de.melledor.spo.hunting.connectivity.navigators

import android.content.Intent
import androidx.annotation.RawRes
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4DialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4ErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSentosaErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingShanghaiErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingSingapurErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.fragments.CPInitialFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.fragments.CPTableFragment
import de.melledor.spo.hunting.connectivity.fragments.CPTypesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.CPOverviewDti4RootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.CPOverviewSentosaRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.CPOverviewSingapurRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.victory.CPOverviewRootFragment
import de.melledor.spo.hunting.connectivity.helpers.ui.FragmentTransactionAnimationHelper
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStateModel
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.sentosa.SentosaStateModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiStateModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurStateModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStateModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel
import de.melledor.spo.hunting.connectivity.viewHandlers.CPViewHandler
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.interfaces.NestedFragmentHandler
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.disableTransition
import de.melledor.spo.hunting.shared.extensions.enableTransition
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment

/**
 * The wrapped root fragment supplies the child fragment manager, the container ids and the product
 * state. Its activity must implement NestedFragmentHandler, because the `as` casts below throw
 * ClassCastException otherwise.
 */
class CPRootNavigator(val fragment: CPRootFragment) : ICPRootNavigator {

    /**
     * Always leads to a fresh CPTypesFragment, whatever page is showing. The current page decides
     * whether the change is animated.
     */
    override fun navigateBack() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // Requires at least one child fragment and assumes the first one implements
                // CPViewHandler. An empty list throws IndexOutOfBoundsException, and any other
                // type fails the cast.
                val actual = fragment.childFragmentManager.fragments[0]
                val next = CPTypesFragment()
                // onBackPressed is called here for its Boolean result. When it returns true, the
                // shared transition from the current page to the types page is set up on this same
                // transaction.
                val canShow = (actual as CPViewHandler).onBackPressed()

                if (canShow) {
                    FragmentTransactionAnimationHelper.runFragmentTransition(
                        fragmentToRemove = actual,
                        fragmentToAttach = next,
                        rootFragment = fragment,
                        transaction = this
                    )
                } else {
                    // When the current page declines, the swap still happens, but
                    // disableTransition is applied to the transaction in place of the animation
                    // helper.
                    disableTransition()
                }

                // The back-stack entry is named after CPTypesFragment so that popBackStackToTypes
                // can later find it by that name.
                addToBackStack(CPTypesFragment.getClassName())
                replace(fragment.binding.fragmentFrame.id, next, null)
                (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                // A plain commit throws IllegalStateException after the fragment's state is saved.
                // Unlike most methods here, this method does not check isStateSaved first.
                commit()
            }
        }
    }

    /**
     * Adds CPConnectingShanghaiErrorDialogFragment as a container-less dialog and nothing else.
     */
    override fun navigateToStart() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingShanghaiErrorDialogFragment()

                // The tag is the dialog's class name, so findFragmentByTag with that name can
                // locate it.
                add(window, CPConnectingShanghaiErrorDialogFragment.getClassName())
                // commitAllowingStateLoss lets the dialog be added even after state is saved. In
                // that case it may not be restored after process recreation.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Asks a yes/no question built from the cp_disconnect string resources and shows it as a
     * dialog.
     */
    override fun showIntro() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val model = QuestionDataModel(R.string.cp_disconnect_question_title, R.string.cp_disconnect_question_message, R.string.yes, R.string.no)
                // The arguments 1250L and false are passed to QuestionDialogFragment unchanged.
                val window = QuestionDialogFragment.newInstance(1250L, model, false)

                // Tagged with the class name of the transaction itself
                add(window, getClassName())
                // Plain commit, so this must run before the root fragment's state is saved.
                commit()
            }
        }
    }

    /**
     * Pops one entry from the manager that holds the root fragment itself, not from its child
     * manager. It then shows the Sentosa manual-connect dialog.
     */
    override fun showSearch() {
        // When fragmentManager is null, the safe call skips the pop and the dialog is still shown.
        // popBackStack only enqueues the pop; it does not run immediately.
        fragment.fragmentManager?.popBackStack()

        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // The dialog is created with a null argument.
                val window = CPSentosaManualConnectDialogFragment.newInstance(null)

                add(window, CPSentosaManualConnectDialogFragment.getClassName())
                commit()
            }
        }
    }

    /**
     * Pushes the Sentosa overview in DemoMode with a zero-id, not-new state model.
     */
    override fun showScanning() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // When state is already saved, nothing is added to the transaction, so the commit
                // below commits an empty transaction and no navigation happens.
                if (!fragment.isStateSaved) {
                    val model = SentosaStateModel(0, false)
                    val mode = ConnectedProductMode.DemoMode
                    val next = CPOverviewSentosaRootFragment.newInstance(model, mode)

                    // Naming the entry after the overview class lets a back press pop exactly this
                    // page.
                    addToBackStack(CPOverviewSentosaRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                // commitAllowingStateLoss is used because this call may arrive late, after the
                // state check above.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Pushes the Shanghai overview in DemoMode with a zero-id, not-new state model.
     */
    override fun showPairing() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = ShanghaiStateModel(0, false)
                    val mode = ConnectedProductMode.DemoMode
                    val next = CPOverviewShanghaiRootFragment.newInstance(model, mode)

                    addToBackStack(CPOverviewSingapurRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Turns a finished Shanghai connection into its overview page. The state carries the connected
     * model's id and whether the model was newly created. For example, a result with model id 12
     * and isNewModel true opens the overview with ShanghaiStateModel(12, true) in the given mode.
     */
    override fun showShanghaiResult(result: ShanghaiConnectionResult, mode: ConnectedProductMode) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = ShanghaiStateModel(result.model.id, result.isNewModel)
                    val window = CPOverviewShanghaiRootFragment.newInstance(model, mode)

                    addToBackStack(CPOverviewShanghaiRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, window, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Slides the cp_home_info raw-resource page into the side container and puts it on the back
     * stack.
     */
    override fun navigateToHome() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = InfoFragment.newInstance(R.raw.cp_home_info)

                // The four animations are enter, exit, pop-enter and pop-exit. The page slides in
                // from the right, the page below holds still, and on back the page slides out to
                // the right.
                setCustomAnimations(
                    R.anim.slide_in_right_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_right_exit
                )

                // The tag and the back-stack name are both the InfoFragment class name, so the
                // page can be found by tag and popped by name.
                replace(fragment.sideContainerId, window, window.getClassName())
                addToBackStack(window.getClassName())
                commit()
            }
        }
    }

    /**
     * Pushes the Tokio overview in DemoMode with a zero-id state.
     */
    override fun showLoading() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = TokioStateModel(0)
                    val mode = ConnectedProductMode.DemoMode
                    val next = CPOverviewTokioRootFragment.newInstance(model, mode)

                    addToBackStack(CPOverviewTokioRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Works the same as navigateToHome, but for any raw resource id that the caller passes in.
     */
    override fun showRawMessage(@RawRes id: Int) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = InfoFragment.newInstance(id)

                setCustomAnimations(
                    R.anim.slide_in_right_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_right_exit
                )

                replace(fragment.sideContainerId, window, window.getClassName())
                addToBackStack(window.getClassName())
                commit()
            }
        }
    }

    /**
     * Opens the Delhi overview for a known model. showHowToConnect is passed through to the
     * overview unchanged, and only the model id goes into the state.
     */
    override fun showDelhiResult(
        model: DelhiModel,
        mode: ConnectedProductMode,
        showHowToConnect: Boolean
    ) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val state = DelhiStateModel(model.id)
                    val next = CPOverviewDelhiRootFragment.newInstance(state, mode, showHowToConnect)

                    addToBackStack(CPOverviewDelhiRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Pushes the Dti4 overview in DemoMode with a zero-id state.
     */
    override fun showNoDevice() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = SingapurStateModel(0)
                    val mode = ConnectedProductMode.DemoMode
                    val next = CPOverviewDti4RootFragment.newInstance(model, mode)

                    addToBackStack(CPOverviewDti4RootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Pushes the Singapur overview in DemoMode with a zero-id state. showPageAt also uses this as
     * the fallback for a DemoMode type it does not list.
     */
    override fun showError() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = SingapurStateModel(0)
                    val mode = ConnectedProductMode.DemoMode
                    val next = CPOverviewSingapurRootFragment.newInstance(model, mode)

                    addToBackStack(CPOverviewSingapurRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Resets the main frame to CPInitialFragment with no back-stack entry, so a back press cannot
     * return to the page it replaced.
     */
    override fun showInitial() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                replace(fragment.binding.fragmentFrame.id, CPInitialFragment(), null)
                commit()
            }
        }
    }

    /**
     * Opens the Victory overview with a sample model and the flag true. It goes through the root
     * fragment's navigateToFragment rather than through a child transaction. Unlike the child
     * transactions, it has no isAdded check here.
     */
    override fun showHelp() {
        val model = VictoryModel(0, "", "SAMPLE RANGEFINDER")
        val window = CPOverviewRootFragment.newInstance(model, true)

        fragment.navigateToFragment(
            window,
            BaseRootFragment.TransactionOptions.AddToBackStack
        )
    }

    /**
     * Opens the system Wi-Fi settings screen. The caller's id is used as the request code, so the
     * result comes back to the root fragment's activity-result callback under that id.
     */
    override fun showStep(id: Int) {
        val uri = android.provider.Settings.ACTION_WIFI_SETTINGS
        val intent = Intent(uri)

        fragment.startActivityForResult(intent, id)
    }

    /**
     * Pushes the Delhi overview in DemoMode with a zero-id state and with the how-to-connect flag
     * false.
     */
    override fun showSummary() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = DelhiStateModel(0)
                    val mode = ConnectedProductMode.DemoMode
                    val next = CPOverviewDelhiRootFragment.newInstance(model, mode, false)

                    addToBackStack(CPOverviewDelhiRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shows the how-to-connect dialog for the chosen product type, tagged with the dialog's class
     * name.
     */
    override fun selectType(type: ConnectedProductType) {
        // DialogFragment.show commits normally, so calling it after state is saved would throw.
        // The method returns early in that case.
        if (fragment.isStateSaved) {
            return
        }

        // Each listed type is paired with a new dialog and its tag. Any unlisted type, such as
        // VictoryRF, falls to the else branch and throws IllegalStateException.
        val model = when (type) {
            ConnectedProductType.Shanghai -> CPShanghaiHowToConnectFragment() to CPShanghaiHowToConnectFragment.getClassName()
            ConnectedProductType.Singapur -> CPSingapurHowToConnectFragment() to CPSingapurHowToConnectFragment.getClassName()
            ConnectedProductType.Tokio -> CPTokioHowToConnectFragment() to CPTokioHowToConnectFragment.getClassName()
            ConnectedProductType.Dti4 -> CPDti4HowToConnectFragment() to CPDti4HowToConnectFragment.getClassName()
            ConnectedProductType.Sentosa -> CPSentosaHowToConnectFragment() to CPSentosaHowToConnectFragment.getClassName()
            ConnectedProductType.Delhi -> CPDelhiHowToConnectFragment() to CPDelhiHowToConnectFragment.getClassName()
            else -> throw IllegalStateException()
        }

        // The cast requires every how-to fragment above to be a DialogFragment. show then adds it
        // to the child manager under the paired tag.
        model.let {
            val window = it.first

            (window as DialogFragment).show(fragment.childFragmentManager, it.second)
        }
    }

    /**
     * Sentosa counterpart of showShanghaiResult. The state model takes the connected model's id
     * and its isNewModel flag.
     */
    override fun showSentosaResult(result: SentosaConnectionResult, mode: ConnectedProductMode) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val model = SentosaStateModel(result.model.id, result.isNewModel)
                    val next = CPOverviewSentosaRootFragment.newInstance(model, mode)

                    addToBackStack(CPOverviewSentosaRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Opens the Tokio overview, keeping only the model id in the state, in the mode the caller
     * gives.
     */
    override fun showTokioResult(model: TokioModel, mode: ConnectedProductMode) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val state = TokioStateModel(model.id)
                    val next = CPOverviewTokioRootFragment.newInstance(state, mode)

                    addToBackStack(CPOverviewTokioRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Opens the Dti4 overview for the given model id, in the caller's mode.
     */
    override fun showDti4Result(model: Dti4Model, mode: ConnectedProductMode) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val state = SingapurStateModel(model.id)
                    val next = CPOverviewDti4RootFragment.newInstance(state, mode)

                    addToBackStack(CPOverviewDti4RootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Adds CPConnectingSentosaErrorDialogFragment as a dialog; it may still be added after state
     * is saved.
     */
    override fun finishConnect() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingSentosaErrorDialogFragment()

                add(window, CPConnectingSentosaErrorDialogFragment.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Swaps the main frame to the cards page or the table page. It then reopens the product
     * overview that matches the root fragment's connectedProductMode.
     */
    override fun showPageAt(index: Int) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // lateinit is safe here only because every branch below assigns next before it is
                // used.
                lateinit var next: BaseFragment<*>
                // As in navigateBack, this requires at least one child fragment.
                val actual = fragment.childFragmentManager.fragments[0]

                // An index of zero or below selects the cards page. Any positive index selects the
                // table. For example, index 2 in Livestream mode gives
                // CPTableFragment.newInstance(Livestream).
                if (index <= 0) {
                    if (fragment.connectedProductMode == ConnectedProductMode.NewEntry) {
                        // With no connectedProductType set, the NewEntry cards page falls back to
                        // VictoryRF.
                        val type = fragment.connectedProductType ?: ConnectedProductType.VictoryRF
                        val mode = ConnectedProductCardsMode.NewEntry

                        next = CPCardsFragment.newInstance(mode, type)
                    } else {
                        // Every mode other than NewEntry shows the Initial cards page for Sentosa,
                        // whatever type is stored.
                        val mode = ConnectedProductCardsMode.Initial
                        val type = ConnectedProductType.Sentosa

                        next = CPCardsFragment.newInstance(mode, type)
                    }
                } else {
                    val mode = fragment.connectedProductMode

                    next = CPTableFragment.newInstance(mode)
                }

                // Sets up the shared-element transition between the current first child and the
                // new page on this transaction, before the replace is added.
                FragmentTransactionAnimationHelper.applySharedElementTransition(
                    fragmentToAttach = next,
                    context = fragment.requireContext(),
                    fragmentToRemove = actual,
                    transaction = this
                )
                // No back-stack entry is added, so paging between cards and table is not undone by
                // a back press.
                replace(fragment.binding.fragmentFrame.id, next, null)
                // This commit is queued before the overview transaction that the code below may
                // start, so any overview opened there ends up on top of the new page.
                commitAllowingStateLoss()
            }
        }

        // Reopen the overview of the current product for the active mode
        when (fragment.connectedProductMode) {
            // Runs even when the fragment is not added. Most callees check isAdded themselves, but
            // showVictoryResult and showHelp do not. A null model returns early. A VictoryModel is
            // handled only in this mode. For example, a TokioModel with id 7 leads to
            // showTokioResult and TokioStateModel(7) in SimpleEntry mode.
            ConnectedProductMode.SimpleEntry -> fragment.connectedProductModel?.let {
                when (it) {
                    is VictoryModel -> showVictoryResult(it)
                    is SingapurModel -> showSingapurResult(it, ConnectedProductMode.SimpleEntry)
                    is Dti4Model -> showDti4Result(it, ConnectedProductMode.SimpleEntry)
                    is DelhiModel -> showDelhiResult(it, ConnectedProductMode.SimpleEntry, false)
                    is ShanghaiModel -> showShanghaiResult(ShanghaiConnectionResult(it, false), ConnectedProductMode.SimpleEntry)
                    is SentosaModel -> showSentosaResult(SentosaConnectionResult(it, false), ConnectedProductMode.SimpleEntry)
                    is TokioModel -> showTokioResult(it, ConnectedProductMode.SimpleEntry)
                    else -> Unit
                }
            } ?: return
            // Livestream has no branch for VictoryModel or ShanghaiModel, so those models reach
            // else and nothing more is opened.
            ConnectedProductMode.Livestream -> fragment.connectedProductModel?.let {
                when (it) {
                    is SingapurModel -> showSingapurResult(it, ConnectedProductMode.Livestream)
                    is Dti4Model -> showDti4Result(it, ConnectedProductMode.Livestream)
                    is DelhiModel -> showDelhiResult(it, ConnectedProductMode.Livestream, false)
                    is SentosaModel -> showSentosaResult(SentosaConnectionResult(it, false), ConnectedProductMode.Livestream)
                    is TokioModel -> showTokioResult(it, ConnectedProductMode.Livestream)
                    else -> Unit
                }
            } ?: return
            // In DemoMode the stored type picks the matching demo overview. A null or unlisted
            // type ends in showError, which opens the Singapur demo.
            ConnectedProductMode.DemoMode -> when (fragment.connectedProductType) {
                ConnectedProductType.VictoryRF -> showHelp()
                ConnectedProductType.Delhi -> showSummary()
                ConnectedProductType.Shanghai -> showPairing()
                ConnectedProductType.Sentosa -> showScanning()
                ConnectedProductType.Tokio -> showLoading()
                ConnectedProductType.Dti4 -> showNoDevice()
                else -> showError()
            }
            else -> return
        }
    }

    /**
     * Shows the cp_not_supported_message text in an info dialog that has no title.
     */
    override fun openTable() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val message = fragment.getString(R.string.cp_not_supported_message)
                val model = MessageDataModel(title = null, message = message)
                val window = AlternativeInfoDialogFragment.newInstance(model)

                add(window, AlternativeInfoDialogFragment.getClassName())
                commit()
            }
        }
    }

    /**
     * Both steps run every time. The pop is only enqueued, while the view model's loadCommand runs
     * right away, possibly before the pop has taken effect.
     */
    override fun openTypes() {
        fragment.childFragmentManager.popBackStack()
        fragment.viewModel.loadCommand.executeCommand()
    }

    /**
     * Adds CPConnectingSingapurErrorDialogFragment as a dialog; it may still be added after state
     * is saved.
     */
    override fun showConnected() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingSingapurErrorDialogFragment()

                add(window, CPConnectingSingapurErrorDialogFragment.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Adds CPConnectingDti4ErrorDialogFragment as a dialog; it may still be added after state is
     * saved.
     */
    override fun showTimeout() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingDti4ErrorDialogFragment()

                add(window, CPConnectingDti4ErrorDialogFragment.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Performs no navigation and only reruns the view model's loadCommand. showReconnect does the
     * same.
     */
    override fun showHowToConnect() {
        fragment.viewModel.loadCommand.executeCommand()
    }

    /**
     * Adds CPConnectingTokioErrorDialogFragment as a dialog; it may still be added after state is
     * saved.
     */
    override fun showCancel() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingTokioErrorDialogFragment()

                add(window, CPConnectingTokioErrorDialogFragment.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    override fun showReconnect() {
        fragment.viewModel.loadCommand.executeCommand()
    }

    /**
     * Shows the Dti4 connecting dialog, created with null and false. A plain commit requires state
     * to be unsaved.
     */
    override fun showDisconnect() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingDti4DialogFragment.newInstance(null, false)

                add(window, CPConnectingDti4DialogFragment.getClassName())
                commit()
            }
        }
    }

    /**
     * Same flow as navigateBack, with the same first-child requirement. The destination is the
     * Locked cards page for the given type instead of the types page.
     */
    override fun openType(type: ConnectedProductType) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val actual = fragment.childFragmentManager.fragments[0]
                val mode = ConnectedProductCardsMode.Locked
                val next = CPCardsFragment.newInstance(mode, type)
                val canShow = (actual as CPViewHandler).onBackPressed()

                if (canShow) {
                    FragmentTransactionAnimationHelper.runFragmentTransition(
                        fragmentToRemove = actual,
                        fragmentToAttach = next,
                        rootFragment = fragment,
                        transaction = this
                    )
                } else {
                    disableTransition()
                }

                // The entry is named after CPTypesFragment, like the one in navigateBack, so
                // popBackStackToTypes treats it as a types entry.
                addToBackStack(CPTypesFragment.getClassName())
                replace(fragment.binding.fragmentFrame.id, next, null)
                (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                commit()
            }
        }
    }

    /**
     * Shows the Tokio connecting dialog, created with null and false, through a plain commit.
     */
    override fun showConfirm() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val state = CPConnectingTokioDialogFragment.newInstance(null, false)

                add(state, CPConnectingTokioDialogFragment.getClassName())
                commit()
            }
        }
    }

    /**
     * Shows the Singapur connecting dialog, created with null and false, through a plain commit.
     */
    override fun showRename() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val window = CPConnectingSingapurDialogFragment.newInstance(null, false)

                add(window, CPConnectingSingapurDialogFragment.getClassName())
                commit()
            }
        }
    }

    /**
     * Shows the Sentosa connecting dialog. If the Sentosa overview is the last child fragment,
     * that overview is popped first.
     */
    override fun showRetry() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // fragments.last() throws NoSuchElementException when the child manager has no
                // fragments.
                if (fragment.childFragmentManager.fragments.last() is CPOverviewSentosaRootFragment) {
                    // The pop is enqueued before the commit below, so it runs first and the dialog
                    // is added after the overview is gone.
                    fragment.childFragmentManager.popBackStack()
                }

                val window = CPSentosaConnectingDialogFragment.newInstance(null, false)

                add(window, CPSentosaConnectingDialogFragment.getClassName())
                commit()
            }
        }
    }

    /**
     * Opens the Victory overview for a real model with the flag false, whereas showHelp passes
     * true. It checks only isStateSaved, not isAdded.
     */
    override fun showVictoryResult(model: VictoryModel) {
        if (!fragment.isStateSaved) {
            val next = CPOverviewRootFragment.newInstance(model, false)

            fragment.navigateToFragment(
                next,
                BaseRootFragment.TransactionOptions.AddToBackStack
            )
        }
    }

    /**
     * Opens the Singapur overview for the given model id, in the caller's mode.
     */
    override fun showSingapurResult(model: SingapurModel, mode: ConnectedProductMode) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                if (!fragment.isStateSaved) {
                    val state = SingapurStateModel(model.id)
                    val next = CPOverviewSingapurRootFragment.newInstance(state, mode)

                    addToBackStack(CPOverviewSingapurRootFragment.getClassName())
                    disableTransition()
                    replace(fragment.binding.fragmentFrame.id, next, null)
                    (fragment.activity as NestedFragmentHandler).onNestedChanged(true)
                }

                commitAllowingStateLoss()
            }
        }
    }

    /**
     * A simpler form of showPageAt. It always uses the Initial Sentosa cards page or the Entries
     * table, and it never reopens an overview. Both 0 and -1 select the cards page, and 1 selects
     * the table.
     */
    override fun showPage(index: Int) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val next = if (index <= 0) {
                    val mode = ConnectedProductCardsMode.Initial
                    val type = ConnectedProductType.Sentosa

                    CPCardsFragment.newInstance(mode, type)
                } else {
                    // enableTransition is applied only on the table branch. The cards branch adds
                    // no transition call at all.
                    enableTransition()

                    CPTableFragment.newInstance(ConnectedProductMode.Entries)
                }

                // No back-stack entry is added, so this swap is not undone by a back press.
                replace(fragment.binding.fragmentFrame.id, next, null)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * With flags 0 the pop is not inclusive: it removes every entry above the newest entry named
     * after CPTypesFragment and keeps that entry. If no entry has that name, nothing is popped.
     */
    override fun popBackStackToTypes() {
        fragment.childFragmentManager.popBackStack(CPTypesFragment.getClassName(), 0)
    }
}
