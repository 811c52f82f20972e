/*
 * Edits a ballistic profile or creates a new one, with the view model bound to the layout as the
 * single place the form's values are kept. Click handlers open selection screens with fixed
 * request codes, and onActivityResult reads the JSON each screen returns into the matching
 * observable field. onCreate must cast the parent to IEditProfileCallback and inject dependencies
 * before anything touches viewModel. It then registers listeners for reticle changes (warning
 * dialog and analytics), save outcomes and view-mode changes (menu). onCreateView binds the view
 * model, fixes overlapping labels once after the first layout pass, and fills the reticle list.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.Observable
import androidx.fragment.app.Fragment

import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import at.melledor.ballistik_czso.consts.ReticleType

import butterknife.OnClick
import butterknife.OnFocusChange

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.BallisticBrandSelectionActivity
import de.melledor.spo.hunting.ballistic.activities.BallisticBulletSelectionActivity
import de.melledor.spo.hunting.ballistic.activities.BallisticCaliberSelectionActivity
import de.melledor.spo.hunting.ballistic.activities.BallisticGroupsDTO
import de.melledor.spo.hunting.ballistic.activities.BallisticGroupsForProfileActivity
import de.melledor.spo.hunting.ballistic.activities.RiflescopeSelectionActivity
import de.melledor.spo.hunting.ballistic.adapters.ReticleAdapter
import de.melledor.spo.hunting.ballistic.interfaces.IEditProfileCallback
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletSearchParams
import de.melledor.spo.hunting.ballistic.models.ammunition.CaliberSearchParams
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.databinding.FragmentBallisticProfileEditBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.products.activity.MyProductsByTypeSearchActivity
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.sampleWebView.SampleWebViewActivity
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent
import de.melledor.spo.hunting.shared.consts.missingFormsUrl
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.BackPressDialog
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.runChildTransaction
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.helpers.KeyboardHelper
import de.melledor.spo.hunting.shared.helpers.NetworkHelper

import javax.inject.Inject

import timber.log.Timber

class BallisticEditProfileFragment :
    BaseBallisticProfileNestedFragment<FragmentBallisticProfileEditBinding>(),
    OnBackPressedListener, HasAndroidInjector, InfoDialogCallback {

    @Inject lateinit var viewModel: BallisticEditProfileViewModel
    @Inject lateinit var globalSettings: IGlobalSettings
    @Inject lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject lateinit var analyticsProvider: IAnalyticsProvider
    @Inject lateinit var networkHelper: NetworkHelper

    /**
     * Set once the user leaves through the back dialog, so the repeated back press passes through;
     * onCreateView resets it to false each time the view is built.
     */
    var dialogConfirmed = false

    /**
     * Returns true, consuming the press, only while the profile is editable and not yet confirmed.
     * Cancelling the dialog sets dialogConfirmed and replays onBackPressed, which now returns
     * false and navigation proceeds. onConfirm does nothing, so the user stays on the form.
     */
    override fun handleBackPressed(): Boolean {
        val editable = editProfileCallback.isProfileEditable()
        hideKeyboard()
        if (!dialogConfirmed && editable) {
            BackPressDialog(context).apply {
                showNotice()
                setTitle()
                setButtonTexts()

                listener = object : BackPressDialog.OnResultListener {
                    override fun onCancel() {
                        dialogConfirmed = true
                        if (isAdded) activity?.onBackPressed()
                    }

                    override fun onConfirm() {}
                }
            }.show()
        }

        return (!dialogConfirmed && editable)
    }

    /**
     * In create mode the generic profile title is used; in any other mode the profile name is
     * shown, which may be null if none is set.
     */
    override fun getToolbarTitle(): String? =
        viewModel.run {
            if (viewMode.get() == ProfileViewMode.CreateProfile)
                getString(R.string.profile)
            else {
                profileName.get()
            }
        }

    @OnClick fun addPhotoClicked() {
        editProfileCallback.navigateToFragment(
            BallisticAddPhotoFragment(),
            BaseRootFragment.TransactionOptions.AddToBackStack
        )
    }

    /**
     * Only RESULT_OK results are handled here; others go to super. An OK result must carry data,
     * which the !! asserts. Results normally come back as JSON under extraKey, and the request
     * code picks which view-model field receives it, e.g. 888 from onClickAmmoCaliber sets
     * ammoCaliber.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val json = data!!.getStringExtra(extraKey)
            if (json != null) {
                when (requestCode) {
                    999 ->
                        viewModel.bullet.set(GsonFactory.gson.fromJson(json, BulletModel::class.java))

                    888 ->
                        viewModel.ammoCaliber.set(
                            GsonFactory.gson.fromJson(
                                json,
                                AmmoCaliberModel::class.java
                            )
                        )

                    777 ->
                        viewModel.ammoProducer.set(
                            GsonFactory.gson.fromJson(
                                json,
                                AmmoProducerModel::class.java
                            )
                        )

                    666 ->
                        viewModel.selectedRiflescopeDatabase
                            .set(
                                GsonFactory.gson.fromJson(
                                    json,
                                    RiflescopeDatabaseModel::class.java
                                )
                            )

                    444 -> {
                        viewModel.riflescopeProduct
                            .set(GsonFactory.gson.fromJson(json, MyProductInfoModel::class.java))
                        Timber.d("Unsupported type")
                    }

                    555 ->
                        viewModel.ammoProduct
                            .set(GsonFactory.gson.fromJson(json, MyProductInfoModel::class.java))

                    else -> Timber.d("Unsupported type")
                }
            } else {
                // Results without extraKey are read from ".selectedItems"; only request code 670
                // from onClickMyGroups uses it.
                data.getStringExtra(".selectedItems")?.let { groupsJson ->
                    if (requestCode == 670) {
                        // The list is cleared and refilled in place rather than replaced, so
                        // anything holding this same list instance sees the new groups.
                        val bullets = viewModel.bulletList
                        bullets.clear()
                        bullets.addAll(GsonFactory.gson.fromJson(groupsJson, BallisticGroupsDTO::class.java).groups)
                    }
                    Timber.d("Unsupported type")
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A bullet can only be chosen once ammunition type, producer and caliber are all set; if, for
     * example, the caliber is still empty, the error is logged and no screen opens.
     */
    @OnClick fun onClickAmmoBullet() {
        clearCurrentFocus()
        val (type, producer, caliber) = viewModel.run {
            Triple(ammunitionType.value, ammoProducer.get(), ammoCaliber.get())
        }
        if (type == null || producer == null || caliber == null) {
            Timber.e("Illegal state. Could not show selection for incomplete data")
        } else {
            // The current bullet is handed over so the selection screen can mark it; the chosen
            // bullet returns under request code 999.
            val preselected = viewModel.bullet.get()
            val searchParams = BulletSearchParams(
                type = type,
                brandId = producer.id,
                caliberId = caliber.id,
            )
            startActivityForResult(
                BallisticBulletSelectionActivity.createIntent(requireContext(), preselected, searchParams),
                999
            )
            @Suppress("DEPRECATION")
            activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)
        }
    }

    /**
     * Needs type and producer; the result returns under 888 and replaces ammoCaliber.
     */
    @OnClick fun onClickAmmoCaliber() {
        clearCurrentFocus()
        val (type, producer) = viewModel.run {
            Pair(ammunitionType.value, ammoProducer.get())
        }
        if (type == null || producer == null) {
            Timber.e("Illegal state. Could not show selection for incomplete data")
        } else {
            val preselected = viewModel.ammoCaliber.get()
            val searchParams = CaliberSearchParams(
                type = type,
                brandId = producer.id
            )
            startActivityForResult(
                BallisticCaliberSelectionActivity.createIntent(requireContext(), preselected, searchParams),
                888
            )
            @Suppress("DEPRECATION")
            activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)
        }
    }

    /**
     * Needs only the ammunition type, the first step of the producer, caliber and bullet chain;
     * the result returns under 777.
     */
    @OnClick fun onClickAmmoProducer() {
        clearCurrentFocus()
        val type = viewModel.ammunitionType.value
        if (type == null) {
            Timber.e("Illegal state. Could not show selection for incomplete data")
        } else {
            val preselected = viewModel.ammoProducer.get()
            startActivityForResult(
                BallisticBrandSelectionActivity.createIntent(requireContext(), preselected, type),
                777
            )
            @Suppress("DEPRECATION")
            activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)
        }
    }

    /**
     * Opens the coefficient editor with the current bcv0Parameters under "DataKey". An existing
     * arguments bundle is kept and extended instead of being replaced, and the value must be
     * Serializable for putSerializable.
     */
    @OnClick fun onClickEditBallisticCoefficient() {
        val callback = editProfileCallback
        val parameters = viewModel.bcv0Parameters.get()
        val fragment = CoefficiencyEditFragment()
        val arguments = fragment.arguments ?: Bundle()
        arguments.putSerializable("DataKey", parameters)
        fragment.arguments = arguments
        callback.navigateToFragment(
            fragment,
            BaseRootFragment.TransactionOptions.AddToBackStack
        )
    }

    /**
     * Shows every MoaAkaDropClickName value as a list with its buttons hidden; the current choice
     * is taken from viewModel.moaClickName.
     */
    @OnClick fun onClickMoa() {
        clearCurrentFocus()
        ListStringResDialogBuilder(
            activity, MoaAkaDropClickName.values(), R.layout.item_dialog_list, -1
        ).apply {
            hideButtons = true
            setSelection(viewModel.moaClickName)
            show()
        }
    }

    /**
     * The current database riflescope is sent as JSON under the selection activity's extra key so
     * it can be preselected; the choice returns under 666.
     */
    @OnClick fun onClickMelledorRiflescope() {
        clearCurrentFocus()
        val selected = viewModel.selectedRiflescopeDatabase.get()
        val intent = Intent(context, RiflescopeSelectionActivity::class.java).apply {
            putExtra(
                BaseSingleSelectionActivity.extraKey,
                GsonFactory.gson.toJson(selected, RiflescopeDatabaseModel::class.java)
            )
        }
        startActivityForResult(intent, 666)
        @Suppress("DEPRECATION")
        activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)
    }

    /**
     * The order matters: the parent cast comes first so a wrong parent fails at once with a clear
     * message, injection follows because the listeners below read viewModel, and super.onCreate
     * runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")

        try {
            editProfileCallback = parentFragment as IEditProfileCallback
        } catch (e: ClassCastException) {
            throw Fragment.InstantiationException("$parentFragment must implements fragment callbacks", e)
        }

        AndroidSupportInjection.inject(this)

        viewModel.run {
            // Runs on every reticle or ASV selection change and does two independent things: a
            // unit warning and an analytics event.
            asvReticle.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val selectedReticle = viewModel.asvReticle.get()
                    val reticle = selectedReticle?.reticle

                    // A warning is shown only when the reticle is found in the selected riflescope
                    // database, its unit differs from the app's measurement system, its
                    // calculation type is RapidZ and the fragment is still attached, since
                    // requireActivity needs that.
                    if (reticle != null) {
                        viewModel.selectedRiflescopeDatabase.get()
                            ?.getReticleInfo(reticle.reticleId, reticle.id)
                            ?.let { info ->
                                if (info.unit != this@BallisticEditProfileFragment.globalSettings.getMeasurementSystem()
                                    && reticle.reticle.calculationType.type == ReticleType.Type.RapidZ
                                    && isAdded
                                ) {
                                    AlertDialog
                                        .Builder(requireActivity(), R.style.DialogFullscreen)
                                        .setMessage(
                                            getString(
                                                R.string.riflescope_switched_measurement_system_warning,
                                                info.unit
                                            )
                                        )
                                        .setPositiveButton(android.R.string.ok, null)
                                        .setOnDismissListener(DialogDismissListener())
                                        .show()
                                }

                            }
                    }

                    // Reticle selections are tracked by name, and only when no reticle model
                    // exists is the ASV type description tracked instead; an empty selection
                    // tracks nothing.
                    if (selectedReticle != null) {
                        val reticleModel = selectedReticle.reticle
                        val asvModel = selectedReticle.asv
                        if (reticleModel != null) {
                            val name = reticleModel.name
                            this@BallisticEditProfileFragment.analyticsProvider
                                .trackEventWithParams(BallisticEvent.SelectReticle(name))
                        } else if (asvModel != null) {
                            val description = asvModel.asvSubtype.asvType.description
                            this@BallisticEditProfileFragment.analyticsProvider
                                .trackEventWithParams(BallisticEvent.SelectAsv(description))
                        }
                    }
                }
            })

            // Save failures and successes are routed to two handlers that differ only by the
            // integer argument.
            saveCommand.run {
                failed.handler = EditProfileEventHandler(
                    this@BallisticEditProfileFragment,
                    0
                )
                finished.handler = EditProfileEventHandler(
                    this@BallisticEditProfileFragment,
                    1
                )
            }

            // Re-inflates the menu when the mode changes, so the save item shows only while
            // editing an existing profile.
            viewMode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    inflateMenu(if (viewModel.viewMode.get() == ProfileViewMode.EditProfile) R.menu.menu_ballistic_edit_profile else null)
                }
            })
        }

        // The options menu is enabled only when the ballistik_rangefinder flag is false.
        setHasOptionsMenu(!resources.getBoolean(R.bool.ballistik_rangefinder))

        super.onCreate(savedInstanceState)
    }

    /**
     * The menu and inflater are stored so the view-mode listener can later call inflateMenu again;
     * null inflates no menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater

        inflateMenu(
            if (viewModel.viewMode.get() == ProfileViewMode.EditProfile) R.menu.menu_ballistic_edit_profile else null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView must run first, because the binding used below is available only
        // after it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        dialogConfirmed = false

        // The label and input edges are only valid once the views are measured, so this check
        // waits for a layout pass and then removes itself so it runs once. For each of three label
        // and input pairs, if the label's right edge is at or beyond the input's left, for example
        // 320 px against 300 px, the input's start is moved to the label's end.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Where a label reaches into its input, the input is attached behind the label
                with(ConstraintSet()) {
                    if (binding.riflescopePart.scopeLabelSeventh.right >= binding.riflescopePart.root.findViewById<View>(R.id.bullet_speed_input_layout)!!.left) {
                        // One ConstraintSet is reused for all three containers; clone replaces its
                        // contents each time, so each block starts from its own container's
                        // current constraints.
                        clone(binding.riflescopePart.scopeRootFirst)

                        connect(
                            R.id.bullet_speed_input_layout,
                            ConstraintSet.START,
                            R.id.chrony_0_speed_label,
                            ConstraintSet.END
                        )

                        // Bias 0 with a spread-inside chain keeps the label at the start edge now
                        // that the input follows it.
                        getConstraint(R.id.chrony_0_speed_label).layout.horizontalBias = 0f
                        getConstraint(R.id.chrony_0_speed_label).layout.horizontalChainStyle =
                            ConstraintSet.CHAIN_SPREAD_INSIDE

                        applyTo(binding.riflescopePart.scopeRootFirst)
                    }

                    if (binding.riflescopePart.scopeLabelEighth.right >= binding.riflescopePart.root.findViewById<View>(R.id.bullet_sgv_input_layout)!!.left) {
                        clone(binding.riflescopePart.scopeRootSecond)

                        connect(
                            R.id.bullet_sgv_input_layout,
                            ConstraintSet.START,
                            R.id.chrony_0_sgv_label,
                            ConstraintSet.END
                        )

                        getConstraint(R.id.chrony_0_sgv_label).layout.horizontalBias = 0f
                        getConstraint(R.id.chrony_0_sgv_label).layout.horizontalChainStyle =
                            ConstraintSet.CHAIN_SPREAD_INSIDE

                        applyTo(binding.riflescopePart.scopeRootSecond)
                    }

                    if (binding.ammunitionPart.ammoLabelFifth.right >= binding.ammunitionPart.root.findViewById<View>(R.id.chrony_100_speed_input_layout)!!.left) {
                        clone(binding.ammunitionPart.ammoRoot)

                        connect(
                            R.id.chrony_100_speed_input_layout,
                            ConstraintSet.START,
                            R.id.chrony_100_speed_label,
                            ConstraintSet.END
                        )

                        getConstraint(R.id.chrony_100_speed_label).layout.horizontalBias =
                            0f
                        getConstraint(R.id.chrony_100_speed_label).layout.horizontalChainStyle =
                            ConstraintSet.CHAIN_SPREAD_INSIDE

                        applyTo(binding.ammunitionPart.ammoRoot)
                    }
                }

                // Removing the listener keeps later layout passes from applying the change again.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        binding.riflescopePart.scopeList.apply {

            // The adapter shares viewModel.asvReticle as its selection, so picking a row triggers
            // the reticle listener registered in onCreate.
            adapter =
                ReticleAdapter(
                    dataSet = viewModel.sightDistanceList,
                    selected = viewModel.asvReticle
                )

            // A zero change duration makes selection changes redraw at once, without the default
            // crossfade.
            itemAnimator?.changeDuration = 0

        }

        // When the view is rebuilt from saved state, the keyboard is kept hidden instead of
        // reopening for a restored focused field.
        if (savedInstanceState != null) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        return binding.root
    }

    @OnClick fun onReportMissingAmmoClick() {
        // The web form opens only when a network connection is available. Otherwise a connection
        // error dialog is shown.
        if (networkHelper.isConnected()) {
            // The form URL is built for the "ammunition" category and the app language's code, not
            // the device locale.
            val currentLanguage = viewModel.globalSettings.getAppLanguage().locale.language
            val intent = Intent(
                context,
                SampleWebViewActivity::class.java
            ).also { intent ->
                intent.putExtra(
                    "OPEN_URL",
                    missingFormsUrl(
                        "ammunition",
                        currentLanguage
                    )
                )
                // HAS_BACK is passed to SampleWebViewActivity alongside the URL.
                intent.putExtra("HAS_BACK", true)
            }

            startActivity(intent)
        } else {
            val serviceUnavailableDataModel = MessageDataModel(
                requestCode = -1,
                title = null,
                message = getString(R.string.network_error_internet_connection),
                iconRes = R.string.button_ok,
                subtitle = null,
                isCancelable = true
            )

            // The error dialog goes to the child fragment manager with the InfoDialogFragment
            // class name as its tag.
            AlternativeInfoDialogFragment
                .newInstance(serviceUnavailableDataModel)
                .show(childFragmentManager, InfoDialogFragment::class.java.name)
        }
    }

    /**
     * Shows a non-cancelable warning tagged with SIGHTIN_DISTANCE_ID. The sight-in distance is
     * enabled only later in onInfoDismissed, which is why this fragment is set as the dialog's
     * callback.
     */
    @OnClick fun onSightInDistanceClick() {
        val sightInQuestionArgs = MessageDataModel(
            requestCode = SIGHTIN_DISTANCE_ID,
            title = getString(R.string.sight_in_distance_warning_title),
            message = getString(R.string.sight_in_distance_warning_content),
            iconRes = R.string.button_ok,
            subtitle = getString(R.string.i_understand),
            isCancelable = false
        )

        runChildTransaction(
            ShowAlternativeInfoAction(
                AlternativeInfoDialogFragment.newInstance(sightInQuestionArgs)
                    .also { it.callback = this }
            )
        )
    }

    override fun getLayoutResId(): Int = R.layout.fragment_ballistic_profile_edit

    companion object {
        @JvmField
        val extraKey = BaseSingleSelectionActivity.resultKey

        /**
         * Links the sight-in warning dialog to its handling in onInfoDismissed.
         */
        const val SIGHTIN_DISTANCE_ID = 123L
    }

    /**
     * Provides the injector for children of this fragment that request injection through it.
     */
    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Only the sight-in dialog's id is handled; dismissals from any other id are ignored.
     */
    override fun onInfoDismissed(callerId: Long) {
        when (callerId) {
            SIGHTIN_DISTANCE_ID -> {
                viewModel.sightDistanceEnabled.set(true)
                analyticsProvider.trackEventWithParams(BallisticEvent.SightInDistanceChange)
            }
        }
    }

    /**
     * Builds the prefill question for the sight-in distance from string resources alone, with no
     * extra message text.
     */
    override fun createDefaultQuestionModel(): QuestionDataModel {
        return QuestionDataModel(
                                    titleRes = R.string.sight_in_distance_prefill_title,
                                    messageRes = R.string.sight_in_distance_prefill_content,
                                    imageSubtitleRes = R.string.sight_in_distance_prefill_bt_left,
                                    buttonTextRes = R.string.sight_in_distance_prefill_bt_right,
                                    messageExtra = null,
                                )
    }

    @OnClick fun onClickAmmunitionInfo() {
        editProfileCallback.openFragmentWithTitle(InfoFragment.newInstance(R.raw.ammunition_help), "InfoFragment")
    }

    /**
     * Lists the user's own ammunition products; the pick returns under 555 into ammoProduct.
     */
    @OnClick fun onClickAmmunitionModel() {
        clearCurrentFocus()
        val context = requireContext()
        startActivityForResult(
            MyProductsByTypeSearchActivity.getIntent(context, SupportedCategoryName.Ammunition),
            555
        )
        @Suppress("DEPRECATION")
        activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)
    }

    /**
     * Same save as the menu item; success and failure are reported through the handlers set in
     * onCreate.
     */
    @OnClick fun onClickContinue() {
        viewModel.saveCommand.execute(null)
    }

    /**
     * The current group list is passed so it can be preselected; the result returns under 670
     * through the ".selectedItems" branch.
     */
    @OnClick fun onClickMyGroups() {
        val context = context
        val groups = viewModel.bulletList
        startActivityForResult(
            BallisticGroupsForProfileActivity.createIntent(
                requireContext(),
                groups
            ),
            670
        )
    }

    /**
     * Lists the user's own riflescope products; the pick returns under 444 into riflescopeProduct.
     */
    @OnClick fun onClickMyRiflescope() {
        clearCurrentFocus()
        val context = requireContext()
        startActivityForResult(
            MyProductsByTypeSearchActivity.getIntent(
                context,
                SupportedCategoryName.Riflescopes
            ),
            444
        )
        @Suppress("DEPRECATION")
        activity?.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out)
    }

    @OnClick fun onClickRiflescopeInfo() {
        editProfileCallback.openFragmentWithTitle(InfoFragment.newInstance(R.raw.riflescope_help), "InfoFragment")
    }

    /**
     * Recalculates only when a bound view loses focus, so values are computed once per finished
     * edit, not on every keystroke.
     */
    @OnFocusChange fun onFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.recalculateCommand.execute(null)
        }
    }

    @OnClick fun onLayoutClick() {
        KeyboardHelper.hideKeyboard(activity)
    }

    /**
     * Consumes only the save item; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ballistic_edit_profile_user_save -> viewModel.saveCommand.execute(null)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Clearing focus on pause lets a field bound to onFocusChanged lose focus, so its
     * recalculation runs before the user leaves.
     */
    override fun onPause() {
        super.onPause()
        view?.findFocus()?.run {
            clearFocus()
        }
    }

    /**
     * Turns the sight-in distance off without a dialog, unlike enabling it.
     */
    @OnClick fun onSightInDistanceRevertClick() {
        analyticsProvider.trackEventWithParams(BallisticEvent.SightInDistanceBack)
        viewModel.sightDistanceEnabled.set(false)
    }

    /**
     * Called before opening another screen so the focused field loses focus and its recalculation
     * runs first; the isAdded check avoids using a detached activity.
     */
    fun clearCurrentFocus() {
        if (isAdded) activity?.currentFocus?.clearFocus()
    }
}
