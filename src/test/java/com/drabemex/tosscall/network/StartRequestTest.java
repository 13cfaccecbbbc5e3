package com.drabemex.tosscall.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.drabemex.tosscall.TestDevice;
import com.drabemex.tosscall.database.DbQueries;
import com.drabemex.tosscall.host.TossCallServer;
import com.drabemex.tosscall.util.Prefs;
import com.drabemex.tosscall.vo.network.request.ReqStart;
import com.drabemex.tosscall.vo.network.response.NetResult;
import com.drabemex.tosscall.vo.network.response.ResStart;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** /start as SplashActivity sends it (NetTask, type 1, ReqStart) and as its start callback stores the answer. */
@RunWith(RobolectricTestRunner.class)
public class StartRequestTest {

    @After
    public void tearDown() {
        TestDevice.tearDown();
    }

    @Test
    public void startSavesFaresAndPopupAndRefusesOldVersions() throws Exception {
        TossCallServer server = TestDevice.setUp("45005", "01012345678");
        server.setPopup(TestDevice.popup(7, "<p>Notice</p>"));
        DbQueries.insertNationData();

        NetResult ok = start();
        assertEquals("0000", ok.resultCode);
        assertEquals(40, (int) DbQueries.selectNationInfoByCountryId(168).getWirelessFare());
        assertEquals("70,80,90", DbQueries.selectNationInfoByCountryId(168).getWirelessNumbers());
        assertEquals("20180301000000", Prefs.getString("LAST_FARE_UPDATED_DT", ""));
        assertEquals(7L, (long) DbQueries.selectLatestPopup().getPopupId());
        assertFalse(DbQueries.selectLatestPopup().getCheckYn());

        server.setLowestVersion("99.0");
        NetResult old = start();
        assertEquals("2001", old.resultCode);
        assertEquals(null, old.resultJson);
    }

    /** Sends /start and, on success, stores what SplashStartCallback stores. */
    private static NetResult start() throws Exception {
        ReqStart body = new ReqStart();
        body.lastFareUpdatedDt = Prefs.getString("LAST_FARE_UPDATED_DT", "");
        body.wireAgency = "45005";
        Intent intent = new Intent();
        intent.putExtra("NET_REQ_TYPE", 1);
        intent.putExtra("NET_BODY", new Gson().toJson(body));
        final NetResult[] answer = new NetResult[1];
        new NetTask(RuntimeEnvironment.getApplication(), false, new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                ResStart res = new Gson().fromJson(result.resultJson, ResStart.class);
                DbQueries.savePopup(res.popup);
                DbQueries.updateNationFares(res.fareList);
                answer[0] = result;
            }

            @Override
            public void onFailure(NetResult result) {
                answer[0] = result;
            }
        }).execute(intent);
        TestDevice.waitUntil(() -> answer[0] != null);
        return answer[0];
    }
}
