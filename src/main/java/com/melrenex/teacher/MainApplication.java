/*
 * Does process-wide setup and tracks live activities so any screen can reach the shared state.
 * onCreate registers this object for activity lifecycle callbacks, stores the singleton, and
 * installs a default cookie handler. It then records display density, wraps the uncaught-exception
 * handler, builds the shared Gson, and starts logging, the database and the file store. The
 * lifecycle callbacks keep holderActivity and topActivity current. finishAllActivity,
 * finishExceptLoginActivity and resumeActivity read that state.
 */
package com.melrenex.teacher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melrenex.teacher.activity.LoginActivity;
import com.melrenex.teacher.db.DatabaseManager;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.ConfigureLog4J;
import com.melrenex.teacher.utils.CrashHandler;
import com.melrenex.teacher.utils.FileStoreUtils;

import im.fir.sdk.FIR;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.util.ArrayList;

public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static float density;
	public static int densityDpi;
	public static String APP_VERSION_NAME;
	/**
	 * Assigned only in onCreate, so getInstance returns null if called before the application is
	 * created.
	 */
	private static MainApplication mInstance = null;

	private ArrayList<Activity> holderActivity = new ArrayList<>();
	/**
	 * Assigned only in onActivityResumed and not cleared elsewhere, so it keeps the most recently
	 * resumed activity after that activity pauses or is destroyed.
	 */
	private Activity topActivity;

	public static MainApplication getInstance() {
		return mInstance;
	}

	public static CookieStore cookieStore;
	private static Gson gson;

	/**
	 * Returns null until onCreate has run initGson.
	 */
	public static Gson getGson() {
		return gson;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FIR.init(this);
		// Registered first in onCreate, before any activity is created, so every activity's
		// creation is recorded in holderActivity.
		registerActivityLifecycleCallbacks(this);
		holderActivity.clear();

		mInstance = this;
		APP_VERSION_NAME = CommonUtil.getAppVersionName(getApplicationContext());
		
        // A CookieManager built with no arguments uses an in-memory store and accepts cookies only
        // from the original server; it becomes the process-wide default for URL connections.
        CookieHandler.setDefault( new CookieManager() );

		density = getResources().getDisplayMetrics().density;
		densityDpi = getResources().getDisplayMetrics().densityDpi;
		
		// 异常处理
		initCrashHandler();
		
		initGson();

		ConfigureLog4J.configure();

		DatabaseManager.getInstance(this);
		FileStoreUtils.init();
	}
	
	private void initGson() {
		// With HTML escaping off, characters such as < and & are written literally instead of as
		// unicode escapes; pretty printing adds line breaks and indentation.
		gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	private void initCrashHandler() {
		// The current default handler is read before it is replaced, so CrashHandler receives the
		// previous handler rather than itself.
		CrashHandler crashHandler = new CrashHandler(getApplicationContext(),
				Thread.getDefaultUncaughtExceptionHandler());
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Activities are appended in creation order and stay in the list until onActivityDestroyed
		// removes them.
		holderActivity.add(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		topActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		holderActivity.remove(activity);
	}

	public void finishAllActivity() {
		// Activity.finish only schedules destruction, so the removals in onActivityDestroyed
		// happen after this loop rather than during it.
		for (Activity item : holderActivity) {
			item.finish();
		}
	}

	public void finishExceptLoginActivity() {
		for (Activity item : holderActivity) {
			// The instanceof test keeps LoginActivity and any subclass of it alive; every other
			// tracked activity is finished.
			if (!(item instanceof LoginActivity)) {
				item.finish();
			}
		}
	}

	public Activity resumeActivity() {
		return topActivity;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
	
}
