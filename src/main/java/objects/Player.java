/*
 * Models the player ship: firing patterns, power-up timers, damage from enemy lasers, item pickup,
 * a short position trail and kill-based achievements. The constructor reads shields and color from
 * the save profile. alive is 1 while playing; dropping it just below 1 starts a death countdown
 * that update lowers by delta. update rebuilds a radius-64 triangle each frame and tests enemy
 * lasers and items against it. fire and rapid fire both go through shoot, which builds lasers and
 * appends them to the world's playerLasers.
 */
package objects;

import com.badlogic.gdx.math.Polygon;

import game.PolyStar;

import java.util.ArrayList;

import world.GameWorld;

public class Player implements Actor{
	private float x, y;
	public ArrayList<Ally> allies;
	/**
	 * Three past positions, newest at index 0. The constructor seeds all three with the start
	 * point, and update keeps the size at three.
	 */
	public ArrayList<Float> prevX = new ArrayList<Float>();
	public ArrayList<Float> prevY = new ArrayList<Float>();
	private boolean[] bosses = new boolean[4];
	private boolean[] enemies = new boolean[8];
	//access this from game world, and use to detect collisions
	public GameWorld myWorld;
	public float alive, rapidfire, laser, homing, prevDelay, polystar;
	private float cooldown, delay;
	public int shield, color;
	public boolean hit;

	public Player(int x, int y, GameWorld world) {
		this.x = x;
		this.y = y;
		allies = new ArrayList<Ally>();
		prevX.add(this.x);
		prevX.add(this.x);
		prevX.add(this.x);
		prevY.add(this.y);
		prevY.add(this.y);
		prevY.add(this.y);
		myWorld = world;
		alive = 1;
		// One shield fewer than the profile value.
		shield = myWorld.game.save.pro.getShields()-1;
		rapidfire = 0;
		cooldown = 0;
		delay = 0;
		laser = 0;
		homing = 0;
		prevDelay = 0;
		polystar = 0;
		color = myWorld.game.save.pro.getColor();
		// Converts the profile color index into the laser color code used for shots.
		switchColor();
		hit = false;
	}
	
	public void fire(){
		// delay only drops in update while alive, so fire shoots at most once per 0.12 of delta
		// time.
		if(delay<=0){
			shoot();
			delay = 0.12f;
		}
	}
	
	public void shoot(){
		if(alive==1){
			ArrayList<Laser> lasers = new ArrayList<Laser>();
			// Laser types 1 to 4 give one to four shots; type 3 and type 4 add two diagonal shots.
			// Any other value adds no lasers, but the sound still plays.
			int type = myWorld.game.save.pro.getLasers();
			switch(type){
			case 1:
				lasers.add(new Laser(x+100, y, 1, color));
				break;
			case 2:
				lasers.add(new Laser(x+60, y-24, 1, color));
				lasers.add(new Laser(x+60, y+24, 1, color));
				break;
			case 3:
				lasers.add(new Laser(x+100, y, 1, color));
				Laser newL = new Laser(x+20, y-48, 1, color);
				// Laser.update adds yoff times the step to y, so the outer shots fan apart.
				newL.yoff = -200;
				lasers.add(newL);
				newL = new Laser(x+20, y+48, 1, color);
				newL.yoff = 200;
				lasers.add(newL);
				break;
			case 4:
				lasers.add(new Laser(x+60, y-24, 1, color));
				lasers.add(new Laser(x+60, y+24, 1, color));
				newL = new Laser(x+20, y-48, 1, color);
				newL.yoff = -200;
				lasers.add(newL);
				newL = new Laser(x+20, y+48, 1, color);
				newL.yoff = 200;
				lasers.add(newL);
				break;
			}
			if(rapidfire>0){
				for(Laser l: lasers){
					l.color = 0;
				}
			}
			// Homing runs after the rapid fire check, so homing color 4 overrides rapid fire color
			// 0.
			if(homing>0){
				//enemy or boss, whichever is closest
				Enemy nearestEnemy = null;
				Boss nearestBoss = null;
				// -1 marks that no live target has been found yet. Bosses share the same min, so a
				// boss is kept only if it is closer than the nearest live enemy.
				float min = -1;
				for(Enemy e: myWorld.enemies){
					float distance = (float)Math.sqrt(Math.pow((x-e.getX()), 2)+Math.pow((y-e.getY()), 2));
					if((min==-1 || distance<min) && e.alive>=1){
						nearestEnemy = e;
						min = distance;
					}
				}
				for(Boss b: myWorld.bosses){
					float distance = (float)Math.sqrt(Math.pow((x-b.getX()), 2)+Math.pow((y-b.getY()), 2));
					if((min==-1 || distance<min) && b.alive>=1){
						nearestBoss = b;
						min = distance;
					}
				}
				// A non-null nearestBoss was closer than every live enemy, so it takes priority.
				if(nearestBoss != null){
					for(Laser l: lasers){
						l.color = 4;
						l.homing = true;
						l.boss = nearestBoss;
					}
				}
				else if(nearestEnemy != null){
					for(Laser l: lasers){
						l.color = 4;
						l.homing = true;
						l.target = nearestEnemy;
					}
				}
				else{
					// With no live target the lasers are flagged as homing but fly straight,
					// because Laser.update falls through to its straight branch.
					for(Laser l: lasers){
						l.color = 4;
						l.homing = true;
					}
				}
			}
			for(Laser l: lasers){
				myWorld.playerLasers.add(l);
			}
			if(myWorld.game.sound) myWorld.game.shoot.play(0.05f);
		}
	}

