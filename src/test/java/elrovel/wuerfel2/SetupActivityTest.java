/*
 * Tests of the launcher's setup screen: the launch counter and rating prompt it keeps in shared
 * preferences, adding and deleting players through its list and dialog, starting the first turn,
 * and whether resource ids resolve by name. Each test resets Globals' limit and index. Preferences
 * are read from the file named by the package, the same one the screen's stored values land in.
 */
package elrovel.wuerfel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    private SharedPreferences prefs;

    @Before
    public void reset() {
        Globals.setMaxThrows(3);
        Globals.setIndex(0);
        Context app = RuntimeEnvironment.getApplication();
        // The preference file is named after the package and is private to the app.
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void launchOpensSetupAndCountsStartsFromOneToTen() {
        Activity setup = Play.launch();
        assertTrue(setup instanceof SetupActivity);
        assertEquals("", Play.text(setup, R.id.start_game));
        assertEquals("1", prefs.getString("started_id", null));
        Play.launch();
        assertEquals("2", prefs.getString("started_id", null));
        prefs.edit().putString("started_id", "10").commit();
        Play.launch();
        assertEquals("1", prefs.getString("started_id", null));
    }

    @Test
    public void addAndDeletePlayers() {
        Activity setup = Play.launch();
        Play.addPlayer(setup, "Anna");
        Play.addPlayer(setup, "Ben");
        assertEquals("Start", Play.text(setup, R.id.start_game));
        LinearLayout list = setup.findViewById(R.id.player_list);
        // The list has one row per player, with the add-player button always last, so two players
        // give 3 children.
        assertEquals(3, list.getChildCount());
        assertEquals(R.id.add_player, list.getChildAt(2).getId());
        assertEquals("Anna", name(list, 0));
        assertEquals("Ben", name(list, 1));
        assertEquals(2, Globals.getPlayerCount());

        // Deleting the first row removes it from both the list and Globals, so Ben moves to the
        // front of each.
        list.getChildAt(0).findViewById(R.id.delete_player).performClick();
        assertEquals(2, list.getChildCount());
        assertEquals("Ben", name(list, 0));
        assertEquals(1, Globals.getPlayerCount());
        assertEquals("Ben", Globals.playerArrayList.get(0).getName());
    }

    private static String name(LinearLayout list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.player_name)).getText().toString();
    }

    @Test
    public void startOpensFirstTurnOnlyWithPlayers() {
        Activity setup = Play.launch();
        Play.click(setup, R.id.start_game);
        assertNull(shadowOf(setup).getNextStartedActivity());

        FullscreenActivity turn = Play.game(setup, "Anna").get();
        assertEquals("Anna - Wurf 1/3", Play.text(turn, R.id.name_and_count));
    }

    @Test
    public void tenthLaunchOffersRatingUntilRated() {
        prefs.edit().putString("started_id", "9").commit();
        Activity setup = Play.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.checkBox) instanceof CheckBox);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Play.idle();
        Intent store = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=elrovel.wuerfel2"));
        assertNotEquals("0", prefs.getString("rated", "0"));

        ShadowAlertDialog.reset();
        prefs.edit().putString("started_id", "9").commit();
        Play.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void decliningSavesRatedOnlyWithTheBoxChecked() {
        prefs.edit().putString("started_id", "9").commit();
        Play.launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Play.idle();
        assertEquals("0", prefs.getString("rated", "0"));

        prefs.edit().putString("started_id", "9").commit();
        Play.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.checkBox)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Play.idle();
        assertNotEquals("0", prefs.getString("rated", "0"));
    }

    @Test
    public void everyResourceTheCodeNamesHasRJavasId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int resolved = 0;
        for (Class<?> type : new Class<?>[] {R.id.class, R.layout.class, R.mipmap.class, R.string.class}) {
            for (Field f : type.getFields()) {
                int id = app.getResources().getIdentifier(f.getName(), type.getSimpleName(), app.getPackageName());
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id);
                resolved++;
            }
        }
        assertEquals(45, resolved);
    }
}
