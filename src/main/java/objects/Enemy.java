/*
 * Runs one polygon enemy whose side count serves as its hit points: beam, blast and player-laser
 * hits strip sides, and a hit that would leave too few sides kills it instead. update is the
 * per-frame entry point. It applies damage, then either moves and fires or, while bolt is
 * positive, holds still, and finally eases the three trail points. move and the two go methods
 * choose the heading, and buildVertices turns position, sides and world.spin into the three
 * outlines. An enemy given a Boss through setLeader is pinned at orbit distance and rotated about
 * the boss until the boss dies or killLeader frees it; after a kill, alive drops below 1 and
 * counts down until the enemy removes itself from world.enemies.
 */
package objects;

import com.badlogic.gdx.math.Polygon;

import java.util.ArrayList;

import world.GameWorld;

public class Enemy implements Actor{
	/**
	 * Side count, also used as hit points; damage never leaves it below three, because a hit that
	 * would do so kills instead, and colour -1 regrows it.
	 */
	private int sides;
	private Polygon shape;
	private float x, y;
	private float goX, goY;
	/**
	 * Three trailing positions, each eased toward x,y at its own rate in update; both lists must
	 * hold exactly three entries, which the constructor and killLeader set up.
	 */
	public ArrayList<Float> prevX = new ArrayList<Float>();
	public ArrayList<Float> prevY = new ArrayList<Float>();
	public Boss leader = null;
	/**
	 * Distance above the leader, plus this enemy's slot out of maxIndex slots; the slot becomes an
	 * extra rotation of 360/maxIndex*index degrees around the leader.
	 */
	public float orbit = 0;
	public float index = 0;
	public float maxIndex = 0;
	private Polygon shapeBig;
	private Polygon shapeSmall;
	/**
	 * Fire timer: it starts between about -2 and 1 and a shot goes out each time it passes 3, so
	 * first shots are staggered between enemies.
	 */
	private float laser;
	private int color;
	/**
	 * Colour that color is restored to when a bolt stun runs out.
	 */
	private int pColor;
	public GameWorld world;
	/**
	 * bolt freezes movement and firing while positive; battery and bomb are cooldowns (2 and 1.5)
	 * that stop one beam or blast from hitting every frame; alive is 1 while living, drops below 1
	 * on a kill and then counts down; regen accumulates side regrowth for colour -1.
	 */
	public float bolt, battery, bomb, alive, regen;
	public Enemy(){}
	public Enemy(int color, int sides, float x, float y, GameWorld world){
		this.sides = sides;
		this.world = world;
		this.color = color;
		pColor = color;
		shape = new Polygon();
		this.x = x;
		this.y = y;
		prevX.add(this.x);
		prevX.add(this.x);
		prevX.add(this.x);
		prevY.add(this.y);
		prevY.add(this.y);
		prevY.add(this.y);
		// The radius-64 outline is the one used for hit tests; the 72 and 56 outlines are only
		// returned by getPolygon(boolean).
		shape = new Polygon(buildVertices(sides, world.spin, x, y, 64));
		shapeBig = new Polygon(buildVertices(sides, world.spin, x, y, 72));
		shapeSmall = new Polygon(buildVertices(sides, world.spin, x, y, 56));
		go();
		laser = (GameWorld.randInt(0,3000)-2000)/1000f;
		bolt = 0;
		battery = 0;
		bomb = 0;
		alive = 1;
		regen = 0;
		// Colour 3 enemies raise world.enemyAlly, which speeds up every enemy's movement and fire;
		// addStar takes the count back off.
		if(color==3){
			world.enemyAlly++;
		}
	}
	/**
	 * The unrotated position is o above boss b, and each outline is rotated about the boss centre
	 * by world.spin*32 plus this slot's share of a turn; e.g. max 4, offset 1 adds 90 degrees.
	 */
	public void setLeader(Boss b, float o, float offset, float max){
		leader = b;
		orbit = o;
		index = offset;
		maxIndex = max;
		x = b.getX();
		y = b.getY()-o;
		shape = new Polygon(buildVertices(sides, world.spin, x, y, 64));
		shape.setOrigin(b.getX(), b.getY());
		shape.rotate(world.spin*32+360f/max*offset);
		shapeBig = new Polygon(buildVertices(sides, world.spin, x, y, 72));
		shapeBig.setOrigin(b.getX(), b.getY());
		shapeBig.rotate(world.spin*32+360f/max*offset);
		shapeSmall = new Polygon(buildVertices(sides, world.spin, x, y, 56));
		shapeSmall.setOrigin(b.getX(), b.getY());
		shapeSmall.rotate(world.spin*32+360f/max*offset);
	}
	public void killLeader(){
		leader = null;
		// x,y held the unrotated orbit point, so the visible centre is read from the rotated
		// shape's bounding box before the orbit transform is dropped; the trail is reset there so
		// it does not streak from the old point.
		x = shape.getBoundingRectangle().getX()+shape.getBoundingRectangle().getWidth()/2f;
		y = shape.getBoundingRectangle().getY()+shape.getBoundingRectangle().getHeight()/2f;
		prevX.clear();
		prevY.clear();
		prevX.add(x);
		prevX.add(x);
		prevX.add(x);
		prevY.add(y);
		prevY.add(y);
		prevY.add(y);
		shape = new Polygon(buildVertices(sides, world.spin, x, y, 64));
		shapeBig = new Polygon(buildVertices(sides, world.spin, x, y, 72));
		shapeSmall = new Polygon(buildVertices(sides, world.spin, x, y, 56));
		go();
	}
	private boolean intersect(float x, float y){
		// Probes four points against the 64 outline: the given point and the point 48 to its
		// right, each taken 8 above and 8 below.
		return shape.contains(x, y-8) || shape.contains(x, y+8) || shape.contains(x+48, y-8) || shape.contains(x+48, y+8);
	}
	public boolean update(float delta){
		// Speed grows with wave and with enemyAlly; e.g. wave 10, no allies, colour 0:
		// delta*(1+0.1+0.1) = 1.2*delta, and fireSpeed below becomes delta*(1+0.5+0.5) = 2*delta.
		float moveSpeed = delta + 0.01f*delta*world.wave;
		if(color == 0) moveSpeed += 0.01f*delta*world.wave;
		moveSpeed += world.wave*delta/200f*world.enemyAlly*0.9f;
		float fireSpeed = delta + 0.05f*delta*world.wave;
		if(color == 0) fireSpeed += 0.05f*delta*world.wave;
		fireSpeed += world.wave*delta/200f*world.enemyAlly;
		if(alive>=1){
			if(color == -1){
				// Colour -1 regrows one side per 6 units of accumulated time; the rate grows with
				// wave, so wave 50 doubles it.
				regen += delta*(1+world.wave/50f);
				if(regen >= 6){
					regen -= 6f;
					sides++;
				}
			}
			int dmg;
			float laserx = x;
			// While orbiting, x is not the drawn position, so the beam test uses the rotated
			// outline's centre.
			if(leader != null && leader.isAlive()){
				laserx = shape.getBoundingRectangle().getX()+shape.getBoundingRectangle().getWidth()/2f;
			}
			// Beam damage is 4 sides per beam level plus 4. A hit that would leave fewer than
			// three sides kills instead, scoring sides*10+138. Either way, battery then blocks
			// further beam hits for 2 time units.
			if(world.getPlayer().laser > 0f && intersect(laserx, world.getPlayer().getY()) && battery <= 0f){
				dmg = world.game.save.pro.getBeam()*4+4;
				if(sides - dmg < 3) {
					alive -= 0.0001f;
					addStar();
					battery += 2;
					world.score += sides*10 - 2 + 100 + 40;
				}else{
					world.score += dmg*10+100;
					sides -= dmg;
					battery+=2;
				}
			}
			for(Explosion e : world.explosions){
				float[] verts = shape.getTransformedVertices();
				// Every vertex is tested, but the bomb cooldown set on the first hit blocks the
				// rest, so a blast deals damage at most once per 1.5 time units; the loop's x is a
				// local index that shadows the field.
				for(int x = 0; x < verts.length; x+=2){
					if(alive >= 1f && e.intersect(verts[x], verts[x+1]) && bomb <= 0f){
						bomb += 1.5;
						// Bomb damage is 2 sides per bomb level plus 2; a kill is credited to that
						// explosion through addCount.
						dmg = world.game.save.pro.getBomb()*2+2;
						if(sides - dmg < 3) {
							alive -= 0.0001f;
							addStar();
							world.score += sides*10 - 2 + 100 + 40;
							e.addCount();
						}else{
							world.score += dmg*10+100;
							sides -= dmg;
						}
					}
				}
			}
			for(int i = 0; i < world.playerLasers.size(); i++){
				Laser l = world.playerLasers.get(i);
				if(alive >= 1f && intersect(l.getX(), l.getY())) {
					// A three-sided enemy, or one with four or fewer sides while polystar is
					// active, dies to a single laser; the laser is used up and update returns
					// false, its only false return.
					if(sides == 3 || (world.getPlayer().polystar > 0f && sides <= 4)){
						alive -= 0.0001f;
						world.playerLasers.remove(i);
						world.score += 40;
						addStar();
						return false;
					}else{
						// Otherwise each laser strips one side, two while polystar is active, and
						// the outlines are rebuilt at the new count.
						sides--;
						if(world.getPlayer().polystar > 0f){
							sides--;
							world.score += 10;
						}
						world.playerLasers.remove(i);
						shape.setVertices(buildVertices(sides, world.spin, x, y, 64));
						shapeBig.setVertices(buildVertices(sides, world.spin, x, y, 72));
						shapeSmall.setVertices(buildVertices(sides, world.spin, x, y, 56));
						world.score += 10;
						i--;//the next laser has moved into this slot
					}
					
				}
			}
			if(battery > 0f){
				battery -= delta;
			}
			if(bomb > 0f){
				bomb -= delta;
			}
			// While bolt is positive the enemy neither moves nor fires, but the outlines are still
			// rebuilt so side changes show.
			if(bolt <= 0f){
				// move may turn the heading at the play-area edges, or re-pin an orbiting enemy
				// with goX and goY zeroed, so that x,y stay put in the step below.
				move(moveSpeed);
				x += (3f*goX)*moveSpeed;
				y += (3f*goY)*moveSpeed;
				shape.setVertices(buildVertices(sides, world.spin, x, y, 64));
				shapeBig.setVertices(buildVertices(sides, world.spin, x, y, 72));
				shapeSmall.setVertices(buildVertices(sides, world.spin, x, y, 56));
				laser+=fireSpeed;
				// At most one shot per frame: 3 is subtracted and any excess carries over. Each
				// shot spawns within 32 of the centre vertically, with direction -1.
				if(laser > 3f){
					if(leader != null && leader.isAlive()){
						// Orbiting enemies fire from the centre of their rotated outline.
						float x = shape.getBoundingRectangle().getX()+shape.getBoundingRectangle().getWidth()/2f;
						float y = shape.getBoundingRectangle().getY()+shape.getBoundingRectangle().getHeight()/2f;
						laser -= 3f;
						world.enemyLasers.add(new Laser(x,
								y-32f + GameWorld.randInt(0, 64), -1, color));
					}else{
						laser -= 3f;
						world.enemyLasers.add(new Laser(x,
								y-32f + GameWorld.randInt(0, 64), -1, color));
					}
				}
			}else{
				shape.setVertices(buildVertices(sides, world.spin, x, y, 64));
				shapeBig.setVertices(buildVertices(sides, world.spin, x, y, 72));
				shapeSmall.setVertices(buildVertices(sides, world.spin, x, y, 56));
				bolt -= delta;
				if(bolt <= 0f){
					color = pColor;
				}
			}
			for(int i = 0; i < 3; i++){
				// Trail point i closes (0.8-0.2i)*moveSpeed*30 of its gap to the current position;
				// with moveSpeed 1/60 that is 0.4, 0.3 and 0.2 of the gap for points 0, 1 and 2.
				prevX.set(i, prevX.get(i)-(prevX.get(i)-x)*(0.8f-0.2f*i)*moveSpeed*30);
				prevY.set(i, prevY.get(i)-(prevY.get(i)-y)*(0.8f-0.2f*i)*moveSpeed*30);
			}
		}else{
			// alive started just under 1 and runs down by delta; polystar cuts the wait short at
			// 0.5. Removing the last enemy while no bosses remain sets world.rest to 0 under
			// polystar, otherwise to 2.
			alive -= delta;
			if(alive <= 0f || (world.getPlayer().polystar > 0f && alive <= 0.5f)){
				world.enemies.remove(this);
				if(world.enemies.size() == 0 && world.bosses.size() == 0){
					if(world.getPlayer().polystar > 0f){
						world.rest = 0f;
					}else{
						world.rest = 2f;
					}
					
				}
			}
		}
		return true;
	}
	/**
	 * With a live leader, the enemy is re-pinned above the leader and rotated into its slot, with
	 * no heading of its own. Otherwise the next step is predicted, and if it reaches x ≤ 1040, x ≥
	 * 1840, y ≤ 64 or y ≥ 1000, go turns each crossed axis back inside (0 leaves that axis free).
	 */
	public void move(float delta){
		if(leader != null && leader.isAlive()){
			goX = 0;
			goY = 0;
			x = leader.getX();
			y = leader.getY() - orbit;
			shape = new Polygon(buildVertices(sides, world.spin, x, y, 64));
			shape.setOrigin(leader.getX(), leader.getY());
			shape.rotate(world.spin*32+360f/maxIndex*index);
			shapeBig = new Polygon(buildVertices(sides, world.spin, x, y, 72));
			shapeBig.setOrigin(leader.getX(), leader.getY());
			shapeBig.rotate(world.spin*32+360f/maxIndex*index);
			shapeSmall = new Polygon(buildVertices(sides, world.spin, x, y, 56));
			shapeSmall.setOrigin(leader.getX(), leader.getY());
			shapeSmall.rotate(world.spin*32+360f/maxIndex*index);
		}else{
			float newX = x + (3f*goX)*delta;
			float newY = y + (3f*goY)*delta;

			if(newX <= 1040f){
				if(newY <= 64f){
					go(1,1);
				}else if(newY >= 1000){
					go(1,-1);
				}else{
					go(1,0);
				}
			}else if(newX >= 1840f){
				if(newY <= 64f){
					go(-1,1);
				}else if(newY >= 1000){
					go(-1,-1);
				}else{
					go(-1,0);
				}
			}else{
				if(newY <= 64f){
					go(0,1);
				}else if(newY >= 1000){
					go(0,-1);
				}
			}
		}
	}
	/**
	 * goX falls between -160 and 160, and goY takes the rest of 160 with a random sign, so
	 * |goX|+|goY| is 160; e.g. goX -40 gives goY 120 or -120.
	 */
	public void go(){//Random paths, to start
		goX = GameWorld.randInt(0,320)-160f;
		if(GameWorld.randInt(0,1) == 0){
			goY = 160f - Math.abs(goX);
		}else{
			goY = -160f + Math.abs(goX);
		}
	}
	/**
	 * x and y give the required sign of each heading part, 0 meaning either. Colours 1 and 4
	 * always get |goX| of at least 100. On a free vertical axis, colour 1 heads away from the
	 * player's y, colour 4 toward it, and other colours pick at random. The parameters shadow the
	 * fields, so this.y is the enemy's own position.
	 */
	public void go(int x, int y){
		float py = world.getPlayer().getY();
		if(x == 1){
			if(color == 1 || color == 4){
				goX = GameWorld.randInt(100, 160);
			}else{
				goX = GameWorld.randInt(0,160);
			}
			
		}else if(x == -1){
			if(color == 1 || color == 4){
				goX = GameWorld.randInt(0,60)-160;
			}else{
				goX = GameWorld.randInt(0,160)-160f;
			}
		}else{
			if(color == 1 || color == 4){
				if(GameWorld.randInt(0,1) == 1){
					goX = GameWorld.randInt(100, 160);
				}else{
					goX = GameWorld.randInt(0,60)-160;
				}
			}else{
				goX = GameWorld.randInt(0,320)-160f;
			}
						
		}
		if(y == 1){
			goY = 160f - Math.abs(goX);
		}else if(y == -1){
			goY = -160f + Math.abs(goX);
		}else{
			if(color == 1){
				if(py < this.y){
					goY = 160f - Math.abs(goX);
				}else{
					goY = -160f + Math.abs(goX);
				}
			}else if(color == 4){
				if(py > this.y){
					goY = 160f - Math.abs(goX);
				}else{
					goY = -160f + Math.abs(goX);
				}
			}else{
				if(GameWorld.randInt(0, 1) == 0){
					goY = 160f - Math.abs(goX);
				}else{
					goY = -160f + Math.abs(goX);
				}
			}
			
		}

	}
	/**
	 * Builds a regular polygon with `sides` vertices on a circle of radius size around (x,y),
	 * first vertex at angle rotate in radians, as flat x,y pairs; e.g. 4 sides, size 64, rotate 0
	 * at (0,0) gives (64,0), (0,64), (-64,0), (0,-64) up to rounding.
	 */
	public float[] buildVertices(int sides, float rotate, float x, float y, int size){
		float[] arr = new float[sides*2];
		double theta = (Math.PI * 2.0) / sides;
		int c = 0;
		for(int i = 0; i < sides; i++){
			arr[c] = (size * (float)Math.cos(i * theta + rotate)) + x;
			arr[c+1]  = (size * (float)Math.sin(i * theta + rotate)) + y;
			c+=2;
		}
		return arr;
	}
	/**
	 * Refreshes the outline, pinning it to the leader as move does when orbiting, which also
	 * resets x,y to the orbit point. It returns the transformed vertices shifted on y by
	 * world.game.tos, in a new Polygon so the stored shape keeps world coordinates.
	 */
	public float[] getPolygon(){
		if(leader != null && leader.isAlive()){
			x = leader.getX();
			y = leader.getY() - orbit;
			shape = new Polygon(buildVertices(sides, world.spin, x, y, 64));
			shape.setOrigin(leader.getX(), leader.getY());
			shape.rotate(world.spin*32+360f/maxIndex*index);
			shapeBig = new Polygon(buildVertices(sides, world.spin, x, y, 72));
			shapeBig.setOrigin(leader.getX(), leader.getY());
			shapeBig.rotate(world.spin*32+360f/maxIndex*index);
			shapeSmall = new Polygon(buildVertices(sides, world.spin, x, y, 56));
			shapeSmall.setOrigin(leader.getX(), leader.getY());
			shapeSmall.rotate(world.spin*32+360f/maxIndex*index);
		}else{
			shape = new Polygon(buildVertices(sides, world.spin, x, y, 64));
		}
		Polygon newShape = new Polygon();
		newShape.setVertices(shape.getTransformedVertices());
		newShape.translate(0, world.game.tos);
		return newShape.getTransformedVertices();
	}
	/**
	 * Returns the 72 or 56 outline shifted by world.game.tos; unlike getPolygon(), these are not
	 * rebuilt here, so they reflect the last update or move.
	 */
	public float[] getPolygon(boolean big){
		if(big){
			Polygon newShape = new Polygon();
			newShape.setVertices(shapeBig.getTransformedVertices());
			newShape.translate(0, world.game.tos);
			return newShape.getTransformedVertices();
		}else{
			Polygon newShape = new Polygon();
			newShape.setVertices(shapeSmall.getTransformedVertices());
			newShape.translate(0, world.game.tos);
			return newShape.getTransformedVertices();
		}
	}
	private boolean isCollision(Enemy e){
		return false;
	}
	/**
	 * Orbiting enemies report the centre of their rotated outline's bounding box, since x,y hold
	 * the unrotated orbit point.
	 */
	@Override
	public float getX() {
		if(leader != null && leader.isAlive()){
			return shape.getBoundingRectangle().getX()+shape.getBoundingRectangle().getWidth()/2f;
		}
		return x;
	}
	@Override
	public float getY() {
		if(leader != null && leader.isAlive()){
			return shape.getBoundingRectangle().getY()+shape.getBoundingRectangle().getHeight()/2f;
		}
		return y;
	}
	@Override
	public boolean isAlive() {
		// Turns false at the moment of a kill, while the death countdown is still running.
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
	public void setColor(int c){
		color = c;
	}
	private void spreadFire(){
		// Integer division steps the count every 10 waves: waves 0-9 give 4, 10-19 give 6, 20-29
		// give 8 and any later wave 10, always half with direction -1 and half with 1.
		int lasers = world.wave/10*2+4;
		if(lasers == 4){
			Laser l = new Laser(x, y, -1, color);
			l.yoff = 800f;
			l.xoff = 200f;
			world.enemyLasers.add(l);
			Laser l1 = new Laser(x, y, 1, color);
			l1.yoff = 800f;
			l1.xoff = 200f;
			world.enemyLasers.add(l1);
			Laser l2 = new Laser(x, y, -1, color);
			l2.yoff = -800f;
			l2.xoff = 200f;
			world.enemyLasers.add(l2);
			Laser l3 = new Laser(x, y, 1, color);
			l3.yoff = -800f;
			l3.xoff = 200f;
			world.enemyLasers.add(l3);
		}else if(lasers == 6){
			Laser l = new Laser(x, y, -1, color);
			l.yoff = 1000f;
			l.xoff = 400f;
			world.enemyLasers.add(l);
			Laser l1 = new Laser(x, y, -1, color);
			world.enemyLasers.add(l1);
			Laser l2 = new Laser(x, y, -1, color);
			l2.yoff = -1000f;
			l2.xoff = 400f;
			world.enemyLasers.add(l2);
			Laser l3 = new Laser(x, y, 1, color);
			l3.yoff = 1000f;
			l3.xoff = 400f;
			world.enemyLasers.add(l3);
			Laser l4 = new Laser(x, y, 1, color);
			world.enemyLasers.add(l4);
			Laser l5 = new Laser(x, y, 1, color);
			l5.yoff = -1000f;
			l5.xoff = 400f;
			world.enemyLasers.add(l5);
		}else if(lasers == 8){
			Laser l = new Laser(x, y, -1, color);
			l.yoff = 800f;
			l.xoff = 600f;
			world.enemyLasers.add(l);
			Laser l1 = new Laser(x, y, -1, color);
			l1.yoff = 300f;
			l1.xoff = 100f;
			world.enemyLasers.add(l1);
			Laser l2 = new Laser(x, y, -1, color);
			l2.yoff = -800f;
			l2.xoff = 600f;
			world.enemyLasers.add(l2);
			Laser l3 = new Laser(x, y, -1, color);
			l3.yoff = -300f;
			l3.xoff = 100f;
			world.enemyLasers.add(l3);
			Laser l4 = new Laser(x, y, 1, color);
			l4.yoff = 800f;
			l4.xoff = 600f;
			world.enemyLasers.add(l4);
			Laser l5 = new Laser(x, y, 1, color);
			l5.yoff = 300f;
			l5.xoff = 100f;
			world.enemyLasers.add(l5);
			Laser l6 = new Laser(x, y, 1, color);
			l6.yoff = -800f;
			l6.xoff = 600f;
			world.enemyLasers.add(l6);
			Laser l7 = new Laser(x, y, 1, color);
			l7.yoff = -300f;
			l7.xoff = 100f;
			world.enemyLasers.add(l7);
		}else{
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
	/**
	 * Kill bookkeeping shared by all three damage paths. It plays the sound, fixes x,y at an
	 * orbiting enemy's drawn centre so a star drops where it was seen, maps colour -1 to 7 for the
	 * kill tally, may drop a star item, releases an enemyAlly count and lets colour 5 fire its
	 * spread.
	 */
	private void addStar(){
		if(world.game.sound){
			world.game.explosion.play(0.2f);
		}
		if(leader != null){
			x = shape.getBoundingRectangle().getX()+shape.getBoundingRectangle().getWidth()/2f;
			y = shape.getBoundingRectangle().getY()+shape.getBoundingRectangle().getHeight()/2f;
		}
		world.getPlayer().addEnemyKill((this.color+8)%8);
		if(GameWorld.randInt(1, 4) == 2){
			Item i = new Item(world, false);
			i.setStar((int)x, (int) y);
			world.items.add(i);
		}
		// pColor is checked as well, so a colour 3 enemy whose color was changed through setColor
		// still releases its count.
		if(this.color == 3 || pColor == 3){
			world.enemyAlly--;
		}
		if(this.color == 5){
			spreadFire();
		}
	}
	
}
