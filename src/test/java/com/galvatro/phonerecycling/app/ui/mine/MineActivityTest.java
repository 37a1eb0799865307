/*
 * Drives MineActivity through ScreenTest by tapping views found by their label. It checks which
 * activity or settings intent each tap starts, and that the header's phone text and icon open
 * AuthActivity only while the server reports the auth items as incomplete. It also checks that
 * logout clears the login and finishes every open screen. opened() takes the next started intent
 * off Robolectric's queue, so each tap's result is read straight after that tap.
 */
package com.galvatro.phonerecycling.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.galvatro.phonerecycling.app.ui.mine.auth.AuthActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.phonerecycling.app.ui.mine.coupon.CouponActivity;
import com.galvatro.phonerecycling.app.ui.mine.coupon.record.CouponRecordActivity;
import com.galvatro.phonerecycling.app.ui.mine.help.HelpCenterActivity;
import com.galvatro.phonerecycling.app.ui.mine.record.RecyclingRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.RecyclingRepository;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest extends ScreenTest {

    private static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns. A tap that starts nothing
        // therefore leaves it null, which lets a test assert that no screen opened.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsScreen() {
        MineActivity mine = open(MineActivity.class).get();
        String[][] rows = {
                {"优惠券", CouponActivity.class.getName()},
                {"优惠券记录", CouponRecordActivity.class.getName()},
                {"回收记录", RecyclingRecordActivity.class.getName()},
                {"银行卡", BankCardActivity.class.getName()},
                {"帮助中心", HelpCenterActivity.class.getName()},
        };
        for (String[] row : rows) {
            tap(text(mine.getWindow().getDecorView(), row[0]));
            // The row label is the failure message, so a mismatch names the row that opened the
            // wrong screen.
            assertEquals(row[0], row[1], opened(mine));
        }

        tap(text(mine.getWindow().getDecorView(), "设置"));
        Intent settings = shadowOf(mine).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own package through a "package:" URI.
        assertEquals("package:com.galvatro.zhima.app", settings.getDataString());
    }

    @Test
    public void theHeaderShowsThePhoneAndOpensTheAuthListOnlyWhileNotChecked() {
        // The phone is saved before the screen opens so the header reads it during creation.
        RecyclingRepository.getInstance().savePhone("13800138000");
        ActivityController<MineActivity> controller = open(MineActivity.class);
        MineActivity mine = controller.get();
        View phone = text(mine.getWindow().getDecorView(), "13800138000");
        // The icon is taken as the first child of the phone text's parent, so this depends on the
        // header's layout order.
        View icon = (View) phone.getParent();
        icon = ((android.view.ViewGroup) icon).getChildAt(0);
        assertTrue(icon instanceof ImageView);

        tap(phone);
        assertEquals(AuthActivity.class.getName(), opened(mine));
        tap(icon);
        assertEquals(AuthActivity.class.getName(), opened(mine));

        // the server now counts every auth item as bound
        backend.server().answer("auth/bindInfo", "{\"code\":1,\"msg\":\"成功\",\"data\":{\"bindStatus\":1,\"userRatio\":\"10/10\"}}");
        // A pause and resume makes the screen fetch bind info again, this time getting "10/10".
        // After idling, neither tap starts anything.
        controller.pause().resume();
        idle();
        tap(phone);
        tap(icon);
        assertNull(opened(mine));
    }

    @Test
    public void logoutClearsTheLoginAndClosesTheScreens() {
        RecyclingRepository.getInstance().setLoggedIn(true);
        MineActivity mine = open(MineActivity.class).get();
        // A second screen is open, so the test shows that logout finishes screens other than the
        // one it was tapped on.
        AuthActivity auth = open(AuthActivity.class).get();

        tap(text(mine.getWindow().getDecorView(), "退出登录"));

        assertFalse(RecyclingRepository.getInstance().isLoggedIn());
        assertTrue(mine.isFinishing());
        assertTrue(auth.isFinishing());
    }
}
