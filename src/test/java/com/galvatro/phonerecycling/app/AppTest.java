/*
 * Starts the real App under Robolectric and checks that onCreate set up each subsystem: the
 * service client, the key-value store, the activity tracker and the memory callbacks. The
 * TestBackend rule supplies the server that the client talks to, so the service call below reaches
 * that server and nothing else.
 */
package com.galvatro.phonerecycling.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.backend.TestBackend;
import unnamed.ActivityLifecycleTracker;
import unnamed.RecyclingRepository;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void onCreateJoinsEveryInitializer() {
        App app = (App) RuntimeEnvironment.getApplication();

        // network client at the server_url setting, with reply logging turned off
        assertEquals("http://127.0.0.1:18080/web/help.html",
                RecyclingRepository.getInstance().getServiceUrl().blockingFirst().data.url);
        // Exactly one request has arrived, the call just made, so nothing else reached this server
        // before it.
        assertEquals(1, backend.server().getRequestCount());
        assertTrue(ShadowLog.getLogsForTag("Response").isEmpty());

        // Paper started, lifecycle tracker registered, Glide behind the memory callbacks
        RecyclingRepository.getInstance().savePhone("13800138000");
        assertEquals("13800138000", RecyclingRepository.getInstance().getPhone());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity was created after onCreate, so it ends up finishing only if the tracker saw
        // it through the lifecycle callbacks.
        ActivityLifecycleTracker.finishAll();
        assertTrue(activity.isFinishing());
        // These carry no assertion; they pass as long as the memory callbacks run without
        // throwing.
        app.onLowMemory();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }
}
