/*
 * Repeats the entered text a chosen number of times, optionally starting each copy on a new line,
 * and shows the result in a scrollable text view. onCreate keeps the activity as context,
 * onCreateView keeps the inflated view, and onActivityCreated wires the buttons, creates the
 * handler and runs one generation straight away. paste checks the fields and calls dowork, which
 * builds the string on a worker thread and posts it back through handler into txt and outText. The
 * share button sends txt through an ACTION_SEND intent, and tapping the output opens details with
 * the shown text.
 */
package stylish.text.generator.fancyfonts.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import stylish.text.generator.fancyfonts.R;
import stylish.text.generator.fancyfonts.details;

public class fragment_textRepeater extends Fragment {
    private View view;
    private Context context;
    /**
     * Created in onActivityCreated on the main thread, so its posts run there. dowork needs it to
     * be set first, and paste is only called after that point.
     */
    private Handler handler;
    /**
     * The last generated result, set only on the main thread by dowork's posted runnable. It is
     * null until the first generation, and the share button treats null like an empty result.
     */
    private String txt;
    private TextView outText;

    public fragment_textRepeater() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         view = inflater.inflate(R.layout.fragment_text_repeater, container, false);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both buttons first send a local "home" broadcast, which goes out even when there is
        // nothing to share.
        view.findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("home"));
                }
                if (txt==null || txt.isEmpty()){
                    Toast.makeText(context, "add your text first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any failure to start an activity for the share intent, such as no app handling
                // text/plain, is caught and ignored.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, txt);
                    startActivity(intent);
                }catch (Exception e){
                    //donothing
                }

            }
        });
        outText=view.findViewById(R.id.text);
        outText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the displayed text as a CharSequence extra under "data"; it is empty
                // before any generation.
                startActivity(new Intent(context, details.class).putExtra("data",outText.getText()));
            }
        });
        final Switch newLine=view.findViewById(R.id.switch2);
        final EditText count=view.findViewById(R.id.editText2);
        handler=new Handler();

        final EditText input=view.findViewById(R.id.input_text);

        view.findViewById(R.id.generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("home"));
                }
                paste(input,count,newLine);

            }
        });
        // Runs once during setup, so an empty input shows its error right away.
        paste(input,count,newLine);

    }





    /**
     * Input text comes first, then the count. Each empty field, and a count that Integer.parseInt
     * refuses, gets an error set and nothing is generated.
     */
    private void paste(EditText input, EditText count, Switch newLine) {
        String data=input.getText().toString();
        if (data.isEmpty()){
            input.setError("Please input text");
        }else {
            if (count.getText().toString().isEmpty()){
                count.setError("input number");
            }else {
                try {
                    if (newLine.isChecked()) {
                        dowork(data,Integer.parseInt(count.getText().toString()),true);
                    } else {
                        dowork(data,Integer.parseInt(count.getText().toString()),false);
                    }
                } catch (NumberFormatException e) {
                    count.setError("input number");
                }
            }
        }

    }
    /**
     * When newLine is true, every copy is preceded by a newline, so the output starts with one. For
     * "hi" and count 3, this gives "\nhi\nhi\nhi" when checked and "hihihi" otherwise. A count of
     * zero or less yields an empty string.
     */
    private void dowork(final String data, final int count, final boolean newLine) {
        Thread thread =new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    if (newLine) {
                        stringBuilder.append("\n" + data);
                    } else {
                        stringBuilder.append(data);
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // txt is updated together with the text view on the same thread, so the
                        // share button sends what is shown.
                        txt=stringBuilder.toString();
                        outText.setText(txt);
                        // The scroll container becomes visible with the first result, and nothing
                        // in this class hides it again.
                        view.findViewById(R.id.scrollv).setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        thread.start();
    }
}
