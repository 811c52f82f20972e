/*
 * Runs as a foreground service that reads UDP packets in an endless loop and reacts to movement
 * alerts. onCreate injects the UDP client, shows the persistent notification and starts the read
 * loop. onStartCommand sets which product the alerts come from. Each packet is parsed as JSON. On
 * a movement alert the service posts a tap-to-open livestream notification, and if the app is in
 * the foreground it also posts a sticky EventBus event for the matching product.
 */
package de.melledor.spo.hunting.shared.api.udp.services

import android.Manifest
import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.activity.dti4.CPDti4LivestreamActivity
import de.melledor.spo.hunting.connectivity.activity.singapur.CPSingapurLivestreamActivity
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.api.udp.UdpClient
import de.melledor.spo.hunting.shared.api.udp.events.Dti3Gen2MovementAlertDialogEvent
import de.melledor.spo.hunting.shared.api.udp.events.Dti4MovementAlertDialogEvent
import de.melledor.spo.hunting.shared.api.udp.responseModels.UDPResponseModel
import de.melledor.spo.hunting.shared.dagger.GlobalComponent
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Foreground service that listens for UDP movement alerts.
 */
class MovementAlertService : Service() {
	companion object {
		/**
		 * Intent extra key whose value is a JSON-encoded ConnectedProductModel, read in
		 * onStartCommand.
		 */
		const val CONNECTED_PRODUCT_MODEL = "CONNECTED_PRODUCT_MODEL"
	}

	@Inject
	lateinit var udpService: UdpClient

	private val disposeBag = CompositeDisposable()

	/**
	 * Null until a start intent carries a parseable model. While it is null, no alert notification
	 * is posted, but foreground dialog events still go out as the DTI4 variant.
	 */
	var connectedProductModel: ConnectedProductModel? = null

	val component: GlobalComponent
		get() = (application as GlobalApplication).getComponent()

	override fun onBind(intent: Intent?): IBinder? {
		return null
	}

	override fun onCreate() {
		super.onCreate()
		// Must run before startListeningForMovementAlerts, because udpService is lateinit and is
		// used as soon as the loop subscribes.
		component.injectMovementAlertService(this)
		startAsForeground()
		startListeningForMovementAlerts()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Disposing the bag cancels the repeating read subscription, so no more packets are
		// handled.
		disposeBag.dispose()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// onCreate has already started listening, so packets that arrive before the first start
		// command see no model; intents without the extra keep the previous model.
		if (intent?.hasExtra(CONNECTED_PRODUCT_MODEL) == true) {
			val intent = intent.getStringExtra(CONNECTED_PRODUCT_MODEL)
			// Malformed JSON is caught and yields null, which then replaces any model set earlier.
			val model = try { GsonFactory.gson.fromJson(intent, ConnectedProductModel::class.java) } catch (e: Exception) { null }
			connectedProductModel = model
		}

		return super.onStartCommand(intent, flags, startId)
	}

	private fun startAsForeground() {
		// start as foreground service using another notification
		val notificationIntent = Intent(this, MainActivity::class.java).apply {
			// Tapping the foreground notification opens MainActivity in a new task and clears the
			// existing one.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		}
		val pendingIntent: PendingIntent = PendingIntent.getActivity(
				this,
				0,
				notificationIntent,
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
		)

		val notification = NotificationCompat.Builder(this, "MOVEMENT_ALERT_NOTIFICATIONS")
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.foreground_service_movement_alert_message))
				.setSmallIcon(R.drawable.ic_notification_movement_alert)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setContentIntent(pendingIntent)
				.setAutoCancel(false)
				.build()

