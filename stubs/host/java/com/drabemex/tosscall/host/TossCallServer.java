/*
 * Stand-in for the TossCall server (https://appcall.example:444/tc/api), which cannot be had here,
 * and for the push service (GCM / Baidu) it sends pushes through.
 *
 * It serves the app's 15 request types over plain HTTP on 127.0.0.1 (a free port) from the state it
 * holds: users, term agreements, SK users' accept lists, toss calls, fares, a notice popup and the
 * lowest app version. start() gives the base URL that goes into the system property
 * tosscall.server.url; stop() ends it.
 *
 * Request body {"header": ReqHeader, "data": Req*}; answer {"header": ResHeader, "data": Res*}, the
 * data left out where the app expects only a header. Result codes: 0000 done, 2001 app too old
 * (/start), 1001 unknown user, 1002 a required term not agreed, 1003 mdn is no member, 1004 unknown
 * or closed call, 1005 the SK user does not accept the requester, 9999 bad request (also a DTMF
 * request without a receiver number).
 *
 * Pushes go to an outbox per push token (the GCM token or Baidu channel id the user sent with
 * /push/update; a user without one gets none). Each entry is {"header": HeaderPush, "data": DataPush}:
 * as it stands it is a Baidu message_string; for GCM its two parts, part(push, "header") and
 * part(push, "data"), are the "header" and "data" extras.
 */
package com.drabemex.tosscall.host;

