/*
 * Runs as a suspend block whose work depends on kind, which is chosen by the constructor used.
 * Kind 0 runs a block under a MutatorMutex, kinds 1 and 2 ask for confirmation and then run an IO
 * task, and any other kind reads zip or apk Uris from the activity's intent. For kind 3, the Uris
 * are typed on the IO dispatcher, and handleZipSelection builds a numbered listing, asks for
 * confirmation and hands the grouped Uris to FlashHelper. Each instance carries only the fields
 * its constructor sets; the rest stay null, and the !! checks in each branch rely on that pairing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import com.sukisu.ultra.dev.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashSet

class ShareIntentCoroutine private constructor(
    val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Set only by the first constructor. The Any? fields change type with kind, in declaration
     * order: for kind 1 they are Context, UmountPathHolder, CoroutineScope and String; for kind 2
     * they are a message String, Context, String and CoroutineScope.
     */
    private var host: ConfirmDialogHelper? = null
    private var title: String? = null
    private var contextOrMessage: Any? = null
    private var holderOrContext: Any? = null
    private var scopeOrText: Any? = null
    private var detail: String? = null
    private var textOrScope: Any? = null
    private var firstState: MutableState<Boolean>? = null
    private var secondState: MutableState<Boolean>? = null

    /**
     * Set only by the kind-3 constructor and read by the else branch and handleZipSelection;
     * handled stays true once a non-empty selection has been taken.
     */
    private var activity: Activity? = null
    private var context: Context? = null
    private var strings: InstallStrings? = null
    private var confirm: ConfirmDialogHelper? = null
    private var state: InstallState? = null
    private var handled: MutableState<Boolean>? = null

    /**
     * Set only by the kind-0 constructor; block is called with receiver while the mutex lock is
     * held.
     */
    private var priority: MutatePriority? = null
    private var mutatorMutex: MutatorMutex? = null
    private var block: (suspend (Any?) -> Any?)? = null
    private var receiver: Any? = null

    /**
     * Callers pass kind 1 or 2 here; any other value sends invoke to branches whose fields this
     * constructor leaves null.
     */
    constructor(
        host: ConfirmDialogHelper,
        title: String,
        contextOrMessage: Any?,
        holderOrContext: Any?,
        scopeOrText: Any?,
        detail: String,
        textOrScope: Any?,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
        kind: Int
    ) : this(kind) {
        this.host = host
        this.title = title
        this.contextOrMessage = contextOrMessage
        this.holderOrContext = holderOrContext
        this.scopeOrText = scopeOrText
        this.detail = detail
        this.textOrScope = textOrScope
        this.firstState = firstState
        this.secondState = secondState
    }

    constructor(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        block: suspend (Any?) -> Any?,
        receiver: Any?
    ) : this(0) {
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.block = block
        this.receiver = receiver
    }

    constructor(
        activity: Activity,
        context: Context,
        strings: InstallStrings,
        confirm: ConfirmDialogHelper,
        state: InstallState,
        handled: MutableState<Boolean>
    ) : this(3) {
        this.activity = activity
        this.context = context
        this.strings = strings
        this.confirm = confirm
        this.state = state
        this.handled = handled
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val mutex = mutatorMutex!!
                // Requires a Job in the calling scope's context, or the !! throws; the new mutator
                // is handed to tryMutateOrCancel before the lock is taken.
                val mutator = Mutator(priority!!, scope.coroutineContext[Job]!!)
                mutex.tryMutateOrCancel(mutator)
                val lock = mutex.mutex
                lock.lock()
                try {
                    try {
                        // The block's result is returned only after both finally blocks run, so
                        // the mutator is cleared and the lock released on success and on exception
                        // alike.
                        return block!!(receiver)
                    } finally {
                        val current = mutex.currentMutator
                        // Clear the active mutator only while it is still this one
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                    }
                } finally {
                    lock.unlock()
                }
            }

            1 -> {
                val ctx = contextOrMessage as Context
                val holder = holderOrContext as UmountPathHolder
                // Suspends until the dialog answers; the message embeds holder.value through the
                // confirm_delete_umount_path format.
                val confirmed = host!!.confirm(
                    title!!,
                    ctx.getString(R.string.confirm_delete_umount_path, holder.value)
                )
                if (confirmed == ConfirmResult.Confirmed) {
                    val launchScope = scopeOrText as CoroutineScope
                    // The task is launched on IO in the passed scope, and invoke returns Unit
                    // without waiting for it to finish.
                    launchScope.launch(
                        Dispatchers.IO,
                        block = UmountPathTask(
                            holder,
                            ctx,
                            detail!!,
                            textOrScope as String,
                            launchScope,
                            firstState!!,
                            secondState!!,
                            3
                        )
                    )
                }
                return Unit
            }

            2 -> {
                val confirmed = host!!.confirm(title!!, contextOrMessage as String)
                if (confirmed == ConfirmResult.Confirmed) {
                    // Unlike kind 1, withContext suspends until ConfirmedIoTask finishes on IO
                    // before Unit is returned.
                    withContext(
                        Dispatchers.IO,
                        ConfirmedIoTask(
                            holderOrContext as Context,
                            scopeOrText as String,
                            detail!!,
                            textOrScope as CoroutineScope,
                            firstState!!,
                            secondState!!,
                            10
                        )
                    )
                }
                return Unit
            }

            else -> {
                val ctx = context!!
                val already = handled!!
                val act = activity!!
                // A previous run that found Uris has already set handled, so later runs do
                // nothing.
                if (already.value) return Unit

                val incoming = act.getIntent()
                // A LinkedHashSet drops a Uri seen in both the extras and clipData while keeping
                // first-seen order, which fixes the numbering shown in the dialog.
                val seen = LinkedHashSet<Uri>()
                val action = incoming.action

                if (action != null) {
                    when (action) {
                        "android.intent.action.SEND_MULTIPLE" -> {
                            // API 33 and up read the stream list through IntentExtras; older
                            // releases use the untyped extra getter. A null list adds nothing.
                            val streams: ArrayList<Uri>? = if (Build.VERSION.SDK_INT >= 33) {
                                IntentExtras.streamList(incoming)
                            } else {
                                incoming.getParcelableArrayListExtra<Uri>("android.intent.extra.STREAM")
                            }
                            if (streams != null) {
                                val kept = ArrayList<Uri>()
                                val iterator = streams.iterator()
                                while (iterator.hasNext()) {
                                    val next = iterator.next()
                                    if (FlashHelper.isZipOrApk(next)) {
                                        kept.add(next)
                                    }
                                }
                                seen.addAll(kept)
                            }
                        }

                        "android.intent.action.SEND", "android.intent.action.VIEW" -> {
                            val data = incoming.getData()
                            val stream: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                                IntentExtras.streamUri(incoming) as Uri?
                            } else {
                                incoming.getParcelableExtra<Uri>("android.intent.extra.STREAM")
                            }
                            // data and the stream extra are checked independently, so both can be
                            // added; each !! holds only if isZipOrApk is false for null.
                            if (FlashHelper.isZipOrApk(data)) {
                                seen.add(data!!)
                            }
                            if (FlashHelper.isZipOrApk(stream)) {
                                seen.add(stream!!)
                            }
                        }

                        else -> {}
                    }
                }

                // clipData is read for every action, including a null one, and items without a Uri
                // are skipped.
                val clip = incoming.clipData
                if (clip != null) {
                    var index = 0
                    var count = clip.itemCount
                    while (index < count) {
                        val item = clip.getItemAt(index)
                        val uri = item?.uri
                        if (uri != null && FlashHelper.isZipOrApk(uri)) {
                            seen.add(uri)
                        }
                        index++
                    }
                }

                val result = seen.toList()
                // When nothing matched, handled stays false, so a later run can still pick up
                // Uris.
                if (result.isEmpty()) return Unit
                // handled is set and the intent's data and type are cleared before the IO step, so
                // a run that starts while type detection is suspended returns at the handled
                // check.
                already.value = true
                act.intent.data = null
                act.intent.type = null
                // handleZipSelection reads detected by index, so it needs one entry for each Uri
                // in result.
                val detected = withContext(Dispatchers.IO, PackageTypeTask(result, ctx, 0))
                return handleZipSelection(result, detected, ctx)
            }
        }
    }

    private suspend fun handleZipSelection(
        menu: List<Uri>,
        types: List<PackageType>,
        ctx: Context
    ) {
        val strings = strings!!
        val fallback = strings.unknownTypeError
        val folders = ArrayList<Uri>()
        val modules = ArrayList<Uri>()
        val others = ArrayList<Uri>()
        // An ordinal above 2 throws NoWhenBranchMatchedException.
        for ((index, uri) in menu.withIndex()) {
            // Ordinal 0 goes to folders, 1 to modules and 2 to others. Kernels (ordinal 1) are passed
            // to the install step separately from the other two groups.
            when (types[index].ordinal) {
                0 -> folders.add(uri)
                1 -> modules.add(uri)
                2 -> others.add(uri)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Grouped with folders first and then others, so for Uris a and b with types [2, 0] this
        // gives [b, a], not menu order.
        val toInstall = folders + others
        // With Uris a and b typed 1 and 2, this gives "\n1. a" + zipTypeKernel + "\n2. b" +
        // unknownTypeError.
        val listing = menu.mapIndexed { index, uri ->
            val name = UriNames.displayName(ctx, uri) ?: fallback
            val suffix = when (types[index].ordinal) {
                0 -> strings.zipTypeModule
                1 -> strings.zipTypeKernel
                2 -> strings.unknownTypeError
                else -> throw NoWhenBranchMatchedException()
            }
            "\n${index + 1}. $name$suffix"
        }.joinToString("")
        // The kernel title applies whenever an ordinal-1 entry and no ordinal-0 entry is present,
        // even if ordinal-2 entries are.
        val dialogTitle = if (modules.isNotEmpty() && folders.isEmpty()) strings.kernelType else strings.moduleType
        // For types [0, 1], the message uses the mixed prompt under moduleType; [1, 2] uses the
        // kernel prompt under kernelType; [2] alone falls to the module prompt. The listing fills
        // the single format argument.
        val dialogMessage = if (folders.isNotEmpty() && modules.isNotEmpty()) {
            String.format(strings.mixedInstallPromptWithName, listing)
        } else if (modules.isNotEmpty()) {
            String.format(strings.kernelInstallPromptWithName, listing)
        } else {
            String.format(strings.moduleInstallPromptWithName, listing)
        }
        val confirmed = confirm!!.confirm(dialogTitle, dialogMessage)
        // Any answer other than Confirmed returns here without calling FlashHelper.
        if (confirmed != ConfirmResult.Confirmed) return
        FlashHelper.handleZipSelection(toInstall, modules, ctx, state!!, strings)
    }
}
