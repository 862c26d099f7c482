/*
 * Home grid screen. A GridView pairs the string-array titles with eight icons. Positions zero to
 * four open Frame_fragments with the tapped position as an extra, while five to seven open the
 * privacy page, the developer's store search and an email draft. A Google Mobile Ads banner is
 * created only after MobileAds initialisation completes, added to banner_container, and paused,
 * resumed and destroyed along with the activity.
 */
package stylish.text.generator.fancyfonts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import stylish.text.generator.fancyfonts.Adapters.adapter;

public class categories extends AppCompatActivity {
    private AdView mAdView;

    private Handler handler;
    private Runnable runnable;
    private LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        // container is assigned before initializeAds, so bannerAd can add the view to it whenever
        // the initialisation callback arrives.
        container=findViewById(R.id.banner_container);
        grid();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        initializeAds();
    }

    private void initializeAds() {
    // The banner is requested only after MobileAds initialisation completes, and only while this
    // screen is not yet destroyed.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
            if (!isDestroyed()) {
                bannerAd();
            }
        }
    });

    }

    private void fbbanner(){
        com.facebook.ads.AdView adView;
         adView =new com.facebook.ads.AdView(this,"FB_BANNER_PLACEMENT_ID",com.facebook.ads.AdSize.BANNER_HEIGHT_50);
         adView.loadAd();
        container.removeAllViews();
        container.addView(adView);
    }

    private void bannerAd() {
        // The banner view is created in code rather than in the layout, with its ad unit id taken
        // from a string resource.
        mAdView=new AdView(this);
        mAdView.setAdUnitId(getString(R.string.admobbanner));
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        container.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("admLog","loaded");
                // Code to be executed when an ad finishes loading.
                Log.d("admLog","loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failed load is only logged; there is no retry and no fallback banner.
                Log.d("admLog",adError.getMessage());
                // Code to be executed when an ad request fails.
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAdView stays null if initialisation never completed, so both releases are guarded.
        if(handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
        }
        if(mAdView!=null){
            mAdView.destroy();
        }
    }



    private void grid() {
        GridView gridView = findViewById(R.id.grid);
        String grids[] = getResources().getStringArray(R.array.grid);
        // The adapter pairs the titles with these icons by position, and the click handler below
        // relies on the same order for positions zero to seven.
        int[] icons = new int[]{R.drawable.font, R.drawable.ic_font, R.drawable.emoji, R.drawable.repeat, R.drawable.ic_heart, R.drawable.ic_lock_black_24dp, R.drawable.ic_android_black_24dp, R.drawable.ic_email_black_24dp};

        gridView.setAdapter(new adapter(this, grids, icons));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions zero to four share one host activity, which reads the "position" extra
                // to decide what to show.
                if (position < 5) {
                    startActivity(new Intent(categories.this, Frame_fragments.class).putExtra("position", position));
                } else {
                    // Catches startActivity failures, such as no browser or mail app being
                    // installed, so the tap simply does nothing.
                    try {
                        if (position == 5) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://developer.example/p/privacy-policy-for-stylish-text-app.html"));
                            startActivity(intent);
                        } else if (position == 6) {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps"));
                            startActivity(intent);

                        } else if (position == 7) {
                            // SENDTO with a mailto Uri limits the chooser to email apps and fills
                            // in the recipient; only the subject is added as an extra.
                            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
                                    "mailto", "contact@developer.example", null));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Contact/Feedback for Stylish text");
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
    private void loadInt(){

    }

    private void checkad(){
        handler=new Handler();
        handler.postDelayed(runnable,40000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAdView exists only after the initialisation callback, so resume and pause are skipped
        // until the banner has been built.
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }
}
