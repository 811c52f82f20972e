/*
 * Binds a diary entry overview view model to a fragment layout with a fixed set of view slots, and
 * refreshes only the parts whose inputs changed. The constructor maps the inflated hierarchy into
 * a 58-slot array, takes views and included child bindings from it, clears their tags and requests
 * a full pass. Observable inputs are registered in numbered slots, and onFieldChange and
 * setViewModel turn each change into a bit in mDirtyFlags. executeBindings takes and clears those
 * bits under the instance lock, recomputes only the values whose masks match, writes them to the
 * views, and then lets each included binding run its own pass. Bit 0x40000, set by invalidateAll,
 * is part of every mask, so it forces a complete refresh.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import at.melledor.ballistik_czso.consts.BallisticBC
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.adapters.binding.BallisticBindingAdapter
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.adapters.binding.bindSpeciesName
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.AnimalSex
import de.melledor.spo.hunting.diary.models.IDiaryShotModel
import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryOverviewViewModel
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter
import de.melledor.spo.hunting.shared.binding.adapters.setDateTimeText
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitShowType
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.views.dotsindicators.ObservableListDotsIndicator
import java.util.Locale
import org.joda.time.DateTime

/**
 * The base class receives the slots it exposes by name: slot 0 as the scroll view, 49 as the view
 * pager, and 44 and 46 as the my-products and notes parts. The init block takes the remaining
 * slots. Slots 44, 46 and 48 hold child bindings rather than views because the companion's include
 * table places them there.
 */
class FragmentDiaryEntryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FragmentDiaryEntryBinding(bindingComponent, root, os[5] as TextView, os[16] as TextView, os[23] as TextView, os[18] as TextView, os[17] as ConstraintLayout, os[19] as TextView, os[2] as ImageView, os[50] as ObservableListDotsIndicator, os[55] as FrameLayout, os[51] as RecyclerView, os[44] as PartDiaryMyProductsBinding?, os[46] as PartDiaryNotesBinding?, os[54] as RecyclerView, os[49] as ViewPager, os[0] as NestedScrollView, os[13] as TextView, os[56] as ImageView) {

    /**
     * mapBindings builds the slot array from the root with a size of 58, matching the include
     * table, so every index read in this class exists. Tagged views and the ids in sViewsWithIds
     * land at their fixed indices.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 58, includedLayouts, sViewsWithIds)
    )

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x80 come from the observables registered in slots 0, 1, 2, 3
     * and 7. Bit 0x40 comes from the view model itself, bits 0x100 to 0x20000 from single view
     * model properties, and 0x40000 from invalidateAll. The field starts at -1, but the init block
     * replaces that with 0x40000 before the first pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 1, not slot 0, because slot 0 is the scroll view passed to the base class.
     * Its visibility follows imagesEmpty.
     */
    @JvmField
    val mboundView0: ImageView
    @JvmField
    val mboundView10: TextView
    @JvmField
    val mboundView11: TextView
    @JvmField
    val mboundView12: LinearLayout
    @JvmField
    val mboundView14: TextView
    @JvmField
    val mboundView15: TextView
    @JvmField
    val mboundView20: RelativeLayout
    @JvmField
    val mboundView21: LinearLayout
    @JvmField
    val mboundView22: TextView
    @JvmField
    val mboundView24: TextView
    @JvmField
    val mboundView25: TextView
    @JvmField
    val mboundView26: TextView
    @JvmField
    val mboundView27: TextView
    @JvmField
    val mboundView28: TextView
    @JvmField
    val mboundView29: LinearLayout
    @JvmField
    val mboundView30: TextView
    /**
     * Separator binding from slot 42, the only include inside the container at slot 3. It is
     * driven only through executeBindingsOn, hasPendingBindings and invalidateAll.
     */
    @JvmField
    val includedLayout10: SeparatorDottedBinding?
    @JvmField
    val mboundView31: TextView
    @JvmField
    val mboundView32: LinearLayout
    @JvmField
    val mboundView33: TextView
    @JvmField
    val mboundView34: TextView
    @JvmField
    val mboundView35: LinearLayout
    @JvmField
    val mboundView36: TextView
    @JvmField
    val mboundView37: TextView
    @JvmField
    val mboundView38: TextView
    @JvmField
    val mboundView39: LinearLayout
    @JvmField
    val includedLayout14: SeparatorDottedBinding?
    @JvmField
    val mboundView4: TextView
    @JvmField
    val includedLayout16: SeparatorDottedBinding?
    @JvmField
    val mboundView41: FrameLayout
    @JvmField
    val includedLayout18: SeparatorDottedBinding?
    @JvmField
    val weatherFooter: WidgetDiaryEntryWeatherFooterBinding?
    @JvmField
    val mboundView6: FrameLayout
    @JvmField
    val mboundView7: TextView
    @JvmField
    val mboundView8: TextView
    @JvmField
    val mboundView9: TextView

