/*
 * Starts loading a NativeAd with the fbnative string id and stores it in the static field
 * fullnative, so each load replaces the earlier one for every caller.
 */
package stylish.text.generator.fancyfonts;

import android.content.Context;

import com.facebook.ads.NativeAd;

public class int_helper {
    static NativeAd fullnative;
    private Context context;

    public int_helper(Context context) {
        this.context = context;
    }

    public void loadfullnativefacebook() {

        fullnative = new NativeAd(context, context.getString(R.string.fbnative));
        fullnative.loadAd();


    }
}
