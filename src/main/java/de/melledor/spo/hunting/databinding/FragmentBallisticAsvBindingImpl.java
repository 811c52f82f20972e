/*
 * Keeps the ASV calculation screen's views in step with a BallisticASVCalculationViewModel and a
 * BallisticsHandler through a single long bit mask of dirty flags. Setters and the
 * observable-change callbacks only OR bits into dirtyFlags and ask for a rebind; executeBindings
 * later takes and clears the mask under the lock and updates only the views whose bits are set.
 * Six observables from the view model are registered as local fields 0–5, and onFieldChange turns
 * their change notices back into bits 0x1–0x20. The constructor must call invalidateAll so that
 * the first pass binds everything, including the one-time icon setup under 0x100.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.ballistic.interfaces.handlers.BallisticsHandler;
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticASVCalculationViewModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitShowType;

/**
 * Konkrete Data-Binding-Implementierung für das ASV-Berechnungsfragment.
 *
 * Flag-Bits: 0x1–0x20 beobachtete Felder des ViewModels, 0x40 ViewModel,
 * 0x80 Handler, 0x100 alles neu binden; höhere Bits sind Zwischenergebnisse.
 */
public class FragmentBallisticAsvBindingImpl extends FragmentBallisticAsvBinding {

	/**
	 * Speichert <ID, Index>-Paare für alle Views mit ID in diesem XML.
	 */
	@Nullable
	public static final SparseIntArray viewIndexes = new SparseIntArray();

	static {
		// Layout ids mapped to array slots 28–35 of the view array from mapBindings; the values
		// are only lookup keys and are not read anywhere else in this class.
		viewIndexes.put(2131427472, 28);
		viewIndexes.put(2131428928, 29);
		viewIndexes.put(2131428280, 30);
		viewIndexes.put(2131429191, 31);
		viewIndexes.put(2131427488, 32);
		viewIndexes.put(2131429426, 33);
		viewIndexes.put(2131429269, 34);
		viewIndexes.put(2131428976, 35);
	}

