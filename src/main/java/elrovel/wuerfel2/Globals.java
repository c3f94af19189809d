/*
 * Keeps the game state shared by all activities in static fields: the player list and its backup,
 * the index of the current player and the throw limit. It also maps die values to images and turns
 * three dice into a combination name.
 */
package elrovel.wuerfel2;

import java.util.ArrayList;
import java.util.Arrays;

public class Globals {
	
	/**
	 * Players in turn order; index points into this list. It stays null until initialize runs, so
	 * initialize must come before the other list methods.
	 */
	public static volatile ArrayList<Player> playerArrayList;
	private static volatile ArrayList<Player> playerArrayList_backup;
	private static int index = 0;
	/**
	 * Throw limit; 3 at the start of each round, then lowered to however many throws the first
	 * player used.
	 */
	private static int maxThrows = 3;
	
	public static int getMaxThrows() {
		return maxThrows;
	}
	
	public static void setMaxThrows(int maxThrows) {
		Globals.maxThrows = maxThrows;
	}
	
	public static int getIndex() {
		return index;
	}
	
	public static void setIndex(int index) {
		Globals.index = index;
	}
	
	/**
	 * Copies the list, not the players, so useBackup later brings back removed players and the
	 * starting order.
	 */
	public static void startGame() {
		playerArrayList_backup = new ArrayList<Player>(playerArrayList);
	}
	
	public static void useBackup() {
		playerArrayList = new ArrayList<Player>(playerArrayList_backup);
	}
	
	public static void incIndex() {
		++index;
	}
	
	public static void addPlayer(Player p) {
		playerArrayList.add(p);
	}
	
	public static void initialize() {
		playerArrayList = new ArrayList<Player>();
	}
	
	public static int getPlayerCount() {
		return playerArrayList.size();
	}
	
	public static void remove(Player p) {
		playerArrayList.remove(p);
	}
	
	/**
	 * Values 1 to 6 map to their face images; any other value gets the empty image.
	 */
	public static int getImageRessource(int i) {
		if (i == 1) return R.mipmap.one;
		if (i == 2) return R.mipmap.two;
		if (i == 3) return R.mipmap.three;
		if (i == 4) return R.mipmap.four;
		if (i == 5) return R.mipmap.five;
		if (i == 6) return R.mipmap.six;
		return R.mipmap.empty;
	}
	
	/**
	 * Sorts the dice and joins them from highest to lowest: 1, 2, 1 gives "211", which is "Schock
	 * Zwei". A result with no name is returned as its digits, so 5, 3, 2 gives "532".
	 */
	public static String getName(int a, int b, int c) {
		int[] list = {a,b,c};
		Arrays.sort(list);
		String result = "" + list[2] + list[1] + list[0];
		if (result.equals("211")) result = "Schock Zwei";
		else if (result.equals("311")) result = "Schock Drei";
		else if (result.equals("411")) result = "Schock Vier";
		else if (result.equals("511")) result = "Schock Fünf";
		else if (result.equals("611")) result = "Schock Sechs";
		else if (result.equals("111")) result = "Schock Aus!";
		else if (result.equals("222")) result = "General";
		else if (result.equals("333")) result = "General";
		else if (result.equals("444")) result = "General";
		else if (result.equals("555")) result = "General";
		else if (result.equals("666")) result = "General";
		else if (result.equals("321")) result = "Straße";
		else if (result.equals("432")) result = "Straße";
		else if (result.equals("543")) result = "Straße";
		else if (result.equals("654")) result = "Straße";
		return result;
	}

	/**
	 * Moves the first player to the end, so [A, B, C] becomes [B, C, A] and the next round starts
	 * with B. The caller only calls it when at least one player is left.
	 */
	public static void resort() {
		ArrayList<Player> temp = new ArrayList<Player>();
		Player first = null;
		for (Player p : playerArrayList) {
			if (first == null) first = p;
			else temp.add(p);
		}
		temp.add(first);
		playerArrayList = temp;
	}
	
}
