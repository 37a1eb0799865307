/*
 * Base for the mine-screen tests. It holds a TestBackend rule serving a data directory (stubs/data
 * by default) and remembers every ActivityController it sets up, so it can tear them down after
 * each test. Its static helpers idle the main looper, find a shown TextView by exact text and tap
 * a view with real touch events. open runs setup and then idles once, so work queued during
 * creation has run before the test looks at the screen.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.TestBackend;

/**
 * The mine screens against the backend stand-in serving stubs/data.
 */
public abstract class ScreenTest {

    @Rule
    public final TestBackend backend;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected ScreenTest() {
        this(new File("stubs/data"));
    }

    protected ScreenTest(File dataDir) {
        backend = new TestBackend(dataDir);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Only screens not yet destroyed are taken through pause, stop and destroy, in
            // lifecycle order. A screen a test already finished and destroyed is left alone.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    protected <A extends Activity> ActivityController<A> open(Class<A> type) {
        ActivityController<A> controller = setUp(Robolectric.buildActivity(type));
        idle();
        return controller;
    }

    /**
     * Sets the screen up; it is closed after the test.
     */
    protected <A extends Activity> ActivityController<A> setUp(ActivityController<A> controller) {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible before the controller is recorded.
        opened.add(controller.setup());
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown TextView under view that reads text.
     */
    protected static TextView text(View view, String text) {
        TextView found = find(view, text);
        if (found == null) fail("no view shows " + text);
        return found;
    }

    protected static TextView find(View view, String text) {
        // The search is depth-first in child order, checks the view itself before its children and
        // returns the first match. A hidden TextView never matches, because isShown accounts for
        // its ancestors.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A finger down and up on the view: a click only where the view takes taps.
     */
    protected static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at (1, 1) inside the view, and the up follows 10 ms after the down, well
        // short of a long press. A clickable view treats this as a click, while a view that does
        // not take taps ignores it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // A view handles the release by posting its click to the main looper, so idling here is
        // what actually runs the click.
        idle();
    }
}