	/**
	 * Click listeners are created lazily on the first binding with a non-null handler and then
	 * reused, so rebinding only swaps the handler they forward to.
	 */
	public OnClickListenerImpl firstClickListener;
	public OnClickListenerImpl1 secondClickListener;
	/**
	 * Starts at all bits set until the constructor's invalidateAll narrows it to 0x100; a non-zero
	 * value means a rebind is still pending.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final ImageView rangeIcon;
	@NonNull
	public final TextView rangeValue;
	@NonNull
	public final ImageView rangeHelpIcon;
	@NonNull
	public final TextView rangeUnitLabel;
	@NonNull
	public final ImageView elevationIcon;
	@NonNull
	public final TextView elevationValue;
	@NonNull
	public final ImageView windHelpIcon;
	@NonNull
	public final TextView windValue;
	@NonNull
	public final ImageView sightHelpIcon;
	@NonNull
	public final LinearLayout linearSection;
	@NonNull
	public final TextView linearValueLabel;
	@NonNull
	public final ImageView linearHelpIcon;
	@NonNull
	public final TextView regularValueLabel;
	@NonNull
	public final ImageView regularHelpIcon;
	@NonNull
	public final ImageView angleHelpIcon;
	@NonNull
	public final TextView angleValue;
	@NonNull
	public final ImageView angleInfoIcon;
	@NonNull
	public final TextView angleUnitLabel;
	@NonNull
	public final LinearLayout regularSection;
	@NonNull
	public final TextView distanceLabel;
	@NonNull
	public final TextView targetDistanceValue;
	@NonNull
	public final FloatingActionButton firstActionButton;
	@NonNull
	public final FloatingActionButton secondActionButton;
	@NonNull
	public final LinearLayout modeSection;

	public FragmentBallisticAsvBindingImpl(@NonNull View root,
										   @Nullable DataBindingComponent bindingComponent) {
		// Asks mapBindings for 36 slots (indices 0–35); the highest index used below is 35, so a
		// smaller count would cut off views the constructor casts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIndexes));
	}

	private FragmentBallisticAsvBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
											Object[] arr) {
		// The cast order has to match the superclass constructor's parameters: the
		// CoordinatorLayout is slot 28, and the NestedScrollView in slot 0 becomes contentScroll.
		super(bindingComponent, root,
				(androidx.coordinatorlayout.widget.CoordinatorLayout) arr[28],
				(android.widget.TextView) arr[4],
				(android.widget.ImageView) arr[2],
				(android.widget.TextView) arr[3],
				(androidx.core.widget.NestedScrollView) arr[0],
				(android.widget.LinearLayout) arr[34],
				(androidx.recyclerview.widget.RecyclerView) arr[33]);
		// Views ohne eigenes Feld
		Barrier barrier = (Barrier) arr[32];
		// These views are cast only to check their types and are not kept, because no binding
		// expression updates them.
		TextView valueLabel = (TextView) arr[30];
		TextView titleLabel = (TextView) arr[29];
		ImageView regularDistanceIcon = (ImageView) arr[35];
		TextView distanceText = (TextView) arr[31];

		// Each bound view's tag is cleared because mapBindings has finished using it to locate the
		// view; the same step repeats for every field below.
		this.distanceValue.setTag(null);

		this.helpButton.setTag(null);

		this.rangeIcon = (ImageView) arr[1];
		this.rangeIcon.setTag(null);

		this.rangeValue = (TextView) arr[10];
		this.rangeValue.setTag(null);

		this.rangeHelpIcon = (ImageView) arr[11];
		this.rangeHelpIcon.setTag(null);

		this.rangeUnitLabel = (TextView) arr[12];
		this.rangeUnitLabel.setTag(null);

		this.elevationIcon = (ImageView) arr[13];
		this.elevationIcon.setTag(null);

		this.elevationValue = (TextView) arr[14];
		this.elevationValue.setTag(null);

		this.windHelpIcon = (ImageView) arr[15];
		this.windHelpIcon.setTag(null);

		this.windValue = (TextView) arr[16];
		this.windValue.setTag(null);

		this.sightHelpIcon = (ImageView) arr[17];
		this.sightHelpIcon.setTag(null);

		this.linearSection = (LinearLayout) arr[18];
		this.linearSection.setTag(null);

		this.linearValueLabel = (TextView) arr[19];
		this.linearValueLabel.setTag(null);

		this.linearHelpIcon = (ImageView) arr[20];
		this.linearHelpIcon.setTag(null);

		this.regularValueLabel = (TextView) arr[21];
		this.regularValueLabel.setTag(null);

		this.regularHelpIcon = (ImageView) arr[22];
		this.regularHelpIcon.setTag(null);

		this.angleHelpIcon = (ImageView) arr[23];
		this.angleHelpIcon.setTag(null);

		this.angleValue = (TextView) arr[24];
		this.angleValue.setTag(null);

		this.angleInfoIcon = (ImageView) arr[25];
		this.angleInfoIcon.setTag(null);

		this.angleUnitLabel = (TextView) arr[26];
		this.angleUnitLabel.setTag(null);

		this.regularSection = (LinearLayout) arr[27];
		this.regularSection.setTag(null);

		this.distanceLabel = (TextView) arr[5];
		this.distanceLabel.setTag(null);

		this.targetDistanceValue = (TextView) arr[6];
		this.targetDistanceValue.setTag(null);

		this.firstActionButton = (FloatingActionButton) arr[7];
		this.firstActionButton.setTag(null);

		this.secondActionButton = (FloatingActionButton) arr[8];
		this.secondActionButton.setTag(null);

		this.modeSection = (LinearLayout) arr[9];
		this.modeSection.setTag(null);

		this.titleText.setTag(null);

		this.contentScroll.setTag(null);

		// Stores this binding on the root view under a fixed tag key, so the binding can be found
		// again from the root view.
		root.setTag(2131427809, this);
		// Sets the 0x100 bit, so the first executeBindings runs every branch, including the icon
		// setup that is gated on that bit alone.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlagsLocal;
		// Copies and clears the mask in one locked step, so a change that arrives during the pass
		// sets fresh bits and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0L;
		}
		BallisticASVCalculationViewModel viewModel = this.mViewModel;
		BallisticsHandler handler = this.mHandler;
		String noNumberText = null;
		boolean iconVisible;
		Integer number;
		boolean numberMissing;
		boolean linearMode;
		boolean regularMode;
		boolean lengthMissing;
		boolean lengthPresent;
		Measurement distance;
		boolean viewModeMissing;
		MeasurementSystem measurementSystem;
		Measurement length;
		// The mask 0x17d joins every bit that needs view-model data (all but start mode 0x2 and
		// handler 0x80); if none is set, every local keeps its default of null or false.
		if ((0x17dL & dirtyFlagsLocal) != 0L) {
			if ((dirtyFlagsLocal & 0x141L) != 0L) {
				ObservableBoolean iconVisibleField;
				if (viewModel != null) {
					iconVisibleField = viewModel.isLoading();
				} else {
					iconVisibleField = null;
				}
				// Registration slot 0 watches the loading flag; passing null when the view model
				// is missing drops any earlier listener, so an old view model stops causing
				// rebinds.
				updateRegistration(0, iconVisibleField);
				if (iconVisibleField != null) {
					iconVisible = iconVisibleField.get();
				} else {
					iconVisible = false;
				}
			} else {
				iconVisible = false;
			}
			// Range distance is re-read when its own field (0x4), the view model (0x40) or a full
			// rebind (0x100) is dirty, which is the pattern every block below follows.
			if ((dirtyFlagsLocal & 0x144L) != 0L) {
				ObservableField distanceField;
				if (viewModel != null) {
					distanceField = viewModel.getRangeDistance();
				} else {
					distanceField = null;
				}
				updateRegistration(2, distanceField);
				if (distanceField != null) {
					distance = (Measurement) distanceField.get();
				} else {
					distance = null;
				}
			} else {
				distance = null;
			}
			// The mask is kept in a local because the text for titleText is built from the same
			// bits near the end of the pass.
			long numberFlags = dirtyFlagsLocal & 0x148L;
			if (numberFlags != 0L) {
				ObservableField numberField;
				if (viewModel != null) {
					numberField = viewModel.getResultAngle();
				} else {
					numberField = null;
				}
				updateRegistration(3, numberField);
				if (numberField != null) {
					number = (Integer) numberField.get();
				} else {
					number = null;
				}
				// A missing angle turns into the text "-": for example, null gives "-" and 7 gives
				// "7".
				numberMissing = number == null;
				if (numberFlags != 0L) {
					dirtyFlagsLocal |= numberMissing ? 65536L : 32768L;
				}
			} else {
				number = null;
				numberMissing = false;
			}
			// View mode picks which section is visible: Linear shows linearSection, Regular shows
			// regularSection, and modeSection is shown for Regular or when no mode is set.
			long viewModeFlags = dirtyFlagsLocal & 0x150L;
			if (viewModeFlags != 0L) {
				ObservableField viewModeField;
				if (viewModel != null) {
					viewModeField = viewModel.getViewMode();
				} else {
					viewModeField = null;
				}
				updateRegistration(4, viewModeField);
				BallisticASVCalculationViewModel.ViewMode viewMode;
				if (viewModeField != null) {
					viewMode = (BallisticASVCalculationViewModel.ViewMode) viewModeField.get();
				} else {
					viewMode = null;
				}
				linearMode = viewMode == BallisticASVCalculationViewModel.ViewMode.Linear;
				if (viewMode == BallisticASVCalculationViewModel.ViewMode.Regular) {
					regularMode = true;
				} else {
					regularMode = false;
				}
				// A null mode counts as its own case, so modeSection stays visible until the view
				// model provides a mode.
				viewModeMissing = viewMode == null;
				if (viewModeFlags != 0L) {
					dirtyFlagsLocal |= viewModeMissing ? 1024L : 512L;
				}
			} else {
				viewModeMissing = false;
				linearMode = false;
				regularMode = false;
			}
			// The result distance gives two opposite flags: distanceValue is shown only when a
			// value exists, and distanceLabel only when it is missing.
			if ((dirtyFlagsLocal & 0x160L) != 0L) {
				ObservableField lengthField;
				if (viewModel != null) {
					lengthField = viewModel.getResultDistance();
				} else {
					lengthField = null;
				}
				updateRegistration(5, lengthField);
				if (lengthField != null) {
					length = (Measurement) lengthField.get();
				} else {
					length = null;
				}
				lengthMissing = length == null;
				if (length != null) {
					lengthPresent = true;
				} else {
					lengthPresent = false;
				}
			} else {
				length = null;
				lengthMissing = false;
				lengthPresent = false;
			}
			// The measurement system is read whenever either measurement text or the unit symbols
			// are about to be redrawn; 0x164 covers 0x4, 0x20, 0x40 and 0x100, so it is not null
			// merely because another block skipped it.
			if ((dirtyFlagsLocal & 0x164L) != 0L) {
				measurementSystem = viewModel != null ? viewModel.getMeasurementSystem() : null;
			} else {
				measurementSystem = null;
			}
		} else {
			distance = null;
			number = null;
			measurementSystem = null;
			length = null;
			iconVisible = false;
			viewModeMissing = false;
			lengthMissing = false;
			numberMissing = false;
			linearMode = false;
			regularMode = false;
			lengthPresent = false;
		}
		// Sichtbarkeit der Action-Buttons hängt von einer bool-Ressource ab
		long fabFlags = dirtyFlagsLocal & 0x142L;
		// The two FABs depend on a boolean resource as well as on the start mode; each branch
		// records its result as a derived bit (0x800–0x4000) that later steps test instead of
		// reading the resource again.
		if (fabFlags != 0L) {
			if (fabFlags != 0L) {
				// A false resource sets 0x4000, which later lets firstActionButton be shown for
				// the Default start mode.
				if (!firstActionButton.getResources().getBoolean(2131034117)) {
					dirtyFlagsLocal |= 0x4000L;
				} else {
					dirtyFlagsLocal |= 0x2000L;
				}
			}
			if ((dirtyFlagsLocal & 0x142L) != 0L) {
				// A false resource sets 0x1000, which later lets secondActionButton be shown for
				// the JustViewShared start mode.
				if (!secondActionButton.getResources().getBoolean(2131034117)) {
					dirtyFlagsLocal |= 0x1000L;
				} else {
					dirtyFlagsLocal |= 0x800L;
				}
			}
		}
		// Listener nur mit vorhandenem Handler verbinden
		long handlerFlags = dirtyFlagsLocal & 0x180L;
		OnClickListenerImpl1 secondCl;
		OnClickListenerImpl firstCl;
		// If the handler is null while its bit is dirty, both listeners become null, and the
		// setOnClickListener calls below then remove any earlier click handling.
		if (handlerFlags != 0L && handler != null) {
			firstCl = this.firstClickListener;
			if (firstCl == null) {
				firstCl = new OnClickListenerImpl();
				this.firstClickListener = firstCl;
			}
			// Each listener keeps only a reference to the handler; clicks forward to whichever
			// handler was bound last.
			firstCl.handler = handler;
			secondCl = this.secondClickListener;
			if (secondCl == null) {
				secondCl = new OnClickListenerImpl1();
				this.secondClickListener = secondCl;
			}
			secondCl.handler = handler;
		} else {
			firstCl = null;
			secondCl = null;
		}
		Object numberValue;
		boolean secondFabVisible;
		boolean firstFabCandidate;
		// Start mode is read only when at least one derived bit shows the resource as false, so it
		// is registered in slot 1 only in that case.
		if ((dirtyFlagsLocal & 0x5000L) != 0L) {
			ObservableField startModeField;
			if (viewModel != null) {
				startModeField = viewModel.getStartMode();
				numberValue = number;
			} else {
				numberValue = number;
				startModeField = null;
			}
			updateRegistration(1, startModeField);
			BallisticDetailsStartMode startMode;
			if (startModeField != null) {
				startMode = (BallisticDetailsStartMode) startModeField.get();
			} else {
				startMode = null;
			}
			// Example: with the resource false and start mode Default, firstFabCandidate is true
			// and secondFabVisible is false; with JustViewShared the result is the other way
			// round.
			firstFabCandidate = (dirtyFlagsLocal & 0x4000L) != 0L && startMode == BallisticDetailsStartMode.Default;
			if ((dirtyFlagsLocal & 0x1000L) != 0L && startMode == BallisticDetailsStartMode.JustViewShared) {
				secondFabVisible = true;
			} else {
				secondFabVisible = false;
			}
		} else {
			numberValue = number;
			secondFabVisible = false;
			firstFabCandidate = false;
		}
		long viewModeFlags = dirtyFlagsLocal & 0x150L;
		// Yields true for Regular or null and false for Linear; it is false when the mode bits are
		// clean, but the view is then not touched.
		boolean modeSectionVisible = viewModeFlags != 0L ? viewModeMissing ? true : regularMode : false;
		long numberFlags = dirtyFlagsLocal & 0x148L;
		// String.valueOf runs on either "-" or the Integer value, so titleText never receives the
		// literal "null" when the angle is missing.
		String numberText = numberFlags != 0L ? String.valueOf(numberMissing ? "-" : numberValue) : noNumberText;
		long fabVisibilityFlags = dirtyFlagsLocal & 0x142L;
		boolean firstFabVisible;
		// A true resource hides both FABs whatever the start mode, which overrides the candidates
		// worked out above.
		if (fabVisibilityFlags != 0L) {
			if (secondActionButton.getResources().getBoolean(2131034117)) {
				secondFabVisible = false;
			}
			firstFabVisible = !firstActionButton.getResources().getBoolean(2131034117) ? firstFabCandidate : false;
		} else {
			secondFabVisible = false;
			firstFabVisible = false;
		}
		// The length text is shown in centimetres or inches depending on the measurement system,
		// with the numeric arguments 1 and 1 passed to the adapter and the short-symbol style.
		if ((dirtyFlagsLocal & 0x160L) != 0L) {
			BindableAdapter.bindGoneUnless(distanceValue, lengthPresent);
			MeasurementAdapter.setMeasurementText(distanceValue, length, UnitDistance.Centimeter, UnitDistance.Inch,
					measurementSystem, 1, 1, UnitShowType.WithSymbolShort);
			BindableAdapter.bindGoneUnless(distanceLabel, lengthMissing);
		}
		// helpButton is wired to the listener that calls onBallisticsAdded, and firstActionButton
		// to the one that calls onBallisticsRemoved.
		if (handlerFlags != 0L) {
			helpButton.setOnClickListener(firstCl);
			firstActionButton.setOnClickListener(secondCl);
		}
		// rangeIcon is shown only while the loading flag is true and is gone when the view model
		// or flag is missing.
		if ((dirtyFlagsLocal & 0x141L) != 0L) {
			BindableAdapter.bindGoneUnless(rangeIcon, iconVisible);
		}
		// Unit symbols change only with the view model or a full rebind, because the measurement
		// system is read from the view model and is not observed separately.
		if ((0x140L & dirtyFlagsLocal) != 0L) {
			TextView view = rangeValue;
			UnitDistance distanceUnit = UnitDistance.Meter;
			UnitDistance distanceUnitImperial = UnitDistance.Yard;
			MeasurementAdapter.setUnitSymbol(view, distanceUnit, distanceUnitImperial, measurementSystem);
			TextView view1 = rangeUnitLabel;
			UnitDistance lengthUnit = UnitDistance.Centimeter;
			UnitDistance lengthUnitImperial = UnitDistance.Inch;
			MeasurementAdapter.setUnitSymbol(view1, lengthUnit, lengthUnitImperial, measurementSystem);
			MeasurementAdapter.setUnitSymbol(elevationValue, lengthUnit, lengthUnitImperial, measurementSystem);
			MeasurementAdapter.setUnitSymbol(windValue, lengthUnit, lengthUnitImperial, measurementSystem);
			MeasurementAdapter.setUnitSymbol(linearValueLabel, distanceUnit, distanceUnitImperial, measurementSystem);
			MeasurementAdapter.setUnitSymbol(regularValueLabel, lengthUnit, lengthUnitImperial, measurementSystem);
			MeasurementAdapter.setUnitSymbol(angleValue, lengthUnit, lengthUnitImperial, measurementSystem);
			MeasurementAdapter.setUnitSymbol(angleUnitLabel, lengthUnit, lengthUnitImperial, measurementSystem);
		}
		// These image views are set up once per full invalidation; field changes never set 0x100,
		// so this step does not repeat on later updates.
		if ((0x100L & dirtyFlagsLocal) != 0L) {
			ViewBindingAdaptersKt.initImageView(rangeHelpIcon);
			ViewBindingAdaptersKt.initImageView(elevationIcon);
			ViewBindingAdaptersKt.initImageView(windHelpIcon);
			ViewBindingAdaptersKt.initImageView(sightHelpIcon);
			ViewBindingAdaptersKt.initImageView(linearHelpIcon);
			ViewBindingAdaptersKt.initImageView(regularHelpIcon);
			ViewBindingAdaptersKt.initImageView(angleHelpIcon);
			ViewBindingAdaptersKt.initImageView(angleInfoIcon);
		}
		if (viewModeFlags != 0L) {
			BindableAdapter.bindGoneUnless(linearSection, linearMode);
			BindableAdapter.bindGoneUnless(regularSection, regularMode);
			BindableAdapter.bindGoneUnless(modeSection, modeSectionVisible);
		}
		// Target distance is shown in metres or yards, with -1 passed to the limited formatter.
		if ((dirtyFlagsLocal & 0x144L) != 0L) {
			MeasurementAdapter.setMeasurementTextLimited(targetDistanceValue, distance, UnitDistance.Meter, UnitDistance.Yard,
					measurementSystem, -1, UnitShowType.WithSymbolShort);
		}
		// Both FABs are updated together because their visibilities share the same resource check.
		if (fabVisibilityFlags != 0L) {
			BindableAdapter.bindFabShown(firstActionButton, firstFabVisible);
			BindableAdapter.bindFabShown(secondActionButton, secondFabVisible);
		}
		// titleText receives the angle text, which is "-" when the value is missing.
		if (numberFlags != 0L) {
			TextViewBindingAdapter.setText(titleText, numberText);
		}
	}

	/**
	 * Sends a change from registration slot N to the matching bit 1<<N: slot 0 loading 0x1, slot 1
	 * start mode 0x2, slot 2 range distance 0x4, slot 3 angle 0x8, slot 4 view mode 0x10, slot 5
	 * result distance 0x20.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean handled = false;
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					if (localFieldId != 3) {
						if (localFieldId != 4) {
							if (localFieldId != 5) {
								return false;
							}
							ObservableField field = (ObservableField) object;
							return onChangeLength(fieldId);
						}
						ObservableField field = (ObservableField) object;
						return onChangeViewMode(fieldId);
					}
					ObservableField field = (ObservableField) object;
					return onChangeNumber(fieldId);
				}
				ObservableField field = (ObservableField) object;
				return onChangeDistance(fieldId);
			}
			ObservableField field = (ObservableField) object;
			return onChangeStartMode(fieldId);
		}
		// Only a fieldId of 0 (a change of the whole observable) marks the field dirty; any other
		// id returns false and schedules no rebind.
		ObservableBoolean observable = (ObservableBoolean) object;
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				handled = true;
			}
		}
		return handled;
	}

	/**
	 * Variable id 101 sets the view model and 42 the handler; any other id returns false so the
	 * caller can tell that it was not applied.
	 */
	@Override
	public final boolean setVariable(int variableId, @Nullable Object value) {
		if (101 == variableId) {
			setViewModel((BallisticASVCalculationViewModel) value);
		} else {
			if (42 != variableId) {
				return false;
			}
			setHandler((BallisticsHandler) value);
		}
		return true;
	}

