/*
 * Robolectric tests follow install requests into the install queue. The routes are intents opened
 * or shared into MainActivity and files picked through FlashHelper.handleZipSelection. Zip
 * classification, the options sheet, confirm dialogs that guard shell commands and priority in the
 * mutation adapter are covered too. Fixtures are zips written into a per-instance temp folder and
 * a SharedFiles provider that serves them over content URIs. Work that finishes on the main looper
 * is awaited with idleUntil, and tearDown clears the safe-mode property and deletes the folder.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** A document provider that names each file "shared-" + its file name and serves it from the test's folder. */
class SharedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("shared-" + uri.lastPathSegment)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Must be set before the provider is queried; files are looked up in it by the URI's last
         * path segment.
         */
        lateinit var dir: File
    }
}

@RunWith(RobolectricTestRunner::class)
class InstallFlowTest {
    /**
     * A fresh folder per test instance, named with the current nano time.
     */
    private val dir = File(System.getProperty("java.io.tmpdir"), "install-flow-" + System.nanoTime()).apply { mkdirs() }
    /**
     * Strings handed to the FlashHelper calls that take them directly.
     */
    private val strings = InstallStrings("safe", " (module)", " (kernel)", "unknown", "mixed:%s", "kernel:%s", "module:%s", "Kernel", "Module")

    @After
    fun tearDown() {
        System.clearProperty("ksu.safe_mode")
        dir.deleteRecursively()
    }

    /**
     * Writes a zip holding the given empty entries and returns its file URI; the entry names alone
     * decide the detected type.
     */
    private fun zip(name: String, vararg entries: String) = File(dir, name).also { file ->
        ZipOutputStream(file.outputStream()).use { out -> entries.forEach { out.putNextEntry(ZipEntry(it)); out.closeEntry() } }
    }.let { Uri.fromFile(it) }

