/*
 * Drives a run through a GameWorld, its objects and an InputHandler, wired as GameScreen wires
 * them, on a game from newGame whose service calls are recorded. Some tests tap and drag at screen
 * points that map one to one on the mock screen. Others place enemies, bosses, lasers, explosions
 * and items straight into the world's lists and step the world or a single object by a small
 * delta. startWorld builds a new world on the same game, so a run can be restarted while the saved
 * profile and the recorded calls carry over.
 */
package world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.PolyStar;

import helpers.HeadlessTest;
import helpers.InputHandler;
import helpers.SaveObject;

import java.util.Arrays;

import objects.Boss;
import objects.Enemy;
import objects.Explosion;
import objects.Item;
import objects.Laser;
import objects.Player;

import org.junit.Before;
import org.junit.Test;

/**
 * A run's jobs through GameWorld, the objects and InputHandler as GameScreen joins them.
 */
public class GameJobsTest extends HeadlessTest {
	private PolyStar game;
	private GameWorld world;
	private InputHandler input;
	private Player player;

	@Before
	public void startRun() {
		game = newGame();
		startWorld();
	}

	private void startWorld() {
		world = new GameWorld(540, game);
		input = new InputHandler(world);
		player = world.getPlayer();
	}

	/** Clears the field so that the next update brings what GameWorld.nextWave sends. */
	private void nextWave() {
		// With the field empty and rest at 0, one tiny update sends the next wave.
		world.enemies.clear();
		world.bosses.clear();
		world.enemyLasers.clear();
		world.rest = 0;
		world.update(0.001f);
	}

	/** An enemy laser on the ship. */
	private void hitShip() {
		// A laser at the ship's own position, built with the arguments as they stand, so the next
		// update counts it as a hit.
		world.enemyLasers.add(new Laser(player.getX(), player.getY(), -1, 2));
		world.update(0.001f);
	}

	@Test
	public void runStartsAfterItsCountdownAndTheShipIsDraggedAndFires() {
		// The opening countdown: after 1.9 s the wave is still 0, and by 2.1 s wave 1 has arrived
		// with enemies.
		world.update(1.9f);
		assertEquals(0, world.wave);
		world.update(0.2f);
		assertEquals(1, world.wave);
		assertFalse(world.enemies.isEmpty());

		// The ship starts at 100,460, so this tap fires one laser and grabs pointer 0. The drag of
		// 50,40 then moves the ship to 150,500.
		input.touchDown(100, 460, 0, 0);
		assertEquals(1, world.playerLasers.size());
		input.touchDragged(150, 500, 0);
		assertEquals(150, player.getX(), 0.01);
		assertEquals(500, player.getY(), 0.01);
		// Letting go clears the grab, so the drag that follows leaves the ship where it is.
		input.touchUp(150, 500, 0, 0);
		input.touchDragged(300, 300, 0);
		assertEquals(150, player.getX(), 0.01);

		// A tap away from the ship fires once the 0.12 s between volleys is over, and grabs nothing.
		float laserX = world.playerLasers.get(0).getX();
		world.update(0.13f);
		assertTrue(world.playerLasers.get(0).getX() > laserX);
		// A second pointer tapping at 900,900 misses the ship, so it fires without grabbing, and
		// its drag moves nothing.
		input.touchDown(900, 900, 1, 0);
		assertEquals(2, world.playerLasers.size());
		input.touchDragged(950, 950, 1);
		assertEquals(150, player.getX(), 0.01);
	}

