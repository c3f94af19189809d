/*
 * Collects player names before a game and launches the full-screen game screen. Tapping the add
 * button shows a modal name dialog. Its OK handler creates a Player, registers it in Globals and
 * inflates a row whose delete button removes both the row and the player. The start button only
 * starts the game when Globals holds at least one player. Each launch also advances a stored start
 * counter that, on its last step, offers a store rating if none was recorded.
 */
package elrovel.wuerfel2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import elrovel.wuerfel2.Helper.ValueSaver;

public class SetupActivity extends Activity {

    private int started_id = 0;
    final int AMOUNT_START = 10;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onstart_fullscreen);

        final Button add_player = (Button) findViewById(R.id.add_player);
        final Button start_game = (Button) findViewById(R.id.start_game);
        final LinearLayout player_list = (LinearLayout) findViewById(R.id.player_list);

        final LayoutInflater inflater  = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Globals.initialize();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        final TextView te = new TextView(this);
        te.setText("Bitte gib einen Namen ein:");
        final EditText et = new EditText(this);
        LinearLayout l= new LinearLayout(this);
        l.addView(te);
        l.addView(et);
        alertDialogBuilder.setView(l);

        // name dialog: OK adds the entered player to the game and the list
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Player p= new Player(et.getText().toString());
                        Globals.addPlayer(p);
                        // The row reads its name from the field, so it must be built before the
                        // field is cleared on the next line.
                        createPlayer(inflater, player_list, et,p);
                        et.setText("");
                    }
                });

        final AlertDialog alertDialog = alertDialogBuilder.create();

        add_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.show();
                // The dialog cannot be cancelled and has only OK, so a player is always added once
                // the start button gets its label.
                start_game.setText("Start");
            }
        });
        start_game.setText("");
        start_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start_Fullscreen();
            }
        });
    }

    private void start_Fullscreen() {
        // With no players the tap does nothing.
        if (Globals.playerArrayList.size()>=1) {
            Globals.startGame();
            Intent intent = new Intent(this, FullscreenActivity.class);
            startActivity(intent);
        }
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The constructor sets the static preference handle that restoreValue and saveValue need,
        // so it must come first.
        new ValueSaver(getApplicationContext());
        // A missing key yields "0", so the first launch counts from 0.
        started_id = Integer.parseInt(ValueSaver.restoreValue("started_id"));

        // start counter cycles from 1 to AMOUNT_START
        if(started_id>=AMOUNT_START){
            started_id=0;
        }
        started_id++;
        ValueSaver.saveValue("started_id",""+started_id);

        // Example: a stored 9 becomes 10 and triggers the rating check; a stored 10 resets to 0
        // and becomes 1.
        if(started_id==AMOUNT_START){
            if(ValueSaver.restoreValue("rated").equals("0")){
                new PlaystoreRater(SetupActivity.this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void createPlayer(LayoutInflater li, final LinearLayout ll, final EditText et, final Player p){
        final View v =li.inflate(R.layout.player_add,null);
        TextView tv= (TextView) v.findViewById(R.id.player_name);
        tv.setText(et.getText());
        ImageButton delete_player = (ImageButton) v.findViewById(R.id.delete_player);
        delete_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewManager) v.getParent()).removeView(v);
                Globals.remove(p);
            }
        });

        // Inserts before the last existing child; with no children the index is -1, which appends.
        ll.addView(v,ll.getChildCount()-1);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
