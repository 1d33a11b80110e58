/*
 * A boss polygon whose tactics depend on id. Id 0 fires volleys, id 1 carries a shield that it
 * refills, id 2 splits off enemies as it loses sides, and id 3 keeps a ring of eight escorts. The
 * vertex count is its health, and size sets its radius. Each update first takes damage from the
 * player's beam, explosions and lasers, then ticks cooldowns, moves and fires. Once alive drops
 * below 1 it counts down and removes itself from world.bosses. It reads and writes the world's
 * shared enemy, laser, item and explosion lists.
 */
package objects;

import static world.GameWorld.randInt;

import com.badlogic.gdx.math.Polygon;

import game.PolyStar;

import java.util.ArrayList;

import world.GameWorld;

public class Boss implements Actor{
	private float goX;
	private float goY;
	private int pColor;
	public GameWorld world;
	private int color;
	private Polygon shape;
	private float x;
	private float y;
	private int id;
	public int shield;
	public int shieldMax;
	public int bonusSize;
	private float laser;
	public float bolt;
	public float battery;
	public float bomb;
	public float alive;
	private int shots;
	private float grow;
	private int sides;
	public int size;
	private float fr;
	
	/**
	 * The wave scales each kind. For id 2 at wave 5, sides is 12 and size is 128. For id 1 at wave
	 * 7, shield is (7/5)*2+6 = 8 by integer division.
	 */
	public Boss(int color, int id, float x, float y, GameWorld world){
		this.world = world;
		this.color = color;
		shape = new Polygon();
		this.x = x;
		this.y = y;
		this.id = id;
		shield = 0;
		shieldMax = 0;
		bonusSize = 0;
	    switch(id){
	    	case 0: sides = world.wave * 4 + 62; size = 256; fr = 0.5f;
	    	break;
	    	case 1: this.color = 1; sides = world.wave * 2 + 42; shield = (world.wave / 5) * 2 + 6; shieldMax = shield;
	    		world.enemies.add(new Enemy(-1, world.wave / 10 + 3, randInt(1000, 1600), randInt(100, 900), world)); size = 160; fr = 1f;
	    	break;
	    	case 2: sides = (world.wave / 5) * 2 + 10; size = sides * 4 + 80; fr = 3f;
	    	break;
	    	case 3: sides = world.wave * 3 + 42;
	    			// Fills slots 0 to 7 of an eight-slot ring of radius 256 led by this boss.
	    			for(int i = 0; i < 8 ; i++){
	    				Enemy e = new Enemy(randInt(-1, 5), (world.wave / 5) * 2 + 3, randInt(1000, 1600), randInt(100, 900), world);
	    				world.enemies.add(e);
	    				e.setLeader(this, 256, i, 8);
	    			}
	    			size = 160; bonusSize = 160; fr = 1f;
	    	break;
   		}
	    // The colour that lightning hands back when bolt runs out.
	    pColor = this.color;
	    shape = new Polygon(buildVertices(sides, world.spin, x, y));
	    go();
	    // Starts between -1.0 and -0.5, so the first shot waits until fireSpeed has added at least
	    // that much.
	    laser = (randInt(0, 500) - 1000) /1000f;
	    bolt = 0;
	    battery = 0;
	    bomb = 0;
	    alive = 1;
	    shots = 0;
	    grow = 0;
	}
	
	/**
	 * Each split costs one side, recomputes size from the new count and drops an Enemy with that
	 * many sides at the boss's position.
	 */
	private void split(){
		sides--;
		size = sides * 4 + 96;
		world.enemies.add(new Enemy(randInt(-1, 5), sides, x, y, world));
	}
	
	/**
	 * Refills the escort ring one slot at a time. The list is kept in slot order, so the first
	 * position c whose enemy index is not c is a free slot, and the new escort is inserted there.
	 * With indices 0, 1, 3 it goes in at 2. With no gap it is appended with slot c, which equals
	 * the list size.
	 */
	private void reinforcements(){
		if(world.enemies.size() == 0){
			Enemy e = new Enemy(randInt(-1, 5), (world.wave / 5) * 2 + 3, randInt(1000, 1600), randInt(100, 900), world);
			world.enemies.add(e);
			e.setLeader(this, 256, 0, 8);
			bonusSize = 160;
		}else if(world.enemies.size() < 8){
			boolean flag = false;
			int c = 0;
			while(!flag && c < world.enemies.size()){
				if(world.enemies.get(c).index != c){
					Enemy enemy = new Enemy(randInt(-1, 5), (world.wave / 5) * 2 + 3, randInt(1000, 1600), randInt(100, 900), world);
					world.enemies.add(c, enemy);
					enemy.setLeader(this, 256, c, 8);
					bonusSize = 160;
					flag = true;
				}else
					c++;
			}
			if(!flag){
				Enemy enemy = new Enemy(randInt(-1, 5), (world.wave / 5) * 2 + 3, randInt(1000, 1600), randInt(100, 900), world);
				world.enemies.add(enemy);
				enemy.setLeader(this, 256, c, 8);
				bonusSize = 160;
			}
			for(int i = 0; i < world.enemies.size(); i++)
				System.out.println("index: " + i + " enemy index: " + world.enemies.get(i).index);
		}
	}
	
