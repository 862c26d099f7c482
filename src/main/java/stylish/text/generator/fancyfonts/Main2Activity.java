/*
 * Hosts three text tools as fragments that a bottom navigation bar swaps into one frame, retitling
 * the action bar and offering an interstitial on each switch. Back presses go through a
 * star-rating dialog until a rating flag is stored in preferences; after that, back simply
 * finishes. A local broadcast with action "main" opens an update dialog, but only while the resume
 * flag is true; onResume sets it and onPause clears it. Interstitial display is gated by
 * intshowjustnow, which a shown ad sets and a timer clears thirty seconds later, so further
 * interstitials are held back for that window.
 */
package stylish.text.generator.fancyfonts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import stylish.text.generator.fancyfonts.fragments.fragment_emojiText;
import stylish.text.generator.fancyfonts.fragments.fragment_stylistFont;
import stylish.text.generator.fancyfonts.fragments.fragment_textRepeater;

public class Main2Activity extends AppCompatActivity {
    /**
     * Interstitial that show_ad and showwithdialog check; each acts only when it is non-null,
     * loaded and not invalidated.
     */
    private InterstitialAd facebookint;
    /**
     * resume is true between onResume and onPause; it gates both the update dialog and the rating
     * dialog's show call.
     */
    private boolean resume = true, intshownonback = false;
    /**
     * intshowjustnow is set when an interstitial is shown and cleared 30000 ms later by
     * intcanbeshown; while it is true, show_ad does nothing.
     */
    private boolean intshowjustnow = false, loadingallowed = true;
    private boolean fbfailed = false, admobfailed = false;
    private boolean firsttime = true;
    /**
     * Static, so the reference is shared by every instance of this activity and outlives any one
     * of them.
     */
    public static NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The first tool is added at creation. Any failure here, such as a null support action
        // bar, is only logged, so the navigation listener and the receiver below are still set up.
        try {
            add_fragment(new fragment_stylistFont());
            getSupportActionBar().setTitle(getString(R.string.stylist_text));
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setIcon(R.drawable.ic_style_black_24dp);
            // Transparent background, so the action bar takes on whatever is drawn behind it in
            // the layout.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            Log.d("errorl", e.toString());
        }
        BottomNavigationView view = findViewById(R.id.bottom_navigation);
        view.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each case replaces the frame's fragment with a fresh instance, so a tool's state
                // is not kept across tab switches. It then updates the title and icon and offers
                // an interstitial. Exceptions are swallowed so a failed switch does not crash, and
                // returning true still marks the tapped item as selected.
                switch (item.getItemId()) {
                    case R.id.stylist:
                        Log.d("selelg", "stlist");
                        try {
                            add_fragment(new fragment_stylistFont());
                            getSupportActionBar().setTitle(getString(R.string.stylist_text));
                            getSupportActionBar().setIcon(R.drawable.ic_style_black_24dp);
                            show_ad();
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.emoji:
                        Log.d("selelg", "em");
                        try {
                            add_fragment(new fragment_emojiText());
                            getSupportActionBar().setTitle(getString(R.string.emoji_letter));
                            getSupportActionBar().setIcon(R.drawable.ic_insert_emoticon_black_24dp);
                            show_ad();
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.text_repeat:
                        Log.d("selelg", "repet");
                        try {
                            add_fragment(new fragment_textRepeater());
                            getSupportActionBar().setTitle(getString(R.string.text_repeater));
                            getSupportActionBar().setIcon(R.drawable.ic_repeat_black_24dp);
                            show_ad();
                        } catch (Exception e) {
                        }
                        break;
                }
                return true;
            }
        });
        // With an empty reselection handler set, tapping the current tab does nothing, instead of
        // reaching the selected listener and rebuilding the fragment.
        view.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem item) {

            }
        });
        // Registered here and unregistered in onDestroy, so the receiver lives as long as this
        // activity. Senders must use exactly the action "main".
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("main"));

    }

    private void add_fragment(Fragment fragment) {
        // replace removes whatever fragment is in R.id.frame. commit is asynchronous, so the new
        // fragment attaches after this call returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // While israted reads false, back shows the rating dialog instead of leaving. Once any
        // rating icon is tapped, later back presses finish the activity.
        if (!israted()) {
            ratingDialog();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.privacy:
                try {
                    // Opens the privacy page in whatever app handles a VIEW intent. If no app can
                    // handle it, startActivity throws and the catch leaves the user on this
                    // screen.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://developer.example/p/privacy-policy-for-stylish-text-app.html"));
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.exit:
                finish();
                break;
        }


        // Every item, handled or not, falls through to super, so the returned value always comes
        // from the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void addrate() {
        LinearLayout view = (LinearLayout) (LayoutInflater.from(this).inflate(R.layout.rate, new LinearLayout(this)));
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) findViewById(R.id.rate)).addView(view);
        handleratingclick(view);

    }

    private void handleratingclick(final LinearLayout linearLayout) {
        linearLayout.findViewById(R.id.text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saverating(linearLayout);
                Toast.makeText(getApplicationContext(), "Thanks for feedback", Toast.LENGTH_SHORT).show();
            }
        });
        linearLayout.findViewById(R.id.text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saverating(linearLayout);
                Toast.makeText(getApplicationContext(), "Thanks for feedback", Toast.LENGTH_SHORT).show();
            }
        });
        linearLayout.findViewById(R.id.text3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saverating(linearLayout);
                Toast.makeText(getApplicationContext(), "Thanks for feedback", Toast.LENGTH_SHORT).show();
            }
        });
        linearLayout.findViewById(R.id.text4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taketostore();
                saverating(linearLayout);
            }
        });
        linearLayout.findViewById(R.id.text5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taketostore();
                saverating(linearLayout);
            }
        });
    }

    private void taketostore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
            finish();
        } catch (Exception e) {

        }
    }

    private void saverating(LinearLayout linearLayout) {
        linearLayout.setVisibility(View.GONE);
        SharedPreferences pref = getSharedPreferences("RATING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("rating", true);
        editor.apply();
    }

    private boolean getrating() {
        SharedPreferences pref = getSharedPreferences("RATING", Context.MODE_PRIVATE);
        return pref.getBoolean("rating", false);
    }

    /**
     * Shows the update dialog only while resumed. A broadcast that arrives between onPause and
     * onResume is dropped, not queued. Any exception while building the dialog is swallowed.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (resume) {
                    updateDialog();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Inflates the update layout into a plain Dialog whose button opens this app's store listing.
     * Each broadcast builds a new dialog, so two broadcasts while resumed stack two dialogs.
     */
    private void updateDialog() {
        try {
            final LinearLayout linearLayout = (LinearLayout) (LayoutInflater.from(this).inflate(R.layout.update_lsyou, new LinearLayout(this))
            );
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(linearLayout);
            try {
                // The window background is made transparent so that only the inflated layout's own
                // background shows. A failure here is caught and the dialog is still shown.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }
            dialog.show();
            linearLayout.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The store URL is built from getPackageName, so it always points at the
                        // installed app's own listing.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                        // The dialog is cancelled only after startActivity succeeds. If that call
                        // throws, the trace is printed and the dialog stays open.
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here makes the receiver and ratingDialog skip showing dialogs while
        // the activity is in the background.
        resume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver holds no reference to this
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume = true;
        // onResume also follows onCreate, so an interstitial is offered on first start and on
        // every return to the foreground, subject to the conditions in show_ad.
        show_ad();
    }

    private void show_ad() {
        // All three ad checks must pass and the 30-second cooldown must be over; otherwise nothing
        // happens and no loading dialog appears.
        if (facebookint != null && facebookint.isAdLoaded() && !facebookint.isAdInvalidated()) {
            if (!intshowjustnow) {
                showwithdialog();
            }
        }
    }

    private void showwithdialog() {
        // Shows the loading dialog for 1000 ms, then closes it and re-checks the ad before showing
        // it. If the ad became invalid during the wait, the dialog just closes and intshowjustnow
        // stays false.
        final customdialog customdialog = new customdialog();
        customdialog.show(Main2Activity.this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                customdialog.canceldialog();
                if (facebookint != null && facebookint.isAdLoaded() && !facebookint.isAdInvalidated()) {
                    facebookint.show();
                    intshownonback = true;
                    intshowjustnow = true;
                    // Starts the 30000 ms cooldown only after an ad was actually shown.
                    intcanbeshown();
                }
            }
        }, 1000);

    }

    private void intcanbeshown() {
        // Created on the UI thread, so the runnable clears the flag on that same thread and needs
        // no synchronisation with show_ad.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                intshowjustnow = false;
            }
        }, 30000);
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Please rate us. Or click exit to close this app.")
                .setPositiveButton("Rate this app", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(intent);
                        saverating();

                    }
                }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                    }
                }).setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reads the preferences file "rating", the one saverating() writes to. The default of false
     * means a fresh install shows the dialog on the first back press.
     */
    private boolean israted() {
        return getSharedPreferences("rating", Context.MODE_PRIVATE).getBoolean("rating", false);
    }

    private void saverating() {
        SharedPreferences sharedPreferences = getSharedPreferences("rating", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("rating", true);
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // israted call straight after this already returns true.
        editor.apply();
    }

    /**
     * Builds a new five-icon dialog on each back press. Icons one to three thank the user and
     * record the flag; four and five open the store listing first. Every icon stores the flag, so
     * the next back press finishes. Dismissing the dialog without tapping an icon stores nothing,
     * so the dialog returns on the next back press.
     */
    private void ratingDialog() {
        final Dialog dialog = new Dialog(this);
        ConstraintLayout layout = (ConstraintLayout) (LayoutInflater.from(this).inflate(R.layout.rating, new ConstraintLayout(this)));

        layout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);
        // The dialog is shown only while resumed, but the listeners below are attached either way.
        if (resume) {
            dialog.show();
        }
        layout.findViewById(R.id.image1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Main2Activity.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
                saverating();
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.image2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saverating();
                Toast.makeText(Main2Activity.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.image3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saverating();
                Toast.makeText(Main2Activity.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.image4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Higher ratings open the store listing before recording the flag. The activity is
                // not finished, so returning from the store lands back here.
                openstore();
                saverating();
                dialog.cancel();
            }
        });
        layout.findViewById(R.id.image5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openstore();
                saverating();
                dialog.cancel();
            }
        });
    }

    /**
     * Store link for this app's package, opened with a VIEW intent.
     */
    private void openstore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }

    private void loadfbntv() {
        Log.d("ntvlg", "loading fb ntv");
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
        nativeBannerAd = new NativeBannerAd(this, "FB_NATIVE_BANNER_PLACEMENT_ID");

        nativeBannerAd.loadAd();
    }

    private void onresumeload() {
        Log.d("ntvlg", "resume start");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (nativeBannerAd != null) {
                    Log.d("ntvlg", "called");
                    loadfbntv();
                }

            }
        }, 40000);
    }

    private void destroyads() {
        if (facebookint != null) {
            facebookint.destroy();
            facebookint = null;
        }
        if (int_helper.fullnative != null) {
            int_helper.fullnative.destroy();
            int_helper.fullnative.unregisterView();
            int_helper.fullnative = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.unregisterView();
            nativeBannerAd.destroy();
            nativeBannerAd = null;
        }
    }
}