	@Test
	public void pauseStopsTheRunAndATapStartsTheCountdownBack() {
		// 1840,1020 lies in the pause icon's box. While wait is 2, a whole second of update
		// changes neither wait nor rest.
		input.touchDown(1840, 1020, 0, 0);
		assertEquals(2, world.wait, 0);
		world.update(1);
		assertEquals(2, world.wait, 0);
		assertEquals(2, world.rest, 0);

		// When paused, a tap only starts the countdown and does not fire.
		input.touchDown(100, 460, 0, 0);
		assertTrue(world.wait < 2);
		assertTrue(world.playerLasers.isEmpty());
		// Rest only starts to fall once the countdown has run out; after 2.5 s in all it has
		// reached 1.5.
		world.update(1);
		assertEquals(2, world.rest, 0);
		world.update(1);
		world.update(0.5f);
		assertEquals(1.5f, world.rest, 0.001);
	}

	@Test
	public void deathSavesAndSubmitsTheScoreAndTheResultButtonsWork() {
		// Death saves 550 as the sixth of the ten kept scores and submits it once.
		world.score = 550;
		hitShip();
		assertFalse(player.isAlive());
		assertEquals(550, (int) new SaveObject().pro.getScores().get(5));
		assertEquals(Arrays.asList("submitScore [550]"), services);

		// One second brings alive down to 0.97 or lower, which turns on the result screen. 580,760
		// falls in the Menu box and 1340,760 in the Play box, and each needs 0.4 s to take effect.
		world.update(1);
		assertTrue(player.alive <= 0.97f);
		input.touchDown(580, 760, 0, 0);
		world.update(0.4f);
		assertEquals(1, menuScreens);
		input.touchDown(1340, 760, 0, 0);
		world.update(0.4f);
		assertEquals(1, gameScreens);
	}

	@Test
	public void everyThirdDeathShowsAnAd() {
		// Each loop dies once in a new world on the same game, so showAd is called 0, 0 and then 1
		// time.
		for (int death = 1; death <= 3; death++) {
			startWorld();
			hitShip();
			world.update(1);
			world.update(0.1f);
			assertEquals(death / 3, count(services, "showAd"));
		}
	}

	@Test
	public void shieldTakesAHitInsteadOfTheShip() {
		// With this shield level, the first hit uses up the shield and the laser, and the ship
		// lives; the second hit kills it.
		game.save.pro.setShields(2);
		startWorld();
		hitShip();
		assertTrue(player.isAlive());
		assertEquals(0, player.shield);
		assertTrue(world.enemyLasers.isEmpty());
		hitShip();
		assertFalse(player.isAlive());
	}

	@Test
	public void wavesGrowAndEveryFifthBringsABossAndTheAwardsAreSaved() {
		for (int wave = 1; wave <= 5; wave++) {
			nextWave();
			assertEquals(wave, world.wave);
			// Each enemy counts its sides minus 2, and a wave totals 2*wave+1: 3 for wave 1 and 11
			// for wave 5.
			int strength = 0;
			for (Enemy e : world.enemies) {
				strength += e.getSides() - 2;
			}
			assertEquals(2 * wave + 1, strength);
			assertTrue(world.bosses.isEmpty());
		}
		// Wave 5 reached unhit in under 30 s.
		assertEquals(1, count(services, "unlockAchievement [1]"));
		assertEquals(1, count(services, "unlockAchievement [4]"));
		SaveObject saved = new SaveObject();
		assertTrue(saved.pro.baron);
		assertTrue(saved.pro.flash);

		// The call after wave 5 keeps the count at 5 and brings one boss; the call after that is
		// wave 6 with no boss.
		nextWave();
		assertEquals(5, world.wave);
		assertEquals(1, world.bosses.size());
		nextWave();
		assertEquals(6, world.wave);
		assertTrue(world.bosses.isEmpty());
	}

