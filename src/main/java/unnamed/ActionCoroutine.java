/*
 * Implements up to twenty-four small coroutine bodies in one class, with the final field caseId
 * choosing which body each method runs. A caller builds an instance with the captured objects in
 * firstArg, secondArg and sometimes owner. invoke then asks create for a fresh instance carrying
 * the same caseId and runs its invokeSuspend right away. Some bodies launch child jobs on a
 * CoroutineScope. Others update Compose or flow state, check shortcuts, sort repository lists, run
 * shell or module commands, show toasts, or fetch and merge remote module lists over HTTP.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sukisu.ultra.dev.R;
import com.sukisu.ultra.ui.webui.WebUIActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Several suspend blocks in one class; caseId picks the body that runs.
 */
public final class ActionCoroutine extends SuspendBlock implements SuspendAction {
    /**
     * Holds either the value handed to create (a CoroutineScope, or the String in case 5) or a
     * captured object from the five-argument constructor. It is not final because create assigns
     * it after construction in cases 0, 1, 3, 5, 6, 11, 17 and 18.
     */
    public Object owner;
    /**
     * First captured object. Its real type depends on caseId and is restored by a cast in create
     * and invokeSuspend.
     */
    public final Object firstArg;
    /**
     * Second captured object, cast per case the same way as firstArg.
     */
    public final Object secondArg;
    /**
     * Selects the body. Values 0 to 22 have their own branches. Any other value takes the default
     * branch, and create labels such an instance with 23.
     */
    public final int caseId;

