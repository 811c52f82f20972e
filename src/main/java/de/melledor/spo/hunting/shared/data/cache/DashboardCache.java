/*
 * Holds the dashboard's data across several specialised caches. saveDashboard splits an incoming
 * DashboardApiModel into its parts, replaces the contents of each part's cache and reads a fresh
 * model back. createModel rebuilds a model from whatever the caches currently hold, and the buffer
 * wraps createModel so readers can take a buffered model instead of querying every cache. Each
 * cache that saveDashboard writes is cleared first, so it holds only the latest dashboard's part
 * and nothing is merged with earlier data.
 */
package de.melledor.spo.hunting.shared.data.cache;

import de.melledor.spo.hunting.GlobalApplication;
import de.melledor.spo.hunting.dashboard.models.DashboardApiModel;
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IBallisticGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IConnCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardOfflineCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDiaryGroupCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ISelteRiaCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMPCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMediaCacheUpdater;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache;

import javax.inject.Inject;

public class DashboardCache implements IDashboardCache {

    public final IDashboardOfflineCache offlineCache;
    public final IDiaryCache diaryCache;
    public final IDiaryGroupCache diaryGroupCache;
    public final IBallisticCache ballisticCache;
    public final IBallisticGroupCache ballisticGroupCache;
    public final ILocationCache locationCache;
    public final IConnCache connCache;
    public final IMPCache mpCache;
    public final INewsCache newsCache;
    public final INewsFeedCache newsFeedCache;
    public final ISelteRiaCache selteRiaCache;
    public final IMediaCacheUpdater mediaCacheUpdater;
    /**
     * Created once per DashboardCache and handed out by getBuffer, so every holder of this
     * DashboardCache shares the same buffered model.
     */
    public final CacheBuffer<DashboardApiModel> buffer;

    @Inject
    public DashboardCache(IDashboardOfflineCache offlineCache,
                          IDiaryCache diaryCache,
                          IDiaryGroupCache diaryGroupCache,
                          IBallisticCache ballisticCache,
                          IBallisticGroupCache ballisticGroupCache,
                          ILocationCache locationCache,
                          IConnCache connCache,
                          IMPCache mpCache,
                          INewsCache newsCache,
                          INewsFeedCache newsFeedCache,
                          ISelteRiaCache selteRiaCache,
                          IMediaCacheUpdater mediaCacheUpdater) {
        this.offlineCache = offlineCache;
        this.diaryCache = diaryCache;
        this.diaryGroupCache = diaryGroupCache;
        this.ballisticCache = ballisticCache;
        this.ballisticGroupCache = ballisticGroupCache;
        this.locationCache = locationCache;
        this.connCache = connCache;
        this.mpCache = mpCache;
        this.newsCache = newsCache;
        this.newsFeedCache = newsFeedCache;
        this.selteRiaCache = selteRiaCache;
        this.mediaCacheUpdater = mediaCacheUpdater;
        // While the buffer is unexpired it answers with the model built from the cached pages.
        this.buffer = new CacheBuffer<>(this::createModel);
    }

    /**
     * Media are refreshed from the incoming dashboard and the photo upload service is started
     * before any cache is emptied or refilled.
     */
    @Override
    public final DashboardApiModel saveDashboard(DashboardApiModel dashboard, boolean clearLocation) {
        mediaCacheUpdater.updateMedia(dashboard);

        GlobalApplication.Companion.startUploadPhotoService();

        // The news feed cache is neither cleared nor refilled here, so its contents survive a
        // save; only clear() empties it. The offline cache is emptied, but nothing is stored back
        // into it.
        offlineCache.clear();
        ballisticCache.clear();
        ballisticGroupCache.clear();
        diaryCache.clear();
        diaryGroupCache.clear();
        connCache.clear();
        mpCache.clear();
        newsCache.clear();
        selteRiaCache.clear();

        // When clearLocation is false, the location cache is emptied and refilled from
        // dashboard.locations. When it is true, the location cache is left as it was and the
        // incoming locations are ignored.
        if (!clearLocation) {
            locationCache.clear();
            locationCache.storeAll(dashboard.locations);
        }
        ballisticCache.storeAll(dashboard.ballistic);
        ballisticGroupCache.storeAll(dashboard.ballisticGroups);
        diaryCache.storeAll(dashboard.diary);
        diaryGroupCache.storeAll(dashboard.diaryGroups);
        connCache.storeAll(dashboard.connectivity);
        mpCache.storeAll(dashboard.products);
        newsCache.storeAll(dashboard.news);
        selteRiaCache.storeAll(dashboard.grounds);

        // The returned model is read from the caches, not copied from the argument. Its lists
        // therefore hold only what createModel reads, and ballisticGroups and diaryGroups are
        // stored but not put into it. votingQuestion is copied over because no cache keeps it.
        DashboardApiModel model = createModel();
        model.votingQuestion = dashboard.votingQuestion;
        return model;
    }

    /**
     * Empties all eleven caches, including the location and news feed caches that saveDashboard
     * may skip. The buffer itself is not touched here.
     */
    @Override
    public final void clear() {
        offlineCache.clear();
        locationCache.clear();
        ballisticCache.clear();
        ballisticGroupCache.clear();
        diaryCache.clear();
        diaryGroupCache.clear();
        connCache.clear();
        mpCache.clear();
        newsCache.clear();
        newsFeedCache.clear();
        selteRiaCache.clear();
    }

    @Override
    public final CacheBuffer<DashboardApiModel> getBuffer() {
        return buffer;
    }

    /**
     * Creates dashboard model with the first page of the cached items
     *
     * @return new instance of {@link DashboardApiModel}
     */
    public final DashboardApiModel createModel() {
        // Each paged read passes 10 as its argument. For example, after saving 25 diary entries,
        // model.diary holds only what getDiariesPage(10) returns. News and grounds are read with
        // no page argument.
        DashboardApiModel model = new DashboardApiModel();
        model.diary = diaryCache.getDiariesPage(10);
        model.ballistic = ballisticCache.getPage(10);
        model.locations = locationCache.getPage(10);
        model.connectivity = connCache.getProductsPage(10);
        model.products = mpCache.getPage(10);
        model.news = newsCache.getNews();
        model.grounds = selteRiaCache.getGrounds();
        return model;
    }
}
