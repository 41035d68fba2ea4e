/*
 * Checks the application against a running Parse Server. One test polls until the current
 * installation has been given an objectId, which proves it was saved. The other posts a raw REST
 * insert with a wrong client key and expects the server to refuse it. The server address comes
 * from the manifest metadata, so both tests reach the same server the app uses.
 */
package app.raltenia.addgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.parse.ParseInstallation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Needs the Parse Server of server/start.sh, which the README's commands and .ci/run start. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startSavesTheInstallationOnTheParseServer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        String objectId = null;
        // The loop polls up to 150 times, 100 ms apart, which is about 15 seconds, and stops at
        // the first non-null objectId.
        for (int i = 0; i < 150 && objectId == null; i++) {
            Thread.sleep(100);
            objectId = ParseInstallation.getCurrentInstallation().getObjectId();
        }
        assertNotNull("the server gave the installation no objectId", objectId);
    }

    @Test
    public void theServerRefusesAWrongClientKey() throws Exception {
        // The path is appended straight onto SERVER_URL, so that metadata value must end with a
        // slash.
        Bundle settings = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("app.raltenia.addgram", PackageManager.GET_META_DATA).metaData;
        HttpURLConnection post = (HttpURLConnection)
                new URL(settings.getString("com.parse.SERVER_URL") + "classes/_Installation").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID");
        post.setRequestProperty("X-Parse-Client-Key", "wrong");
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = post.getOutputStream()) {
            body.write("{\"deviceType\":\"android\",\"installationId\":\"wrong-key\"}".getBytes("UTF-8"));
        }
        // 403 is the response expected when the client key is rejected.
        assertEquals(403, post.getResponseCode());
    }
}