		// On Android 14 and later a foreground service type has to be supplied; the
		// connected-device type is used here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			// Uses id 223, while alert notifications use id 0, so an alert never replaces this
			// persistent notification.
			startForeground(223, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
		} else {
			startForeground(223, notification)
		}
	}

	private fun startListeningForMovementAlerts() {
		// Each Single reads one packet on the IO scheduler and delivers it on the main thread.
		// repeat() resubscribes after every success, so the next read starts once a packet has
		// been handled. An error is not repeated: it ends the loop and is only logged.
		readUDPPacket()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.toFlowable()
				.repeat()
				.subscribe(
						/* onNext= */ { packetString ->
							if (decodeResponse(packetString).isMovementAlert) {
								// The notification is posted whether or not the app is visible;
								// the sticky event is posted only in the foreground and is kept
								// for a subscriber that registers later.
								pushNotification()
								if (appInForeground()) {
									// SingapurModel selects the DTI3 Gen2 event; any other model,
									// including null, selects the DTI4 event.
									when (connectedProductModel) {
										is SingapurModel -> EventBus.getDefault().postSticky(Dti3Gen2MovementAlertDialogEvent())
										else -> EventBus.getDefault().postSticky(Dti4MovementAlertDialogEvent())
									}
								}
							}
						},
						/* onError= */ { it ->
							Timber.e("error while reading UDP packet: ${it.message}")
						}
				).addToDisposeBag(disposeBag)
	}

	private fun pushNotification() {
		val connectedProductModel = connectedProductModel ?: return

		val intent = when (connectedProductModel) {
			is SingapurModel -> liveStreamIntentForDti3Gen2()
			else -> liveStreamIntentForDti4()
		}

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so a newer alert
		// updates the earlier one's extras.
		val pendingIntent = PendingIntent.getActivity(
				applicationContext, 0, intent, pendingIntentFlags()
		)

		val builder = NotificationCompat.Builder(applicationContext, "MOVEMENT_ALERT_NOTIFICATIONS")
				.setSmallIcon(R.drawable.ic_am_movealarm)
				.setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
				.setContentTitle(applicationContext.getString(R.string.movemente_alert_push_notification_title))
				.setContentText(applicationContext.getString(R.string.movemente_alert_push_notification_message))
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)

		// the notification is only posted when the permission has been granted
		if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
			return
		}

		// The fixed id 0 makes each new alert replace the previous alert notification instead of
		// stacking.
		NotificationManagerCompat.from(applicationContext!!).notify(0, builder.build())
	}

	private fun appInForeground(): Boolean {
		val info = ActivityManager.RunningAppProcessInfo()
		// Fills info with this process's state; only exactly IMPORTANCE_FOREGROUND counts, so
		// IMPORTANCE_VISIBLE, for example, returns false.
		ActivityManager.getMyMemoryState(info)

		return !(info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
	}

	/**
	 * Uses a fresh Gson rather than GsonFactory.gson, which onStartCommand uses.
	 */
	private fun decodeResponse(response: String): UDPResponseModel.UdpResponse = Gson().fromJson(response, UDPResponseModel.UdpResponse::class.java)

	private fun liveStreamIntentForDti3Gen2(): Intent {
		return Intent(applicationContext, CPSingapurLivestreamActivity::class.java).apply {
			// NEW_TASK is required because the activity is started from a service context, not
			// from an activity.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
			putExtra(".model", ConnectedProductMode.Livestream)
			putExtra(".demo", false)
		}
	}

	private fun liveStreamIntentForDti4(): Intent {
		return Intent(applicationContext, CPDti4LivestreamActivity::class.java).apply {
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
			putExtra(".model", ConnectedProductMode.Livestream)
			putExtra(".demo", false)
		}
	}

	private fun pendingIntentFlags(): Int {
		// On Android 12 and later a PendingIntent has to declare its mutability, so FLAG_IMMUTABLE
		// is added.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		} else {
			PendingIntent.FLAG_UPDATE_CURRENT
		}
	}

	/**
	 * Bridges the callback to Rx: the Single succeeds with the text passed to the callback, and
	 * each resubscription from the repeat loop issues a new readPacket call.
	 */
	private fun readUDPPacket(): Single<String> {
		return Single.create { emitter: SingleEmitter<String> ->
			udpService.readPacket({ observable: String ->
				emitter.onSuccess(observable)
			})
		}
	}
}
