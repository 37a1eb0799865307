package stubs.backend;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.RecyclingRepository;

/**
 * Test rule for Robolectric tests: starts the backend stand-in with stubs/data (or a given folder)
 * at the app's server_url, runs RxJava's io and main-thread schedulers on the calling thread, so a
 * request has finished when the call that subscribed returns, and starts the repository's paging
 * and Paper's book afresh (Paper keeps its first book, and with it an earlier test's files). Use as {@code @Rule public final TestBackend backend = new TestBackend();}.
 */
public class TestBackend extends ExternalResource {

    private final File dataDir;
    private BackendServer server;

    public TestBackend() {
        this(new File("stubs/data"));
    }

    public TestBackend(File dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * The running stand-in: answer(path, json) to change a reply, getRequestCount(), takeRequest().
     */
    public BackendServer server() {
        return server;
    }

    /**
     * The requests that reached the stand-in and were not taken yet, oldest first.
     */
    public List<RecordedRequest> takeRequests() throws InterruptedException {
        List<RecordedRequest> requests = new ArrayList<>();
        for (RecordedRequest request; (request = server.takeRequest()) != null; ) requests.add(request);
        return requests;
    }

    @Override
    protected void before() throws Throwable {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RecyclingRepository repository = RecyclingRepository.getInstance();
        repository.resetCouponPage();
        repository.resetCouponRecordPage();
        repository.resetRecyclingPage();
        Paper.book().destroy();
        server = BackendServer.start(RuntimeEnvironment.getApplication(), dataDir);
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
