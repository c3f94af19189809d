/*
 * Animates one die on a button by posting delayed steps to itself as an Android Handler. The steps
 * run on the thread whose looper the Handler was created on. wuerfeln shows four random faces,
 * then draws the final value but shows the covered image, and showDice later reveals that value.
 * The volatile fertig flag is false while a roll is running.
 */
package elrovel.wuerfel2;

import android.os.Handler;
import android.widget.Button;

public class Wuerfel extends Handler{
	
	private Button mybutton;
	private boolean rollable;
	private int value;
    volatile boolean fertig = true;
	
public Wuerfel(Button button){
	mybutton=button;
	rollable=true;
}

public void setRollable(boolean rollable){
	this.rollable=rollable;
}

public void setvalue(int value){
	this.value=value;
}

public boolean isRollable(){
	return rollable;
}

public int getvalue(){
	return value;
}

public void setbg(){
	value = randInt();
	mybutton.setBackgroundResource(Globals.getImageRessource(value));
}

public void seteins(){
	mybutton.setBackgroundResource(R.mipmap.one);
	value=1;
}

public int randInt(){
	// Math.random gives [0,1), so the result is 1 to 6; e.g. 0.99 * 6 + 1 = 6.94 truncates to 6.
	return (int) (Math.random() * 6 + 1);
}

    public void wuerfeln() {
        // Cleared before the first step and set again only in the last one.
        fertig = false;

        // Five nested steps, each FullscreenActivity.waittime after the previous, so a roll takes
        // five times that delay.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setbg();

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setbg();

                        postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                setbg();

                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setbg();

                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // final value is rolled but the dice stays covered
                                                value = randInt();
                                                mybutton.setBackgroundResource(Globals.getImageRessource(0));
                                                fertig = true;
                                            }
                                        }, FullscreenActivity.waittime);
                                    }
                                }, FullscreenActivity.waittime);
                            }
                        }, FullscreenActivity.waittime);
                    }
                }, FullscreenActivity.waittime);
            }
        }, FullscreenActivity.waittime);
    }

public void showDice(){
	mybutton.setBackgroundResource(Globals.getImageRessource(value));
	
}
	
}
