package de.melledor.spo.hunting.diary.ammunition.callback;

import de.melledor.spo.hunting.diary.ammunition.viewModel.DiaryAmmunitionRootViewModel;

/**
 * Communication between the views of the diary ammunition package
 */
public interface DiaryAmmunitionCallback {

    /**
     * @return the current runtime root view model.
     */
    DiaryAmmunitionRootViewModel getRootViewModel();
}
