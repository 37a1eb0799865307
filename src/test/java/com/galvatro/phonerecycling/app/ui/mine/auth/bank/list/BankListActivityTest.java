/*
 * Opens BankListActivity against stubs/data and checks that its adapter holds the five banks
 * served. Tapping one by its name must finish the screen with RESULT_OK and put the chosen Bank,
 * as a serializable extra, under EXTRA_BANK.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.bank.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.galvatro.phonerecycling.app.data.bean.Bank;
import com.galvatro.phonerecycling.app.ui.mine.ScreenTest;
import com.galvatro.zhima.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankListActivityTest extends ScreenTest {

    @Test
    public void showsTheServersBanksAndReturnsTheTappedOne() {
        BankListActivity banks = open(BankListActivity.class).get();
        RecyclerView list = banks.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());

        // The tap goes to the bank's name text with real touch events, and the row reacts to it.
        tap(text(list, "招商银行"));

        assertTrue(banks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        Bank bank = (Bank) shadowOf(banks).getResultIntent().getSerializableExtra(BankListActivity.EXTRA_BANK);
        // The expected code is the one stubs/data gives the tapped bank.
        assertEquals("CMB", bank.bankCode);
    }
}
