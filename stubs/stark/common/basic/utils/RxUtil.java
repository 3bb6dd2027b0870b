// Stand-in for the maker's framework (not served): runs work on RxJava's io scheduler and hands the
// result to the main thread. A null result reaches accept too, which RxJava's own emitters refuse.
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    @SuppressWarnings("unchecked")
    public static <T> Disposable create(Callback<T> callback) {
        return Observable.<Object[]>create(source -> callback.doBackground(new NullableEmitter<>(source)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept((T) box[0]), Throwable::printStackTrace);
    }

    /** Boxes each value so that null passes. */
    private static class NullableEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> source;

        NullableEmitter(ObservableEmitter<Object[]> source) {
            this.source = source;
        }

        @Override
        public void onNext(T value) {
            source.onNext(new Object[]{value});
        }

        @Override
        public void onError(Throwable error) {
            source.onError(error);
        }

        @Override
        public void onComplete() {
            source.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            source.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            source.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return source.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return source.tryOnError(t);
        }
    }
}
