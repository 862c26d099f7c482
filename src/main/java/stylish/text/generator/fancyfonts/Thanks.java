/*
 * Shows the round app icon, loaded through Glide, and finishes itself after 1000 ms. The runnable
 * is kept in a field so that a back press can remove the pending finish before leaving, and the
 * timer does not fire after the screen is gone.
 */
package stylish.text.generator.fancyfonts;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class Thanks extends AppCompatActivity {
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        ImageView imageView = findViewById(R.id.icon);
        Glide.with(this).load(R.drawable.icon_round).into(imageView);
        handler = new Handler();
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onBackPressed();
    }
}
