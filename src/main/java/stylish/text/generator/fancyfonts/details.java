/*
 * Shows an editor screen seeded with text from the "data" extra, plus a four-cell grid of actions
 * that send the edited text to a share target, the favourites store or the clipboard. onCreate
 * inflates the layout and calls detailsoncreate, which styles the action bar, fills the EditText
 * and wires the grid through sharing(); each grid tap reads the EditText at that moment. Back
 * presses are intercepted until the "rating" preference is true. The resume flag, set in onResume
 * and cleared in onPause, decides whether the rating dialog is actually shown. The banner AdView,
 * once built, follows the activity's pause, resume and destroy calls.
 */
package stylish.text.generator.fancyfonts;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.Adapters.details_adapter;
import stylish.text.generator.fancyfonts.Adapters.shargingridadapter;
import stylish.text.generator.fancyfonts.DataAdda.recentNumberDB;
import stylish.text.generator.fancyfonts.Models.tool_model;

public class details extends AppCompatActivity {
    /**
     * Holds the text that every grid action works on; it is assigned in detailsoncreate before
     * sharing() installs the listener that reads it.
     */
    private EditText editText;
    /**
     * Null until bannerAd runs, which is why each lifecycle method checks for null before
     * forwarding pause, resume or destroy.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must follow setContentView, because it looks up views by id in the inflated layout.
        detailsoncreate();
    }

    /**
     * Binds the ListView to a details_adapter built from its own copy of the same four-entry list
     * the grid uses.
     */
    private void detailslistoncreate() {
        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(new details_adapter(this,
                "hsehle", getList()));


    }

    private void detailsoncreate() {
        editText = findViewById(R.id.editText);

        // Action bar styling is wrapped so that a null action bar from getSupportActionBar is
        // swallowed instead of crashing the screen; the title and status bar steps after a failure
        // are skipped too.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(getString(R.string.editor));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // setStatusBarColor exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception ignored) {
        }

