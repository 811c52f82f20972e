/*
 * Holds the bindable state of the reticle calculation screen and turns a selected riflescope and a
 * ballistic curve into a calculator request. createParamModel reads the entered reference value
 * and the chosen reticle's calculation type, then fills the matching parameter model from the
 * scope's reticle info. calculate runs the calculator service method for that model type on a
 * background DeferredAsyncTask and returns its promise. The zoom factor is the parent tabs view
 * model's own coefficient object. Any change of angle to zero or more marks the state dirty
 * through a callback registered in the constructor.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;

import at.melledor.ballistik_czso.common.BallisticCurve;
import at.melledor.ballistik_czso.models.parameters.BaseParamModel;
import at.melledor.ballistik_czso.models.parameters.RapidZParamModel;
import at.melledor.ballistik_czso.models.parameters.Reticle43ParamModel;
import at.melledor.ballistik_czso.models.parameters.ZMriParamModel;
import at.melledor.ballistik_czso.models.parameters.ZQARParamModel;
import at.melledor.ballistik_czso.models.parameters.ZmoaZbrParamModel;
import at.melledor.ballistik_czso.models.result.IResultModel;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;
import at.melledor.ballistik_czso.shared.exceptions.BallisticCalculatorException;

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.models.constants.Reticle;
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleInfoModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel;
import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.shared.binding.bindable.BindableBoolean;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import java.text.NumberFormat;
import java.util.EnumSet;

import javax.inject.Inject;

import org.jdeferred.Promise;
import org.jdeferred.android.DeferredAsyncTask;

/**
 * Built by Dagger with the parent tabs view model. calculateCommand and resetCommand both delegate
 * to ReticleCalculationCommand and differ only in the mode they pass, 0 and 1.
 */
public class BallisticReticleCalculationViewModel
{
    public final BindableBoolean showDrop = new BindableBoolean();
    public final BindableBoolean showPoi = new BindableBoolean();
    /**
     * Fields that failed validation. The only possible entries are the Zoom and Angle values of
     * the nested enum.
     */
    public final ObservableField<EnumSet<BallisticReticleCalculationViewModel.ValidationFields>>
                                                             validationErrors = new ObservableField<>();
    public final ObservableField<Boolean>                    isEnabled        = new ObservableField<Boolean>(true);
    public final ObservableField<Measurement<UnitDistance>>  stepDistance     = new ObservableField<>();
    public final ObservableField<Measurement<UnitDistance>>  maxDistance      = new ObservableField<>();
    public final ObservableField<Measurement<UnitDistance>>  zeroDistance     = new ObservableField<>();
    /**
     * Shown with exactly one fraction digit and no grouping, so 12 appears as 12.0 with the
     * locale's decimal separator. A value of 0 makes createParamModel fall back to the scope's
     * reference.
     */
    public final BindableNumeric                             referenceValue;
    public final ObservableField<String>                     name             = new ObservableField<>();
    public final ObservableField<Reticle>                    reticle          = new ObservableField<>();
    public final ObservableDouble windage                 = new ObservableDouble(0);
    public final ObservableDouble elevation                       = new ObservableDouble(0);
    /**
     * The same object as the parent's coefficient, so a change made through either view model is
     * seen by both.
     */
    public final BindableNumeric                             zoomFactor;
    /**
     * Takes a pair of profile and curve. It is created in the constructor together with
     * resetCommand and formatCommand.
     */
    public RelayCommand<Pair<IBallisticProfileModel, BallisticCurve>, Void> calculateCommand;
    public RelayCommand<Void, Void> resetCommand;
    public final ObservableField<Boolean> hasZero = new ObservableField<>(false);
    public final ObservableField<Boolean> isDirty = new ObservableField<>(false);
    public RxCommand<String, String> formatCommand;
    public final ObservableBoolean isCalculating = new ObservableBoolean(false);
    public final ObservableDouble                            angle            = new ObservableDouble();
    public final ObservableField<BallisticDetailsStartMode> startMode = new ObservableField<>(BallisticDetailsStartMode.Default);
    public final ObservableField<MeasurementSystem> measurementSystem = new ObservableField<>();
    /**
     * Selects whether the point-of-impact or the drop view is shown, and starts at Poi.
     */
    public final BindableObject<ReticleViewMode> viewMode = new BindableObject<>(ReticleViewMode.Poi);
    public final IGlobalSettings                            settings;
    public final IBallisticCalculatorService calculatorService;
    public final IBallisticDataProvider dataProvider;
    public final IBallisticCalculatorConstants calculatorConstants;
    public final ObservableField<IResultModel> result = new ObservableField<>();
    public final ObservableField<String> comment = new ObservableField();
    public final ObservableBoolean isShared = new ObservableBoolean();
    public final ObservableDouble minZoom = new ObservableDouble();
    public final ObservableDouble maxZoom = new ObservableDouble();
    public final ObservableField<String> substensionDimensionsLink = new ObservableField<>();
    public final ObservableField<MeasurementSystem> reticleUnit = new ObservableField<>();
    public final ObservableField<Boolean> rapidZ5Visible = new ObservableField<>(false);
    public final ObservableField<Boolean> defaultReticleVisible = new ObservableField<>(true);

