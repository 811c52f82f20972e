/*
 * Loads the news feed, turns each entry into a display model, and sends per-card actions
 * (tracking, re-fetching, liking, commenting) to the backend service that owns the card's item.
 * Each operation starts from a jdeferred Promise returned by an API call, maps its result with
 * thenMap, and hands it to promiseToSingle with the io and main-thread schedulers to get an RxJava
 * Single. The feed passes through newsFeedCache, whose buffer decides whether the loader runs. The
 * card actions choose a service by FeedCardType and return a copy of the given model. Types
 * without a branch give a promise rejected with IllegalStateException.
 */
package de.melledor.spo.hunting.news.services

import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.diary.mappers.DiaryMapper
import de.melledor.spo.hunting.news.mappers.NewsMapper
import de.melledor.spo.hunting.news.models.NewsCommentModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.news.models.NewsFeedApiModel
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import de.melledor.spo.hunting.news.models.consts.FeedCardType
import de.melledor.spo.hunting.news.models.consts.FeedCardTypeApi
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDiaryService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiMPService
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiNewsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.INewsService
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.INewsFeedCache
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.services.interfaces.IApiBallisticService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jdeferred.Promise

/**
 * apiNewsService is a public property, while every other dependency is private.
 */
class NewsService(
    val apiNewsService: IApiNewsService,
    private val newsCache: INewsCache,
    private val newsFeedCache: INewsFeedCache,
    private val globalSettings: IGlobalSettings,
    private val newsMapper: NewsMapper,
    private val diaryMapper: DiaryMapper,
    private val ballisticMapper: BallisticApiMapper,
    private val myProductsMapper: MyProductsMapper,
    private val userInfoMapper: UserInfoMapper,
    private val ballisticProvider: IBallisticDataProvider,
    private val productsProvider: IProductsDatabase,
    private val apiBallisticService: IApiBallisticService,
    private val apiDiaryService: IApiDiaryService,
    private val apiMPService: IApiMPService
) : INewsService {

    /**
     * The response is dropped and mapped to Unit, so subscribers only learn whether the call
     * succeeded or failed.
     */
    override fun trackNews(model: NewsTrackingModel): Single<Unit> =
        apiNewsService.trackNews(model).thenMap { Unit }.promiseToSingle(
            Schedulers.io(), AndroidSchedulers.mainThread()
        )

    /**
     * A null entry in the cached list is skipped, so three stored entries with one null give two
     * models.
     */
    override fun getNewsFeed(useBuffer: Boolean): Single<List<NewsFeedModel>> {
        // The loader below only has to produce the entries. The buffered feed is reused only when
        // useBuffer is true and it is fresh; the table's load passes false, so each load runs it.
        @Suppress("UNCHECKED_CAST")
        val promise = (newsFeedCache.buffer
            .fetch(useBuffer) {
                // A fetched feed replaces the cached entries
                apiNewsService.fetchNewsFeed().thenMap {
                    // Clearing before storeAll keeps entries missing from the new response out of
                    // the cache. Returning getFeeds means the result is what the cache holds after
                    // the store, not the raw response.
                    newsFeedCache.clear()
                    newsFeedCache.storeAll(it)
                    newsFeedCache.getFeeds()
                }
            } as Promise<MutableList<NewsFeedApiModel?>, Throwable, Int>)
            .thenMap { models ->
                models.filterNotNull().map { api ->
                    val language = globalSettings.appLanguage.locale.language
                    // The language is read from globalSettings for each entry. A null likesCount
                    // or commentsCount becomes 0.
                    NewsFeedModel(
                        id = api.id,
                        modified = api.modified,
                        created = api.created,
                        date = api.date,
                        likesCount = api.likesCount ?: 0,
                        commentCount = api.commentsCount ?: 0,
                        type = when (api.type) {
                            // Any API type other than these four maps to a null type.
                            // markNewsRead, likeNews and postComment all reject such an entry
                            // through their else branch.
                            FeedCardTypeApi.News -> FeedCardType.News
                            FeedCardTypeApi.JournalEntry -> FeedCardType.DiaryEntry
                            FeedCardTypeApi.BallisticProfile -> FeedCardType.BallisticProfile
                            FeedCardTypeApi.UserProduct -> FeedCardType.UserProduct
                            else -> null
                        },
                        news = api.news?.let {
                            // News text is mapped for the current app language. This call goes
                            // through NewsMapper directly, not the injected newsMapper.
                            NewsMapper.mapNews(it, language)
                        },
                        diaryEntry = api.diaryEntry?.let {
                            diaryMapper.toEntryModel(it)
                        },
                        ballisticProfile = api.ballisticProfile?.let {
                            // The ballistic and product mappers also take the providers that are
                            // passed in alongside the API object.
                            ballisticMapper.toProfileModel(ballisticProvider, it)
                        },
                        myProduct = api.userProduct?.let {
                            myProductsMapper.toModel(it, productsProvider)
                        }
                    )
                }
            }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Only the item that matches the card's type is fetched again by its id, which may be null and
     * is passed on unchanged. The copy keeps every other field of the model. News cards fall into
     * the else branch and are rejected.
     */
    override fun markNewsRead(model: NewsFeedModel): Single<NewsFeedModel> {
        val promise = when (model.type) {
            FeedCardType.DiaryEntry -> apiDiaryService.fetchDiaryDetail(model.diaryEntry?.id).thenMap {
                model.copy(
                    diaryEntry = diaryMapper.toEntryModel(it)
                )
            }
            FeedCardType.BallisticProfile -> apiBallisticService.getSharedBallistic(model.ballisticProfile?.id).thenMap {
                model.copy(
                    ballisticProfile = ballisticMapper.toProfileModel(ballisticProvider, it)
                )
            }
            FeedCardType.UserProduct -> apiMPService.fetchProduct(model.myProduct?.id).thenMap {
                model.copy(
                    myProduct = myProductsMapper.toModel(it, productsProvider)
                )
            }
            else -> Deferred<NewsFeedModel>().reject(IllegalStateException())
        }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    /**
     * Same shape as markNewsRead, which unlikes; each type posts to its like endpoint.
     */
    override fun likeNews(model: NewsFeedModel): Single<NewsFeedModel> {
        // The branches mirror markNewsRead but call fetchDiaryRecord, getBallisticSummary and
        // fetchProductDetail instead. Each result goes through the same mappers, and only the
        // matching field of the copy is replaced.
        val promise = when (model.type) {
            FeedCardType.DiaryEntry -> apiDiaryService.fetchDiaryRecord(model.diaryEntry?.id).thenMap {
                model.copy(
                    diaryEntry = diaryMapper.toEntryModel(it)
                )
            }
            FeedCardType.BallisticProfile -> apiBallisticService.getBallisticSummary(model.ballisticProfile?.id).thenMap {
                model.copy(
                    ballisticProfile = ballisticMapper.toProfileModel(ballisticProvider, it)
                )
            }
            FeedCardType.UserProduct -> apiMPService.fetchProductDetail(model.myProduct?.id).thenMap {
                model.copy(
                    myProduct = myProductsMapper.toModel(it, productsProvider)
                )
            }
            else -> Deferred<NewsFeedModel>().reject(IllegalStateException())
        }

        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }

    override fun postComment(
        newComment: NewsCommentModelSimple,
        newsFeedModel: NewsFeedModel?
    ): Single<NewsCommentModel> {
        // A null newsFeedModel has a null type, so it reaches the else branch and is rejected like
        // an unsupported card. Each comment call is followed by ?.thenMap, so the mapping runs
        // only when the service returns a promise.
        val promise = when (newsFeedModel?.type) {
            FeedCardType.DiaryEntry ->
                apiDiaryService.postDiaryComment(newsFeedModel.diaryEntry?.id, newComment)
                    ?.thenMap {
                        // Every branch builds the NewsCommentModel with the same
                        // newsMapper.mapComment call, which is given userInfoMapper.
                        newsMapper.mapComment(it, userInfoMapper)
                    }
            FeedCardType.BallisticProfile ->
                apiBallisticService.addNewsComment(newsFeedModel.ballisticProfile?.id, newComment)
                    ?.thenMap {
                        newsMapper.mapComment(it, userInfoMapper)
                    }
            FeedCardType.UserProduct ->
                apiMPService.postProductComment(newsFeedModel.myProduct?.id, newComment)?.thenMap {
                    newsMapper.mapComment(it, userInfoMapper)
                }
            else -> Deferred<NewsCommentModel>().reject(IllegalStateException())
        }

        // The rejected promises from the else branches reach subscribers as errors through this
        // same conversion.
        return promise.promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }
}
