/*
 * Robolectric tests run numbered BackgroundTask bodies to completion through run and check the
 * value each returns. The bodies are steered by fixtures. System properties name the stub shell
 * folder, the HTTP base and the daemon path. Files under /tmp feed the daemon's boot info and the
 * property dump, a loopback MockWebServer answers release queries, and Kernel replaces Os.uname
 * where a case asks for it. setUp points the shell at the stubs, and tearDown restores
 * Shells.main.g, clears the properties and deletes the /tmp files, so each case starts from the
 * same state.
 */
package unnamed;

import static org.junit.Assert.*;

import android.system.Os;
import android.system.StructUtsname;
import android.view.Choreographer;
import android.widget.Toast;

import com.sukisu.ultra.dev.R;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {
    /**
     * Fixed paths that the bodies read; tearDown deletes both after each case.
     */
    static final Path KSUD = Paths.get("/tmp/ksud-boot-info"), PROPS = Paths.get("/tmp/getprop.prop");
    /**
     * Folder of stub tools used as the default shell path.
     */
    static final String BIN = new File("stubs/bin").getAbsolutePath();
    /**
     * Four assets in order: a zip, an apk with no version in its name, the apk the check must pick
     * (34), and a later apk that must be ignored.
     */
    static final String OK = "{\"body\":\"notes\",\"assets\":[" + asset("v5_6-a.zip") + "," + asset("x.apk") + ","
            + asset("v1.2_34-release.apk") + "," + asset("v9_99-b.apk") + "]}";
    /**
     * Value of Shells.main.g before the case; some cases set it to 0, so tearDown puts it back.
     */
    final int root = Shells.main.g;

    /** Plays the host kernel, whose uname Robolectric leaves empty. */
    @Implements(Os.class)
    public static class Kernel {
        /**
         * Release string returned by the shadowed uname; each case sets it before running.
         */
        static String release;

        @Implementation
        protected static StructUtsname uname() {
            // Only the release varies; the other uname fields are fixed.
            return new StructUtsname("Linux", "phone", release, "#1", "aarch64");
        }
    }

    @Before
    public void setUp() {
        System.setProperty("shell.path", BIN);
    }

    @After
    public void tearDown() throws Exception {
        Shells.main.g = root;
        for (String key : new String[]{"shell.path", "http.base", "ksud.path"}) System.clearProperty(key);
        Files.deleteIfExists(KSUD);
        Files.deleteIfExists(PROPS);
    }

    /**
     * Runs the body with the given id in a blocking coroutine and returns its result; the first
     * two constructor arguments are the same for every case.
     */
    static Object run(int id) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, Launcher.bridge(new BackgroundTask(2, null, id)));
    }

    static String asset(String name) {
        // JSON for one asset whose download URL is "u/" plus its name, so each expected URL can be
        // written from the name.
        return "{\"name\":\"" + name + "\",\"browser_download_url\":\"u/" + name + "\"}";
    }

    static MockWebServer serve(int code, String... bodies) throws Exception {
        MockWebServer server = new MockWebServer();
        // Every body gets the same status code; the server answers requests with them in order,
        // one body per request.
        for (String body : bodies) server.enqueue(new MockResponse.Builder().code(code).body(body).build());
        // Binds to a free loopback port and publishes its URL through http.base for the code under
        // test.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.base", server.url("/").toString());
        return server;
    }

    /** Creates dir; gives the topmost folder it made (null if dir was there), for remove. */
    static Path create(Path dir) throws Exception {
        Path top = null;
        // Walks up while the path is missing. For /dev/block/by-name with only /dev present, top
        // ends at /dev/block.
        for (Path p = dir; p != null && !Files.exists(p); p = p.getParent()) top = p;
        Files.createDirectories(dir);
        return top;
    }

    static void remove(Path top) throws Exception {
        if (top != null) try (Stream<Path> s = Files.walk(top)) {
            // Reverse path order puts each child before its parent, so every folder is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /** A folder with tools that shadow the machine's: magisk (succeeds) and rm (fails). */
    static String tools() throws Exception {
        Path dir = Files.createTempDirectory("tools");
        dir.toFile().deleteOnExit();
        // magisk exits 0 and rm exits 1, so any rm run through this path fails.
        for (String[] t : new String[][]{{"magisk", "0"}, {"rm", "1"}}) {
            Files.writeString(dir.resolve(t[0]), "#!/bin/sh\nexit " + t[1] + "\n");
            dir.resolve(t[0]).toFile().setExecutable(true);
            dir.resolve(t[0]).toFile().deleteOnExit();
        }
        return dir.toString();
    }

    @Test
    public void updateCheckTakesFirstMatchingApk() throws Exception {
        try (MockWebServer server = serve(200, OK)) {
            // The first apk with a usable version wins: version 34 and the third asset's URL, with
            // the reply's body as notes.
            assertEquals(new LatestVersionInfo(34, "u/v1.2_34-release.apk", "notes"), run(3));
            // The query must go to the latest-release path.
            assertEquals("/repos/example-org/example-manager/releases/latest",
                    server.takeRequest().getUrl().encodedPath());
        }
    }

    @Test
    public void updateCheckFailuresGiveEmptyInfo() throws Exception {
        LatestVersionInfo empty = new LatestVersionInfo();
        // Three bad replies: an apk name without the dash part, JSON cut off mid-array, and a
        // number past the Long range ahead of a second asset. Each must yield the empty info.
        String[] bodies = {"{\"assets\":[" + asset("v1_2.apk") + "]}", "{\"assets\":[",
                "{\"assets\":[" + asset("v1_99999999999999999999-a.apk") + "," + asset("v1_2-a.apk") + "]}"};
        try (MockWebServer server = serve(200, bodies)) {
            for (String body : bodies) assertEquals(body, empty, run(3));
            // A 500 reply with a good body still counts as a failure.
            server.enqueue(new MockResponse.Builder().code(500).body(OK).build());
            assertEquals(empty, run(3));
            // With Shells.main.g at 0 no request is made at all; the count of 4 (three bodies plus
            // the 500) shows it.
            Shells.main.g = 0;
            assertEquals(empty, run(3));
            assertEquals(4, server.getRequestCount());
        }
    }

    @Test
    public void bootInfoFromDaemon() throws Exception {
        // Sections are marked by bracketed names. The expected values show entries trimmed, blank
        // lines dropped, a line without "=" ignored, and double or single quotes removed from
        // config values.
        Files.writeString(KSUD, "[available-partitions]\n boot \n\t\ninit_boot\n[read-config]\n"
                + "spoof_release=\"5.10.1\"\nnoise\nspoof_version='#1 SMP'\nallow_shell=1\n[current-kmi]\n"
                + "android14-6.1\n[default-partition]\n vendor_boot \n[supported-kmis]\nandroid13-5.15\n\n"
                + "[is-ab-device]\nTRUE\n");
        // Ids 5 to 10 each read one section: partitions, config, current KMI, default partition,
        // supported KMIs and the A/B flag.
        assertEquals(List.of("boot", "init_boot"), run(5));
        assertEquals(new ConfigInfo("5.10.1", "#1 SMP", true), run(6));
        assertEquals("android14-6.1", run(7));
        assertEquals("vendor_boot", run(8));
        assertEquals(List.of("android13-5.15"), run(9));
        assertEquals(true, run(10));
    }

    @Test
    @Config(shadows = Kernel.class)
    public void bootInfoRules() throws Exception {
        // A later allow_shell wins, and only exactly 1 enables it; missing keys stay empty.
        Files.writeString(KSUD, "[read-config]\nallow_shell=1\nallow_shell=10\n[is-ab-device]\nyes\n"
                + "[default-partition]\nvendor_boot\n");
        assertEquals(new ConfigInfo("", "", false), run(6));
        assertEquals(false, run(10));
        // With Shells.main.g at 0 the file's default partition is not used; the kernel release
        // decides it instead: 5.10 with android12 gives boot, 6.1 with android14 gives init_boot.
        Shells.main.g = 0;
        Kernel.release = "5.10.198-android12-9";
        assertEquals("boot", run(8));
        Kernel.release = "6.1.57-android14-11";
        assertEquals("init_boot", run(8));
    }

    @Test
    public void magiskFoundOnMagiskShell() throws Exception {
        // With the stub folder id 12 reports false; with the tools folder, whose magisk exits 0,
        // it reports true.
        assertEquals(false, run(12));
        System.setProperty("shell.path", tools());
        assertEquals(true, run(12));
    }

    @Test
    public void bootSlots() throws Exception {
        // The slot suffix from the property dump becomes the boot partition name; an unknown or
        // empty suffix gives "unknown".
        for (String[] c : new String[][]{{"_b", "boot_b"}, {"_a", "boot_a"}, {"_c", "unknown"}, {"", "unknown"}}) {
            Files.writeString(PROPS, "ro.boot.slot_suffix=" + c[0] + "\n");
            assertEquals(c[1], run(17));
        }
        // create returns the topmost folder it made, so the finally block removes only what this
        // case added.
        Path dir = Paths.get("/dev/block/by-name"), top = create(dir);
        try {
            // boot_b has a single "Linux version" line, so no version and it is left out.
            Files.writeString(dir.resolve("boot_a"), "\0Linux version %s (banner text) #0\0junk\0"
                    + "Linux version 6.1.57-test (me@host) #2 SMP PREEMPT\0");
            Files.writeString(dir.resolve("boot_b"), "\0Linux version 5.4.0 (one banner only) #1 SMP\0");
            // boot_a holds two banners; the expected result takes the version text from the second
            // and "#0", which appears only in the first.
            assertEquals(List.of(new BootSlotInfo("boot_a", "6.1.57-test", "#0")), run(18));
        } finally {
            Files.deleteIfExists(dir.resolve("boot_a"));
            Files.deleteIfExists(dir.resolve("boot_b"));
            remove(top);
        }
    }

    @Test
    public void removeModuleFolderOnlyOnSuccess() throws Exception {
        // A real module folder with its module.prop, which the body is expected to delete.
        Path module = Paths.get("/data/adb/modules/susfs_manager"), top = create(module);
        try {
            Files.writeString(module.resolve("module.prop"), "id=susfs_manager\n");
            System.setProperty("shell.path", tools());
            // With the failing rm the body reports false; with the stub rm it reports true and the
            // folder is gone.
            assertEquals(false, run(19));
            System.setProperty("shell.path", BIN);
            assertEquals(true, run(19));
            assertFalse(Files.exists(module));
        } finally {
            remove(top);
        }
    }

    @Test
    public void smallBodies() throws Exception {
        // Id 0 returns the thread's Choreographer instance.
        assertSame(Choreographer.getInstance(), run(0));
        for (int id : new int[]{2, 4}) {
            // Ids 2 and 4 both clear a command that was set beforehand and return Unit.
            KsuHelper.setCommand("reboot");
            assertSame(Unit.INSTANCE, run(id));
            assertEquals("", KsuHelper.command());
        }
        // Id 14 shows the reboot-required hint as a long toast.
        assertSame(Unit.INSTANCE, run(14));
        assertEquals(App.instance().getString(R.string.settings_selinux_hide_reboot_required),
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Ids 15 and 16 give empty lists in this environment.
        assertEquals(List.of(), run(15));
        assertEquals(List.of(), run(16));
        // Id 1 returns Unit when invoked directly with an sw0 receiver, yet through run it fails
        // with ClassCastException; ids 11 and 13 take a z43 receiver the same way.
        assertSame(Unit.INSTANCE, new BackgroundTask(2, null, 1).invoke((sw0) () -> EmptyCoroutineContext.INSTANCE, null));
        for (int id : new int[]{11, 13}) {
            assertSame(Unit.INSTANCE, new BackgroundTask(2, null, id).invoke((z43) () -> EmptyCoroutineContext.INSTANCE, null));
        }
        assertThrows(ClassCastException.class, () -> run(1));
        // Id 20 reports false; id 99 reports true when ksud.path names a missing file.
        assertEquals(false, run(20));
        System.setProperty("ksud.path", "/nonexistent/ksud");
        assertEquals(true, run(99));
    }
}
