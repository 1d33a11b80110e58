/*
 * Models a blast whose hit circle grows linearly from zero to size over its lifetime. Enemy tests
 * its outline vertices against intersect, and the blast removes itself from world.explosions once
 * its time runs out.
 */
package objects;

import com.badlogic.gdx.math.Circle;

import game.PolyStar;

import world.GameWorld;

public class Explosion {
	private float x, y, time, max, size;
	private GameWorld world;
	private int color;
	private int enemyCount;
	/**
	 * The time argument is the lifetime, kept as max; the running clock starts at 0.
	 */
	public Explosion(int color, float x, float y, float time, float size, GameWorld world){
		this.x = x;
		this.y = y;
		this.time = 0;
		this.max = time;
		this.world = world;
		this.color = color;
		this.size = size;
		enemyCount = 0;
	}
	public boolean update(float delta){
		time += delta;
		if(time > max){
			world.explosions.remove(this);
			return false;
		}
		return true;
	}
	public boolean intersect(float enemyX, float enemyY){
		// Radius is time/max*size; e.g. halfway through a blast of size 200 it is 100.
		Circle c = new Circle(x, y, time/max*size);
		return c.contains(enemyX, enemyY);
	}
	public float getTime(){
		return time;
	}
	public float getMax(){
		return max;
	}
	public float getX(){
		return x;
	}
	public float getY(){
		return y;
	}
	public int getColor(){
		return color;
	}
	public float getSize(){
		return size;
	}
	/**
	 * Called once for each enemy this blast kills; from the sixth kill on, every call sets and
	 * saves the demolition flag and unlocks the achievement again.
	 */
	public void addCount(){
		enemyCount++;
		if(enemyCount >= 6){
			world.game.save.pro.demolition = true;
			world.game.save.save();
			PolyStar.googleServices.unlockAchievement(7);
		}
	}
	
}
