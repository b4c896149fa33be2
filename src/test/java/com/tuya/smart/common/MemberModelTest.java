/*
 * Tests MemberModel on Ann's Flat home, with Bob's account also in the Cloud. The first test takes
 * Bob through add, admin, rename, detail and removal, then uploads a three-byte file. The second
 * covers createMember, inviteMember, null callbacks and the cloud's refusal codes. After each step
 * members() reads the list back through getMemberList.
 */
package com.tuya.smart.common;

import android.os.Looper;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.StandIn;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.tuya.smart.common.Answer.of;
import static com.tuya.smart.common.Answer.ok;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member calls and the file upload of the SDK's MemberModel on a home made through the cloud's createHome. */
public class MemberModelTest extends AppTestBase {
    private static final String BOB = "bob@example.com";
    private final MemberModel model = new MemberModel();
    private Flat flat;

    /**
     * Runs before each test: Bob's account is written into the Cloud, then Flat creates Ann's
     * account and her home.
     */
    @Before
    public void home() {
        Cloud.write(() -> Cloud.get().accounts.create(BOB, "secret2"));
        flat = new Flat();
    }

    /** The home's members: "account nickName" with " admin" for administrators. */
    private String members() {
        List<String> list = new ArrayList<>();
        for (MemberBean m : Answer.<List<MemberBean>>to(a -> model.getMemberList(flat.homeId, a)).value) {
            list.add(m.account + " " + m.nickName + (m.admin ? " admin" : ""));
        }
        return String.join(", ", list);
    }

    /**
     * Builds the bean that updateMember and createMember take; admin is always set to true, which
     * is why Carl is listed as admin.
     */
    private static MemberWrapperBean member(long homeId, long memberId, String account, String nickName) {
        MemberWrapperBean bean = new MemberWrapperBean();
        bean.homeId = homeId;
        bean.memberId = memberId;
        bean.account = account;
        bean.nickName = nickName;
        bean.admin = true;
        return bean;
    }

    @Test
    public void membersAreAddedListedMadeAdminUpdatedAndRemovedAndAFileIsUploadedAndKept() throws Exception {
        MemberBean bob = Answer.<MemberBean>to(a -> model.addMember(flat.homeId, "1", BOB, "Bob", false, a)).value;
        assertEquals(Flat.ANN + " null admin, " + BOB + " Bob", members());
        ok(a -> model.updateMemberAdmin(flat.homeId, String.valueOf(bob.memberId), true, a));
        assertEquals(Flat.ANN + " null admin, " + BOB + " Bob admin", members());
        // Passes homeId 0 and a null account; the detail read afterwards is still expected to show
        // the nickname Bobby.
        ok(a -> model.updateMember(member(0, bob.memberId, null, "Bobby"), a));
        Map<String, Object> detail = Answer.<Map<String, Object>>to(a -> model.getMemberDetail(bob.memberId, a)).value;
        assertEquals("Bobby true", detail.get("nickName") + " " + detail.get("admin"));
        ok(a -> model.removeMember(bob.memberId, a));
        assertEquals(Flat.ANN + " null admin", members());

        File avatar = File.createTempFile("avatar", ".png");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        ok(a -> model.putFileToStorage("ann", avatar, a));
        // Takes the first stored file, so the check relies on this being the only upload.
        assertArrayEquals(new byte[]{1, 2, 3}, StandIn.storedFiles().values().iterator().next());
    }

    @Test
    public void createAndInviteAddMembersOwnRoleRulesHoldNullCallbacksStillActAndRefusalsReachOnError() {
        MemberBean carl = Answer.<MemberBean>to(a -> model.createMember(member(flat.homeId, 0, BOB, "Carl"), a)).value;
        assertNotEquals(0, carl.memberId);
        assertEquals(Flat.ANN + " null admin, " + BOB + " Carl admin", members());
        // Bob is already a member, under the name Carl, so inviting him is refused with
        // MEMBER_EXISTS.
        assertEquals("MEMBER_EXISTS", of(a -> model.inviteMember(flat.homeId, BOB, "Bob", false, a)));
        // With null callbacks the remove and the invite still run once the main looper is idled,
        // leaving Bob listed as "Bob" without admin.
        model.removeMember(carl.memberId, null);
        model.inviteMember(flat.homeId, BOB, "Bob", false, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Flat.ANN + " null admin, " + BOB + " Bob", members());

        ok(a -> model.setHomeAdmin(flat.homeId, true, a));
        assertEquals("NO_PERMISSION", of(a -> model.setMemberRole(flat.homeId, false, a)));
        // Each refusal reaches onError with its code: an unknown account, the non-numeric member
        // id "bob", and an empty uid.
        assertEquals("USER_NOT_EXIST", of(a -> model.addMember(flat.homeId, "1", "eve@example.com", "Eve", false, a)));
        assertEquals("MEMBER_NOT_EXIST", of(a -> model.updateMemberAdmin(flat.homeId, "bob", true, a)));
        assertEquals("UID_EMPTY", of(a -> model.putFileToStorage("", new File("avatar.png"), a)));
        // A missing file fails with some code other than ok, and neither failed upload stores
        // anything.
        assertNotEquals("ok", of(a -> model.putFileToStorage("ann", new File("no/such/avatar.png"), a)));
        assertEquals(0, StandIn.storedFiles().size());
    }
}
