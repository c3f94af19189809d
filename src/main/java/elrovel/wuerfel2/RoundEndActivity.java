/*
 * Shows the end of a round: a banner ad and one row per player with their three dice, name,
 * combination name and a delete button. The new-round button rotates the starting player, resets
 * the throw limit and opens FullscreenActivity. The new-game button restores the player list saved
 * at game start and closes this screen. Deleting a row also removes the player from the shared
 * list, so the next round goes on without them.
 */
package elrovel.wuerfel2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RoundEndActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.onend_fullscreen);
		// Declared final so the layout listener below can read it.
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_TEST_DEVICE_ID").build();  
		mAdView.loadAd(adRequest);
		
		
		// The ad height is known only after layout. The spacer is resized to match it so the list
		// is not covered. The listener stays registered, and the height check skips passes before
		// the ad has a size and passes where the spacer already has it: resizing it again would
		// ask for another layout, and so on without end.
		mAdView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int height = mAdView.getHeight();
						FrameLayout space_add = (FrameLayout) findViewById(R.id.space_add);
						
						if (height > 0 && height != space_add.getHeight()) {
							ViewGroup.LayoutParams params = space_add.getLayoutParams();
							params.height = mAdView.getHeight();
							space_add.setLayoutParams(params);
						}
					}
				});
		
		Button new_game = (Button) findViewById(R.id.new_game);
		Button new_round = (Button) findViewById(R.id.new_round);
		LinearLayout player_list = (LinearLayout) findViewById(R.id.player_list_end);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		
		new_round.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				start_Fullscreen();
			}
		});
		
		new_game.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				start_Setup();
			}
		});
		
		
	// Rows are built from the shared list as it stands at the end of the round.
	for (final Player p : Globals.playerArrayList) {
		// Inflated without a parent; the row is attached only by addView below.
		final View v = inflater.inflate(R.layout.player_result, null);
		ImageView w1 = (ImageView)v.findViewById(R.id.dice1);
		ImageView w2 = (ImageView)v.findViewById(R.id.dice2);
		ImageView w3 = (ImageView)v.findViewById(R.id.dice3);
		w1.setImageResource(Globals.getImageRessource(p.getA()));
		w2.setImageResource(Globals.getImageRessource(p.getB()));
		w3.setImageResource(Globals.getImageRessource(p.getC()));
		TextView name = (TextView)v.findViewById(R.id.player_name);
		name.setText(p.getName());
		TextView player_result = (TextView)v.findViewById(R.id.player_result);
		player_result.setText(Globals.getName(p.getA(), p.getB(), p.getC()));

		ImageButton delete_player = (ImageButton)v.findViewById(R.id.delete_player_end);
		delete_player.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v2) {
				((ViewManager) v.getParent()).removeView(v);
				// The player stays removed in later rounds until useBackup restores the list for a
				// new game.
				Globals.remove(p);
			}
		});
		// Each row goes in before the layout's last child, so that child stays at the end of the
		// list.
		player_list.addView(v, player_list.getChildCount()-1);
		
	}
		
	}
	
	/**
	 * Puts back the players saved at game start, resets the limit and turn index, and finishing
	 * returns to the activity beneath on the back stack.
	 */
	private void start_Setup() {
		Globals.useBackup();
		Globals.setMaxThrows(3);
		Globals.setIndex(0);
		RoundEndActivity.this.finish();
	}
	
	private void start_Fullscreen() {
		// If every player was deleted, the button does nothing.
		if (Globals.playerArrayList.size() >= 1) {
			Globals.resort();
			Globals.setMaxThrows(3);
			Globals.setIndex(0);
			Intent myIntent = new Intent(RoundEndActivity.this, FullscreenActivity.class);
			RoundEndActivity.this.startActivity(myIntent);
			RoundEndActivity.this.finish();
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
	}	
}
