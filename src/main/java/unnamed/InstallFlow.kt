package unnamed

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.sukisu.ultra.Natives
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume

/** Installs flashed packages; FlashHelper is its abstract base. */
interface FlashInstaller

/** Configuration shared by the flash helpers. */
class SharedConfig

/** One font of a typeface that createTypeface builds. */
class FontSpec

/** The install state the screen works on. */
val state = staticCompositionLocalOf<InstallState> { error("No InstallState provided") }

/** The app's two interface styles, picking the install dialog's layout. */
enum class UiStyle { Primary, Secondary }

val LocalUiStyle = compositionLocalOf { UiStyle.Primary }

/** How a zip or apk is installed. */
enum class PackageType { MODULE, KERNEL, UNKNOWN }

/** What is queued for flashing: zips together, or one package. */
data class ZipUriList(val uris: List<Uri>)

data class ZipSource(val zips: ZipUriList)

data class PackageUri(val uri: Uri)

enum class ConfirmResult { Confirmed, Canceled }

/** Texts of the install flow, resolved while composing. */
data class InstallStrings(
    val safeModeModuleDisabled: String,
    val zipTypeModule: String,
    val zipTypeKernel: String,
    val unknownTypeError: String,
    val mixedInstallPromptWithName: String,
    val kernelInstallPromptWithName: String,
    val moduleInstallPromptWithName: String,
    val kernelType: String,
    val moduleType: String
)

/** Counts the intents handed to the app for installing; each new one asks the screen to look again. */
class PendingInstallSource {
    val count = mutableIntStateOf(0)

    fun add() {
        count.intValue++
    }
}

@Composable
fun observePendingCount(source: PendingInstallSource): State<Int> = source.count

/** Shows a real dialog and suspends until one of its buttons is pressed or it is cancelled. */
class ConfirmDialogHelper(private val context: Context) {
    companion object {
        @Composable
        fun remember(): ConfirmDialogHelper {
            val context = LocalContext.current
            return androidx.compose.runtime.remember(context) { ConfirmDialogHelper(context) }
        }
    }

    suspend fun confirm(title: String, message: String): ConfirmResult = withContext(MainDispatcher) {
        suspendCancellableCoroutine { continuation ->
            val answer = { result: ConfirmResult -> if (continuation.isActive) continuation.resume(result) }
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> answer(ConfirmResult.Confirmed) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> answer(ConfirmResult.Canceled) }
                .setOnCancelListener { answer(ConfirmResult.Canceled) }
                .show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }
}

object UriNames {
    /** The display name the content resolver gives, or null when it gives none. */
    fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}

/** Detects the type of each Uri's zip, in order; one that can't be read is UNKNOWN. */
class PackageTypeTask(val uris: List<Uri>, val context: Context, val kind: Int) : suspend (CoroutineScope) -> List<PackageType> {
    override suspend fun invoke(scope: CoroutineScope): List<PackageType> = uris.map { uri ->
        try {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                FlashHelper.detectPackageType(ZipInputStream(stream.buffered()), Natives.isSafeMode())
            } ?: PackageType.UNKNOWN
        } catch (_: Exception) {
            PackageType.UNKNOWN
        }
    }
}

/** The umount path a dialog asks about. */
class UmountPathHolder(val value: String)

private fun toast(context: Context, text: String) {
    Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
}

/** Runs the command on the root shell with busy set meanwhile; outcome and the result tell success. */
private fun runWhileBusy(command: String, busy: MutableState<Boolean>, outcome: MutableState<Boolean>): Boolean {
    busy.value = true
    val succeeded = Commands.runCommand(command).success
    outcome.value = succeeded
    busy.value = false
    return succeeded
}

/**
 * Removes the path from the device daemon's umount list: busy is true while it runs, changed becomes true when
 * the list changed; the toast tells success or failure.
 */
