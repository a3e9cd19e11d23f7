/*
 * Stand-in for the BugHD crash-report SDK (im.fir.sdk), which no registry serves: FIR.init creates
 * the SDK's own client c, and the package-private classes below are the parts that c calls. BugHD's
 * server can't be had here, so every request fails as unreachable (w) and c takes its own path for
 * that: it logs, and keeps an error report for a later send.
 */
package im.fir.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FIR {
    private static c client;

    public static void init(Context context) {
        client = new c(context);
    }
}

abstract class VersionCheckCallback {
    public void onStart() {
    }

    public void onSuccess(String result) {
    }

    public void onFail(Exception exception) {
    }
}

/** Settings: the general key, and the pending-data names derived from it. */
final class k {
    final String e;
    final String f;
    t g;

    k(String generalKey) {
        e = generalKey;
        f = "bughd_" + generalKey;
    }
}

final class t {
}

final class al {
}

/** App facts that go into reports. */
final class a {
    private final String packageName;

    a(Context context, k settings) {
        packageName = context.getPackageName();
    }

    String a() {
        return packageName;
    }
}

final class l {
    l(Context context) {
    }
}

final class m {
    m(Context context) {
    }
}

/** Error reports that could not be sent yet. */
final class p {
    private final List<n> pending = new ArrayList<>();

    p(k settings, Context context) {
    }

    void a() {
        Log.i("FIR", pending.size() + " error report(s) waiting for BugHD");
    }

    void a(n report) {
        pending.add(report);
    }
}

final class n {
    final Throwable throwable;

    n(k settings, Throwable throwable) {
        this.throwable = throwable;
    }

    void a() {
    }

    void a(al details) {
    }

    void a(l device) {
    }

    void a(a app) {
    }

    void a(m memory) {
    }
}

final class aa {
    aa(Context context, k settings) {
    }

    void a(l device) {
    }

    void a(a app) {
    }
}

final class y {
    y(k settings) {
    }

    void a(l device) {
    }

    void a(a app) {
    }
}

final class aq {
    private final List<String> names = new ArrayList<>();

    aq(Context context) {
    }

    void a(String name) {
        names.add(name);
    }

    boolean e() {
        return false;
    }
}

final class w extends Exception {
    w(String message) {
        super(message);
    }
}

final class v extends Exception {
}

/** A request to BugHD's server, which is not reachable from here. */
abstract class ak {
    /**
     * Always throws w here, so no request is made; the BugHD SDK sends each request to its server
     * over the network.
     */
    String a() throws w, v {
        throw new w("BugHD server unreachable");
    }
}

final class o extends ak {
    o(k settings) {
    }

    void a(n report) {
    }
}

final class ab extends ak {
    ab(k settings) {
    }

    void a(aa report) {
    }
}

final class z extends ak {
    z(k settings) {
    }

    void a(y report) {
    }
}

final class ar extends ak {
    ar(Context context, k settings) {
    }

    void a(aq data) {
    }
}

final class as extends ak {
    as(k settings, String app, String versionName, int versionCode) {
    }

    String b() throws w, v {
        return a();
    }
}

final class u {
    static String a(String response) {
        return response;
    }
}

final class ah {
    static void a(String message, Throwable throwable) {
        Log.w("FIR", message, throwable);
    }
}

/** Reports uncaught exceptions through c, then hands them on. */
final class r {
    static void a(final c client) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                client.a(throwable);
                if (next != null) next.uncaughtException(thread, throwable);
            }
        });
    }
}

final class b {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FIR");
        thread.setDaemon(true);
        return thread;
    });

    static void a(Runnable task) {
        QUEUE.execute(task);
    }
}

final class d implements Runnable {
    private final c client;
    private final o request;
    private final n report;

    d(c client, o request, n report) {
        this.client = client;
        this.request = request;
        this.report = report;
    }

    public void run() {
        c.sendErrorReport(client, request, report);
    }
}

/** Sends one report; c logs a failure. */
class e implements Runnable {
    private final ak request;

    e(c client, ak request) {
        this.request = request;
    }

    public void run() {
        c.b(request);
    }
}

final class g extends e {
    g(c client, z request) {
        super(client, request);
    }
}

final class h extends e {
    h(c client, ar request) {
        super(client, request);
    }
}

final class f implements Runnable {
    private final c client;
    private final String versionName;
    private final int versionCode;
    private final VersionCheckCallback callback;

    f(c client, String versionName, int versionCode, VersionCheckCallback callback) {
        this.client = client;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.callback = callback;
    }

    public void run() {
        c.checkVersion(client, versionName, versionCode, callback);
    }
}

final class i implements Runnable {
    private final VersionCheckCallback callback;
    private final Exception exception;

    i(c client, VersionCheckCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    public void run() {
        callback.onFail(exception);
    }
}

final class j implements Runnable {
    private final VersionCheckCallback callback;
    private final String result;

    j(c client, VersionCheckCallback callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    public void run() {
        callback.onSuccess(result);
    }
}
