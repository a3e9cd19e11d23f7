package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

final public class c
{
  private final Context a;
  final k b_3;
  final a c;
  private final l d;
  final p e;

  c(Context context)
  {
    this(context, null);
  }

  c(Context context, String generalKey) {
    this(context, generalKey, true);
  }

  /**
   * Only the application context is kept. An empty key falls back to the BUG_HD_SDK_GENERAL_KEY
   * meta-data. Lookup failures are printed and ignored, and only a key that is still null is
   * rejected below.
   */
  c(Context context, String generalKey, boolean register) {
    if (context == null)
      throw new NullPointerException("You must set a non-null context");
    this.a = context.getApplicationContext();

    // Fall back to the key declared in the application meta-data
    if (TextUtils.isEmpty(generalKey)) {
      try {
        generalKey = this.a.getPackageManager().getApplicationInfo(this.a.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BUG_HD_SDK_GENERAL_KEY");
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }if (generalKey == null) {
      throw new NullPointerException("You must provide a BugHD General key");
    }

    this.b_3 = new k(generalKey);
    this.c = new a(this.a, this.b_3);
    this.d = new l(this.a);
    this.e = new p(this.b_3, this.a);

    // Passing register false skips only this call.
    if (register) r.a(this);

    this.e.a();

    aa installReport = new aa(this.a, this.b_3);
    installReport.a(this.d);
    installReport.a(this.c);

    ab installRequest = new ab(this.b_3);
    installRequest.a(installReport);
    b.a(new e(this, installRequest));

    y statsReport = new y(this.b_3);
    statsReport.a(this.d);
    statsReport.a(this.c);

    z statsRequest = new z(this.b_3);
    statsRequest.a(statsReport);
    b.a(new g(this, statsRequest));

    aq pendingData = new aq(this.a);
    pendingData.a(this.b_3.f);
    pendingData.a(this.b_3.e);
    // A request for pendingData is queued only when e() is true.
    if (pendingData.e()) {
      ar pendingRequest = new ar(this.a, this.b_3);
      pendingRequest.a(pendingData);
      b.a(new h(this, pendingRequest));
    }
  }

  public final void a(Throwable throwable, al details)
  {
    n errorReport = new n(this.b_3, throwable);
    errorReport.a(details);
    a(errorReport);
  }

  private void a(n errorReport)
  {
    errorReport.a(this.d);
    errorReport.a(this.c);
    errorReport.a(new m(this.a));

    o errorRequest = new o(this.b_3);
    errorRequest.a(errorReport);
    b.a(new d(this, errorRequest, errorReport));
  }

  public final void a(String versionName, int versionCode, VersionCheckCallback callback)
  {
    // onStart runs on the calling thread before the check is queued, so callback must be non-null
    // here.
    callback.onStart();
    b.a(new f(this, versionName, versionCode, callback));
  }

  public final void a(Throwable throwable)
  {
    n errorReport = new n(this.b_3, throwable);
    errorReport.a();
    a(errorReport);
  }

  /**
   * This returns the response, or null after logging any failure, and never throws.
   */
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
    return null;
  }

  public final t a() {
    return this.b_3.g;
  }

  public final void a(t value) { this.b_3.g = value; }

  // Reports the failure to the callback on the main thread
  private void a(Exception exception, VersionCheckCallback callback)
  {
    // Nothing is posted when callback is null.
    if (callback != null)
      new Handler(Looper.getMainLooper()).post(new i(this, callback, exception));
  }

  // Sends the error report; keeps it on disk when it could not be sent
  static void access$5800(c instance, ak request, n errorReport)
  {
    try
    {
      // Only a w failure keeps the report. On v or any other exception it is dropped after
      // logging.
      request.a();
    } catch (w ex) {
      Log.w("FIR", "Could not send error(s) to BugHD, saving to disk to send later");
      instance.e.a(errorReport);
    } catch (v ex) {
      Log.w("FIR", "Bad response when sending data to BugHD");
    } catch (Exception ex) {
      ah.a("Problem sending error to BugHD", ex);
    }
  }

  // Runs the version check and posts the result to the main thread
  static void access$6600(c instance, String versionName, int versionCode, VersionCheckCallback callback)
  {
    try
    {
      String result = u_2.a(new as(instance.b_3, instance.c.a(), versionName, versionCode).b());
      // A null result reaches the callback neither as success nor as failure. Every exception goes
      // to the same failure path.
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
