/*
 * Sets up the Parse library when the application process starts, then saves this device's
 * installation record in the background.
 */
package app.raltenia.addgram;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        ParseInstallation.getCurrentInstallation().saveInBackground();

        super.onCreate();
    }



}
