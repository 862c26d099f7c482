/*
 * Wraps a Dialog with a transparent window showing the shiwngad layout. Each call to show creates
 * and shows a new dialog, and canceldialog cancels only the latest one, and only if it is still
 * showing.
 */
package stylish.text.generator.fancyfonts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class customdialog {
    private Dialog dialog;
    private boolean isdialogshowing=false;

    public void show(final Context context){
        dialog=new Dialog(context);
        dialog.setContentView(R.layout.shiwngad);
      if(dialog.getWindow()!=null){
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      dialog.show();
      isdialogshowing=true;

    }
    public void canceldialog(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.cancel();
            isdialogshowing=false;
        }
    }
}
