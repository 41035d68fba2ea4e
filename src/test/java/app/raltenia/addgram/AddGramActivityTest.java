/*
 * Drives the activity under Robolectric and checks how it reacts to which messenger clients are
 * installed. A client counts as installed once the shadow package manager holds a launcher entry
 * for its package. Each id button then does one of three things: it starts nothing when no client
 * is found, starts an ACTION_VIEW intent straight away when there is one client, or shows a dialog
 * whose buttons each open one client when there are several. Drawer items are reached by opening
 * the drawer without animation, firing the menu action and stepping the looper until the drawer
 * has closed.
 */
package app.raltenia.addgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AddGramActivityTest {
    private static final String MESSENGER = "org.telegram.messenger";
    private static final String MOBOGRAM = "com.hanista.mobogram";
    private static final String PLUS = "org.telegram.plus";

    /**
     * JUnit makes a new instance for each test method, so every test starts from a freshly
     * created, started and resumed activity.
     */
    private final AddGramActivity activity = Robolectric.buildActivity(AddGramActivity.class).setup().get();

    /**
     * install and uninstall both build this same intent, so a removal matches the entry that
     * install added.
     */
    private static Intent launcherOf(String pkg) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    }

    /**
     * Only the package name is read back by the assertions; the activity name just has to be
     * filled in.
     */
    private static ResolveInfo activityOf(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }

    /** Gives each package a launcher entry, which is what counts as installed. */
    private static void install(String... packages) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : packages) {
            pm.addResolveInfoForIntent(launcherOf(pkg), activityOf(pkg));
        }
    }

    private static void uninstall(String... packages) {
        for (String pkg : packages) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(launcherOf(pkg), pkg);
        }
    }

    /**
     * The text goes into the field paired with the button (edtid for btngo, edtid1 for btngo1),
     * which is why assertOpened expects a link ending in sample1. Resetting ShadowDialog first
     * means a null result shows that this click opened no dialog.
     */
    private MaterialDialog click(int button) {
        ((EditText) activity.findViewById(button == R.id.btngo ? R.id.edtid : R.id.edtid1)).setText("sample1");
        ShadowDialog.reset();
        activity.findViewById(button).performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call checks exactly one
     * start. For btngo the link gains ?startgroup=new, and activity.pack must hold the package
     * that was chosen.
     */
    private void assertOpened(int button, String pkg) {
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        String link = "http://telegram.me/sample1" + (button == R.id.btngo ? "?startgroup=new" : "");
        assertEquals(link, sent.getDataString());
        assertEquals(pkg, sent.getPackage());
        assertEquals(pkg, activity.pack);
    }

    /** Clicks the button, then each dialog button in turn, and checks the client it opens. */
    private void assertChooser(int button, String negative, String neutral, String positive) {
        // The neutral button is expected to be visible only when a third client is passed.
        // Example: (btngo, MESSENGER, null, MOBOGRAM) checks that neutral is hidden, then clicks
        // negative to open MESSENGER and positive to open MOBOGRAM, each time from a fresh dialog.
        assertEquals(neutral != null, click(button).getActionButton(DialogAction.NEUTRAL).getVisibility() == View.VISIBLE);
        String[] packages = {negative, neutral, positive};
        DialogAction[] actions = {DialogAction.NEGATIVE, DialogAction.NEUTRAL, DialogAction.POSITIVE};
        for (int i = 0; i < 3; i++) {
            if (packages[i] == null) continue;
            click(button).getActionButton(actions[i]).performClick();
            assertOpened(button, packages[i]);
        }
    }

    /** Runs the frames of the drawer's slide until it comes to rest. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames give close to one second of looper time, and computeScroll moves the
        // drawer one step along its slide on each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Dialog selectDrawerItem(int item) {
        ShadowDialog.reset();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is open at once; the close that follows the
        // selection does animate, so settle must run before isDrawerOpen is checked.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // This is null when the item opened no dialog, as with nav_apps.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainScreenIsFullscreenWithToolbarDrawerFieldsAndHelp() {
        // The fullscreen bit must be set in the window's layout flags.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull("drawer toggle", toolbar.getNavigationIcon());
        for (int id : new int[] {R.id.edtid, R.id.btngo, R.id.edtid1, R.id.btngo1, R.id.fab}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(5, ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().size());
    }

    @Test
    public void addByIdWithTwoClientsChoosesBetweenThem() {
        install(MESSENGER, MOBOGRAM);
        // With two clients the dialog puts MESSENGER on negative and MOBOGRAM on positive.
        assertChooser(R.id.btngo, MESSENGER, null, MOBOGRAM);
    }

    @Test
    public void openByIdWithAllThreeClientsChoosesAmongThem() {
        install(MESSENGER, MOBOGRAM, PLUS);
        // With all three installed, MOBOGRAM goes on negative, MESSENGER on neutral and PLUS on
        // positive.
        assertChooser(R.id.btngo1, MOBOGRAM, MESSENGER, PLUS);
    }

    @Test
    public void clientChoiceFollowsWhatIsInstalled() {
        for (int button : new int[] {R.id.btngo, R.id.btngo1}) {
            // With nothing installed, neither button shows a dialog or starts an activity, and
            // pack stays null.
            assertNull(click(button));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertNull(activity.pack);
        for (String only : new String[] {MESSENGER, MOBOGRAM, PLUS}) {
            // Everything is cleared before each single install, so exactly one client is present
            // and both buttons open it directly, with no dialog.
            uninstall(MESSENGER, MOBOGRAM, PLUS);
            install(only);
            for (int button : new int[] {R.id.btngo, R.id.btngo1}) {
                assertNull(click(button));
                assertOpened(button, only);
            }
        }
    }

    @Test
    public void severalClientsGiveChoosersThatMapTheirButtons() {
        install(MESSENGER, MOBOGRAM);
        // Across these pairs PLUS takes positive whenever it is installed, MOBOGRAM takes positive
        // otherwise, and the other client of the pair takes negative.
        assertChooser(R.id.btngo1, MESSENGER, null, MOBOGRAM);
        uninstall(MOBOGRAM);
        install(PLUS);
        assertChooser(R.id.btngo, MESSENGER, null, PLUS);
        assertChooser(R.id.btngo1, MESSENGER, null, PLUS);
        uninstall(MESSENGER);
        install(MOBOGRAM);
        assertChooser(R.id.btngo, MOBOGRAM, null, PLUS);
        assertChooser(R.id.btngo1, MOBOGRAM, null, PLUS);
        // With all three installed again, btngo gets the same three-button layout that btngo1
        // showed earlier.
        install(MESSENGER);
        assertChooser(R.id.btngo, MOBOGRAM, MESSENGER, PLUS);
    }

    @Test
    public void helpFromFabAndDrawerOffersTheTutorialVideo() {
        // The FAB's help dialog starts the video link from its negative button, and the drawer's
        // help item must do the same.
        activity.findViewById(R.id.fab).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("http://www.aparat.com/v/QrMmp", shadowOf(activity).getNextStartedActivity().getDataString());
        ((MaterialDialog) selectDrawerItem(R.id.nav_help)).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("http://www.aparat.com/v/QrMmp", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        MaterialDialog about = (MaterialDialog) selectDrawerItem(R.id.nav_about);
        assertTrue(about.isShowing());
        // The title text is compared with the literal string as written.
        assertEquals("درباره ما", about.getTitleView().getText().toString());
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        // This item starts the store's developer page directly, with no dialog.
        assertNull(selectDrawerItem(R.id.nav_apps));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("bazaar://collection?slug=by_author&aid=sampledev", sent.getDataString());
        assertEquals("com.farsitel.bazaar", sent.getPackage());
    }

    @Test
    public void rateOpensTheReviewPageOrFallsBackToTheWebAddress() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // With only the web intent registered, the review intent fails here and the activity has
        // to fall back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent review = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=app.raltenia.addgram"));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, activityOf("browser"));

        ((MaterialDialog) selectDrawerItem(R.id.nav_rate)).getActionButton(DialogAction.POSITIVE).performClick();
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals(web.getData(), fallback.getData());

        // Once the review intent resolves, the same item starts it with ACTION_EDIT instead of the
        // web fallback.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(review, activityOf("store"));
        ((MaterialDialog) selectDrawerItem(R.id.nav_rate)).getActionButton(DialogAction.POSITIVE).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, sent.getAction());
        assertEquals(review.getData(), sent.getData());
    }

    @Test
    public void quitFinishesTheActivity() {
        selectDrawerItem(R.id.nav_quit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and leaves the activity running; the
        // second, with the drawer closed, finishes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
