/*
 * Handles Firebase Cloud Messaging pushes and token refreshes for the app. For each message it
 * builds an intent: MainActivity with the payload's url as its data, or the splash screen when
 * there is no url. If the message carries a notification body, that intent is wrapped in a
 * PendingIntent behind a system notification; otherwise the activity is started at once. A new
 * token is re-registered through the settings service only for an authenticated user, and the
 * subscription is kept so onDestroy can dispose it. Dependencies are injected in onCreate, before
 * any callback reads them.
 */
package de.melledor.spo.hunting.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService
import de.melledor.spo.hunting.splash.activities.SplashScreenActivity
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import timber.log.Timber

class PushMessagesService : FirebaseMessagingService()
{
	companion object
	{
		// Key looked up in the message's data payload to get the deep link.
		const val URL_KEY: String = "url"
	}

	@Inject
	lateinit var userProvider: IUserProvider

	@Inject
	lateinit var settingsService: ISettingsService

	@Inject
	lateinit var context: Context

	/**
	 * Holds the last token registration so that onDestroy can dispose it; each new token replaces
	 * it.
	 */
	var tokenRegistration: ConsumerSingleObserver<*>? = null

	//region FirebaseMessageService Callbacks

	override fun onMessageReceived(message: RemoteMessage)
	{
		Timber.d("Notification received")

		val body: String? = message.notification?.body

		val title: String? = message.notification?.title

		val url = message.data[URL_KEY]
		val intent: Intent?

		if (url == null)
		{
			intent = Intent(context, SplashScreenActivity::class.java)
			// A new task is needed because the activity is started from a service context;
			// clearing the task replaces any screens already open.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
		}
		else
		{
			intent = Intent(context, MainActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

			// The url becomes the intent's data URI, which MainActivity receives as the link.
			intent.data = Uri.parse(url)
		}

		// Without a body nothing is posted, and the intent is launched directly.
		if (body != null)
		{
			// From Android 12 (API S) a PendingIntent must declare its mutability, so
			// FLAG_IMMUTABLE is passed there and no flags on older versions.
			val pendingIntent = PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
			val channelId = "MELLEDOR_NOTIFICATIONS"
			val builder = NotificationCompat.Builder(context, channelId)
			val iconColor = ContextCompat.getColor(context, R.color.colorPrimary)
			with(builder) {
				setSmallIcon(R.drawable.ic_stat_bbz_icon)
				setColor(iconColor)
				setContentTitle(title)
				setContentText(body)
				setPriority(NotificationCompat.PRIORITY_DEFAULT)
				setContentIntent(pendingIntent)
				setAutoCancel(true)
			}
			// Notification id 0 is fixed, so each new push replaces the one still shown.
			NotificationManagerCompat.from(context).notify(0, builder.build())
		}
		else
		{
			// Opens the app with no user tap, including the no-url case that goes to the splash
			// screen.
			context.startActivity(intent)
		}
	}

	override fun onNewToken(newToken: String)
	{
		// Skipped when signed out, so no registration is sent without a user.
		if (!userProvider.isAuthenticated())
		{
			return
		}

		tokenRegistration = settingsService
				.registerToNotifications().subscribe(
						{ Timber.d("Notification register succeded.") },
						{ Timber.d("Notification register failed.") }
				) as ConsumerSingleObserver<*>
	}

	//endregion

	override fun onDestroy()
	{
		super.onDestroy()
		tokenRegistration?.let { it.dispose() }
	}

	override fun onCreate()
	{
		// Injection runs before super.onCreate so the lateinit fields are set before Firebase
		// delivers any callback.
		AndroidInjection.inject(this)
		super.onCreate()
	}
}
