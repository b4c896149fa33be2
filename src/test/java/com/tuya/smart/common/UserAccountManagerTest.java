/*
 * Tests UserAccountManager against the Cloud. The first test covers registration after a sent
 * code, phone binding, several logins and profile changes. The second covers refusals and their
 * codes. The third checks that the logged-in user is in UserCacheManager before the callback runs,
 * and that onDestroy drops answers not yet delivered.
 */
package com.tuya.smart.common;

import android.os.Looper;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.tuya.smart.common.Answer.of;
import static com.tuya.smart.common.Answer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Every account call of the SDK's UserAccountManager against the stand-in cloud. */
public class UserAccountManagerTest extends AppTestBase {
    private static final String ANN = "ann@example.com";
    private final UserAccountManager users = newManager();

    private static UserAccountManager newManager() {
        return new UserAccountManager(RuntimeEnvironment.getApplication(), new SafeHandler(Looper.getMainLooper()));
    }

    /**
     * Takes the second space-separated word of the latest StandIn.codes() entry; for an entry "x
     * 123456" it returns "123456".
     */
    private static String lastCode() {
        List<String> codes = StandIn.codes();
        return codes.get(codes.size() - 1).split(" ")[1];
    }

    private static User cached() {
        return UserCacheManager.getInstance().getUser();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersLogsInByPhoneCodeAndAccountAndChangesTheProfile() {
        // The code must be sent and validated before registerUser; without that, registerUser is
        // refused with CODE_NOT_VALIDATED, as the next test shows.
        ok(a -> users.sendCode("1", ANN, "1", a), a -> users.validate(lastCode(), "secret1", a));
        assertEquals(ANN, Answer.<User>to(a -> users.registerUser("1", "secret1", a)).value.getEmail());
        ok(a -> users.bindAccount("5550100", "secret1", a), a -> users.loginByPhone("1", "5550100", "secret1", a),
                a -> users.sendCode("1", ANN, a));
        // A wrong code does not use up the real one, since loginByCode with the latest code
        // succeeds right after.
        assertEquals("CODE_WRONG", of(a -> users.loginByCode("1", ANN, "wrong", a)));
        ok(a -> users.loginByCode("1", ANN, lastCode(), a), a -> users.loginWithAccount(ANN, "secret1", a),
                a -> users.changeTempUnit(2, a), a -> users.changeTimezone("Europe/Paris", a),
                a -> users.changeNickName("Annie", a), a -> users.checkAccount("1", "5550100", null, a));
        // The values are read from UserCacheManager, so the changes must reach the cache, not only
        // the cloud.
        assertEquals("2 Europe/Paris Annie", cached().tempUnit + " " + cached().timezoneId + " " + cached().getNickName());
    }

    @Test
    public void refusedChecksAndFailedRequestsReachOnErrorWithTheCloudsCode() {
        assertEquals("CODE_NOT_VALIDATED", of(a -> users.registerUser("1", "secret1", a)));
        // With null callbacks the calls still run; idling after sendCode gives lastCode() an entry
        // before validate reads it.
        users.sendCode("1", ANN, "1", null);
        idle();
        assertEquals("CODE_WRONG", of(a -> users.validate("wrong", "secret1", a)));
        users.validate(lastCode(), "secret1", null);
        users.registerUser("1", "secret1", null);
        assertEquals("USER_NOT_EXIST", of(a -> users.checkAccount("1", "bob@example.com", null, a)));
        assertEquals("PASSWORD_WRONG", of(a -> users.login("1", ANN, "wrong", a)));
        assertEquals("NAME_EMPTY", of(a -> users.changeNickName(" ", a)));
        assertNull(cached().getNickName());
    }

    @Test
    public void theUserIsCachedBeforeTheCallbackAlsoWithNoCallbackAndOnDestroyDropsPendingAnswers() {
        Cloud.write(() -> Cloud.get().accounts.create(ANN, "secret1"));
        UserAccountManager closing = newManager();
        Answer<User> pending = new Answer<>();
        // Destroyed before the looper runs, so the login answer never arrives and nothing is
        // cached.
        closing.login("1", ANN, "secret1", pending);
        closing.onDestroy();
        idle();
        assertEquals("", pending.toString());
        assertNull(cached());
        users.login("1", ANN, "secret1", null);
        idle();
        assertEquals(ANN, cached().getEmail());

        // Clears the cache so that seen[1] can only come from this login, captured at the moment
        // onSuccess runs.
        UserCacheManager.getInstance().saveUser(null);
        final User[] seen = new User[2];
        users.loginWithAccount(ANN, "secret1", new ILoginCallback() {
            public void onSuccess(User user) {
                seen[0] = user;
                seen[1] = cached();
            }

            public void onError(String code, String error) {
            }
        });
        users.changeNickName("Annie", null);
        idle();
        assertSame(seen[0], seen[1]);
        assertEquals("Annie", cached().getNickName());
    }
}
