package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ActivityResults
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The launcher activity: it holds the install state and the pending-install source, shows the install screen
 * (and the options dialog while the state asks for it), and handles shortcut extras on each intent.
 */
class MainActivity : Activity() {
    val installState = InstallState()
    val pendingInstall = PendingInstallSource()
    private val scope = CoroutineScope(SupervisorJob() + MainDispatcher)
    private var composition: Composition? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        composition = setContent {
            CompositionLocalProvider(state provides installState, LocalUiStyle provides UiStyle.Primary) {
                FlashHelper.RenderInstallScreen(pendingInstall)
                if (installState.showDialog.value) {
                    FlashHelper.renderInstallDialog()
                }
            }
        }
        handleShortcut()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        pendingInstall.add()
        handleShortcut()
    }

    private fun handleShortcut() {
        Launcher.launch(scope, null, ActionCoroutine(this, installState, this, null, 7), 3)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!ActivityResults.deliver(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        composition?.dispose()
        scope.cancel()
        super.onDestroy()
    }
}
