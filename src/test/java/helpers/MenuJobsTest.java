/*
 * Drives the menu through a MenuInputHandler wired to a MenuWorld, as MenuScreen wires them, on a
 * game from newGame whose service and theme calls are recorded. Each test taps at screen points
 * that, on the 1920x1080 mock screen, land in the menu's own coordinates, lets the world carry out
 * the button, and then checks the game, the recorded calls or a new SaveObject. A new SaveObject
 * reads profile.json back, so its values prove the change was written; clear() deletes that file
 * before each test, so every test starts from the default profile.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import game.PolyStar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import world.GameWorld;
import world.MenuWorld;

/**
 * The menu's jobs through MenuInputHandler, MenuWorld and SaveObject as MenuScreen joins them.
 */
public class MenuJobsTest extends HeadlessTest {
	private PolyStar game;
	private MenuWorld world;
	private MenuInputHandler input;

	@Before
	public void openMenu() {
		game = newGame();
		// 540 is half of the 1080 height, the midpoint GameScreen and MenuScreen compute.
		world = new MenuWorld(540, game);
		input = new MenuInputHandler(world);
		// MenuRenderer's clock lets home taps through once it passes 0.5.
		world.start = 1;
	}

	/** A tap, then the 0.4 s after which MenuWorld carries out the button. */
	private void press(float x, float y) {
		// Pointer 0 and button 0; the input handler never looks at either for these taps.
		input.touchDown((int) x, (int) y, 0, 0);
		world.update(0.4f);
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndIsSaved() {
		// The sound icon toggles: the first tap pauses the theme and turns sound off, the second
		// plays the theme again.
		press(1780, 960);
		assertFalse(game.sound);
		assertEquals(Arrays.asList("pause"), theme);
		assertFalse(new SaveObject().pro.isSound());

		press(1780, 960);
		assertTrue(game.sound);
		assertEquals(Arrays.asList("pause", "play"), theme);
		assertTrue(new SaveObject().pro.isSound());
	}

	@Test
	public void storeBuysWithStarsSavesTheLevelAndLeadsBackOrToPlay() {
		// 60 stars buy the first laser level at 50 and leave 10, which is too few for the next
		// level at 200.
		game.save.pro.setStars(60);
		press(1340, 880);
		assertEquals(1, world.currentScreen);

		press(288, 360);
		SaveObject saved = new SaveObject();
		assertEquals(10, saved.getStars());
		assertEquals(2, saved.pro.getLasers());

		// The next level costs 200.
		press(288, 360);
		assertEquals(10, game.save.getStars());
		assertEquals(2, game.save.pro.getLasers());

		// The back box returns to the home screen; start is set past 0.5 again before the next
		// home tap.
		press(220, 980);
		assertEquals(0, world.currentScreen);
		world.start = 1;
		press(1340, 880);
		// The box at 1700,980 on the store leads to a run, which the overridden gameScreen counts.
		press(1700, 980);
		assertEquals(1, gameScreens);
	}

	@Test
	public void eachUpgradeIsPricedByItsLevelUntilTheLastLevel() {
		// Eight store tiles and the price list of each, in order of level.
		int[][] tiles = {{288, 360}, {736, 360}, {1184, 360}, {1632, 360}, {408, 720}, {736, 720}, {1184, 720}, {1632, 720}};
		Integer[][] prices = {{50, 200, 500}, {10, 25, 50, 100, 200}, {25, 50, 100, 200}, {25, 50, 100, 200},
				{25, 50, 100, 200}, {25, 50, 100, 200}, {25, 100, 200}, {25, 50, 100, 200}};
		game.save.pro.setStars(100000);
		world.currentScreen = 1;
		for (int t = 0; t < tiles.length; t++) {
			List<Integer> paid = new ArrayList<Integer>();
			// Seven taps are more than any list's length, so the extra taps change nothing, and
			// only taps that took stars are recorded.
			for (int k = 0; k < 7; k++) {
				int before = game.save.getStars();
				press(tiles[t][0], tiles[t][1]);
				if (game.save.getStars() != before) paid.add(before - game.save.getStars());
			}
			assertEquals("tile " + t, Arrays.asList(prices[t]), paid);
		}
		// The final levels come from the file, so the purchases were saved.
		Profile saved = new SaveObject().pro;
		assertEquals(4, saved.getLasers());
		assertEquals(6, saved.getShields());
		assertEquals(4, saved.getAlly());
		assertEquals(5, saved.getBeam());
	}

	@Test
	public void scoreScreenShowsTheScoresAndHandsOnToShowScores() {
		// The score page is screen 2, and its right-hand box calls showScores.
		press(580, 660);
		assertEquals(2, world.currentScreen);
		press(1700, 980);
		assertEquals(Arrays.asList("showScores"), services);
		press(220, 980);
		assertEquals(0, world.currentScreen);
	}

	@Test
	public void awardScreenHandsOnToShowAchievements() {
		// The award page is screen 3.
		press(580, 880);
		assertEquals(3, world.currentScreen);
		press(1700, 980);
		assertEquals(Arrays.asList("showAchievements"), services);
		press(220, 980);
		assertEquals(0, world.currentScreen);
	}

	@Test
	public void fiveTapsOnTilesOfOneColourSaveTheShipColour() {
		// Tiles 60, 67 and 74 in row 3 and 81 and 88 in row 4 are all colour 60 % 7 + 1 = 5.
		float[][] taps = {{64, 428}, {960, 428}, {1856, 428}, {128, 544}, {1024, 544}};
		// After four matching taps the colour is still the default 1.
		for (int k = 0; k < 4; k++) {
			input.touchDown((int) taps[k][0], (int) taps[k][1], 0, 0);
		}
		assertEquals(1, new SaveObject().pro.getColor());
		input.touchDown((int) taps[4][0], (int) taps[4][1], 0, 0);
		assertEquals(5, new SaveObject().pro.getColor());
		// Player maps the saved colour 5 to its own palette's 6.
		assertEquals(6, new GameWorld(540, newGame()).getPlayer().color);
	}

	@Test
	public void tappingTheTitleLettersInOrderAddsAThousandStars() {
		// The x positions of the title letters, all at y 275; the eight taps spell the word.
		int[] s = {1100, 1280, 1450, 1620, 1100, 290, 650, 1100};
		for (int x : s) {
			input.touchDown(x, 275, 0, 0);
		}
		assertEquals(1000, new SaveObject().getStars());
		// A wrong letter starts the word over.
		input.touchDown(650, 275, 0, 0);
		// Spelling the word a second time leaves the count at 1000.
		for (int x : s) {
			input.touchDown(x, 275, 0, 0);
		}
		assertEquals(1000, game.save.getStars());
	}

	@Test
	public void profileIsWrittenOnSaveAndReadAtStart() {
		game.save.addStars(7);
		game.save.pro.blitz = true;
		game.save.save();
		Profile read = new SaveObject().pro;
		assertEquals(7, read.getStars());
		assertTrue(read.blitz);
	}

	@Test
	public void missingOrUnreadableProfileGivesTheDefault() {
		// null leaves no file; the second string is cut-off JSON.
		for (String content : new String[] {null, "{ stars: "}) {
			if (content != null) Gdx.files.local("profile.json").writeString(content, false);
			Profile pro = new SaveObject().pro;
			assertEquals(0, pro.getStars());
			assertTrue(pro.isSound());
			assertEquals(1, pro.getLasers());
			assertEquals(Arrays.asList(1000, 900, 800, 700, 600, 500, 400, 300, 200, 100), pro.getScores());
		}
	}

	@Test
	public void addScoreKeepsTenInOrderAndDropsWhatIsNotHigher() {
		SaveObject save = new SaveObject();
		// 550 goes in between 600 and 500, and 100 falls off the end; 200 ties the lowest kept
		// score and 50 is lower, so neither enters.
		save.addScore(550);
		assertEquals(Arrays.asList(1000, 900, 800, 700, 600, 550, 500, 400, 300, 200), save.pro.getScores());
		save.addScore(200);
		save.addScore(50);
		assertEquals(Arrays.asList(1000, 900, 800, 700, 600, 550, 500, 400, 300, 200), save.pro.getScores());
	}
}
