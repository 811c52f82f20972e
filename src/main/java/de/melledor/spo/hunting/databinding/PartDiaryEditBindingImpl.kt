/*
 * Connects a diary entry edit screen to a DiaryBaseEntryViewModel. It copies the model's
 * observable fields into views and included child bindings, and it writes the description text
 * back into the model. Each observable's change notice reaches onFieldChange, which turns the
 * registration slot into one bit in dirtyFlags; setViewModel and invalidateAll set broader bits.
 * executeBindings takes and clears those bits under the lock, re-reads and re-registers only the
 * observables whose bit groups are set, updates the matching views, and then runs the child
 * bindings. Every view and include is cast out of the mapBindings array by position, so that array
 * must match the index tables in the companion object.
 */
package de.melledor.spo.hunting.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding
import de.melledor.spo.hunting.diary.adapters.binding.bindSpeciesName
import de.melledor.spo.hunting.diary.enums.JournalEntryHuntingType
import de.melledor.spo.hunting.diary.models.AnimalSex
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.IDiaryWeatherModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter
import de.melledor.spo.hunting.shared.binding.adapters.bindDateTime
import de.melledor.spo.hunting.shared.binding.adapters.setDecimalDigitsInputFilter
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import org.joda.time.DateTime
import java.util.Locale

/**
 * The private constructor takes the array filled by mapBindings and passes fixed slots to the
 * parent class. Each slot index must agree with the include and ID tables below, or a cast picks
 * the wrong view or fails.
 */
