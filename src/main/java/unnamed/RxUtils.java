/*
 * Provides an Rx transformer that ties a stream to a BaseViewModel's lifetime; apply it with
 * compose.
 */
package unnamed;

import io.github.berial.ui.BaseViewModel;
import io.reactivex.ObservableTransformer;

public class RxUtils {

    /**
     * Ends the stream (it completes, so doFinally still runs) once the view model is cleared.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(BaseViewModel viewModel) {
        return upstream -> upstream.takeUntil(viewModel.clearedEvent());
    }
}
