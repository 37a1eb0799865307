package com.galvatro.phonerecycling.app.ui.mine.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity;
import com.galvatro.zhima.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.TestBackend;

/**
 * The two web screens load the URL the server gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static WebView start(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs what is queued on the main looper, so replies delivered there have reached the
        // screen before its WebView is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.webview);
    }

    @Test
    public void zhiMaLoadsTheAuthorisationUrl() {
        WebView webView = start(ZhiMaActivity.class);
        assertEquals("http://127.0.0.1:18080/web/zhima.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void helpCenterLoadsTheHelpUrl() {
        WebView webView = start(HelpCenterActivity.class);
        assertEquals("http://127.0.0.1:18080/web/help.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void notOkReplyShowsItsMessageAndLoadsNothing() {
        // Only this path's reply changes, so the test holds only while the help screen asks for
        // common/helpCenter.
        backend.server().answer("common/helpCenter", "{\"code\":0,\"msg\":\"服务维护中\",\"data\":null}");
        WebView webView = start(HelpCenterActivity.class);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestShowsItsMessage() {
        // "<html>" can't be parsed as JSON, so the request itself fails and the toast is expected
        // to carry the parse error's text.
        backend.server().answer("auth/zhima", "<html>");
        WebView webView = start(ZhiMaActivity.class);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSON"));
    }
}
