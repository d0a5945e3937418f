/*
 * Declares a Fragment subclass that adds no fields or behaviour.
 */
package my.function_library.HelperClass.Model;

import android.app.Fragment;

public class MasterFragment extends Fragment {

}
