/*
 * Provides the Compose entry points and helpers for installing flashable archives.
 * RenderInstallScreen resolves localized strings while composing and re-runs ShareIntentCoroutine
 * whenever the count of pending sources changes. renderInstallDialog connects two document pickers
 * to exportToUri and importFromUri, loads two option flags once, and picks a layout from the UI
 * style. handleZipSelection filters URIs on a background dispatcher, using detectPackageType for
 * files whose name does not settle the type, and appends the results to the shared flashList. Both
 * composables read the same install state from the `state` CompositionLocal.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.sukisu.ultra.Natives
import com.sukisu.ultra.dev.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream

/**
 * 刷写辅助抽象类
 */
abstract class FlashHelper : FlashInstaller {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        /**
         * Starts as null. With JvmField, Java sees it as a plain static field with no getter or
         * setter.
         */
        @JvmField
        var defaultConfig: SharedConfig? = null

        @JvmStatic
        @Composable
        fun RenderInstallScreen(
            pendingZipUris: PendingInstallSource
        ) {
            // 从CompositionLocal获取全局状态
            val installState = state.current
            val context = LocalContext.current

            // Remembered so the same helper survives recomposition and reaches the coroutine below
            // unchanged.
            val confirmDialog = ConfirmDialogHelper.remember()

            // 状态变量
            val showInstallProgressDialog = remember { mutableStateOf(false) }

            // The strings are resolved here because stringResource can only be called during
            // composition. ShareIntentCoroutine gets them already resolved, as one InstallStrings
            // bundle.
            val strings = InstallStrings(
                safeModeModuleDisabled = stringResource(R.string.safe_mode_module_disabled),
                zipTypeModule = stringResource(R.string.zip_type_module),
                zipTypeKernel = stringResource(R.string.zip_type_kernel),
                unknownTypeError = stringResource(R.string.zip_file_unknown),
                mixedInstallPromptWithName = stringResource(R.string.mixed_install_prompt_with_name),
                kernelInstallPromptWithName = stringResource(R.string.kernel_install_prompt_with_name),
                moduleInstallPromptWithName = stringResource(R.string.module_install_prompt_with_name),
                kernelType = stringResource(R.string.horizon_kernel),
                moduleType = stringResource(R.string.module)
            )

            // Its value is the LaunchedEffect key below, so each change in the pending count
            // restarts install handling.
            val pendingCount = observePendingCount(pendingZipUris)

            // 没有Activity时不处理安装请求
            val activity = LocalActivity.current ?: return

            // A key change cancels the running effect and starts a new one. For example, if the
            // count goes from 0 to 2, a fresh ShareIntentCoroutine runs with the current dialog,
            // state and progress flag.
            LaunchedEffect(pendingCount.value) {
                // invoke(this) passes the effect's own CoroutineScope, so the work is cancelled
                // when the key changes or this composable leaves.
                ShareIntentCoroutine(
                    activity,
                    context,
                    strings,
                    confirmDialog,
                    installState,
                    showInstallProgressDialog
                ).invoke(this)
            }
        }

        @JvmStatic
        @Composable
        fun renderInstallDialog() {
            // 从CompositionLocal获取全局状态
            val installState = state.current
            val context = LocalContext.current
            // This scope is bound to the composition, so jobs launched from picker callbacks are
            // cancelled if the dialog leaves.
            val scope = rememberCoroutineScope()

            // Both options show as enabled until loadOptionStates overwrites them in the effect
            // below.
            val firstOptionEnabled = remember { mutableStateOf(true) }
            val secondOptionEnabled = remember { mutableStateOf(true) }

            // 文件选择Launcher
            val filePickerLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.CreateDocument("application/octet-stream")
            ) { uri ->
                scope.launch {
                    // CreateDocument delivers a null Uri when the user cancels, and it is passed
                    // on to exportToUri as it is.
                    exportToUri(context, uri)
                }
            }

            val singleFilePickerLauncher = rememberLauncherForActivityResult(
                contract = y3(1)
            ) { uri ->
                scope.launch {
                    // The picked URI goes to importFromUri inside the composition scope, the same
                    // way the export result does.
                    importFromUri(context, uri)
                }
            }

