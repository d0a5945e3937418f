/*
 * Keeps a single helper instance that holds a Context and exposes it through getContext.
 */
package my.function_library.HelperClass;

import android.content.Context;

/**
 * <p>Title: SpecialEffectsHelper.java</p>
 * <p>Description: 动画辅助类</p>
 */
public class SpecialEffectsHelper {
	private static SpecialEffectsHelper mSpecialEffectsHelper;
	private Context mContext;
	public Context getContext() {
		return mContext;
	}

	private SpecialEffectsHelper(Context context) {
		this.mContext = context;
	}
	 
    public static SpecialEffectsHelper getSington(Context context)
    {
        // A Context that doesn't equal the held one replaces the instance, so each caller gets a
        // helper for the most recent context.
        if ( mSpecialEffectsHelper == null || !mSpecialEffectsHelper.getContext().equals(context) )
        	mSpecialEffectsHelper = new SpecialEffectsHelper(context);
        return mSpecialEffectsHelper;
    }
    
}
