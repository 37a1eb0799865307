/*
 * Base for the list-screen tests. It points ScreenTest's backend at src/test/resources/lists and
 * adds helpers: open an activity with an intent, run the main looper until a condition holds,
 * count adapter rows, and drag a finger up to ask for the next page. pullUpFailingOnce chains
 * these: it breaks one path's reply, pulls up, waits for the error toast, restores the reply from
 * the data file and pulls up again. Subclasses can then check that the failed page is requested
 * once more.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The list screens against the backend stand-in serving src/test/resources/lists.
 */
public abstract class ListScreenTest extends ScreenTest {

    private static final File DATA = new File("src/test/resources/lists");

    protected ListScreenTest() {
        super(DATA);
    }

    /**
     * Unlike ScreenTest.open this does not idle afterwards, so callers wait with waitFor. Going
     * through setUp still gets the screen closed after the test.
     */
    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        return setUp(Robolectric.buildActivity(type, intent)).get();
    }

    /**
     * Runs the main looper (bindings, layout) until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of real time. The condition is checked only after each idle,
        // so a condition that already holds still costs one 20 ms pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out");
            // The short real sleep gives network threads time to post their replies to the main
            // looper before the next pass.
            Thread.sleep(10);
        }
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter yet counts as 0 rows, so conditions can be polled before the
        // adapter is attached.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Scrolls the list to its end and drags a finger up over the refresh layout.
     */
    protected static void pullUp(ViewGroup refreshLayout, RecyclerView list) throws InterruptedException {
        list.scrollToPosition(rows(list) - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        long now = SystemClock.uptimeMillis();
        // The drag runs from 80% of the layout's height up to a quarter of that. For a 1000 px
        // tall layout that is 800 to 200, an upward pull of 600 px centred horizontally. All
        // events share the same down time.
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() * 0.8f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y / 4, 0));
        // Held still before lifting, so the list doesn't fling.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, x, y / 4, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, y / 4, 0));
    }

    /**
     * Pulls up while path's reply is broken, then again with its data file served: the second
     * pull-up is to bring the page that failed.
     */
    protected void pullUpFailingOnce(ViewGroup refreshLayout, RecyclerView list, String path) throws Exception {
        // "{" is cut-off JSON, so the reply fails to parse and the screen reports the failure as a
        // toast.
        backend.server().answer(path, "{");
        pullUp(refreshLayout, list);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The restored body is read from path plus ".json" under the data directory. For example,
        // "coupon/list" is served from src/test/resources/lists/coupon/list.json.
        File data = new File(DATA, path + ".json");
        backend.server().answer(path, new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        pullUp(refreshLayout, list);
    }

    /**
     * Whether a shown TextView under view reads text.
     */
    protected static boolean showsText(View view, String text) {
        // The match is on the whole text, as find compares it exactly.
        return find(view, text) != null;
    }
}