open class PartDiaryEditBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PartDiaryEditBinding(
    bindingComponent, root, bindings[12] as EditText?, bindings[11] as EditText?,
    bindings[13] as EditText?, bindings[44] as FrameLayout?, bindings[32] as PartDiaryEditMyProductsBinding?,
    bindings[34] as PartDiaryEditNotesBinding?, bindings[29] as PartDiaryEditShotTakenBinding?, bindings[22] as ImageView?,
    bindings[17] as TextView?, bindings[19] as LinearLayout?, bindings[41] as RecyclerView?,
    bindings[21] as TextView?, bindings[45] as ImageView?, bindings[6] as TextView?,
    bindings[16] as TextView?, bindings[5] as TextView?, bindings[18] as TextView?,
    bindings[9] as TextView?, bindings[3] as TextView?, bindings[15] as TextView?
) {

    companion object {
        /**
         * Holds 48 slots, the same count passed to mapBindings, so every index this class reads (0
         * to 47) fits.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(48)

        @JvmField
        val viewIdsToIndex: SparseIntArray

        init {
            // Layouts included under the view in slot 0 fill slots 27 to 30 in the listed order;
            // slot 29 becomes shotTakenPart in the parent and slot 30 becomes ballisticBinding.
            includedLayouts.setIncludes(
                0,
                arrayOf(
                    "separator_dotted",
                    "separator_dotted",
                    "part_diary_edit_shot_taken",
                    "part_diary_edit_ballistic"
                ),
                intArrayOf(27, 28, 29, 30),
                intArrayOf(
                    R.layout.separator_dotted,
                    R.layout.separator_dotted,
                    R.layout.part_diary_edit_shot_taken,
                    R.layout.part_diary_edit_ballistic
                )
            )
            // The single include under slot 2 fills slot 26, which init reads back as
            // groupsBinding.
            includedLayouts.setIncludes(
                2,
                arrayOf("groups_diary_part"),
                intArrayOf(26),
                intArrayOf(R.layout.groups_diary_part)
            )
            // The separator and the my products part included under slot 23 fill slots 31 and 32;
            // slot 32 is handed to the parent as myProductsPart.
            includedLayouts.setIncludes(
                23,
                arrayOf("separator_dotted", "part_diary_edit_my_products"),
                intArrayOf(31, 32),
                intArrayOf(
                    R.layout.separator_dotted,
                    R.layout.part_diary_edit_my_products
                )
            )
            // Slots 33 and 34 hold the separator and the notes part included under slot 24; slot
            // 34 reaches the parent as notesPart.
            includedLayouts.setIncludes(
                24,
                arrayOf("separator_dotted", "part_diary_edit_notes"),
                intArrayOf(33, 34),
                intArrayOf(
                    R.layout.separator_dotted,
                    R.layout.part_diary_edit_notes
                )
            )
            // Slots 35 and 36 become separatorWeather and weatherFooterBinding, both included
            // under weatherContainer in slot 25.
            includedLayouts.setIncludes(
                25,
                arrayOf("separator_dotted", "widget_diary_entry_weather_footer"),
                intArrayOf(35, 36),
                intArrayOf(
                    R.layout.separator_dotted,
                    R.layout.widget_diary_entry_weather_footer
                )
            )
            // Views without a binding tag are found by resource ID instead, and each ID is mapped
            // to one of slots 37 to 47. The parent receives slots 41, 44 and 45 from this table as
            // a RecyclerView, a FrameLayout and an ImageView.
            viewIdsToIndex = SparseIntArray()
            viewIdsToIndex.put(2131428347, 37)
            viewIdsToIndex.put(2131428355, 38)
            viewIdsToIndex.put(2131428230, 39)
            viewIdsToIndex.put(2131428231, 40)
            viewIdsToIndex.put(2131428814, 41)
            viewIdsToIndex.put(2131427542, 42)
            viewIdsToIndex.put(2131428770, 43)
            viewIdsToIndex.put(2131428538, 44)
            viewIdsToIndex.put(2131429628, 45)
            viewIdsToIndex.put(2131427560, 46)
            viewIdsToIndex.put(2131427546, 47)
        }
    }

    /**
     * Public entry point: mapBindings walks the view tree once and fills the 48-slot array before
     * the private constructor casts anything.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, mapBindings(component, view, 48, includedLayouts, viewIdsToIndex)
    )

    // Writes the edited text of nameEdit back into the view model (two-way binding).
    @JvmField
    val textInverseListener: InverseBindingListener = object : InverseBindingListener {
        // Runs after the user edits nameEdit. It stores the current text in viewModel.description,
        // and if the view model or description is null the edit is dropped. The set fires
        // onChangeText, so the next pass writes the same string back through
        // TextViewBindingAdapter.setText, which leaves the text alone when it has not changed.
        override fun onChange() {
            val nameEditandroidTextAttrChanged: String = TextViewBindingAdapter.getTextString(nameEdit)
            val model = viewModel
            if (model != null) {
                val description = model.description
                if (description != null) {
                    description.set(nameEditandroidTextAttrChanged)
                }
            }
        }
    }

    // Bits of the observables and variables whose bindings have to be run again.
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * The child bindings of included layouts are nullable because they are cast from the slot
     * array. init registers each non-null one. executeBindings, hasPendingBindings and
     * invalidateAll dereference them with !!, so each include must exist in the inflated layout.
     */
    @JvmField
    val separatorPrimary: SeparatorDottedBinding?

    @JvmField
    val separatorSecondary: SeparatorDottedBinding?

    @JvmField
    val ballisticBinding: PartDiaryEditBallisticBinding?

    @JvmField
    val countText: TextView

    /**
     * Shown only while showDistance is true, together with rowLayout, hintText and shotLabel.
     */
    @JvmField
    val containerLayout: LinearLayout

    /**
     * Shows the string resource named by the weight's symbolId.
     */
    @JvmField
    val valueText: TextView

    /**
     * Shown only while sharingEnabled is false, the reverse of addImageButton and headerLabel.
     */
    @JvmField
    val labelText: TextView

    /**
     * Receives the view model only when it is replaced or when all bindings are invalidated.
     */
    @JvmField
    val groupsBinding: GroupsDiaryPartBinding?

    @JvmField
    val separatorShotTaken: SeparatorDottedBinding?

    @JvmField
    val separatorNotes: SeparatorDottedBinding?

    @JvmField
    val weatherContainer: FrameLayout

    /**
     * Its footer partner receives both the measurement system and the weather model from
     * executeBindings.
     */
    @JvmField
    val separatorWeather: SeparatorDottedBinding?

    @JvmField
    val weatherFooterBinding: WidgetDiaryEntryWeatherFooterBinding?

    @JvmField
    val labelSecondary: TextView

    @JvmField
    val rowLayout: RelativeLayout

    @JvmField
    val hintText: TextView

    /**
     * The tags that mapBindings used to find views are cleared once each view is held in a field
     * or passed to the parent.
     */
    init {
        dateEdit.setTag(null)
        nameEdit.setTag(null)
        shotEdit.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        // Each included binding is checked for null before setContainedBinding, because its slot
        // may be empty after the cast.
        separatorPrimary = bindings[27] as SeparatorDottedBinding?
        if (separatorPrimary != null) {
            setContainedBinding(separatorPrimary)
        }
        separatorSecondary = bindings[28] as SeparatorDottedBinding?
        if (separatorSecondary != null) {
            setContainedBinding(separatorSecondary)
        }
        ballisticBinding = bindings[30] as PartDiaryEditBallisticBinding?
        if (ballisticBinding != null) {
            setContainedBinding(ballisticBinding)
        }
        countText = bindings[1] as TextView
        countText.setTag(null)
        containerLayout = bindings[10] as LinearLayout
        containerLayout.setTag(null)
        valueText = bindings[14] as TextView
        valueText.setTag(null)
        (bindings[2] as LinearLayout).setTag(null)
        labelText = bindings[20] as TextView
        labelText.setTag(null)
        groupsBinding = bindings[26] as GroupsDiaryPartBinding?
        if (groupsBinding != null) {
            setContainedBinding(groupsBinding)
        }
        (bindings[23] as LinearLayout).setTag(null)
        separatorShotTaken = bindings[31] as SeparatorDottedBinding?
        if (separatorShotTaken != null) {
            setContainedBinding(separatorShotTaken)
        }
        (bindings[24] as LinearLayout).setTag(null)
        separatorNotes = bindings[33] as SeparatorDottedBinding?
        if (separatorNotes != null) {
            setContainedBinding(separatorNotes)
        }
        weatherContainer = bindings[25] as FrameLayout
        weatherContainer.setTag(null)
        separatorWeather = bindings[35] as SeparatorDottedBinding?
        if (separatorWeather != null) {
            setContainedBinding(separatorWeather)
        }
        weatherFooterBinding = bindings[36] as WidgetDiaryEntryWeatherFooterBinding?
        if (weatherFooterBinding != null) {
            setContainedBinding(weatherFooterBinding)
        }
        labelSecondary = bindings[4] as TextView
        labelSecondary.setTag(null)
        rowLayout = bindings[7] as RelativeLayout
        rowLayout.setTag(null)
        hintText = bindings[8] as TextView
        hintText.setTag(null)
        if (myProductsPart != null) {
            setContainedBinding(myProductsPart)
        }
        if (notesPart != null) {
            setContainedBinding(notesPart)
        }
        if (shotTakenPart != null) {
            setContainedBinding(shotTakenPart)
        }
        addImageButton.setTag(null)
        emptyLabel.setTag(null)
        contentLayout.setTag(null)
        headerLabel.setTag(null)
        dateValue.setTag(null)
        dateLabel.setTag(null)
        nameLabel.setTag(null)
        notesLabel.setTag(null)
        shotLabel.setTag(null)
        weatherLabel.setTag(null)
        distanceLabel.setTag(null)
        // Stores this binding on the root view under a fixed tag key, so code holding only the
        // root view can get the binding back.
        root.setTag(2131427809, this)
        // Replaces the initial all-ones flags with the full-refresh bit and schedules the first
        // binding pass.
        invalidateAll()
    }

    /**
     * Does one binding pass. Bits 0 to 17 belong to observables registered through
     * updateRegistration. 0x40000 marks a new view model and 0x80000 marks a full invalidate. The
     * pass itself adds 0x100000 to 0x800000 to record branch results. Each block tests its own bit
     * together with 0x40000 and 0x80000: for example, 0xc0010 guards images, so a change to images
     * alone (0x10) reruns only the count text.
     */
    final override fun executeBindings() {
        // Snapshotting and clearing under the same lock the onChange handlers use means a change
        // that arrives during the pass sets fresh bits for the next pass instead of being wiped
        // out here.
        var flag: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel: DiaryBaseEntryViewModel? = this.viewModel
        // These defaults apply when a read block is skipped. The blocks that write views test the
        // same masks, so a skipped value never reaches a view.
        var viewModelSpecies: String? = null
        var hasPois = false
        var weightUnitRes = 0
        var viewModelFlagVisible = false
        var viewModelEntryType: DiaryEntryType? = null
        var viewModelSectionVisible = false
        var viewModelDescription: String? = null
        var viewModelAnimalSex: AnimalSex? = null
        var viewModelHuntingTypeVisible = false
        var viewModelWeather: IDiaryWeatherModel? = null
        var viewModelHuntingType: JournalEntryHuntingType? = null
        var poisNotEmpty = false
        var viewModelHuntingGroundPoisEmpty = false
        var visibility = View.VISIBLE
        var viewModelAge: BindableNumeric? = null
        var locale: Locale? = null
        var hasWeather = false
        var language: GlobalConstants.Settings.AppLanguage? = null
        var countTextString: String? = null
        var flagHidden = false
        var viewModelMeasurementSystem: MeasurementSystem? = null
        var viewModelWeight: BindableMeasurement<UnitWeight>? = null
        var viewModelCreated: DateTime? = null
        var viewModelHuntingGroundPois: ObservableArrayList<HuntingGroundPoiModel>? = null
        var huntingGroundName: String? = null
        // 0xff2ff covers bits 0 to 7, 9 and 12 to 19. If only bits 8, 10 or 11 are set, every read
        // below is skipped.
        if ((flag and 0xff2ffL) != 0L) {
            if ((flag and 0xc0001L) != 0L) {
                // updateRegistration moves slot 0's listener to the current list, or drops it when
                // the list is null. A null list counts as not empty, which leaves poisNotEmpty
                // true and contentLayout visible.
                viewModelHuntingGroundPois = viewModel?.huntingGroundPois
                updateRegistration(0, viewModelHuntingGroundPois)
                viewModelHuntingGroundPoisEmpty = viewModelHuntingGroundPois?.isEmpty() ?: false
                poisNotEmpty = !viewModelHuntingGroundPoisEmpty
            }
            if ((flag and 0xc0002L) != 0L) {
                val createdField = viewModel?.created
                // Language and measurement system are read only when there is a view model.
                // Otherwise both stay null, and the date binding further down is skipped.
                if (viewModel != null) {
                    language = viewModel.settings.appLanguage
                    viewModelMeasurementSystem = viewModel.settings.measurementSystem
                }
                updateRegistration(1, createdField)
                viewModelCreated = createdField?.get()
            }
            if ((flag and 0xc0004L) != 0L) {
                viewModelAge = viewModel?.age
                updateRegistration(2, viewModelAge)
            }
            // If showDistance is false or null, the visibility is GONE; if it is true, the
            // visibility is VISIBLE. This value is applied to separatorSecondary's root later in
            // the pass.
            val sectionVisibleFlag = flag and 0xc0008L
            if (sectionVisibleFlag != 0L) {
                val sectionVisibleField = viewModel?.showDistance
                updateRegistration(3, sectionVisibleField)
                viewModelSectionVisible = sectionVisibleField?.get() ?: false
                if (sectionVisibleFlag != 0L) {
                    if (viewModelSectionVisible) {
                        flag = flag or 0x200000L
                    } else {
                        flag = flag or 0x100000L
                    }
                }
                visibility = if (!viewModelSectionVisible) View.GONE else View.VISIBLE
            }
            if ((flag and 0xc0010L) != 0L) {
                val images = viewModel?.images
                updateRegistration(4, images)
                // A null images collection counts as 0 and is still formatted into the count
                // string; for example, five images format the resource with 5.
                val imageCount = images?.size ?: 0
                countTextString = countText.resources.getString(2132020230, imageCount)
            }
            if ((flag and 0xc0020L) != 0L) {
                val flagVisibleField = viewModel?.sharingEnabled
                updateRegistration(5, flagVisibleField)
                viewModelFlagVisible = flagVisibleField?.get() ?: false
                // flagHidden is the reverse of sharingEnabled and drives labelText, so that label
                // shows exactly when the share controls are hidden.
                flagHidden = !viewModelFlagVisible
            }
            if ((flag and 0xc0040L) != 0L) {
                val huntingTypeVisibleField = viewModel?.showHuntFields
                updateRegistration(6, huntingTypeVisibleField)
                viewModelHuntingTypeVisible = huntingTypeVisibleField?.get() ?: false
            }
            if ((flag and 0xc0080L) != 0L) {
                val entryTypeField = viewModel?.entryType
                updateRegistration(7, entryTypeField)
                viewModelEntryType = entryTypeField?.get()
            }
            // Species runs on 0xd0000, which is its own bit 0x10000 plus the two global bits. The
            // locale comes from the app language in the settings, not from the species field.
            if ((flag and 0xd0000L) != 0L) {
                val settings: IGlobalSettings? = viewModel?.settings
                val speciesField = viewModel?.species
                updateRegistration(16, speciesField)
                val appLanguage = settings?.appLanguage
                viewModelSpecies = speciesField?.get()
                locale = appLanguage?.locale
            }
            if ((flag and 0xc0200L) != 0L) {
                viewModelWeight = viewModel?.weight
                updateRegistration(9, viewModelWeight)
                // A weight without a symbolId falls back to 0 as the resource passed to valueText.
                weightUnitRes = viewModelWeight?.symbolId ?: 0
            }
            // Both the selected hunting ground (0x1000) and the pois list (bit 0) trigger this
            // block, because notesLabel's visibility depends on both.
            val huntingGroundFlag = flag and 0xc1001L
            if (huntingGroundFlag != 0L) {
                val selectedHuntingGroundField = viewModel?.selectedHuntingGround
                updateRegistration(12, selectedHuntingGroundField)
                val huntingGround: DiaryHuntingGroundModel? = selectedHuntingGroundField?.get()
                // The name is read only when the ground itself, the view model or a full refresh
                // triggered the block, not when only the pois list changed. The name write below
                // uses the same 0xc1000 mask, so dateLabel keeps its text in that case.
                if ((flag and 0xc1000L) != 0L && huntingGround != null) {
                    huntingGroundName = huntingGround.name
                }
                // A null ground or a null poisCount gives false. For example, poisCount 3 gives
                // true and adds 0x800000, while poisCount 0 gives false and adds 0x400000.
                hasPois = (huntingGround?.poisCount ?: 0) > 0
                // Extra bits only decide which dependent expressions are evaluated below.
                if (huntingGroundFlag != 0L) {
                    if (hasPois) {
                        flag = flag or 0x800000L
                    } else {
                        flag = flag or 0x400000L
                    }
                }
            }
            if ((flag and 0xc2000L) != 0L) {
                val weatherField = viewModel?.weather
                updateRegistration(13, weatherField)
                viewModelWeather = weatherField?.get()
                // Null weather means hasWeather is false, which hides weatherContainer below.
                hasWeather = viewModelWeather != null
            }
            if ((flag and 0xc4000L) != 0L) {
                val huntingTypeField = viewModel?.huntingType
                updateRegistration(14, huntingTypeField)
                viewModelHuntingType = huntingTypeField?.get()
            }
            if ((flag and 0xc8000L) != 0L) {
                val animalSexField = viewModel?.sex
                updateRegistration(15, animalSexField)
                viewModelAnimalSex = animalSexField?.get()
            }
            if ((flag and 0xe0000L) != 0L) {
                val descriptionField = viewModel?.description
                updateRegistration(17, descriptionField)
                viewModelDescription = descriptionField?.get()
            }
        }
        // Example: poisCount 3 with an empty huntingGroundPois list shows notesLabel, because the
        // list is empty while the ground reports pois. With poisCount 0 the value stays false, and
        // notesLabel is hidden whatever the list holds.
        var poisEmptyVisible = false
        // When the ground has pois, the list is read and registered again. This keeps its
        // emptiness current even if the 0xc0001 block did not run, for example when only the
        // selected ground changed.
        if ((flag and 0x800000L) != 0L) {
            if (viewModel != null) {
                viewModelHuntingGroundPois = viewModel.huntingGroundPois
            }
            updateRegistration(0, viewModelHuntingGroundPois)
            if (viewModelHuntingGroundPois != null) {
                viewModelHuntingGroundPoisEmpty = viewModelHuntingGroundPois.isEmpty()
            }
        }
        val poisFlag = flag and 0xc1001L
        if (poisFlag != 0L && hasPois) {
            poisEmptyVisible = viewModelHuntingGroundPoisEmpty
        }
        if ((flag and 0xc0004L) != 0L) {
            // The age numeric is shown in dateEdit whenever age, the view model or a full refresh
            // is flagged.
            BindableNumericAdapter.bindNumericText(dateEdit, viewModelAge)
        }
        if ((flag and 0xe0000L) != 0L) {
            // nameEdit gets the description on a text change, a new view model or a full refresh.
            TextViewBindingAdapter.setText(nameEdit, viewModelDescription)
        }
        // Runs only on a full invalidate (0x80000), not on a new view model. It attaches the
        // watcher that calls textInverseListener, adds the decimal digits input filter on shotEdit
        // and sets the hint texts once for each invalidateAll.
        if ((flag and 0x80000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, textInverseListener)
            shotEdit.setDecimalDigitsInputFilter()
            BindableAdapter.bindHintText(dateLabel, dateLabel.resources.getString(2132020503))
            BindableAdapter.bindHintText(nameLabel, nameLabel.resources.getString(2132020503))
            BindableAdapter.bindHintText(notesLabel, notesLabel.resources.getString(2132020503))
            BindableAdapter.bindHintText(shotLabel, shotLabel.resources.getString(2132020503))
            BindableAdapter.bindHintText(weatherLabel, weatherLabel.resources.getString(2132020503))
        }
        if ((flag and 0xc0200L) != 0L) {
            // shotEdit shows the weight value and valueText shows its unit; both update together
            // under the weight mask.
            BindableMeasurementAdapter.bindMeasurementText(shotEdit, viewModelWeight)
            valueText.setText(weightUnitRes)
        }
        if ((flag and 0xc0008L) != 0L) {
            // All five views follow showDistance; the separator gets an explicit visibility, and
            // the others go through bindGoneUnless.
            separatorSecondary!!.root.setVisibility(visibility)
            BindableAdapter.bindGoneUnless(containerLayout, viewModelSectionVisible)
            BindableAdapter.bindGoneUnless(rowLayout, viewModelSectionVisible)
            BindableAdapter.bindGoneUnless(hintText, viewModelSectionVisible)
            BindableAdapter.bindGoneUnless(shotLabel, viewModelSectionVisible)
        }
        if ((flag and 0xc0000L) != 0L) {
            // The included parts get the view model only when it is replaced or on a full refresh;
            // changes inside it reach them through their own bindings. The measurement system
            // stays null when there is no view model.
            ballisticBinding!!.setViewModel(viewModel)
            groupsBinding!!.setViewModel(viewModel)
            weatherFooterBinding!!.setMeasurementSystem(viewModelMeasurementSystem)
            myProductsPart.setViewModel(viewModel)
            notesPart.setViewModel(viewModel)
            shotTakenPart.setViewModel(viewModel)
        }
        if ((flag and 0xc0010L) != 0L) {
            // The count string written here was formatted in the images block above from the
            // collection size.
            TextViewBindingAdapter.setText(countText, countTextString)
        }
        if ((flag and 0xc0020L) != 0L) {
            // labelText uses the reversed flag, while addImageButton and headerLabel use
            // sharingEnabled directly, so exactly one side is visible.
            BindableAdapter.bindGoneUnless(labelText, flagHidden)
            BindableAdapter.bindGoneUnless(addImageButton, viewModelFlagVisible)
            BindableAdapter.bindGoneUnless(headerLabel, viewModelFlagVisible)
        }
        if ((flag and 0xc2000L) != 0L) {
            // weatherContainer is gone when there is no weather, and the footer receives the same
            // possibly null model.
            BindableAdapter.bindGoneUnless(weatherContainer, hasWeather)
            weatherFooterBinding!!.setWeatherModel(viewModelWeather)
        }
        if ((flag and 0xc0040L) != 0L) {
            // Both views follow showHuntFields; nameLabel also gets its text from the hunting type
            // further down.
            BindableAdapter.bindGoneUnless(labelSecondary, viewModelHuntingTypeVisible)
            BindableAdapter.bindGoneUnless(nameLabel, viewModelHuntingTypeVisible)
        }
        if ((flag and 0xc1000L) != 0L) {
            // emptyLabel is shown only when the selected ground reports at least one poi.
            BindableAdapter.bindGoneUnless(emptyLabel, hasPois)
            TextViewBindingAdapter.setText(dateLabel, huntingGroundName)
        }
        if ((flag and 0xc0001L) != 0L) {
            // contentLayout is hidden only when the pois list exists and is empty.
            BindableAdapter.bindGoneUnless(contentLayout, poisNotEmpty)
        }
        if ((flag and 0xc0002L) != 0L && language != null && viewModelMeasurementSystem != null) {
            // The creation date is formatted with a fixed pattern. If language or measurement
            // system is null, this is skipped and dateValue keeps its previous text.
            bindDateTime(dateValue, viewModelCreated, language, viewModelMeasurementSystem, "dd.MM.yyyy HH:mm")
        }
        if ((flag and 0xc4000L) != 0L) {
            BindableAdapter.bindStringResText(nameLabel, viewModelHuntingType)
        }
        if (poisFlag != 0L) {
            // notesLabel runs on the combined ground and list mask and uses the value worked out
            // above.
            BindableAdapter.bindGoneUnless(notesLabel, poisEmptyVisible)
        }
        // If no locale could be read, the species name in shotLabel is not rebound.
        if ((flag and 0xd0000L) != 0L && locale != null) {
            bindSpeciesName(shotLabel, locale, viewModelSpecies)
        }
        if ((flag and 0xc0080L) != 0L) {
            // Each enum-like value is turned into a string resource by bindStringResText; here the
            // entry type labels weatherLabel.
            BindableAdapter.bindStringResText(weatherLabel, viewModelEntryType)
        }
        if ((flag and 0xc8000L) != 0L) {
            BindableAdapter.bindStringResText(distanceLabel, viewModelAnimalSex)
        }
        // Child bindings run after this binding's own views, so a view model or weather model
        // passed to them earlier in this pass is applied in the same pass.
        executeBindingsOn(groupsBinding)
        executeBindingsOn(separatorPrimary)
        executeBindingsOn(separatorSecondary)
        executeBindingsOn(shotTakenPart)
        executeBindingsOn(ballisticBinding)
        executeBindingsOn(separatorShotTaken)
        executeBindingsOn(myProductsPart)
        executeBindingsOn(separatorNotes)
        executeBindingsOn(notesPart)
        executeBindingsOn(separatorWeather)
        executeBindingsOn(weatherFooterBinding)
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and each slot maps
     * to one dirty bit. Only fieldId 0 counts as a change; any other fieldId sets nothing and
     * returns false.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        return true
                    }
                }
                return false
            }
            1 -> return onChangeCreated(fieldId)
            2 -> return onChangeNumeric(fieldId)
            3 -> return onChangeSectionVisible(fieldId)
            4 -> return onChangeImages(fieldId)
            5 -> return onChangeFlagVisible(fieldId)
            6 -> return onChangeHuntingTypeVisible(fieldId)
            7 -> return onChangeEntryType(fieldId)
            8 -> return onChangeShotTaken(fieldId)
            9 -> return onChangeMeasurement(fieldId)
            10 -> return onChangeNotes(fieldId)
            11 -> return onChangeMyProducts(fieldId)
            12 -> return onChangeSelectedHuntingGround(fieldId)
            13 -> return onChangeWeather(fieldId)
            14 -> return onChangeHuntingType(fieldId)
            15 -> return onChangeAnimalSex(fieldId)
            16 -> return onChangeSpecies(fieldId)
            17 -> return onChangeText(fieldId)
            else -> return false
        }
    }

    /**
     * Only variable id 101 is accepted and routed to setViewModel; any other id returns false
     * without changing state.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (101 == variableId) {
            setViewModel(variable as DiaryBaseEntryViewModel?)
        } else return false
        return true
    }

    /**
     * Sets 0x40000, which is part of every per-observable mask. The next pass therefore re-reads
     * and re-registers every observable from the new model, but it skips the 0x80000-only setup.
     * notifyPropertyChanged and requestRebind then publish the change and schedule that pass.
     */
    final override fun setViewModel(viewModel: DiaryBaseEntryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x40000L }
        notifyPropertyChanged(101)
        requestRebind()
    }

    /**
     * Slot 2 (age) sets 0x4, so the next pass reruns only the 0xc0004 blocks that read age and
     * write dateEdit.
     */
    fun onChangeNumeric(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 17 (description) sets 0x20000, for example after textInverseListener stores typed text,
     * which reruns the 0xe0000 blocks.
     */
    fun onChangeText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20000L
                return true
            }
        }
        return false
    }

    /**
     * Slot 4 (images) sets 0x10, which reformats the count text.
     */
    fun onChangeImages(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 15 sets 0x8000, which rebinds distanceLabel from the animal sex.
     */
    fun onChangeAnimalSex(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * Slot 16 sets 0x10000, which matches mask 0xd0000 and rebinds the species name in shotLabel.
     */
    fun onChangeSpecies(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
                return true
            }
        }
        return false
    }

    /**
     * Slot 9 sets 0x200, which updates both shotEdit and the unit text.
     */
    fun onChangeMeasurement(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 sets 0x2, which reformats dateValue.
     */
    fun onChangeCreated(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 7 sets 0x80, which relabels weatherLabel from the entry type.
     */
    fun onChangeEntryType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Slot 12 sets 0x1000, which reruns both the 0xc1001 and the 0xc1000 blocks.
     */
    fun onChangeSelectedHuntingGround(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    /**
     * Slot 14 sets 0x4000, which relabels nameLabel from the hunting type.
     */
    fun onChangeHuntingType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Slot 6 sets 0x40, which toggles labelSecondary and nameLabel.
     */
    fun onChangeHuntingTypeVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Slot 5 sets 0x20, which swaps labelText against addImageButton and headerLabel.
     */
    fun onChangeFlagVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 sets 0x8, which reruns the five showDistance visibility bindings.
     */
    fun onChangeSectionVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Slot 13 sets 0x2000, which updates weatherContainer and the footer's weather model.
     */
    fun onChangeWeather(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * The bit set here, 0x800, lies outside every mask tested in executeBindings. It keeps
     * hasPendingBindings true until the next pass clears it.
     */
    fun onChangeMyProducts(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Like 0x800, the bit 0x400 matches no mask in executeBindings and only marks the binding
     * pending.
     */
    fun onChangeNotes(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * 0x100 also lies outside mask 0xff2ff and every other mask, so the next pass clears it
     * without rerunning any block.
     */
    fun onChangeShotTaken(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Checks this binding's own flags first under the lock, then each child in a fixed order, and
     * returns at the first pending one. A null child throws through !!.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        if (groupsBinding!!.hasPendingBindings()) {
            return true
        }
        if (separatorPrimary!!.hasPendingBindings()) {
            return true
        }
        if (separatorSecondary!!.hasPendingBindings()) {
            return true
        }
        if (shotTakenPart.hasPendingBindings()) {
            return true
        }
        if (ballisticBinding!!.hasPendingBindings()) {
            return true
        }
        if (separatorShotTaken!!.hasPendingBindings()) {
            return true
        }
        if (myProductsPart.hasPendingBindings()) {
            return true
        }
        if (separatorNotes!!.hasPendingBindings()) {
            return true
        }
        if (notesPart.hasPendingBindings()) {
            return true
        }
        if (separatorWeather!!.hasPendingBindings()) {
            return true
        }
        if (weatherFooterBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    final override fun invalidateAll() {
        // The flags are assigned rather than combined with 0x80000. Every mask in executeBindings
        // except the 0x800000 branch bit includes 0x80000, so no earlier pending block is lost.
        synchronized(this) { dirtyFlags = 0x80000L }
        // Every child is invalidated before requestRebind schedules the pass that refreshes this
        // binding and then runs them.
        groupsBinding!!.invalidateAll()
        separatorPrimary!!.invalidateAll()
        separatorSecondary!!.invalidateAll()
        shotTakenPart.invalidateAll()
        ballisticBinding!!.invalidateAll()
        separatorShotTaken!!.invalidateAll()
        myProductsPart.invalidateAll()
        separatorNotes!!.invalidateAll()
        notesPart.invalidateAll()
        separatorWeather!!.invalidateAll()
        weatherFooterBinding!!.invalidateAll()
        requestRebind()
    }
}
