/*
 * Turns the result of an earlier promise step into a batch of uploads: as a jdeferred DoneFilter,
 * filterDone reads the fixed mode and casts the incoming value to the model list, or single
 * profile model, that the mode expects. Each batch method starts one upload per entry through an
 * API service held by UploadPhotoService, chains a success and a fail callback onto each upload,
 * and stores the resulting promises in an array whose slot order matches the list order. A fresh
 * DefaultDeferredManager then waits on the whole array and runs a CompletionDoneCallback with a
 * code unique to that batch, and this manager is what filterDone returns. Video entries get a
 * rejected promise instead of an upload while the device is on a mobile network.
 */
package de.melledor.spo.hunting.shared.api.services;

import de.melledor.spo.hunting.ballistic.models.BallisticUploadImageModel;
import de.melledor.spo.hunting.ballistic.services.DispatchingDoneCallback;
import de.melledor.spo.hunting.command.deferred.Deferred;
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel;
import de.melledor.spo.hunting.diary.models.DiaryUploadMediaModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundUploadImageModel;
import de.melledor.spo.hunting.products.models.MPUploadImageModel;
import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel;
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel;
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel;
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper;
import de.melledor.spo.hunting.shared.providers.ImageProvider;

import java.util.List;

import org.jdeferred.DeferredManager;
import org.jdeferred.DoneCallback;
import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.impl.DeferredObject;

/**
 * Holds no state beyond its two final fields, so one instance can serve its mode any number of
 * times; every call builds new promises and a new manager.
 */
final public class UploadBatchFilter implements DoneFilter {
    /**
     * Chooses the batch in filterDone: 0 to 9 map to fixed batch methods, and every other value,
     * 10 included, falls through to the default branch and the inner-circle media batch.
     */
    public final int mode;
    /**
     * Supplies the application context, the network status check and every API service the batch
     * methods call.
     */
    public final UploadPhotoService service;

