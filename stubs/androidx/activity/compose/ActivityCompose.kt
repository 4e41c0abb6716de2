// Stand-in for androidx.activity's Compose integration (Android-only, not served). setContent runs the content in a
// real Composition of the served runtime with a do-nothing applier (no renderer), on the main looper; result
// launchers start the activity for a result and get it back through ActivityResults.deliver.
package androidx.activity.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.MainDispatcher

val LocalActivity = compositionLocalOf<Activity?> { null }

private object FrameClock : MonotonicFrameClock {
    /**
     * Returns at once with the current time, where Android's frame clock waits for the next
     * display frame.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
}

private object NoNodes : AbstractApplier<Unit>(Unit) {
    override fun insertTopDown(index: Int, instance: Unit) {}
    override fun insertBottomUp(index: Int, instance: Unit) {}
    override fun remove(index: Int, count: Int) {}
    override fun move(from: Int, to: Int, count: Int) {}
    override fun onClear() {}
}

private val globalWrites by lazy {
    Snapshot.registerGlobalWriteObserver { MainDispatcher.dispatch(MainDispatcher, Runnable { Snapshot.sendApplyNotifications() }) }
}

/**
 * Unlike androidx, whose setContent sets a ComposeView as the activity's content and returns
 * nothing, this one attaches no view and returns the Composition.
 */
fun Activity.setContent(content: @Composable () -> Unit): Composition {
    globalWrites
    val scope = CoroutineScope(SupervisorJob() + MainDispatcher + FrameClock)
    val recomposer = Recomposer(scope.coroutineContext)
    scope.launch { recomposer.runRecomposeAndApplyChanges() }
    val activity = this
    return Composition(NoNodes, recomposer).apply {
        setContent {
            CompositionLocalProvider(LocalContext provides activity, LocalActivity provides activity, content = content)
        }
    }
}

class ManagedActivityResultLauncher<I, O>(
    private val activity: Activity,
    var contract: ActivityResultContract<I, O>,
    var onResult: (O) -> Unit
) {
    val requestCode = ActivityResults.register(this)

    fun launch(input: I) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
    }

    internal fun deliver(resultCode: Int, data: Intent?) = onResult(contract.parseResult(resultCode, data))
}

object ActivityResults {
    private val launchers = HashMap<Int, ManagedActivityResultLauncher<*, *>>()

    @Synchronized
    internal fun register(launcher: ManagedActivityResultLauncher<*, *>): Int {
        val code = launchers.size + 1
        launchers[code] = launcher
        return code
    }

    /** Called from the activity's onActivityResult; false when no launcher has the request code. */
    @JvmStatic
    fun deliver(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val launcher = synchronized(this) { launchers[requestCode] } ?: return false
        launcher.deliver(resultCode, data)
        return true
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    val activity = LocalActivity.current ?: LocalContext.current as Activity
    val launcher = remember { ManagedActivityResultLauncher(activity, contract, onResult) }
    launcher.contract = contract
    launcher.onResult = onResult
    return launcher
}