    private fun idleUntil(condition: () -> Boolean) {
        // Ten-second deadline; once it passes, check throws IllegalStateException "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives work off the main thread time to progress between looper
            // idles.
            Thread.sleep(5)
        }
    }

    private fun dialog(): AlertDialog {
        // Waits until the most recent alert dialog is showing, then returns it.
        idleUntil { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun startsWithNoIntentAndQueuesNothing() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.installState.flashList.isEmpty())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun sharedFilesAreConfirmedAndQueuedAndSafeModeKeepsOnlyTheKernel() {
        // m.zip holds module.prop in a subfolder, k.zip has tools/ plus anykernel.sh, and m2.zip
        // has module.prop at its root.
        val module = zip("m.zip", "sub/module.prop")
        zip("k.zip", "tools/x", "anykernel.sh")
        zip("m2.zip", "module.prop")
        SharedFiles.dir = dir
        Robolectric.setupContentProvider(SharedFiles::class.java, "shared")
        val kernel = Uri.parse("content://shared/k.zip")
        val second = Uri.parse("content://shared/m2.zip")
        for (safe in listOf(false, true)) {
            System.setProperty("ksu.safe_mode", safe.toString())
            // The module arrives both as data and as the first clip item, the kernel comes as the
            // stream extra, and the text file and second module are further clip items.
            val intent = Intent(Intent.ACTION_VIEW, module).putExtra(Intent.EXTRA_STREAM, kernel)
            intent.clipData = ClipData.newRawUri("", module).apply {
                addItem(ClipData.Item(Uri.parse("file:///a.txt")))
                addItem(ClipData.Item(second))
            }
            val activity = start(intent)
            val shown = shadowOf(dialog())
            // Each package is listed once with its type; the text file is dropped and the repeated
            // module merged. The file URI shows as the unknown-type label, while provider URIs
            // show their display names.
            assertEquals("Module", shown.title)
            assertEquals(RuntimeEnvironment.getApplication().getString(com.sukisu.ultra.dev.R.string.mixed_install_prompt_with_name,
                "\n1. Unknown file type (module)\n2. shared-k.zip (kernel)\n3. shared-m2.zip (module)"), shown.message)
            // The intent's data is cleared once it has been handled.
            assertNull(activity.intent.data)
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Confirming queues both modules as one zip source plus the kernel. In safe mode a
            // toast says modules are off, and only the kernel is queued.
            idleUntil { activity.installState.flashList.size == if (safe) 1 else 2 }
            if (safe) {
                assertEquals("Modules are disabled in safe mode", ShadowToast.getTextOfLatestToast())
                assertEquals(listOf(PackageUri(kernel)), activity.installState.flashList)
            } else {
                assertEquals(listOf(ZipSource(ZipUriList(listOf(module, second))), PackageUri(kernel)), activity.installState.flashList)
            }
        }
    }

    @Test
    fun intentWithoutZipIsCheckedAgainAndCancelQueuesNothing() {
        // A view intent for a non-zip file shows no dialog.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("file:///notes.txt"))).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val kernel = zip("only.apk", "tools/a", "anykernel.sh")
        // A new intent sharing the same kernel apk twice opens a dialog titled Kernel; cancelling
        // it queues nothing.
        controller.newIntent(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(kernel, kernel)))
        assertEquals("Kernel", shadowOf(dialog()).title)
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.installState.flashList.isEmpty())
    }

    @Test
    fun pickedFilesAreFilteredAndOnlyTheFirstKernelIsQueued() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val state = InstallState()
        val named = Uri.fromFile(File(dir, "absent.zip"))
        val inside = zip("module.bin", "module.prop")
        val kernel = Uri.fromFile(File(dir, "kernel.zip"))
        // Module candidates are kept when named .zip, even if missing, or when they hold
        // module.prop under another name. plain.bin and the missing gone.bin are dropped. Of the
        // two kernel candidates only the first is queued.
        FlashHelper.handleZipSelection(listOf(named, inside, zip("plain.bin", "readme"), Uri.fromFile(File(dir, "gone.bin"))), listOf(kernel, named), context, state, strings)
        assertEquals(listOf(ZipSource(ZipUriList(listOf(named, inside))), PackageUri(kernel)), state.flashList)
        // With nothing recognised and no kernel, the unknown-type toast is shown.
        FlashHelper.handleZipSelection(listOf(zip("x.bin", "a")), emptyList(), context, InstallState(), strings)
        assertEquals("Unknown file type", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun packageTypeRules() {
        fun type(safe: Boolean, vararg entries: String) = ZipInputStream(File(zip("t.zip", *entries).path!!).inputStream()).use { FlashHelper.detectPackageType(it, safe) }
        // module.prop anywhere wins over kernel markers, and tools/ plus anykernel.sh make a
        // kernel; both match regardless of case. tools/ alone is unknown, and in safe mode even a
        // plain zip counts as a module.
        assertEquals(PackageType.MODULE, type(false, "tools/a", "anykernel.sh", "META/Module.PROP"))
        assertEquals(PackageType.KERNEL, type(false, "Tools/b", "x/AnyKernel.sh"))
        assertEquals(PackageType.UNKNOWN, type(false, "tools/a"))
        assertEquals(PackageType.MODULE, type(true, "readme"))
        // The check uses the name's extension regardless of case; null, or a name without an
        // extension, gives false.
        assertFalse(FlashHelper.isZipOrApk(null))
        assertTrue(FlashHelper.isZipOrApk(Uri.parse("content://x/A.ZIP")))
        assertFalse(FlashHelper.isZipOrApk(Uri.parse("content://x/document/42")))
    }

    @Test
    fun optionsDialogLoadsAppliesExportsAndImports() {
        val activity = start()
        activity.installState.showDialog.value = true
        // Opening the sheet loads the saved options, both true at first; performing a flash with
        // false turns the first off.
        idleUntil { InstallDialogLayouts.shown?.second == InstallDialogState(true, true) }
        val actions = InstallDialogLayouts.shown!!.third
        actions.onPerformFlash(false)
        idleUntil { InstallDialogLayouts.shown?.second == InstallDialogState(false, true) }
        val file = File(dir, "options.txt")
        // Presses an action, checks the document intent it starts, and answers it with the given
        // result and the options file.
        fun pick(press: () -> Unit, action: String, result: Int) {
            press()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(action, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, result, Intent().setData(Uri.fromFile(file)))
        }
        // Export writes both options as key=value lines.
        pick(actions.onSelectMultipleFiles, Intent.ACTION_CREATE_DOCUMENT, Activity.RESULT_OK)
        idleUntil { file.exists() && file.readText().isNotEmpty() }
        assertEquals("first_option=false\nsecond_option=true\n", file.readText())
        file.writeText("first_option=true\nsecond_option=false\n")
        // A cancelled import leaves the preferences untouched; an accepted one applies the file's
        // values.
        pick(actions.onSelectSingleFile, Intent.ACTION_OPEN_DOCUMENT, Activity.RESULT_CANCELED)
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = activity.getSharedPreferences("install_options", 0)
        assertFalse(prefs.getBoolean("first_option", true))
        pick(actions.onSelectSingleFile, Intent.ACTION_OPEN_DOCUMENT, Activity.RESULT_OK)
        idleUntil { !prefs.getBoolean("second_option", true) }
        assertTrue(prefs.getBoolean("first_option", false))
        // Dismissing the sheet hides it.
        actions.onSheetDismiss()
        assertFalse(activity.installState.showDialog.value)
        // Rendering the dialog under the Secondary style reaches the layout with that style.
        activity.setContent {
            CompositionLocalProvider(state provides activity.installState, LocalUiStyle provides UiStyle.Secondary) { FlashHelper.renderInstallDialog() }
        }
        idleUntil { InstallDialogLayouts.shown?.first == UiStyle.Secondary }
    }

    @Test
    fun confirmedTasksRunOnlyOnConfirm() {
        val activity = start()
        val host = ConfirmDialogHelper(activity)
        val marker = File(dir, "done")
        // Negative first, then positive: only confirming runs the touch command and sets done.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            val busy = mutableStateOf(false)
            val done = mutableStateOf(false)
            val scope = CoroutineScope(MainDispatcher)
            val job = scope.launch {
                ShareIntentCoroutine(host, "title", "message", activity, "touch '$marker'", "ran", scope, busy, done, 2).invoke(this)
            }
            dialog().getButton(button).performClick()
            idleUntil { job.isCompleted }
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, marker.exists() && done.value)
        }
        // The umount path list is a real file; confirming deletes the chosen line, shows "ok" and
        // marks the list changed.
        val list = File("/tmp/ksud-umount-paths").apply { writeText("/data/x\n/data/y\n") }
        val changed = mutableStateOf(false)
        val scope = CoroutineScope(MainDispatcher)
        scope.launch {
            ShareIntentCoroutine(host, "title", activity, UmountPathHolder("/data/x"), scope, "ok", "failed",
                mutableStateOf(false), changed, 1).invoke(this)
        }
        assertEquals("Delete the umount path /data/x?", shadowOf(dialog()).message)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { changed.value && ShadowToast.getTextOfLatestToast() == "ok" }
        assertEquals("/data/y\n", list.readText())
        list.delete()
    }

    @Test
    fun mutexRunsOneMutationByPriority() = runBlocking(Dispatchers.Default) {
        val mutex = MutatorMutex()
        fun mutate(priority: MutatePriority, block: suspend (Any?) -> Any?) =
            launch { ShareIntentCoroutine(priority, mutex, block, null).invoke(this) }
        // A Default-priority mutation holds the mutex until cancelled; the loop waits until it is
        // registered.
        val low = mutate(MutatePriority.Default) { awaitCancellation() }
        while (mutex.currentMutator.get() == null) yield()
        var seen: Mutator? = null
        // A UserInput mutation cancels the holder and takes over.
        mutate(MutatePriority.UserInput) { seen = mutex.currentMutator.get(); awaitCancellation() }
        low.join()
        assertTrue(low.isCancelled)
        while (seen == null) yield()
        assertEquals(MutatePriority.UserInput, seen!!.priority)
        // A Default request while the UserInput mutation holds the mutex is refused with
        // CancellationException.
        val refused = runCatching { ShareIntentCoroutine(MutatePriority.Default, mutex, { 1 }, null).invoke(this) }
        assertTrue(refused.exceptionOrNull() is CancellationException)
        // Once the holder is cancelled and released, a Default mutation runs, returns 2 and leaves
        // no current mutator.
        seen!!.job.cancel()
        while (mutex.currentMutator.get() != null) yield()
        assertEquals(2, ShareIntentCoroutine(MutatePriority.Default, mutex, { 2 }, null).invoke(this))
        assertNull(mutex.currentMutator.get())
    }

    @Test
    fun fallbackConfigIsCopiedIntoTheNewHolder() {
        // The timeout values 10 and 20 carry over into the copy's config.
        val holder = RequestBuilderHolder(TimeoutSettings(10, 20), null)
        val copy = with(FlashHelper) { holder.withFallbackTimeout() }
        assertEquals(WrapperConfig(10, 20), copy.config)
    }
}