	public void update(float delta) {
		//rebuild the collision triangle at the current position
		Polygon p = new Polygon(buildVertices(3, 0, x, y));
		if(alive==1){
			delay -= delta;
			//manage rapid fire
			if(rapidfire>0){
				cooldown -= delta;
				if(cooldown<=0){
					shoot();
					// Adding to the overshoot instead of resetting keeps the average interval at
					// 0.1 when frames are uneven.
					cooldown = (float) (cooldown + 0.1);
				}
				rapidfire -= delta;
			}
			//update allies
			for(int a = 0; a<allies.size(); a++){
				// Indices are rewritten each frame so they stay dense after allies are removed.
				allies.get(a).index = a;
				allies.get(a).update(delta, myWorld.spin, allies, myWorld.enemyLasers);
			}
			//check for enemyHits
			int i = 0;
			// While polystar is active, enemy lasers are not checked at all.
			while(i<myWorld.enemyLasers.size() && polystar<=0){
				Laser l = myWorld.enemyLasers.get(i);
				float laserX = l.getX();
				float laserY = l.getY();
				// Second sample point 48 units along the laser. With xoff and yoff both 0 it is
				// (x+48, y).
				float laserX2 = l.getX()+48*((1600-l.xoff)/1600);
				float laserY2 = l.getY()-48*(l.yoff/1600);
				if(intersect(p, laserX, laserY, laserX2, laserY2)){
					if(shield<=0){
						// Moving alive off exactly 1 makes isAlive false and sends later updates
						// into the countdown branch. Setting i to the size ends the loop, and
						// continue skips i++.
						alive -= 0.0001f;
						i = myWorld.enemyLasers.size();
						//save score
						myWorld.game.save.addScore(myWorld.score);
						myWorld.game.save.save();
						PolyStar.googleServices.submitScore(myWorld.score);
					}
					else{
						shield--;
						// The removed laser's slot is taken by the next one, so i is not advanced.
						myWorld.enemyLasers.remove(i);
					}
					hit = true;
					if(myWorld.game.sound) myWorld.game.hit.play(0.2f);
					continue;
				}
				i++;
			}
			//count down power-up timers
			if(laser>0) laser -= delta;
			if(polystar>0) polystar -= delta;
			if(homing>0) homing -= delta;
			//collect items
			for(int c = 0; c<myWorld.items.size(); ){
				boolean remove = false;
				if(intersectPower(p, myWorld.items.get(c).x, myWorld.items.get(c).y)){
					myWorld.items.get(c).applyEffect();
					if(myWorld.items.get(c).repeat){
						myWorld.items.get(c).materialize();
					}
					else{
						myWorld.items.remove(c);
						remove = true;
					}
				}
				// c advances only when nothing was removed, so no item is skipped.
				if(!remove) c++;
			}
			prevDelay -= delta;
			//update prevXY
			if(polystar<=0){
				//shift the trail with the moving world
				for(i = 0; i<3; i++){
					prevX.set(i, prevX.get(i)-200*delta);
				}
			}
			else{
				for(i = 0; i<3; i++){
					prevX.set(i, prevX.get(i)-600*delta);
				}
			}
			// Every 0.1 the current spot is pushed to the front and index 3 is dropped, keeping
			// three entries.
			if(prevDelay<=0){
				prevX.add(0, x);
				prevY.add(0, y);
				prevX.remove(3);
				prevY.remove(3);
				prevDelay = 0.1f;
			}
		}
		else if(alive>0){
			alive -= delta;
		}
	}
	
