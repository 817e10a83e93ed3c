package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * Representing the local storage. Also providing helper methods
 * to access the local storage.
 */
public class Storage {

	private Context context = null;

	public Storage(Context context){
		this.context = context;
	}

	/**
	 * Every call returns the same app-private preferences file, named vigo_prefs.
	 */
	public SharedPreferences getSharedPreferences(){
		return context.getSharedPreferences("vigo_prefs", Context.MODE_PRIVATE);
	}
}
