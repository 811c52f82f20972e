/*
 * Runs when a connected product media upload promise resolves: it logs the success, reports a
 * photo or video event through the service's analytics provider, and then marks the model given at
 * construction as uploaded in the service's connected products media cache. Kind only chooses the
 * event; every branch does the same logging and cache marking, with tracking before marking.
 */
package de.melledor.spo.hunting.shared.api.services;

import de.melledor.spo.hunting.connectivity.models.shared.domain.MediaModel;
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel;
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent;

import org.jdeferred.DoneCallback;

import timber.log.Timber;

public final class UploadSuccessCallback implements DoneCallback {

    public final UploadPhotoService service;
    /**
     * The upload handed to the cache, which is this instance's model and not the value the promise
     * resolved with.
     */
    public final UploadMediaModel model;
    /**
     * Cases exist for 0 through 8; every other value, negative or above 8, goes to default.
     */
    public final int kind;

    public UploadSuccessCallback(UploadPhotoService service, final UploadMediaModel model, int kind) {
        this.kind = kind;
        this.service = service;
        this.model = model;
    }

    // Even kinds report a photo upload, odd kinds a video upload.
    @Override
    public void onDone(Object result) {

        // Example: kind 4 is even and within 0 to 8, so it tracks Photo, while kind 10, though
        // even, has no case and falls to default, which tracks Video.
        switch (kind) {
            case 0:
                // The resolved value must be a MediaModel or null; another type throws
                // ClassCastException before the log, the event and the cache mark.
                MediaModel resultModel = (MediaModel)result;

                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Photo);

                // Marking comes only after tracking, so if trackEvent throws, the media stays
                // unmarked in the cache.
                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 1:
                MediaModel result2 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Video);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 2:
                MediaModel result3 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Photo);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 3:
                MediaModel result4 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Video);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 4:
                MediaModel result5 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Photo);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 5:
                MediaModel result6 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Video);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 6:
                MediaModel result7 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Photo);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 7:
                MediaModel result8 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Video);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            case 8:
                MediaModel result9 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Photo);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
            default:
                // Default covers kind 9 and every value without a case, and always reports Video.
                MediaModel result10 = (MediaModel)result;
                Timber.d("upload successful");

                service.analyticsProvider.trackEvent(ConnectedProductsEvent.Video);

                service.connectedProductsMediaCache.markMediaUploaded(this.model);
                break;
        }
    }
}
