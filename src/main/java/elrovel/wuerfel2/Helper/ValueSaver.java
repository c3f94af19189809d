/*
 * Stores string values in the app's private shared preferences. Constructing an instance sets the
 * static handles that the static save and restore methods rely on.
 */
package elrovel.wuerfel2.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class ValueSaver {
    private static SharedPreferences sharedPref;
    private static SharedPreferences.Editor editor;

    public ValueSaver(Context context){
        sharedPref=context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor=sharedPref.edit();
    }
    public static void saveValue(String id,String my_string){
        editor.putString(id,my_string);
        editor.commit();
    }
    public static String restoreValue(String id){
        // Missing keys read as "0".
        return sharedPref.getString(id,"0");
    }
}
