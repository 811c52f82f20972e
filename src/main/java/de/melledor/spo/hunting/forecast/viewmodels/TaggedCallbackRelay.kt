/*
 * Adapts one object to many callback interfaces by casting the stored `target`, and often the
 * callback's argument, to the concrete type that callback expects, then calling one member on it.
 * Callbacks with several uses branch on `tag`, and any unlisted tag falls to the `else` branch.
 * The other callbacks ignore `tag`. Nothing is shared or changed between calls, since both
 * properties are read-only. A `tag` and `target` that don't match fail with `ClassCastException`
 * only when the callback fires, not at construction.
 */
package de.melledor.spo.hunting.forecast.viewmodels

import de.melledor.spo.hunting.command.shared.onDone
import android.os.RemoteException
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.ballistic.adapters.SelectionAdapter
import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaCustomKey
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDeleteMediaApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.databinding.FragmentMyProductsBinding
import de.melledor.spo.hunting.databinding.FragmentMyProductsEditBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.forecast.exceptions.GoogleDataApiException
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.domain.hub.HuntingGroundHubMessageService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageMarkRead
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.presentation.helpers.DiaryEntryMarkerData
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingDetailsMapManager
import de.melledor.spo.hunting.selteria.presentation.helpers.OnMarkerInfoWindowClickedCallback
import de.melledor.spo.hunting.selteria.presentation.helpers.PoiMarkerData
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.HuntingGroundDetailsMapBinder
import de.melledor.spo.hunting.selteria.presentation.helpers.binders.HuntingGroundMapEditAreaBinder
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsMapViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiViewModel
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.news.services.NewsService
import de.melledor.spo.hunting.products.activity.MyProductsByTypeSearchActivity
import de.melledor.spo.hunting.products.fragments.MPTableFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPProductCreateFragment
import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductShareModel
import de.melledor.spo.hunting.products.navigation.IMyProductsProductEditNavigator
import de.melledor.spo.hunting.products.navigation.IMyProductsProductOverviewNavigator
import de.melledor.spo.hunting.products.viewModels.ItemProductViewModel
import de.melledor.spo.hunting.products.viewModels.MPRootViewModel
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductAmmoEditViewModel
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.ValidationFields
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsFragment
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.profile.tabs.friends.services.UserFriendsService
import de.melledor.spo.hunting.profile.tabs.myprofile.api.ApiMyProfileEndpoint
import de.melledor.spo.hunting.profile.tabs.myprofile.api.MyProfileApiService
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment
import de.melledor.spo.hunting.profile.tabs.myprofile.services.MyProfileService
import de.melledor.spo.hunting.shared.activities.BaseGroupsActivity
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedSentosa
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedSentosaJson
import de.melledor.spo.hunting.shared.api.services.ApiConnService
import de.melledor.spo.hunting.shared.api.services.ApiUserService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.MyProductsEvent
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.dialogs.DateTimePickerDialog
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.providers.settings.UserTokenType
import de.melledor.spo.hunting.shared.views.ScrollGoogleMap
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException
import java.lang.ref.Reference
import java.util.EnumSet
import org.jdeferred.DoneCallback
import org.jdeferred.DoneFilter
import de.melledor.spo.hunting.shared.providers.UserProviderStep
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.R
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.joda.time.DateTime
import retrofit2.Call

/**
 * Forwards callbacks of several interfaces to [target]; where one interface serves several targets, [tag] selects the action.
 */