    // Bits 0x80000..0x1000000 only mark which side of a null check applies during one pass
    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // then sets fresh bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Every local below keeps its default unless its mask matches. The apply blocks further
        // down reuse the masks of the blocks that computed their values.
        val model = mViewModel
        var speciesVisible = false
        var hasMyProducts = false
        var hasAmmunitionProfile = false
        var caliberName: String? = null
        var bulletWeight: Double? = null
        var scope: String? = null
        var escapeDistance: Measurement<UnitDistance>? = null
        var huntingTypeVisible = false
        var shotDistance: Measurement<UnitDistance>? = null
        var type: DiaryEntryType? = null
        var imagesEmpty: Boolean? = null
        var scopeName: String? = null
        var rifleNull = false
        var typeSectionVisible = false
        var rifleManufacturerNull = false
        var ammunition: String? = null
        var hasHuntingGround = false
        var rifle: MyProductInfoModel? = null
        var hasHuntingGroundPois = false
        var weather: IDiaryWeatherModel? = null
        var hitzone: String? = null
        var hasWeather = false
        var shot: IDiaryShotModel? = null
        var ageNull = false
        var age: Double? = null
        var manufacturerName: String? = null
        var huntingGroundName: String? = null
        var name: String? = null
        var descriptionVisible = false
        var sex: AnimalSex? = null
        var weight: Measurement<UnitWeight>? = null
        var descriptionText: String? = null
        var noAmmunitionProfile = false
        var huntingType: JournalEntryHuntingType? = null
        var isShared = false
        var hitzoneVisible = false
        var locale: Locale? = null
        var rifleManufacturerName: String? = null
        var species: String? = null
        var system: MeasurementSystem? = null
        var language: GlobalConstants.Settings.AppLanguage? = null
        var date: DateTime? = null
        var gType: BallisticBC? = null
        var bulletName: String? = null
        // 0x7ffcf covers every bit that any mask below tests. If none of them is set, all locals
        // keep their defaults and no apply block runs.
        if ((dirtyFlags and 0x7ffcfL) != 0L) {
            // Mask 0x44040 matches invalidate-all, a replaced view model, or the view model
            // property bit 0x4000.
            if ((dirtyFlags and 0x44040L) != 0L && model != null) {
                // The view model decides for which entry types this section is shown
                typeSectionVisible = model.isTypeSectionVisible(model.entry.getFieldValue()?.type)
            }
            // Mask 0x40641 also covers the species name and the date (bit 0x200 for species, bit
            // 0x400 for the date). The entry values themselves are read under the narrower entry
            // mask 0x40041.
            if ((dirtyFlags and 0x40641L) != 0L) {
                val entryModels = model?.entry
                language = model?.settings?.appLanguage
                // Moves the slot-0 listener to the current entry observable, so replacing the
                // entry's value sets bit 0x1 through onFieldChange.
                updateRegistration(0, entryModels)
                val entryModel = entryModels?.get()
                if ((dirtyFlags and 0x40241L) != 0L) {
                    val animal = entryModel?.animal
                    val animalFlags = dirtyFlags and 0x40041L
                    if (animalFlags != 0L) {
                        if (animal != null) {
                            age = animal.age
                            sex = animal.sex
                            descriptionText = animal.descriptionText
                        }
                        // If the animal has no age, bit 0x1000000 is set and the label later
                        // becomes a fixed resource string. With age 4.0, bit 0x800000 is set
                        // instead and the label is built from "4.0 " plus a resource string.
                        ageNull = age == null
                        if (animalFlags != 0L) {
                            dirtyFlags = if (ageNull) {
                                dirtyFlags or 0x1000000L
                            } else {
                                dirtyFlags or 0x800000L
                            }
                        }
                    }
                    species = animal?.species
                    // A null species gives !(false), so the species row stays visible. An empty
                    // string hides it, and any non-empty name shows it.
                    speciesVisible = if ((dirtyFlags and 0x40041L) != 0L) !(species?.isEmpty() ?: false) else false
                }
                // Mask 0x40041 matches an entry change, a replaced view model or invalidate-all.
                // The whole entry section in the apply phase runs under this same mask.
                val entryFlags = dirtyFlags and 0x40041L
                if (entryFlags != 0L) {
                    weather = entryModel?.weather
                    huntingType = entryModel?.huntingType
                    val huntingGroundPois = entryModel?.huntingGroundPois
                    type = entryModel?.type
                    shot = entryModel?.shot
                    val myProducts = entryModel?.myProducts
                    val huntingGround = entryModel?.huntingGround
                    hasWeather = weather != null
                    hasHuntingGround = huntingGround != null
                    // A missing POI list counts as zero, so hasHuntingGroundPois is false for both
                    // a null list and an empty one.
                    val poiCount = huntingGroundPois?.size ?: 0
                    // Without a shot, scope, hitzone and ammunition stay null, and null is then
                    // bound to those texts.
                    if (shot != null) {
                        scope = shot.scope
                        hitzone = shot.hitzone
                        ammunition = shot.ammunition
                    }
                    rifle = myProducts?.rifle
                    huntingGroundName = huntingGround?.name
                    hasHuntingGroundPois = poiCount > 0
                    // With no linked rifle, bit 0x400000 later makes the shot's weapon text stand
                    // in as the product name. With a rifle, bit 0x200000 takes rifle.productName.
                    rifleNull = rifle == null
                    if (entryFlags != 0L) {
                        dirtyFlags = if (rifleNull) {
                            dirtyFlags or 0x400000L
                        } else {
                            dirtyFlags or 0x200000L
                        }
                    }
                    rifleManufacturerName = rifle?.manufacturerName
                    // A missing manufacturer name sets bit 0x100000, which later replaces it with
                    // a fixed resource string.
                    rifleManufacturerNull = rifleManufacturerName == null
                    if ((dirtyFlags and 0x40041L) != 0L) {
                        dirtyFlags = dirtyFlags or if (rifleManufacturerNull) 0x100000L else 0x80000L
                    }
                }
                date = entryModel?.date
                // Without a language the locale stays null and the species name is not bound.
                if ((dirtyFlags and 0x40241L) != 0L && language != null) {
                    locale = language.locale
                }
            }
            if ((dirtyFlags and 0x50440L) != 0L && model != null) {
                // Mask 0x50440 matches invalidate-all, bit 0x10000, bit 0x400 or a replaced view
                // model. The stored number is treated as meters. A missing shot or distance leaves
                // shotDistance null.
                val distance = model.entry.getFieldValue()?.shot?.distance
                if (distance != null) {
                    shotDistance = Measurement(distance.toDouble(), UnitDistance.Meter)
                }
            }
            if ((dirtyFlags and 0x41040L) != 0L && model != null) {
                // True for every entry type except Shooting, including a null type.
                descriptionVisible = DiaryEntryType.Shooting != model.entry.getFieldValue()?.type
            }
            if ((dirtyFlags and 0x42440L) != 0L && model != null) {
                // The animal's weight is wrapped as kilograms. A missing animal or weight leaves
                // weight null.
                val animalWeight = model.entry.getFieldValue()?.animal?.weight
                if (animalWeight != null) {
                    weight = Measurement(animalWeight.toDouble(), UnitWeight.Kilograms)
                }
            }
            if ((dirtyFlags and 0x40042L) != 0L) {
                // Registers the products list in slot 1, so its changes set bit 0x2. A null list
                // counts as empty and hides the products container.
                val myProductsList = model?.products
                updateRegistration(1, myProductsList)
                hasMyProducts = (myProductsList?.size ?: 0) > 0
            }
            if ((dirtyFlags and 0x40140L) != 0L && model != null) {
                imagesEmpty = model.entry.getFieldValue()?.animal?.images?.isEmpty()
            }
            if ((dirtyFlags and 0x48040L) != 0L && model != null) {
                hitzoneVisible = DiaryEntryType.Shooting != model.entry.getFieldValue()?.type
            }
            if ((dirtyFlags and 0x40044L) != 0L) {
                // Registered in slot 2, so its changes set bit 0x4. A null observable counts as
                // not shared.
                val shared = model?.isShared
                updateRegistration(2, shared)
                isShared = shared?.get() ?: false
            }
            if ((dirtyFlags and 0x40048L) != 0L) {
                // Registered in slot 3 (bit 0x8). noAmmunitionProfile is its negation, so exactly
                // one of the two profile containers is shown.
                val ammunitionProfile = model?.hasAmmunitionProfile
                updateRegistration(3, ammunitionProfile)
                hasAmmunitionProfile = ammunitionProfile?.get() ?: false
                noAmmunitionProfile = !hasAmmunitionProfile
            }
            if ((dirtyFlags and 0x60440L) != 0L && model != null) {
                val distance = model.entry.getFieldValue()?.shot?.escapeDistance
                if (distance != null) {
                    escapeDistance = Measurement(distance.toDouble(), UnitDistance.Meter)
                }
            }
            if ((dirtyFlags and 0x400c0L) != 0L) {
                // Registered in slot 7 (bit 0x80). A null profile leaves all seven fields null,
                // and they default to "-" or 0.0 when the label is built.
                val profileField = model?.ammunitionProfile
                updateRegistration(7, profileField)
                val profile = profileField?.get()
                if (profile != null) {
                    scopeName = profile.scopeName
                    manufacturerName = profile.manufacturerName
                    bulletName = profile.bulletName
                    gType = profile.gType
                    caliberName = profile.caliberName
                    bulletWeight = profile.bulletWeight
                    name = profile.name
                }
            }
            // The hunting type row is hidden for Shooting and for Fallen. For any other type, or a
            // null type, it is shown.
            if ((dirtyFlags and 0x40840L) != 0L && model != null) {
                val entryModels = model.entry
                if (DiaryEntryType.Shooting != entryModels.getFieldValue()?.type) {
                    huntingTypeVisible = DiaryEntryType.Fallen != entryModels.getFieldValue()?.type
                }
            }
            // 0x72641 contains every mask that passes system to a view (0x40440, 0x42440, 0x50440,
            // 0x60440 and 0x40641), so system is loaded in any pass where one of those blocks
            // runs. Without a view model it stays null.
            system = if ((dirtyFlags and 0x72641L) != 0L && model != null) model.settings.measurementSystem else null
        }
        // Which branch applies is read from the null-check bits set above: rifle.productName when
        // a rifle exists, or the shot's weapon otherwise.
        var rifleProductName = if ((dirtyFlags and 0x200000L) != 0L && rifle != null) rifle.productName else null
        val weapon = if ((dirtyFlags and 0x400000L) != 0L && shot != null) shot.weapon else null
        val entryFlags = dirtyFlags and 0x40041L
        // The manufacturer fallback is a resource string passed through String.format with no
        // arguments. Outside the entry mask the value is cleared, because nothing writes it then.
        if (entryFlags != 0L) {
            if (rifleManufacturerNull) {
                rifleManufacturerName = String.format(mboundView24.resources.getString(2132020862))
            }
        } else {
            rifleManufacturerName = null
        }
        // Double.toString formats the age, so 2.5 gives "2.5 " and 3 gives "3.0 ", followed by the
        // resource string read through locationText.
        var ageLabel: String? = if ((dirtyFlags and 0x800000L) != 0L) {
            StringBuilder((age ?: 0.0).toString() + " ")
                .append(locationText.resources.getString(2132019132)).toString()
        } else {
            null
        }
        // The null-case replacements come last, so they override the values chosen above. Outside
        // the entry mask, both labels are cleared.
        if (entryFlags != 0L) {
            if (rifleNull) {
                rifleProductName = weapon
            }
            if (ageNull) {
                ageLabel = locationText.resources.getString(2132019157)
            }
        } else {
            ageLabel = null
            rifleProductName = null
        }
        // Writes every value read from the entry in one group. This keeps texts and visibilities
        // from the same entry snapshot together.
        if (entryFlags != 0L) {
            BindableAdapter.bindGoneUnless(dateText, speciesVisible)
            TextViewBindingAdapter.setText(locationText, ageLabel)
            TextViewBindingAdapter.setText(typeText, hitzone)
            TextViewBindingAdapter.setText(countText, huntingGroundName)
            BindableAdapter.bindGoneUnless(contentLayout, hasHuntingGround)
            BindableAdapter.bindGoneUnless(footerText, hasHuntingGroundPois)
            TextViewBindingAdapter.setText(mboundView11, descriptionText)
            BindableAdapter.bindStringResText(mboundView15, sex)
            TextViewBindingAdapter.setText(mboundView24, rifleManufacturerName)
            TextViewBindingAdapter.setText(mboundView25, rifleProductName)
            TextViewBindingAdapter.setText(mboundView33, ammunition)
            TextViewBindingAdapter.setText(mboundView34, scope)
            BindableAdapter.bindGoneUnless(mboundView41, hasWeather)
            // The weather model may be null, which the footer receives as is. hasWeather
            // separately hides the footer's container.
            weatherFooter!!.setWeatherModel(weather)
            // A null type leaves the previous background in place, while the type text below still
            // receives null.
            if (type != null) {
                mboundView6.setBackgroundResource(type.background)
            }
            BindableAdapter.bindStringResText(mboundView7, type)
            BindableAdapter.bindStringResText(mboundView9, huntingType)
        }
        // The species name is written only when a language, and therefore a locale, is known. A
        // null species is passed through unchanged.
        if ((dirtyFlags and 0x40241L) != 0L && locale != null) {
            bindSpeciesName(dateText, locale, species)
        }
        // These four views follow one flag, so for Shooting entries the hitzone text and its
        // related labels disappear together.
        if ((dirtyFlags and 0x48040L) != 0L) {
            BindableAdapter.bindGoneUnless(typeText, hitzoneVisible)
            BindableAdapter.bindGoneUnless(mboundView22, hitzoneVisible)
            BindableAdapter.bindGoneUnless(mboundView28, hitzoneVisible)
            BindableAdapter.bindGoneUnless(mboundView29, hitzoneVisible)
        }
        if ((dirtyFlags and 0x40044L) != 0L) {
            BindableAdapter.bindGoneUnless(photoImage, isShared)
        }
        if ((dirtyFlags and 0x40140L) != 0L) {
            BindableAdapter.bindGoneUnless(mboundView0, imagesEmpty)
        }
        if ((dirtyFlags and 0x41040L) != 0L) {
            BindableAdapter.bindGoneUnless(mboundView10, descriptionVisible)
            BindableAdapter.bindGoneUnless(mboundView11, descriptionVisible)
            BindableAdapter.bindGoneUnless(mboundView12, descriptionVisible)
        }
        if ((dirtyFlags and 0x40440L) != 0L) {
            // Each unit view gets the metric unit, the imperial unit and the current system:
            // kilograms and pounds for weight, meters and yards for both distances.
            MeasurementAdapter.setUnitSymbol(mboundView14, UnitWeight.Kilograms, UnitWeight.Pound, system)
            val distanceUnit = UnitDistance.Meter
            val distanceUnitImperial = UnitDistance.Yard
            MeasurementAdapter.setUnitSymbol(mboundView27, distanceUnit, distanceUnitImperial, system)
            MeasurementAdapter.setUnitSymbol(mboundView31, distanceUnit, distanceUnitImperial, system)
            weatherFooter!!.setMeasurementSystem(system)
        }
        if ((dirtyFlags and 0x44040L) != 0L) {
            BindableAdapter.bindGoneUnless(mboundView20, typeSectionVisible)
            BindableAdapter.bindGoneUnless(mboundView21, typeSectionVisible)
        }
        if ((dirtyFlags and 0x50440L) != 0L) {
            // Zero decimals and NoSymbol are used because the distance unit symbols are set on
            // separate views in the 0x40440 block.
            MeasurementAdapter.setMeasurementTextLimited(
                mboundView26, shotDistance, UnitDistance.Meter, UnitDistance.Yard, system, 0,
                UnitShowType.NoSymbol
            )
        }
        if ((dirtyFlags and 0x60440L) != 0L) {
            MeasurementAdapter.setMeasurementTextLimited(
                mboundView30, escapeDistance, UnitDistance.Meter, UnitDistance.Yard, system, 0,
                UnitShowType.NoSymbol
            )
        }
        if ((dirtyFlags and 0x40048L) != 0L) {
            BindableAdapter.bindGoneUnless(mboundView32, noAmmunitionProfile)
            BindableAdapter.bindGoneUnless(mboundView35, hasAmmunitionProfile)
        }
        if ((dirtyFlags and 0x400c0L) != 0L) {
            // Builds the profile summary under mask 0x400c0, so it refreshes when the profile
            // observable in slot 7 changes.
            TextViewBindingAdapter.setText(mboundView36, name)
            TextViewBindingAdapter.setText(mboundView37, scopeName)
            val profileText = mboundView38
            var bulletLabel: String? = "-"
            val profileManufacturer = manufacturerName ?: "-"
            val profileCaliber = caliberName ?: "-"
            val profileBulletWeight: Double = bulletWeight ?: 0.0
            // A bullet label is built only when both the ballistic type and the bullet name exist.
            // Otherwise it stays "-". A missing bullet weight is passed as 0.0.
            if (gType != null && bulletName != null) {
                val bullet = BulletModel()
                bullet.gxNumber = gType
                bullet.weight = profileBulletWeight
                bullet.name = bulletName
                bulletLabel = BallisticBindingAdapter.formatBulletLabel(profileText.context, bullet)
            }
            // The drop label gets manufacturer, caliber, bullet label, weight and the grams symbol
            // string. Missing text parts appear as "-".
            profileText.text = BallisticBindingAdapter.formatDropLabel(
                profileManufacturer, profileCaliber, bulletLabel, profileBulletWeight,
                profileText.context.getString(UnitWeight.Grams.symbol)
            )
        }
        if ((dirtyFlags and 0x40042L) != 0L) {
            BindableAdapter.bindGoneUnless(mboundView39, hasMyProducts)
        }
        // The date is written only when both language and system are known. If either is missing,
        // the text keeps its earlier value.
        if ((dirtyFlags and 0x40641L) != 0L && language != null && system != null) {
            mboundView4.setDateTimeText(date, language, system, "dd.MM.yyyy / HH:mm")
        }
        if ((dirtyFlags and 0x40840L) != 0L) {
            BindableAdapter.bindGoneUnless(mboundView8, huntingTypeVisible)
            BindableAdapter.bindGoneUnless(mboundView9, huntingTypeVisible)
        }
        if ((dirtyFlags and 0x40040L) != 0L) {
            // The notes part receives this same view model whenever it is replaced or everything
            // is invalidated.
            notesPart.setViewModel(model)
        }
        if ((dirtyFlags and 0x42440L) != 0L) {
            // The weight is shown with two decimals. Kilograms and pounds are both passed, along
            // with the system.
            MeasurementAdapter.setMeasurementValue(titleText, weight, UnitWeight.Kilograms, UnitWeight.Pound, system, 2, null, null)
        }
        // Child bindings run after this binding has written its views, so the weather model,
        // system and view model just handed to them are applied in the same pass.
        executeBindingsOn(includedLayout10)
        executeBindingsOn(includedLayout14)
        executeBindingsOn(myProductsPart)
        executeBindingsOn(includedLayout16)
        executeBindingsOn(notesPart)
        executeBindingsOn(includedLayout18)
        executeBindingsOn(weatherFooter)
    }

    /**
     * Reports pending work if this binding has any dirty bits, then asks each included binding in
     * turn and stops at the first that has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (includedLayout10!!.hasPendingBindings()) {
            true
        } else if (includedLayout14!!.hasPendingBindings()) {
            true
        } else if (myProductsPart.hasPendingBindings()) {
            true
        } else if (includedLayout16!!.hasPendingBindings()) {
            true
        } else if (notesPart.hasPendingBindings()) {
            true
        } else if (includedLayout18!!.hasPendingBindings()) {
            true
        } else if (weatherFooter!!.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * Assigns 0x40000 rather than adding it, which discards any other pending bits. That is
     * enough, because every mask contains 0x40000. Each child is invalidated too, and
     * requestRebind schedules the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L
        }
        includedLayout10!!.invalidateAll()
        includedLayout14!!.invalidateAll()
        myProductsPart.invalidateAll()
        includedLayout16!!.invalidateAll()
        notesPart.invalidateAll()
        includedLayout18!!.invalidateAll()
        weatherFooter!!.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the registration slot: 0 entry, 1 products, 2 shared flag, 3 ammunition
     * profile flag, 6 view model and 7 ammunition profile. Returning true tells the caller that a
     * rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                // For the entry observable, only a whole-object change counts. Other field ids
                // return false and leave the flags untouched.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeViewModelEntryModelsGet(fieldId)
            2 -> return onChangeViewModelEntryModelsGet1(fieldId)
            3 -> return onChangeViewModelProductProfileModel(fieldId)
            4 -> return onChangeViewModelMyProductsInfoModel(fieldId)
            5 -> return onChangeViewModelProductsUsedInWeapon(fieldId)
            6 -> return onChangeViewModel(fieldId)
            7 -> return onChangeViewModelProductProfileModel1(fieldId)
        }
        return false
    }

    /**
     * Handles slot 1, the products list registered in executeBindings. Only BR._all sets bit 0x2.
     */
    fun onChangeViewModelEntryModelsGet(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Handles slot 2, the shared flag. Only BR._all sets bit 0x4.
     */
    fun onChangeViewModelEntryModelsGet1(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    /**
     * Handles slot 3, the ammunition profile flag. Only BR._all sets bit 0x8, which drives the two
     * profile container visibilities.
     */
    fun onChangeViewModelProductProfileModel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    fun onChangeViewModelMyProductsInfoModel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    fun onChangeViewModelProductsUsedInWeapon(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    /**
     * Slot 6 is the view model. BR._all sets 0x40, which every mask tests. Each listed property id
     * maps to exactly one bit. For example, id 130 sets 0x10000, which only the shot distance mask
     * 0x50440 and the system mask 0x72641 test. Unknown ids return false.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
            46 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                return true
            }
            2 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                return true
            }
            97 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                return true
            }
            51 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                return true
            }
            136 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
                return true
            }
            1 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
                return true
            }
            132 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
                return true
            }
            116 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
                return true
            }
            130 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
                return true
            }
            131 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 7, the ammunition profile observable. Only BR._all sets bit 0x80, which
     * refreshes the profile texts under mask 0x400c0.
     */
    fun onChangeViewModelProductProfileModel1(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 101, the view model. Any other id returns false, so the caller can
     * tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (101 == variableId) {
            setViewModel(variable as DiaryEntryOverviewViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: DiaryEntryOverviewViewModel?) {
        // Registering slot 6 first routes the new model's property changes to onChangeViewModel.
        // Bit 0x40 then forces every section, notifyPropertyChanged(101) tells observers of this
        // binding, and requestRebind schedules the pass.
        updateRegistration(6, viewModel)
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        notifyPropertyChanged(101)
        super.requestRebind()
    }

    companion object {
        /**
         * Sized 58 to match the slot array. Each include entry ties a container slot to the slots
         * its child bindings occupy.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(58)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            includedLayouts.setIncludes(3, arrayOf("separator_dotted"), intArrayOf(42), intArrayOf(R.layout.separator_dotted))
            // For example, the container at slot 39 holds a separator at slot 43 and the
            // my-products part at slot 44. The constructor reads slot 44 as
            // PartDiaryMyProductsBinding.
            includedLayouts.setIncludes(39, arrayOf("separator_dotted", "part_diary_my_products"), intArrayOf(43, 44), intArrayOf(R.layout.separator_dotted, R.layout.part_diary_my_products))
            includedLayouts.setIncludes(40, arrayOf("separator_dotted", "part_diary_notes"), intArrayOf(45, 46), intArrayOf(R.layout.separator_dotted, R.layout.part_diary_notes))
            includedLayouts.setIncludes(41, arrayOf("separator_dotted", "widget_diary_entry_weather_footer"), intArrayOf(47, 48), intArrayOf(R.layout.separator_dotted, R.layout.widget_diary_entry_weather_footer))
            // Views with these ids are placed by id rather than by binding tag. Their slots, 49 to
            // 57, follow the 49 tagged and included slots.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.viewpager, 49)
            sViewsWithIds.put(R.id.indicator, 50)
            sViewsWithIds.put(R.id.my_products_recycler, 51)
            sViewsWithIds.put(R.id.bt_close, 52)
            sViewsWithIds.put(R.id.fragment_entry_label, 53)
            sViewsWithIds.put(R.id.images, 54)
            sViewsWithIds.put(R.id.image_container, 55)
            sViewsWithIds.put(R.id.usage_icon, 56)
            sViewsWithIds.put(R.id.image_description, 57)
        }
    }

    init {
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free for other use.
        dateText.setTag(null)
        locationText.setTag(null)
        typeText.setTag(null)
        countText.setTag(null)
        contentLayout.setTag(null)
        footerText.setTag(null)
        photoImage.setTag(null)
        mboundView0 = os[1] as ImageView
        mboundView0.setTag(null)
        mboundView10 = os[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = os[11] as TextView
        mboundView11.setTag(null)
        mboundView12 = os[12] as LinearLayout
        mboundView12.setTag(null)
        mboundView14 = os[14] as TextView
        mboundView14.setTag(null)
        mboundView15 = os[15] as TextView
        mboundView15.setTag(null)
        mboundView20 = os[20] as RelativeLayout
        mboundView20.setTag(null)
        mboundView21 = os[21] as LinearLayout
        mboundView21.setTag(null)
        mboundView22 = os[22] as TextView
        mboundView22.setTag(null)
        mboundView24 = os[24] as TextView
        mboundView24.setTag(null)
        mboundView25 = os[25] as TextView
        mboundView25.setTag(null)
        mboundView26 = os[26] as TextView
        mboundView26.setTag(null)
        mboundView27 = os[27] as TextView
        mboundView27.setTag(null)
        mboundView28 = os[28] as TextView
        mboundView28.setTag(null)
        mboundView29 = os[29] as LinearLayout
        mboundView29.setTag(null)
        (os[3] as LinearLayout).setTag(null)
        mboundView30 = os[30] as TextView
        mboundView30.setTag(null)
        includedLayout10 = os[42] as SeparatorDottedBinding?
        setContainedBinding(includedLayout10)
        mboundView31 = os[31] as TextView
        mboundView31.setTag(null)
        mboundView32 = os[32] as LinearLayout
        mboundView32.setTag(null)
        mboundView33 = os[33] as TextView
        mboundView33.setTag(null)
        mboundView34 = os[34] as TextView
        mboundView34.setTag(null)
        mboundView35 = os[35] as LinearLayout
        mboundView35.setTag(null)
        mboundView36 = os[36] as TextView
        mboundView36.setTag(null)
        mboundView37 = os[37] as TextView
        mboundView37.setTag(null)
        mboundView38 = os[38] as TextView
        mboundView38.setTag(null)
        mboundView39 = os[39] as LinearLayout
        mboundView39.setTag(null)
        includedLayout14 = os[43] as SeparatorDottedBinding?
        setContainedBinding(includedLayout14)
        mboundView4 = os[4] as TextView
        mboundView4.setTag(null)
        (os[40] as LinearLayout).setTag(null)
        includedLayout16 = os[45] as SeparatorDottedBinding?
        setContainedBinding(includedLayout16)
        mboundView41 = os[41] as FrameLayout
        mboundView41.setTag(null)
        includedLayout18 = os[47] as SeparatorDottedBinding?
        setContainedBinding(includedLayout18)
        weatherFooter = os[48] as WidgetDiaryEntryWeatherFooterBinding?
        setContainedBinding(weatherFooter)
        mboundView6 = os[6] as FrameLayout
        mboundView6.setTag(null)
        mboundView7 = os[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = os[8] as TextView
        mboundView8.setTag(null)
        mboundView9 = os[9] as TextView
        mboundView9.setTag(null)
        setContainedBinding(myProductsPart)
        setContainedBinding(notesPart)
        scrollView.setTag(null)
        titleText.setTag(null)
        // Attaches this binding to the root view under that tag id, so the binding can later be
        // looked up from the root.
        root.setTag(2131427809, this)
        // This must come last, because it invalidates the child bindings assigned above. It
        // replaces the initial -1 with 0x40000 and schedules the first full pass.
        invalidateAll()
    }
}
