/*
 * Adapts two calls on CPGalleryPreviewViewModel to an RxJava Function, so one class serves two
 * stream steps chosen by the index fixed at construction.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview;

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class CPGalleryPreviewFunction implements Function {

    public final int index;
    public final CPGalleryPreviewViewModel viewModel;

    public CPGalleryPreviewFunction(CPGalleryPreviewViewModel viewModel, int i) {
        this.index = i;
        this.viewModel = viewModel;
    }

    /**
     * Index 0 casts the input to Unit and returns loadImages; every other index, for example 1,
     * casts it to a gallery item and returns deleteSelectedMedia, so a mismatched input type fails
     * with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        CPGalleryPreviewViewModel cPGalleryPreviewViewModel = this.viewModel;
        switch (i) {
            case 0:
                return cPGalleryPreviewViewModel.loadImages((Unit) obj);
            default:
                return cPGalleryPreviewViewModel.deleteSelectedMedia((ICPGalleryItemModel) obj);
        }
    }
}
