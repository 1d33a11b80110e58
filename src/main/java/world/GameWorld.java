/*
 * Runs one play session: the constructor seeds a starfield, the player and a first item, and
 * update advances everything each frame according to the player's alive value. While alive is
 * above 0.97 and wait is not positive, the player, lasers, items, stars, enemies, bosses and
 * explosions all step, and nextWave spawns a boss or a new enemy wave once the field is clear and
 * rest has run out. Between 0 and 0.97 only the player steps, with a death sound and ad counter
 * handled once. Progress flags are written to game.save and mirrored as achievements through
 * PolyStar.googleServices.
 */
package world;

import game.PolyStar;

import java.util.ArrayList;
import java.util.Random;

import objects.Boss;
import objects.Enemy;
import objects.Explosion;
import objects.Item;
import objects.Laser;
import objects.Player;
import objects.Star;

public class GameWorld 
{
	/**
	 * Wave at which the last boss was spawned; starting at 0 keeps wave 0 from spawning a boss.
	 */
	public int boss = 0;
	public PolyStar game;
	public float speed = 1f;
	public int score, wave, stars = 0, bossId = 0;
	public float rest, spin;
	public float wait = 0, time = 0;
	public int enemyAlly;
	private Player player;
	public boolean sound = false, ad = false;
	
	/**
	 * button holds a pending choice (0 menu, 1 new game, -1 none) and click times the 0.4 second
	 * delay before update acts on it.
	 */
	public float click = 0;
	public int button = -1;
	
	// Special Effects
	public float flash = 1;
	
	// Objects
	public Item item;
	public ArrayList<Explosion> explosions;
	public ArrayList<Enemy> enemies;
	public ArrayList<Laser> playerLasers;
	public ArrayList<Laser> enemyLasers;
	public ArrayList<Boss> bosses;
	public ArrayList<Star> space;
	public ArrayList<Item> items;
		
	public GameWorld (int midPointY, PolyStar g) 
	{
		game = g;
		score = 0;
		stars = 0;
		playerLasers = new ArrayList<Laser>();
		enemyLasers = new ArrayList<Laser>();
		items = new ArrayList<Item>();		
		spin = 0;
		player = new Player(100, 460, this);
		enemies = new ArrayList<Enemy>();
		enemyAlly = 0;
		space = new ArrayList<Star>();
		bosses = new ArrayList<Boss>();

		// Places 96 stars on a 16 by 6 grid of 240 by 180 cells with random jitter; for k = 17 the
		// cell centre is x 320, y 244, then moved by up to 80 and 64.
		for (int k = 0; k < 96; k++) 
		{
			space.add(new Star(k % 16 * 240 + 80 + randInt (0, 160) - 80, k / 16 * 180 + 64 + randInt (0, 128) - 64));
		}
		explosions = new ArrayList<Explosion>();		
		wave = 0;
		rest = 2;
		item = new Item(this, true);
		items.add(item);
	}

	public void update (float delta) 
	{
		time += delta;
		// Just below full life the whole frame runs at 1/30 speed, giving a slow-motion moment
		// before the death branch.
		if (player.alive < 1 && player.alive > 0.97) delta = delta / 30;
		if (wait <= 0 && player.alive > 0.97) 
		{
			player.update(delta);
			updateLasers(delta);
			// The index moves on only when update returns true, so an element returning false must
			// leave the list or this loop repeats it forever.
			for (int k = 0; k < items.size(); ) 
			{
				if (player.polystar > 0) 
				{
					if (items.get(k).update(delta * 2)) 
					{
						k++;
					}
				}
				else 
				{
					if (items.get(k).update(delta)) 
					{
						k++;
					}
				}
			}
			// While polystar is active, stars scroll 200 times faster and items run twice as fast,
			// while enemies and bosses below get half the time step.
			for (Star star : space) 
			{
				if (player.polystar > 0) 
				{
					star.update(delta * 200);
				} 
				else 
				{
					star.update(delta);
				}
			}
			int modifier = 1;
			if (player.polystar > 0) modifier = 2;
			for (int k = 0; k < enemies.size(); ) 
			{
				if (enemies.get(k).update(delta / modifier)) 
				{
					k++;
				}
			}
			for (int k = 0; k < bosses.size(); ) 
			{
				if (bosses.get(k).update(delta / modifier)) 
				{
					k++;
				}
			}
			for (int k = 0; k < explosions.size(); ) 
			{
				if (explosions.get(k).update(delta)) 
				{
					k++;
				}
			}
			// rest is a countdown that must expire, with no enemies or bosses left, before the
			// next wave starts.
			rest -= delta;
			if (bosses.size() == 0 && enemies.size() == 0 && rest <= 0) 
			{
				nextWave();
			}
		} 
		else if (player.alive <= 0.97 && player.alive > 0) 
		{
			player.update(delta);
			if (!sound && game.sound) 
			{
				game.death.play(0.6f);
				sound = true;
			}
			// The ad counter cycles 0, 2, 1, 0, so an ad shows on the first death and every third
			// after, once per session.
			if (!ad) 
			{
				if (game.ad == 0) 
				{
					PolyStar.googleServices.showAd();
					game.ad = 2;
				}
				else 
				{
					game.ad--;
				}
				ad = true;
			}
		} 
		else 
		{
			// wait counts down only while below 2; a value of 2 or more holds here.
			if (wait < 2) wait -= delta;
			for (Star star : space) 
			{
				star.update(delta);
			}
		}
		if (button != -1) 
		{
			click += delta;
			if (click >= 0.4f) 
			{
				switch (button) 
				{
				case 0:
					game.menuScreen();
					break;
				case 1:
					game.gameScreen();
					break;
				}
				button = -1;
				click = 0;
			}
		}
		// flash climbs by elapsed time until it reaches 0.25, then stays.
		if (flash < 0.25) 
		{
			flash += delta;
		}		
	}
	
