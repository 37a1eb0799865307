/*
 * Tests BankCardActivity directly against a TestBackend on its default data, without ScreenTest.
 * Before each test the instance registers with EventBus, collecting every BankCardUnbindEvent
 * posted while the test runs. After each test it unregisters and tears Glide down. start builds
 * the screen and idles once. paths drains the requests recorded so far, which is why tapUnbind
 * calls it first: the requests from loading are thrown away, leaving only those the unbind causes.
 */
package com.galvatro.phonerecycling.app.ui.mine.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvatro.zhima.app.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubs.backend.TestBackend;
import unnamed.BankCardUnbindEvent;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /**
     * onUnbind fills this list. EventBus's default posting mode calls it on the thread that posts
     * the event.
     */
    private final List<BankCardUnbindEvent> events = new ArrayList<>();
    private BankCardActivity activity;

    @Subscribe
    public void onUnbind(BankCardUnbindEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registering requires at least one @Subscribe method on this class, here onUnbind.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // a new start with empty caches, so the next test's logo is asked for again
        Glide.tearDown();
    }

    private void start() {
        activity = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The paths of the requests that reached the backend and were not taken yet.
     */
    private List<String> paths() throws InterruptedException {
        // takeRequests drains what it returns, so each call sees only requests made since the
        // previous call.
        return backend.takeRequests().stream().map(RecordedRequest::getPath).collect(Collectors.toList());
    }

    private AlertDialog tapUnbind() throws InterruptedException {
        paths();
        activity.findViewById(R.id.unbindButton).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheServersCardInItsColourWithItsLogo() throws InterruptedException {
        start();
        assertEquals("中国建设银行", text(R.id.bankNameText));
        // The masked card number and phone come from the card served in the backend's data.
        assertEquals("6217 **** **** 0423", text(R.id.cardNoText));
        assertEquals("138****8000", text(R.id.phoneText));
        // The card's background is a plain ColorDrawable, whose colour must equal the bank's
        // colour string.
        assertEquals(Color.parseColor("#1087C6"),
                ((ColorDrawable) activity.findViewById(R.id.cardLayout).getBackground()).getColor());
        // info.json's logoUrl, made absolute
        assertTrue(paths().contains("/web/ccb.png"));
    }

    @Test
    public void toolbarIsTitledAndItsBackArrowCloses() {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("银行卡", toolbar.getTitle().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicking every ImageButton child reaches the toolbar's navigation button without
            // knowing its id.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingUnbindPostsTheEventAndCloses() throws InterruptedException {
        start();
        // Idling after the click lets the unbind reply be handled on the main thread before the
        // checks below.
        tapUnbind().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tapUnbind already drained the loading requests, so this finds the unbind only if
        // confirming sent it.
        assertTrue(paths().contains("/bank/unbind"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingUnbindDoesNothing() throws InterruptedException {
        start();
        AlertDialog dialog = tapUnbind();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(paths().contains("/bank/unbind"));
        assertTrue(events.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notOkReplyShowsItsMessage() {
        // The not-ok reply is set before start, so the first bank/info request gets it. Its msg
        // shows as a toast and the null data leaves the bank name empty.
        backend.server().answer("bank/info", "{\"code\":0,\"msg\":\"未绑定银行卡\",\"data\":null}");
        start();
        assertEquals("未绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.bankNameText));
    }
}