    /**
     * Used when the body needs three captured objects. owner is set here and is never overwritten
     * by create for these cases.
     */
    public ActionCoroutine(Object owner, Object firstArg, Object secondArg, CoroutineContinuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The value is cast to CoroutineScope in every case except 5, which takes a String. Cases 0, 1, 3,
     * 6, 11, 12, 13, 14 and 18 return what invokeSuspend produced. All other cases discard it and
     * return unit.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        // Each branch builds a new instance through create rather than running on this one.
        // Repeated calls therefore never share owner or coroutine state.
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                String text = (String) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, text)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 12: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 14: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 15: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
            }
            case 19: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 20: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 21: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) value;
                ((ActionCoroutine) create((CoroutineContinuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Two shapes appear. For cases 0, 1, 3, 5, 6, 11, 17 and 18, the copy takes firstArg and
     * secondArg, and value becomes its owner. Every other case copies this.owner into the new
     * instance and ignores value.
     */
    @Override
    public final CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        int caseId = this.caseId;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (caseId) {
            case 0: {
                ActionCoroutine coroutine = new ActionCoroutine((ModuleStore) firstArg, (ModuleRequest) secondArg, completion, 0);
                coroutine.owner = value;
                return coroutine;
            }
            case 1: {
                ActionCoroutine coroutine = new ActionCoroutine((ScriptStore) firstArg, (ModuleRequest) secondArg, completion, 1);
                coroutine.owner = value;
                return coroutine;
            }
            case 2:
                // value is dropped here. The body reads the source state from the owner captured
                // at construction.
                return new ActionCoroutine((MutableState) this.owner, (MutableState) firstArg, (MutableState) secondArg, completion, 2);
            case 3: {
                ActionCoroutine coroutine = new ActionCoroutine((String) firstArg, (String) secondArg, completion, 3);
                coroutine.owner = value;
                return coroutine;
            }
            case 4:
                return new ActionCoroutine((StateHolder) this.owner, (String) firstArg, (File) secondArg, completion, 4);
            case 5: {
                ActionCoroutine coroutine = new ActionCoroutine((CoroutineScope) firstArg, (Context) secondArg, completion, 5);
                coroutine.owner = value;
                return coroutine;
            }
            case 6: {
                ActionCoroutine coroutine = new ActionCoroutine((FlowSource) firstArg, (FlowSink) secondArg, completion, 6);
                coroutine.owner = value;
                return coroutine;
            }
            case 7:
                return new ActionCoroutine((Activity) this.owner, (InstallState) firstArg, (Context) secondArg, completion, 7);
            case 8:
                return new ActionCoroutine((MutableState) this.owner, (List) firstArg, (ModuleItem) secondArg, completion, 8);
            case 9:
                return new ActionCoroutine((MutableState) this.owner, (List) firstArg, (ScriptItem) secondArg, completion, 9);
            case 10:
                return new ActionCoroutine((ToastEvent) this.owner, (Context) firstArg, (ToastRequest) secondArg, completion, 10);
            case 11: {
                ActionCoroutine coroutine = new ActionCoroutine((List) firstArg, (ModuleParser) secondArg, completion, 11);
                coroutine.owner = value;
                return coroutine;
            }
            case 12:
                return new ActionCoroutine((RepoViewModel) this.owner, (List) firstArg, (SortOrder) secondArg, completion, 12);
            case 13:
                return new ActionCoroutine((RepoViewModel) this.owner, (RepoUiState) firstArg, (SortOrder) secondArg, completion, 13);
            case 14:
                return new ActionCoroutine((Context) this.owner, (String) firstArg, (ShortcutType) secondArg, completion, 14);
            case 15:
                return new ActionCoroutine((RepoHolder) this.owner, (Set) firstArg, (List) secondArg, completion, 15);
            case 16:
                return new ActionCoroutine((FileAction) this.owner, (String) firstArg, (SulogViewModel) secondArg, completion, 16);
            case 17: {
                ActionCoroutine coroutine = new ActionCoroutine((ListAdapter) firstArg, (FlowSource) secondArg, completion, 17);
                coroutine.owner = value;
                return coroutine;
            }
            case 18: {
                ActionCoroutine coroutine = new ActionCoroutine((ModuleEntry) firstArg, (FlowSource) secondArg, completion, 18);
                coroutine.owner = value;
                return coroutine;
            }
            case 19:
                return new ActionCoroutine((CoroutineScope) this.owner, (MutableState) firstArg, (MutableState) secondArg, completion, 19);
            case 20:
                return new ActionCoroutine((List) this.owner, (MutableState) firstArg, (MutableState) secondArg, completion, 20);
            case 21:
                return new ActionCoroutine((HostContext) this.owner, (ErrorMessage) firstArg, (Callback) secondArg, completion, 21);
            case 22:
                return new ActionCoroutine((ModuleViewModel) this.owner, (Activity) firstArg, (String) secondArg, completion, 22);
            default:
                // Any caseId above 22 lands here and yields an instance with caseId 23. That
                // instance also runs the default body in invokeSuspend.
                return new ActionCoroutine((ModuleViewModel) this.owner, (Activity) firstArg, (ModuleRef) secondArg, completion, 23);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseId = this.caseId;
        Object returned = null;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (caseId) {
            case 0: {
                ResultsKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.owner;
                ModuleStore store;
                ModuleRequest request;
                // Starts four EntryCallback jobs that share the same store and request and differ
                // only in the index 0 to 3. The fourth launch's return value is what this case
                // returns.
                Launcher.launch(scope, null, new EntryCallback(store = (ModuleStore) firstArg, request = (ModuleRequest) secondArg, null, 0), 3);
                Launcher.launch(scope, null, new EntryCallback(store, request, null, 1), 3);
                Launcher.launch(scope, null, new EntryCallback(store, request, null, 2), 3);
                return Launcher.launch(scope, null, new EntryCallback(store, request, null, 3), 3);
            }
            case 1: {
                ResultsKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.owner;
                ScriptStore store;
                ModuleRequest request;
                // Same pattern as case 0, but it launches four ScriptEntryCallback jobs for the
                // script store.
                Launcher.launch(scope, null, new ScriptEntryCallback(store = (ScriptStore) firstArg, request = (ModuleRequest) secondArg, null, 0), 3);
                Launcher.launch(scope, null, new ScriptEntryCallback(store, request, null, 1), 3);
                Launcher.launch(scope, null, new ScriptEntryCallback(store, request, null, 2), 3);
                return Launcher.launch(scope, null, new ScriptEntryCallback(store, request, null, 3), 3);
            }
            case 2: {
                MutableState state2 = (MutableState) secondArg;
                ResultsKt.throwOnFailure(result);
                MutableState animOut = (MutableState) firstArg;
                State source = (MutableState) this.owner;
                // Keep the current value when the new one is empty
                String title = ((Info) source.getValue()).title;
                // Example: if the source title is "" and animOut holds "Old", animOut stays "Old".
                // If the title is "New", animOut becomes "New".
                animOut.setValue(title.length() == 0 ? (String) animOut.getValue() : title);
                String summary = ((Info) source.getValue()).summary;
                // The summary follows the same rule, so an empty summary in the source never
                // clears state2.
                state2.setValue(summary.length() == 0 ? (String) state2.getValue() : summary);
                return unit;
            }
            case 3: {
                ResultsKt.throwOnFailure(result);
                String first = (String) firstArg;
                String second = (String) secondArg;
                Object outcome;
                // The command's exit code and any thrown Throwable are both folded into a Results
                // value. Callers therefore receive failures as data instead of an exception from
                // this block.
                try {
                    int code = ModuleCommands.run(first, second);
                    outcome = new Integer(code);
                } catch (Throwable e) {
                    outcome = new ResultFailure(e);
                }
                return new Results(outcome);
            }
            case 4: {
                ResultsKt.throwOnFailure(result);
                StateHolder stateHolder = (StateHolder) this.owner;
                String fileName = (String) firstArg;
                // Without an explicit name, the file's base name is used up to its last dot.
                // Examples: "my.module.zip" becomes "my.module", and "README" has no dot and stays
                // "README".
                if (fileName == null) {
                    File file = (File) secondArg;
                    String name = file.getName();
                    int dotIndex = StringUtils.lastIndexOf(6, name, ".");
                    fileName = dotIndex != -1 ? name.substring(0, dotIndex) : name;
                }
                MutableStateFlow request = stateHolder.flow;
                Object current;
                // This is a compare-and-set retry loop. The new UiState is rebuilt from whatever
                // value was current on each attempt, so an update made concurrently by another
                // writer is not overwritten.
                while (!request.compareAndSet(current = request.getValue(),
                        UiState.copy$default((UiState) current, false, null, null, null, null, true, fileName, null, 159))) {
                }
                return unit;
            }
            case 5: {
                // In this case owner is the String passed to invoke, because create stores value
                // into owner for case 5.
                String text = (String) this.owner;
                ResultsKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) firstArg;
                DefaultDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                // The task runs on ScopedDispatcher with the captured Context and the text. This
                // case returns unit without waiting for the task.
                Launcher.launch(scope, ScopedDispatcher.INSTANCE, new ContextActionTask((Context) secondArg, text, null, 0), 2);
                return unit;
            }
            case 6: {
                ResultsKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.owner;
                FlowSource source;
                FlowSink sink;
                // Launches two KeyStore jobs over the same source and sink, with indices 1 and 2.
                // The second launch's return value is returned.
                Launcher.launch(scope, null, new KeyStore(source = (FlowSource) firstArg, sink = (FlowSink) secondArg, null, 1), 1);
                return Launcher.launch(scope, null, new KeyStore(source, sink, null, 2), 1);
            }
            case 7: {
                Context context = (Context) secondArg;
                ResultsKt.throwOnFailure(result);
                // Reads the activity's current intent, which carries any shortcut request, before
                // deciding what to do. A missing intent, shortcut_type or module_id makes this
                // case a no-op.
                Intent intent = ((Activity) this.owner).getIntent();
                if (intent != null) {
                    String shortcutType = intent.getStringExtra("shortcut_type");
                    if (shortcutType != null) {
                        if (shortcutType.equals("module_action")) {
                            String moduleId = intent.getStringExtra("module_id");
                            if (moduleId != null) {
                                InstallState installState = (InstallState) firstArg;
                                // Queues a request for the module in installState. Clearing both
                                // extras afterwards means a later run of this case on the same
                                // intent will not queue it a second time.
                                ModuleRequestItem requestItem = new ModuleRequestItem(moduleId, true);
                                installState.requests.add(requestItem);
                                intent.removeExtra("shortcut_type");
                                intent.removeExtra("module_id");
                            }
                        } else if (shortcutType.equals("module_webui")) {
                            String moduleId = intent.getStringExtra("module_id");
                            if (moduleId != null) {
                                // Opens WebUIActivity with a data URI made by appending the module
                                // id to a fixed prefix. The extras are left on the intent in this
                                // branch.
                                Intent webIntent = new Intent(context, WebUIActivity.class)
                                        .setData(Uri.parse("kernelsu://webui/".concat(moduleId)));
                                context.startActivity(webIntent);
                            }
                        }
                    }
                }
                return unit;
            }
            case 8: {
                ModuleItem moduleItem = (ModuleItem) secondArg;
                List items = (List) firstArg;
                ResultsKt.throwOnFailure(result);
                // Nothing is added unless the boolean held in owner is true.
                if ((Boolean) ((MutableState) this.owner).getValue()) {
                    // Add the item only when no entry with the same id is present
                    notFound: {
                        // An empty list skips the scan and adds the item directly. Otherwise the
                        // scan stops at the first entry whose id matches moduleItem.id and returns
                        // without adding. Example: with ids [1, 2], item 3 is appended and item 2
                        // is ignored.
                        if (items == null || !items.isEmpty()) {
                            Iterator iterator = items.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                            } while (((ModuleItem) iterator.next()).id != moduleItem.id);
                            return unit;
                        }
                    }
                    items.add(moduleItem);
                }
                return unit;
            }
            case 9: {
                ScriptItem scriptItem = (ScriptItem) secondArg;
                List items = (List) firstArg;
                ResultsKt.throwOnFailure(result);
                // Same rule as case 8, applied to ScriptItem entries in the list.
                if ((Boolean) ((MutableState) this.owner).getValue()) {
                    // Add the item only when no entry with the same id is present
                    notFound: {
                        if (items == null || !items.isEmpty()) {
                            Iterator iterator = items.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                            } while (((ScriptItem) iterator.next()).id != scriptItem.id);
                            return unit;
                        }
                    }
                    items.add(scriptItem);
                }
                return unit;
            }
            case 10: {
                Callback onShown = ((ToastRequest) secondArg).onShown;
                Context ctx = (Context) firstArg;
                ResultsKt.throwOnFailure(result);
                ToastEvent event = (ToastEvent) this.owner;
                // ErrorState and WarningState both show a short toast with their message and then
                // invoke onShown. A null event returns unit with no toast and no callback.
                if (event instanceof ErrorState) {
                    Toast.makeText(ctx, ((ErrorState) event).message, Toast.LENGTH_SHORT).show();
                    onShown.invoke();
                } else if (event instanceof WarningState) {
                    Toast.makeText(ctx, ((WarningState) event).message, Toast.LENGTH_SHORT).show();
                    onShown.invoke();
                } else if (event != null) {
                    // Any other event type calls BranchErrors.noMatch(). If that call returns,
                    // this case returns null instead of unit.
                    BranchErrors.noMatch();
                    return returned;
                }
                returned = unit;
                return returned;
            }
            case 11: {
                ResultsKt.throwOnFailure(result);
                List moduleUrls = (List) firstArg;
                ModuleParser moduleParser = (ModuleParser) secondArg;
                Object outcome;
                fetch: {
                    Throwable failure;
                    failed: {
                        Iterator urlIterator;
                        ArrayList merged;
                        try {
                            // Connectivity is checked before any request is made. When offline,
                            // the thrown exception lands in the failed block and the result
                            // becomes a failure.
                            if (!NetworkUtils.isOnline(AppContext.get())) {
                                throw new Exception("Network unavailable");
                            }
                            moduleUrls.isEmpty();
                            merged = new ArrayList<>();
                            outcome = merged;
                            // merged is created before the loop and is also the success outcome.
                            // An empty URL list therefore succeeds with an empty list.
                            urlIterator = moduleUrls.iterator();
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        while (true) {
                            String url;
                            HttpResponse response;
                            try {
                                if (!urlIterator.hasNext()) {
                                    // Running out of URLs is the only exit that keeps outcome as
                                    // the merged list. Every break out of this loop ends with a
                                    // ResultFailure instead.
                                    break fetch;
                                }
                                url = (String) urlIterator.next();
                                RequestBuilder builder = new RequestBuilder(8);
                                // Each URL is trimmed before use, so surrounding whitespace in the
                                // configured list does not break the request.
                                builder.url(StringUtils.trim(url).toString());
                                HttpRequest request = new HttpRequest(builder);
                                HttpClient client = AppContext.get().httpClient();
                                response = new HttpCall(client, request).execute();
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            try {
                                if (!response.successful) {
                                    // A non-successful status aborts the whole fetch. The message
                                    // carries the URL and status, and modules already merged from
                                    // earlier URLs are discarded.
                                    throw new Exception("Fetch failed from " + url + ": " + response.status);
                                }
                                String body = response.body.string();
                                JSONArray array = new JSONArray(body);
                                IntSpan range = RangeUtils.until(0, array.length());
                                ArrayList parsed = new ArrayList<>();
                                Iterator indexIterator = range.iterator();
                                // Visits indices 0 to length minus 1. Elements that are not JSON
                                // objects, or that the parser turns into null, are skipped without
                                // failing the fetch.
                                while (((IntSpanIterator) indexIterator).hasNext) {
                                    JSONObject object = array.optJSONObject(((IntSpanIterator) indexIterator).nextInt());
                                    RemoteModule module;
                                    if (object == null) {
                                        module = null;
                                    } else {
                                        module = ModuleParser.parse(moduleParser, object);
                                    }
                                    if (module != null) {
                                        parsed.add(module);
                                    }
                                }
                                // Merge by id; an empty description keeps the earlier one
                                int size = parsed.size();
                                int i = 0;
                                while (i < size) {
                                    Object element = parsed.get(i);
                                    i++;
                                    RemoteModule module = (RemoteModule) element;
                                    int mergedSize = merged.size();
                                    int index = 0;
                                    int j = 0;
                                    // Linear search for an entry in merged with the same id. index
                                    // ends as that entry's position, or -1 when none matches.
                                    while (true) {
                                        if (j >= mergedSize) {
                                            index = -1;
                                            break;
                                        }
                                        Object existingElement = merged.get(j);
                                        j++;
                                        if (((RemoteModule) existingElement).id.equals(module.id)) {
                                            break;
                                        }
                                        index++;
                                    }
                                    // On an id match, the existing entry keeps its position and
                                    // fields and only its description is replaced. Example: "a"
                                    // first seen with description "old" and later with "" keeps
                                    // "old". If "a" is later seen with "new", its description
                                    // becomes "new". Duplicates inside one response merge the same
                                    // way.
                                    if (index >= 0) {
                                        RemoteModule existing = (RemoteModule) merged.get(index);
                                        String description = module.description;
                                        if (description.length() == 0) {
                                            description = existing.description;
                                        }
                                        merged.set(index, RemoteModule.withDescription(existing, description));
                                    } else {
                                        // Modules with an id not seen before are appended, so
                                        // merged keeps first-seen order across all URLs.
                                        merged.add(module);
                                    }
                                }
                            } catch (Throwable bodyError) {
                                try {
                                    // If reading or parsing the body fails, the response is closed
                                    // together with that error and the error is rethrown. The
                                    // catch right after records it as the failure.
                                    Closeables.closeFinally(response, bodyError);
                                    throw bodyError;
                                } catch (Throwable closeError) {
                                    failure = closeError;
                                    break;
                                }
                            }
                            try {
                                // The response is closed after its body has been fully processed.
                                // A failure while closing also ends the fetch as a failure.
                                response.close();
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                        }
                    }
                    outcome = new ResultFailure(failure);
                }
                return new Results(outcome);
            }
            case 12:
                ResultsKt.throwOnFailure(result);
                // Returns a list sorted by RepoViewModel.sort using the captured order.
                return RepoViewModel.sort((List) firstArg, (SortOrder) secondArg);
            case 13: {
                ResultsKt.throwOnFailure(result);
                RepoUiState uiState = (RepoUiState) firstArg;
                List modules = uiState.modules;
                SortOrder sortOrder = (SortOrder) secondArg;
                // Modules and scripts are sorted with the same SortOrder, and the two results are
                // returned as one ModulePair.
                List sortedModules = RepoViewModel.sort(modules, sortOrder);
                List sortedScripts = RepoViewModel.sort(uiState.scripts, sortOrder);
                return new ModulePair(sortedModules, sortedScripts);
            }
            case 14: {
                ResultsKt.throwOnFailure(result);
                Context context = (Context) this.owner;
                String id = (String) firstArg;
                ShortcutType type = (ShortcutType) secondArg;
                int ordinal = type.ordinal();
                boolean pinned;
                // Ordinal 0 checks the action shortcut id and ordinal 1 the webui one. Example: id
                // "foo" gives "module_action_foo" or "module_webui_foo". Any other ordinal calls
                // BranchErrors.noMatch() and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        BranchErrors.noMatch();
                        return returned;
                    }
                    pinned = Shortcuts.isPinned(context, "module_webui_".concat(id));
                } else {
                    pinned = Shortcuts.isPinned(context, "module_action_".concat(id));
                }
                returned = pinned;
                return returned;
            }
            case 15: {
                ResultsKt.throwOnFailure(result);
                MutableStateFlow repo = ((RepoHolder) this.owner).repo;
                Set removed = (Set) firstArg;
                Iterable added = (List) secondArg;
                Object expected;
                ModulesState state;
                LinkedHashMap updated;
                // Another compare-and-set retry loop. Each attempt copies the current items map,
                // so a retry never works on a stale copy.
                do {
                    Object value;
                    expected = value = repo.getValue();
                    state = (ModulesState) value;
                    Map items = state.items;
                    updated = new LinkedHashMap<>(items);
                    // Removals are applied before additions. A key that is both removed and added
                    // therefore ends up present with the added value.
                    for (String key : (Set<String>) removed) {
                        updated.remove(key);
                    }
                    for (ModulePair pair : (Iterable<ModulePair>) added) {
                        // Because the map is a LinkedHashMap, re-put keys keep their old position
                        // and new keys are appended at the end.
                        updated.put((String) pair.first, (ItemState) pair.second);
                    }
                } while (!repo.compareAndSet(expected,
                        ModulesState.copy$default(state, false, null, null, null, updated, null, null, false, false, false, false, false, null, null,
                        16367)));
                return unit;
            }
            case 16: {
                String path = (String) firstArg;
                ResultsKt.throwOnFailure(result);
                int ordinal = ((FileAction) this.owner).ordinal();
                // Ordinal 0 empties the file at path and ordinal 1 deletes it. Each shell template
                // is given to a ShellBuilder built from path. Any other ordinal calls
                // BranchErrors.noMatch() and returns null before refresh runs.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        BranchErrors.noMatch();
                        return returned;
                    }
                    ShellCommand shell = ShellCommands.INSTANCE;
                    new ShellBuilder(path).execute("rm -f @@ || rmdir -f @@");
                } else {
                    ShellCommand shell = ShellCommands.INSTANCE;
                    new ShellBuilder(path).execute("echo -n > @@");
                }
                ((SulogViewModel) secondArg).refresh(path);
                returned = unit;
                return returned;
            }
            case 17: {
                ResultsKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.owner;
                ListAdapter listAdapter = (ListAdapter) firstArg;
                ModuleEntry entry = listAdapter.entry;
                FlowSource source = (FlowSource) secondArg;
                // One callback object is shared by the second and third jobs, so both report
                // through the same listAdapter and entry.
                IndexedLambda callback = new IndexedLambda(27, entry, listAdapter);
                // Starts three jobs on the scope, all over the same entry and source. This case
                // returns unit rather than any launch result.
                Launcher.launch(scope, null, new RepoRequest(entry, source, null, 0), 1);
                Launcher.launch(scope, null, new AdapterCoroutine(listAdapter, entry, source, callback, null), 1);
                Launcher.launch(scope, null, new SharedCoroutine(entry, source, callback, null, 16), 1);
                return unit;
            }
            case 18: {
                ResultsKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.owner;
                ModuleEntry repoEntry;
                FlowSource source;
                // Two RepoRequest jobs with indices 1 and 2 are launched first. The last launch
                // uses the constructor that takes source before entry, and its return value is
                // returned.
                Launcher.launch(scope, null, new RepoRequest(repoEntry = (ModuleEntry) firstArg, source = (FlowSource) secondArg, null, 1), 1);
                Launcher.launch(scope, null, new RepoRequest(repoEntry, source, null, 2), 1);
                return Launcher.launch(scope, null, new RepoRequest(source, repoEntry, null), 1);
            }
            case 19:
                ResultsKt.throwOnFailure(result);
                // Hands the scope and both states to Text.observe and returns unit.
                Text.observe((CoroutineScope) this.owner, (MutableState) firstArg, (MutableState) secondArg);
                return unit;
            case 20:
                ResultsKt.throwOnFailure(result);
                ((MutableState) firstArg).setValue((List) this.owner);
                ((MutableState) secondArg).setValue(Boolean.FALSE);
                return unit;
            case 21: {
                ResultsKt.throwOnFailure(result);
                // Shows the error text as a short toast through the host context, then invokes the
                // callback.
                Toast.makeText((HostContext) this.owner, ((ErrorMessage) firstArg).message, Toast.LENGTH_SHORT).show();
                ((Callback) secondArg).invoke();
                return unit;
            }
            case 22: {
                ResultsKt.throwOnFailure(result);
                ModuleViewModel viewModel = (ModuleViewModel) this.owner;
                // Builds a localized message with the missing module's id and publishes it through
                // the view model's errorMessage state.
                ErrorMessage error = new ErrorMessage(Objects.requireNonNull(((Activity) firstArg)
                        .getString(R.string.no_such_module, (String) secondArg)));
                viewModel.errorMessage.setValue(error);
                return unit;
            }
            default: {
                ResultsKt.throwOnFailure(result);
                ModuleViewModel viewModel = (ModuleViewModel) this.owner;
                // Same as case 22, but the message names the module from ModuleRef and uses the
                // unavailable-module string.
                ErrorMessage error = new ErrorMessage(Objects.requireNonNull(((Activity) firstArg)
                        .getString(R.string.module_unavailable, ((ModuleRef) secondArg).name)));
                viewModel.errorMessage.setValue(error);
                return unit;
            }
        }
    }

    /**
     * Used for cases whose owner is filled in by create. Until then owner stays null.
     */
    public ActionCoroutine(Object firstArg, Object secondArg, CoroutineContinuation completion, int caseId) {
        super(2, completion);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
