package de.melledor.spo.hunting.shared.fragments

import android.Manifest
import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

/**
 * Permission related UI interactions.
 */
abstract class PermissionFragment<T : ViewDataBinding> : BaseFragment<T>(), QuestionDialogCallback {

    /**
     * Request codes and dialog ids must stay distinct, because the result callbacks and
     * onConfirmed dispatch on them alone.
     */
    companion object {

        const val noRequestCode = 0

        private const val storagePermissionRequestCode = 121
        private const val locationPermissionRequestCode = 122
        private const val storageSettingsDialogId = 124L
        private const val locationSettingsDialogId = 125L
        private const val bluetoothPermissionRequestCode = 126
        private const val bluetoothSettingsDialogId = 127L
        private const val exactAlarmRequestCode = 128
        private const val bluetoothEnableRequestCode = 123

        /**
         * @return true if the device runs Android 6.0 or newer.
         */
        fun supportsRuntimePermissions() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        /**
         * @return true if a [BluetoothAdapter] is available and enabled.
         */
        fun isBluetoothEnabled(): Boolean {
            // getDefaultAdapter returns null on devices without Bluetooth, so a missing adapter
            // counts as disabled.
            val btAdapter = BluetoothAdapter.getDefaultAdapter()
            return btAdapter != null && btAdapter.isEnabled
        }
    }

    /**
     * Receiver for changes of the exact alarm permission state.
     */
    private var alarmStateReceiver: BroadcastReceiver? = null

