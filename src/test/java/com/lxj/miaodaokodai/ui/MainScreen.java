package com.lxj.miaodaokodai.ui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lxj.miaodaokodai.TestServer;
import com.lxj.miaodaokodai.config.MyApplication;
import com.lxj.miaodaokodai.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import okhttp3.mockwebserver.*;

/** The main screen over a server that answers by path; helpers to click and read what it shows. */
public abstract class MainScreen {
    @Rule public TestServer server = new TestServer();
    final Replies replies = new Replies();
    ActivityController<MainActivity> controller;
    MainActivity main;
    View root;

    /** Starts the main screen with token "tk", drops what it asked at start (splash, permissions). */
    void start() {
        server.server.setDispatcher(replies);
        MyApplication.getInstance().setToken("tk");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        root = main.getWindow().getDecorView();
        while (shadowOf(main).getNextStartedActivityForResult() != null) shadowOf(main).getNextStartedActivity();
    }

    /** Checks a tab and waits until the view shows the text. */
    void tab(int rb, int id, String shown) {
        main.getNavigationGroup().check(rb);
        idle();
        TestServer.until(() -> shown.equals(text(id)));
    }

    @After
    public void settle() {
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    void click(int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity of this app asked for a result, checked to be of this class. */
    Intent started(Class<?> type) {
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Presses yes on the latest confirm dialog after checking its message. */
    static void confirm(String message) {
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers "/api/" + key from its queue, then {"status":0}; keeps the bodies sent. */
    static class Replies extends Dispatcher {
        private final Map<String, Deque<MockResponse>> queues = new HashMap<>();
        private final List<String[]> sent = new ArrayList<>();

        synchronized Replies on(String path, Object... bodies) {
            for (Object b : bodies) queues.computeIfAbsent("/api/" + path, k -> new ArrayDeque<>())
                    .add(b instanceof MockResponse ? (MockResponse) b : new MockResponse().setBody((String) b));
            return this;
        }

        synchronized List<String> sent(String path) {
            List<String> out = new ArrayList<>();
            for (String[] r : sent) if (r[0].equals("/api/" + path)) out.add(r[1]);
            return out;
        }

        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            sent.add(new String[]{request.getPath(), request.getBody().readUtf8()});
            Deque<MockResponse> q = queues.get(request.getPath());
            return q == null || q.isEmpty() ? new MockResponse().setBody("{\"status\":0}") : q.poll();
        }
    }
}