    @Inject
    public BallisticReticleCalculationViewModel(
            GlobalSettings settings,
            IBallisticCalculatorService calculatorService,
            IBallisticDataProvider dataProvider,
            IBallisticCalculatorConstants calculatorConstants,
            BallisticTabsViewModel parentViewModel)
    {
        this.settings = settings;
        this.calculatorService = calculatorService;
        this.dataProvider = dataProvider;
        this.calculatorConstants = calculatorConstants;
        // The parent's coefficient is assigned itself and not copied, which is what ties
        // zoomFactor to the parent tabs view model.
        zoomFactor = parentViewModel.coefficient;
        // The formatter uses the default locale. Minimum and maximum fraction digits are both 1,
        // so 3.14159 is shown as 3.1 and 7 as 7.0.
        NumberFormat format = NumberFormat.getNumberInstance();

        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(1);
        format.setMinimumFractionDigits(1);

        referenceValue = new BindableNumeric(null, format);

        // From here on, any new angle of zero or more sets isDirty to true, while a negative angle
        // leaves isDirty as it is.
        angle.addOnPropertyChangedCallback(new BallisticReticleCalculationViewModelAngleChangedCallback(this));
        // calculateCommand uses mode 0 of the handler and resetCommand uses mode 1. Both are bound
        // to this view model.
        calculateCommand = new RelayCommand<Pair<IBallisticProfileModel, BallisticCurve>, Void>(new ReticleCalculationCommand(this, 0));
        resetCommand = new RelayCommand<Void, Void>(new ReticleCalculationCommand(this, 1));
        formatCommand = new RxCommand<>(new SingleResultFunction(2));
    }

    /**
     * Builds the calculator parameters from the selected scope, the curve and the reference value.
     * reticle must be set, because its calculation type picks the branch. Types without a case
     * give null.
     */
    public final BaseParamModel createParamModel(MelledorRiflescopeModel selectedScope, BallisticCurve curve)
    {
        // Example: with nothing entered (0) and a scope reference of 2.5, reference becomes 2.5.
        // An entered 1.5 stays 1.5 whatever the scope holds.
        double reference = referenceValue.getValue();

        // without an entered value the scope's reference value is used
        if (selectedScope != null && selectedScope.reticleInfo != null && reference == 0)
        {
            reference = selectedScope.reticleInfo.vReference;
        }

        // Every branch reads selectedScope.reticleInfo, so a scope with reticle info is required
        // whenever the type matches a case.
        switch (reticle.get().getCalculationType().getType())
        {
            case RapidZ:
                RapidZParamModel rapidZParamModel = new RapidZParamModel();
                ReticleInfoModel reticleInfoModel = selectedScope.reticleInfo;

                rapidZParamModel.curve = curve;
                // The RapidZ reticle type comes from the data provider's reticle for this scope's
                // info, not from the reticle field that chose the branch.
                rapidZParamModel.reticleType = dataProvider.getReticle(reticleInfoModel).getReticle().getCalculationType();

                // Device and real limits and the scope's own reference are copied unchanged. The
                // calculator therefore receives both the scope reference and the reference value,
                // which may have been entered by the user.
                rapidZParamModel.minDevice = reticleInfoModel.vMinDevice;
                rapidZParamModel.maxDevice = reticleInfoModel.vMaxDevice;
                rapidZParamModel.minReal = reticleInfoModel.vMinReal;
                rapidZParamModel.maxReal = reticleInfoModel.vMaxReal;
                rapidZParamModel.reticleReference = reticleInfoModel.vReference;

                rapidZParamModel.referenceValue = reference;
                // The zero range is read from the same curve that is passed in, so the two always
                // agree.
                rapidZParamModel.zeroRange = curve.ZeroRange;

                return rapidZParamModel;
            case Ret43:
                Reticle43ParamModel reticle43ParamModel = new Reticle43ParamModel();

                reticle43ParamModel.curve = curve;
                // For Ret43, ZQAR and ZMri the scope's reference becomes the float scale factor
                // and the chosen reference becomes the float offset. With nothing entered both are
                // equal, for example 2.5 and 2.5.
                reticle43ParamModel.scaleFactor = (float) selectedScope.reticleInfo.vReference;
                reticle43ParamModel.offset = (float) reference;

                return reticle43ParamModel;
            case ZQAR:
                ZQARParamModel zqarParamModel = new ZQARParamModel();

                zqarParamModel.curve = curve;
                zqarParamModel.scaleFactor = (float) selectedScope.reticleInfo.vReference;
                zqarParamModel.offset = (float) reference;

                return zqarParamModel;
            case ZMri:
                ZMriParamModel zMriParamModel = new ZMriParamModel();

                zMriParamModel.curve = curve;
                zMriParamModel.scaleFactor = (float) selectedScope.reticleInfo.vReference;
                zMriParamModel.offset = (float) reference;

                return zMriParamModel;
            // Zmoa_Zbr and ZBi share one parameter model, which also carries the calculation name
            // of the data provider's reticle for this scope.
            case Zmoa_Zbr:
            case ZBi:
                ZmoaZbrParamModel zmoaZbrParamModel = new ZmoaZbrParamModel();

                zmoaZbrParamModel.curve = curve;
                zmoaZbrParamModel.reticleName = (dataProvider.getReticle(selectedScope.reticleInfo).getReticle().getCalculationType().getCalculationName());
                zmoaZbrParamModel.scaleFactor = (float) selectedScope.reticleInfo.vReference;
                zmoaZbrParamModel.offset = (float) reference;

                return zmoaZbrParamModel;
        }

        // Calculation types with no case in the switch end here with null.
        return null;
    }