	/**
	 * Only id 1 reaches this: it restores the shield to shieldMax and adds one more enemy.
	 */
	private void grow(){ 
		shield = shieldMax;
		world.enemies.add(new Enemy(-1, world.wave / 10 + 3, randInt(1000, 1600), randInt(100, 900), world));
	}
	
	/**
	 * Samples four points: the start and the far end of a 48-wide laser, each taken 8 above and 8
	 * below.
	 */
	private boolean intersect(float x, float y){
		return shape.contains(x, y - 8) || shape.contains(x, y + 8) || shape.contains(x + 48, y - 8) || shape.contains(x + 48, y + 8); 
	}
	
	public int getId(){
		return id;
	}
	
	public boolean update(float delta){
		// Both speeds grow with the wave. At wave 10, movement is 1.09 times delta and fire is 1.5
		// times delta.
		float moveSpeed = delta + (0.01f * delta) * world.wave * 0.9f;
		float fireSpeed = delta + (0.05f * delta) * world.wave;
		if(alive >= 1){
			int i = 0;
			// The beam hits only when the player's row crosses the boss at its own x. Battery then
			// blocks further beam hits for 2 units.
			if(world.getPlayer().laser > 0 && intersect(x, world.getPlayer().getY()) && battery <= 0){
				int dmg = 4 * world.game.save.pro.getBeam() + 4;
				if(id == 2){
					if(sides == 3){
						alive -= 0.0001f;
						addStar();
						world.score += 150;
						world.game.save.pro.sniper = true;
						world.game.save.save();
					}else
						split();
				}else if(shield == 0 && sides - dmg < 3 || shield > 0 && (shield - 3) + sides - dmg < 3){
					// Dropping alive just below 1 switches to the dying branch, which counts the
					// rest down by delta.
					alive -= 0.0001f;
					addStar();
					world.score += (sides * 10) - 2 + 100 + 40;
					world.game.save.pro.sniper = true;
					world.game.save.save();
					PolyStar.googleServices.unlockAchievement(20);
				}else{
					world.score += (dmg * 10) + 100;
					if(shield > 0){
						// The shield soaks damage but lets 3 points through: shield 6 and dmg 8
						// costs 5 sides. The kill test above keeps sides at 3 or more after either
						// branch.
						if(shield <= dmg + 3){
							dmg = (dmg - shield) + 3;
							shield = 0;
							sides -= dmg;
						}else{
							shield -= dmg;
						}
					}else
						sides -= dmg;
				}
				battery += 2;
			}
				
			for(Explosion e: world.explosions){
				float[] verts = shape.getTransformedVertices();
				// This int x hides the field x inside the loop. Only the first vertex found inside
				// an explosion counts, and bomb then blocks further explosion hits for 1.5.
				loop: for(int x = 0; x < verts.length; x += 2)
					if(alive >= 1 && e.intersect(verts[x], verts[x + 1]))
						if(bomb <= 0){
							bomb += 1.5;
							if(id == 2){
								if(sides == 3){
									alive -= 0.0001f;
									addStar();
									world.score += 150;
								}else
									split();
							}else{
							    int dmg = 2 * world.game.save.pro.getBomb() + 2;
							    if(shield == 0 && sides - dmg < 3 || shield > 0 && (shield - 3) + sides - dmg < 3){
							    	alive -= 0.0001f;
				    		    	addStar();
				    		    	world.score += (sides * 10) - 2 + 100 + 40;
							    }else{
							    	world.score += (dmg * 10) + 100;
							    	if(shield > 0){
							    		if(shield <= dmg + 3){
							    			dmg = (dmg - shield) + 3;
							    			shield = 0;
							    			sides -= dmg;
							    		}else
							    			shield -= dmg;
							    	}else
							    		sides -= dmg;								
							    }
							}
							break loop;
						}
			}
			
			// i advances only on a miss, because every hit removes the laser at i.
			while(i < world.playerLasers.size()){
				Laser l = world.playerLasers.get(i);
				if(alive >= 1 && intersect(l.getX(), l.getY())){
					if(id == 2){
						if(sides == 3){
							alive -= 0.0001f;
							addStar();
							world.score += 150;
						}else
							split();
						world.playerLasers.remove(i);
					}else{
						// With polystar active, four sides is already lethal. Returning false here
						// leaves the later lasers unchecked this frame.
						if(sides == 3 || (world.getPlayer().polystar > 0 && (sides <= 4 || (sides == 3 && shield == 4)))){
							alive -= 0.0001f;
							addStar();
							world.playerLasers.remove(i);
							world.score += 40;
							return false;
						}else{
							// Under polystar each hit does double: a shield of 4 also costs a
							// side, a shield of 5 empties, and any other shield loses 2. The kill
							// test above keeps sides at 3 or more after these cuts.
							if(shield > 0){
								if(world.getPlayer().polystar > 0){
									if(shield == 4){
										sides--;
										shield = 0;
										world.score += 10;
									}else if(shield == 5){
										shield = 0;
										world.score += 10;
									}else{
										shield -= 2;
										world.score += 10;
									}
								}else{
									if(shield == 4)
										shield = 0;
									else
										shield--;
								}
							}else{
								sides--;
								if(world.getPlayer().polystar > 0){
									sides--;
									world.score += 10;
								}
							}
							world.playerLasers.remove(i);
						}
					}
					// Rebuilt at once so that later lasers this frame test the new outline.
					shape.setVertices(buildVertices(sides, world.spin, x, y));
					world.score += 10;
				}else
					i++;
			}
			if(battery > 0)
				battery -= delta;
			if(bomb > 0)
				bomb -= delta;
			// While bolt is positive the boss only redraws and waits, with no growth, movement or
			// firing. Its colour comes back when bolt runs out.
			if(bolt <= 0){
				// Ids 1 and 3 run a 5-unit timer that refills the shield or the escort ring.
				if(id == 1 || id == 3)
					if(grow < 5)
						grow += delta;
					else{
						if(id == 1)
							grow();
						else if(id == 3)
							reinforcements();
						grow = 0;
					}
				
				// move may turn the heading first, so the step below uses a direction that keeps
				// the boss inside its band.
				move(moveSpeed);
				x += 3 * goX * moveSpeed;
				y += 3 * goY * moveSpeed;
				shape.setVertices(buildVertices(sides, world.spin, x, y));
				laser += fireSpeed;
				
				// Each fr of accumulated fire time gives one tick. Id 0 fires six single shots and
				// then a spread, and it resets shots to 1. From then on each cycle has five single
				// shots between spreads.
				if(id == 0){
					if(laser > fr){
						laser -= fr;
						if(shots < 6){
							world.enemyLasers.add(new Laser(x, y + randInt(0, 320) - 160, -1, color));
							shots++;
						}else{
							shots = 1;
			 				spreadFire();
						}
					}
				}else if(laser > fr){
					laser -= fr;
					// Other ids fire one shot per fr, up to 128 above or below the centre.
					world.enemyLasers.add(new Laser(x, y + randInt(0, 256) - 128, -1, color));
					shots++;
				}
			}else{
				shape.setVertices(buildVertices(sides, world.spin, x, y));
				bolt -= delta;
				if(bolt <= 0)
					color = pColor;
			}
		}else{
			// Polystar halves the death countdown. The last boss or enemy to leave sets
			// world.rest: 0 under polystar, 2.0 otherwise.
			alive -= delta;
			if(alive <= 0 || (world.getPlayer().polystar > 0 && alive <= 0.5f)){
				world.bosses.remove(this);
				if(world.enemies.size() == 0 && world.bosses.size() == 0){
					if(world.getPlayer().polystar > 0)
						world.rest = 0;
					else
						world.rest = 2.0f;
				}
			}
		}
		return true;
	}
	