        // Without a "data" extra the editor keeps whatever text the layout defines.
        if (getIntent().getStringExtra("data") != null) {
            editText.setText(getIntent().getStringExtra("data"));
        }
        // Wired after editText is assigned, because the click listener reads from it.
        sharing();


    }


    /**
     * Builds a banner in code, appends it to banner_container and logs load success or the error
     * message under the "admLog" tag; the listener does not retry on failure.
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

    /**
     * The switch depends on grid positions matching the order of getList: 0 is the
     * package-targeted share, 1 "More" (generic share), 2 "Favourite" and 3 "Copy". Reordering
     * getList without changing the switch changes which action a cell triggers.
     */
    private void sharing() {
        GridView gridView = findViewById(R.id.grid);
        gridView.setAdapter(new shargingridadapter(getList(), this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read at tap time, so edits made after the screen opened are what gets shared,
                // stored or copied.
                String editortext = editText.getText().toString();
                switch (position) {
                    case 0:
                        shareWhats(editortext);
                        break;
                    case 1:
                        shareall(editortext);
                        // Positions 1 to 3 also post a local "home" broadcast. Position 1 sends it
                        // after starting the share; positions 2 and 3 send it before their own
                        // work.
                        LocalBroadcastManager.getInstance(details.this).
                                sendBroadcast(new Intent("home"));
                        break;
                    case 2:
                        LocalBroadcastManager.getInstance(details.this).
                                sendBroadcast(new Intent("home"));
                        addFav(editortext);
                        break;
                    case 3:
                        LocalBroadcastManager.getInstance(details.this).
                                sendBroadcast(new Intent("home"));
                        copy(editortext);
                        break;
                }

            }
        });


    }

    /**
     * Builds a new list on each call, so the grid and the list adapters never share one instance.
     */
    private List<tool_model> getList() {
        List<tool_model> list = new ArrayList<>();
        list.add(new tool_model("WhatsApp", R.drawable.whatsgreen));
        list.add(new tool_model("More", R.drawable.sharered));
        list.add(new tool_model("Favourite", R.drawable.heart_icon));
        list.add(new tool_model("Copy", R.drawable.copy));
        return list;

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes the screen directly, so up navigation skips the rating prompt that
        // onBackPressed applies.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Puts the text on the clipboard as plain text labelled "text". Any exception is swallowed,
     * and in that case no toast appears.
     */
    private void copy(String data) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService
                    (Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("text", data));
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Broadcasts an "update" intent carrying the text, then persists it through
     * recentNumberDB.addCoolText. If either step throws, the confirmation toast is skipped.
     */
    private void addFav(String text) {
        try {
            LocalBroadcastManager.getInstance(details.this).sendBroadcast(new Intent("update").
                    putExtra("data", text));
            recentNumberDB recentNumberDB = new recentNumberDB(this);
            recentNumberDB.addCoolText(text);

            Toast.makeText(this, "Added to favourites", Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Fires a plain-text ACTION_SEND. When no activity can handle it, startActivity throws and the
     * catch shows a toast instead.
     */
    private void shareall(String text) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "app not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as shareall but restricted to a single package through setPackage, so the toast appears
     * when that package is not installed.
     */
    private void shareWhats(String text) {
        try {
            Intent whatsapp = new Intent(Intent.ACTION_SEND);
            whatsapp.setPackage("com.whatsapp");
            whatsapp.setType("text/plain");
            whatsapp.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(whatsapp);
        } catch (Exception e) {
            Toast.makeText(this, "app not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the activity as in the foreground; ratingDialog checks this flag before showing
        // its dialog.
        resume = true;
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Reads the "rating" boolean from the "rating" preferences file; it stays false until
     * saverating has run once.
     */
    private boolean israted() {
        SharedPreferences preferences = getSharedPreferences("rating", MODE_PRIVATE);
        return preferences.getBoolean("rating", false);
    }


    /**
     * True between onResume and onPause, and used to gate dialog.show().
     */
    private boolean resume;

    private void saverating() {
        SharedPreferences.Editor editor = getSharedPreferences("rating", MODE_PRIVATE).edit();
        editor.putBoolean("rating", true);
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // israted call already sees true.
        editor.apply();
    }

    /**
     * Builds the rating dialog with five image targets. Every target saves the rated flag and
     * cancels the dialog; only image5 also opens the store page.
     */
    private void ratingDialog() {
        final Dialog dialog = new Dialog(details.this);

        // Passing a root attaches the inflated layout to that new ConstraintLayout and returns the
        // root itself. The cast therefore applies to the wrapper, and the findViewById calls below
        // search inside it.
        final ConstraintLayout layout =
                (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.rating,
                        new ConstraintLayout(this));
        layout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);

        // A new Dialog is created on each back press, and it is shown only while resumed.
        if (resume)
            dialog.show();


        layout.findViewById(R.id.image1).setOnClickListener(view -> {
            Toast.makeText(details.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
            saverating();
            dialog.cancel();
        });
        layout.findViewById(R.id.image2).setOnClickListener(view -> {
            saverating();
            Toast.makeText(details.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        });
        layout.findViewById(R.id.image3).setOnClickListener(view -> {
            saverating();
            Toast.makeText(details.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        });
        layout.findViewById(R.id.image4).setOnClickListener(view -> {
            Toast.makeText(details.this, "Thanks for rating", Toast.LENGTH_SHORT).show();
            saverating();
            dialog.cancel();
        });
        layout.findViewById(R.id.image5).setOnClickListener(view -> {
            // The top target opens the store listing before recording the rating.
            openstore();
            saverating();
            dialog.cancel();

        });


    }

    /**
     * Opens the store listing page with ACTION_VIEW; the address is built from getPackageName(),
     * so it follows the installed package id.
     */
    private void openstore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        startActivity(intent);
    }


    // Until the user has rated, back shows the rating dialog instead of leaving.
    @Override
    public void onBackPressed() {
        // Preferences are read on every press, so once any target has been tapped, the next back
        // press leaves normally.
        if (!israted()) {
            ratingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here, so a rating dialog requested while paused is built but not shown.
        resume = false;
        if (mAdView != null) {
            mAdView.pause();
        }
    }
}
