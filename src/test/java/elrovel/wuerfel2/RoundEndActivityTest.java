/*
 * Tests of the round-end screen, reached only by playing a whole round in which every player
 * throws once and passes on. thrown records each player's dice in turn order so the result rows
 * can be checked against them. The setup screen from reset is kept so that "new game" can be
 * followed back to it and started again. Globals' player list, limit and index are read directly
 * to check what each button changed.
 */
package elrovel.wuerfel2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundEndActivityTest {

    private Activity setup;
    /**
     * Filled in turn order by roundEnd; cleared before a test plays a second round.
     */
    private final List<int[]> thrown = new ArrayList<>();

    @Before
    public void reset() {
        Globals.setMaxThrows(3);
        Globals.setIndex(0);
        // Kept because "new game" is checked by pressing start on this same screen afterwards.
        setup = Play.launch();
    }

    /** Each player throws once and passes on; after the last one the round-end screen opens. */
    private RoundEndActivity roundEnd(String... names) throws Exception {
        // Each pass opens the next player's turn, and after the last player the round-end screen,
        // which the loop leaves in turn for the cast.
        Activity turn = Play.game(setup, names).get();
        for (int i = 0; i < names.length; i++) {
            Play.toss(turn);
            thrown.add(Play.dice(turn));
            Play.click(turn, R.id.next_player);
            turn = Play.opened(turn);
        }
        return (RoundEndActivity) turn;
    }

    private static List<String> players() {
        List<String> names = new ArrayList<>();
        for (Player p : Globals.playerArrayList) names.add(p.getName());
        return names;
    }

    /** Taps the first row's delete button; gives the list. */
    private static LinearLayout deleteFirstRow(RoundEndActivity end) {
        LinearLayout list = end.findViewById(R.id.player_list_end);
        list.getChildAt(0).findViewById(R.id.delete_player_end).performClick();
        return list;
    }

    @Test
    public void resultsShowARowPerPlayerAboveTheBannerSpace() throws Exception {
        RoundEndActivity end = roundEnd("Anna", "Ben");
        LinearLayout list = end.findViewById(R.id.player_list_end);
        assertEquals(3, list.getChildCount());
        for (int row = 0; row < 2; row++) {
            View v = list.getChildAt(row);
            int[] d = thrown.get(row);
            assertArrayEquals(d, new int[] {Play.value(v.findViewById(R.id.dice1)),
                    Play.value(v.findViewById(R.id.dice2)), Play.value(v.findViewById(R.id.dice3))});
            assertEquals(row == 0 ? "Anna" : "Ben", ((TextView) v.findViewById(R.id.player_name)).getText());
            assertEquals(Globals.getName(d[0], d[1], d[2]),
                    ((TextView) v.findViewById(R.id.player_result)).getText().toString());
        }
        View space = list.getChildAt(2);
        assertEquals(R.id.space_add, space.getId());
        // The banner's height comes from the layout alone, because this AdView draws nothing.
        int banner = end.findViewById(R.id.adView).getHeight();
        assertTrue(banner > 0);
        assertEquals(banner, space.getHeight());
    }

    @Test
    public void deletingAResultDropsThePlayerFromTheNextRound() throws Exception {
        RoundEndActivity end = roundEnd("Anna", "Ben");
        assertEquals(2, deleteFirstRow(end).getChildCount());
        assertEquals(List.of("Ben"), players());

        Play.click(end, R.id.new_round);
        assertEquals("Ben - Wurf 1/3", Play.text(Play.opened(end), R.id.name_and_count));
    }

    @Test
    public void newRoundMovesTheFirstPlayerToTheEndAndResetsTheLimit() throws Exception {
        RoundEndActivity end = roundEnd("Anna", "Ben", "Cem");
        assertEquals(1, Globals.getMaxThrows());
        Play.click(end, R.id.new_round);
        assertEquals(List.of("Ben", "Cem", "Anna"), players());
        assertTrue(end.isFinishing());
        assertEquals("Ben - Wurf 1/3", Play.text(Play.opened(end), R.id.name_and_count));

        thrown.clear();
        setup = Play.launch();
        RoundEndActivity empty = roundEnd("Anna");
        deleteFirstRow(empty);
        Play.click(empty, R.id.new_round);
        assertNull(Play.opened(empty));
        assertFalse(empty.isFinishing());
    }

    @Test
    public void newGameBringsBackThePlayersOnTheSetupScreen() throws Exception {
        RoundEndActivity end = roundEnd("Anna", "Ben");
        deleteFirstRow(end);
        Play.click(end, R.id.new_game);
        assertTrue(end.isFinishing());
        assertEquals(List.of("Anna", "Ben"), players());
        assertEquals(3, Globals.getMaxThrows());

        Play.click(setup, R.id.start_game);
        assertEquals("Anna - Wurf 1/3", Play.text(Play.opened(setup), R.id.name_and_count));
    }
}
