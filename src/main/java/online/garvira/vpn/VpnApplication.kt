package online.garvira.vpn

import dagger.hilt.android.HiltAndroidApp

/**
 * The app's Application and the root of its Hilt graph (named in the manifest). The graph is
 * DaggerVpnApplication_HiltComponents_SingletonC, built on first use by Hilt_VpnApplication.
 */
@HiltAndroidApp
class VpnApplication : Hilt_VpnApplication()
