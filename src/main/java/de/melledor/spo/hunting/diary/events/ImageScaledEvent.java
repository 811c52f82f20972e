/*
 * Event object carrying one DiaryUploadMediaModel, fixed at construction and returned unchanged by
 * getResult.
 */
package de.melledor.spo.hunting.diary.events;

import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;

public class ImageScaledEvent {

    private final DiaryUploadMediaModel result;

    public ImageScaledEvent(DiaryUploadMediaModel result) {
        this.result = result;
    }

    public DiaryUploadMediaModel getResult() {
        return result;
    }
}