	/**
	 * Marks bit 0x80 only, so the next pass rewires the click listeners and leaves the view-model
	 * values as they are.
	 */
	@Override
	public final void setHandler(@Nullable final BallisticsHandler handler) {
		this.mHandler = handler;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(42);
		requestRebind();
	}

	/**
	 * Bit 0x40 is part of every view-model mask, so a new view model refreshes all observable
	 * registrations and all derived view states.
	 */
	@Override
	public final void setViewModel(@Nullable final BallisticASVCalculationViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(101);
		requestRebind();
	}

	/**
	 * All onChange helpers below follow the same rule: only fieldId 0 sets the bit and returns
	 * true, which lets the library know a rebind is needed.
	 */
	public final boolean onChangeNumber(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeViewMode(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeLength(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeDistance(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	public final boolean onChangeStartMode(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	/**
	 * True from construction until the first executeBindings has cleared the mask, and again after
	 * any setter or field change.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * Replaces rather than ORs the mask, because 0x100 alone already opens every branch of
	 * executeBindings.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 256L;
		}
		requestRebind();
	}

	/**
	 * Listener für firstActionButton.
	 */
	public static class OnClickListenerImpl1 implements View.OnClickListener {
		@Nullable
		public BallisticsHandler handler;

		/**
		 * Forwards to the handler that executeBindings stored; a listener is attached only while a
		 * non-null handler is bound.
		 */
		@Override
		public final void onClick(View view) {
			handler.onBallisticsRemoved();
		}
	}

	/**
	 * Listener für helpButton.
	 */
	public static class OnClickListenerImpl implements View.OnClickListener {
		@Nullable
		public BallisticsHandler handler;

		@Override
		public final void onClick(View view) {
			handler.onBallisticsAdded();
		}
	}
}