    public UploadBatchFilter(UploadPhotoService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public Object filterDone(Object o) {
        // The generic list casts are unchecked, so a list holding the wrong element type is not
        // caught here and fails with ClassCastException only when an element is read as its
        // expected type. Mode 6 is the only branch that expects a single model instead of a list.
        switch (mode) {
            case 0:
                return uploadDiaryImages((List<DiaryUploadMediaModel>) o);
            case 1:
                return uploadMyP0Hunts((List<UploadMediaModel>) o);
            case 2:
                return uploadMyProductCertImageImages((List<MPUploadImageModel>) o);
            case 3:
                return uploadMyProductPhotoImages((List<MyProductReceiptUploadImageModel>) o);
            case 4:
                return uploadBallistiksImages((List<BallisticUploadImageModel>) o);
            case 5:
                return uploadMyGroundHuntImages((List<HuntingGroundUploadImageModel>) o);
            case 6:
                return uploadMyProfileImage((ProfileUploadImageModel) o);
            case 7:
                return uploadHMPrivateVideoImages((List<UploadMediaModel>) o);
            case 8:
                return uploadHMOuterCircleVideoImages((List<UploadMediaModel>) o);
            case 9:
                return uploadHMIndoorsCircleVideoImages((List<UploadMediaModel>) o);
            default:
                return uploadHMInnerCircleVideoPhotoImages((List<UploadMediaModel>) o);
        }
    }

    private DeferredManager uploadDiaryImages(List<DiaryUploadMediaModel> models) {

        // An empty list returns a manager on which when was never called, so no
        // CompletionDoneCallback runs for an empty batch.
        if (models.isEmpty()) {
            return new DefaultDeferredManager();
        }

        int i;

        // Slot i receives the promise for entry i, so the array has exactly one slot per entry.
        Promise[] uploadPromises = new Promise[models.size()];

        for (i = 0; i < models.size(); i++) {

            // An entry without a type starts no upload, and its slot holds an already resolved promise.
            if (models.get(i).type == null) {
                uploadPromises[i] = new DeferredObject<>().resolve(null);
                continue;
            }

            switch (models.get(i).type) {
                case Image:
                    // The model returned by restoreImage, not the list entry itself, is both
                    // uploaded and handed to the success callback.
                    DiaryUploadMediaModel image = models.get(i).restoreImage(service.getApplicationContext());
                    uploadPromises[i] = service.apiDiaryService.uploadDiaryImage(image).then(new DiaryUploadSuccessCallback(service, image, 0), new UploadFailCallback(2));
                    break;
                // The network status is read again for each video entry while the loop runs, so
                // two videos in one batch can be treated differently if the connection changes
                // mid-loop. A skipped video still fills its slot with a rejected promise rather
                // than leaving it empty.
                case Video:
                    DiaryUploadMediaModel video = models.get(i).restoreVideo(service.getApplicationContext());
                    // disable uploading video file if device is on mobile network -> skip upload and return reject promise
                    uploadPromises[i] = SystemServiceHelper.getNetworkStatus(service) != SystemServiceHelper.NetworkStatus.MOBILE ?
                            service.apiDiaryService.uploadDiaryMedia(video).then(new DiaryUploadSuccessCallback(service, video, 1), new UploadFailCallback(4)) :
                            new Deferred<>().reject(new UploadPhotoService.UploadVideoNotAllowedException());
                    break;
            }
        }

        DeferredManager dm = new DefaultDeferredManager();
        // when combines every slot into one promise; the CompletionDoneCallback with code 1 is its
        // done callback, so it runs only if that combined promise resolves.
        dm.when(uploadPromises).then((DoneCallback) new CompletionDoneCallback(1));
        return dm;
    }

    private DeferredManager uploadMyP0Hunts(List<UploadMediaModel> models) {

        DeferredManager dm = new DefaultDeferredManager();

        // An empty list returns the manager before when is called, so no completion callback runs.
        if (models.isEmpty()) {
            return dm;
        }

        int i;

        Promise[] uploadPromises = new Promise[models.size()];

        for (i = 0; i < models.size(); i++) {

            // There is no null check on the type here, unlike the diary batch, so every entry
            // needs a non-null type: a switch on a null enum throws NullPointerException.
            switch (models.get(i).getType()) {
                case Image:
                    UploadMediaModel image = models.get(i);
                    // The list entry itself is uploaded, with no restore step. The integers given
                    // to the callbacks differ per call site; across the whole class no two fail
                    // callbacks share a code.
                    uploadPromises[i] = service.apiConnService.uploadMediaA(image).then(new UploadSuccessCallback(service, image, 8), new UploadFailCallback(15));
                    break;
                case Video:
                    UploadMediaModel video = models.get(i);
                    // disable uploading video file if device is on mobile network -> skip upload and return reject promise
                    uploadPromises[i] = SystemServiceHelper.getNetworkStatus(service) != SystemServiceHelper.NetworkStatus.MOBILE ?
                            service.apiConnService.uploadMediaE(video).then(new UploadSuccessCallback(service, video, 9), new UploadFailCallback(16)) :
                            new Deferred<>().reject(new UploadPhotoService.UploadVideoNotAllowedException());
                    break;
            }
        }

        // Completion code 3 belongs to this batch alone; each batch method in the class passes a
        // different completion code, 0 through 10.
        dm.when(uploadPromises).then((DoneCallback) new CompletionDoneCallback(3));
        return dm;
    }

    /**
     * Same shape as the P0 batch, but images go through uploadMediaB and videos through
     * uploadMediaF, with their own callback codes and completion code 7.
     */
    private DeferredManager uploadHMPrivateVideoImages(List<UploadMediaModel> models) {

        DeferredManager dm = new DefaultDeferredManager();

        if (models.isEmpty()) {
            return dm;
        }

        int i;

        Promise[] uploadPromises = new Promise[models.size()];

        for (i = 0; i < models.size(); i++) {

            switch (models.get(i).getType()) {
                case Image:
                    UploadMediaModel image = models.get(i);
                    uploadPromises[i] = service.apiConnService.uploadMediaB(image).then(new UploadSuccessCallback(service, image, 4), new UploadFailCallback(9));
                    break;
                case Video:
                    UploadMediaModel video = models.get(i);
                    // disable uploading video file if device is on mobile network -> skip upload and return reject promise
                    uploadPromises[i] = SystemServiceHelper.getNetworkStatus(service) != SystemServiceHelper.NetworkStatus.MOBILE ?
                            service.apiConnService.uploadMediaF(video).then(new UploadSuccessCallback(service, video, 3), new UploadFailCallback(6)) :
                            new Deferred<>().reject(new UploadPhotoService.UploadVideoNotAllowedException());
                    break;
            }
        }

        dm.when(uploadPromises).then((DoneCallback) new CompletionDoneCallback(7));
        return dm;
    }

    /**
     * Same shape as the other media batches; images use uploadMediaD, videos uploadMediaH, and
     * completion code 8.
     */
    private DeferredManager uploadHMOuterCircleVideoImages(List<UploadMediaModel> models) {

        DeferredManager dm = new DefaultDeferredManager();

        if (models.isEmpty()) {
            return dm;
        }

        int i;

        Promise[] uploadPromises = new Promise[models.size()];

        for (i = 0; i < models.size(); i++) {

            switch (models.get(i).getType()) {
                case Image:
                    UploadMediaModel image = models.get(i);
                    uploadPromises[i] = service.apiConnService.uploadMediaD(image).then(new UploadSuccessCallback(service, image, 2), new UploadFailCallback(5));
                    break;
                case Video:
                    UploadMediaModel video = models.get(i);
                    // disable uploading video file if device is on mobile network -> skip upload and return reject promise
                    uploadPromises[i] = SystemServiceHelper.getNetworkStatus(service) != SystemServiceHelper.NetworkStatus.MOBILE ?
                            service.apiConnService.uploadMediaH(video).then(new UploadSuccessCallback(service, video, 5), new UploadFailCallback(10)) :
                            new Deferred<>().reject(new UploadPhotoService.UploadVideoNotAllowedException());
                    break;
            }
        }

        dm.when(uploadPromises).then((DoneCallback) new CompletionDoneCallback(8));
        return dm;
    }

    /**
     * Reached from the default branch, so mode 10 and any mode outside 0 to 9 end here; images use
     * uploadMediaC, videos uploadMediaG, and completion code 9.
     */
    private DeferredManager uploadHMInnerCircleVideoPhotoImages(List<UploadMediaModel> models) {

        DeferredManager dm = new DefaultDeferredManager();

        if (models.isEmpty()) {
            return dm;
        }

        int i;

        Promise[] uploadPromises = new Promise[models.size()];

        for (i = 0; i < models.size(); i++) {

            switch (models.get(i).getType()) {
                case Image:
                    UploadMediaModel image = models.get(i);
                    uploadPromises[i] = service.apiConnService.uploadMediaC(image).then(new UploadSuccessCallback(service, image, 6), new UploadFailCallback(11));
                    break;
                case Video:
                    UploadMediaModel video = models.get(i);
                    // disable uploading video file if device is on mobile network -> skip upload and return reject promise
                    uploadPromises[i] = SystemServiceHelper.getNetworkStatus(service) != SystemServiceHelper.NetworkStatus.MOBILE ?
                            service.apiConnService.uploadMediaG(video).then(new UploadSuccessCallback(service, video, 1), new UploadFailCallback(1)) :
                            new Deferred<>().reject(new UploadPhotoService.UploadVideoNotAllowedException());
                    break;
            }
        }

        dm.when(uploadPromises).then((DoneCallback) new CompletionDoneCallback(9));
        return dm;
    }

    /**
     * Same shape again; images use uploadMediaI, videos uploadMediaJ, and completion code 0.
     */
    private DeferredManager uploadHMIndoorsCircleVideoImages(List<UploadMediaModel> models) {

        DeferredManager dm = new DefaultDeferredManager();

        if (models.isEmpty()) {
            return dm;
        }

        int i;

        Promise[] uploadPromises = new Promise[models.size()];

        for (i = 0; i < models.size(); i++) {

            switch (models.get(i).getType()) {
                case Image:
                    UploadMediaModel image = models.get(i);
                    uploadPromises[i] = service.apiConnService.uploadMediaI(image).then(new UploadSuccessCallback(service, image, 0), new UploadFailCallback(0));
                    break;
                case Video:
                    UploadMediaModel video = models.get(i);
                    // disable uploading video file if device is on mobile network -> skip upload and return reject promise
                    uploadPromises[i] = SystemServiceHelper.getNetworkStatus(service) != SystemServiceHelper.NetworkStatus.MOBILE ?
                            service.apiConnService.uploadMediaJ(video).then(new UploadSuccessCallback(service, video, 7), new UploadFailCallback(13)) :
                            new Deferred<>().reject(new UploadPhotoService.UploadVideoNotAllowedException());
                    break;
            }
        }

        dm.when(uploadPromises).then((DoneCallback) new CompletionDoneCallback(0));
        return dm;
    }

    private DeferredManager uploadBallistiksImages(List<BallisticUploadImageModel> models) {

        // For an empty list, the manager comes back without any combined promise, as in the
        // media batches.
        if (models.isEmpty()) {
            return new DefaultDeferredManager();
        }

        Promise[] imageUploadPromises = new Promise[models.size()];

        for (int i = 0; i < models.size(); i++) {

            BallisticUploadImageModel model = models.get(i);
            // The image file is looked up by the model ID and stored on the model before the
            // upload call receives it, which changes the list entry in place.
            model.setImage(ImageProvider.getImageFile(service.getApplicationContext(), model.getModelID()));

            // Success goes to a DispatchingDoneCallback, cast to DoneCallback, which also gets the
            // service and the model. There is no network check in this batch, so these images
            // upload on any connection.
            imageUploadPromises[i] = service.apiBallisticService.uploadImage(model).then((DoneCallback) new DispatchingDoneCallback(10, service, model), new UploadFailCallback(12));
        }

        DeferredManager imageDeferredManager = new DefaultDeferredManager();
        // Completion code 6 runs only if every ballistic upload's promise resolves.
        imageDeferredManager.when(imageUploadPromises).then((DoneCallback) new CompletionDoneCallback(6));
        return imageDeferredManager;
    }

    /**
     * Handles receipt images with the same steps as the ballistic batch: attach the file by model
     * ID, upload through apiMPService, then wait on all slots.
     */
    private DeferredManager uploadMyProductPhotoImages(List<MyProductReceiptUploadImageModel> models) {

        if (models.isEmpty()) {
            return new DefaultDeferredManager();
        }

        Promise[] imageUploadPromises = new Promise[models.size()];

        for (int i = 0; i < models.size(); i++) {

            MyProductReceiptUploadImageModel model = models.get(i);
            model.setImage(ImageProvider.getImageFile(service.getApplicationContext(), model.getModelID()));

            // The dispatch code 9 and fail code 8 here are distinct from those of the product
            // certificate batch, although both use apiMPService.
            imageUploadPromises[i] = service.apiMPService.uploadReceiptImage(model).then((DoneCallback) new DispatchingDoneCallback(9, service, model), new UploadFailCallback(8));
        }

        DeferredManager imageDeferredManager = new DefaultDeferredManager();
        imageDeferredManager.when(imageUploadPromises).then((DoneCallback) new CompletionDoneCallback(2));
        return imageDeferredManager;
    }

    /**
     * Product images follow the same steps, uploaded with uploadProductImage and finished by
     * completion code 5.
     */
    private DeferredManager uploadMyProductCertImageImages(List<MPUploadImageModel> models) {

        if (models.isEmpty()) {
            return new DefaultDeferredManager();
        }

        Promise[] imageUploadPromises = new Promise[models.size()];

        for (int i = 0; i < models.size(); i++) {

            MPUploadImageModel model = models.get(i);
            model.setImage(ImageProvider.getImageFile(service.getApplicationContext(), model.getModelID()));

            imageUploadPromises[i] = service.apiMPService.uploadProductImage(model).then((DoneCallback) new DispatchingDoneCallback(11, service, model), new UploadFailCallback(14));
        }

        DeferredManager imageDeferredManager = new DefaultDeferredManager();
        imageDeferredManager.when(imageUploadPromises).then((DoneCallback) new CompletionDoneCallback(5));
        return imageDeferredManager;
    }

    /**
     * Hunting ground images follow the same steps through apiSelteRiaService, finished by
     * completion code 4.
     */
    private DeferredManager uploadMyGroundHuntImages(List<HuntingGroundUploadImageModel> models) {

        if (models.isEmpty()) {
            return new DefaultDeferredManager();
        }

        Promise[] imageUploadPromises = new Promise[models.size()];

        for (int i = 0; i < models.size(); i++) {

            HuntingGroundUploadImageModel model = models.get(i);

            // The file must be attached before the upload call just below, since that call
            // receives the model with whatever image it holds at that moment.
            model.setImage(ImageProvider.getImageFile(service.getApplicationContext(), model.getModelID()));

            imageUploadPromises[i] = service.apiSelteRiaService.uploadImage(model).then((DoneCallback) new DispatchingDoneCallback(8, service, model), new UploadFailCallback(7));
        }

        DeferredManager imageDeferredManager = new DefaultDeferredManager();
        imageDeferredManager.when(imageUploadPromises).then((DoneCallback) new CompletionDoneCallback(4));
        return imageDeferredManager;
    }

    /**
     * Takes a single model instead of a list, so there is no empty case to return early on; a null
     * model throws NullPointerException at the first call on it.
     */
    private DeferredManager uploadMyProfileImage(ProfileUploadImageModel model) {

        model.setImage(ImageProvider.getImageFile(service.getApplicationContext(), model.getModelID()));

        // The promise is typed to resolve with a ProfileImageModel, and its slot is not an array
        // element because only one upload is made.
        Promise<ProfileImageModel, Throwable, Integer> myProfileDonePromise = service.myProfileApiService.uploadImage(model).then((DoneCallback) new DispatchingDoneCallback(7, service, model), new UploadFailCallback(3));

        DeferredManager defManager = new DefaultDeferredManager();
        // when accepts a single promise too, so the pattern stays the same as the batches:
        // completion code 10 runs once this one upload resolves.
        defManager.when(myProfileDonePromise).then((DoneCallback) new CompletionDoneCallback(10));
        return defManager;
    }
}
