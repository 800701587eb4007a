/*
 * Gives a presenter the means to get one high-accuracy device location. requestLocation checks the
 * location permissions and asks the view for any that are missing. Once all are granted, it starts
 * an AMap client that reports back through this class's RLocationListener. The permission answer
 * returns to onRequestPermissionsResult under request code 100, which calls requestLocation again.
 * attach starts this flow, and destroy releases the client.
 */
package app.base.ui

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import app.location.LocationHelper
import app.location.LocationHelper.RLocationListener
import app.location.LocationListenerAdapter
import app.log.DebugLog
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.ixreza.chabus.R

/**
 * 带有定位能力的presenter，申请权限定位等
 */
abstract class LocationPresenter<T : ActivityView> : Presenter<T>, RLocationListener {
    @JvmField
    var locationClient: LocationHelper? = null
    /**
     * All three must be granted before locating starts; any that are still missing are requested
     * together.
     */
    @JvmField
    val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)

    /**
     * Only request code 100, the one passed in requestLocation, is handled; any other code is
     * ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {//打开精确定位
                // One denied entry is enough to show the unavailable message; otherwise
                // requestLocation checks each permission again itself.
                val index = grantResults.indexOfFirst { PackageManager.PERMISSION_DENIED == it }
                if (index < 0) {
                    this.requestLocation()
                } else {
                    view.showMessage(R.string.location_permissions_unavailable)
                }
            }
        }
    }

    /**
     * Both references are cleared after onDestroy(), so a later requestLocation builds a fresh
     * client.
     */
    override fun destroy() {
        locationClient?.let {
            it.client?.onDestroy()
            it.client = null
        }
        locationClient = null
    }

    /**
     * 检查定位权限，有权限则开始定位
     */
    fun requestLocation() {
        // Without a context nothing is checked or requested, and the call ends silently.
        val context = view.context ?: return
        val perms = permissions.filter {
            val permission = ContextCompat.checkSelfPermission(context, it)
            DebugLog.debug(this, "checkPermissions $it : $permission")
            permission != PackageManager.PERMISSION_GRANTED
        }
        if (perms.isNotEmpty()) {
            this.view.requestPermissions(perms.toTypedArray(), 100)
        } else {//添加定位监听
            val context = view.context ?: return
            if (locationClient == null) {
                locationClient = LocationHelper()
            }
            val helper = locationClient ?: return
            if (helper.client == null) {
                // The application context is used, so the client does not keep the view's context
                // alive.
                helper.client = AMapLocationClient(context.applicationContext)
            }
            val clientOption = AMapLocationClientOption().apply {
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // Once mode asks for a single fix, so each call to requestLocation starts one new
                // location attempt.
                setOnceLocation(true)
            }
            helper.client?.setLocationOption(clientOption)
            // 设置定位监听
            val client = helper.client
            if (client != null) {
                // A new adapter is set on every call, and results reach this presenter through the
                // RLocationListener methods it implements.
                val listener = LocationListenerAdapter(this)
                client.setLocationListener(listener)
            }
            // 启动定位
            helper.client?.startLocation()
        }
    }

    override fun attach() {
        this.requestLocation()
    }

    /**
     * Resume and pause leave the location client as it is.
     */
    override fun resume() {
    }

    override fun pause() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
