// Stand-in for the maker's background-task helper (stark.common.basic.utils.RxUtil): runs a task on RxJava's io scheduler and hands its result to the main thread.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    /**
     * Each value that doBackground emits reaches accept on the main thread; a failure in doBackground
     * (a thrown error, or a null value, which RxJava refuses) reaches accept as null.
     */
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        callback.accept(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        callback.accept(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;

        void accept(T t);
    }
}