            // Keyed on Unit, so it runs once each time the dialog enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                loadOptionStates(firstOptionEnabled, secondOptionEnabled)
            }

            // applyOption receives both state holders so it can update whichever flags the chosen
            // value affects.
            val onPerformFlash: (Boolean) -> Unit = { enabled ->
                scope.launch {
                    applyOption(context, enabled, firstOptionEnabled, secondOptionEnabled)
                }
            }

            // 文件选择器回调
            val onSelectMultipleFiles = { launchExport(filePickerLauncher) }
            val onSelectSingleFile = { launchImport(singleFilePickerLauncher) }
            val onSheetDismiss = { installState.dismiss() }

            // The arguments are positional, so their order must match the InstallDialogActions
            // constructor.
            val actions = InstallDialogActions(
                onPerformFlash,
                onSelectMultipleFiles,
                onSelectSingleFile,
                onSheetDismiss
            )
            // Reading `.value` here makes the dialog recompose when loadOptionStates or
            // applyOption changes either flag.
            val dialogState = InstallDialogState(firstOptionEnabled.value, secondOptionEnabled.value)

            // 按界面风格选择布局
            when (LocalUiStyle.current.ordinal) {
                // Ordinal 0 picks the primary layout and ordinal 1 the secondary one. Any other
                // ordinal throws, so a new style value needs its own branch here.
                0 -> InstallDialogPrimaryLayout(dialogState, actions)
                1 -> InstallDialogSecondaryLayout(dialogState, actions)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * 处理Zip选择
         */
        @JvmStatic
        suspend fun handleZipSelection(
            uris: List<Uri>,
            packageUris: List<Uri>,
            context: Context,
            flashState: InstallState,
            strings: InstallStrings
        ) {
            // An empty zip list skips this whole block, but packageUris are still handled below.
            if (uris.isNotEmpty()) {
                // 检查是否处于安全模式
                if (Natives.isSafeMode()) {
                    // In safe mode no archive is queued at all, kernel ones included.
                    Toast.makeText(context, strings.safeModeModuleDisabled, Toast.LENGTH_SHORT).show()
                } else {
                    // Filtering runs on Dispatchers.Default because it may open each file and read
                    // the whole archive.
                    val availableUris = withContext(Dispatchers.Default) {
                        uris.filter { uri ->
                            try {
                                // 首先检查文件扩展名，zip/apk文件直接加入
                                if (uri.toString().endsWith(".zip", ignoreCase = true) || uri.toString().endsWith(".apk", ignoreCase = true)) {
                                    // A name ending in .zip or .apk is accepted without reading
                                    // its contents.
                                    true
                                } else {
                                    // 尝试打开文件加载ZIP内容进行类型推断
                                    context.contentResolver.openInputStream(uri)?.use { stream ->
                                        val zis = ZipInputStream(stream.buffered())
                                        // Passing false means only a recognizable module or kernel
                                        // layout is accepted; anything else counts as UNKNOWN.
                                        val packageType = detectPackageType(zis, false)

                                        packageType != PackageType.UNKNOWN
                                    } ?: false
                                }
                            } catch (_: Exception) {
                                // Any error while opening or reading, such as content that is not
                                // a zip, drops that URI instead of failing the whole selection.
                                false
                            }
                        }
                    }

                    if (availableUris.isNotEmpty()) {
                        // All accepted URIs become a single ZipSource entry.
                        flashState.flashList.add(ZipSource(ZipUriList(availableUris)))
                    } else {
                        Toast.makeText(context, R.string.zip_file_unknown, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            if (packageUris.isNotEmpty()) {
                // Only the first package URI is queued; the rest are ignored.
                flashState.flashList.add(PackageUri(packageUris.first()))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun detectPackageType(zis: ZipInputStream, safeModeEnabled: Boolean): PackageType {
            // Reads every entry until the stream ends, so the caller's stream is fully consumed.
            // Each flag stays set once any matching entry has been seen.
            var isModule = false
            var foundToolsDir = false
            var foundAnyKernel = false

            var entry = zis.nextEntry
            while (entry != null) {
                // The path is lowercased so that names such as MODULE.prop or AnyKernel.sh also
                // match.
                val path = entry.name.lowercase()

                when {
                    // 模块特征
                    path == "module.prop" || path.endsWith("/module.prop") -> {
                        isModule = true
                    }
                    // 内核刷机特征
                    path.startsWith("tools/") || path == "tools" -> {
                        // Because this uses startsWith, only a tools directory at the archive root
                        // counts.
                        foundToolsDir = true
                    }
                    // AnyKernel特征
                    path == "anykernel.sh" || path.endsWith("/anykernel.sh") -> {
                        foundAnyKernel = true
                    }
                }

                // Closing the entry skips its unread data before the next header is read.
                zis.closeEntry()
                entry = zis.nextEntry
            }

            // 确定包类型
            return when {
                // module.prop takes priority over kernel markers. A kernel needs both markers:
                // tools/ plus anykernel.sh gives KERNEL, but tools/ alone gives UNKNOWN unless
                // safeModeEnabled, which turns it into MODULE.
                isModule -> PackageType.MODULE
                foundToolsDir && foundAnyKernel -> PackageType.KERNEL
                safeModeEnabled -> PackageType.MODULE
                else -> PackageType.UNKNOWN
            }
        }

        /**
         * 检查URI是否为zip或APK文件
         */
        @JvmStatic
        fun isZipOrApk(uri: Uri?): Boolean {
            // Only the string suffix is checked, so a content URI without a .zip or .apk ending
            // returns false.
            if (uri == null) return false
            val uriString = uri.toString()
            return uriString.endsWith(".zip", ignoreCase = true) ||
                    uriString.endsWith(".apk", ignoreCase = true)
        }

        @JvmStatic
        fun RequestBuilderHolder.withFallbackTimeout(): RequestBuilderHolder {
            // A new builder gets its config replaced by a WrapperConfig built from
            // settings.primary() and settings.secondary(), and the built result is returned.
            val builder = newBuilder()
            val settings = settings
            builder.config = WrapperConfig(settings.primary(), settings.secondary())
            return builder.build()
        }
    }

    /**
     * Subclasses must build a Typeface from the given FontSpec array.
     */
    abstract fun createTypeface(context: Context,  num: Array<FontSpec>): Typeface
}