    /**
     * Chooses the calculator service method by the runtime type of the parameter model and runs it
     * on a DeferredAsyncTask. The task's promise is returned at once and settles later with the
     * result, or is rejected if the calculation throws.
     */
    public final Promise<IResultModel, Throwable, Integer> calculate(BaseParamModel paramModel)
    {
        if (paramModel instanceof RapidZParamModel)
        {
            DeferredAsyncTask<RapidZParamModel, Integer, IResultModel> deferred = new DeferredAsyncTask<RapidZParamModel, Integer, IResultModel>()
            {
                @Override
                public IResultModel doInBackgroundSafe(RapidZParamModel... params) throws BallisticCalculatorException
                {
                    return calculatorService.calculateRapidZ(params[0]);
                }
            };

            // The task is started before its promise is returned, and jdeferred still runs
            // callbacks that are added after the promise settles.
            deferred.execute((RapidZParamModel) paramModel);

            return deferred.promise();
        }
        else if (paramModel instanceof ZmoaZbrParamModel)
        {
            // ZmoaZbrParamModel covers both Zmoa_Zbr and ZBi, so one calculator call serves both
            // reticle types.
            DeferredAsyncTask<ZmoaZbrParamModel, Integer, IResultModel> deferred = new DeferredAsyncTask<ZmoaZbrParamModel, Integer, IResultModel>()
            {
                @Override
                public IResultModel doInBackgroundSafe(ZmoaZbrParamModel... params) throws BallisticCalculatorException
                {
                    return calculatorService.calculateZmoaZbr(params[0]);
                }
            };

            deferred.execute((ZmoaZbrParamModel) paramModel);

            return deferred.promise();
        }
        else if (paramModel instanceof ZQARParamModel)
        {
            DeferredAsyncTask<ZQARParamModel, Integer, IResultModel> deferred = new DeferredAsyncTask<ZQARParamModel, Integer, IResultModel>()
            {
                @Override
                public IResultModel doInBackgroundSafe(ZQARParamModel... params) throws BallisticCalculatorException
                {
                    return calculatorService.calculateZqar(params[0]);
                }
            };

            deferred.execute((ZQARParamModel) paramModel);

            return deferred.promise();
        }
        else if (paramModel instanceof ZMriParamModel)
        {
            DeferredAsyncTask<ZMriParamModel, Integer, IResultModel> deferred = new DeferredAsyncTask<ZMriParamModel, Integer, IResultModel>()
            {
                @Override
                public IResultModel doInBackgroundSafe(ZMriParamModel... params) throws BallisticCalculatorException
                {
                    return calculatorService.calculateZmri(params[0]);
                }
            };

            deferred.execute((ZMriParamModel) paramModel);

            return deferred.promise();
        }
        else
        {
            // Any model not matched above, Reticle43ParamModel included, lands here and is cast to
            // Reticle43ParamModel on the background thread. Only that type is expected in this
            // branch.
            DeferredAsyncTask<BaseParamModel, Integer, IResultModel> deferred = new DeferredAsyncTask<BaseParamModel, Integer, IResultModel>()
            {

                @Override
                public IResultModel doInBackgroundSafe(BaseParamModel... params) throws BallisticCalculatorException
                {
                    return calculatorService.calculateReticle43((Reticle43ParamModel) params[0]);
                }

            };

            deferred.execute(paramModel);

            return deferred.promise();
        }
    }

    /**
     * The entries that validationErrors can hold.
     */
    public enum ValidationFields
    {
        Zoom,
        Angle
    }

    /**
     * The values viewMode can take.
     */
    public enum ReticleViewMode
    {
        Poi,
        Drop
    }
}