	private void nextWave() 
	{
		// On a multiple of 5, the first call only adds a boss and leaves wave unchanged; once the
		// boss is gone, the next call passes this test because boss equals wave.
		if (wave % 5 == 0 && wave != boss) 
		{
			boss = wave;			
			bossId = randInt(0, 3);
			bosses.add(new Boss(randInt(-1, 5), bossId, 1184, 284, this));
		} 
		else 
		{
			player.clearEnemy();
			wave++;
			if (!player.hit) 
			{
				if (wave == 5) 
				{
					game.save.pro.baron = true;
					PolyStar.googleServices.unlockAchievement(1);
					game.save.save();
				}
				else if (wave == 10) 
				{
					game.save.pro.maverick = true;
					PolyStar.googleServices.unlockAchievement(2);
					game.save.save();					
				}
				else if (wave == 20) 
				{
					game.save.pro.ace = true;
					PolyStar.googleServices.unlockAchievement(3);
					game.save.save();					
				}
			}
			// These speed awards compare the session's total time, which also grows while dead or
			// waiting.
			if (wave == 5 && time <= 30) 
			{
				game.save.pro.flash = true;
				game.save.save();
				PolyStar.googleServices.unlockAchievement(4);
			}
			else if (wave == 10 && time <= 60) 
			{
				game.save.pro.burst = true;
				game.save.save();
				PolyStar.googleServices.unlockAchievement(5);
			}
			else if (wave == 20 && time <= 120) 
			{
				game.save.pro.blitz = true;
				game.save.save();
				PolyStar.googleServices.unlockAchievement(6);
			}
			if (wave % 10 == 0) 
			{
				if (wave == 10) 
				{
					game.save.pro.soldier = true;
					PolyStar.googleServices.unlockAchievement(9);
				}
				else if (wave == 20) 
				{
					game.save.pro.corporal = true;
					PolyStar.googleServices.unlockAchievement(10);
				}
				else if (wave == 30) 
				{
					game.save.pro.sergeant = true;
					PolyStar.googleServices.unlockAchievement(11);
				}
				else if (wave == 40) 
				{
					game.save.pro.lieutenant = true;
					PolyStar.googleServices.unlockAchievement(12);
				}
				else if (wave == 50) 
				{
					game.save.pro.captain = true;
					PolyStar.googleServices.unlockAchievement(13);
				}
				else if (wave == 60) 
				{
					game.save.pro.major = true;
					PolyStar.googleServices.unlockAchievement(14);
				}
				else if (wave == 70) 
				{
					game.save.pro.general = true;
					PolyStar.googleServices.unlockAchievement(15);
				}
				else if (wave == 80) 
				{
					game.save.pro.commander = true;
					PolyStar.googleServices.unlockAchievement(16);
				}
				game.save.save();
			}
			// For wave 1: total 3, horde min(6, 3) = 3, t = 3; the loop then adds three enemies of
			// pack 1, each built with 3.
			int total = wave * 2 + 1, horde = Math.min(wave / 10 + 6, total), pack, t = randInt(wave / 10 + 3, horde);
			while (total > 0) 
			{
				// Spreads the remaining total evenly over the groups still to add; the last group
				// takes whatever is left.
				if (total > 1 && enemies.size() < t - 1) 
				{
					pack = total / (t - enemies.size());
				} 
				else 
				{
					pack = total;
				}
				enemies.add(new Enemy(randInt(-1, 5), pack + 2, randInt(1000, 1600), randInt(100, 900), this));
				total -= pack;
			}
		}
	}

	private void updateLasers(float delta) 
	{
		for (int l = 0; l < playerLasers.size(); ) 
		{
			Laser laser = playerLasers.get(l);
			laser.update(delta);
			// Removing at l shifts the next laser into slot l, so l advances only when nothing was
			// removed.
			if (laser.getX() > 1940) 
			{
				playerLasers.remove(l);
			} 
			else 
			{
				l++;
			}
		}
		for (int l = 0; l < enemyLasers.size(); ) 
		{
			Laser laser = enemyLasers.get(l);
			laser.update(delta);
			if (laser.getX() <= -48 || laser.getX() >= 1968) 
			{
				enemyLasers.remove(l);
			} 
			else 
			{
				l++;
			}
		}
	}
	
	public Player getPlayer() 
	{
		return player;
	}
	
	/**
	 * Requires max >= min, otherwise the bound given to nextInt is not positive and it throws.
	 */
	public static int randInt(int min, int max) 
	{
	    Random rand = new Random();

	    // nextInt is exclusive of the top value,
	    // so add 1 to make it inclusive
	    int randomNum = rand.nextInt(max - min + 1) + min;

	    return randomNum;
	}
	
}
