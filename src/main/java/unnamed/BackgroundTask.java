/*
 * Runs one of twenty-one suspend bodies, chosen by classId, as a Function2 on eu3. invoke asks p
 * for a fresh instance with the same classId, then calls r on it with Unit.INSTANCE. r switches on
 * classId again to pick the body. Several bodies run commands on a shell (Shells.main,
 * Shells.magisk or RootShell.shell()), most of them KsuHelper.binary() boot-info subcommands, and
 * parse the text they print. Others fetch the latest release over HTTP, show a toast, clear the
 * KsuHelper command or return fixed values. No state is shared between instances beyond the static
 * helpers they call.
 */
package unnamed;

import android.system.Os;
import android.util.Log;
import android.view.Choreographer;
import android.widget.Toast;

import com.sukisu.ultra.dev.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves every body: p copies classId into each new instance, so the switch in r picks
 * the same body that invoke was asked for.
 */
public final class BackgroundTask extends eu3 implements Function2 {
    // Selects which of the merged suspend bodies this instance runs.
    public final int classId;

    /**
     * arity and completion go straight to eu3; p always passes an arity of 2, for the scope and
     * the continuation.
     */
    public BackgroundTask(int arity, sa0 completion, int classId) {
        super(arity, completion);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each branch builds a fresh instance through p and runs its body with Unit.INSTANCE as the
        // result. Cases 1, 2, 4, 11, 13 and 14 discard what r returns and return Unit.INSTANCE instead. A
        // scope of the wrong type (sw0 for case 1, z43 for cases 11 and 13, fc0 otherwise) throws
        // ClassCastException.
        switch (this.classId) {
            // In the cases that return r's value directly, the caller gets that body's result (a
            // list, string, boolean or record) as the lambda's result.
            case 0:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 1: {
                BackgroundTask task = (BackgroundTask) p((sa0) continuation, (sw0) scope);
                task.r(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                BackgroundTask task = (BackgroundTask) p((sa0) continuation, (fc0) scope);
                task.r(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 4: {
                BackgroundTask task = (BackgroundTask) p((sa0) continuation, (fc0) scope);
                task.r(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 6:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 7:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 8:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 9:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 10:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 11: {
                BackgroundTask task = (BackgroundTask) p((sa0) continuation, (z43) scope);
                task.r(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 13: {
                BackgroundTask task = (BackgroundTask) p((sa0) continuation, (z43) scope);
                task.r(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                BackgroundTask task = (BackgroundTask) p((sa0) continuation, (fc0) scope);
                task.r(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 16:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 17:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 18:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            case 19:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
            default:
                return ((BackgroundTask) p((sa0) continuation, (fc0) scope)).r(Unit.INSTANCE);
        }
    }

    /**
     * value is ignored; only continuation and this.classId shape the copy. A classId outside 0 to
     * 19 yields a copy with classId 20, which r also handles in its default branch.
     */
    @Override
    public final sa0 p(sa0 continuation, Object value) {
        switch (this.classId) {
            case 0:
                return new BackgroundTask(2, continuation, 0);
            case 1:
                return new BackgroundTask(2, continuation, 1);
            case 2:
                return new BackgroundTask(2, continuation, 2);
            case 3:
                return new BackgroundTask(2, continuation, 3);
            case 4:
                return new BackgroundTask(2, continuation, 4);
            case 5:
                return new BackgroundTask(2, continuation, 5);
            case 6:
                return new BackgroundTask(2, continuation, 6);
            case 7:
                return new BackgroundTask(2, continuation, 7);
            case 8:
                return new BackgroundTask(2, continuation, 8);
            case 9:
                return new BackgroundTask(2, continuation, 9);
            case 10:
                return new BackgroundTask(2, continuation, 10);
            case 11:
                return new BackgroundTask(2, continuation, 11);
            case 12:
                return new BackgroundTask(2, continuation, 12);
            case 13:
                return new BackgroundTask(2, continuation, 13);
            case 14:
                return new BackgroundTask(2, continuation, 14);
            case 15:
                return new BackgroundTask(2, continuation, 15);
            case 16:
                return new BackgroundTask(2, continuation, 16);
            case 17:
                return new BackgroundTask(2, continuation, 17);
            case 18:
                return new BackgroundTask(2, continuation, 18);
            case 19:
                return new BackgroundTask(2, continuation, 19);
            default:
                return new BackgroundTask(2, continuation, 20);
        }
    }

    @Override
    public final Object r(Object result) {
        // Every branch passes result to ResultsKt.throwOnFailure before doing its own work.
        switch (this.classId) {
            case 0:
                ResultsKt.throwOnFailure(result);
                // Case 0 hands back the Choreographer of the calling thread;
                // Choreographer.getInstance throws if that thread has no Looper.
                return Choreographer.getInstance();
            case 1:
                ResultsKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 2:
                ResultsKt.throwOnFailure(result);
                // Cases 2 and 4 do the same thing: pass "" to KsuHelper.setCommand.
                KsuHelper.setCommand("");
                return Unit.INSTANCE;
            case 3: {
                ResultsKt.throwOnFailure(result);
                // When ShellHelper.isAvailable is false, no request is sent and the caller gets an
                // empty LatestVersionInfo.
                if (!ShellHelper.isAvailable(App.instance())) {
                    return new LatestVersionInfo();
                }
                // Any failure while fetching or parsing falls back to an empty result.
                LatestVersionInfo fallback = new LatestVersionInfo();
                HttpResponse response;
                try {
                    HttpClient client = App.instance().httpClient();
                    // A failure while building or executing the request returns the fallback
                    // before any response exists, so there is nothing to close on that path.
                    RequestBuilder builder = new RequestBuilder(8);
                    builder.url("https://api.github.com/repos/example-org/example-manager/releases/latest");
                    response = new HttpCall(client, new HttpRequest(builder)).execute();
                } catch (Throwable thrown) {
                    return fallback;
                }
                try {
                    LatestVersionInfo latest = null;
                    try {
                        // When response.successful is false the body is never read, and the fallback is
                        // returned.
                        if (response.successful) {
                            String body = response.body.string();
                            JSONObject release = new JSONObject(body);
                            String changelog = release.optString("body");
                            JSONArray assets = release.getJSONArray("assets");
                            int length = assets.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject asset = assets.getJSONObject(index);
                                String name = asset.getString("name");
                                // The first asset whose name passes yk3.Y with ".apk" and matches
                                // the pattern wins, because the loop breaks there.
                                if (yk3.Y(name, ".apk", false)) {
                                    // Worked example: the name "v1.2.3_12345-release.apk" gives
                                    // group 1 "1.2.3" and group 2 "12345", so the version code is
                                    // 12345.
                                    fx1 match = xm1.n(Pattern.compile("v(.+?)_(\\d+)-").matcher(name), 0, name);
                                    if (match != null) {
                                        dx1 groups = (dx1) match.a();
                                        groups.get(1);
                                        // Group 2 holds only digits, but a very long run overflows
                                        // Long.parseLong. The resulting NumberFormatException goes
                                        // through the inner catch and then reaches the outer
                                        // catch, which returns the fallback.
                                        latest = new LatestVersionInfo(Long.parseLong((String) groups.get(2)), Objects.requireNonNull(asset.getString("browser_download_url")), Objects.requireNonNull(changelog));
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Throwable thrown) {
                        // Any failure during reading or parsing is handed to zj.s with the
                        // response and rethrown. The outer catch then turns it into the fallback.
                        zj.s(response, thrown);
                        throw thrown;
                    }
                    // close is reached only when the body was parsed without throwing, or was
                    // never read.
                    response.close();
                    // latest stays null when the response is not successful or no asset name
                    // matches, so the empty fallback is returned.
                    return latest != null ? latest : fallback;
                } catch (Throwable thrown) {
                    return fallback;
                }
            }
            case 4:
                ResultsKt.throwOnFailure(result);
                KsuHelper.setCommand("");
                return Unit.INSTANCE;
            case 5: {
                ResultsKt.throwOnFailure(result);
                td3 shell = Shells.main;
                ql2 job = new ql2(shell);
                // Case 5 lists partitions and case 9 lists KMIs by the same steps: lines that
                // rk3.r0 accepts are dropped, and each remaining line passes through rk3.G0 and
                // toString.
                job.c(KsuHelper.binary().concat(" boot-info available-partitions"));
                job.b = new ArrayList<>();
                job.c = null;
                Iterable<String> lines = job.d().b();
                ArrayList nonBlank = new ArrayList();
                for (String line : lines) {
                    if (!rk3.r0(line)) {
                        nonBlank.add(line);
                    }
                }
                ArrayList partitions = new ArrayList(t10.V(nonBlank, 10));
                for (Object line : nonBlank) {
                    partitions.add(rk3.G0((String) line).toString());
                }
                return partitions;
            }
            case 6: {
                ResultsKt.throwOnFailure(result);
                td3 shell = Shells.main;
                String[] commands = {KsuHelper.binary().concat(" boot-info read-config")};
                ql2 job = new ql2(shell);
                job.c(commands);
                job.b = new ArrayList<>();
                job.c = null;
                Iterable<String> lines = job.d().b();
                String spoofRelease = "";
                String spoofVersion = "";
                boolean allowShell = false;
                for (String line : lines) {
                    if (yk3.e0(line, "allow_shell=", false)) {
                        // allowShell is true only when the text after "=" is exactly "1" once
                        // passed through rk3.G0. A later allow_shell line overrides an earlier
                        // one; the spoof lines behave the same way.
                        allowShell = Intrinsics.areEqual(rk3.G0(rk3.C0(line, "=")).toString(), "1");
                    } else if (yk3.e0(line, "spoof_release=", false)) {
                        spoofRelease = KsuHelper.unquote(rk3.C0(line, "spoof_release="));
                    } else if (yk3.e0(line, "spoof_version=", false)) {
                        spoofVersion = KsuHelper.unquote(rk3.C0(line, "spoof_version="));
                    }
                }
                // Keys that never appear keep their defaults: empty strings and false.
                return new ConfigInfo(spoofRelease, spoofVersion, allowShell);
            }
            case 7:
                ResultsKt.throwOnFailure(result);
                // Case 7 returns the current-kmi output as ShellHelper.output gives it, with no
                // further processing.
                return ShellHelper.output(Shells.main, KsuHelper.binary().concat(" boot-info current-kmi"));
            case 8: {
                ResultsKt.throwOnFailure(result);
                td3 shell = Shells.main;
                // When shell.g is 1 or more, the binary names the default partition. Otherwise the
                // choice depends on rk3.i0 applied to the kernel release and "android12-": "boot"
                // when it returns true, "init_boot" when it returns false.
                return shell.g >= 1 ? rk3.G0(ShellHelper.output(shell, KsuHelper.binary().concat(" boot-info default-partition"))).toString() : rk3.i0(Os.uname().release, "android12-", false) ? "boot" : "init_boot";
            }
            case 9: {
                ResultsKt.throwOnFailure(result);
                td3 shell = Shells.main;
                ql2 job = new ql2(shell);
                job.c(KsuHelper.binary().concat(" boot-info supported-kmis"));
                job.b = new ArrayList<>();
                job.c = null;
                Iterable<String> lines = job.d().b();
                ArrayList nonBlank = new ArrayList();
                for (String line : lines) {
                    if (!rk3.r0(line)) {
                        nonBlank.add(line);
                    }
                }
                ArrayList kmis = new ArrayList(t10.V(nonBlank, 10));
                for (Object line : nonBlank) {
                    kmis.add(rk3.G0((String) line).toString());
                }
                return kmis;
            }
            case 10:
                ResultsKt.throwOnFailure(result);
                // Boolean.parseBoolean yields true only for "true" in any letter case. So output
                // such as "yes", "1" or an empty line counts as false.
                return Boolean.parseBoolean(rk3.G0(ShellHelper.output(Shells.main, KsuHelper.binary().concat(" boot-info is-ab-device"))).toString());
            case 11:
                ResultsKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 12: {
                ResultsKt.throwOnFailure(result);
                ql2 job = new ql2(Shells.magisk);
                job.c("which magisk");
                vw2 outcome = job.d();
                // outcome.c() is both logged and returned, so the log line always matches what the
                // caller receives.
                Log.i("KsuCli", "has magisk: " + outcome.c());
                return outcome.c();
            }
            case 13:
                ResultsKt.throwOnFailure(result);
                return Unit.INSTANCE;
            case 14:
                ResultsKt.throwOnFailure(result);
                // A duration argument of 1 equals Toast.LENGTH_LONG. Toast.makeText needs a thread
                // with a Looper, so this body must run on one.
                Toast.makeText(App.instance(), R.string.settings_selinux_hide_reboot_required, 1).show();
                return Unit.INSTANCE;
            case 15:
                ResultsKt.throwOnFailure(result);
                // Cases 15 and 16 both return ListHelper.emptyList() without any further work.
                return ListHelper.emptyList();
            case 16:
                ResultsKt.throwOnFailure(result);
                return ListHelper.emptyList();
            case 17:
                ResultsKt.throwOnFailure(result);
                try {
                    ExecutorService executor = td3.p;
                    td3 shell = RootShell.shell();
                    ql2 job = new ql2(shell);
                    job.c("getprop ro.boot.slot_suffix");
                    job.b = new ArrayList<>();
                    job.c = null;
                    List lines = job.d().b();
                    // All output lines are joined with "\n" before rk3.G0. A suffix of "_b" then
                    // maps to "boot_b". Any other output, or an Exception from the shell, ends at
                    // "unknown".
                    String suffix = rk3.G0(s10.i0(lines, "\n", null, null, null, 62)).toString();
                    if (Intrinsics.areEqual(suffix, "_a")) {
                        return "boot_a";
                    }
                    if (Intrinsics.areEqual(suffix, "_b")) {
                        return "boot_b";
                    }
                } catch (Exception ignored) {
                }
                return "unknown";
            case 18:
                ResultsKt.throwOnFailure(result);
                try {
                    ArrayList slots = new ArrayList();
                    ExecutorService executor = td3.p;
                    td3 shell = RootShell.shell();
                    for (String slot : (List<String>) rk.J(new String[]{"boot_a", "boot_b"})) {
                        // The awk step prints the third field of the second line containing "Linux
                        // version". For example, "Linux version 5.10.101-android12-9 (build@host)
                        // ..." gives "5.10.101-android12-9".
                        String version = rk3.G0(Commands.runOn(shell, "strings -n 20 /dev/block/by-name/" + slot + " | awk '/Linux version/ && ++c==2 {print $3; exit}'")).toString();
                        // sed prints the first line that has "Linux version" followed later by
                        // "#", with everything up to its last "#" replaced by "#". For example,
                        // "... #1 SMP PREEMPT Mon" becomes "#1 SMP PREEMPT Mon".
                        String build = rk3.G0(Commands.runOn(shell, "strings -n 20 /dev/block/by-name/" + slot + " | sed -n '/Linux version.*#/{s/.*#/#/p;q}'")).toString();
                        // A slot is listed only when both strings are non-empty, so the returned
                        // list may hold zero, one or two entries.
                        if (version.length() > 0 && build.length() > 0) {
                            if (version.length() == 0) {
                                version = "unknown";
                            }
                            if (build.length() == 0) {
                                build = "unknown";
                            }
                            slots.add(new BootSlotInfo(slot, version, build));
                        }
                    }
                    return slots;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any Exception in the loop is printed and wp0.g is returned in place of a
                    // partial list.
                    return wp0.g;
                }
            case 19: {
                ResultsKt.throwOnFailure(result);
                boolean removed = false;
                try {
                    // The result is the command's success flag. An Exception is logged and leaves
                    // removed false.
                    removed = Commands.runCommand("rm -rf /data/adb/modules/susfs_manager").success;
                } catch (Exception e) {
                    Log.e("SuSFSModuleManager", "Failed to remove module", e);
                }
                return removed;
            }
            default:
                ResultsKt.throwOnFailure(result);
                // Every classId not matched above, including the 20 that p produces, returns the
                // negation of Devices.isSupported().
                return !Devices.isSupported();
        }
    }
}
