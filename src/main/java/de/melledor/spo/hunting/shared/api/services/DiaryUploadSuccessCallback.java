/*
 * Runs when a diary media upload promise resolves: it logs the success, reports a photo or video
 * event through the service's analytics provider, and then removes the model given at construction
 * from the service's diary images cache.
 */
package de.melledor.spo.hunting.shared.api.services;

import de.melledor.spo.hunting.diary.models.DiaryImageModel;
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DiaryEvent;

import org.jdeferred.DoneCallback;

import timber.log.Timber;

public final class DiaryUploadSuccessCallback implements DoneCallback {

    public final UploadPhotoService service;
    public final DiaryUploadMediaModel model;
    /**
     * Chooses only the analytics event; logging and cache removal are the same for every value.
     */
    public final int kind;

    public DiaryUploadSuccessCallback(UploadPhotoService service, final DiaryUploadMediaModel model, int kind) {
        this.kind = kind;
        this.service = service;
        this.model = model;
    }

    // Kind 0 reports a photo upload, any other kind a video upload.
    @Override
    public void onDone(Object result) {

        switch (kind) {
            case 0:
                // The resolved value must be a DiaryImageModel or null; any other type throws
                // ClassCastException before logging, tracking or removal happen.
                DiaryImageModel resultModel = (DiaryImageModel)result;

                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(DiaryEvent.Photo);

                service.diaryImagesCache.removeDiaryUploadMedia(this.model);
                break;
            default:
                DiaryImageModel result2 = (DiaryImageModel)result;

                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(DiaryEvent.Video);

                service.diaryImagesCache.removeDiaryUploadMedia(this.model);
                break;

        }
    }
}