	/**
	 * Returns a regular polygon of radius 64. For 3 sides, vertices fall near (x+64, y), (x-32,
	 * y+55.4) and (x-32, y-55.4).
	 */
	public float[] buildVertices(int sides, float rotate, float x, float y){
		float[] arr = new float[sides*2];
		double theta = 2*Math.PI/sides;
		int c = 0;
		for(int i=0; i<sides; i++){
			arr[c] = 64*(float)Math.cos(i * theta+rotate)+x;
			arr[c+1] = 64*(float)Math.sin(i * theta+rotate)+y;
			c = c+2;
		}
		return arr;
	}
	
	private boolean intersect(Polygon p, float x, float y, float x2, float y2){
		// Hit when a point 8 above or below either end of the laser lies inside the ship.
		if(p.contains(x, y-8) || p.contains(x, y+8) || p.contains(x2, y2-8) || p.contains(x2, y2+8)){
			return true;
		}
		return false;
	}
	
	private boolean intersectPower(Polygon p, float x, float y){
		// Tests the corners and edge midpoints of the same 112-unit box that Item uses for laser
		// hits.
		if(p.contains(x-16, y-16) || p.contains(x-16, y+96) || p.contains(x+96, y-16) || p.contains(x+96, y+96)
				|| p.contains(x+40, y-16) || p.contains(x+40, y+96) || p.contains(x-16, y+40) || p.contains(x+96, y+40)){
			return true;
		}
		return false;
	}
	
	public boolean touched(float inputX, float inputY){
		//96x110 touch area
		if(inputX>x-32 && inputX<x+64 && inputY>y-55 && inputY<y+55){
			return true;
		}
		return false;
	}
	
	//drags the player by the given offset
	public void updateLocation(float x, float y){
		// Each axis moves only if the result stays strictly inside its bounds. An out-of-range
		// move is dropped, not clamped.
		if(this.x+x<896 && this.x+x>32){
			this.x=this.x+x;
		}
		if(this.y+y>55 && this.y+y<1025){
			this.y=this.y+y;
		}
		for(int a = 0; a<allies.size(); a++){
			allies.get(a).index = a;
			// Zero delta repositions allies after the drag without advancing their timers.
			allies.get(a).update(0, myWorld.spin, allies, myWorld.enemyLasers);
		}
	}
	
	public void onClick(){
		
	}
	
	private boolean isCollision(Enemy e){
		return false;
	}
	
	public float getX(){
		return x;
	}
	
	public float getY(){
		return y;
	}

	@Override
	public boolean isAlive() {
		// Only exactly 1 counts as alive; any value during the death countdown is not.
		if(alive==1) return true;
		return false;
	}

	@Override
	public ArrayList<Laser> getLasers() {
		return myWorld.playerLasers;
	}
	
	private void switchColor(){
		// Unknown indices fall back to 1, and 4 maps to itself.
		switch(color){
		case 0:
			color = 2;
			break;
		case 1:
			color = 7;
			break;
		case 2:
			color = 0;
			break;
		case 3:
			color = 5;
			break;
		case 4:
			color = 4;
			break;
		case 5:
			color = 6;
			break;
		case 6:
			color = 3;
			break;
		default:
			color = 1;
			break;
		}
	}
	
	public void addBossKill(int id){
		// id must be 0 to 3. Once all four flags are set, every further call repeats the save and
		// the unlock.
		bosses[id] = true;
		int count = 0;
		for(int i = 0; i<bosses.length; i++){
			if(bosses[i]) count++;
		}
		if(count>=4){
			myWorld.game.save.pro.hunter = true;
			myWorld.game.save.save();
			PolyStar.googleServices.unlockAchievement(8);
		}
	}
	
	public void clearEnemy(){
		// Resets the distinct enemy kills counted by addEnemyKill.
		enemies = new boolean[8];
	}
	
	public void addEnemyKill(int id){
		// id must be 0 to 7. The achievement needs all eight distinct kill flags set since the
		// last clearEnemy.
		enemies[id] = true;
		int count = 0;
		for(int i = 0; i<enemies.length; i++){
			if(enemies[i]) count++;
		}
		if(count>=8){
			myWorld.game.save.pro.artist = true;
			myWorld.game.save.save();
			PolyStar.googleServices.unlockAchievement(21);
		}
	}

}
