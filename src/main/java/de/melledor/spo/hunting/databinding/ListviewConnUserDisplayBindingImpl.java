/*
 * Keeps a result-display list cell in step with its CPResultDisplayUserCellViewModel through a
 * dirty-bit mask. Setting the model, a change in its position or selected observable, or
 * invalidateAll sets a bit and requests a rebind. executeBindings takes and clears the mask,
 * re-registers both observables, and reads the model's commands and its three display settings. It
 * then updates only the views whose bits are set before running the included separator binding.
 */
package de.melledor.spo.hunting.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryUserConfigurationsModel;
import de.melledor.spo.hunting.connectivity.models.victory.enums.VictoryDisplayResult;
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class ListviewConnUserDisplayBindingImpl extends ListviewConnUserDisplayBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@Nullable
	public final SeparatorDottedBinding mboundView2;

	/**
	 * Bits: 1 position, 2 selected, 4 view model, 8 full invalidation. The constructor's
	 * invalidateAll replaces the -1 start with 8.
	 */
	public long mDirtyFlags = -1L;

	static {
		// The separator_dotted include is bound into slot 7 under the root, and the guideline id
		// takes slot 8.
		sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{7}, new int[]{2131624579});
		sViewsWithIds.put(R.id.guideline, 8);
	}

	public ListviewConnUserDisplayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ListviewConnUserDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 5 is the first button, 4 the second, 6 the third, 3 the title, 1 the value text and
		// 2 the icon.
		super(
		              bindingComponent,
		              root,
		              (ImageButton) bindings[5],
		              (ImageButton) bindings[4],
		              (ImageButton) bindings[6],
		              (TextView) bindings[3],
		              (TextView) bindings[1],
		              (ImageView) bindings[2]);
		Guideline guideline = (Guideline) bindings[8];
		this.firstButton.setTag(null);
		this.secondButton.setTag(null);
		this.thirdButton.setTag(null);
		this.titleText.setTag(null);
		this.valueText.setTag(null);
		this.mboundView2 = (SeparatorDottedBinding) bindings[7];
		if (this.mboundView2 != null) {
			setContainedBinding(this.mboundView2);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		this.iconView.setTag(null);
		root.setTag(2131427809, this);
		// Starts with bit 8 set so the first pass fills all views before any view model is set.
		invalidateAll();
	}

	/**
	 * Handles local field 1, the selected observable. A whole-value change (fieldId 0) sets bit 2;
	 * any other id is ignored and returns false.
	 */
	public final boolean onChangeSelectedState(int index) {
		if (index == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}

			return true;
		}

		return false;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		return this.mboundView2.hasPendingBindings() ? true : false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 8 is part of every mask in executeBindings, so setting it alone refreshes all
			// views. The include is invalidated next because it keeps its own flags.
			this.mDirtyFlags = 8L;
		}

		this.mboundView2.invalidateAll();
		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable CPResultDisplayUserCellViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}

		notifyPropertyChanged(101);
		// Bit 4 is in both masks used below, so a new model re-reads everything and moves the
		// observable listeners onto its fields.
		requestRebind();
	}

	@Override
	public final boolean setVariable(int localFieldId, @Nullable Object variable) {
		boolean variableSet = true;
		// Variable id 101 is the only one handled; other ids leave the binding unchanged and
		// return false.
		if (101 == localFieldId) {
			this.setViewModel((CPResultDisplayUserCellViewModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
		// Slots match the updateRegistration calls below: 0 position, 1 selected. Returning true
		// signals a relevant change, and the library then schedules a rebind.
		switch (localFieldId) {
			case 0:
				// the index field changed
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 1L;
					}

					return true;
				}

				return false;
			case 1:
				return this.onChangeSelectedState(fieldId);
			default:
				return false;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshotting and zeroing under the lock lets changes made during this pass set new
			// bits for the next pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		CPResultDisplayUserCellViewModel viewModel = this.mViewModel;
		PromiseCommand selectCommand;
		PromiseCommand thirdButtonCommand;
		PromiseCommand titleCommand;
		Integer commandParameter;
		PromiseCommand secondButtonCommand;
		VictoryDisplayResult setting3;
		Integer index;
		VictoryDisplayResult setting2;
		PromiseCommand firstButtonCommand;
		Drawable selectionDrawable;
		VictoryDisplayResult setting1;
		if ((15L & dirtyFlags) != 0L) {
			// Commands, settings and the icon parameter refresh on bit 1, 4 or 8, so an index
			// change updates the parameter.
			if ((dirtyFlags & 13L) != 0L) {
				VictoryUserConfigurationsModel configurations;
				if (viewModel != null) {
					selectCommand = viewModel.getSelectCommand();
					thirdButtonCommand = viewModel.getMoveUpCommand();
					configurations = viewModel.getModel();
					titleCommand = viewModel.getMoveDownCommand();
					Integer currentIndex = ObservableExtensionsKt.currentValue(viewModel.getPosition());
					// The icon's select parameter is the current position plus 7; for example,
					// position 3 gives 10. An unknown position leaves it null.
					commandParameter = currentIndex != null ? Integer.valueOf(currentIndex.intValue() + 7) : null;
					firstButtonCommand = viewModel.getToggleCommand();
					secondButtonCommand = viewModel.getRemoveCommand();
				} else {
					selectCommand = null;
					thirdButtonCommand = null;
					firstButtonCommand = null;
					secondButtonCommand = null;
					titleCommand = null;
					commandParameter = null;
					configurations = null;
				}

				// Without a model or its configurations, all three settings stay null and are
				// passed on as null to the title text adapter.
				if (configurations != null) {
					setting3 = configurations.getSetting3();
					setting1 = configurations.getSetting1();
					setting2 = configurations.getSetting2();
				} else {
					setting3 = null;
					setting2 = null;
					setting1 = null;
				}
			} else {
				selectCommand = null;
				thirdButtonCommand = null;
				firstButtonCommand = null;
				secondButtonCommand = null;
				titleCommand = null;
				commandParameter = null;
				setting3 = null;
				setting2 = null;
				setting1 = null;
			}

			if ((dirtyFlags & 13L) != 0L) {
				ObservableField indexField;
				if (viewModel != null) {
					indexField = viewModel.getPosition();
				} else {
					indexField = null;
				}

				// Slot 0 follows the current model's position observable, so a position change
				// sets bit 1 and refreshes the commands, settings, parameter and value text.
				this.updateRegistration(0, indexField);
				if (indexField != null) {
					index = (Integer) indexField.get();
				} else {
					index = null;
				}
			} else {
				index = null;
			}

			long selectedFlags = dirtyFlags & 14L;
			if (selectedFlags != 0L) {
				ObservableField selectedField;
				if (viewModel != null) {
					selectedField = viewModel.isSelected();
				} else {
					selectedField = null;
				}

				this.updateRegistration(1, selectedField);
				// A missing field or a null value unboxes to false, which gives the unselected
				// drawable.
				boolean selected = ViewDataBinding.safeUnbox(selectedField != null ? (Boolean) selectedField.get() : null);
				if (selectedFlags != 0L) {
					dirtyFlags |= selected ? 32L : 16L;
				}

				Context context;
				int drawableId;
				if (selected) {
					context = this.iconView.getContext();
					drawableId = 2131232517;
				} else {
					context = this.iconView.getContext();
					drawableId = 2131232518;
				}

				selectionDrawable = AppCompatResources.getDrawable(context, drawableId);
			} else {
				selectionDrawable = null;
			}
		} else {
			setting1 = null;
			setting2 = null;
			selectCommand = null;
			thirdButtonCommand = null;
			selectionDrawable = null;
			secondButtonCommand = null;
			setting3 = null;
			titleCommand = null;
			commandParameter = null;
			index = null;
			firstButtonCommand = null;
		}

		if ((13L & dirtyFlags) != 0L) {
			// Here the title also carries a command and shows the combined settings text. The
			// buttons and the title get the view model as parameter, while the icon gets the
			// position-based number.
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.firstButton, firstButtonCommand, viewModel);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.secondButton, secondButtonCommand, viewModel);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.thirdButton, thirdButtonCommand, viewModel);
			CPBindingAdapterKt.setVictoryResultText(this.titleText, setting1, setting2, setting3);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.titleText, titleCommand, viewModel);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.iconView, selectCommand, commandParameter);
		}

		if ((dirtyFlags & 13L) != 0L) {
			TextView valueView = this.valueText;
			// Recomputed on bits 1, 4 or 8 from a string resource and the position.
			CPBindingAdapterKt.setNumberSuffixText(valueView, valueView.getResources().getString(2132017615), index, 1);
		}

		if ((dirtyFlags & 14L) != 0L) {
			// The drawable was loaded under the same mask of 14, so the icon changes only on a
			// selection change, a new model or a full invalidation.
			this.iconView.setImageDrawable(selectionDrawable);
		}

		// The included separator applies its pending changes in the same pass.
		executeBindingsOn(this.mboundView2);
	}
}
