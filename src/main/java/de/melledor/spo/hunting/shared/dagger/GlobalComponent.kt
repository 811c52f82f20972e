/*
 * Declares the application-wide Dagger graph, scoped @Singleton, so singleton-scoped bindings
 * resolved through it are created once per component instance and then shared. Dagger generates
 * the implementation. The application, services, activities and fragments pass themselves to its
 * inject methods to have their @Inject members filled. The no-argument methods hand out
 * DashboardComponent, BallisticRootComponent and LoginComponent from the same graph. An injected
 * member can only be read after the matching inject call has run.
 */
package de.melledor.spo.hunting.shared.dagger

import dagger.Component

import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.ballistic.fragments.dagger.BallisticRootComponent
import de.melledor.spo.hunting.connectivity.service.ConnectionStatusService
import de.melledor.spo.hunting.connectivity.service.DelhiHearthBeatService
import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent
import de.melledor.spo.hunting.dashboard.dialogs.RegisterReminderDialogFragment
import de.melledor.spo.hunting.diary.ammunition.fragment.DiaryAmmunitionRootFragment
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.login.dagger.LoginComponent
import de.melledor.spo.hunting.main.activities.MainActivity
import de.melledor.spo.hunting.shared.activities.BaseActivity
import de.melledor.spo.hunting.shared.api.services.UploadPhotoService
import de.melledor.spo.hunting.shared.api.udp.services.MovementAlertService
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.services.CacheInitializeService
import de.melledor.spo.hunting.shared.services.UpdateLocationService
import de.melledor.spo.hunting.splash.activities.SplashScreenActivity

import javax.inject.Singleton

@Singleton
@Component
interface GlobalComponent {

    fun injectGlobalApplication(application: GlobalApplication)

    fun dashboardComponent(): DashboardComponent

    fun ballisticRootComponent(): BallisticRootComponent

    fun loginComponent(): LoginComponent

    fun injectCacheInitializeService(cacheInitializeService: CacheInitializeService)

    fun injectUploadPhotoService(uploadPhotoService: UploadPhotoService)

    fun injectUpdateLocationService(updateLocationService: UpdateLocationService)

    fun injectSplashScreenActivity(splashScreenActivity: SplashScreenActivity)

    fun injectRegisterReminderDialogFragment(registerReminderDialogFragment: RegisterReminderDialogFragment)

    fun injectConnectionStatusService(connectionStatusService: ConnectionStatusService)

    fun injectBaseActivity(baseActivity: BaseActivity)

    fun injectMainActivity(mainActivity: MainActivity)

    fun injectDiaryAmmunitionRootFragment(diaryAmmunitionRootFragment: DiaryAmmunitionRootFragment)

    fun injectInfoFragment(infoFragment: InfoFragment)

    fun injectDelhiHearthBeatService(delhiHearthBeatService: DelhiHearthBeatService)

    fun injectMovementAlertService(movementAlertService: MovementAlertService)

    fun injectWebViewActivity(webViewActivity: WebViewActivity)
}
