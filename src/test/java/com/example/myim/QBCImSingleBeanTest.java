package com.example.myim;

import com.ak.zjjk.zjjkqbc.TestSession;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.example.myim.http.QBCImApiServer;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** The IM between the two sides: what one sends through the server, the other pulls. */
@RunWith(RobolectricTestRunner.class)
public class QBCImSingleBeanTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSession.startServer();
    }

    /** Stand-in for the patient's app: a call of the IM service as that user (uid in the body, as the IM calls are made). */
    public static String asPatient(String path, Map<String, Object> body) throws Exception {
        QBCImApiServer api = QBCImSingleBean.getApiServerInstance();
        Map<String, Object> head = QBCHttpUtil.getQBCParamMap_ZH_Token(RuntimeEnvironment.getApplication());
        QBCHttpResult<Object> result = (path.equals("send") ? api.messageSend(body, head) : api.messagePull(body, head)).toBlocking().first();
        return new Gson().toJson(result.getData());
    }

    /** 李四 (C30002) writes in D1007 from the patient's app: a message of the type with the text. */
    public static void patientWrites(int type, String text) throws Exception {
        Map<String, Object> send = new HashMap<>();
        send.put("uid", "C30002");
        send.put("dialogueId", "D1007");
        send.put("type", type);
        send.put("content", "{\"text\":\"" + text + "\"}");
        asPatient("send", send);
    }

    /** The doctor sends a text in D1007 through the app's IM; the patient's pull from the server holds it. */
    @Test
    public void patientPullsDoctorsMessage() throws Exception {
        TestSession.login(RuntimeEnvironment.getApplication());
        final String[] id = new String[1];
        QBCImSingleBean.getInstance().imsend("1", "D1007", "1", "明天上午来复查", "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                id[0] = params;
            }

            @Override
            public void fail(String params) {
                id[0] = "fail " + params;
            }
        });
        assertTrue(TestSession.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return id[0] != null;
            }
        }, 10000));
        Map<String, Object> pull = new HashMap<>();
        pull.put("uid", "C30002");
        pull.put("offset", "0");
        String seen = asPatient("pull", pull);
        assertTrue(seen, seen.contains(id[0]) && seen.contains("明天上午来复查") && seen.contains("U20001"));
    }
}
