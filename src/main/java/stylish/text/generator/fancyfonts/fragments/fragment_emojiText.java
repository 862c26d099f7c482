/*
 * Turns the typed text and an emoji entry into a generated string, shows it, and lets the user
 * share it or open it in the details screen. onCreate creates the EmojiGenrator, onCreateView
 * keeps the inflated view in a field, and onActivityCreated finds the widgets, wires three click
 * listeners and runs paste once. paste is the one path to generation, used both at start and by
 * the generate button. The share and generate handlers both send a local "home" broadcast first.
 */
package stylish.text.generator.fancyfonts.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import stylish.text.generator.fancyfonts.EmojiGenrator;
import stylish.text.generator.fancyfonts.R;
import stylish.text.generator.fancyfonts.details;

public class fragment_emojiText extends Fragment {
    private EmojiGenrator emojiGenrator;
    /**
     * Kept from onCreateView so onActivityCreated and paste can find widgets without calling
     * getView.
     */
    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_emoji_text,container,false);
        return view;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emojiGenrator =new EmojiGenrator();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button generate = view.findViewById(R.id.generate);
        final EditText editText = view.findViewById(R.id.input_text);
        final EditText emojiText = view.findViewById(R.id.editText);
        final TextView textView = view.findViewById(R.id.text);
        ImageView share = view.findViewById(R.id.fab);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "home" broadcast goes out before the text check, so it is sent even when
                // there is nothing to share.
                if (getContext()!=null)
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("home"));
                String data =textView.getText().toString();
                Log.d("errorlog",data);
                if (!data.isEmpty())
                {
                    try {

                        // A plain-text ACTION_SEND lets the system offer any app that accepts
                        // shared text; if starting it throws, the error is only logged.
                        Intent intent =   new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT,data);
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        Log.d("errorlog",e.toString());
                    }

                }else {
                    Toast.makeText(getContext(), "Please add text", Toast.LENGTH_SHORT).show();
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shown CharSequence under "data", so the details screen gets whatever
                // was last generated, or the layout's initial text if nothing was.
                startActivity(new Intent(getContext(), details.class).putExtra("data",textView.getText()));
            }
        });
        generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext()!=null)
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("home"));
                paste(editText, textView, emojiText);
            }
        });
        // Runs generation once at start; with the input still empty, this immediately marks the
        // input field with its error.
        paste(editText,textView,emojiText);
    }
    /**
     * Generation needs both fields non-empty. An empty emoji field is filled with the addemoji
     * string instead, so the next call generates with that string as the emoji. An empty input
     * only gets an error, and the other fields are left unchanged.
     */
    private void paste(EditText editText, TextView textView, EditText emoji) {
        String name = editText.getText().toString();
        if (!name.isEmpty()) {
            String emoji_word = emoji.getText().toString();
            if (!emoji_word.isEmpty()) {
                textView.setText(emojiGenrator.generate(name,emoji_word));
                // The result area stays hidden until the first successful generation.
                view.findViewById(R.id.scollView).setVisibility(View.VISIBLE);
            } else {
                emoji.setText(getContext().getString(R.string.addemoji));
            }
        } else {
            editText.setError("Please add your text");
        }
    }
}