import com.drabemex.tosscall.vo.network.DataAcceptList;
import com.drabemex.tosscall.vo.network.DataFare;
import com.drabemex.tosscall.vo.network.DataPopup;
import com.drabemex.tosscall.vo.network.DataRelationship;
import com.drabemex.tosscall.vo.network.DataTerm;
import com.drabemex.tosscall.vo.network.DataUserTerm;
import com.drabemex.tosscall.vo.network.request.ReqAccept;
import com.drabemex.tosscall.vo.network.request.ReqAcceptList;
import com.drabemex.tosscall.vo.network.request.ReqAcceptSingle;
import com.drabemex.tosscall.vo.network.request.ReqCallCancel;
import com.drabemex.tosscall.vo.network.request.ReqCallRequest;
import com.drabemex.tosscall.vo.network.request.ReqCallResponse;
import com.drabemex.tosscall.vo.network.request.ReqDtmfRequest;
import com.drabemex.tosscall.vo.network.request.ReqHeader;
import com.drabemex.tosscall.vo.network.request.ReqJoin;
import com.drabemex.tosscall.vo.network.request.ReqPushUpdate;
import com.drabemex.tosscall.vo.network.request.ReqRelationship;
import com.drabemex.tosscall.vo.network.request.ReqStart;
import com.drabemex.tosscall.vo.network.request.ReqTosscallFinish;
import com.drabemex.tosscall.vo.network.response.ResCallRequest;
import com.drabemex.tosscall.vo.network.response.ResHeader;
import com.drabemex.tosscall.vo.network.response.ResRelationship;
import com.drabemex.tosscall.vo.network.response.ResStart;
import com.drabemex.tosscall.vo.network.response.ResTermList;
import com.drabemex.tosscall.vo.push.DataPush;
import com.drabemex.tosscall.vo.push.HeaderPush;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TossCallServer {

    public static final String OK = "0000";
    public static final String OLD_VERSION = "2001";
    public static final String NO_USER = "1001";
    public static final String TERMS = "1002";
    public static final String NO_MEMBER = "1003";
    public static final String NO_CALL = "1004";
    public static final String NOT_ACCEPTED = "1005";
    public static final String BAD_REQUEST = "9999";

    private static final AtomicInteger traceSeq = new AtomicInteger();

    static class User {
        String userId, mdn, wireAgency, lang, pushType, pushId;
        final Map<Integer, String> terms = new LinkedHashMap<>();
        final Map<String, String> accepts = new LinkedHashMap<>();
    }

    static class Call {
        int callId;
        User requester, target;
        String receiveMdn, state;
    }

    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Integer, Call> calls = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<String, String> lastRequests = new HashMap<>();
    private final List<DataTerm> terms = new ArrayList<>();
    private final List<DataFare> fares = new ArrayList<>();
    private DataPopup popup;
    private String lowestVersion;
    private int nextUserId = 1000001, nextCallId = 1;
    private HttpServer http;

    public TossCallServer() {
        addTerm(1, "Terms of service", "N", 1);
        addTerm(2, "Privacy policy", "N", 2);
        addTerm(3, "Marketing information", "Y", 3);
        // countryId = SkNationInfo ids of DbQueries.insertNationData
        addFare(84, 1, 0, 0, "3,5,7,8,9", "2", "20180101000000");        // Vietnam
        addFare(175, 2, 0, 0, "13,15,17,18", "10,20", "20180101000000"); // China
        addFare(168, 3, 40, 0, "70,80,90", "3,6", "20180301000000");     // Japan
        addFare(233, 4, 50, 50, "9", "2", "20180301000000");             // Philippines
    }

    // ---- life cycle -------------------------------------------------------------------------

    /** Starts on 127.0.0.1 at a free port; returns the base URL, e.g. http://127.0.0.1:PORT/tc/api. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/tc/api/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/tc/api";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        http = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String path = ex.getRequestURI().getPath().substring("/tc/api".length());
        byte[] out = request(path, new String(buf.toByteArray(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    // ---- settings -----------------------------------------------------------------------------

    public synchronized void setPopup(DataPopup popup) {
        this.popup = popup;
    }

    /** Versions below this (header.version, dotted numbers) get 2001 from /start; null: none. */
    public synchronized void setLowestVersion(String version) {
        this.lowestVersion = version;
    }

    public synchronized void addTerm(int termId, String title, String optionYN, int sortId) {
        DataTerm t = new DataTerm();
        t.termId = termId;
        t.title = title;
        t.optionYN = optionYN;
        t.agreeYN = "N";
        t.sortId = sortId;
        terms.add(t);
    }

    public synchronized void addFare(long countryId, int orderNum, int wirelessFare, int wirelineFare,
                                     String wirelessNumbers, String wirelineNumbers, String updateDt) {
        DataFare f = new DataFare();
        f.countryId = countryId;
        f.orderNum = orderNum;
        f.wirelessFare = wirelessFare;
        f.wirelineFare = wirelineFare;
        f.wirelessNumbers = wirelessNumbers;
        f.wirelineNumbers = wirelineNumbers;
        f.updateDt = updateDt;
        fares.add(f);
    }

    // ---- the other side (a second phone) and inspection ---------------------------------------

    /** Registers a user as /join and /push/update would; returns its userId. */
    public synchronized String addUser(String mdn, String wireAgency, String pushType, String pushId) {
        User u = join(mdn);
        u.wireAgency = wireAgency;
        u.pushType = pushType;
        u.pushId = pushId;
        u.lang = "ko";
        return u.userId;
    }

    public synchronized void setAccept(String userId, String mdn, String acceptYN) {
        users.get(userId).accepts.put(mdn, acceptYN);
    }

    /** Runs a request as the app would send it (path such as "/tosscall/response"); returns the answer JSON. */
    public String request(String path, String userId, String dataJson) {
        ReqHeader h = new ReqHeader();
        h.id = "TC00";
        h.userId = userId;
        h.reqDt = now();
        h.version = "1.0.0";
        h.appId = "tosscall";
        h.deviceType = "10";
        h.lang = "ko";
        JsonObject body = new JsonObject();
        body.add("header", gson.toJsonTree(h));
        body.add("data", parse(dataJson));
        return request(path, body.toString());
    }

    /** Sends a push to a user (e.g. PS51 notice, PS02 answerType "0" timeout), as the server would. */
    public synchronized void sendPush(String userId, String type, DataPush data) {
        push(users.get(userId), type, null, data);
    }

    /** Takes (and empties) the outbox of a push token. */
    public synchronized List<String> takePushes(String token) {
        List<String> l = outbox.remove(token);
        return l != null ? l : new ArrayList<String>();
    }

    /** "header" or "data" of a push as JSON text (the GCM extras). */
    public static String part(String push, String name) {
        return parse(push).getAsJsonObject().get(name).toString();
    }

    /** The last request body (header and data) sent to a path, or null. */
    public synchronized String lastRequest(String path) {
        return lastRequests.get(path);
    }

    public synchronized String userIdOf(String mdn) {
        User u = byMdn(mdn);
        return u != null ? u.userId : null;
    }

    public synchronized String pushIdOf(String userId) {
        User u = users.get(userId);
        return u != null ? u.pushId : null;
    }

    public synchronized String langOf(String userId) {
        User u = users.get(userId);
        return u != null ? u.lang : null;
    }

    public synchronized Map<String, String> acceptList(String userId) {
        User u = users.get(userId);
        return u != null ? new LinkedHashMap<>(u.accepts) : null;
    }

    /** REQUESTED, ACCEPTED, REJECTED, CANCELLED or FINISHED; null for an unknown callId. */
    public synchronized String callState(int callId) {
        Call c = calls.get(callId);
        return c != null ? c.state : null;
    }

    // ---- requests -------------------------------------------------------------------------------

    synchronized String request(String path, String body) {
        lastRequests.put(path, body);
        ReqHeader h;
        JsonElement data;
        try {
            JsonObject o = parse(body).getAsJsonObject();
            h = gson.fromJson(o.get("header"), ReqHeader.class);
            data = o.has("data") ? o.get("data") : new JsonObject();
        } catch (RuntimeException e) {
            return answer(new ReqHeader(), BAD_REQUEST, null);
        }
        User u = h.userId != null ? users.get(h.userId) : null;
        if (u == null && !"/start".equals(path) && !"/join".equals(path) && !"/term/list".equals(path)) {
            return answer(h, NO_USER, null);
        }

        switch (path) {
            case "/start": {
                if (lowestVersion != null && older(h.version, lowestVersion)) {
                    return answer(h, OLD_VERSION, null);
                }
                String last = gson.fromJson(data, ReqStart.class).lastFareUpdatedDt;
                ResStart r = new ResStart();
                r.popup = popup;
                r.fareList = new ArrayList<>();
                for (DataFare f : fares) {
                    if (last == null || last.isEmpty() || f.updateDt.compareTo(last) > 0) {
                        r.fareList.add(f);
                    }
                }
                return answer(h, OK, r);
            }
            case "/join": {
                ReqJoin j = gson.fromJson(data, ReqJoin.class);
                if (j.mdn == null || j.mdn.isEmpty()) {
                    return answer(h, BAD_REQUEST, null);
                }
                List<DataUserTerm> agreed = j.termList != null ? j.termList : Collections.<DataUserTerm>emptyList();
                for (DataUserTerm t : agreed) {
                    for (DataTerm term : terms) {
                        if (term.termId == t.termId && "N".equals(term.optionYN) && !"Y".equals(t.agreeYN)) {
                            return answer(h, TERMS, null);
                        }
                    }
                }
                User n = join(j.mdn);
                n.wireAgency = j.wireAgency;
                n.lang = h.lang;
                for (DataUserTerm t : agreed) {
                    n.terms.put(t.termId, t.agreeYN);
                }
                h.userId = n.userId;
                return answer(h, OK, null);
            }
            case "/term/list": {
                ResTermList r = new ResTermList();
                r.termList = terms;
                return answer(h, OK, r);
            }
            case "/leave":
                users.remove(u.userId);
                return answer(h, OK, null);
            case "/push/update": {
                ReqPushUpdate p = gson.fromJson(data, ReqPushUpdate.class);
                u.pushType = p.pushType;
                u.pushId = p.pushId;
                return answer(h, OK, null);
            }
            case "/user/update":
                u.lang = h.lang;
                return answer(h, OK, null);
            case "/accept/list": {
                ReqAcceptList l = gson.fromJson(data, ReqAcceptList.class);
                u.accepts.clear();
                if (l.mdnList != null) {
                    for (DataAcceptList a : l.mdnList) {
                        u.accepts.put(a.mdn, a.acceptYN);
                    }
                }
                return answer(h, OK, null);
            }
            case "/accept/single": {
                ReqAcceptSingle a = gson.fromJson(data, ReqAcceptSingle.class);
                u.accepts.put(a.mdn, a.acceptYN);
                DataPush d = new DataPush();
                d.mdn = u.mdn;
                d.acceptYN = a.acceptYN;
                push(byMdn(a.mdn), "PS04", u, d);
                return answer(h, OK, null);
            }
            case "/relationship": {
                ReqRelationship q = gson.fromJson(data, ReqRelationship.class);
                ResRelationship r = new ResRelationship();
                r.mdnList = new ArrayList<>();
                if (q.mdnList != null) {        // a requester: may each contact take its toss calls?
                    for (DataRelationship c : q.mdnList) {
                        User m = byMdn(c.mdn);
                        r.mdnList.add(relation(c.mdn, m == null ? "0" : "Y".equals(m.accepts.get(u.mdn)) ? "1" : "9", m));
                    }
                } else {                        // an SK user: its own accept list
                    for (Map.Entry<String, String> e : u.accepts.entrySet()) {
                        User m = byMdn(e.getKey());
                        r.mdnList.add(relation(e.getKey(), m == null ? "0" : "Y".equals(e.getValue()) ? "1" : "9", m));
                    }
                }
                return answer(h, OK, r);
            }
            case "/accept": {
                User sk = byMdn(gson.fromJson(data, ReqAccept.class).mdn);
                if (sk == null) {
                    return answer(h, NO_MEMBER, null);
                }
                DataPush d = new DataPush();
                d.mdn = u.mdn;
                push(sk, "PS03", u, d);
                return answer(h, OK, null);
            }
            case "/tosscall/request": {
                ReqCallRequest q = gson.fromJson(data, ReqCallRequest.class);
                User t = byMdn(q.mdn);
                if (t == null) {
                    return answer(h, NO_MEMBER, null);
                }
                if (!"Y".equals(t.accepts.get(u.mdn))) {
                    return answer(h, NOT_ACCEPTED, null);
                }
                Call c = new Call();
                c.callId = nextCallId++;
                c.requester = u;
                c.target = t;
                c.receiveMdn = q.receiveMdn;
                c.state = "REQUESTED";
                calls.put(c.callId, c);
                DataPush d = new DataPush();
                d.callId = c.callId;
                d.mdn = u.mdn;
                d.receiveMdn = q.receiveMdn;
                push(t, "PS01", u, d);
                ResCallRequest r = new ResCallRequest();
                r.callId = c.callId;
                return answer(h, OK, r);
            }
            case "/tosscall/response": {
                ReqCallResponse q = gson.fromJson(data, ReqCallResponse.class);
                Call c = calls.get(q.callId);
                if (c == null || c.target != u || !"REQUESTED".equals(c.state)) {
                    return answer(h, NO_CALL, null);
                }
                c.state = "1".equals(q.answerType) ? "ACCEPTED" : "REJECTED";
                DataPush d = new DataPush();
                d.callId = c.callId;
                d.answerType = q.answerType;
                d.msgType = q.msgType;
                d.mdn = u.mdn;
                d.receiveMdn = c.receiveMdn;
                push(c.requester, "PS02", u, d);
                return answer(h, OK, null);
            }
            case "/tosscall/cancel": {
                Call c = calls.get(gson.fromJson(data, ReqCallCancel.class).callId);
                if (c == null || c.requester != u || !("REQUESTED".equals(c.state) || "ACCEPTED".equals(c.state))) {
                    return answer(h, NO_CALL, null);
                }
                c.state = "CANCELLED";
                DataPush d = new DataPush();
                d.callId = c.callId;
                d.mdn = u.mdn;
                d.receiveMdn = c.receiveMdn;
                push(c.target, "PS05", u, d);
                return answer(h, OK, null);
            }
            case "/tosscall/finish": {
                int callId = gson.fromJson(data, ReqTosscallFinish.class).callId;
                if (callId == 0) {      // an ordinary call: nothing to close
                    return answer(h, OK, null);
                }
                Call c = calls.get(callId);
                if (c == null || (c.target != u && c.requester != u)) {
                    return answer(h, NO_CALL, null);
                }
                c.state = "FINISHED";
                return answer(h, OK, null);
            }
            case "/dtmf/request": {
                String receiver = gson.fromJson(data, ReqDtmfRequest.class).receiverMdn;
                return answer(h, receiver == null || receiver.isEmpty() ? BAD_REQUEST : OK, null);
            }
            default:
                return answer(h, BAD_REQUEST, null);
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    private User byMdn(String mdn) {
        if (mdn == null) {
            return null;
        }
        for (User u : users.values()) {
            if (mdn.equals(u.mdn)) {
                return u;
            }
        }
        return null;
    }

    private User join(String mdn) {
        User u = byMdn(mdn);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(nextUserId++);
            u.mdn = mdn;
            users.put(u.userId, u);
        }
        return u;
    }

    private static DataRelationship relation(String mdn, String status, User member) {
        DataRelationship r = new DataRelationship();
        r.mdn = mdn;
        r.status = status;
        r.wireAgency = member != null ? member.wireAgency : null;
        return r;
    }

    /** true when dotted version a is below b ("1.0.9" < "1.1.0"); a null version counts as "1.0.0". */
    static boolean older(String a, String b) {
        String[] x = (a != null ? a : "1.0.0").split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0;
            int q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String answer(ReqHeader h, String code, Object data) {
        ResHeader r = new ResHeader();
        r.id = h.id;
        r.userId = h.userId;
        r.appId = h.appId != null ? h.appId : "tosscall";
        r.reqDt = now();
        r.resultCd = code;
        r.resultMsg = OK.equals(code) ? "success" : "error " + code;
        JsonObject o = new JsonObject();
        o.add("header", gson.toJsonTree(r));
        if (data != null) {
            o.add("data", gson.toJsonTree(data));
        }
        return o.toString();
    }

    /** Puts a push for user to (from user from, or the server) into the outbox of to's push token. */
    private void push(User to, String type, User from, DataPush data) {
        if (to == null || to.pushId == null || to.pushId.isEmpty()) {
            return;
        }
        HeaderPush h = new HeaderPush();
        h.type = type;
        h.reqDt = now();
        h.traceNo = h.reqDt + String.format("%06d", traceSeq.incrementAndGet());
        h.reqUserId = from != null ? from.userId : "";
        h.appId = "tosscall";
        JsonObject p = new JsonObject();
        p.add("header", gson.toJsonTree(h));
        p.add("data", gson.toJsonTree(data));
        List<String> box = outbox.get(to.pushId);
        if (box == null) {
            box = new ArrayList<>();
            outbox.put(to.pushId, box);
        }
        box.add(p.toString());
    }
}
