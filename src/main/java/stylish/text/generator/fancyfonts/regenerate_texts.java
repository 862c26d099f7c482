/*
 * Turns one input string into styled variants. The input is lower-cased; then, for each
 * comma-separated entry in arrayOfArray, every abc token found is replaced by the entry's token at
 * the same index.
 */
package stylish.text.generator.fancyfonts;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public class regenerate_texts {
    public ArrayList<String> get(Context context, String data) {
        Log.d("genedata", data);
        ArrayList<String> arrayList = new ArrayList<>();

        String[] array = context.getResources().getStringArray(R.array.arrayOfArray);

        String[] compare = context.getString(R.string.abc).split(",");

        for (String s : array) {
            // Entries without a comma are skipped.
            if (s.contains(",")) {
                String[] replacer = s.split(",");
                String generated = small_letter(data);
                // Entries whose token count differs from the abc list are skipped silently, so the
                // result can be shorter than the array.
                if (compare.length == replacer.length) {
                    for (int i = 0; i < compare.length; i++) {
                        // Replacements run in order on the changing string, so a replacement
                        // containing a later abc token is replaced again.
                        if (generated.contains(compare[i])) {
                            generated = generated.replace(compare[i], replacer[i]);
                        }
                    }
                    arrayList.add(generated);
                }

            }
        }

        return arrayList;
    }

    /**
     * Lower-cases character by character: "AbC1" becomes "abc1", and non-letters stay unchanged.
     */
    private String small_letter(String data) {
        StringBuilder sb = new StringBuilder(data);

        for (int i = 0; i < data.length(); i++) {
            char c = sb.charAt(i);
            if (Character.isUpperCase(c)) {
                sb.setCharAt(i, Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
