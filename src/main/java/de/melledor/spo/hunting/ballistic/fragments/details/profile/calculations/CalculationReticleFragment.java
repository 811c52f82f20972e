/*
 * Shows the reticle calculation screen and ties its view model's commands to the host calculator.
 * Once onCreate has injected dependencies, callbacks on both commands report new shooting data
 * when execution stops, and the finish and failure handlers go through the reticle event handler.
 * Editing either input field, by an editor action or by leaving the field, runs the reset command.
 * Curve updates from the event bus run the calculate command with the current profile. Changes to
 * the reference value, and to the zoom factor while the page is visible, are sent to analytics.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.databinding.FragmentBallisticReticleBinding;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.BallisticEvent;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.events.BallisticCurveUpdatedEvent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CalculationReticleFragment extends BaseCalculationNestedFragment<FragmentBallisticReticleBinding> implements BallisticsHandler {

    @Inject
    public BallisticReticleCalculationViewModel viewModel;

    @Inject
    public IBallisticDataProvider ballisticDataProvider;

    @Inject
    public IAnalyticsProvider analyticsProvider;

    public static final int defaultIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Timber.d("onCreate");
        // Injection has to come first: viewModel and analyticsProvider stay null until this call,
        // and every step below uses them.
        getCalculatorCallback().getCalculationComponent().injectReticleFragment(this);

        // The start mode is only set when the arguments carry this key, so without it the view
        // model keeps whatever start mode it already has.
        if (getArguments() != null && getArguments().containsKey("CalculationReticleFragment.Mode")) {
            viewModel.startMode.set((BallisticDetailsStartMode) getArguments().getSerializable("CalculationReticleFragment.Mode"));
        }

        // isExecuting fires on every change; the check limits the notification to the moment
        // execution ends, whether it succeeded or failed.
        viewModel.calculateCommand.isExecuting.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (!viewModel.calculateCommand.isExecuting.get()) {
                    getCalculatorCallback().onShootingDataChanged();
                }
            }
        });

        viewModel.resetCommand.isExecuting.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (!viewModel.resetCommand.isExecuting.get()) {
                    getCalculatorCallback().onShootingDataChanged();
                }
            }
        });

        viewModel.resetCommand.finished.handler = new CalculationReticleEventHandler(this, 0);

        viewModel.calculateCommand.failed.handler = new CalculationReticleEventHandler(this, 1);

        viewModel.referenceValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                analyticsProvider.trackEventWithParams(new BallisticEvent.ReticlePowerSetting(viewModel.referenceValue.getValue()));
            }
        });

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setViewModel(viewModel);
        binding.setHandler(this);

        // Both inputs share one pair of listeners, so either field triggers the same reset.
        binding.firstInput.setOnEditorActionListener(editorActionListener);
        binding.secondInput.setOnEditorActionListener(editorActionListener);

        binding.firstInput.setOnFocusChangeListener(focusChangeListener);
        binding.secondInput.setOnFocusChangeListener(focusChangeListener);

        return binding.getRoot();
    }

    @Override
    public void onBallisticsAdded() {
        getCalculatorCallback().onCalculationPaused();
        analyticsProvider.trackEvent(BallisticEvent.OpenInfoScreenReticle.INSTANCE);
    }

    @Override
    public void onBallisticsRemoved() {
        getCalculatorCallback().onCalculationStarted();
    }

    /**
     * Returning false leaves the action unconsumed, so the keyboard's default handling for it
     * still runs after the reset.
     */
    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        viewModel.resetCommand.execute(null);
        return false;
    };

    /**
     * Only losing focus resets; gaining focus does nothing, so moving into a field leaves the data
     * unchanged.
     */
    public final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        if (!hasFocus) {
            viewModel.resetCommand.execute(null);
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ballistic_reticle;
    }

    @Override
    public boolean shouldRegisterEventBus() {
        return true;
    }

    /**
     * In BACKGROUND mode, an event posted from the main thread is delivered on a background
     * thread, so starting the command does not run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCurveUpdated(BallisticCurveUpdatedEvent event) {
        // The command receives the current profile and the new curve together as one Pair
        // argument.
        viewModel.calculateCommand.execute(new Pair<>(getProfileCallback().getCurrentProfile(), event.getCurve()));
    }

    /**
     * The zoom callback is attached only while the page is visible and removed when it is hidden,
     * so zoom changes made while hidden are not tracked. The viewModel check matters because this
     * hint can arrive before onCreate has injected it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (viewModel != null) {
            if (isVisibleToUser) {
                viewModel.zoomFactor.addOnPropertyChangedCallback(propertyChangedCallback);
            } else {
                viewModel.zoomFactor.removeOnPropertyChangedCallback(propertyChangedCallback);
            }
        }
    }

    /**
     * Held in one field so that the instance removed when the page is hidden is the same one that
     * was added.
     */
    public final Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            analyticsProvider.trackEventWithParams(new BallisticEvent.ReticleShotAngle(viewModel.zoomFactor.getValue()));
        }
    };
}
