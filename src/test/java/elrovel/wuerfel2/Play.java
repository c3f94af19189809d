/*
 * Helpers that drive the app the way players do. launch starts whatever activity the manifest
 * names as launcher. controller builds any activity from an intent's component class by
 * reflection. opened follows the intent a screen started last. game adds players through the real
 * dialog and presses start. roll waits out both the main-looper animation steps and a background
 * thread before returning. value and dice read faces back from the drawable resource each view was
 * created from.
 */
package elrovel.wuerfel2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as its players do: from the manifest's launcher intent, through its views. */
final class Play {

    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controller(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an assertion failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    /** The screen that {@code from} started last, opened as the system would; null when none. */
    static <T extends Activity> T opened(Activity from) {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so a second call
        // for the same start gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : Play.<T>controller(next).get();
    }

    static void addPlayer(Activity setup, String name) {
        setup.findViewById(R.id.add_player).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(1)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the new player row and its Globals entry exist before the next step.
        idle();
    }

    /** Adds the players on the setup screen by the dialog and starts: the first turn screen. */
    static ActivityController<FullscreenActivity> game(Activity setup, String... names) {
        for (String name : names) addPlayer(setup, name);
        setup.findViewById(R.id.start_game).performClick();
        // With no names, start opens nothing, and the null intent then makes controller fail on
        // getComponent.
        return controller(shadowOf(setup).getNextStartedActivity());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Presses the dice button to roll and lets the roll run to its end. */
    static void roll(Activity turn) throws Exception {
        turn.findViewById(R.id.dice).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Two seconds of looper time run the roll's delayed main-thread steps. The flag is cleared
        // from another thread, so the loop then sleeps 10 ms and idles, up to 1000 times (about
        // ten seconds). After that it returns even if the flag is still set.
        looper.idleFor(Duration.ofSeconds(2));
        // wuerfeln()'s waiting thread clears this flag on the main thread once every die is done
        Field rolling = FullscreenActivity.class.getDeclaredField("wuerfelndeactive");
        rolling.setAccessible(true);
        for (int i = 0; i < 1000 && rolling.getBoolean(turn); i++) {
            Thread.sleep(10);
            looper.idle();
        }
    }

    /** One throw: roll, then lift. */
    static void toss(Activity turn) throws Exception {
        roll(turn);
        click(turn, R.id.dice);
    }

    /**
     * The array index equals the face value, so the empty picture at index 0 stands for a covered
     * die.
     */
    private static final int[] FACES = {R.mipmap.empty, R.mipmap.one, R.mipmap.two, R.mipmap.three,
            R.mipmap.four, R.mipmap.five, R.mipmap.six};

    /** The value a die button or image shows, read from the resource it was drawn from; 0 when covered. */
    static int value(View v) {
        // Image views are read by their drawable, the die buttons by their background. A resource
        // outside FACES fails the assertion.
        int res = shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground())
                .getCreatedFromResId();
        for (int i = 0; i < FACES.length; i++) if (FACES[i] == res) return i;
        throw new AssertionError("no die face: " + res);
    }

    static int[] dice(Activity turn) {
        return new int[] {value(turn.findViewById(R.id.button)), value(turn.findViewById(R.id.button2)),
                value(turn.findViewById(R.id.button3))};
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