    /**
     * @return true if the android location setting is enabled.
     */
    fun isLocationEnabled(): Boolean {
        // A missing service yields false instead of throwing. Only the GPS provider is checked, so
        // network-only location counts as disabled.
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    /**
     * Called when the location permission is granted.
     */
    protected open fun onLocationPermissionGranted() {}

    /**
     * Called when the location permission was denied.
     */
    protected open fun onLocationPermissionRationale() {}

    /**
     * Called when the storage permission is granted.
     */
    protected open fun onStoragePermissionGranted() {}

    /**
     * Called when the storage permission was denied.
     */
    protected open fun onStorageRationale() {}

    /**
     * Called when the bluetooth permission was denied.
     */
    protected open fun onBluetoothDenied() {}

    /**
     * Called when the exact alarm permission state changed and exact alarms can not be scheduled.
     */
    protected open fun onExactAlarmGranted() {}

    /**
     * Called when the exact alarm permission state changed and exact alarms can be scheduled
     * or no alarm manager is available.
     */
    protected open fun onExactAlarmDenied() {}

    /**
     * Called with the result code of the bluetooth enabling request.
     */
    protected open fun onBluetoothEnableResult(resultCode: Int) {}

    /**
     * Shows a rationale dialog which explains what to do to grant storage permissions.
     */
    open fun showStorageSettingsDialog() {
        // Showing through childFragmentManager needs the fragment attached; when detached, the
        // dialog is silently skipped.
        if (isAdded) {
            val dialog = QuestionDialogFragment.newInstance(storageSettingsDialogId, createDefaultQuestionModel(), false)
            dialog.show(childFragmentManager, dialog.getClassName())
        }
    }

    /**
     * Shows a rationale dialog which explains what to do to grant bluetooth permissions.
     */
    fun showBluetoothSettingsDialog() {
        // Reuses the location rationale labels for the settings and cancel buttons.
        val dialog = QuestionDialogFragment.newInstance(bluetoothSettingsDialogId,
                QuestionDataModel(R.string.bluetoothRationaleTitle, R.string.bluetoothRationaleContent,
                        R.string.locationRationaleSettings, R.string.locationRationaleCancel), false)
        dialog.show(childFragmentManager, dialog.getClassName())
    }

    /**
     * Asks the user to enable the location.
     */
    fun showPermissionDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.gpsDisabledMessage)
        builder.setCancelable(true)
        // Opens the system location settings without waiting for a result, so callers re-check
        // isLocationEnabled when the user returns.
        builder.setPositiveButton(android.R.string.yes) { _, _ ->
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        builder.setNegativeButton(android.R.string.no) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    /**
     * Open so subclasses can supply their own storage rationale texts; the default dialog uses
     * them.
     */
    protected open fun createDefaultQuestionModel() =
            QuestionDataModel(
                    R.string.storageRationaleTitle, R.string.storageRationaleContent,
                    R.string.storageRationaleButton, R.string.storageRationaleDecline)

    /**
     * Requests storage permission.
     */
    fun requestStoragePermissions() {
        val readPermission: String
        val writePermission: String

        // On Android 13 and newer the legacy storage permissions no longer apply, so image and
        // video read access are requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readPermission = Manifest.permission.READ_MEDIA_IMAGES
            writePermission = Manifest.permission.READ_MEDIA_VIDEO
        } else {
            readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
            writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        // Both permissions go under one request code; the result handler looks only at the first
        // grant result.
        requestPermissions(arrayOf(readPermission, writePermission), storagePermissionRequestCode)
    }

    /**
     * @return true if android storage permission is granted.
     */
    fun hasStoragePermissions() = context?.let {
        // Branches are checked top-down, so the newest API level must come first. A null context,
        // when not attached, reports false.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                (checkSelfPermission(it, Manifest.permission.READ_MEDIA_IMAGES)  == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(it, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED)
            }

            // Android 10 to 12 needs only read access here; write access is checked only below
            // Android 10.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }

            else ->
                checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        }
    } ?: false

    /**
     * Requests location permission.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestLocationPermission() {
        // Annotated for Android 6; callers must check supportsRuntimePermissions before calling.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionRequestCode)
    }

    /**
     * Requests bluetooth permissions.
     */
    @TargetApi(Build.VERSION_CODES.S)
    fun requestBluetoothPermissions() {
        // The three Android 12 Bluetooth permissions are requested together; the handler checks
        // only the first result, BLUETOOTH_SCAN.
        requestPermissions(
                arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                ),
                bluetoothPermissionRequestCode)
    }

    /**
     * Requests the permission to make exact alarms.
     */
    fun askAlarmsRemindersPermissions() {
        // The exact alarm permission exists only from Android 12; on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Each call unregisters and replaces the stored receiver, and onDestroy unregisters
            // the stored one.
            alarmStateReceiver?.let { context?.unregisterReceiver(it) }
            alarmStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {

                    // Other actions and a null context are ignored; the state is read from
                    // AlarmManager, not from the intent.
                    if (intent?.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED && context != null) {
                        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)

                        if(alarmManager != null && !alarmManager.canScheduleExactAlarms()){
                            onExactAlarmGranted()
                        } else onExactAlarmDenied()
                    }
                }
            }

            // Registered before the settings screen opens, so a change made there is received. It
            // is exported because the broadcast comes from the system.
            context?.let { c ->
                c.registerReceiver(
                        alarmStateReceiver,
                        IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED),
                        Context.RECEIVER_EXPORTED
                )
            }

            val intent = Intent().apply {
                action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            }

            // Started with startActivity, not for a result, so the outcome arrives only through
            // the receiver. A null context shows nothing.
            context?.startActivity(intent)
        }
    }

    /**
     * Requests that the bluetooth is enabled.
     */
    fun ensureBluetoothPermission() {
        // From Android 12 the runtime permissions are requested first, and the enable prompt
        // follows once they are granted. Older versions prompt to enable directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothPermissions()
        } else {
            startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                bluetoothEnableRequestCode
            )
        }
    }

    /**
     * @return true if the bluetooth scan permission is granted.
     */
    fun hasBluetoothScanPermission() = context?.let { checkSelfPermission(it, Manifest.permission.BLUETOOTH_SCAN) } == PackageManager.PERMISSION_GRANTED

    /**
     * @return true if exact alarms can not be scheduled yet on Android 12 or newer.
     */
    fun needsExactAlarmPermission() : Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With a null context the check is skipped and the method reports true.
            context?.let { c ->
                val alarmManager = ContextCompat.getSystemService(c, AlarmManager::class.java)
                // Without an AlarmManager there is no permission to ask for.
                if(alarmManager == null || alarmManager.canScheduleExactAlarms()){
                    return false
                }
            }

            // Should request exact alarm permission
            return true;
        }
        // Does not require the exact alarm permission
        return false;
    }

    /**
     * Called when the user taps on the rationale settings button, opens the app settings.
     */
    override fun onConfirmed(questionId: Long) {
        // Only the three settings rationale dialogs open the app details page; other question ids
        // are ignored.
        if (questionId == locationSettingsDialogId || questionId == storageSettingsDialogId || questionId == bluetoothSettingsDialogId) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A "package" URI with this app's name opens this app's own settings page.
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        }
    }

    /**
     * Called by the android os after activity returns to this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Bluetooth enable request is handled here; other codes pass to the superclass.
        if (requestCode == bluetoothEnableRequestCode) {
            onBluetoothEnableResult(resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called by the android os when the permissions are dealt with by the user.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            locationPermissionRequestCode -> {
                // firstOrNull treats an empty result array, which an interrupted request delivers,
                // as a denial.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    onLocationPermissionGranted()

                } else {
                    // After a denial, a false rationale means the user chose not to be asked
                    // again, so only the settings screen can grant it.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        onLocationPermissionRationale()

                    } else {
                        // The result can arrive after detaching, when the child fragment manager
                        // must not be used.
                        if (isAdded) {
                            val dialog = QuestionDialogFragment.newInstance(locationSettingsDialogId,
                                    QuestionDataModel(R.string.locationRationaleTitle, R.string.locationRationaleContent,
                                            R.string.locationRationaleSettings, R.string.locationRationaleCancel), false)
                            dialog.show(childFragmentManager, dialog.getClassName())
                        }
                    }
                }
            }
            storagePermissionRequestCode -> {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    onStoragePermissionGranted()

                } else {
                    // Same split as for location: explain the rationale again, or send the user to
                    // the settings.
                    if (shouldShowRequestPermissionRationale(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        onStorageRationale()
                    } else {
                        showStorageSettingsDialog()
                    }
                }
            }

            bluetoothPermissionRequestCode -> {
                // When granted, the user is next asked to turn Bluetooth on; the answer arrives in
                // onActivityResult.
                if(grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED){
                    onBluetoothDenied()
                }else{
                    startActivityForResult(
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        bluetoothEnableRequestCode
                    )
                }
            }

            exactAlarmRequestCode -> {
                grantResults.firstOrNull()
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Unregisters the [alarmStateReceiver].
     */
    override fun onDestroy() {
        alarmStateReceiver?.let {context?.unregisterReceiver(it)}
        super.onDestroy()
    }
}
