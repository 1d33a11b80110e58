/*
 * A background star that drifts left at 10 per delta unit and jumps right by a fixed span once it
 * passes -79.
 */
package objects;

import com.badlogic.gdx.math.Vector2;

public class Star {
	private Vector2 position;
	private Vector2 velocity;
	private int add;
	
	public Star(int x, int y){
		position = new Vector2(x,y);
		velocity = new Vector2(-10, 0);
		// GameWorld lays the stars in 16 columns 240 apart.
		this.add = 16 * 240;
	}
	
	public void update(float delta){
		// velocity is copied before scaling, so its stored value stays -10.
		position.add(velocity.cpy().scl(delta));
		if(position.x < -79){
			position.x += add;
		}
	}
	
	public void stop(){
		velocity = new Vector2(0,0);
	}
	
	public float getX() {
		return position.x;
	}
	
	public float getY(){
		return position.y;
	}
}
