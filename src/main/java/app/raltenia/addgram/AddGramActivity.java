/*
 * Shows a full-screen screen with two id fields, each with its own button, plus a help button and
 * a navigation drawer. Either button checks which of three client packages are installed. For a
 * single installed client it opens a link built from the typed id straight away; for several it
 * first shows a dialog to choose one. The first field's link carries a start-group query and the
 * second's carries none. The chosen package goes into the shared pack field just before the intent
 * is pinned to it. The drawer items show help, about and FAQ dialogs, call a marketing helper,
 * rate the app through a store URI with a web fallback, or finish the activity.
 */
package app.raltenia.addgram;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import valvivik.amin.arialib.AriaLib;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Acts as its own navigation listener, so onNavigationItemSelected below gets the drawer's item
 * taps once onCreate registers this instance on the navigation view.
 */
public class AddGramActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
     /**
      * Built while the activity object is being constructed, with the activity itself passed in.
      * Every install check in both click listeners and the call in the apps drawer item go through
      * this one instance.
      */
     AriaLib ariaLib = new AriaLib(this);
    /**
     * Package name of the client the next link is sent to. Each handler writes it just before
     * calling setPackage, so its value only matters inside that handler. Afterwards it keeps
     * whichever client was chosen last, across both buttons.
     */
    public String pack;
    /**
     * All listeners are wired here once. None of this runs again unless the activity is recreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the full-screen window flag, using the flag as its own mask, which hides the status
        // bar for this activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be inflated before the findViewById calls below, or they would not find
        // these views.
        setContentView(R.layout.activity_add_gram);
        // Final so the anonymous click listener and its dialog callbacks can capture it. The text
        // is read when a client is actually chosen, not when the button is pressed.
        final EditText edtid = findViewById(R.id.edtid);
        Button btngo = findViewById(R.id.btngo);
        // Runs seven separate if blocks with no else between them. Their conditions cover the
        // seven non-empty combinations of the messenger, mobogram and plus packages, one
        // combination each, so exactly one block matches. Example: only messenger and plus
        // installed makes just the second block true. With none installed every block is false and
        // the click does nothing.
        btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ask which client to use when several are installed, open directly when only one is
                boolean messenger = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                // Each block queries the installs again rather than reusing earlier results, which
                // keeps the seven checks independent of one another.
                boolean mobogram = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // Non-short-circuit compound AND on booleans: after this line, messenger is true
                // only if both packages were reported installed.
                messenger &= mobogram;
                boolean plus = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                // After this line messenger means "messenger and mobogram installed, plus absent".
                // With all three installed, !plus is false, and that case is left to the
                // three-button block further down.
                messenger &= !plus;
                // Two clients are available, so the user picks one. Nothing is opened until a
                // button in the dialog is pressed.
                if (messenger) {
                    // The negative button maps to org.telegram.messenger and the positive button
                    // to com.hanista.mobogram. Both build the same link and differ only in the
                    // package they pin.
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط تلگرام اصلی انجام شود یا موبوگرام ؟!")
                            .negativeText("تلگرام")
                            .positiveText("موبوگرام")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Assigned at tap time, so pack reflects the button actually
                                    // pressed.
                                    pack = "org.telegram.messenger";
                                    // With id sample1 the URI is the fixed prefix followed by
                                    // sample1?startgroup=new. An empty field leaves just the
                                    // prefix and ?startgroup=new. The text goes into the URI
                                    // exactly as typed.
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    // Pinning the package makes the view intent resolve only
                                    // inside that client, so the system shows no app chooser. If
                                    // that package has no activity for the URI, startActivity
                                    // throws ActivityNotFoundException.
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Same link as the negative button; only the target package
                                    // differs.
                                    pack = "com.hanista.mobogram";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            }).show();
                }
                // Second block: true only when messenger1 and plus1 are installed and mobogram1 is
                // not.
                boolean messenger1 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean plus1 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                messenger1 &= plus1;
                boolean mobogram1 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // Excludes mobogram1 so this block never overlaps the three-client case.
                messenger1 &= !mobogram1;
                // The dialog pairs org.telegram.messenger on the negative button with
                // org.telegram.plus on the positive button.
                if (messenger1) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط تلگرام اصلی انجام شود یا پلاس مسنجر ؟!")
                            .negativeText("تلگرام")
                            .positiveText("پلاس مسنجر")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The negative choice routes to org.telegram.messenger, as in
                                    // the first dialog.
                                    pack = "org.telegram.messenger";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The positive choice routes to org.telegram.plus.
                                    pack = "org.telegram.plus";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            }).show();
                }
                // Third block: true only when mobogram2 and plus2 are installed and messenger2 is
                // absent. It is the only two-client dialog without an org.telegram.messenger
                // button.
                boolean mobogram2 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                boolean plus2 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                mobogram2 &= plus2;
                boolean messenger2 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                mobogram2 &= !messenger2;
                // Negative maps to com.hanista.mobogram and positive to org.telegram.plus.
                if (mobogram2) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط موبوگرام انجام شود یا پلاس مسنجر ؟!")
                            .negativeText("موبوگرام")
                            .positiveText("پلاس مسنجر")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Same start-group link as the other branches, pinned to
                                    // com.hanista.mobogram.
                                    pack = "com.hanista.mobogram";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Same link, pinned to org.telegram.plus.
                                    pack = "org.telegram.plus";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            }).show();
                }
                // Fourth block: true only when all three packages are installed, the single case
                // where the earlier exclusions all fail.
                boolean mobogram3 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                boolean messenger3 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                mobogram3 &= messenger3;
                boolean plus3 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                mobogram3 &= plus3;

                // Only this dialog uses a neutral button. It maps to org.telegram.messenger, while
                // negative and positive keep com.hanista.mobogram and org.telegram.plus.
                if (mobogram3) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط کدام یک از مسنجر ها انجام شود ؟!")
                            .negativeText("موبوگرام")
                            .neutralText("تلگرام اصلی")
                            .positiveText("پلاس مسنجر")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // The negative button's package in this three-way dialog.
                                    pack = "com.hanista.mobogram";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The positive button's package in this three-way dialog.
                                    pack = "org.telegram.plus";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The neutral button opens the link in org.telegram.messenger.
                                    pack = "org.telegram.messenger";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .show();
                }
                // Remaining blocks handle one installed client and open the link at once with no
                // dialog.
                boolean messenger4 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean plus4 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                boolean mobogram4 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // The right side is evaluated first as a non-short-circuit AND, so messenger4 ends
                // true only when it is installed and both plus4 and mobogram4 are not.
                messenger4 &= !plus4 & !mobogram4;
                if (messenger4) {
                    // The only client present becomes the target directly.
                    pack = "org.telegram.messenger";
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                    sendIntent.setPackage(pack);
                    startActivity(sendIntent);
                }
                boolean mobogram5 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                boolean plus5 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                boolean messenger5 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                // True only for mobogram5 alone: installed, with plus5 and messenger5 both absent.
                mobogram5 &= !plus5 & !messenger5;
                if (mobogram5) {
                    // The link opens immediately in com.hanista.mobogram.
                    pack = "com.hanista.mobogram";
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                    sendIntent.setPackage(pack);
                    startActivity(sendIntent);
                }
                boolean plus6 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                boolean messenger6 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean mobogram6 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // True only for plus6 alone, the last of the seven combinations.
                plus6 &= !messenger6 & !mobogram6;
                if (plus6) {
                    // The link opens immediately in org.telegram.plus.
                    pack = "org.telegram.plus";
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + edtid.getText().toString() + "?startgroup=new"));
                    sendIntent.setPackage(pack);
                    startActivity(sendIntent);
                }

            }



        });
        // Second id field, captured the same way as edtid by the listener below.
        final EditText edtid1 = findViewById(R.id.edtid1);
        Button btngo1 = findViewById(R.id.btngo1);
        // Same seven-way dispatch as the first button, but it reads edtid1 and builds the link as
        // the prefix plus the raw id with no query. With sample1 the URI simply ends in /sample1.
        btngo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ask which client to use when several are installed, open directly when only one is
                boolean messenger = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean mobogram = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // As in the first listener, messenger becomes true only when both messenger and
                // mobogram report installed.
                messenger &= mobogram;
                boolean plus = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                // Excluding plus leaves only the messenger-and-mobogram pair.
                messenger &= !plus;
                // The choice dialog has the same texts and button mapping as the first listener's
                // matching block.
                if (messenger) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط تلگرام اصلی انجام شود یا موبوگرام ؟!")
                            .negativeText("تلگرام")
                            .positiveText("موبوگرام")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Negative maps to org.telegram.messenger.
                                    pack = "org.telegram.messenger";
                                    // No startgroup query here. An empty field makes the URI just
                                    // the prefix.
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Positive maps to com.hanista.mobogram.
                                    pack = "com.hanista.mobogram";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            }).show();
                }
                // True only when messenger1 and plus1 are installed and mobogram1 is absent.
                boolean messenger1 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean plus1 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                messenger1 &= plus1;
                boolean mobogram1 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                messenger1 &= !mobogram1;
                if (messenger1) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط تلگرام اصلی انجام شود یا پلاس مسنجر ؟!")
                            .negativeText("تلگرام")
                            .positiveText("پلاس مسنجر")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Negative maps to org.telegram.messenger.
                                    pack = "org.telegram.messenger";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Positive maps to org.telegram.plus.
                                    pack = "org.telegram.plus";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            }).show();
                }
                // True only when mobogram2 and plus2 are installed and messenger2 is absent.
                boolean mobogram2 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                boolean plus2 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                mobogram2 &= plus2;
                boolean messenger2 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                mobogram2 &= !messenger2;
                if (mobogram2) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط موبوگرام انجام شود یا پلاس مسنجر ؟!")
                            .negativeText("موبوگرام")
                            .positiveText("پلاس مسنجر")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Negative maps to com.hanista.mobogram.
                                    pack = "com.hanista.mobogram";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Positive maps to org.telegram.plus.
                                    pack = "org.telegram.plus";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            }).show();
                }
                // All three packages installed: this leads to the three-button dialog.
                boolean mobogram3 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                boolean messenger3 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                mobogram3 &= messenger3;
                boolean plus3 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                mobogram3 &= plus3;

                if (mobogram3) {
                    new MaterialDialog.Builder(AddGramActivity.this)
                            .title("انتخاب برنامه")
                            .content("می خواهید این عملیات توسط کدام یک از مسنجر ها انجام شود ؟!")
                            .negativeText("موبوگرام")
                            .neutralText("تلگرام اصلی")
                            .positiveText("پلاس مسنجر")

                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Negative maps to com.hanista.mobogram.
                                    pack = "com.hanista.mobogram";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Positive maps to org.telegram.plus.
                                    pack = "org.telegram.plus";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Neutral maps to org.telegram.messenger.
                                    pack = "org.telegram.messenger";
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                                    sendIntent.setPackage(pack);
                                    startActivity(sendIntent);
                                }
                            })
                            .show();
                }
                boolean messenger4 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean plus4 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                boolean mobogram4 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // Only messenger4 installed: no dialog, the link opens directly.
                messenger4 &= !plus4 & !mobogram4;
                if (messenger4) {
                    pack = "org.telegram.messenger";
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                    sendIntent.setPackage(pack);
                    startActivity(sendIntent);
                }
                boolean mobogram5 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                boolean plus5 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                boolean messenger5 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                // Only mobogram5 installed: the link opens directly in that package.
                mobogram5 &= !plus5 & !messenger5;
                if (mobogram5) {
                    pack = "com.hanista.mobogram";
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                    sendIntent.setPackage(pack);
                    startActivity(sendIntent);
                }
                boolean plus6 = ariaLib.Sharing().isAppInstalled("org.telegram.plus");
                boolean messenger6 = ariaLib.Sharing().isAppInstalled("org.telegram.messenger");
                boolean mobogram6 = ariaLib.Sharing().isAppInstalled("com.hanista.mobogram");
                // Only plus6 installed: the link opens directly in that package.
                plus6 &= !messenger6 & !mobogram6;
                if (plus6) {
                    pack = "org.telegram.plus";
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://telegram.me/" + edtid1.getText().toString()));
                    sendIntent.setPackage(pack);
                    startActivity(sendIntent);
                }


            }
        });
        // The toolbar becomes the action bar before the drawer toggle below is built against it,
        // so the toggle's icon shows on this toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The help button shows the same text and buttons as the nav_help drawer item, so any
        // change to that dialog must be made in both places.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(AddGramActivity.this)
                        .title("راهنما")
                        .content("برنامه ادد گرام به شما کمک می کند تا با وارد کردن ID افراد به سادگی یک کلیک آنها را به کانال های خود اضافه کنید . این امر در افزایش اعضای کانال شما بسیار موثر می باشد . برای ادد کردن افراد به وسیله آی دی ابتدا یک آی دی برای مثال sample1 را وارد کنید و روی دکمه \" مرحله بعد \" کلیک کنید . در این قسمت لیستی از کانال ها و گروه های شما نمایش داده می شود ، کانال مورد نظر را انتخاب و OK کنید . چند نکته : برای انجام عملیات باید آی دی صحیح وارد کنید ، ID صحیح همواره از حروف انگلیسی a تا z ، اعداد و _ تشکیل شده و فاصله ای نیز میان آن ها نیست ؛ باید خودتان سازنده کانال باشید ؛ نباید ریپورت باشید ؛ اگر کانال های شما در لیست نمایش داده نمی شوند تلگرام خود را به آخرین نسخه آپدیت کنید ؛ اعضای کانال مورد نظر نباید زیر 200 باشد ( در حال حاضر این یکی از محدودیت های تلگرام می باشد ، در صورت برطرف شدن محدودیت آپدیت برنامه به شما اعلان خواهد شد ) ؛ گاهی اوقات تلگرام در اثر ادد  کردن زیاد در یک روز ، دیگر اجازه ادد کردن را نمی دهد . این به معنای ریپورت شدن نیست ، باید 24 ساعت صبر کنید . پس از آن مجددا می توانید به ادد کردن ادامه دهید . لطفا قبل از ثبت نظر منفی مشکل را به عنوان نظر در بازار مطرح کنید تا به سوال شما پاسخ داده شود لطفا با دادن 5 ستاره نیز از ما حمایت کنید و برای ارائه نسخه های جدید همراه امکانات بیشتر مشوق ما باشید . با تشکر")
                        .positiveText("متوجه شدم")
                        .negativeText("ویدئوی آموزشی")

                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // No package is set on this intent, so the system picks whatever
                                // app handles the web address for the fixed video page.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.aparat.com/v/QrMmp"));
                                startActivity(browserIntent);

                            }
                        })
                        .show();
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle takes the open and close strings as accessibility descriptions for the drawer
        // icon.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registered as the drawer listener, the toggle animates its icon while the drawer slides.
        drawer.setDrawerListener(toggle);
        // Brings the icon into line with the drawer's current open or closed state. Without it the
        // icon can show the wrong state after creation.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Routes item taps to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Picks the action by item id through an if-else chain. An id that matches none of the
     * branches just falls through to closing the drawer. Every path returns true, marking the item
     * as handled and shown as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Help item: the same dialog as the floating button, including the video button on the
        // negative side.
        if (id == R.id.nav_help) {
            new MaterialDialog.Builder(AddGramActivity.this)
                    .title("راهنما")
                    .content("برنامه ادد گرام به شما کمک می کند تا با وارد کردن ID افراد به سادگی یک کلیک آنها را به کانال های خود اضافه کنید . این امر در افزایش اعضای کانال شما بسیار موثر می باشد . برای ادد کردن افراد به وسیله آی دی ابتدا یک آی دی برای مثال sample1 را وارد کنید و روی دکمه \" مرحله بعد \" کلیک کنید . در این قسمت لیستی از کانال ها و گروه های شما نمایش داده می شود ، کانال مورد نظر را انتخاب و OK کنید . چند نکته : برای انجام عملیات باید آی دی صحیح وارد کنید ، ID صحیح همواره از حروف انگلیسی a تا z ، اعداد و _ تشکیل شده و فاصله ای نیز میان آن ها نیست ؛ باید خودتان سازنده کانال باشید ؛ نباید ریپورت باشید ؛ اگر کانال های شما در لیست نمایش داده نمی شوند تلگرام خود را به آخرین نسخه آپدیت کنید ؛ اعضای کانال مورد نظر نباید زیر 200 باشد ( در حال حاضر این یکی از محدودیت های تلگرام می باشد ، در صورت برطرف شدن محدودیت آپدیت برنامه به شما اعلان خواهد شد ) ؛ گاهی اوقات تلگرام در اثر ادد  کردن زیاد در یک روز ، دیگر اجازه ادد کردن را نمی دهد . این به معنای ریپورت شدن نیست ، باید 24 ساعت صبر کنید . پس از آن مجددا می توانید به ادد کردن ادامه دهید . لطفا قبل از ثبت نظر منفی مشکل را به عنوان نظر در بازار مطرح کنید تا به سوال شما پاسخ داده شود لطفا با دادن 5 ستاره نیز از ما حمایت کنید و برای ارائه نسخه های جدید همراه امکانات بیشتر مشوق ما باشید . با تشکر")
                    .positiveText("متوجه شدم")
                    .negativeText("ویدئوی آموزشی")

                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // Opens the fixed video page without pinning a package, so any handler
                            // for web addresses may take it.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.aparat.com/v/QrMmp"));
                            startActivity(browserIntent);

                        }
                    })
                    .show();
        } else if (id == R.id.nav_about) {

            // About dialog registers no callbacks, so its single button only closes it.
            new MaterialDialog.Builder(AddGramActivity.this)
                    .title("درباره ما")
                    .content("برنامه نویس و گرافیست : سینا کاویانی")
                    .positiveText("متوجه شدم")


                    .show();
        } else if (id == R.id.nav_apps) {
            // Passes a fixed string to the marketing helper; what that opens is decided inside the
            // helper.
            ariaLib.Marketing().Cafebazaar_SafheToseDahande("sampledev");
        } else if (id == R.id.nav_quit) {
            // Ends this activity. The drawer is still closed afterwards, because the code after
            // the chain runs on every path.
            finish();
        } else if (id == R.id.nav_rate) {
            // Rate item shows the FAQ text. Only its positive button acts, by trying the store.
            new MaterialDialog.Builder(AddGramActivity.this)
                    .title("سوالات متداول کاربران")
                    .content("چند نکته مهم که همواره کاربران به آن اشاره داشتند ؛ بعضی می گویند که تلگرام آنها را ریپورت کرده ، اولا وقتی در روز تعداد زیادی آی دی را ادد می کنید تلگرام دیگر اجازه ادد کردن به شما را نمی دهد و یک پیغام به شما نشان می دهد ، این پیغام به هیچ وجه به معنای ریپورت شدن نیست ، بعد از 24 ساعت می توانید دوباره به ادد کردن ادامه دهید . حال اگر 24 ساعت گذشت و این پیغام هنگام ادد کردن برطرف نشد ، ابتدا سعی کنید آی دی های مختلف را برای ادد کردن امتحان کنید ، مشکل برطرف می شود . اگر بعد از چند روز باز هم نتوانستید ادد کنید یعنی ریپورت شده اید . فراموش نکنید ریپورت شدن به هیچ وجه به ادد گرام مربوط نمی شود ، وقتی چند صد نفر را ادد می کنید شاید یکی از آنها هم از ادد کردن بدون اجازه ناراضی باشد ، به همین علت شما را به عنوان اسپمر به تلگرام معرفی کند و تلگرام نیز شما را ریپورت کند . جای نگرانی نیست و می توانید با روش هایی که در اینترنت مطرح شده اکانت خود را از ریپورت خارج کنید . مبحث بعدی عدم توانایی استفاده از برنامه می باشد ، تعدادی از کاربران می گویند که نمی توانند از برنامه استفاده کنند ، پیشنهاد ما مطالعه کامل بخش راهنما و تماشای ویدئوی آموزشی کار با برنامه می باشد تا مشکلشان برطرف شود . مبحث بعدی محدودیت تلگرام می باشد که در توضیحات بازار هم ذکر کردیم ، با این برنامه می توانید کانال تازه کار خود را به تعداد 200 نفر برسانید که یک شروع چشمگیر و پر سرعت خواهد بود ، اگر محدودیت سرور های تلگرام برطرف شد آپدیت برنامه به شما اعلان خواهد شد . اگر پاسخ سوالات خود را در این متن یافتید لطفا از ثبت نظر منفی خود داری کنید و با ثبت نظر مثبت و دادن 5 ستاره از ما حمایت و برای انتشار نسخه های جدید تر همراه امکانات بیشتر مشوق ما باشید .")
                    .positiveText("ثبت نظر مثبت جهت حمایت")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The store URI carries this app's own package id as the details id.
                            String uri = "bazaar://details?id=app.raltenia.addgram";
                            Intent intent = new Intent(Intent.ACTION_EDIT);
                            // If no activity matches the bazaar URI, startActivity throws
                            // ActivityNotFoundException. The same intent is then resent as a view
                            // of the store's web address.
                            try {
                                intent.setData(Uri.parse(uri));
                                startActivity(intent);
                            } catch (Exception e) {
                                // Reuses the same Intent object: changing the action and data
                                // turns the edit request into a plain view of the store's web
                                // address. This second startActivity has no catch around it, so a
                                // failure here is not handled in this method.
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("http://cafebazaar.ir/"));
                                startActivity(intent);
                            }

                        }
                    })
                    .show();
        }

        // The drawer is closed after every item so it is not left open behind a dialog or another
        // app.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells the navigation view the tap was handled and marks the tapped item
        // as selected.
        return true;
    }


}
