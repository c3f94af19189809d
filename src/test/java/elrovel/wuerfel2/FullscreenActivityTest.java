/*
 * Robolectric tests that play the turn screen through Play's helpers. They cover covering and
 * lifting the dice, the throw limit, held dice, restarting, passing on to the next player,
 * recreating the screen and naming combinations. Globals keeps static state that the screens read
 * and change. So every test first sets a fresh limit and index, then reaches the turn screen only
 * by launching, adding players and pressing start.
 */
package elrovel.wuerfel2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    /**
     * Globals' limit and index are static and outlive each test's activities. Setting them to 3
     * and 0 makes every test begin at the first player with a three-throw limit.
     */
    @Before
    public void reset() {
        Globals.setMaxThrows(3);
        Globals.setIndex(0);
    }

    /**
     * Goes from the launcher screen through the add-player dialog to start, and gives the first
     * player's turn screen.
     */
    private static FullscreenActivity turn(String... names) {
        return Play.game(Play.launch(), names).get();
    }

    @Test
    public void rollCoversTheDiceAndLiftShowsTheCombination() throws Exception {
        FullscreenActivity turn = turn("Anna");
        Play.roll(turn);
        assertEquals("?", Play.text(turn, R.id.show));
        assertEquals(turn.getString(R.string.lift), Play.text(turn, R.id.dice));
        assertEquals("Anna - Wurf 1/3", Play.text(turn, R.id.name_and_count));
        assertArrayEquals(new int[] {0, 0, 0}, Play.dice(turn));

        Play.click(turn, R.id.dice);
        int[] d = Play.dice(turn);
        assertTrue(d[0] > 0 && d[1] > 0 && d[2] > 0);
        assertEquals(Globals.getName(d[0], d[1], d[2]), Play.text(turn, R.id.show));
        assertEquals(turn.getString(R.string.roll_dice), Play.text(turn, R.id.dice));

        Play.click(turn, R.id.dice);
        Play.roll(turn); // this second tap comes while the dice still roll: it lifts nothing
        assertEquals("?", Play.text(turn, R.id.show));
        Play.click(turn, R.id.dice);
        d = Play.dice(turn);
        assertEquals(Globals.getName(d[0], d[1], d[2]), Play.text(turn, R.id.show));
        Play.toss(turn);
        assertEquals("Anna - Wurf 3/3", Play.text(turn, R.id.name_and_count));
        // Once the last allowed throw is lifted, the dice button carries no text.
        assertEquals("", Play.text(turn, R.id.dice));
    }

    @Test
    public void pressPastTheLimitRollsNothingAndDoesNotRaiseTheLimit() throws Exception {
        FullscreenActivity anna = turn("Anna", "Ben");
        Play.toss(anna);
        Play.toss(anna);
        Play.toss(anna);
        int[] shown = Play.dice(anna);
        Play.click(anna, R.id.dice);
        // Runs any posted work, so a roll would show here if the press had started one.
        Play.idle();
        assertArrayEquals(shown, Play.dice(anna));
        assertEquals("Anna - Wurf 3/3", Play.text(anna, R.id.name_and_count));

        Play.click(anna, R.id.next_player);
        FullscreenActivity ben = Play.opened(anna);
        assertEquals("Ben - Wurf 1/3", Play.text(ben, R.id.name_and_count));
    }

    @Test
    public void aHeldDieKeepsItsValueAndAHeldSixBesideASixBecomesOne() throws Exception {
        ActivityController<FullscreenActivity> c = Play.game(Play.launch(), "Anna");
        FullscreenActivity turn = c.get();
        View die = turn.findViewById(R.id.button);
        die.performClick();
        assertEquals(View.INVISIBLE, turn.findViewById(R.id.sel1).getVisibility());

        Play.toss(turn);
        die.performClick();
        int held = Play.value(die);
        assertEquals(View.VISIBLE, turn.findViewById(R.id.sel1).getVisibility());
        Play.roll(turn);
        assertEquals(held, Play.value(die));
        assertEquals(0, Play.value(turn.findViewById(R.id.button2)));

        // Saves the live turn's state, then overwrites three keys. The rebuilt screen, started
        // with the same intent, gets this turn's players plus the forced values.
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        state.putSerializable("wuerfel1", 6);
        state.putSerializable("wuerfel2", 6);
        state.putSerializable("wr1", true);
        FullscreenActivity sixes = Robolectric.buildActivity(FullscreenActivity.class, turn.getIntent())
                .setup(state).get();
        sixes.findViewById(R.id.button).performClick();
        assertEquals(1, Play.value(sixes.findViewById(R.id.button)));
        assertEquals(View.VISIBLE, sixes.findViewById(R.id.sel1).getVisibility());
    }

    @Test
    public void restartFromTheLayoutFreesTheDiceAndCountsAgain() throws Exception {
        FullscreenActivity turn = turn("Anna");
        Play.toss(turn);
        turn.findViewById(R.id.button).performClick();
        Play.toss(turn);

        turn.findViewById(R.id.show).performClick();
        assertEquals(View.INVISIBLE, turn.findViewById(R.id.sel1).getVisibility());
        assertEquals("---", Play.text(turn, R.id.show));
        Play.roll(turn);
        assertEquals(0, Play.value(turn.findViewById(R.id.button)));
        assertEquals("Anna - Wurf 1/3", Play.text(turn, R.id.name_and_count));
    }

    @Test
    public void nextPlayerNeedsAThrowAndStoresTheDice() throws Exception {
        FullscreenActivity anna = turn("Anna", "Ben");
        Play.click(anna, R.id.next_player);
        assertNull(Play.opened(anna));
        Play.click(anna, R.id.dice);
        Play.click(anna, R.id.next_player);
        assertNull(Play.opened(anna));

        Play.toss(anna);
        int[] d = Play.dice(anna);
        Play.click(anna, R.id.next_player);
        Player first = Globals.playerArrayList.get(0);
        assertArrayEquals(d, new int[] {first.getA(), first.getB(), first.getC()});
        assertTrue(anna.isFinishing());
        FullscreenActivity ben = Play.opened(anna);
        assertEquals("Ben - Wurf 1/1", Play.text(ben, R.id.name_and_count));

        Play.toss(ben);
        Play.click(ben, R.id.next_player);
        assertTrue(Play.opened(ben) instanceof RoundEndActivity);
    }

    /**
     * Recreating the screen keeps the dice, the shown name, the count of 2/3, and die two as held.
     * The next roll keeps die two's value and brings the count to 3/3.
     */
    @Test
    public void aRecreatedTurnKeepsDiceHeldDiceAndCount() throws Exception {
        ActivityController<FullscreenActivity> c = Play.game(Play.launch(), "Anna");
        Play.toss(c.get());
        c.get().findViewById(R.id.button2).performClick();
        Play.toss(c.get());
        int[] d = Play.dice(c.get());
        String shown = Play.text(c.get(), R.id.show);

        FullscreenActivity turn = c.recreate().get();
        assertArrayEquals(d, Play.dice(turn));
        assertEquals(shown, Play.text(turn, R.id.show));
        assertEquals("Anna - Wurf 2/3", Play.text(turn, R.id.name_and_count));
        assertEquals(View.VISIBLE, turn.findViewById(R.id.sel2).getVisibility());
        assertEquals(View.INVISIBLE, turn.findViewById(R.id.sel1).getVisibility());

        Play.roll(turn);
        assertEquals(d[1], Play.value(turn.findViewById(R.id.button2)));
        assertEquals("Anna - Wurf 3/3", Play.text(turn, R.id.name_and_count));
    }

    @Test
    public void combinationNames() {
        assertEquals("Schock Aus!", Globals.getName(1, 1, 1));
        assertEquals("Schock Zwei", Globals.getName(1, 2, 1));
        assertEquals("Schock Sechs", Globals.getName(1, 1, 6));
        assertEquals("General", Globals.getName(4, 4, 4));
        assertEquals("Straße", Globals.getName(3, 5, 4));
        assertEquals("532", Globals.getName(2, 5, 3));
    }
}
