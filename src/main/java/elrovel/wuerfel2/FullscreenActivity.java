/*
 * Runs one player's turn of a three-dice game. Each press of the dice button alternates between
 * two steps: the first rolls the dice not held and covers the result with "?", the second lifts
 * them and shows their faces and the combination name from Globals.getName. Tapping a die goes
 * through check, which holds that die, and only works after the first roll. The next-player button
 * stores the three values in the current player, then starts a fresh copy of this activity or,
 * after the last player, RoundEndActivity. A background thread waits until the dice report done
 * before lifting or passing on is allowed.
 */
package elrovel.wuerfel2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class FullscreenActivity extends Activity {
	
	private Button wb1, wb2, wb3;
	private Wuerfel wuerfel1, wuerfel2, wuerfel3;
	ImageView sel1, sel2, sel3;
	private TextView points_string, name_and_count;
	/**
	 * Poll interval in milliseconds used by the thread in wuerfeln between checks of the dice'
	 * fertig flags.
	 */
	public static int waittime = 200;
	private Button settings;
	private EditText waituser;
	View settingslayout;
	/**
	 * True between a roll and the following lift; it picks which branch the dice button runs.
	 */
	private boolean covered;
	/**
	 * Throws made by this player this turn, from 0 up to Globals.getMaxThrows().
	 */
	private int counter = 0;
	/**
	 * Blocks holding dice in check until the first roll of the turn; restart sets it back.
	 */
	private boolean nottouchable = true;
	/**
	 * True from the start of a roll until the poll thread sees every die done; while set, a new
	 * roll, lifting and passing on are all refused.
	 */
	private boolean wuerfelndeactive = false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fullscreen);
		wb1 = (Button)findViewById(R.id.button);
		wb2 = (Button)findViewById(R.id.button2);
		wb3 = (Button)findViewById(R.id.button3);
		points_string = (TextView)findViewById(R.id.show);
		name_and_count = (TextView)findViewById(R.id.name_and_count);
		sel1 = (ImageView)findViewById(R.id.sel1);
		sel2 = (ImageView)findViewById(R.id.sel2);
		sel3 = (ImageView)findViewById(R.id.sel3);
		wuerfel1 = new Wuerfel(wb1);
		wuerfel2 = new Wuerfel(wb2);
		wuerfel3 = new Wuerfel(wb3);
		
		if (savedInstanceState != null) {
			// Keys match those written in onSaveInstanceState; a missing or renamed key would give
			// null and fail on unboxing.
			wuerfel1.setvalue((Integer)savedInstanceState.getSerializable("wuerfel1"));
			wuerfel2.setvalue((Integer)savedInstanceState.getSerializable("wuerfel2"));
			wuerfel3.setvalue((Integer)savedInstanceState.getSerializable("wuerfel3"));
			points_string.setText((String)savedInstanceState.getSerializable("show"));
			counter = (Integer)savedInstanceState.getSerializable("counter");
			wuerfel1.setRollable((Boolean)savedInstanceState.getSerializable("wr1"));
			wuerfel2.setRollable((Boolean)savedInstanceState.getSerializable("wr2"));
			wuerfel3.setRollable((Boolean)savedInstanceState.getSerializable("wr3"));
			// A die that is not rollable is held, so its selection marker is shown again.
			if (!wuerfel1.isRollable())
				sel1.setVisibility(View.VISIBLE);
			if (!wuerfel2.isRollable())
				sel2.setVisibility(View.VISIBLE);
			if (!wuerfel3.isRollable())
				sel3.setVisibility(View.VISIBLE);
						
			nottouchable = (Boolean)savedInstanceState.getSerializable("nottouchable");
			// Draws the restored values on the dice buttons and sets the result text from them.
			change();
		}
		
		final Button dice = (Button)findViewById(R.id.dice);
		final Button next_player = (Button)findViewById(R.id.next_player);
		dice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next_player.setText(R.string.next_player);
				if (!covered) {
					// The limit is checked before counting, so a press past it neither counts nor
					// rolls.
					if (counter >= Globals.getMaxThrows()) return;
					++counter;
					wuerfeln();
					// Marks the dice as covered so the next press takes the lift branch.
					covered = true;
					dice.setText(R.string.lift);
					points_string.setText("?");
				} else {
					// The dice are lifted only once the roll has ended.
					if (wuerfelndeactive) return;
					change();
					covered = false;
					dice.setText(R.string.roll_dice);
					// After the last allowed throw is lifted, for example the third of 3, the
					// button label is cleared, and further presses stop at the limit check.
					if (counter == Globals.getMaxThrows())
						dice.setText("");
				}
				
				setNameAndCount(counter);
				
			}
		});
		
		next_player.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A player must throw at least once, and the roll must have ended, before passing on.
				if (counter == 0 || wuerfelndeactive) return;
				// The values left on the dice become the player's final result for this round.
				Globals.playerArrayList.get(Globals.getIndex()).setValues(
						wuerfel1.getvalue(), wuerfel2.getvalue(),
						wuerfel3.getvalue());
				// The first player sets the limit for the rest of the round; if they pass after 2
				// throws, later players get 2.
				if (Globals.getIndex() == 0) {
					Globals.setMaxThrows(counter);
				}
				// With 3 players the last has index 2, so 3 == 2 + 1 wraps the index to 0 and ends
				// the round.
				if (Globals.getPlayerCount() == Globals.getIndex() + 1) {
					Globals.setIndex(0);
					start_RoundEnd();
				} else {
					Globals.incIndex();
					start_Fullscreen();
				}
			}
		});
		// The label shows the restored throw count, or throw 1 before any roll is made.
		setNameAndCount(Math.max(counter, 1));
		
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	
	/**
	 * Each player gets a new instance with fresh fields; the flag and overridePendingTransition(0,
	 * 0) suppress the switch animation, and finish keeps old turns off the back stack.
	 */
	private void start_Fullscreen() {
		Intent myIntent = new Intent(FullscreenActivity.this,
				FullscreenActivity.class);
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(myIntent, 0);
		FullscreenActivity.this.overridePendingTransition(0, 0);

		FullscreenActivity.this.finish();
	}

	private void start_RoundEnd() {
		Intent myIntent = new Intent(FullscreenActivity.this,
				RoundEndActivity.class);
		startActivity(myIntent);
		FullscreenActivity.this.finish();
	}
	
	/**
	 * The parameter hides the field, so callers can show a value other than counter, as onCreate
	 * does; the text reads like "Name - Wurf 2/3".
	 */
	private void setNameAndCount(int counter) {
		name_and_count.setText(Globals.playerArrayList.get(Globals.getIndex()).getName() + " - Wurf "
				+ counter + "/" + Globals.getMaxThrows());
	}
	
	/**
     * Called by the system to allow an activity to save its dynamic state, So
     * the activity can be restored to its previous state later if needed.
     * 
     * @param outState
     *            the Bundle to store the state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // Every key written here is read back in onCreate, so the two lists must change together.
        outState.putSerializable("wuerfel1", wuerfel1.getvalue());
        outState.putSerializable("wuerfel2", wuerfel2.getvalue());
        outState.putSerializable("wuerfel3", wuerfel3.getvalue());
        outState.putSerializable("show", points_string.getText().toString());
        outState.putSerializable("counter", counter);
        outState.putSerializable("wr1", wuerfel1.isRollable());
        outState.putSerializable("wr2", wuerfel2.isRollable());
        outState.putSerializable("wr3", wuerfel3.isRollable());
        outState.putSerializable("nottouchable", nottouchable);
        
    }
	
	/**
	 * Clears all holds and markers, the throw count and the touch lock, and sets the result text
	 * to "---".
	 */
	public void restart(View v) {
		wuerfel1.setRollable(true);
		wuerfel2.setRollable(true);
		wuerfel3.setRollable(true);
		sel1.setVisibility(View.INVISIBLE);
		sel2.setVisibility(View.INVISIBLE);
		sel3.setVisibility(View.INVISIBLE);
		points_string.setText("---");
		counter = 0;
		nottouchable = true;
	}
	
	/**
	 * Finds the die, the other two dice and the marker that belong to the tapped button; taps on
	 * any other view are ignored. Holds set here are cleared only by restart.
	 */
	public void check(View v) {
		if (nottouchable) return;
		Wuerfel tapped;
		Wuerfel other1;
		Wuerfel other2;
		ImageView sel;
		if (v.equals(wb1)) {
			tapped = wuerfel1;
			other1 = wuerfel2;
			other2 = wuerfel3;
			sel = sel1;
		} else if (v.equals(wb2)) {
			tapped = wuerfel2;
			other1 = wuerfel1;
			other2 = wuerfel3;
			sel = sel2;
		} else if (v.equals(wb3)) {
			tapped = wuerfel3;
			other1 = wuerfel2;
			other2 = wuerfel1;
			sel = sel3;
		} else {
			return;
		}
		
			
		tapped.setRollable(false);
		sel.setVisibility(View.VISIBLE);
		
		// When the tapped die shows 6 and at least one other die also shows 6, for example 6, 6,
		// 3, the tapped die is passed to seteins and stays held.
		if ((tapped.getvalue() == 6) && ((other1.getvalue() == 6) || (other2.getvalue() == 6))) {
			tapped.seteins();
			sel.setVisibility(View.VISIBLE);
			tapped.setRollable(false);
		}
	}
	
	/**
	 * Redraws each die and sets the combination name from the current values.
	 */
	public void change() {
		wuerfel1.showDice();
		wuerfel2.showDice();
		wuerfel3.showDice();
		points_string.setText(Globals.getName(wuerfel1.getvalue(), wuerfel2.getvalue(), wuerfel3.getvalue()));
		
	}
	
	public void wuerfeln() {
		// The guard stops a second roll from starting while the poll thread of the first is still
		// running.
		if (wuerfelndeactive) return;
		wuerfelndeactive = true;
		// Only rollable dice are rolled; held dice keep their value.
		if (wuerfel1.isRollable()) wuerfel1.wuerfeln();
		if (wuerfel2.isRollable()) wuerfel2.wuerfeln();
		if (wuerfel3.isRollable()) wuerfel3.wuerfeln();
		// Polls every waittime ms until all three dice are done, then clears the flag on the UI
		// thread, where the click listeners read it.
		new Thread() {
			public void run() {
			 try{
			 while ((!wuerfel1.fertig) || (!wuerfel2.fertig) || (!wuerfel3.fertig)) {
				 Thread.sleep(waittime);
			 }
			 runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						wuerfelndeactive = false;
						
					}
				});
			 } catch (Exception e) {
			 }
			} }.start();
		
		// The first roll unlocks holding dice.
		nottouchable = false;
	}

	
}
