package unnamed;

import static org.junit.Assert.assertFalse;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.github.berial.ui.BaseViewModel;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    @Test
    public void streamEndsWhenTheViewModelIsCleared() {
        ViewModelStore store = new ViewModelStore();
        BaseViewModel viewModel = new ViewModelProvider(store,
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()))
                .get(BaseViewModel.class);
        PublishSubject<String> source = PublishSubject.create();
        TestObserver<String> observer = source.compose(RxUtils.<String>bindLifecycle(viewModel)).test();

        store.clear();

        observer.assertComplete();
        assertFalse(source.hasObservers());
    }
}
