package online.garvira.vpn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Stands where MainActivity (a Hilt activity) will, for the screens' tests until it builds: its
 * component comes from VpnApplication's graph, and hiltViewModel() gets Hilt's view models.
 * Use it with createEmptyComposeRule(): Robolectric.buildActivity(HiltTestHost::class.java).setup(),
 * then activity.setContent { ... }.
 */
class HiltTestHost : ComponentActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)
}
