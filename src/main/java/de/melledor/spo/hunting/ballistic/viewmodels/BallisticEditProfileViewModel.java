/*
 * Backs the profile edit screen. The constructor takes most observable fields from a
 * BallisticProfileViewModel, works out a few local flags, and adds change callbacks. Edits to the
 * click name, producer, caliber or bullet run recalculateCommand, and switching the ammo-product
 * or scope-product flag clears the related selections. Changes to the reticle, the database scope
 * and the products go to separate observer and listener objects that are built with this view
 * model. validate() checks the current values, publishes the failing fields and returns a promise
 * whose outcome save logic can chain on.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel;
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.ASVReticleViewModel;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import at.melledor.ballistik_czso.common.MoaAkaDropClickName;
import at.melledor.ballistik_czso.consts.ReticleType;
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode;
import de.melledor.spo.hunting.ballistic.helpers.MultipleBindingHelper;
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel;
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel;
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;
import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvReticleModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel;
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeModel;
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel;
import de.melledor.spo.hunting.ballistic.viewmodels.observers.RiflescopeTypeObserver;
import de.melledor.spo.hunting.ballistic.viewmodels.observers.SelectedRiflescopeObserver;
import de.melledor.spo.hunting.ballistic.viewmodels.observers.SightDistaneStateObserver;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.products.models.MyProductInfoModel;
import de.melledor.spo.hunting.products.services.MyProductsService;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;
import de.melledor.spo.hunting.shared.common.units.UnitWeight;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService;
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase;
import de.melledor.spo.hunting.shared.helpers.FormatHelper;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import java.text.NumberFormat;
import java.util.EnumSet;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Holds no state of its own apart from the flags built in the constructor and the validation
 * result; every other field comes from the profile view model passed in.
 */
public class BallisticEditProfileViewModel extends BaseObservable {
    public final IRiflescopeDatabase riflescopeDatabase;

    public final ObservableField<ProfileViewMode> viewMode;
    public final ObservableField<String> profileName;

    public final ObservableBoolean hasProfileSelected;
    public final ObservableField<MyProductInfoModel> ammoProduct;
    public final ObservableBoolean hasAmmoProduct;
    public final ObservableField<MyProductInfoModel> riflescopeProduct;
    public final ObservableBoolean useRiflescope;
    public final ObservableField<RiflescopeDatabaseModel> selectedRiflescopeDatabase;
    public final BindableMeasurement<UnitDistance> sightingHeight;
    public final ObservableField<RiflescopeModel> riflescopeType;
    public final ObservableField<MoaAkaDropClickName> moaClickName;
    public final BindableMeasurement<UnitDistance> sightInDistance;
    public final ObservableArrayList<ASVReticleViewModel> sightDistanceList;
    public final ObservableField<AsvReticleModel> asvReticle;
    public final ObservableField<String> profileNotes;
    public final ObservableBoolean isClickBased;
    public final ObservableArrayList<BallisticImageModel> images;
    public final ObservableField<String> imageFileName;
    public final BindableObject<AmmunitionType> ammunitionType;
    public final ObservableField<AmmoProducerModel> ammoProducer;
    public final ObservableField<AmmoCaliberModel> ammoCaliber;
    public final ObservableField<BulletModel> bullet;
    public final ObservableField<Measurement<UnitWeight>> bulletWeightValue;
    public final BindableMeasurement<UnitWeight> bulletWeight;
    public final BindableMeasurement<UnitWeight> bulletWeightSecondary;
    public final ObservableField<Measurement<UnitSpeed>> initialSpeedValue;
    public final BindableNumeric ballisticCoefficient;
    public final ObservableField<BCV0ParameterModel> bcv0Parameters;
    public final ObservableBoolean sightDistanceEnabled;
    public final ObservableField<Boolean> isDefaultProfile;

    public final BindableMeasurement<UnitSpeed> initialSpeedMetric;
    public final BindableMeasurement<UnitSpeed> initialSpeedImperial;
    /**
     * Set by each validate() call to the full set of fields that failed that run, so one emptied
     * field no longer shows an earlier error. It starts with no value and stays that way until the
     * first validation.
     */
    public final ObservableField<EnumSet<ValidationFields>> validationErrors = new ObservableField<>();
    public final ObservableArrayList<BallisticGroupModel> bulletList;

