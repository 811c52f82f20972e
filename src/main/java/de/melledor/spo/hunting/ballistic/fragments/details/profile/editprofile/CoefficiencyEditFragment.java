/*
 * Screen for editing ballistic coefficient parameters that hands the finished model back to its
 * parent fragment. onCreate resolves the parent as the callback, injects the view model, attaches
 * the reset command's finished and failed handlers, and loads parameters either from the JSON
 * saved in onSaveInstanceState or from the serializable argument. onCreateView gives the layout
 * binding the view model. Losing focus on a bound input runs validation. The continue button runs
 * the reset command, whose finished handler reports the model to the parent.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.melledor.ballistik_czso.consts.BallisticBC;
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel;

import butterknife.OnClick;
import butterknife.OnFocusChange;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.interfaces.ICoefficiencyEditCallback;
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticCoefficientEditViewModel;
import de.melledor.spo.hunting.databinding.FragmentBallisticCoefficiencyEditBinding;
import de.melledor.spo.hunting.shared.dialogs.ListDialogBuilder;
import de.melledor.spo.hunting.shared.dialogs.ListStringResDialogBuilder;
import de.melledor.spo.hunting.shared.fragments.PermissionFragment;

import javax.inject.Inject;

public class CoefficiencyEditFragment
extends PermissionFragment<FragmentBallisticCoefficiencyEditBinding>
implements View.OnFocusChangeListener,
HasAndroidInjector {

    @Inject
    public BallisticCoefficientEditViewModel viewModel;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Set in onCreate from the parent fragment and read by the reset command's finished handler;
     * it is null when there is no parent, since casting null does not throw.
     */
    public ICoefficiencyEditCallback callback;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        Fragment parentFargment = this.getParentFragment();
        try {
            this.callback = (ICoefficiencyEditCallback) parentFargment;
        }
        catch (ClassCastException e) {
            // A parent that does not implement the callback interface fails creation here rather
            // than on the first edit.
            throw new Fragment.InstantiationException(parentFargment.toString() + " must implement fragment callbacks", e);
        }
        // Injection must come before the next lines, which dereference viewModel and would throw
        // on a null field.
        AndroidSupportInjection.inject(this);
        this.viewModel.resetCommand.finished.handler = new CoefficiencyEditEventHandler(this, 0);
        this.viewModel.resetCommand.failed.handler = new CoefficiencyEditEventHandler(this, 1);
        // A saved bundle wins over the arguments, so edits made before a configuration change are
        // not replaced by the original argument model.
        if (bundle != null) {
            // Reads the JSON written under the same key in onSaveInstanceState; both methods must
            // keep the key and the BCV0ParameterModel type in step.
            BCV0ParameterModel modelRecived = BallisticGsonFactory.getGson().fromJson(bundle.getString("huntingapp:ballistic.ballisticProfile.edit.coeficiency.instance"), BCV0ParameterModel.class);
            this.viewModel.loadParametersCommand.execute(modelRecived);
        } else {
            Bundle arguments = this.getArguments();
            // Without arguments the load command receives null; with arguments but no DataKey
            // entry, getSerializable also yields null.
            this.viewModel.loadParametersCommand.execute(arguments != null ? (BCV0ParameterModel) arguments.getSerializable("DataKey") : null);
        }
        super.onCreate(bundle);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_ballistic_coefficiency_edit;
    }

    @Override
    public final String getToolbarTitle() {
        return this.getString(R.string.ballistic_coefficient_edit_title);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return this.injector;
    }

    @OnClick
    public void onClickBallisticModel() {
        // Lists every BallisticBC value in a single-choice dialog with its buttons hidden,
        // preselected from the view model's current value.
        ListDialogBuilder dialog = new ListStringResDialogBuilder<>(this.getActivity(), BallisticBC.values(), R.layout.dialog_single_choice_item, -1);
        dialog.setHideButtons(true);
        dialog.setSelection(this.viewModel.ballisticBc);
        dialog.setTitle(R.string.ballistic_coefficient_dialog_title);
        dialog.show();
    }

    @OnClick
    public void onClickBtnContinue() {
        // The parent is not called here; it is reached through the finished handler set in
        // onCreate.
        this.viewModel.resetCommand.execute(null);
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View createdView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Attaches the injected view model to the layout binding so the bound inputs read and
        // write it.
        this.binding.setViewModel(this.viewModel);
        return createdView;
    }

    @Override
    @OnFocusChange
    public void onFocusChange(View v, boolean hasFocus) {
        // Validation runs when an input loses focus, not when it gains it, so a check follows each
        // finished entry.
        if (!hasFocus) {
            this.viewModel.validateCommand.execute(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle = bundle == null ? new Bundle() : bundle;
        // Stores the current values as JSON rather than as the model object, under the key that
        // onCreate reads back.
        bundle.putString("huntingapp:ballistic.ballisticProfile.edit.coeficiency.instance", BallisticGsonFactory.getGson().toJson(this.viewModel.toParameterModel(), BCV0ParameterModel.class));
        super.onSaveInstanceState(bundle);
    }
}