	/**
	 * Keeps the boss in the right half of a 1920 by 1080 field, with a margin of size plus
	 * bonusSize. For id 0 at size 256, x stays between 1216 and 1664 and y between 256 and 824.
	 * Crossing an edge turns the heading back inward, and a corner turns both axes. Id 3 drops the
	 * bonus margin once all its escorts are gone.
	 */
	public void move(float delta){
		if(id == 3 && world.enemies.size() == 0)
			bonusSize = 0;
		float newX = x + (goX) * 3 * (delta);
		float newY = y + (goY) * 3 * (delta);
		if(newX <= size + 960 + bonusSize){
			if(newY <= size + bonusSize)
				go(1,1);
			else if(newY >= 1080 - size - bonusSize)
				go(1,-1);
			else
				go(1,0);
		}else if(newX >= 1920 - size - bonusSize){
			if(newY <= size + bonusSize)
				go(-1,1);
			else if(newY >= 1080 - size - bonusSize)
				go(-1,-1);
			else
				go(-1,0);
		}else if(newY <= size + bonusSize)
			go(0,1);
		else if(newY >= 1080 - size - bonusSize)
			go(0,-1);
	}
	
	/**
	 * Picks a heading on a diamond: |goX| + |goY| is 160, so a goX of -40 gives a goY of 120 or
	 * -120.
	 */
	public void go(){
		goX = randInt(0, 320) - 160;
		if(randInt(0, 1) == 0)
			goY = 160f - Math.abs(goX);
		else
			goY = -160f + Math.abs(goX);
	}
	
