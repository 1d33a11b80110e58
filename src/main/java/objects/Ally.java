/*
 * Keeps an escort polygon beside a host Actor. Each update moves it with the host and turns it
 * about the host by spin and slot. Each enemy laser it touches costs it one side, and it fires
 * into the host's laser list on a random timer.
 */
package objects;

import com.badlogic.gdx.math.Polygon;

import java.util.ArrayList;

import world.GameWorld;

public class Ally {
	private float laser;
	public float alive;
	private float x;
	private float y;
	private Actor host;
	public int sides;
	public int index;
	public int color;
	
	public Ally(float x, float y, Actor host, int sides, int index, int color){
		laser = 2.0f;
		alive = 1.0f;
		this.x = x;
		this.y = y;
		this.host = host;
		this.sides = sides;
		this.index = index;
		this.color = color;
	}
	
	/**
	 * Returns false only after the ally has removed itself from allies. A missing or dead host, or
	 * a spent ally, returns true and does nothing else.
	 */
	public boolean update(float delta, float spin, ArrayList<Ally> allies, ArrayList<Laser> enemyLasers){
		if(host == null || !host.isAlive() || alive < 1)
			return true;
		x = host.getX();
		y = host.getY() - 128;
		Polygon p = new Polygon(buildVertices(sides, spin, x, y, 32));
		p.setOrigin(host.getX(), host.getY());
		// In degrees: 48 per unit of spin plus an equal share of the circle per slot, so with 3
		// allies slot 1 sits 120 degrees past slot 0.
		p.rotate(48 * spin + (360f / allies.size()) * index);
		for(int i = 0; i < enemyLasers.size();){
			Laser l = enemyLasers.get(i);
			// The far end of the hit box moves with the laser's xoff and yoff. With both at 0 it
			// sits 48 to the right of the start.
			if(intersect(p, l.getX(), l.getY(), l.getX() + 48 * ((1600f - l.xoff) / 1600f), l.getY() - 48 * (l.yoff / 1600f))){
				enemyLasers.remove(i);
				if(sides == 3){
					alive -= 0.001f;
					allies.remove(index);
					return false;
				}else
					sides--;
			}else
				i++;
		}
		laser -= delta;
		if(laser <= 0){
			// The next shot comes randInt(1600, 2400) thousandths later, which is 1.6 to 2.4,
			// counted in delta units.
			laser += GameWorld.randInt(1600, 2400) / 1000f;
			host.getLasers().add(new Laser(p.getTransformedVertices()[0] + 32, p.getTransformedVertices()[1], 1, color));
		}
		return true;
	}
	
	private boolean intersect(Polygon p, float x, float y, float x2, float y2){
		return p.contains(x, y - 8) || p.contains(x, y + 8) || p.contains(x2, y2 - 8) || p.contains(x2, y2 + 8);
	}
	
	public void setY(float y){
		this.y = y;
	}
	
	public void setX(float x){
		this.x = x;
	}
	
	public float getX(){
		return x;
	}
	
	public float getY(){
		return y;
	}
	
	public float[] buildVertices(int sides, float rotate, float x, float y, int size){
		float[] arr = new float[sides * 2];
		double theta = Math.PI * 2 / sides;
		int c = 0;
		for(int i = 0; i < sides; i++){
			arr[c] = size * (float) Math.cos(i * theta + rotate) + x;
			arr[c + 1] = size * (float) Math.sin(i * theta + rotate) + y;
			c += 2;
		}
		return arr;
	}
}