	@Test
	public void laserStripsASideAndKillsAtThreeAndAStarCaughtIsSaved() {
		// A 4-sided enemy loses one side and gives 10 for the first laser. At 3 sides the second
		// laser kills it for 40 more, making 50.
		Enemy e = new Enemy(2, 4, 1200, 500, world);
		world.enemies.add(e);
		world.playerLasers.add(new Laser(1200, 500, 1, 1));
		e.update(0.001f);
		assertEquals(3, e.getSides());
		assertEquals(10, world.score);
		assertTrue(world.playerLasers.isEmpty());

		world.playerLasers.add(new Laser(1200, 500, 1, 1));
		e.update(0.001f);
		assertFalse(e.isAlive());
		assertEquals(50, world.score);

		// A star placed at this offset from the ship is caught on the next update, which counts it
		// and saves it.
		Item star = new Item(world, false);
		star.setStar((int) player.getX() - 40, (int) player.getY() + 16);
		world.items.add(star);
		world.update(0.001f);
		assertFalse(world.items.contains(star));
		assertEquals(1, world.stars);
		assertEquals(1, new SaveObject().getStars());
	}

	@Test
	public void aKillByTheBeamInAnExplosionAndUnderALaserCountsOnce() {
		// The beam (laser = 1), an explosion and a laser all touch the enemy at once. The kill
		// pays once, 4*10+138 = 178, and the laser stays in the list.
		Enemy e = new Enemy(2, 4, 1200, player.getY(), world);
		world.enemies.add(e);
		player.laser = 1;
		Explosion blast = new Explosion(5, 1200, player.getY(), 1.5f, 360, world);
		blast.update(0.75f);
		world.explosions.add(blast);
		world.playerLasers.add(new Laser(1200, player.getY(), 1, 1));
		e.update(0.001f);
		assertFalse(e.isAlive());
		assertEquals(4 * 10 + 138, world.score);
		assertEquals(1, world.playerLasers.size());

		// The same for a splitting boss worn down to three sides.
		Boss b = new Boss(2, 2, 1400, player.getY(), world);
		// With the beam off, lasers wear the boss down to three sides; then the score is reset and
		// the same three-way hit is checked.
		player.laser = 0;
		while (b.getSides() > 3) {
			world.playerLasers.add(new Laser(b.getX(), b.getY(), 1, 1));
			b.update(0.001f);
		}
		world.score = 0;
		player.laser = 1;
		world.playerLasers.add(new Laser(b.getX(), b.getY(), 1, 1));
		blast = new Explosion(5, b.getX(), b.getY(), 1.5f, 360, world);
		blast.update(0.75f);
		world.explosions.add(blast);
		b.update(0.001f);
		assertFalse(b.isAlive());
		assertEquals(150, world.score);
	}

	@Test
	public void itemsTakeEffectWhenCaughtOrShot() {
		Enemy e = new Enemy(2, 5, 1200, 500, world);
		world.enemies.add(e);
		Boss b = new Boss(3, 0, 1400, 540, world);
		world.bosses.add(b);
		// Each item id from 0 to 8 is applied once, and the asserts below check the effect of
		// each.
		for (int id = 0; id <= 8; id++) {
			Item item = new Item(world, false);
			item.id = id;
			item.applyEffect();
		}
		assertEquals(1, world.explosions.size());
		assertEquals(1, new SaveObject().getStars());
		assertEquals(1, player.laser, 0);
		assertEquals(1, player.shield);
		assertEquals(6, e.getColor());
		assertEquals(4, e.bolt, 0);
		assertEquals(0, world.flash, 0);
		assertEquals(4, player.rapidfire, 0);
		assertEquals(4, player.homing, 0);
		assertEquals(1, player.allies.size());
		assertEquals(8, player.polystar, 0);

		// Lightning wears off back to each one's own colour.
		e.update(5);
		b.update(5);
		assertEquals(2, e.getColor());
		assertEquals(3, b.getColor());

		// A star that a laser hits returns false from update and leaves the list, and it still
		// counts as a second star.
		Item shot = new Item(world, false);
		shot.setStar(1000, 500);
		world.items.add(shot);
		world.playerLasers.add(new Laser(1010, 510, 1, 1));
		assertFalse(shot.update(0.001f));
		assertFalse(world.items.contains(shot));
		assertEquals(2, world.stars);
	}
}
