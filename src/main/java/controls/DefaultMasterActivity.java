/*
 * Base activity for the app's screens: it sets the status bar color before the base class's
 * creation step runs, and it builds Snackbars whose message text is recolored, white unless a
 * color is passed in.
 */
package controls;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.example.lin.thothnursing.R;

import my.function_library.HelperClass.Model.MasterActivity;

public abstract class DefaultMasterActivity extends MasterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorResource(R.color.zdy_54ABEC);
        super.onCreate(savedInstanceState);
    }

    public void setSnackbarMessageTextColor(Snackbar snackbar, int color)
    {
        // A null snackbar is ignored. Otherwise the message TextView is found by the design
        // library's snackbar_text id and recolored.
        if(snackbar!=null){
            TextView tv_message = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            tv_message.setTextColor(color);
        }
    }

    public Snackbar makeSnackbar(@NonNull View  view, @NonNull CharSequence text, int duration) {
        return makeSnackbar(view,text,duration,getResources().getColor(R.color.white));
    }
    public Snackbar makeSnackbar(@NonNull CharSequence text, int duration) {
        return makeSnackbar(getRootView(),text,duration,getResources().getColor(R.color.white));
    }

    /**
     * Returns the Snackbar without showing it, so the caller still has to call show().
     */
    public Snackbar makeSnackbar(@NonNull View view, @NonNull CharSequence text, int duration, int color) {
        Snackbar snackbar = Snackbar.make(view,text,duration);
        setSnackbarMessageTextColor(snackbar,color);
        return snackbar;
    }
}
