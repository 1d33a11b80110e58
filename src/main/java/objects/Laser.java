/*
 * Moves one projectile per frame in one of three ways: steering toward a live enemy, steering
 * toward a live boss, or flying straight with optional vertical drift. direction multiplies the
 * horizontal speed of 1600 per scaled time unit. intersect gives the box test between two lasers.
 */
package objects;

public class Laser{
	
	public Enemy target;
	public Boss boss;
	public boolean homing;
	
	public float yoff = 0, xoff = 0;
	private float x, y;
	public int direction;
	/**
	 * Last vertical step taken while homing, so a laser whose target has died keeps the same
	 * slope.
	 */
	private float lastY;
	public int color;
	
	public Laser(float startX, float startY, int d, int c){
		x = startX;
		y = startY;
		direction = d;
		lastY = 0;
		color = c;
	}
	
	public void update(float delta){
		float step = delta*0.9f;
		if(target != null){
			if(target.alive>=1){
				float xDis = x-target.getX();
				float yDis = y-target.getY();
			    // Within Manhattan distance 32 the laser snaps exactly onto the target.
			    if(Math.abs(xDis)+Math.abs(yDis)<32){
			    	x = x-xDis;
			    	y = y-yDis;
			    }
			    else{
			    	float speedX = direction*1600*step;
			    	// Scales the vertical gap so the laser heads straight at the target. For
			    	// example, speedX 16 and xDis -160 give ratio 0.1; with yDis 40, y drops by 4.
			    	float ratio = Math.abs(speedX/xDis);
			    	float speedY = yDis*ratio;
			    	x = x+speedX;
			    	y = y-speedY;
			    	lastY = speedY;
			    }
			}
			else{
				x = x+direction*1600*step;
		    	y = y-lastY;
			}
		}
		else if(boss != null){
			if(boss.alive>=1){
				float xDis = x-boss.getX();
				float yDis = y-boss.getY();
			    if(Math.abs(xDis)+Math.abs(yDis)<32){
			    	x = x-xDis;
			    	y = y-yDis;
			    }
			    else{
			    	float speedX = direction*1600*step;
			    	float ratio = Math.abs(speedX/xDis);
			    	float speedY = yDis*ratio;
			    	x = x+speedX;
			    	y = y-speedY;
			    	lastY = speedY;
			    }
			}
			else{
				x = x+direction*1600*step;
		    	y = y-lastY;
			}
		}
		else{
			// yoff adds vertical speed; xoff subtracts from the horizontal speed of 1600.
			if(yoff != 0) y = y+yoff*step;
			x = x+(1600-xoff)*direction*step;
		}
	}
	
	//collider between two lasers
	public boolean intersect(Laser other){
		// Hit when the two lasers are within 48 horizontally and under 32 vertically.
		if(Math.abs(other.x-x)<=48 && Math.abs(other.y - y)<32){
			return true;
		}
		return false;
	}
	
	public float getX(){return x;}
	public float getY(){return y;}
	
}
