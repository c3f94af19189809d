/*
 * Holds a player's name and the three die values last passed to setValues; each value stays 0
 * until setValues is first called.
 */
package elrovel.wuerfel2;

/**
 * A player by name with the three dice of their last turn.
 */
public class Player {

    private String name;
    private int a, b, c;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValues(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }
}
