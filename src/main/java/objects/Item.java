/*
 * Scrolls a pickup leftward each frame and decides what happens when it leaves the field or is
 * touched. update moves it and tests the world's player lasers against its hit box; Player.update
 * tests its own triangle against the same box. Either path consumes the item through applyEffect,
 * which switches on id to grant its power-up. A repeating item is then re-spawned by materialize;
 * a one-shot item deletes itself from world.items. materialize draws a random id, so id 8
 * (polyStar) is drawn with a lower upper bound while the player already has polystar time left.
 */
package objects;

import game.PolyStar;

import world.GameWorld;

public class Item{
	
	public int id, x, y;
	private GameWorld world;
	public boolean repeat;
	
	public Item(GameWorld world, boolean repeat){
		this.world = world;
		this.repeat = repeat;
		materialize();
	}
	
	/**
	 * Returns false only after the item has deleted itself from world.items.
	 */
	public boolean update(float delta){
		x -= 400*delta;
		// Once x passes -80 the item is recycled or dropped.
		if(x<-64-16){
			if(repeat){
				materialize();
			}
			else{
				world.items.remove(this);
				return false;
			}
		}
		
		//check whether a player laser hits the item
		boolean noCollision = true;
		// The scan runs only while x is under 1856, so items still far to the right cannot be
		// shot. It stops after the first hit for a repeating item and returns at once for a
		// one-shot item.
		for(int i = 0; i<world.playerLasers.size() && noCollision && x<1856; i++){
			Laser l = world.playerLasers.get(i);
			// Hit box runs from x-16 to x+96 and y-16 to y+96, a 112-unit square. This matches the
			// points Player.intersectPower tests.
			if(l.getX()>=x-16 && l.getX()<=x+96 && l.getY()>=y-16 && l.getY()<=y+96){
				world.playerLasers.remove(i);
				applyEffect();
				if(repeat){
					materialize();
					noCollision = false;
				}
				else{
					world.items.remove(this);
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Turns this item into a star at a fixed point without drawing a random spot.
	 */
	public void setStar(int x, int y){
		this.id = 1;
		this.x = x;
		this.y = y;
	}
	
	public void materialize(){
		// Respawns well to the right of the x range that update allows to be shot, so the item
		// scrolls in again.
		x = GameWorld.randInt(3200, 6400);
		y = GameWorld.randInt(120, 960);
		if(world.getPlayer().polystar > 0){
			id = GameWorld.randInt(0, 7);
		}
		else{
			id = GameWorld.randInt(0, 8);
		}
	}
	
	public void applyEffect(){
		Player p = world.getPlayer();
		switch(id){
		case 0: //bomb
			world.explosions.add(new Explosion(5, x+32, y+32, 1.5f, 360, world));
			if(world.game.sound) world.game.bomb.play(0.5f);
			break;
		case 1: //star
			world.stars++;
			world.game.save.addStars(1);
			world.game.save.save();
			if(world.game.sound) world.game.star.play(0.2f);
			break;
		case 2: //laser
			p.laser += 1;
			if(world.game.sound) world.game.beam.play(0.1f);
			break;
		case 3: //shield
			p.shield += 1;
			if(world.game.sound) world.game.powerup.play(0.1f);
			break;
		case 4: //thunder
			world.flash = 0;
			// The lightning level from the save profile plus 3 is given to every enemy and boss.
			// For example, level 2 gives each of them bolt 5. All enemy lasers are also cleared.
			int bolt = world.game.save.pro.getLightning() + 3;
			for(Enemy e: world.enemies){
				e.setColor(6);
				e.bolt = bolt;
			}
			for(Boss b: world.bosses){
				b.setColor(6);
				b.bolt = bolt;
			}
			world.enemyLasers.clear();
			if(world.game.sound) world.game.thunder.play(0.2f);
			break;
		case 5: //rapid fire
			p.rapidfire += world.game.save.pro.getRapid()+3;
			if(world.game.sound) world.game.powerup.play(0.1f);
			break;
		case 6: //homing
			p.homing += world.game.save.pro.getHoming()+3;
			if(world.game.sound) world.game.powerup.play(0.1f);
			break;
		case 7: //ally
			// The new ally gets strength getAlly()+2 and index equal to the list size before the
			// add, so it sits last.
			p.allies.add(new Ally(p.getX(), p.getY(), p, world.game.save.pro.getAlly()+2, p.allies.size(), GameWorld.randInt(-1, 5)));
			//achievements!
			if(p.allies.size()>=4){
				world.game.save.pro.squad = true;
				PolyStar.googleServices.unlockAchievement(17);
				if(p.allies.size()>=6){
					world.game.save.pro.fleet = true;
					PolyStar.googleServices.unlockAchievement(18);
					if(p.allies.size()>=8){
						world.game.save.pro.legion = true;
						PolyStar.googleServices.unlockAchievement(19);
					}
				}
				world.game.save.save();
			}
			if(world.game.sound) world.game.powerup.play(0.1f);
			break;
		case 8: //polyStar
			// Player.update lowers polystar by delta each frame, so this grants 8 time units of
			// the mode.
			p.polystar += 8.0f;
			if(world.game.sound) world.game.powerup.play(0.1f);
			break;
		}
	}
	
}
