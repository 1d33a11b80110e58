/*
 * Position, liveness and the shot list of anything that fires lasers.
 */
package objects;

import java.util.ArrayList;

public interface Actor {
	public ArrayList<Laser> getLasers();
	public float getX();
	public float getY();
	public boolean isAlive();
}
