package com.veltezo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.veltezo.android.ui.home.mine_center.agreement.AgreementAllActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    @Test
    public void eachAgreementRowOpensTheAgreementItNames() throws Exception {
        Activity all = AppHost.start(AgreementAllActivity.class);
        JsonElement served = JsonParser.parseString(AppHost.call("v2/agreementInfo/queryAll", null, null)).getAsJsonObject().get("data");
        for (int id : new int[]{R.id.user_register_tv, R.id.service_tv, R.id.private_tv, R.id.pay_vip_tv, R.id.pay_tv}) {
            String label = ((TextView) all.findViewById(id)).getText().toString();
            AppHost.click(all.findViewById(id));
            Activity page = AppHost.startNext(5_000);
            assertEquals(label, ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
            WebView web = page.findViewById(R.id.web_view);
            assertTrue(AppHost.waitFor(5_000, () -> shadowOf(web).getLastLoadedUrl() != null));
            String link = null;
            for (JsonElement a : served.getAsJsonArray()) {
                if (label.equals(a.getAsJsonObject().get("agreementName").getAsString())) {
                    link = a.getAsJsonObject().get("agreementLink").getAsString();
                }
            }
            assertEquals(label, link, shadowOf(web).getLastLoadedUrl());
        }
    }
}
