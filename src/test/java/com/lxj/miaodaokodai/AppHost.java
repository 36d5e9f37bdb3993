package com.lxj.miaodaokodai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Plays the host's part under Robolectric: launches the manifest's launcher activity, starts each
 * activity the app asks for, lets time pass, and hands each finished activity's result back to
 * the one that asked for it.
 */
public class AppHost {
    /** The activities on screen, the top one last. */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<ShadowActivity.IntentForResult> requests = new ArrayDeque<>();
    /** Intents for other apps (permission requests, browser, dialer...), in the order asked. */
    public final List<Intent> external = new ArrayList<>();
    public boolean print;

    /** Starts the launcher activity the manifest names. */
    public Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peekLast().get();
    }

    /** Runs the main looper for the given time, then settles the activity stack. */
    public Activity advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    /**
     * Starts what the top activity asked for and returns results of finished activities to
     * their callers, until nothing changes.
     */
    public Activity settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = top();
            if (top == null) break;
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getPackageName().equals(top.getPackageName())) {
                requests.addLast(next);
                start(next.intent);
                changed = true;
            } else if (next != null) {
                external.add(next.intent);
                changed = true;
            } else if (top.isFinishing()) {
                ActivityController<? extends Activity> finished = stack.pollLast();
                finished.pause().stop().destroy();
                ShadowActivity.IntentForResult request = requests.pollLast();
                Activity caller = top();
                if (caller != null) {
                    if (request != null && request.requestCode >= 0) {
                        shadowOf(caller).receiveResult(request.intent,
                                shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                    }
                    @SuppressWarnings("unchecked")
                    ActivityController<Activity> c = (ActivityController<Activity>) stack.peekLast();
                    c.restart().resume().visible();
                    show(caller);
                }
                changed = true;
            }
        }
        return top();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        if (!stack.isEmpty()) stack.peekLast().pause().stop();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.addLast(controller);
            show(controller.get());
            return settle();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) {
        if (print) {
            System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
    }

    /** The texts of the activity's visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
