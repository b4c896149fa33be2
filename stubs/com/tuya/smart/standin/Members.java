// Stand-in for the cloud's home members and its file storage (a small loopback HTTP server that keeps what is PUT).
package com.tuya.smart.standin;

import com.sun.net.httpserver.HttpServer;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.StorageSignResponseBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class Members {
    static final class Member {
        final MemberResponseBean bean = new MemberResponseBean();
        long uid;
        boolean owner;
        /** False for an invitation not yet taken up: listed, but no access to the home. */
        boolean joined;
    }

    private final Cloud cloud;
    private final Map<Long, Member> members = new LinkedHashMap<>();
    private final Map<String, String> signs = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private HttpServer server;

    Members(Cloud cloud) {
        this.cloud = cloud;
    }

    boolean isMember(long homeId, long uid) {
        for (Member m : members.values()) {
            if (m.bean.homeId == homeId && m.uid == uid && m.joined) return true;
        }
        return false;
    }

    private Member mine(long homeId) {
        cloud.homes.access(homeId);
        long uid = cloud.accounts.uid();
        for (Member m : members.values()) {
            if (m.bean.homeId == homeId && m.uid == uid) return m;
        }
        throw new CloudError("NO_PERMISSION", "You are not a member of this home");
    }

    private void admin(long homeId) {
        Cloud.check(mine(homeId).bean.admin, "NO_PERMISSION", "Only an administrator of the home can do this");
    }

    /** A member of a home the logged-in account administers. */
    private Member managed(long memberId) {
        Member m = Cloud.need(members.get(memberId), "MEMBER_NOT_EXIST", "The member does not exist");
        admin(m.bean.homeId);
        return m;
    }

    long join(long homeId, Accounts.Account account, String nickName, boolean admin, boolean owner) {
        for (Member m : members.values()) {
            Cloud.check(m.bean.homeId != homeId || m.uid != account.uid, "MEMBER_EXISTS", "The account is already a member of this home");
        }
        Member m = new Member();
        m.bean.memberId = cloud.nextId();
        m.bean.homeId = homeId;
        m.bean.account = account.user.email;
        m.bean.nickName = nickName != null ? nickName : account.user.nickName;
        m.bean.admin = admin;
        m.uid = account.uid;
        m.owner = owner;
        m.joined = owner;
        members.put(m.bean.memberId, m);
        return m.bean.memberId;
    }

    /** Adds (joined) or invites an account to a home the logged-in account administers. */
    public long add(long homeId, String account, String nickName, boolean admin, String headPic, boolean joined) {
        admin(homeId);
        long id = join(homeId, cloud.accounts.find(account), nickName, admin, false);
        members.get(id).joined = joined;
        members.get(id).bean.headPic = headPic;
        cloud.homes.fire(l -> l.onHomeInfoChanged(homeId));
        return id;
    }

    public void update(long memberId, String nickName, boolean admin, String headPic) {
        Member m = managed(memberId);
        Cloud.check(admin || !m.owner, "NO_PERMISSION", "The owner stays an administrator");
        m.bean.nickName = nickName;
        m.bean.admin = admin;
        m.bean.headPic = headPic;
    }

    public void setAdmin(long homeId, String memberId, boolean admin) {
        Cloud.check(memberId != null && memberId.matches("\\d+"), "MEMBER_NOT_EXIST", "The member does not exist");
        Member m = managed(Long.parseLong(memberId));
        Cloud.check(m.bean.homeId == homeId, "MEMBER_NOT_EXIST", "The member is not in this home");
        update(m.bean.memberId, m.bean.nickName, admin, m.bean.headPic);
    }

    /** The logged-in account's own role: only an administrator may keep or take it, the owner cannot drop it. */
    public void setOwnRole(long homeId, boolean admin) {
        Member m = mine(homeId);
        Cloud.check(admin ? m.bean.admin : !m.owner, "NO_PERMISSION", admin ? "Only an administrator of the home can do this" : "The owner stays an administrator");
        m.bean.admin = admin;
    }

    public void remove(long memberId) {
        Member m = managed(memberId);
        Cloud.check(!m.owner, "NO_PERMISSION", "The owner cannot be removed from the home");
        members.remove(memberId);
        cloud.homes.fire(l -> l.onHomeInfoChanged(m.bean.homeId));
    }

    public ArrayList<MemberResponseBean> list(long homeId) {
        cloud.homes.access(homeId);
        ArrayList<MemberResponseBean> list = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.bean.homeId == homeId) list.add(m.bean);
        }
        return list;
    }

    public Map<String, Object> detail(long memberId) {
        Member m = Cloud.need(members.get(memberId), "MEMBER_NOT_EXIST", "The member does not exist");
        cloud.homes.access(m.bean.homeId);
        Map<String, Object> detail = new HashMap<>();
        detail.put("memberId", m.bean.memberId);
        detail.put("homeId", m.bean.homeId);
        detail.put("account", m.bean.account);
        detail.put("nickName", m.bean.nickName);
        detail.put("headPic", m.bean.headPic);
        detail.put("admin", m.bean.admin);
        detail.put("owner", m.owner);
        return detail;
    }

    // File storage.

    /** A one-use signed URL where the logged-in account may PUT a file. */
    public StorageSignResponseBean sign(String uid) {
        cloud.accounts.me();
        Cloud.check(uid != null && !uid.isEmpty(), "UID_EMPTY", "The user id cannot be empty");
        String path = "/files/" + uid + "/" + cloud.nextId();
        StorageSignResponseBean sign = new StorageSignResponseBean();
        sign.uri = "http://127.0.0.1:" + server().getAddress().getPort() + path;
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        sign.headers.put("Content-Type", "application/octet-stream");
        sign.headers.put("Authorization", "StandIn " + UUID.randomUUID());
        sign.headers.put("Date", date.format(new Date()));
        signs.put(path, sign.headers.get("Authorization"));
        return sign;
    }

    private HttpServer server() {
        if (server != null) return server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new CloudError("STORAGE_DOWN", "The file storage cannot start: " + e.getMessage());
        }
        server.createContext("/files/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            int status;
            synchronized (Cloud.LOCK) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                boolean signed = "PUT".equals(exchange.getRequestMethod()) && auth != null && auth.equals(signs.get(path));
                if (signed) {
                    signs.remove(path);
                    files.put(path, body);
                }
                status = signed ? 200 : 403;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    void stopStorage() {
        if (server != null) server.stop(0);
    }
}
