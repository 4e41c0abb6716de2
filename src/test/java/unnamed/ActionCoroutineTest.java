/*
 * Robolectric tests that drive ActionCoroutine through its numbered cases, given as the last
 * constructor argument. Each case runs under runBlocking and is checked through its returned
 * Results, state objects, shadowed Android services, a MockWebServer or temporary files. server()
 * sets the http.base system property to the mock server's root URL, and clearBase removes it after
 * each test so no later test sees a stale value.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.sukisu.ultra.ui.webui.WebUIActivity;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okhttp3.Headers;
import org.json.JSONException;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionCoroutineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The Robolectric application cast to App; its system services are the shadowed ones that the
     * tests change and read back.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ModuleParser parser = new ModuleParser();

    @After
    public void clearBase() {
        System.clearProperty("http.base");
    }

    /**
     * Runs case caseId of ActionCoroutine to completion on the calling thread. owner, first and
     * second go to the constructor, with null as its fourth argument, and Launcher.bridge adapts
     * the coroutine to the block runBlocking takes.
     */
    private static Object run(Object owner, Object first, Object second, int caseId) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                Launcher.bridge(new ActionCoroutine(owner, first, second, null, caseId)));
    }

    /**
     * Uses structural equality, so setting a value equal to the current one counts as no change.
     */
    private static MutableState<Object> state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Expects a failed Results whose value is a ResultFailure; a success value makes the cast
     * throw ClassCastException, which fails the test.
     */
    private static Throwable failure(Object results) {
        return ((ResultFailure) ((Results) results).value).exception;
    }

    private static MockResponse body(int code, String body) {
        return new MockResponse(code, Headers.of(), body);
    }

    /**
     * Binds to loopback on port 0 so the OS picks a free port, then publishes the server's root
     * URL as http.base.
     */
    private static MockWebServer server() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.base", server.url("/").toString());
        return server;
    }

    @Test
    public void fetchMergesRepositoriesById() throws Exception {
        try (MockWebServer server = server()) {
            // The first repository mixes a bare number, an entry without an id, and a second a
            // with an empty description. The expected result keeps a:x, lets the second
            // repository's b:2 replace b:1, and drops the entries that have no id.
            server.enqueue(body(200, "[{\"id\":\"a\",\"description\":\"x\"},1,{\"description\":\"n\"},"
                    + "{\"id\":\"b\",\"description\":\"1\"},{\"id\":\"a\",\"description\":\"\"}]"));
            server.enqueue(body(200, "[{\"id\":\"b\",\"description\":\"2\"}]"));
            // The first URL is padded with a space and a newline; the request recorded as /one
            // shows it was trimmed before fetching.
            List<?> urls = List.of(" " + server.url("/one") + "\n", server.url("/two").toString());
            List<?> merged = (List<?>) ((Results) run(null, urls, parser, 11)).value;
            assertEquals("a:x b:2", merged.stream().map(m -> ((RemoteModule) m).id + ":"
                    + ((RemoteModule) m).description).collect(Collectors.joining(" ")));
            // Only the first request is taken, which shows the first URL reached the server as
            // /one.
            assertEquals("/one", server.takeRequest().getTarget());
        }
    }

    @Test
    public void fetchFailsWholeWhenOfflineOrOnBadStatusOrBody() throws Exception {
        try (MockWebServer server = server()) {
            List<String> urls = List.of(server.url("/a").toString(), server.url("/b").toString());
            // An empty URL list gives an empty list and sends no request.
            assertEquals(List.of(), ((Results) run(null, List.of(), parser, 11)).value);
            server.enqueue(body(500, "[]"));
            assertEquals("Fetch failed from " + urls.get(0) + ": 500", failure(run(null, urls, parser, 11)).getMessage());
            // Exactly one request was made: the 500 from the first URL fails the whole fetch
            // before the second URL is tried.
            assertEquals(1, server.getRequestCount());
            server.enqueue(body(200, "{\"id\":\"a\"}"));
            // A JSON object where an array is expected fails with JSONException.
            assertTrue(failure(run(null, urls, parser, 11)) instanceof JSONException);
            // The shadow now reports a disconnected Wi-Fi network as active, so the active network
            // info is no longer connected.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            assertEquals("Network unavailable", failure(run(null, urls, parser, 11)).getMessage());
            // Still two requests: the JSON failure also stopped at the first URL, and the offline
            // run made none.
            assertEquals(2, server.getRequestCount());
        }
    }

    @Test
    public void sortOrdersModulesAndScriptsById() throws Exception {
        RemoteModule a = new RemoteModule("a", ""), b = new RemoteModule("b", ""), c = new RemoteModule("c", "");
        RepoViewModel viewModel = new RepoViewModel();
        // Case 12 sorts one list by id, ascending. Case 13 sorts both lists of a RepoUiState in
        // the given order and returns them as a ModulePair.
        assertEquals(List.of(a, b, c), run(viewModel, List.of(b, c, a), SortOrder.ASCENDING, 12));
        ModulePair pair = (ModulePair) run(viewModel, new RepoUiState(List.of(a, b), List.of(c, a)), SortOrder.DESCENDING, 13);
        assertEquals(List.of(b, a), pair.first);
        // c, a is already in descending order, so it comes back unchanged.
        assertEquals(List.of(c, a), pair.second);
    }

    @Test
    public void moduleCommandGivesExitCode() throws Exception {
        // Case 3 runs a shell command and returns its exit code, 3, as the Results value.
        assertEquals(3, ((Results) run(null, "exit", "3", 3)).value);
    }

    @Test
    public void shortcutsQueueActionOpenWebUiAndCheckPinned() throws Exception {
        // A module_action shortcut intent for module m1, set as the activity's intent.
        Intent intent = new Intent().putExtra("shortcut_type", "module_action").putExtra("module_id", "m1");
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();
        InstallState state = new InstallState();
        run(activity, state, activity, 7);
        // The second run adds no request, so the same action shortcut queues m1 only once.
        run(activity, state, activity, 7);
        assertEquals(List.of(new ModuleRequestItem("m1", true)), state.requests);
        activity.setIntent(new Intent().putExtra("shortcut_type", "module_webui").putExtra("module_id", "m2"));
        // A module_webui intent starts WebUIActivity instead, with m2 as the last path segment of
        // its data URI.
        run(activity, state, activity, 7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebUIActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m2", started.getData().getLastPathSegment());
        // Pins a shortcut with id module_webui_m2, so case 14 finds m2's web UI shortcut pinned
        // but not its action shortcut.
        app.getSystemService(ShortcutManager.class).requestPinShortcut(new ShortcutInfo.Builder(app, "module_webui_m2")
                .setShortLabel("w").setIntent(new Intent(Intent.ACTION_VIEW)).build(), null);
        assertEquals(true, run(app, "m2", ShortcutType.MODULE_WEBUI, 14));
        assertEquals(false, run(app, "m2", ShortcutType.MODULE_ACTION, 14));
    }

    @Test
    public void sulogFileIsClearedOrRemovedThenRefreshed() throws Exception {
        // The file name contains a space, so the commands only act on this file if the path
        // reaches the shell as one word.
        File log = tmp.newFile("su log.txt");
        Files.writeString(log.toPath(), "one\ntwo\n");
        SulogViewModel viewModel = new SulogViewModel();
        // A stale value that the refresh after clearing must replace.
        viewModel.lines.setValue(List.of("stale"));
        run(FileAction.CLEAR, log.getPath(), viewModel, 16);
        assertTrue(log.exists());
        // CLEAR empties the file but keeps it, so the refresh reads no lines and lines becomes an
        // empty list.
        assertEquals(0, log.length());
        assertEquals(List.of(), viewModel.lines.getValue());
        run(FileAction.DELETE, log.getPath(), viewModel, 16);
        // DELETE removes the file itself.
        assertFalse(log.exists());
    }

    @Test
    public void statesAreUpdated() throws Exception {
        MutableState<Object> title = state("old"), summary = state("old");
        // Case 2 copies an Info into the two states: with an empty first value, title keeps old
        // while summary takes new.
        run(state(new Info("", "new")), title, summary, 2);
        assertEquals("old/new", title.getValue() + "/" + summary.getValue());

        StateHolder holder = new StateHolder(new UiState(true, "kept", null, null, null, false, null, null));
        // Case 4 names the file by its name without the last extension, so boot.img.zip gives
        // boot.img, and it sets flag5. flag0 and value1 carry over from the previous state.
        run(holder, null, new File("/x/boot.img.zip"), 4);
        UiState ui = (UiState) holder.flow.getValue();
        assertEquals("true kept true boot.img", ui.flag0 + " " + ui.value1 + " " + ui.flag5 + " " + ui.fileName);
        run(holder, null, new File("Image"), 4);
        // A name with no extension, such as Image, is kept as it is.
        assertEquals("Image", ((UiState) holder.flow.getValue()).fileName);

        ItemState s1 = new ItemState(), s2 = new ItemState(), s3 = new ItemState();
        Map<String, ItemState> items = new LinkedHashMap<>(Map.of("a", s1));
        items.put("b", s2);
        items.put("c", s2);
        // Starts from items a, b and c, where b and c share s2.
        RepoHolder repo = new RepoHolder(new ModulesState(true, null, null, null, items, null, null,
                false, false, false, false, false, null, null));
        // Case 15 removes keys b and c, then adds c and d from the pairs. The result is ordered a,
        // c, d, with c now mapped to s3; flag0 carries over.
        run(repo, Set.of("b", "c"), List.of(new ModulePair("c", s3), new ModulePair("d", s3)), 15);
        ModulesState modules = (ModulesState) repo.repo.getValue();
        assertTrue(modules.flag0);
        assertEquals(new ArrayList<>(List.of("a", "c", "d")), new ArrayList<>(modules.items.keySet()));
        assertSame(s3, modules.items.get("c"));

        MutableState<Object> list = state(null), loading = state(true);
        // Case 20 stores the list and clears the loading flag.
        run(List.of("x"), list, loading, 20);
        assertEquals(List.of("x"), list.getValue());
        assertEquals(false, loading.getValue());
    }

    @Test
    public void itemAddedOnlyWhileFlagHoldsAndIdIsNew() throws Exception {
        MutableState<Object> flag = state(true);
        List<Object> modules = new ArrayList<>(List.of(new ModuleItem(1)));
        // An item whose id 1 is already present is skipped; id 2 is added.
        run(flag, modules, new ModuleItem(1), 8);
        run(flag, modules, new ModuleItem(2), 8);
        assertEquals(2, modules.size());
        List<Object> scripts = new ArrayList<>();
        run(flag, scripts, new ScriptItem(5), 9);
        run(flag, scripts, new ScriptItem(5), 9);
        flag.setValue(false);
        // With the flag false neither new id is added. Scripts keeps only 5, and modules keeps 1
        // and 2, which the "1 1" check below confirms.
        run(flag, scripts, new ScriptItem(6), 9);
        run(flag, modules, new ModuleItem(3), 8);
        assertEquals("1 1", scripts.size() + " " + (modules.size() - 1));
    }

    @Test
    public void toastsAndErrorMessages() throws Exception {
        int[] shown = {0};
        // Each toast that is shown runs onShown, which adds one to shown[0].
        ToastRequest request = new ToastRequest(input -> shown[0]++);
        run(new ErrorState("bad"), app, request, 10);
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
        run(new WarningState("careful"), app, request, 10);
        assertEquals("careful", ShadowToast.getTextOfLatestToast());
        // A null event shows no toast and does not run onShown, so the toast count stays at two.
        run(null, app, request, 10);
        assertEquals(2, ShadowToast.shownToastCount());
        // Case 21 toasts the ErrorMessage and runs the callback once, adding 10, so shown[0] ends
        // at 2 + 10 = 12.
        run(new HostContext(app), new ErrorMessage("oops"), (Callback) input -> shown[0] += 10, 21);
        assertEquals("oops", ShadowToast.getTextOfLatestToast());
        assertEquals(12, shown[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ModuleViewModel viewModel = new ModuleViewModel();
        // Case 22 with an unknown module id sets the view model's errorMessage.
        run(viewModel, activity, "m1", 22);
        assertEquals("No such module: m1", ((ErrorMessage) viewModel.errorMessage.getValue()).message);
        // Case 23 reports a ModuleRef named Mod as unavailable through the same errorMessage.
        run(viewModel, activity, new ModuleRef("Mod"), 23);
        assertEquals("Module Mod is unavailable", ((ErrorMessage) viewModel.errorMessage.getValue()).message);
    }

    @Test
    public void launchGroupsStartTheirJobs() throws Exception {
        List<Object> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        List<Callback> entries = new ArrayList<>();
        // Four entries, each recording its index and whether it received a non-null input.
        for (int i = 0; i < 4; i++) {
            int index = i;
            entries.add(input -> calls.add(index + ":" + (input != null)));
        }
        ModuleRequest request = new ModuleRequest();
        // Case 0 returns a Job for the module store's entry calls, and case 1 does the same for
        // the script store.
        assertTrue(run(null, new ModuleStore(entries), request, 0) instanceof kotlinx.coroutines.Job);
        run(null, new ScriptStore(entries), request, 1);
        assertEquals(Set.of("0:true", "1:true", "2:true", "3:true"), Set.copyOf(calls));
        // Eight calls: each of the four entries ran once per store, every time with the request.
        assertEquals(8, calls.size());

        // Case 5 is invoked directly with the text and a continuation bridged from runBlocking; it
        // puts the text on the clipboard.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new ActionCoroutine(
                scope, app, null, 5).invoke("copied", new CoroutineContinuation.Resumer(continuation)));
        assertEquals("copied", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        // A FlowSource proxy whose methods all return null.
        FlowSource source = (FlowSource) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {FlowSource.class}, (proxy, method, args) -> null);
        FlowSink sink = new FlowSink();
        // Case 6 fills the sink's keys 1 and 2 from the source.
        run(null, source, sink, 6);
        assertEquals(Set.of(1, 2), sink.keys.keySet());
        ModuleEntry entry = new ModuleEntry();
        ListAdapter adapter = new ListAdapter(entry);
        // Cases 17 and 18 together fill request indices 0 to 3 on the entry. The adapter records
        // two reports, and the first one is for this entry.
        run(null, adapter, source, 17);
        run(null, entry, source, 18);
        assertEquals(Set.of(0, 1, 2, 3), entry.requests.keySet());
        assertEquals(2, adapter.reports.size());
        assertSame(entry, adapter.reports.get(0).first);

        // The unconfined dispatcher runs the started job at once on this thread, so the typed text
        // is copied before the scope is cancelled.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        MutableState<Object> text = state("typed"), shownText = state("");
        new ActionCoroutine(scope, text, shownText, null, 19).invoke(scope, null);
        // Cancelling stops the copying job so it does not outlive the test.
        CoroutineScopeKt.cancel(scope, null);
        assertEquals("typed", shownText.getValue());
    }
}
