package com.tuya.smart.common;

import android.os.Looper;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A callback of any of the SDK's kinds that keeps what it is told: "ok" or the error code, and the value. */
public class Answer<T> implements IResultCallback, IValidateCallback, ICheckAccountCallback, IReNickNameCallback,
        IBooleanCallback, ILoginCallback, ITuyaMemberResultCallback, ITuyaGetMemberListCallback, ITuyaHomeResultCallback,
        ITuyaDataCallback<T>, ITuyaResultCallback<T> {
    public final List<String> got = new CopyOnWriteArrayList<>();
    public volatile T value;

    @SuppressWarnings("unchecked")
    private void success(Object v) {
        value = (T) v;
        got.add("ok");
    }

    public void onSuccess() {
        success(null);
    }

    public void onSuccess(T v) {
        success(v);
    }

    public void onSuccess(User v) {
        success(v);
    }

    public void onSuccess(MemberBean v) {
        success(v);
    }

    public void onSuccess(List<MemberBean> v) {
        success(v);
    }

    public void onSuccess(HomeBean v) {
        success(v);
    }

    public void onError(String code, String error) {
        got.add(code);
    }

    /** Makes a call with a new Answer and waits for the answer. */
    public static <T> Answer<T> to(Consumer<Answer<T>> call) {
        Answer<T> answer = new Answer<>();
        call.accept(answer);
        return answer.await();
    }

    /** What a call answers: "ok" or the error code. */
    public static String of(Consumer<Answer<Object>> call) {
        return to(call).toString();
    }

    /** Makes each call and checks that it answers "ok". */
    @SafeVarargs
    public static void ok(Consumer<Answer<Object>>... calls) {
        for (Consumer<Answer<Object>> call : calls) assertEquals("ok", of(call));
    }

    /** Runs the main thread (and waits up to 5 s for other threads) until an answer came. */
    public Answer<T> await() {
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (got.isEmpty()) sleep();
        }
        return this;
    }

    @Override
    public String toString() {
        return String.join(",", got);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
