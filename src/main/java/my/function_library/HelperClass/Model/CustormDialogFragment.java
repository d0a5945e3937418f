/*
 * Shows a dialog whose layout the caller chooses, fills in a title and message, and wires optional
 * ok and cancel buttons that set mOk and dismiss. The full constructor stores the text and layout
 * and applies cancelability and theme. onCreateView looks up the "title", "message", "ok" and
 * "cancel" ids through AccessResources, treating -1 as absent. onSaveInstanceState stores title,
 * message and layout so a fragment recreated through the no-argument constructor can restore them.
 */
package my.function_library.HelperClass.Model;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import my.function_library.HelperClass.AccessResources;

public class CustormDialogFragment extends DialogFragment {
    private Context mContext;
    private String mTitle;
    private String mMessage;
    private int mResource;
    private boolean mOk;


    /**
     * Android recreates the dialog through this constructor; onCreateView restores the rest from
     * the saved state.
     */
    public CustormDialogFragment() {
    }

    /**
     * cancel goes to setCancelable and theme becomes the style for STYLE_NORMAL; mOk starts false,
     * so a dialog closed any way but the ok button reads as not confirmed.
     */
    public CustormDialogFragment(Context context,String title,String message,boolean cancel,int resource,int theme) {
        mContext=context;
        mTitle=title;
        mMessage=message;
        mResource=resource;
        setCancelable(cancel);
        setStyle(DialogFragment.STYLE_NORMAL,theme);
        mOk=false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A non-null bundle means the fragment is being recreated, so the saved values replace the
        // empty fields left by the no-argument constructor.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("title");
            mMessage = savedInstanceState.getString("message");
            mResource = savedInstanceState.getInt("resource");
        }
        // Every view looked up below is optional in this layout; a missing one just leaves that
        // step out.
        final View view = inflater.inflate(mResource, container);

        // -1 means the id name is not defined, and a null findViewById result means the layout
        // lacks that view; in either case the text or listener is not set.
        if (AccessResources.getIntId("title", "id")!=-1) {
            TextView Title_TextView = (TextView) view
                    .findViewById(AccessResources.getIntId("title", "id"));
            if (Title_TextView != null) {
                Title_TextView.setText(mTitle);
            }
        }
        if (AccessResources.getIntId("message", "id")!=-1) {
            TextView Message_TextView = (TextView) view
                    .findViewById(AccessResources.getIntId("message", "id"));
            if (Message_TextView != null) {
                Message_TextView.setText(mMessage);
            }
        }
        if (AccessResources.getIntId("ok", "id")!=-1) {
            Button ok = (Button) view.findViewById(AccessResources.getIntId("ok", "id"));
            if (ok != null) {
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mOk is set before dismiss so the choice is already recorded when
                        // dismissal runs.
                        mOk = true;
                        dismiss();
                    }
                });
            }
        }
        if (AccessResources.getIntId("cancel", "id")!=-1) {
            Button cancel = (Button) view.findViewById(AccessResources.getIntId("cancel", "id"));
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOk = false;
                        dismiss();
                    }
                });
            }
        }
        return view;
    }

    /**
     * These keys must match the ones read back in onCreateView, or a recreated dialog comes up
     * empty.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", mTitle);
        outState.putString("message", mMessage);
        outState.putInt("resource", mResource);
    }
}
