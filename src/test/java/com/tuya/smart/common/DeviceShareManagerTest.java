/*
 * Calls each DeviceShareManager method against the Cloud, using as to switch the Cloud's logged-in
 * account between owner and receiver. Every call goes through Answer, which runs the main looper
 * until the callback reports "ok" or an error code. The first test follows one share's whole life
 * from both sides. The second checks error codes, calls with a null callback, and destroy.
 */
package com.tuya.smart.common;

import android.os.Looper;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.ShareIdBean;
import com.tuya.smart.standin.Cloud;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.tuya.smart.common.Answer.of;
import static com.tuya.smart.common.Answer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every call of the SDK's DeviceShareManager against the stand-in cloud's shares. */
public class DeviceShareManagerTest extends AppTestBase {
    /**
     * The receiver and a third account, both created before each test.
     */
    private static final String BOB = "bob@example.com", CARL = "carl@example.com";
    private final DeviceShareManager shares = DeviceShareManager.getInstance();
    /**
     * Rebuilt before each test, after the extra accounts exist; it supplies the owner's home id
     * and pairs lights on demand.
     */
    private Flat flat;

    @Before
    public void accounts() {
        Cloud.write(() -> Cloud.get().accounts.create(BOB, "secret2"));
        Cloud.write(() -> Cloud.get().accounts.create(CARL, "secret3"));
        flat = new Flat();
    }

    /**
     * Changes only the Cloud's session, so the next manager call runs as that account.
     */
    private static void as(String email, String password) {
        Cloud.write(() -> Cloud.get().accounts.login(email, password));
    }

    /** "userName remarkName" of each account in a list of SharedUserInfoBean. */
    private static String names(List<SharedUserInfoBean> list) {
        List<String> names = new ArrayList<>();
        // A missing remark prints as "null", as in the assertions that expect the user name
        // followed by null.
        for (SharedUserInfoBean b : list) names.add(b.getUserName() + " " + b.getRemarkName());
        return String.join(", ", names);
    }

    private String usersOf(String devId) {
        // An empty string means that nobody shares the device.
        return names(Answer.<List<SharedUserInfoBean>>to(a -> shares.getSharedUsersByDevice(devId, a)).value);
    }

    private long share(String email, String devId) {
        // Returns the new share's member id, the key that most manager calls take.
        return Answer.<SharedUserInfoBean>to(a -> shares.addShareUser(flat.homeId, "1", email, Arrays.asList(devId), a)).value.getMemeberId();
    }

    @Test
    public void theOwnerSharesRemarksMovesAndTakesBackLightsAndTheReceiverSeesDetailsAndLeaves() {
        String one = flat.pairLight(), two = flat.pairLight();
        SharedUserInfoBean bob = Answer.<SharedUserInfoBean>to(a -> shares.addShareUser(flat.homeId, "1", BOB, Arrays.asList(one), a)).value;
        long id = bob.getMemeberId();
        assertEquals(BOB, bob.getUserName());
        // The second light joins the existing share, and the share then gets a remark that usersOf
        // shows after the user name.
        ok(a -> shares.addDevicesToShare(id, Arrays.asList(two), a), a -> shares.updateShareRemark("Bobby", id, a));
        assertEquals(BOB + " Bobby", usersOf(two));
        // updateShareMembers replaces the remark, which the home's share list then shows.
        ok(a -> shares.updateShareMembers(id, "Rob", 0, flat.homeId, a));
        assertEquals(BOB + " Rob", names(Answer.<List<SharedUserInfoBean>>to(a -> shares.getSharedUsersByHome(flat.homeId, a)).value));
        // Deleting the relation for light two leaves that light with no users.
        ok(a -> shares.deleteShareRelation(id, two, a));
        assertEquals("", usersOf(two));
        // Light two is added back and removed again, and then light one's share is turned off with
        // status 0.
        ok(a -> shares.updateShareRelation(id, two, a), a -> shares.removeDevicesFromShare(two, id, a),
                a -> shares.updateShareStatus(one, 0, a));
        ShareSentUserDetailBean sent = Answer.<ShareSentUserDetailBean>to(a -> shares.getSentShareDetail(id, a)).value;
        // The sent detail keeps light one, the only light left in the share.
        assertEquals(BOB + " " + Arrays.asList(one), sent.userName + " " + sent.devIds);

        as(BOB, "secret2");
        // While light one's share is off, the receiver gets no devices.
        assertEquals("[]", Answer.<List<DeviceRespBean>>to(shares::getReceivedDevices).value.toString());
        as(Flat.ANN, "secret1");
        // Turning the share on again lets light one reach the receiver.
        ok(a -> shares.setShareEnabled(id, true, a));
        as(BOB, "secret2");
        DeviceRespBean got = Answer.<List<DeviceRespBean>>to(shares::getReceivedDevices).value.get(0);
        assertEquals(one, got.devId);
        assertTrue(got.resptime > 0);
        assertEquals(0, Answer.<List<GroupRespBean>>to(shares::getReceivedGroups).value.size());
        // The sharer appears with no remark.
        assertEquals(Flat.ANN + " null", names(Answer.<List<SharedUserInfoBean>>to(shares::getReceivedShareUsers).value));
        assertEquals(Flat.ANN, Answer.<SharedUserInfoBean>to(a -> shares.getSharerInfo(one, a)).value.getUserName());
        assertEquals(Arrays.asList(one), Answer.<ShareReceivedUserDetailBean>to(a -> shares.getReceivedShareDetail(id, a)).value.devIds);
        // The receiver removes the light from its own side.
        ok(a -> shares.deleteSharedDevice(one, a));

        as(Flat.ANN, "secret1");
        assertEquals("", usersOf(one));
        ShareIdBean lights = new ShareIdBean();
        lights.devIds.add(one);
        // A share built from a ShareIdBean gives a new member id, just as addShareUser does.
        long again = Answer.<SharedUserInfoBean>to(a -> shares.addShareUserWithDevices(flat.homeId, "1", BOB, lights, false, a)).value.getMemeberId();
        // modifyShare moves the share to the third account.
        ok(a -> shares.modifyShare(again, CARL, 0, flat.homeId, a));
        assertEquals(CARL + " null", usersOf(one));
        ok(a -> shares.removeShareUser(CARL, again, a));
        long toCancel = share(BOB, one);
        ok(a -> shares.cancelShare(toCancel, a));
        long toExit = share(BOB, one);
        as(BOB, "secret2");
        // exitShare runs as the receiver, whereas cancelShare above ran as the owner.
        ok(a -> shares.exitShare(toExit, a));
        as(Flat.ANN, "secret1");
        assertEquals("", usersOf(one));
    }

