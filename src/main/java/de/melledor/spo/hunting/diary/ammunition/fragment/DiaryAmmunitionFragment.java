/*
 * Shows the current ammunition choice through a view model built on the root fragment's shared
 * view model, and drives a three-step pick: brand, then caliber, then bullet. Each step opens a
 * selection activity for a result under its own request code, passing the choices made so far.
 * onActivityResult decodes the returned JSON into the matching view model field. onDone joins the
 * picks into one text, returns it to the hosting DiaryAmmunitionActivity and finishes that
 * activity.
 */
package de.melledor.spo.hunting.diary.ammunition.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.activities.BallisticBrandSelectionActivity;
import de.melledor.spo.hunting.ballistic.activities.BallisticBulletSelectionActivity;
import de.melledor.spo.hunting.ballistic.activities.BallisticCaliberSelectionActivity;
import de.melledor.spo.hunting.ballistic.adapters.binding.BallisticBindingAdapter;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletSearchParams;
import de.melledor.spo.hunting.ballistic.models.ammunition.CaliberSearchParams;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.databinding.FragmentDiaryAmmunitionBinding;
import de.melledor.spo.hunting.diary.ammunition.activity.DiaryAmmunitionActivity;
import de.melledor.spo.hunting.diary.ammunition.callback.DiaryAmmunitionCallback;
import de.melledor.spo.hunting.diary.ammunition.viewHandler.DiaryAmmunitionViewHandler;
import de.melledor.spo.hunting.diary.ammunition.viewModel.DiaryAmmunitionViewModel;
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity;
import de.melledor.spo.hunting.shared.extensions.GsonFactory;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

import timber.log.Timber;

/**
 * A fragment to show the diary ammunition.
 */
public class DiaryAmmunitionFragment extends BaseFragment<FragmentDiaryAmmunitionBinding> implements DiaryAmmunitionViewHandler {

    /**
     * The viewModel to handle the diary ammunition UI.
     */
    public DiaryAmmunitionViewModel viewModel;

