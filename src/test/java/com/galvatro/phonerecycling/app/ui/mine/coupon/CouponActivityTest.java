/*
 * Tests CouponActivity and CouponRecordActivity through ListScreenTest with data from
 * src/test/resources/lists. It covers paging by pull-up until the last page, asking again for a
 * page that failed, switching the status tab, the empty state and the toolbar menu. Screens are
 * opened with explicit intents and reached through the data binding on R.id.content. Rows are
 * counted from the adapter while waitFor runs the main looper.
 */
package com.galvatro.phonerecycling.app.ui.mine.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import com.galvatro.phonerecycling.app.ui.mine.ListScreenTest;
import com.galvatro.phonerecycling.app.ui.mine.coupon.record.CouponRecordActivity;
import com.galvatro.zhima.app.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CouponBinding;
import unnamed.CouponContentBinding;
import unnamed.RefreshContentBinding;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest extends ListScreenTest {

    private CouponActivity activity;

    /**
     * ListScreenTest.open takes an intent, so one is built that names the screen directly.
     */
    private CouponContentBinding openCoupons() {
        activity = open(CouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class));
        return DataBindingUtil.getBinding(activity.findViewById(R.id.content));
    }

    private RecordedRequest lastRequest() throws InterruptedException {
        // takeRequests drains, so this returns the last request since the previous call, or null
        // when there was none.
        List<RecordedRequest> requests = backend.takeRequests();
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    @Test
    public void openingShowsPageOneAndPullingUpLoadsTheNextUntilTheLast() throws Exception {
        CouponContentBinding content = openCoupons();
        // The test also waits for the list to be shown, so the pull-up does not start while
        // another view still covers it.
        waitFor(() -> rows(content.recyclerView) == 10 && content.recyclerView.isShown());

        pullUp(content.refreshLayout, content.recyclerView);
        // Pages hold up to 10 coupons: 10, then 20, then 23. A short third page of 3 ends the
        // paging.
        waitFor(() -> rows(content.recyclerView) == 20);
        pullUp(content.refreshLayout, content.recyclerView);
        waitFor(() -> rows(content.recyclerView) == 23);
        // The request count is recorded before one more pull-up. After 500 ms of looper time it
        // must not have grown, so no request went out past the last page.
        int requests = backend.server().getRequestCount();
        pullUp(content.refreshLayout, content.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(23, rows(content.recyclerView));
        assertEquals(requests, backend.server().getRequestCount());
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextPullUp() throws Exception {
        CouponContentBinding content = openCoupons();
        waitFor(() -> rows(content.recyclerView) == 10);
        // A page that failed is not skipped: the retry asks for page two again, and the count
        // reaches 20.
        pullUpFailingOnce(content.refreshLayout, content.recyclerView, "coupon/list");
        waitFor(() -> rows(content.recyclerView) == 20);
    }

    @Test
    public void aTabSwitchShowsOnlyTheCouponsOfItsStatus() throws Exception {
        CouponContentBinding content = openCoupons();
        waitFor(() -> content.recyclerView.getChildCount() > 0);
        CouponBinding unused = DataBindingUtil.getBinding(content.recyclerView.getChildAt(0));
        // Rows on the first tab show their checkbox ticked.
        assertTrue(unused.checkBox.isChecked());
        // This drains the requests from the first load, so lastRequest below sees only the tab
        // switch's request.
        lastRequest();

        content.tabLayout.getTabAt(1).select();
        waitFor(() -> rows(content.recyclerView) == 2 && content.recyclerView.getChildCount() == 2);

        RecordedRequest request = lastRequest();
        // Tab index 1 sends type 1 and starts again at page 1.
        assertEquals("1", request.getRequestUrl().queryParameter("type"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            CouponBinding used = DataBindingUtil.getBinding(content.recyclerView.getChildAt(i));
            assertFalse(used.checkBox.isChecked());
            shown.add(used.expiredText.getText().toString());
        }
        // The shown expiry texts are compared as a set, so the order of the two rows does not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList("有效期至2026.06.01", "有效期至2026.06.02")), shown);
    }

    @Test
    public void anEmptyReplyShowsTheEmptyState() throws Exception {
        // A code 0 reply with no data must bring up the empty-state text in stateView and hide the
        // refresh layout.
        backend.server().answer("coupon/list", "{\"code\":0,\"msg\":\"暂无数据!\"}");
        CouponContentBinding content = openCoupons();

        waitFor(() -> showsText(content.stateView, "暂无优惠券!"));
        assertFalse(content.refreshLayout.isShown());
    }

    @Test
    public void theMenuOpensTheRecords() throws Exception {
        openCoupons();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction fires the menu item as if it were chosen from the toolbar.
        toolbar.getMenu().performIdentifierAction(R.id.coupon_record, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponRecordActivity.class.getName(), next.getComponent().getClassName());
        // The records screen shows its first page, not a spinner over it.
        RefreshContentBinding records = DataBindingUtil.getBinding(
                open(CouponRecordActivity.class, next).findViewById(R.id.content));
        // The records screen is opened with the intent CouponActivity started, so it gets whatever
        // extras that intent carries.
        waitFor(() -> rows(records.recyclerView) == 10);
        assertTrue(records.recyclerView.isShown());
    }

    @Test
    public void aRecordsPageThatFailedIsAskedForAgainOnTheNextPullUp() throws Exception {
        RefreshContentBinding records = DataBindingUtil.getBinding(open(CouponRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponRecordActivity.class)).findViewById(R.id.content));
        waitFor(() -> rows(records.recyclerView) == 10);
        pullUpFailingOnce(records.refreshLayout, records.recyclerView, "coupon/record");
        // The records data gives 10 rows and then 12, so its second page, fetched after the failed
        // attempt, holds 2.
        waitFor(() -> rows(records.recyclerView) == 12);
    }
}
