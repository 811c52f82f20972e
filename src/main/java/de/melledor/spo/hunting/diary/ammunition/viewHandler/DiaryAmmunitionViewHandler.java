/*
 * Declares the actions an ammunition view can request; implementations decide what each does.
 */
package de.melledor.spo.hunting.diary.ammunition.viewHandler;

public interface DiaryAmmunitionViewHandler {

    void openAmmunitionPicker();

    void resetSelection();

    void goBack();

    void onDone();

}