class TaggedCallbackRelay(
   val tag: Int,
   val target: Any
): CommandHandler<Any?>, OnFailureListener, SingleOnSubscribe<Any>, RecoveryCallback<Any?, Any?>, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLoadedCallback, SwipeRefreshLayout.OnRefreshListener, DonePipe<Any, Any, Any, Any>, CacheBuffer.Action<Any?>, SelectionAdapter.SelectionAdapterCallback, EventHandler<Any?>, ScrollGoogleMap.OnTouchListener, ApiRequestCallback<Any?, Any?>, DateTimePickerDialog.OnDateTimeSet, OnCompleteListener<Any> {
   /**
    * Builds the Retrofit call for the endpoint interface it is handed. For tags 19 and `else`,
    * `target` is a service that supplies the authorization header. For tags 26 to 28, `target` is
    * the request body itself. The whole `when` result is cast unchecked to `Call<Any?>`.
    */
   @Suppress("UNCHECKED_CAST")
   public override fun createCall(endpoint: Any?): Call<Any?> {
      val target = target

      return when (this.tag) {
         19 -> {
            val service: ApiBaseService = target as MyProfileApiService
            val profileEndpoint = endpoint as ApiMyProfileEndpoint
            // The header comes from the service and the endpoint is given to this method, so the
            // same relay works with any `ApiMyProfileEndpoint` instance.
            profileEndpoint.getProfile(service.authorizationHeader)
         }
         26 -> {
            // With tag 26, `target` is the payload sent to the device, not a service; tags 27 and
            // 28 follow the same pattern.
            val body = target as SentosaWirelessServerApiModel
            val sentosa = endpoint as ApiConnectedSentosa
            sentosa.updateWirelessServer(body)
         }
         27 -> {
            val customKey = target as SentosaCustomKey
            val sentosa = endpoint as ApiConnectedSentosa
            sentosa.updateCustomKey(customKey)
         }
         28 -> {
            val body = target as SentosaDeleteMediaApiModel
            val sentosaJson = endpoint as ApiConnectedSentosaJson
            sentosaJson.deleteMedia(body)
         }
         else -> {
            // Every tag other than 19, 26, 27 and 28 lands here, for example tag 0 or 30, so
            // `target` must then be an `ApiConnService`.
            val service: ApiBaseService = target as ApiConnService
            val productEndpoint = endpoint as ApiConnectedProductEndpoint
            productEndpoint.get(service.authorizationHeader)
         }
      } as Call<Any?>
   }

   /**
    * Ignores `tag`. It sets the measurement system first, so it is in place before any location
    * callback runs. It then loads the locations and registers two done callbacks on that promise.
    * Last, it pipes through `ListToNullFilter`, whose returned promise is what the caller gets.
    */
   public override fun invoke(value: Any?): Promise<Any?, Any?, Any?> {
      val forecastViewModel = target as ForecastViewModel
      // A null value is allowed and reaches `SelectedLocationCallback` as a null timestamp.
      val timestamp = value as Long?
      forecastViewModel.measurementSystem.set(forecastViewModel.globalSettings.measurementSystem)
      @Suppress("UNCHECKED_CAST")
      return forecastViewModel.forecastService.loadLocations()
         .then(LocationsLoadedCallback(forecastViewModel) as DoneCallback<List<LocationInfoModel>>)
         .then(SelectedLocationCallback(forecastViewModel, timestamp) as DoneCallback<List<LocationInfoModel>>)
         .then<Any?, Any?, Any?>(ListToNullFilter() as DoneFilter<List<LocationInfoModel>, Any?>)
   }

   /**
    * Tag 11 shows a snackbar, 12 records creation and hands the saved model to the navigator, 14
    * opens sharing, and any other tag refreshes a groups activity.
    */
   public override fun handle(value: Any?) {
      val target = target
      when (this.tag) {
         11 -> {
            val fragment = target as MPTableFragment
            // `getString` and the binding need the fragment attached, and `getString` throws
            // `IllegalStateException` when it isn't, so a detached fragment shows nothing.
            if (fragment.isAdded) {
               Snackbar.make(
                  (fragment.binding as FragmentMyProductsBinding).coordinatorLayout,
                  fragment.getString(R.string.cancel),
                  Snackbar.LENGTH_SHORT
               ).show()
            }
         }
         12 -> {
            val fragment = target as MPProductCreateFragment
            val model = value as MPProductModel
            val provider: IAnalyticsProvider = fragment.analyticsProvider
            // The analytics event is tracked before navigation, so it is recorded even if the
            // navigator leaves the screen.
            provider.trackEvent(MyProductsEvent.EntryCreate)
            val navigator: IMyProductsProductEditNavigator = fragment.navigator
            navigator.onProductSaved(model)
         }
         14 -> (target as IMyProductsProductOverviewNavigator).openShare(value as MyProductShareModel)
         else -> {
            val activity = target as BaseGroupsActivity<*>
            // Passes true when at least one item is selected, e.g. two selected gives true and
            // none gives false.
            activity.onQueryTextUpdated(!activity.mViewModel.selectedItems.isEmpty())
         }
      }
   }

   /**
    * Maps the pull-to-refresh gesture to a reload command: tag 6 for entries, 7 for shared
    * entries, and all others for the friends screen.
    */
   public override fun onRefresh() {
      val target = target
      when (this.tag) {
         6 -> {
            val fragment = target as HuntingGroundEntriesFragment
            val loadCommand: RxCommand<Unit, Unit> = fragment.viewModel.reloadCommand
            loadCommand.execute()
         }
         7 -> {
            val fragment = target as HuntingGroundSharedEntriesFragment
            val loadCommand: RxCommand<Unit, Unit> = fragment.viewModel.refreshCommand
            loadCommand.execute()
         }
         else -> {
            val fragment = target as FriendsFragment
            val getFriendsCommand: RxCommand<Unit, UserFriendsModel> = fragment.viewModel.rxGetFriendsCommand
            // The friends branch starts two commands, one after the other: the friends list first,
            // then the unread-requests refresh.
            getFriendsCommand.execute()
            val refreshUnreadCommand: RxCommand<Unit, Boolean> = fragment.viewModel.refreshUnreadRequestsCommand
            refreshUnreadCommand.execute()
         }
      }
   }

   /**
    * Ignores `tag`, and runs the fit only once the map reports that it has loaded.
    */
   public override fun onMapLoaded() {
      (target as HuntingGroundMapEditAreaBinder).zoomToFit()
   }

   /**
    * Only the message is carried into `GoogleDataApiException`, which may be null, and the
    * original exception is not attached. The deferred's rejection callbacks then get this wrapper.
    */
   public override fun onFailure(exception: Exception): Unit {
      (target as DeferredObject<Any?, Any?, Any?>).reject(GoogleDataApiException(exception.message))
   }

   public override fun recover(error: Any?): Any {
      val heatMapApiModel = target as HeatMapApiModel
      // The error must be a `Throwable`; any other rejection value fails here with
      // `ClassCastException`.
      val throwable = error as Throwable
      // Network failures fall back to the given heat map, other errors are passed on.
      if (throwable !is IOException) {
         throw throwable
      }
      // The fallback is the same heat map instance held as `target`, not a copy.
      return heatMapApiModel
   }

   /**
    * Each branch finishes the `Single` through the emitter. Tags 2, 15 and 16 emit `Unit` on
    * success, while any other tag emits whether a selection exists.
    */
   public override fun subscribe(emitter: SingleEmitter<Any>) {
      val target = target
      when (this.tag) {
         2 -> {
            val service = target as HuntingGroundHubMessageService
            try {
               // Sends the `messagesMarkRead` hub message carrying the current hunting ground's
               // id.
               service.connection
                  .send("messagesMarkRead", HubMessageMarkRead(service.huntingGround.id))
            } catch (e: Exception) {
               emitter.onError(e)
            }
            emitter.onSuccess(Unit)
         }
         // Tag 15 only adjusts edit mode. If the state is `Normal` it is left as is; otherwise it
         // is recomputed from the selection. Example: state `EditSelection` with every item
         // deselected becomes `EditNoSelection`.
         15 -> {
            val model = target as MPRootViewModel
            val listState: ObservableField<ListState> = model.listState
            if (listState.getFieldValue() != ListState.Normal) {
               val items: ObservableArrayList<ItemProductViewModel> = model.selectedItems
               val noneSelected = items.none { it.selected.get() }
               val state = if (noneSelected) ListState.EditNoSelection else ListState.EditSelection
               listState.set(state)
            }
            emitter.onSuccess(Unit)
         }
         16 -> {
            val model = target as MPProductAmmoEditViewModel
            // Validation runs only when errors have already been recorded. A model with
            // `validationErrors` null succeeds without calling `validate()`.
            if (model.validationErrors.get() != null) {
               val fields: EnumSet<ValidationFields> = model.validate()
               if (!fields.isEmpty()) {
                  emitter.onError(ValidationException(fields))
                  // Returning here keeps `onSuccess` from being called after `onError`.
                  return
               }
            }
            emitter.onSuccess(Unit)
         }
         else -> {
            val model: BaseMultipleSearchViewModel<*> = target as BaseGroupsViewModel<*>
            // Emits true when at least one item is selected, false otherwise.
            emitter.onSuccess(!model.selectedItems.isEmpty())
         }
      }
   }

   /**
    * Starts the data load for the tag: 9 fetches the news feed, 18 fetches friends, and any other
    * tag loads the profile. Each result is cast unchecked to a promise with `Throwable` failures
    * and `Int` progress.
    */
   @Suppress("UNCHECKED_CAST")
   public override fun run(): Promise<Any?, Throwable, Int> {
      val target = target
      return when (this.tag) {
         9 -> (target as NewsService).apiNewsService.fetchNewsFeed()
         18 -> {
            val service = target as UserFriendsService
            // The fetched friends are handed to a `TaggedDoneCallback` with tag 8 bound to the
            // same service, and the value returned by `onDone` becomes this method's result.
            service.apiService.fetchFriends().onDone(TaggedDoneCallback(8, service)::onDone)
         }
         else -> MyProfileService.fetchApiProfile(target as MyProfileService)
      } as Promise<Any?, Throwable, Int>
   }

   /**
    * The task's outcome is not read: the emitter gets `Unit` whether the task succeeded, failed or
    * was cancelled.
    */
   public override fun onComplete(task: Task<Any>) {
      (target as SingleEmitter<Unit>).onSuccess(Unit)
   }

   /**
    * Ignores `tag`. It stops the enclosing `NestedScrollView` from intercepting the current touch
    * stream, so the map keeps receiving the drag. If the binding has no scroll view, nothing
    * happens.
    */
   public override fun onTouch() {
      val fragment = target as MPProductEditFragment
      val scrollView: NestedScrollView? = (fragment.binding as FragmentMyProductsEditBinding).scrollView
      if (scrollView != null) {
         scrollView.requestDisallowInterceptTouchEvent(true)
      }
   }

   public override fun onSearchableSelected(searchable: ISearchable) {
      val target = target
      // Tag 10 requires the narrower `MyProductsByTypeSearchActivity` type, while any other tag
      // accepts any `BaseSingleSelectionActivity`. Both paths then call the same `selectItem`.
      val activity: BaseSingleSelectionActivity = when (this.tag) {
         10 -> target as MyProductsByTypeSearchActivity
         else -> target as BaseSingleSelectionActivity
      }
      activity.selectItem(searchable)
   }

   /**
    * Ignores `tag` and finds the model behind a clicked marker through the marker's tag object.
    * POI markers need a live view model and edit permission. Diary markers also clear the manager.
    * Markers with any other tag data return at once, as does a POI click without edit permission,
    * and in those cases the info window stays open.
    */
   public override fun onInfoWindowClick(marker: Marker) {
      val binder = target as HuntingGroundDetailsMapBinder
      val manager: HuntingDetailsMapManager = binder.manager
      val data = marker.getTag()
      val isPoi = data is PoiMarkerData
      val viewModelRef: Reference<*> = manager.viewModelReference
      val listener: OnMarkerInfoWindowClickedCallback? = binder.callback
      if (isPoi) {
         // The reference may already be cleared, and then the click does nothing except hide the
         // info window.
         val viewModel = viewModelRef.get() as HuntingGroundDetailsMapViewModel?
         if (viewModel != null) {
            if (!viewModel.permissions.canEditPoints.getBooleanValue()) {
               return
            }
            var poiEntry: HuntingGroundPoiViewModel? = null
            for (element in viewModel.pois) {
               // The first POI whose id equals the marker's `poiId` is used. If no POI matches, no
               // callback runs.
               if (element.id.get() == (data as PoiMarkerData).poiId) {
                  poiEntry = element
                  break
               }
            }
            if (poiEntry != null && listener != null) {
               listener.onPoiInfoWindowClicked(poiEntry)
            }
         }
      } else {
         if (data !is DiaryEntryMarkerData) {
            return
         }
         val viewModel = viewModelRef.get() as HuntingGroundDetailsMapViewModel?
         if (viewModel != null) {
            var entry: HuntingGroundDiaryModel? = null
            for (element in viewModel.filteredDiaryEntries) {
               // Diary lookup searches only `filteredDiaryEntries`, so an entry that the current
               // filter hides is not found.
               if (element.id == data.entryId) {
                  entry = element
                  break
               }
            }
            if (entry != null) {
               if (listener != null) {
                  listener.onDiaryInfoWindowClicked(entry)
               }

               // The manager is cleared whenever a matching entry exists, even when no listener is
               // set.
               manager.clear()
            }
         }
      }

      // Hides the marker's info window through its map delegate.
      try {
         marker.hideInfoWindow()
      } catch (e: RemoteException) {
         // The checked `RemoteException` is rethrown as the unchecked `RuntimeRemoteException` of
         // the maps library.
         throw RuntimeRemoteException(e)
      }
   }

   /**
    * Ignores `tag` and passes the chosen date and time straight to the profile view model as the
    * birth date.
    */
   public override fun onDateTimeSet(time: DateTime) {
      (target as MyProfileEditFragment).viewModel.setBirthDate(time)
   }

   /**
    * Ignores the piped `result`. It requests a new grant token built from the stored username and
    * password, then passes the token through `UserProviderStep` with tag 1, whose promise is
    * returned. Without a stored user, both credentials are null.
    */
   public override fun pipeDone(result: Any): Promise<Any, Any, Any> {
      val activity = target as WebViewActivity
      val apiUserService: ApiUserService = activity.apiUserService
      val username = activity.userProvider.getUser()?.username
      val password = activity.userProvider.getUser()?.password
      val token = UserTokenType.AccessToken(username, password)
      return apiUserService.requestGrantToken(token)
         .then<Any, Throwable, Int>(UserProviderStep(1, activity.userProvider) as DoneFilter<UserTokenModel, Any>) as Promise<Any, Any, Any>
   }
}