    public final IGlobalSettings globalSettings;

    public final IMyProductsService myProductsService;

    /**
     * Not final: the change callbacks added in the constructor read this field when they fire, not
     * when they are registered. It is only assigned at the end of the constructor, so a change to
     * a watched field before then would find it still null.
     */
    public RelayCommand<Void, Boolean> recalculateCommand;

    /**
     * Built with this view model and 0, while recalculateCommand passes 1. The number is all that
     * tells the two commands apart.
     */
    public final RelayCommand<Void, Boolean> saveCommand = new RelayCommand<>(new BallisticEditProfileCommandHandler(this, 0));

    public BallisticEditProfileViewModel(final GlobalSettings globalSettings,
                                         final BallisticProfileViewModel ballisticProfileViewModel,
                                         final IBallisticCalculatorConstants constants,
                                         final MyProductsService myProductsService,
                                         final IRiflescopeDatabase riflescopeDatabase) {
        this.globalSettings = globalSettings;
        this.myProductsService = myProductsService;
        this.riflescopeDatabase = riflescopeDatabase;

        // viewMode is read straight from the profile view model's field, so both view models share
        // the same observable object.
        viewMode = ballisticProfileViewModel.viewMode;

        profileName = ballisticProfileViewModel.getProfileName();

        // Starts true only when the profile already has a scope product. Later changes to this
        // flag run the reset callback added further down.
        hasProfileSelected = new ObservableBoolean(ballisticProfileViewModel.getScopeProduct().get() != null);

        useRiflescope = ballisticProfileViewModel.isAsvMode();
        selectedRiflescopeDatabase = ballisticProfileViewModel.getRiflescopeDatabase();
        sightingHeight = ballisticProfileViewModel.getScopeHeight();
        riflescopeType = ballisticProfileViewModel.getRiflescopeType();
        moaClickName = ballisticProfileViewModel.getDropClickName();
        sightInDistance = ballisticProfileViewModel.getZeroRange();
        sightDistanceList = ballisticProfileViewModel.getAsvReticles();
        asvReticle = ballisticProfileViewModel.getSelectedReticle();
        profileNotes = ballisticProfileViewModel.getScopeName();

        // With a reticle its calculation type decides, otherwise only a missing database riflescope does
        final AsvReticleModel selectedAsvReticle = asvReticle.get();
        final ReticleModel reticle = selectedAsvReticle != null ? selectedAsvReticle.getReticle() : null;
        final boolean isClickBased;
        if (reticle != null) {
            final ReticleType.Type type = reticle.getReticle().getCalculationType().getType();
            isClickBased = type == ReticleType.Type.Zmoa_Zbr
                    || type == ReticleType.Type.Ret43
                    || type == ReticleType.Type.ZQAR;
        } else {
            isClickBased = selectedRiflescopeDatabase.get() == null;
        }

        // Fixed when the view model is built. Nothing in this constructor updates it when the
        // reticle or the database scope changes later.
        this.isClickBased = new ObservableBoolean(isClickBased);

        images = ballisticProfileViewModel.getImages();
        imageFileName = ballisticProfileViewModel.getImagesTitle();
        ammunitionType = ballisticProfileViewModel.getAmmunitionType();
        ammoProducer = ballisticProfileViewModel.getProducer();
        ammoCaliber = ballisticProfileViewModel.getCaliber();
        bullet = ballisticProfileViewModel.getBullet();

        bulletWeightValue = ballisticProfileViewModel.getBulletWeight();
        bulletWeight = ballisticProfileViewModel.getMetricBulletWeight();
        bulletWeightSecondary = ballisticProfileViewModel.getImperialBulletWeight();
        initialSpeedValue = ballisticProfileViewModel.getInitialSpeed();
        ballisticCoefficient = ballisticProfileViewModel.getBcValue();
        bcv0Parameters = ballisticProfileViewModel.getCoefficient();

        sightDistanceEnabled = ballisticProfileViewModel.isIlluminated();
        isDefaultProfile = ballisticProfileViewModel.isFavorite();

        // Like hasProfileSelected, this flag starts from whether a product is already set and is
        // then only changed from outside this class.
        hasAmmoProduct = new ObservableBoolean(ballisticProfileViewModel.getAmmoProduct().get() != null);
        ammoProduct = ballisticProfileViewModel.getAmmoProduct();
        riflescopeProduct = ballisticProfileViewModel.getScopeProduct();


        bulletList = ballisticProfileViewModel.getGroups();

        new ObservableField<>("");

        // Builds two speed fields that differ only in their measurement system. Both use m/s and
        // ft/s as their units, the calculator's velocity range as limits, and a format with no
        // fraction digits, so 812.6 is shown as 813.
        final MeasurementSystem measurementSystem = MeasurementSystem.Metric;
        final UnitSpeed unit1 = UnitSpeed.MetersPerSecond;
        final UnitSpeed unit2 = UnitSpeed.FeetPerSecond;
        final Pair unitPair = constants.getVelocityRange();
        final NumberFormat numberFormat = FormatHelper.INSTANCE.createNumberFormat(0);
        initialSpeedMetric = new BindableMeasurement<>(measurementSystem, unit1, unit2, unitPair, numberFormat);
        initialSpeedImperial = new BindableMeasurement<>(MeasurementSystem.Imperial, unit1, unit2, constants.getVelocityRange(), FormatHelper.INSTANCE.createNumberFormat(0));

        // Any change to the click name, producer, caliber or bullet (the next three callbacks)
        // runs recalculateCommand with no argument.
        moaClickName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                recalculateCommand.execute(null);
            }
        });

        ammoProducer.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                recalculateCommand.execute(null);
            }
        });
        ammoCaliber.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                recalculateCommand.execute(null);
            }
        });
        bullet.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                recalculateCommand.execute(null);
            }
        });
        // Registers the metric and imperial speed fields with a helper over the single
        // initialSpeedValue and binds them, so the two entry fields are tied to one stored speed.
        final MultipleBindingHelper helper = new MultipleBindingHelper<>(initialSpeedValue);
        helper.addField(initialSpeedMetric);
        helper.addField(initialSpeedImperial);
        helper.bind();

        // Derives the scope type from the chosen reticle entry. An entry with an ASV gives Asv;
        // otherwise an entry with a reticle gives Reticle; no entry, or one with neither, gives
        // null. The ASV check comes first, so an entry holding both is treated as Asv.
        asvReticle.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                riflescopeType.set(asvReticle.get() != null && asvReticle.get().getAsv() != null
                        ? RiflescopeModel.Asv
                        : asvReticle.get() != null && asvReticle.get().getReticle() != null
                        ? RiflescopeModel.Reticle
                        : null);
            }
        });

        // Changes to the riflescope flag are handled by an observer that is given this view model.
        this.useRiflescope.addOnPropertyChangedCallback(new RiflescopeTypeObserver(this));

        // One observer instance is registered on both the reticle entry and the database scope, so
        // a change to either runs the same handling.
        SelectedRiflescopeObserver onSelectedRiflescopeObserver = new SelectedRiflescopeObserver(this);
        asvReticle.addOnPropertyChangedCallback(onSelectedRiflescopeObserver);
        selectedRiflescopeDatabase.addOnPropertyChangedCallback(onSelectedRiflescopeObserver);
        sightDistanceEnabled.addOnPropertyChangedCallback(new SightDistaneStateObserver(this));

        // Only a non-null product starts a load, so clearing the product does nothing here.
        ammoProduct.addOnPropertyChangedCallback(new ProductSearchListener(this));

        // Runs on every change of the flag, whether it turns on or off. It clears the ammo product
        // and producer and sets the ammunition type back to Database. Clearing the producer also
        // triggers the producer callback, and through it a recalculation.
        hasAmmoProduct.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ammoProduct.set(null);
                ammoProducer.set(null);
                ammunitionType.setValue(AmmunitionType.Database);
            }
        });

        // Runs on every change of the flag. It turns riflescope use back on and clears the scope
        // product, the database scope and the notes. Clearing the scope product also reaches the
        // RiflescopeSearchListener registered below.
        hasProfileSelected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                useRiflescope.set(true);
                riflescopeProduct.set(null);
                selectedRiflescopeDatabase.set(null);
                profileNotes.set(null);
            }
        });

        // Registered after the hasProfileSelected reset, and both are attached before
        // recalculateCommand is assigned.
        riflescopeProduct.addOnPropertyChangedCallback(new RiflescopeSearchListener(this));

        recalculateCommand = new RelayCommand<>(new BallisticEditProfileCommandHandler(this, 1));
    }

    /**
     * Runs every check, even after one fails, so the published set and the rejection carry all
     * problems at once. The returned deferred is already resolved or rejected when this method
     * returns, so callbacks attached to it run right away.
     */
    public Deferred validate() {
        final EnumSet<ValidationFields> validationErrors = EnumSet.noneOf(ValidationFields.class);

        final String name = profileName.get();
        // A name made only of spaces, such as "   ", trims to length 0 and counts as missing, just
        // like null.
        if (name == null || name.trim().length() < 1) {
            validationErrors.add(ValidationFields.ProfileName);
        }

        // With a riflescope, both the database scope and the reticle entry must be chosen. Without
        // one, only the MOA click name is required, and the scope fields are not checked at all.
        if (useRiflescope.get()) {
            if (selectedRiflescopeDatabase.get() == null) {
                validationErrors.add(ValidationFields.RiflescopeModel);
            }

            if (asvReticle.get() == null) {
                validationErrors.add(ValidationFields.RiflescopeAsv);
            }
        } else {
            if (moaClickName.get() == null) {
                validationErrors.add(ValidationFields.Moa);
            }
        }

        // A distance fails when it is empty or when it lies outside the range its binding was
        // built with. Sighting height is checked the same way.
        if (sightInDistance.isEmpty2() || !sightInDistance.isInRange()) {
            validationErrors.add(ValidationFields.SightInDistance);
        }

        if (sightingHeight.isEmpty2() || !sightingHeight.isInRange()) {
            validationErrors.add(ValidationFields.SightingHeight);
        }

        // Producer, caliber and bullet are only required when the ammunition comes from the
        // database. For any other type only the numeric fields below are checked.
        if (ammunitionType.value == AmmunitionType.Database) {
            if (ammoProducer.get() == null) {
                validationErrors.add(ValidationFields.AmmoProducer);
            }

            if (ammoCaliber.get() == null) {
                validationErrors.add(ValidationFields.AmmoCaliber);
            }

            if (bullet.get() == null) {
                validationErrors.add(ValidationFields.AmmoBullet);
            }
        }

        // Only the metric weight binding is checked; bulletWeightSecondary is not looked at here.
        if (bulletWeight.isEmpty2() || !bulletWeight.isInRange()) {
            validationErrors.add(ValidationFields.BulletWeight);
        }

        // Both speed bindings must be filled and in range. If either one fails, a single
        // InitialSpeed error is recorded.
        if (initialSpeedImperial.isEmpty2() || !initialSpeedImperial.isInRange() || initialSpeedMetric.isEmpty2() || !initialSpeedMetric.isInRange()) {
            validationErrors.add(ValidationFields.InitialSpeed);
        }

        // The coefficient uses isEmpty3 instead of isEmpty2, because it is a numeric binding and
        // not a measurement.
        if (ballisticCoefficient.isEmpty3() || !ballisticCoefficient.isInRange()) {
            validationErrors.add(ValidationFields.BallisticCoefficiency);
        }

        // Publishes the result before the promise is settled, so listeners on validationErrors see
        // the new set even when the caller ignores the promise.
        this.validationErrors.set(validationErrors);

        if (validationErrors.isEmpty()) {
            return new DeferredObject<Boolean, ValidationException, Void>().resolve(Boolean.TRUE);
        } else {
            final ValidationException ex = new ValidationException(validationErrors);
            return new DeferredObject<Boolean, ValidationException, Void>().reject(ex);
        }
    }

    /**
     * Each constant marks one input that validate() can report; the ValidationException carries
     * the same set.
     */
    public enum ValidationFields {
        ProfileName,
        RiflescopeModel,
        RiflescopeModelDetails,
        RiflescopeAsv,
        RiflescopeReticle,
        Moa,
        AmmoProducer,
        AmmoCaliber,
        AmmoBullet,
        SightingHeight,
        SightInDistance,
        BulletWeight,
        InitialSpeed,
        BallisticCoefficiency
    }
}
