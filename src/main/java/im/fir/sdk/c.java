/*
 * Sets up a client for an error-reporting service. The constructor resolves a general key and
 * builds settings, app, device and pendingReports helpers from it. It then builds install and
 * stats reports and requests and passes them to b.a wrapped in e and g. It does the same for a
 * pending-data request, wrapped in h, when pendingData.e() is true. Both public error overloads
 * send their report through the private a(n), which attaches extra details before passing it to
 * b.a. The static helpers call request.a() and log each failure by its exception type.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

final public class c
{
  private final Context context;
  final k settings;
  final a app;
  private final l device;
  final p pendingReports;

  c(Context context)
  {
    this(context, null);
  }

  c(Context context, String generalKey) {
    this(context, generalKey, true);
  }

  c(Context context, String generalKey, boolean register) {
    if (context == null)
      throw new NullPointerException("You must set a non-null context");
    // Only the application context is stored, so the client does not keep the caller's activity
    // alive.
    this.context = context.getApplicationContext();

    // Fall back to the key declared in the application meta-data
    if (TextUtils.isEmpty(generalKey)) {
      try {
        // Any failure in this lookup is only printed. If the key is still null afterwards, the
        // constructor throws just below.
        generalKey = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BUG_HD_SDK_GENERAL_KEY");
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }if (generalKey == null) {
      throw new NullPointerException("You must provide a BugHD General key");
    }

    this.settings = new k(generalKey);
    this.app = new a(this.context, this.settings);
    this.device = new l(this.context);
    this.pendingReports = new p(this.settings, this.context);

    // Registration happens only when register is true, and both shorter constructors pass true.
    if (register) r.a(this);

    this.pendingReports.a();

    aa installReport = new aa(this.context, this.settings);
    installReport.a(this.device);
    installReport.a(this.app);

    ab installRequest = new ab(this.settings);
    installRequest.a(installReport);
    b.a(new e(this, installRequest));

    y statsReport = new y(this.settings);
    statsReport.a(this.device);
    statsReport.a(this.app);

    z statsRequest = new z(this.settings);
    statsRequest.a(statsReport);
    b.a(new g(this, statsRequest));

    aq pendingData = new aq(this.context);
    pendingData.a(this.settings.f);
    pendingData.a(this.settings.e);
    // The pending-data request is built and passed on only when e() returns true. The install and
    // stats requests above are passed on every time an instance is constructed.
    if (pendingData.e()) {
      ar pendingRequest = new ar(this.context, this.settings);
      pendingRequest.a(pendingData);
      b.a(new h(this, pendingRequest));
    }
  }

  public final void a(Throwable throwable, al details)
  {
    n errorReport = new n(this.settings, throwable);
    errorReport.a(details);
    a(errorReport);
  }

  /**
   * Both public error overloads end here, so device, app and context details are attached to every
   * error report in one place before the request is passed to b.a.
   */
  private void a(n errorReport)
  {
    errorReport.a(this.device);
    errorReport.a(this.app);
    errorReport.a(new m(this.context));

    o errorRequest = new o(this.settings);
    errorRequest.a(errorReport);
    b.a(new d(this, errorRequest, errorReport));
  }

  public final void a(String versionName, int versionCode, VersionCheckCallback callback)
  {
    // onStart runs synchronously on the caller's thread before anything is passed to b.a. The
    // callback must therefore be non-null here, even though the later helpers check it for null.
    callback.onStart();
    b.a(new f(this, versionName, versionCode, callback));
  }

  public final void a(Throwable throwable)
  {
    n errorReport = new n(this.settings, throwable);
    errorReport.a();
    a(errorReport);
  }

  static String b(ak request)
  {
    try
    {
      return request.a();
    } catch (w ex) {
      Log.w("FIR", "Could not send install info to BugHD, saving to disk to send later");
    } catch (v ex) {
      Log.w("FIR", "Bad response when sending data to BugHD");
    } catch (Exception ex) {
      ah.a("Problem sending error to BugHD", ex);
    }
    // Every failure is logged and returned as null, so callers must handle a null result. The
    // three catch branches differ only in what they log.
    return null;
  }

  public final t a() {
    return this.settings.g;
  }

  public final void a(t value) { this.settings.g = value; }

  // Reports the failure to the callback on the main thread
  private void a(Exception exception, VersionCheckCallback callback)
  {
    if (callback != null)
      new Handler(Looper.getMainLooper()).post(new i(this, callback, exception));
  }

  // Sends the error report; keeps it on disk when it could not be sent
  static void sendErrorReport(c instance, ak request, n errorReport)
  {
    try
    {
      request.a();
    } catch (w ex) {
      Log.w("FIR", "Could not send error(s) to BugHD, saving to disk to send later");
      // Only a w failure passes the report to pendingReports. After a v or any other exception the
      // report is only logged.
      instance.pendingReports.a(errorReport);
    } catch (v ex) {
      Log.w("FIR", "Bad response when sending data to BugHD");
    } catch (Exception ex) {
      ah.a("Problem sending error to BugHD", ex);
    }
  }

  // Runs the version check and posts the result to the main thread
  static void checkVersion(c instance, String versionName, int versionCode, VersionCheckCallback callback)
  {
    try
    {
      String result = u.a(new as(instance.settings, instance.app.a(), versionName, versionCode).b());
      // Nothing is posted when the result or the callback is null. Every exception goes to the
      // private a(Exception, callback), which also skips posting when the callback is null.
      if (result != null && callback != null)
        new Handler(Looper.getMainLooper()).post(new j(instance, callback, result));
    } catch (w ex) {
      instance.a(ex, callback);
    } catch (v ex) {
      instance.a(ex, callback);
    } catch (Exception ex) {
      instance.a(ex, callback);
    }
  }
}