    /**
     * Taken from the parent fragment in onCreate and used in onCreateView, so it is set before any
     * view exists.
     */
    public DiaryAmmunitionCallback callback;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diary_ammunition;
    }

    @Nullable
    @Override
    public String getToolbarTitle() {
        return getString(R.string.diary_ammunition_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the parent fragment does not implement
        // DiaryAmmunitionCallback. With no parent fragment, callback stays null and onCreateView
        // fails on it.
        callback = (DiaryAmmunitionCallback) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is read right after this call, so it must be ready when the call returns.
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // A new view model is made for each view creation, built from the root view model obtained
        // through callback.
        viewModel = new DiaryAmmunitionViewModel(callback.getRootViewModel());
        binding.setViewModel(viewModel);
        binding.setViewHandler(this);
        return binding.getRoot();
    }

    /**
     * Uses the same key as BaseSingleSelectionActivity, so the JSON returned by the selection
     * activities started here can be read under it.
     */
    public static final String RESULT_EXTRA_KEY = BaseSingleSelectionActivity.resultKey;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here, and others go to the superclass. A successful
        // result with no JSON in the extra is dropped without a log.
        if (resultCode == Activity.RESULT_OK) {
            String json = data.getStringExtra(RESULT_EXTRA_KEY);
            if (json != null) {
                // Each request code pairs with a picker started below. For example, a brand chosen
                // after goBack comes back under 777 and is decoded as an AmmoProducerModel into
                // producer.
                switch (requestCode) {
                    case 777: {
                        AmmoProducerModel result = GsonFactory.getGson().fromJson(json, AmmoProducerModel.class);
                        viewModel.producer.set(result);
                        break;
                    }
                    case 888: {
                        AmmoCaliberModel result = GsonFactory.getGson().fromJson(json, AmmoCaliberModel.class);
                        viewModel.caliber.set(result);
                        break;
                    }
                    case 999: {
                        BulletModel result = GsonFactory.getGson().fromJson(json, BulletModel.class);
                        viewModel.bullet.set(result);
                        break;
                    }
                    default:
                        // Unknown request codes that carry a result are only logged; the
                        // superclass never sees them.
                        Timber.d("Unsupported type");
                        break;
                }
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handles done action: returns a summary of the selection to the calling activity
     */
    @Override
    public void onDone() {
        // The cast assumes this fragment lives in a DiaryAmmunitionActivity; in any other host it
        // throws ClassCastException.
        Activity activity = (DiaryAmmunitionActivity)getActivity();
        DiaryAmmunitionViewModel caliber = viewModel;
        Context context = getContext();

        // Parts are appended in the order producer, caliber, bullet, and the caliber and bullet
        // parts always start with a comma. Producer A with caliber B gives "A, B", caliber B alone
        // gives ", B", and no choice gives an empty text.
        String result = "";
        if (caliber.producer.get() != null) {
            result = result + caliber.producer.get().getName();
        }
        if (caliber.caliber.get() != null) {
            result = result + ", " + caliber.caliber.get().getName();
        }
        if (caliber.bullet.get() != null) {
            result = result + ", " + BallisticBindingAdapter.formatBulletLabel(context, caliber.bullet.get());
        }

        Intent intent = new Intent();
        // The summary goes back under the extra key "data", which is where the caller must read
        // it.
        intent.putExtra("data", result);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Shows the search for brand dialog selection
     */
    @Override
    public void goBack() {
        // Focus is cleared before leaving, so no view keeps focus while the picker is shown.
        clearFocus();

        Bundle data = new Bundle();
        DiaryAmmunitionViewModel caliber = viewModel;
        // Only the ammunition type is required here. The producer may be null and is passed along
        // as the current choice.
        AmmunitionType ammunitionType = caliber.ammunitionType.value;
        if (ammunitionType != null) {
            AmmoProducerModel value = caliber.producer.get();
            BallisticBrandSelectionActivity.Companion ammunitionSelection = BallisticBrandSelectionActivity.Companion;
            startActivityForResult(ammunitionSelection.createIntent(getContext(), value, ammunitionType), 777);
            // Called right after starting the activity so that the slide animation applies to that
            // transition.
            getActivity().overridePendingTransition(R.anim.slide_in_left_enter, R.anim.slide_out_left_exit);
        }
        else {
            // Without a type no picker opens, and the call only logs.
            Timber.e("Illegal state. Could not show selection for incomplete data");
        }
    }

    /**
     * Shows the search for caliber dialog selection
     */
    @Override
    public void openAmmunitionPicker() {
        clearFocus();

        DiaryAmmunitionViewModel caliber = viewModel;
        AmmunitionType ammunitionType = caliber.ammunitionType.value;
        AmmoProducerModel producer = caliber.producer.get();
        // Both the type and the producer must be set. The producer id limits the caliber search to
        // that producer.
        if (ammunitionType != null && producer != null) {
            AmmoCaliberModel value = caliber.caliber.get();
            CaliberSearchParams searchParams = new CaliberSearchParams(ammunitionType, producer.getId());
            BallisticCaliberSelectionActivity.Companion ammunitionSelection = BallisticCaliberSelectionActivity.Companion;
            startActivityForResult(ammunitionSelection.createIntent(getContext(), value, searchParams), 888);
            getActivity().overridePendingTransition(R.anim.slide_in_left_enter, R.anim.slide_out_left_exit);
        }
        else {
            Timber.e("Illegal state. Could not show selection for incomplete data");
        }
    }

    /**
     * Shows the search for bullets dialog selection
     */
    @Override
    public void resetSelection() {
        clearFocus();

        DiaryAmmunitionViewModel caliber = viewModel;
        AmmunitionType ammunitionType = caliber.ammunitionType.value;
        AmmoProducerModel producer = caliber.producer.get();
        AmmoCaliberModel calibe = caliber.caliber.get();
        // Type, producer and caliber must all be set, so the bullet picker is reachable only after
        // the first two steps. Both ids scope the bullet search.
        if (ammunitionType != null && producer != null && calibe != null) {
            BulletModel value = caliber.bullet.get();
            BulletSearchParams searchParams = new BulletSearchParams(ammunitionType, producer.getId(), calibe.getId());
            BallisticBulletSelectionActivity.Companion ammunitionSelection = BallisticBulletSelectionActivity.Companion;
            // The current bullet goes along as the existing choice.
            startActivityForResult(ammunitionSelection.createIntent(getContext(), value, searchParams), 999);
            getActivity().overridePendingTransition(R.anim.slide_in_left_enter, R.anim.slide_out_left_exit);
        }
        else {
            Timber.e("Illegal state. Could not show selection for incomplete data");
        }
    }

    /**
     * Clears the focus of the currently focused view
     */
    public void clearFocus() {
        // Without this guard getActivity could be null once the fragment is detached.
        if (!isAdded()) {
            return;
        }

        View view = getActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }
}