class UmountPathTask(
    val holder: UmountPathHolder,
    val context: Context,
    val successText: String,
    val failureText: String,
    val scope: CoroutineScope,
    val busy: MutableState<Boolean>,
    val changed: MutableState<Boolean>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ignored: CoroutineScope) {
        val removed = runWhileBusy(KsuHelper.binary() + " umount remove '" + holder.value + "'", busy, changed)
        toast(context, if (removed) successText else failureText)
    }
}

/** Runs the confirmed shell command: busy while it runs, done tells success, the text is toasted on success. */
class ConfirmedIoTask(
    val context: Context,
    val command: String,
    val successText: String,
    val scope: CoroutineScope,
    val busy: MutableState<Boolean>,
    val done: MutableState<Boolean>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ignored: CoroutineScope) {
        if (runWhileBusy(command, busy, done)) toast(context, successText)
    }
}

/** The install dialog's two options as shown. */
data class InstallDialogState(val firstOptionEnabled: Boolean, val secondOptionEnabled: Boolean)

data class InstallDialogActions(
    val onPerformFlash: (Boolean) -> Unit,
    val onSelectMultipleFiles: () -> Unit,
    val onSelectSingleFile: () -> Unit,
    val onSheetDismiss: () -> Unit
)

private const val OPTIONS = "install_options"
private const val FIRST_OPTION = "first_option"
private const val SECOND_OPTION = "second_option"

private fun options(context: Context) = context.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE)

/** Reads both options from the app's preferences into the states. */
suspend fun loadOptionStates(first: MutableState<Boolean>, second: MutableState<Boolean>) {
    val prefs = withContext(Dispatchers.IO) { options(App.instance()) }
    first.value = prefs.getBoolean(FIRST_OPTION, true)
    second.value = prefs.getBoolean(SECOND_OPTION, true)
}

/** Stores the first option and shows both again. */
suspend fun applyOption(context: Context, enabled: Boolean, first: MutableState<Boolean>, second: MutableState<Boolean>) {
    withContext(Dispatchers.IO) { options(context).edit().putBoolean(FIRST_OPTION, enabled).commit() }
    loadOptionStates(first, second)
}

/** Writes both options as "name=value" lines to the chosen document; a cancelled pick (null) writes nothing. */
suspend fun exportToUri(context: Context, uri: Uri?) {
    if (uri == null) return
    withContext(Dispatchers.IO) {
        val prefs = options(context)
        context.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use {
            it.write("$FIRST_OPTION=${prefs.getBoolean(FIRST_OPTION, true)}\n")
            it.write("$SECOND_OPTION=${prefs.getBoolean(SECOND_OPTION, true)}\n")
        }
    }
}

/** Reads options written by exportToUri back into the preferences; a cancelled pick (null) changes nothing. */
suspend fun importFromUri(context: Context, uri: Uri?) {
    if (uri == null) return
    withContext(Dispatchers.IO) {
        val lines = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLines() } ?: return@withContext
        val editor = options(context).edit()
        for (line in lines) {
            val name = line.substringBefore('=')
            if (name == FIRST_OPTION || name == SECOND_OPTION) editor.putBoolean(name, line.substringAfter('=').trim() == "true")
        }
        editor.commit()
    }
}

fun launchExport(launcher: ManagedActivityResultLauncher<String, Uri?>) = launcher.launch("$OPTIONS.txt")

fun launchImport(launcher: ManagedActivityResultLauncher<String, Uri?>) = launcher.launch("text/plain")

/** Primary and secondary timeouts of a request, in milliseconds. */
class TimeoutSettings(private val primary: Long, private val secondary: Long) {
    fun primary() = primary

    fun secondary() = secondary
}

data class WrapperConfig(val primary: Long, val secondary: Long)

/** A request's settings and the config it is sent with; newBuilder copies it. */
class RequestBuilderHolder(val settings: TimeoutSettings, val config: WrapperConfig?) {
    fun newBuilder() = Builder(settings, config)

    class Builder(val settings: TimeoutSettings, var config: WrapperConfig?) {
        fun build() = RequestBuilderHolder(settings, config)
    }
}
