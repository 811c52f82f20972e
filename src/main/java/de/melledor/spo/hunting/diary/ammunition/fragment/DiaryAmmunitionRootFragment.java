/*
 * Hosts the ammunition fragment in its own frame and owns the injected
 * DiaryAmmunitionRootViewModel, which it hands to child fragments through getRootViewModel. The
 * type, producer, caliber and bullet choices survive recreation: onSaveInstanceState writes them
 * as one BallisticAmmunitionModel JSON string, and onCreate reads it back under the same key.
 * Injection in onCreate must run before that restore, because the restore writes into the injected
 * view model.
 */
package de.melledor.spo.hunting.diary.ammunition.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.BallisticGsonFactory;
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.diary.ammunition.callback.DiaryAmmunitionCallback;
import de.melledor.spo.hunting.diary.ammunition.viewModel.DiaryAmmunitionRootViewModel;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;
import de.melledor.spo.hunting.shared.fragments.BaseRootFragment;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Root fragment hosting the diary ammunition fragments.
 */
public class DiaryAmmunitionRootFragment extends BaseRootFragment implements DiaryAmmunitionCallback {

    @Inject
    public DiaryAmmunitionRootViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Timber.d("onCreate");

        super.onCreate(savedInstanceState);

        GlobalApplication application = (GlobalApplication) getActivity().getApplication();
        // Requires the hosting activity's application to be a GlobalApplication; the cast throws
        // otherwise.
        application.getComponent().injectDiaryAmmunitionRootFragment(this);

        if (savedInstanceState != null) {
            // Expects the JSON stored by onSaveInstanceState under this exact key, so renaming the
            // key in only one place breaks the restore.
            String targetData = savedInstanceState.getString("diary:ammunition.root.instance");
            BallisticAmmunitionModel model = BallisticGsonFactory.getGson().fromJson(targetData, BallisticAmmunitionModel.class);
            AmmunitionType type = model.type;
            viewModel.ammunitionType.setValue(type);
            viewModel.producer.set(model.producer);
            viewModel.caliber.set(model.caliber);
            viewModel.bullet.set(model.bullet);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On recreation the fragment manager restores the child itself, so adding it again would
        // create a second copy.
        if (savedInstanceState == null) {
            DiaryAmmunitionFragment rootFragment = new DiaryAmmunitionFragment();
            navigateToFragment(rootFragment, TransactionOptions.JustReplace);
        }

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            savedInstanceState = new Bundle();

        // The same BallisticGsonFactory Gson is used for writing and for reading, so both sides
        // agree on the JSON format.
        Gson gson = BallisticGsonFactory.getGson();
        BallisticAmmunitionModel model = new BallisticAmmunitionModel();
        model.type = viewModel.ammunitionType.value;
        model.producer = viewModel.producer.get();
        model.caliber = viewModel.caliber.get();
        model.bullet = viewModel.bullet.get();
        String jsonValue = gson.toJson(model);
        savedInstanceState.putString("diary:ammunition.root.instance", jsonValue);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void navigateToFragment(BaseFragment target, TransactionOptions options) {
        // All child navigation targets the fragmentFrame view of this fragment's binding.
        performTransaction(target, options, binding.fragmentFrame.getId());
    }

    @Nullable
    @Override
    public String getToolbarTitle() {
        return getString(R.string.diary_ammunition_title);
    }

    @Override
    public DiaryAmmunitionRootViewModel getRootViewModel() {
        // Returns the same injected instance each time, so every child sees one shared state.
        return viewModel;
    }
}
