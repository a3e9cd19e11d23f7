package com.melrenex.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Runs the app in Robolectric as Android would: the launcher activity from the manifest, then each
 * activity the app starts, with the one in front resumed and finished ones destroyed. Time runs on
 * while the screens settle, so delayed messages and network replies arrive.
 */
public class AppDevice {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Request code each activity on the stack was started with, -1 for none. */
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents for apps other than this one (camera, gallery, cropper, dialer), in order. */
    public final List<Intent> outside = new ArrayList<>();
    private final List<Integer> outsideCodes = new ArrayList<>();
    /** The app's services that run, as Android runs them once started. */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<Activity> reached = new ArrayList<>();
    private final List<Activity> shown = new ArrayList<>();
    private final Consumer<Activity> onScreen;

    private AppDevice(Consumer<Activity> onScreen) {
        this.onScreen = onScreen;
    }

    /** Starts the app the way the launcher does. */
    public static AppDevice launch() {
        return launch(activity -> { });
    }

    /** Starts the app and hands each screen it reaches to onScreen once its first frame is drawn, or as it leaves before one. */
    public static AppDevice launch(Consumer<Activity> onScreen) {
        AppDevice device = new AppDevice(onScreen);
        // Robolectric's native graphics look up the java.nio buffer classes on their first use, with no lock: threads that
        // decode pictures at once (the app compresses each picture on a thread of its own) race there and abort the JVM.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // Screens draw a frame each 16 ms of the app's time, not at once and again without end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // ButterKnife takes taps again once a message it posted runs; a test that ended first dropped it.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        device.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
        device.settle();
        return device;
    }

    private void start(Intent intent, int requestCode) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside.add(intent);
            outsideCodes.add(requestCode);
            return;
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            requestCodes.add(requestCode);
            reached.add(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run until nothing new happens for three seconds of its time. */
    public AppDevice settle() {
        int quiet = 0;
        while (quiet < 30) {
            quiet++;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (front() != null) frame(front().getWindow().getDecorView());
            if (front() != null && front().getWindow().getDecorView().getWidth() > 0) show(front());
            if (callsRunning()) quiet = 0;
            if (runServices()) quiet = 0;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                ShadowActivity.IntentForResult forResult = front() == null ? null : shadowOf(front()).getNextStartedActivityForResult();
                start(next, forResult != null && forResult.intent == next ? forResult.requestCode : -1);
                quiet = 0;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    boolean front = i == stack.size() - 1;
                    show(controller.get());
                    if (front) controller.pause().stop();
                    controller.destroy();
                    stack.remove(i);
                    int requestCode = requestCodes.remove(i);
                    if (requestCode >= 0 && i > 0) shadowOf(stack.get(i - 1).get()).callOnActivityResult(requestCode,
                            shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                    if (front && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    quiet = 0;
                }
            }
        }
        return this;
    }

    private void show(Activity activity) {
        if (!shown.contains(activity)) {
            shown.add(activity);
            onScreen.accept(activity);
        }
    }

    /** Answers the latest request to another app with OK and the given data, as that app would. */
    public AppDevice answer(Intent data) {
        int last = outside.size() - 1;
        shadowOf(front()).callOnActivityResult(outsideCodes.get(last), Activity.RESULT_OK, data);
        return settle();
    }

    /** Starts, restarts and stops the app's services as the app asks; true if any changed. */
    private boolean runServices() {
        boolean changed = false;
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null) {
            ServiceController<? extends Service> running = service(started.getComponent().getClassName());
            if (running == null) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                    running = Robolectric.buildService(type, started).create();
                    services.add(running);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            running.withIntent(started).startCommand(0, services.size());
            changed = true;
        }
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        ServiceController<? extends Service> stopping = stopped == null ? null : service(stopped.getComponent().getClassName());
        for (ServiceController<? extends Service> running : new ArrayList<>(services)) {
            if (running == stopping || shadowOf(running.get()).isStoppedBySelf()) {
                running.destroy();
                services.remove(running);
                changed = true;
            }
        }
        return changed;
    }

    private ServiceController<? extends Service> service(String className) {
        for (ServiceController<? extends Service> running : services)
            if (running.get().getClass().getName().equals(className)) return running;
        return null;
    }

    /** The running services. */
    public List<Service> services() {
        List<Service> list = new ArrayList<>();
        for (ServiceController<? extends Service> running : services) list.add(running.get());
        return list;
    }

    /** Whether the app's HTTP client is still at work on a call (its dispatcher threads wait when idle) or a picture is being compressed. */
    private static boolean callsRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getState() != Thread.State.RUNNABLE) continue;
            if (thread.getKey().getName().startsWith("OkHttp")) return true;
            for (StackTraceElement frame : thread.getValue())
                if (frame.getClassName().startsWith(com.melrenex.teacher.qiniu.ImageCompressUtils.class.getName())) return true;
        }
        return false;
    }

    /** Moves scrolling and sliding views on by a frame, as drawing would (the drawer, pagers). */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
    }

    /** The activity in front, or null once all have finished. */
    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Every activity started so far, in order. */
    public List<Activity> reached() {
        return reached;
    }

    public AppDevice tap(int viewId) {
        View view = front().findViewById(viewId);
        if (!view.isShown() || !view.isEnabled() || !view.getGlobalVisibleRect(new android.graphics.Rect()))
            throw new IllegalStateException("Cannot tap " + view);
        if (!view.performClick() && !(view instanceof android.widget.CompoundButton)) throw new IllegalStateException("Nothing handles a tap on " + view);
        return settle();
    }

    /** Drags a finger across the middle of the view by dx pixels in 50 ms, as a swipe. */
    public AppDevice swipe(View view, float dx) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f - dx / 2, y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 5; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 10, action, x + dx * step / 5, y, 0);
            front().getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        return settle();
    }

    public AppDevice type(int viewId, String text) {
        ((TextView) front().findViewById(viewId)).setText(text);
        return settle();
    }

    /** The texts shown on the screen in front. */
    public List<String> texts() {
        return texts(front());
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Draws the screen in front into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
