/*
 * Serves as a two-mode command for a reticle calculation screen, where all results are written
 * into the shared view model. Mode 0 takes a profile and ballistic curve, copies the scope's
 * reticle data into the view model and runs the calculation twice. The two promises are then
 * merged into one. Any other mode checks the reference value and zoom factor fields, stores the
 * invalid ones on the view model, and resolves or rejects based on that.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import android.util.Pair;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.consts.ReticleType;

import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType;
import de.melledor.spo.hunting.ballistic.models.constants.Reticle;
import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope;
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleInfoModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel;
import de.melledor.spo.hunting.ballistic.services.DispatchingDoneCallback;
import de.melledor.spo.hunting.command.deferred.CommandHandler;
import de.melledor.spo.hunting.command.deferred.Deferred;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException;

import java.util.EnumSet;

import org.jdeferred.DoneCallback;
import org.jdeferred.DoneFilter;
import org.jdeferred.DonePipe;
import org.jdeferred.FailFilter;
import org.jdeferred.ProgressFilter;
import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDeferredManager;
import org.jdeferred.impl.DeferredObject;
import org.jdeferred.multiple.MasterProgress;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

public final class ReticleCalculationCommand implements CommandHandler {
    public final BallisticReticleCalculationViewModel viewModel;
    /**
     * 0 selects loading and calculation; every other value falls through to the validation branch.
     */
    public final int mode;

    public ReticleCalculationCommand(BallisticReticleCalculationViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    /**
     * arg is read only in mode 0, where it must be a Pair of profile and curve or the cast fails.
     * Validation ignores it. Both branches resolve with null on success.
     */
    @Override
    public Promise invoke(Object arg) {
        BallisticReticleCalculationViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                Pair<IBallisticProfileModel, BallisticCurve> pair = (Pair<IBallisticProfileModel, BallisticCurve>) arg;
                IBallisticProfileModel profile = pair.first;
                boolean shared = profile.isShared();
                // Set before the scope check, so the shared flag updates even when the promise is
                // rejected below.
                viewModel.isShared.set(shared);
                IBallisticRiflescope scope = profile.getScope();
                Promise promise;
                // Only Melledor scopes carry reticle info. Any other scope type gives a promise that
                // is already rejected.
                if (scope.getType() != BallisticScopeType.MelledorScope) {
                    promise = new DeferredObject<>().reject(new IllegalArgumentException("Wrong scope type"));
                } else {
                    // Two promises are built, one for loading the reticle and one for the
                    // calculation, and then combined by this manager.
                    AndroidDeferredManager manager = new AndroidDeferredManager();
                    Promise[] promises = new Promise[2];
                    MelledorRiflescopeModel model = (MelledorRiflescopeModel) scope;
                    // Applies the reticle data of the scope to the view model
                    DeferredObject reticleLoaded = new Deferred<>();
                    // Failures from the lookup or the setters become a rejection of reticleLoaded
                    // instead of being thrown, so when() always receives two promises.
                    try {
                        ReticleInfoModel reticleInfo = model.reticleInfo;
                        ReticleModel reticleModel = viewModel.dataProvider.getReticle(reticleInfo);
                        viewModel.minZoom.set(model.reticleInfo.vMinDevice);
                        viewModel.maxZoom.set(model.reticleInfo.vMaxDevice);
                        viewModel.substensionDimensionsLink.set(model.reticleInfo.getSubstensionDimensionsLink());
                        viewModel.reticleUnit.set(reticleInfo.unit);
                        viewModel.reticle.set(reticleModel.getReticle());
                        viewModel.name.set(reticleModel.getName());
                        // Both checks must hold: a RapidZ calculation type and exactly the RapidZ5
                        // reticle. Otherwise both visibility flags keep whatever values they
                        // already had.
                        if (reticleModel.getReticle().getCalculationType().getType().equals(ReticleType.Type.RapidZ)
                                && reticleModel.getReticle() == Reticle.RapidZ5) {
                            viewModel.rapidZ5Visible.set(Boolean.TRUE);
                            viewModel.defaultReticleVisible.set(Boolean.FALSE);
                        }
                        reticleLoaded.resolve(null);
                    } catch (Exception e) {
                        reticleLoaded.reject(e);
                    }
                    promises[0] = reticleLoaded;
                    BallisticCurve curve = pair.second;
                    Promise calculation;
                    // A synchronous throw from createParamModel or calculate becomes a rejected
                    // promise, which keeps promises[1] non-null.
                    try {
                        // The first result seeds the reference value; the calculation then runs
                        // again with it and that result is shown.
                        calculation = viewModel.calculate(viewModel.createParamModel(model, curve))
                                .then((DoneCallback) new DispatchingDoneCallback(2, viewModel, model))
                                .then((DonePipe) done -> viewModel.calculate(viewModel.createParamModel(model, curve))
                                        .then((DoneCallback) new TaggedDoneCallback(2, viewModel)));
                    } catch (Exception e) {
                        calculation = new Deferred<>().reject(e);
                    }
                    promises[1] = calculation;
                    // Resolves only after both promises resolve, giving null. The first rejection
                    // is unwrapped from OneReject into its own value, and progress passes through
                    // unchanged.
                    promise = manager.when(promises)
                            .then((DoneFilter<MultipleResults, Void>) results -> null,
                                    (FailFilter<OneReject, Object>) reject -> reject.getReject(),
                                    (ProgressFilter<MasterProgress, MasterProgress>) progress -> progress);
                }
                return promise;
            }
            default: {
                // Validation mode. It starts with no invalid fields and adds one entry per failed
                // check.
                EnumSet<BallisticReticleCalculationViewModel.ValidationFields> invalidFields =
                        EnumSet.noneOf(BallisticReticleCalculationViewModel.ValidationFields.class);
                BindableNumeric zoom = viewModel.referenceValue;
                double zoomValue = zoom.getValue();
                // The bounds are inclusive and come from the reticle info that mode 0 copied in.
                // With min 2.5 and max 15, the value 15 passes and 15.1 marks Zoom.
                if (zoom.isEmpty3() || zoomValue < viewModel.minZoom.get() || zoomValue > viewModel.maxZoom.get()) {
                    invalidFields.add(BallisticReticleCalculationViewModel.ValidationFields.Zoom);
                }
                BindableNumeric angle = viewModel.zoomFactor;
                // The zoom factor is reported as Angle. It fails when empty or outside its own
                // configured range.
                if (angle.isEmpty3() || !angle.isInRange()) {
                    invalidFields.add(BallisticReticleCalculationViewModel.ValidationFields.Angle);
                }
                // Always written, so an empty set clears errors left from an earlier run.
                viewModel.validationErrors.set(invalidFields);
                // The rejection carries the same set, so callers can see which fields failed.
                return invalidFields.isEmpty() ? new DeferredObject<>().resolve(null)
                        : new DeferredObject<>().reject(new ValidationException(invalidFields));
            }
        }
    }
}
