/*
 * Keeps a ballistics list cell in step with its CPBallisticsUserCellViewModel through a dirty-bit
 * mask. Setting the model, a change in one of its three watched observables, or invalidateAll sets
 * a bit and requests a rebind. executeBindings then takes and clears the mask, re-registers the
 * observables and reads their values. It updates only the views whose bits are set and finishes
 * with the included separator binding.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsUserCellViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.core.extensions.ObservableExtensionsKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;

public class ListviewConnUserBallisticBindingImpl extends ListviewConnUserBallisticBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@Nullable
	public final SeparatorDottedBinding mboundView2;

	/**
	 * Bits: 1 name, 2 position, 4 selected, 8 view model, 16 full invalidation. The constructor's
	 * invalidateAll overwrites the -1 start with 16.
	 */
	public long mDirtyFlags = -1L;

	static {
		// Declares the separator_dotted include inside the root view, bound into slot 7, and maps
		// the guideline id to slot 8.
		sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{7}, new int[]{2131624579});
		sViewsWithIds.put(R.id.guideline, 8);
	}

	public ListviewConnUserBallisticBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private ListviewConnUserBallisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots map to views out of field order: 5 first button, 4 second, 6 third, 3 title, 1
		// value text, 2 icon.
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
		// Sets bit 16 so the first pass fills every view, even before a view model arrives.
		invalidateAll();
	}

	/**
	 * Handles local field 1, which executeBindings registers on the position observable. Only
	 * fieldId 0, the whole-value change an ObservableField reports on set, sets bit 2 and returns
	 * true.
	 */
	public final boolean onChangeCountState(int index) {
		if (index == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}

			return true;
		}

		return false;
	}

	/**
	 * Handles local field 2, the selected observable; its bit 4 drives the icon drawable.
	 */
	public final boolean onChangeSelectedState(int index) {
		if (index == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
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

		// With no flags of its own pending, the included separator decides the answer.
		return this.mboundView2.hasPendingBindings() ? true : false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns instead of ORing: bit 16 is in every mask used by executeBindings, so it
			// alone forces all sections to rebind.
			this.mDirtyFlags = 16L;
		}

		this.mboundView2.invalidateAll();
		requestRebind();
	}

	@Override
	public final void setViewModel(@Nullable CPBallisticsUserCellViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 8L;
		}

		// Bit 8 is also in every section's mask, so a new model refreshes all views and moves the
		// observable registrations onto its fields.
		notifyPropertyChanged(101);
		requestRebind();
	}

	@Override
	public final boolean setVariable(int localFieldId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 101 is accepted; any other id is left unset and false is returned.
		if (101 == localFieldId) {
			this.setViewModel((CPBallisticsUserCellViewModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object fieldObject, int fieldId) {
		// localFieldId is the slot given to updateRegistration: 0 name, 1 position, 2 selected. A
		// true result tells the library the change matters, which leads to a rebind.
		switch (localFieldId) {
			case 0:
				// the name field changed
				if (fieldId == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 1L;
					}

					return true;
				}

				return false;
			case 1:
				return this.onChangeCountState(fieldId);
			case 2:
				return this.onChangeSelectedState(fieldId);
			default:
				return false;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing under the lock means a change that arrives mid-pass sets fresh
			// bits for another pass rather than being wiped.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		CPBallisticsUserCellViewModel viewModel = this.mViewModel;
		PromiseCommand selectCommand;
		PromiseCommand thirdButtonCommand;
		PromiseCommand secondButtonCommand;
		String name;
		Integer index;
		Integer commandParameter;
		PromiseCommand firstButtonCommand;
		Drawable selectionDrawable;
		if ((31L & dirtyFlags) != 0L) {
			// Commands and the select parameter refresh on bit 2, 8 or 16, so an index change
			// updates the parameter.
			if ((26L & dirtyFlags) != 0L && viewModel != null) {
				selectCommand = viewModel.getSelectCommand();
				thirdButtonCommand = viewModel.getDuplicateCommand();
				Integer currentIndex = ObservableExtensionsKt.currentValue(viewModel.getPositionInDevice());
				// The select command's parameter is the current position plus 9; for example,
				// position 2 gives 11. An unknown position leaves it null.
				commandParameter = currentIndex != null ? Integer.valueOf(currentIndex.intValue() + 9) : null;
				firstButtonCommand = viewModel.getRemoveCommand();
				secondButtonCommand = viewModel.getEditCommand();
			} else {
				selectCommand = null;
				thirdButtonCommand = null;
				commandParameter = null;
				firstButtonCommand = null;
				secondButtonCommand = null;
			}

			if ((25L & dirtyFlags) != 0L) {
				ObservableField nameField;
				if (viewModel != null) {
					nameField = viewModel.getName();
				} else {
					nameField = null;
				}

				// Moving slot 0 to the current model's name observable stops a previous model's
				// name changes from reaching onFieldChange.
				this.updateRegistration(0, nameField);
				if (nameField != null) {
					name = (String) nameField.get();
				} else {
					name = null;
				}
			} else {
				name = null;
			}

			if ((26L & dirtyFlags) != 0L) {
				ObservableField indexField;
				if (viewModel != null) {
					indexField = viewModel.getPositionInDevice();
				} else {
					indexField = null;
				}

				this.updateRegistration(1, indexField);
				if (indexField != null) {
					index = (Integer) indexField.get();
				} else {
					index = null;
				}
			} else {
				index = null;
			}

			long selectedFlags = dirtyFlags & 28L;
			if (selectedFlags != 0L) {
				ObservableField selectedField;
				if (viewModel != null) {
					selectedField = viewModel.getSelected();
				} else {
					selectedField = null;
				}

				this.updateRegistration(2, selectedField);
				// safeUnbox maps a missing field or a null value to false, so such a cell shows
				// the unselected drawable.
				boolean selected = ViewDataBinding.safeUnbox(selectedField != null ? (Boolean) selectedField.get() : null);
				if (selectedFlags != 0L) {
					dirtyFlags |= selected ? 64L : 32L;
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
			selectCommand = null;
			thirdButtonCommand = null;
			commandParameter = null;
			firstButtonCommand = null;
			selectionDrawable = null;
			secondButtonCommand = null;
			name = null;
			index = null;
		}

		if ((26L & dirtyFlags) != 0L) {
			// The three buttons get the view model as their command parameter; the title and the
			// icon both run the select command with the position-based number.
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.firstButton, firstButtonCommand, viewModel);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.secondButton, secondButtonCommand, viewModel);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.thirdButton, thirdButtonCommand, viewModel);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.titleText, selectCommand, commandParameter);
			ViewBindingAdaptersKt.bindClickCommandWithParam(this.iconView, selectCommand, commandParameter);
		}

		if ((25L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, name);
		}

		if ((dirtyFlags & 26L) != 0L) {
			TextView valueView = this.valueText;
			// The value text is built from a string resource and the position, and is re-evaluated
			// on bits 2, 8 or 16.
			CPBindingAdapterKt.setNumberSuffixText(valueView, valueView.getResources().getString(2132017508), index, 1);
		}

		if ((dirtyFlags & 28L) != 0L) {
			this.iconView.setImageDrawable(selectionDrawable);
		}

		// Lets the included separator apply its pending changes in the same pass.
		executeBindingsOn(this.mboundView2);
	}
}