    @Test
    public void refusalsReachOnErrorAFalseAnswerTooAndCallsWithoutCallbackStillAct() {
        String one = flat.pairLight();
        long id = share(BOB, one);
        // answered with a false payload: turned into onError with the response's code
        assertEquals("SHARE_NOT_EXIST", of(a -> shares.updateShareRemark("Bobby", 9, a)));
        assertEquals("SHARE_NOT_EXIST", of(a -> shares.updateShareMembers(9, "Bobby", 0, flat.homeId, a)));
        // A device id that has no share gets NOT_SHARED.
        assertEquals("NOT_SHARED", of(a -> shares.updateShareStatus("stl0", 1, a)));
        // Moving a share to an unknown email fails.
        assertEquals("USER_NOT_EXIST", of(a -> shares.modifyShare(id, "nobody@example.com", 0, flat.homeId, a)));
        // failed requests
        assertEquals("USER_NOT_EXIST", Answer.<SharedUserInfoBean>to(
                a -> shares.addShareUser(flat.homeId, "1", "nobody@example.com", Arrays.asList(one), a)).toString());
        assertEquals("SHARE_NOT_EXIST", of(a -> shares.exitShare(9, a)));
        as(BOB, "secret2");
        // The receiver may neither cancel the share nor list its users.
        assertEquals("NO_PERMISSION", of(a -> shares.cancelShare(id, a)));
        assertEquals("NO_PERMISSION", Answer.<List<SharedUserInfoBean>>to(a -> shares.getSharedUsersByDevice(one, a)).toString());

        // no callback: the cloud still acts, and the removed light leaves the client's cache (its listener goes)
        List<String> heard = new ArrayList<>();
        // A proxy listener records the name of each IDevListener method called on it.
        TuyaHomeSdk.newDeviceInstance(one).registerDevListener((IDevListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IDevListener.class}, (p, m, args) -> heard.add(m.getName())));
        // A null callback must not throw, and the Cloud still handles the call.
        shares.updateShareRemark("x", 9, null);
        // Still as the receiver, the light is removed with no callback; idling the main looper
        // lets the client drop it from its cache.
        shares.deleteSharedDevice(one, null);
        shadowOf(Looper.getMainLooper()).idle();
        as(Flat.ANN, "secret1");
        assertEquals("", usersOf(one));
        // The owner's publish succeeds, yet the listener hears nothing because it left along with
        // the cached device.
        ok(a -> TuyaHomeSdk.newDeviceInstance(one).publishDps("{\"1\":false}", a));
        assertEquals("[]", heard.toString());
        shares.addShareUser(flat.homeId, "1", BOB, Arrays.asList(one), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The share made with no callback still reaches the Cloud.
        assertEquals(BOB + " null", usersOf(one));

        // destroy: an answer still pending is dropped; later calls are answered
        Answer<Object> pending = new Answer<>();
        // The share is created and answered first, then cancelShare is sent with an answer that
        // destroy leaves unfilled.
        shares.cancelShare(share(BOB, one), pending);
        shares.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", pending.toString());
        // A call made after destroy is still answered.
        assertEquals("", usersOf(one));
    }
}
