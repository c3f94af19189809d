/*
 * Shows, from its constructor alone, a dialog asking for a store rating, and keeps nothing
 * afterwards. The positive button opens this app's store page and saves "rated" through
 * ValueSaver. The negative button saves "rated" only when the inflated check box is ticked. If it
 * is not ticked, the dialog can be shown again on a later launch.
 */
package elrovel.wuerfel2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import elrovel.wuerfel2.Helper.ValueSaver;

/**
 * Asks the player to rate the app in the store. Rating, or declining with the check box set, saves
 * "rated", so the prompt is not offered again.
 */
public class PlaystoreRater {

    public PlaystoreRater(final Activity activity) {
        // The view is inflated without a parent because the dialog builder attaches it with
        // setView.
        final View v = activity.getLayoutInflater().inflate(R.layout.playstore, null);
        final CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkBox);

        new AlertDialog.Builder(activity)
                .setTitle("Gefällt dir das Spiel?")
                .setMessage("Bitte bewerte es im Play Store.")
                .setView(v)
                .setPositiveButton("Bewerten", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The store address is built from the running package name, so the page
                        // always matches the installed app's id.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                        ValueSaver.saveValue("rated", "1");
                    }
                })
                .setNegativeButton("Nein danke", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (checkBox.isChecked()) {
                            ValueSaver.saveValue("rated", "1");
                        }
                    }
                })
                .show();
    }
}
