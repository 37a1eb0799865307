/*
 * Exercises the recycling records list: a row tap opens that record's schedule, a refund event
 * reloads from the first page, and a failed page is asked for again. openRecords opens the screen,
 * takes its content binding and waits until the list has children, so each test starts from a
 * loaded first page.
 */
package com.galvatro.phonerecycling.app.ui.mine.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;
import com.galvatro.phonerecycling.app.ui.mine.ListScreenTest;
import com.galvatro.phonerecycling.app.ui.mine.schedule.RecyclingScheduleActivity;
import com.galvatro.zhima.app.R;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RefreshContentBinding;
import unnamed.RefundSuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class RecyclingRecordActivityTest extends ListScreenTest {

    private RecyclingRecordActivity activity;

    private RefreshContentBinding openRecords() throws InterruptedException {
        activity = open(RecyclingRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecyclingRecordActivity.class));
        RefreshContentBinding content = DataBindingUtil.getBinding(activity.findViewById(R.id.content));
        waitFor(() -> content.recyclerView.getChildCount() > 0);
        return content;
    }

    @Test
    public void aRecordsTapOpensItsScheduleWhichShowsTheServersSteps() throws Exception {
        RefreshContentBinding content = openRecords();
        // The data holds 10 records at 8 a page, so page 1 shows 8 rows and a later pull-up adds
        // the other 2, making 10.
        assertEquals(8, rows(content.recyclerView));
        assertTrue(content.recyclerView.isShown());

        content.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecyclingScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, ((RecyclingRecord) next.getSerializableExtra("record")).id);

        RefreshContentBinding schedule = DataBindingUtil.getBinding(
                open(RecyclingScheduleActivity.class, next).findViewById(R.id.content));
        waitFor(() -> showsText(schedule.recyclerView, "平台已收货"));
        assertEquals(3, rows(schedule.recyclerView));
        assertTrue(showsText(schedule.recyclerView, "提交回收申请"));
        RecordedRequest request;
        while (!(request = backend.server().takeRequest()).getPath().contains("schedule")) ;
        assertEquals("101", request.getRequestUrl().queryParameter("id"));
    }

    @Test
    public void theRefundEventReloads() throws Exception {
        RefreshContentBinding content = openRecords();
        pullUp(content.refreshLayout, content.recyclerView);
        waitFor(() -> rows(content.recyclerView) == 10);

        EventBus.getDefault().post(new RefundSuccessEvent());

        waitFor(() -> rows(content.recyclerView) == 8);
        // Three requests in all: page 1 on opening, page 2 on the pull-up, and page 1 again on the
        // reload, which is why the rows drop back to 8.
        assertEquals(3, backend.server().getRequestCount());
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextPullUp() throws Exception {
        RefreshContentBinding content = openRecords();
        pullUpFailingOnce(content.refreshLayout, content.recyclerView, "recycling/records");
        // 10 rows can only come from page 2 arriving, so the page that failed must be requested
        // again rather than counted as loaded.
        waitFor(() -> rows(content.recyclerView) == 10);
    }
}
