// Stand-in for the SDK's Business: runs a request against the stand-in cloud and answers its ResultListener on the main thread.
package com.tuya.smart.android.network;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.standin.Cloud;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Requests made before cancelAll() (or onDestroy()) deliver no answer. */
public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String detail);

        void onSuccess(BusinessResponse response, T result, String detail);
    }

    private volatile int generation;

    protected <T> void call(Cloud.Op<T> op, Consumer<T> ok, BiConsumer<String, String> err) {
        final int sent = generation;
        Cloud.call(op, r -> {
            if (sent == generation) ok.accept(r);
        }, (code, message) -> {
            if (sent == generation) err.accept(code, message);
        });
    }

    protected <T> void request(Cloud.Op<T> op, ResultListener<T> listener) {
        call(op, r -> listener.onSuccess(new BusinessResponse(null, null), r, null),
                (code, message) -> listener.onFailure(new BusinessResponse(code, message), null, message));
    }

    /** A request answering true once done. */
    protected void done(Cloud.Act op, ResultListener<Boolean> listener) {
        request(() -> {
            op.run();
            return true;
        }, listener);
    }

    /** A check: refused, it answers a false result whose response carries the code and message. */
    protected void check(Cloud.Act op, ResultListener<Boolean> listener) {
        call(() -> {
            op.run();
            return true;
        }, r -> listener.onSuccess(new BusinessResponse(null, null), true, null),
                (code, message) -> listener.onSuccess(new BusinessResponse(code, message), false, message));
    }

    protected void done(Cloud.Act op, IResultCallback callback) {
        call(() -> {
            op.run();
            return null;
        }, r -> {
            if (callback != null) callback.onSuccess();
        }, (code, message) -> {
            if (callback != null) callback.onError(code, message);
        });
    }

    public void cancelAll() {
        generation++;
    }

    public void onDestroy() {
        cancelAll();
    }
}
