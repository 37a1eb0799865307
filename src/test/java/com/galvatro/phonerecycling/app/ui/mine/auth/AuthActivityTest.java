/*
 * Opens AuthActivity against stubs/data and reads its RecyclerView rows through their data
 * bindings. It checks the row names in order, each row's bound state, which screen a row opens,
 * and that posting a BankCardUnbindEvent reloads the list. Once the bank item reads as unbound,
 * the bank row leads to the bank list instead. row and tapRow look rows up by their name text
 * among the laid-out children.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.galvatro.phonerecycling.app.ui.mine.ScreenTest;
import com.galvatro.phonerecycling.app.ui.mine.auth.bank.list.BankListActivity;
import com.galvatro.phonerecycling.app.ui.mine.auth.zhima.ZhiMaActivity;
import com.galvatro.phonerecycling.app.ui.mine.bank.BankCardActivity;
import com.galvatro.zhima.app.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AuthItemBinding;
import unnamed.BankCardUnbindEvent;

/**
 * The tall qualifier lets all eight rows be laid out, because only laid-out rows exist as children
 * of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AuthActivityTest extends ScreenTest {

    private AuthActivity auth;

    private AuthItemBinding row(String name) {
        RecyclerView list = auth.findViewById(R.id.recycler_view);
        // Only laid-out children are searched, so a row scrolled out of view would end in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            AuthItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row.nameText.getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private String tapRow(String name) {
        // The result is read right after idling, because performClick may start the next screen
        // through posted work.
        row(name).getRoot().performClick();
        idle();
        Intent next = shadowOf(auth).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsTheServersItemsWithTheirStatesAndATapOpensTheirScreen() {
        auth = open(AuthActivity.class).get();

        // stubs/data: required ocr, contacts, banks, mno, zm; optional job, social, taobao; bound ocr, contacts, bank
        RecyclerView list = auth.findViewById(R.id.recycler_view);
        String[] names = {"身份认证", "紧急联系人", "收款银行卡", "手机运营商", "芝麻信用", "工作信息", "社交信息", "淘宝认证"};
        assertEquals(names.length, list.getChildCount());
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            AuthItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            assertEquals(names[i], row.nameText.getText().toString());
            states.append(row.statusIcon.isSelected() ? '1' : '0');
        }
        // Each character is one row's selected status icon, in the order of names: the first three
        // rows are bound and the rest are not.
        assertEquals("11100000", states.toString());

        assertEquals(ZhiMaActivity.class.getName(), tapRow("芝麻信用"));
        assertEquals(BankCardActivity.class.getName(), tapRow("收款银行卡"));
        // The bound identity row opens nothing.
        assertNull(tapRow("身份认证"));

        // the card is unbound: the list reloads and the bank row opens the bank list
        backend.server().answer("auth/bindInfo", "{\"code\":1,\"msg\":\"成功\",\"data\":{\"id_status\":1,\"bindStatus\":0,\"userRatio\":\"1/10\"}}");
        // The event makes the screen fetch bind info again, and that request now gets the reply
        // above with bindStatus 0, which marks the bank item unbound.
        EventBus.getDefault().post(new BankCardUnbindEvent());
        idle();
        assertEquals(false, row("收款银行卡").statusIcon.isSelected());
        assertEquals(BankListActivity.class.getName(), tapRow("收款银行卡"));
    }
}