	/**
	 * Each argument forces a sign: 1 gives positive, -1 gives negative, and anything else is
	 * random. goY keeps the diamond rule of go().
	 */
	public void go(int x, int y){
		if(x == 1)
			goX = randInt(0, 160);
		else if(x == -1)
			goX = randInt(0, 160) - 160;
		else
			goX = randInt(0, 320) - 160;
		if(y == 1)
			goY = 160f - Math.abs(goX);
		else if(y == -1)
			goY = -160f + Math.abs(goX);
		else if(randInt(0, 1) == 0)
			goY = 160f - Math.abs(goX);
		else
			goY = -160f + Math.abs(goX);
	}
	
	/**
	 * Builds a regular polygon of radius size around (x, y), turned by rotate radians, as flat x,
	 * y pairs.
	 */
	public float[] buildVertices(int sides, float rotate, float x, float y){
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
	
	/**
	 * Returns a copy shifted by world.game.tos for drawing; shape itself stays where it is.
	 */
	public float[] getPolygon(){
		Polygon newShape = new Polygon();
		newShape.setVertices(shape.getTransformedVertices());
		newShape.translate(0, world.game.tos);
		return newShape.getTransformedVertices();
	}
	
	private boolean isCollision(Enemy e){
		return false;
	}
	
	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	/**
	 * The dying countdown keeps alive below 1, so a boss reads as dead from the hit that kills it.
	 */
	@Override
	public boolean isAlive() {
		return alive >= 1;
	}

	@Override
	public ArrayList<Laser> getLasers() {
		return world.enemyLasers;
	}
	
	public int getSides(){
		return sides;
	}
	
	public int getColor(){
		return color;
	}
	
	public void setColor(int color){
		this.color = color;
	}
	
	/**
	 * Plays the sound and, for id 3, calls killLeader on every enemy. It then records the kill by
	 * id and scatters randInt(3,6) star items over a 320-wide square to the right of the boss,
	 * centred on its y.
	 */
	private void addStar(){
		if(world.game.sound)
			world.game.explosion.play(.2f);
		if(id == 3)
			for(Enemy e: world.enemies)
				e.killLeader();
		world.getPlayer().addBossKill(id);
		int numStars = randInt(3,6);
		for(int c = 0; c < numStars; c++){
			Item star = new Item(world, false);
			star.setStar((int)x + randInt(0, 320), (int)y - 160 + randInt(0, 320));
			world.items.add(star);
		}
	}
	
	/**
	 * Fires ten shots, five with direction -1 and five with 1. Within each group the yoff values
	 * come in plus and minus pairs of 1000 and 600, with xoff 800 and 200, and one shot keeps
	 * Laser's default offsets.
	 */
	private void spreadFire(){
    	Laser l = new Laser(x, y, -1, color);
    	l.yoff = 1000f;
    	l.xoff = 800f;
    	world.enemyLasers.add(l);
    	Laser l1 = new Laser(x, y, -1, color);
    	l1.yoff = 600f;
    	l1.xoff = 200f;
    	world.enemyLasers.add(l1);
    	Laser l2 = new Laser(x, y, -1, color);
    	world.enemyLasers.add(l2);
    	Laser l3 = new Laser(x, y, -1, color);
    	l3.yoff = -1000f;
    	l3.xoff = 800f;
    	world.enemyLasers.add(l3);
    	Laser l4 = new Laser(x, y, -1, color);
    	l4.yoff = -600f;
    	l4.xoff = 200f;
    	world.enemyLasers.add(l4);
    	Laser l5 = new Laser(x, y, 1, color);
    	world.enemyLasers.add(l5);
    	Laser l6 = new Laser(x, y, 1, color);
    	l6.yoff = 1000f;
    	l6.xoff = 800f;
    	world.enemyLasers.add(l6);
    	Laser l7 = new Laser(x, y, 1, color);
    	l7.yoff = 600f;
    	l7.xoff = 200f;
    	world.enemyLasers.add(l7);
    	Laser l8 = new Laser(x, y, 1, color);
    	l8.yoff = -1000f;
    	l8.xoff = 800f;
    	world.enemyLasers.add(l8);
    	Laser l9 = new Laser(x, y, 1, color);
    	l9.yoff = -600f;
    	l9.xoff = 200f;
    	world.enemyLasers.add(l9);
	}
}
