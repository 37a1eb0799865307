package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvatro.phonerecycling.app.data.bean.AuthItem;
import com.galvatro.phonerecycling.app.data.bean.BindInfo;
import com.galvatro.phonerecycling.app.data.bean.Coupon;
import com.galvatro.phonerecycling.app.data.bean.RecyclingRecord;

import io.github.berial.net.BaseResponse;
import io.paperdb.Paper;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.TestBackend;

/**
 * The repository as App sets it up, against the backend stand-in and stubs/data (11 unused coupons,
 * 12 coupon records, 10 recycling records).
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclingRepositoryTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private final RecyclingRepository repository = RecyclingRepository.getInstance();

    @Test
    public void pagingKeepsMaxPageAnswersPastItLocallyUntilReset() throws Exception {
        assertEquals(-1, repository.getCouponMaxPage());
        BaseResponse<List<Coupon>> first = repository.getCoupons(1, 0).blockingFirst();
        assertEquals(10, first.data.size());
        assertEquals(2, repository.getCouponMaxPage());
        RecordedRequest request = backend.server().takeRequest();
        assertEquals("/coupon/list?page=1&size=10&type=0", request.getPath());
        assertEquals(1, repository.getCoupons(2, 0).blockingFirst().data.size());

        // Page 3 is past maxPage 2, so no request is made and the repository makes up a reply with
        // code 1, an empty list and no message.
        BaseResponse<List<Coupon>> past = repository.getCoupons(3, 0).blockingFirst();
        assertEquals(2, backend.server().getRequestCount());
        assertEquals(1, past.code);
        assertTrue(past.data.isEmpty());
        assertNull(past.msg);

        repository.resetCouponPage();
        assertEquals(-1, repository.getCouponMaxPage());
        assertTrue(repository.getCoupons(3, 0).blockingFirst().data.isEmpty());
        assertEquals(3, backend.server().getRequestCount());

        // the other two lists count their own pages: 8 and 10 rows a page
        assertEquals(8, repository.getRecyclingRecords(1).blockingFirst().data.size());
        // 10 records at 8 a page give (10 + 8 - 1) / 8 = 2, and 12 coupon records at 10 a page
        // also give 2. The coupon max page is left as it was.
        assertEquals(2, repository.getRecyclingMaxPage());
        assertEquals(10, repository.getCouponRecords(1).blockingFirst().data.size());
        assertEquals(2, repository.getCouponRecordMaxPage());
        assertEquals(2, repository.getCouponMaxPage());
    }

    @Test
    public void replyWithoutDataSetsMaxPageZero() {
        backend.server().answer("recycling/records", "{\"code\":0,\"msg\":\"请先登录\",\"data\":null}");
        BaseResponse<List<RecyclingRecord>> reply = repository.getRecyclingRecords(1).blockingFirst();
        assertEquals(0, reply.code);
        assertEquals("请先登录", reply.msg);
        assertEquals(0, repository.getRecyclingMaxPage());

        // Max page 0 puts even page 1 past the end, so this call is answered locally and the
        // request count stays at 1.
        assertTrue(repository.getRecyclingRecords(1).blockingFirst().data.isEmpty());
        assertEquals(1, backend.server().getRequestCount());
    }

    @Test
    public void bindInfoIsMapped() {
        BindInfo info = repository.getBindInfo().blockingFirst().data;
        assertEquals(3, info.bindCount);
        assertFalse(info.isCompleted);
        assertEquals("资料审核中", info.checkStateDesc);
        assertEquals(1, AuthItem.ITEM_BANK.status);
    }

    @Test
    public void uploadOfMissingFileFailsWithoutRequest() {
        repository.uploadImage("/no/such/image.png").test()
                .assertError(e -> e instanceof IllegalArgumentException && "文件为空".equals(e.getMessage()));
        assertEquals(0, backend.server().getRequestCount());
    }

    @Test
    public void loginFlagAndPhoneAreKeptInPaper() {
        assertFalse(repository.isLoggedIn());
        assertEquals("", repository.getPhone());
        repository.setLoggedIn(true);
        repository.savePhone("13800138000");
        assertTrue(Paper.book().<Boolean>read("isLoggedIn"));
        assertEquals("13800138000", Paper.book().read("phone"));
        assertTrue(repository.isLoggedIn());
        assertEquals("13800138000", repository.getPhone());
    }
}
