/*
 * Hosts the stylish text screen. onCreate inflates activity_stylish, configures the toolbar with
 * up navigation and registers a local receiver for "main" broadcasts. Each broadcast builds a
 * dialog from update_lsyou, whose button opens the store listing for this package. The receiver
 * lives from onCreate to onDestroy, and a banner AdView, once created, is paused, resumed and
 * destroyed with the activity.
 */
package stylish.text.generator.fancyfonts;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class stylishcl extends AppCompatActivity {

    private AdView mAdView;
    private NativeBannerAd mNativeBannerAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish);

        try {
            // Wrapped so that a missing toolbar or a null action bar is swallowed, which also
            // skips the title that follows.
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Stylish Text");
        } catch (Exception ignored) {
        }
        // Registered for the activity's whole life and removed in onDestroy, so the receiver also
        // reacts while paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("main"));
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Creates the banner programmatically, places it in banner_container and only logs load
     * results under "admLog".
     */
    private void bannerAd() {
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.admobbanner));
        mAdView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("admLog", "loaded");
                Log.d("admLog", "loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d("admLog", loadAdError.getMessage());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * As a field initialiser it is set before onCreate registers it; exceptions from the dialog
     * are ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                updateDialog();
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Every call makes a new Dialog, so several broadcasts lead to several open dialogs.
     */
    private void updateDialog() {
        try {
            LinearLayout linearLayout =
                    (LinearLayout) LayoutInflater.from(this).inflate(R.layout.update_lsyou,
                            new LinearLayout(this));
            Dialog dialog = new Dialog(this);

            dialog.setContentView(linearLayout);
            try {
                // A failure only keeps the default window background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignored) {
            }

            dialog.show();

            // Cancelling follows startActivity, so if it throws, the dialog stays open and the
            // trace is printed.
            linearLayout.findViewById(R.id.button).setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(
                            Uri.parse("https://play.google.com/store/apps/details?id=" +
                                    getPackageName()));
                    startActivity(intent);
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Exception ignored) {
        }
    }

}
