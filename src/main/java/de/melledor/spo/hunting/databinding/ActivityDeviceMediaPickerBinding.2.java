package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.diary.viewmodels.DeviceMediaPickerViewModel;

/**
 * Abstract binding for the device media picker screen; resultList is the result list and viewModel
 * is meant to be set through setViewModel.
 */
public abstract class ActivityDeviceMediaPickerBinding extends ViewDataBinding {
    public final RecyclerView resultList;
    @Bindable
    protected DeviceMediaPickerViewModel viewModel;
    protected ActivityDeviceMediaPickerBinding(Object _bindingComponent, View _root, RecyclerView resultList) {
        super(3, _root, _bindingComponent);
        this.resultList = resultList;
    }

    public abstract void setViewModel(DeviceMediaPickerViewModel viewModel);
}
