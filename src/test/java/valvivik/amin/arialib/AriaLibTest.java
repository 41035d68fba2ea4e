/*
 * Exercises the library's sharing and store helpers against Robolectric shadows. Each helper
 * starts its intent from the application context, and the tests read the started intents back from
 * the shadow application in the order they were started, unwrapping a chooser where the helper
 * shows one. Installed apps are faked through the shadow package manager, either as launcher
 * entries or as full package records. Network and clipboard state come from shadow system
 * services.
 */
package valvivik.amin.arialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AriaLibTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Because the library is built over the application, its starts are recorded on shadowOf(app),
     * which is where next reads them.
     */
    private final AriaLib ariaLib = new AriaLib(app);

    /**
     * Each call consumes one recorded start and returns null when none are left, so calls must
     * follow the order in which the helpers started their intents.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The intent inside the chooser that was started last. */
    private Intent chosen() {
        // This asserts that the helper wrapped its intent in a chooser; the real share intent is
        // carried in EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Registers a launcher resolution for the package; isAppInstalled reports false before this
     * and true after, as the test below checks.
     */
    private void installWithLauncher(String pkg) {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    @Test
    public void sharingSendsTextFilesPicturesAndApks() {
        Sharing sharing = ariaLib.Sharing();
        sharing.ShareText("hello", "Share");
        assertEquals("hello", chosen().getStringExtra(Intent.EXTRA_TEXT));
        sharing.ShareTextToAPP("hello", Sharing.PACKAGE_TELEGRAM);
        Intent text = next();
        assertEquals(Sharing.PACKAGE_TELEGRAM, text.getPackage());
        assertEquals("hello", text.getStringExtra(Intent.EXTRA_TEXT));

        Uri file = Uri.parse("file:///sdcard/a.pdf");
        sharing.ShareFile(file.toString(), "application/pdf", "Share");
        Intent shared = chosen();
        assertEquals("application/pdf", shared.getType());
        // The string passed to ShareFile must come back as an equal Uri in EXTRA_STREAM.
        assertEquals(file, shared.getParcelableExtra(Intent.EXTRA_STREAM));
        sharing.ShareFileToAPP(file.toString(), "a.pdf", "application/pdf", Sharing.PACKAGE_WHATSAPP);
        assertEquals(Sharing.PACKAGE_WHATSAPP, next().getPackage());

        sharing.SharePic("file:///sdcard/a.jpg", "Share");
        assertEquals("image/*", chosen().getType());
        sharing.SharePicToAPP("file:///sdcard/a.jpg", Sharing.PACKAGE_VIBER);
        Intent pic = next();
        assertEquals(Sharing.PACKAGE_VIBER, pic.getPackage());
        assertEquals(Uri.parse("file:///sdcard/a.jpg"), pic.getParcelableExtra(Intent.EXTRA_STREAM));

        // ShareApplication is expected to stream the file at applicationInfo.publicSourceDir, so
        // the fake package sets that path. The check reads the chooser that the call returns
        // rather than a recorded start.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.shared";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.publicSourceDir = "/data/app/shared.apk";
        shadowOf(app.getPackageManager()).installPackage(installed);
        Intent apk = ariaLib.Sharing().ShareApplication("com.example.shared", "Send").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File("/data/app/shared.apk")), apk.getParcelableExtra(Intent.EXTRA_STREAM));

        sharing.AddMediaToGallery("file:///sdcard/a.jpg");
        // Media scanning is checked as the first recorded broadcast, not as an activity start.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file:///sdcard/a.jpg", scan.getDataString());
    }

    @Test
    public void shareApplicationOfAMissingPackageToastsAndGivesNull() {
        // For a package that is not installed, the call returns null and shows a toast that starts
        // with the error prefix.
        assertNull(ariaLib.Sharing().ShareApplication("com.example.missing", "Send"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error! >>>"));
    }

    @Test
    public void otherAppsAreFoundAndTheirProfilesOpened() {
        Sharing sharing = ariaLib.Sharing();
        assertFalse(sharing.isAppInstalled(Sharing.PACKAGE_LINE));
        installWithLauncher(Sharing.PACKAGE_LINE);
        installWithLauncher("com.instagram.android");
        assertTrue(sharing.isAppInstalled(Sharing.PACKAGE_LINE));

        sharing.OpenLineProfile("someone");
        assertEquals("http://line.me/ti/p/~someone", next().getDataString());
        sharing.OpenInstaProfile("someone");
        Intent insta = next();
        assertEquals("http://instagram.com/_u/someone", insta.getDataString());
        // The profile intent must target that specific handler activity, not just carry the link.
        assertEquals("com.instagram.android.activity.UrlHandlerActivity", insta.getComponent().getClassName());
    }

    @Test
    public void deviceStateReadsNetworkAndClipboard() {
        Sharing sharing = ariaLib.Sharing();
        assertTrue(sharing.TestInterntConnection());
        // The shadow reports a connection by default; clearing the active network info makes the
        // check return false.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(sharing.TestInterntConnection());

        // An empty clipboard gives false and null until text has been set.
        assertFalse(sharing.ClipboardHasText());
        assertNull(sharing.getClipboadText());
        sharing.setClipboadText("copied");
        assertTrue(sharing.ClipboardHasText());
        assertEquals("copied", sharing.getClipboadText());
    }

    @Test
    public void marketingOpensEachStorePage() {
        Marketing m = ariaLib.Marketing();
        String p = "app.raltenia.addgram";
        m.AllMarkets_SafheBarname(p);
        assertEquals("market://details?id=" + p, next().getDataString());
        m.Cafebazaar_SafheBarname(p);
        assertEquals("com.farsitel.bazaar", next().getPackage());
        // This variant only builds the intent and returns it, so nothing is started and next() is
        // null.
        Intent unsent = m.Cafebazaar_SafheBarname1(p);
        assertEquals("bazaar://details?id=" + p, unsent.getDataString());
        assertNull(next());
        m.Cafebazaar_SafheNazar(p);
        // The review page uses ACTION_EDIT rather than ACTION_VIEW.
        assertEquals(Intent.ACTION_EDIT, next().getAction());
        m.Cafebazaar_SafheToseDahande("dev");
        assertEquals("bazaar://collection?slug=by_author&aid=dev", next().getDataString());

        // Each row pairs the expected data string with the call that should start it.
        Object[][] pages = {
                {"cando://publisher?id=dev", (Runnable) () -> m.Cando_SafheToseDahande("dev")},
                {"cando://reviews?id=" + p, (Runnable) () -> m.Cando_SafheNazar(p)},
                {"cando://leave-review?id=" + p, (Runnable) () -> m.Cando_SafheNazarDehi(p)},
                {"cando://details?id=" + p, (Runnable) () -> m.Cando_SafheBarname(p)},
                {"iranapps://app/" + p, (Runnable) () -> m.IranApps_SafheBarname(p)},
                {"iranapps://app/" + p + "?a=comment&r=5", (Runnable) () -> m.IranApps_SafheNazarDehi(p, 5)},
                {"iranapps://user/dev", (Runnable) () -> m.IranApps_SafheToseDahande("dev")},
                {"iranapps://search/word", (Runnable) () -> m.IranApps_SafheJosteJu("word")},
                {"iranapps://cateogry/word", (Runnable) () -> m.IranApps_SafheDasteBandi("word")},
                {"myket://comment/#Intent;scheme=comment;package=" + p + ";end", (Runnable) () -> m.Myket_SafheNazarDehi(p)},
                {"myket://application/#Intent;scheme=myket;package=" + p + ";end", (Runnable) () -> m.Myket_SafheBarname(p)},
                {"myket://download/#Intent;scheme=download;package=" + p + ";end", (Runnable) () -> m.Myket_SafheBarnameVaDownload(p)},
                {"http://myket.ir/DeveloperApps.aspx?Packagename=" + p, (Runnable) () -> m.Myket_SafheToseDahande(p)},
                {"parshub://search?q=" + p, (Runnable) () -> m.ParsHub_SafheBarname(p)},
                {"parshub://comment?q=" + p, (Runnable) () -> m.ParsHub_SafheNazarDehi(p)},
                {"parshub://support?q=" + p, (Runnable) () -> m.ParsHub_SafheErtebatBaToseDahande(p)},
                {"parshub://collection?type=APP&id=dev", (Runnable) () -> m.ParsHub_SafheToseDahande("dev")}};
        // Each call must start exactly one intent with FLAG_ACTIVITY_NEW_TASK set, which Android
        // requires when an activity is started from a non-activity context such as the
        // application.
        for (Object[] page : pages) {
            ((Runnable) page[1]).run();
            Intent sent = next();
            assertEquals(page[0], sent.getDataString());
            assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // No extra starts may be left after the table has run.
        assertNull(next());
    }
}
