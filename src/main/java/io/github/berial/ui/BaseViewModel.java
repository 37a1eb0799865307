/*
 * Shows messages as short toasts and tells its subscribers when it is cleared. A BehaviorSubject
 * holds the cleared state. onCleared sets it to true, and clearedEvent exposes only that true
 * value. A stream can therefore end itself on clearing even if it subscribes after the view model
 * was cleared.
 */
package io.github.berial.ui;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A view model that shows messages as toasts and tells its streams when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the true set in
     * onCleared still reaches someone who subscribes afterwards.
     */
    private final BehaviorSubject<Boolean> cleared = BehaviorSubject.createDefault(false);

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * What a ResponseSubscriber reports failures to.
     */
    public BaseViewModel getSubscriberHost() {
        return this;
    }

    /**
     * An empty message shows nothing.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Emits once the view model is cleared, also to a subscriber that comes later.
     */
    public Observable<Boolean> clearedEvent() {
        // Drops the initial false, so subscribers receive a value only once onCleared has pushed
        // true.
        return cleared.filter(value -> value);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The base clean-up runs first, then true is pushed to every current and later subscriber
        // of clearedEvent.
        cleared.onNext(true);
    }
}
