/*
 * Draws each frame of the menu system with libGDX: a shared backdrop of colored hexagons and a
 * star counter, then one of four screens chosen by myWorld.currentScreen (main menu, upgrades,
 * high scores, awards). It reads game state from MenuWorld and its save profile, and writes back
 * only myWorld.start and myWorld.next, which it advances by the frame delta to drive each screen's
 * fade and grow-in. All shapes go through one ShapeRenderer and all text through one SpriteBatch,
 * both projected by a y-down camera 1920 units wide, and each screen ends one before it begins the
 * other. updateVars runs once per frame and advances the glow, spin and fade state that drawItem,
 * star and the upgrade text read. drawItem, drawStar, setTitles and setMessage are helpers that
 * need the matching batch already begun by the caller.
 */
package world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

import helpers.Profile;

import java.util.ArrayList;

public class MenuRenderer {

	/**
	 * Vertical offset added to most y coordinates so the layout moves down on taller screens. It
	 * is copied once from myWorld.game.tos in the constructor, so later changes to the game's
	 * value are not seen here. A nonzero value also enlarges the hexagon grid and the background
	 * fill.
	 */
	private float tos;
	private MenuWorld myWorld;
	private OrthographicCamera cam;
	private SpriteBatch batcher;
	private ShapeRenderer shapeRenderer;

	private int gameHeight;
	/**
	 * polyStar steps through 0 to 7, once per glow cycle. glowDirection is +1 while glow rises and
	 * -1 while it falls.
	 */
	private int midPointY, polyStar = 0, glowDirection = 1;
	/**
	 * glow is the pulsing alpha of the upgrade icon halos. fade is the alpha of the upgrade stat
	 * text while the icons are hidden. spin is the rotation in radians shared by the stars and the
	 * spinning polygons.
	 */
	private float glow = 0.1f, fade = 0f, spin = 0f;
	/**
	 * show and flag together form a four-phase cycle advanced in updateVars. The icons stay
	 * visible for two glow cycles, then stay hidden for two while the stat text fades in and back
	 * out.
	 */
	private boolean show = true, flag = false;
	/**
	 * Set once fontTiny has been generated, so it is created only on the first frame that shows
	 * either the upgrade or the award screen.
	 */
	private boolean loaded;

	/**
	 * fontSmall and fontBig are built in the constructor. fontTiny stays null until the upgrade or
	 * award screen is first rendered, so setTitles and setMessage must not run before that.
	 */
	BitmapFont fontSmall, fontTiny, fontBig;

	/**
	 * Builds the fonts, camera and renderers. The single FreeTypeFontParameter is reused, so
	 * fontBig keeps flip and the gray shadow color from the first setup and changes only its size
	 * and shadow offset. flip must stay true because the camera below is y-down. Each generator is
	 * disposed as soon as its font has been generated.
	 */
	public MenuRenderer(MenuWorld world, int gameHeight, int midPointY) {

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		parameter.size = 100;
		parameter.flip = true;
		parameter.shadowOffsetX = 0;
		parameter.shadowOffsetY = 0;
		parameter.shadowColor = Color.GRAY;
		fontSmall = generator.generateFont(parameter);
		fontSmall.setColor(Color.WHITE);
		generator.dispose();

		FreeTypeFontGenerator generatorBig = new FreeTypeFontGenerator(Gdx.files.internal("spaceage.ttf"));

		parameter.shadowOffsetX = 8;
		parameter.shadowOffsetY = 8;
		parameter.size = 200;

		fontBig = generatorBig.generateFont(parameter);
		fontBig.setColor(Color.valueOf("FFFFFF"));
		generatorBig.dispose();

		myWorld = world;

		this.gameHeight = gameHeight;
		this.midPointY = midPointY;

		cam = new OrthographicCamera();
		// y-down orthographic view, 1920 wide and gameHeight tall. Every layout number below is in
		// these units whatever the window size. The matrices are handed to both renderers only
		// here, so moving the camera later would also need them set again.
		cam.setToOrtho(true, 1920, gameHeight);
		
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);

		tos = myWorld.game.tos;
	}

	/**
	 * Maps a palette index to a new Color with the given alpha. 0 is white; 1 to 6 and 8 are the
	 * commented hues; 7 and any other value fall to the default blue, which is why callers pass 7
	 * for blue. A fresh Color is allocated on every call, which happens many times per frame.
	 */
	private Color getColor(int color, float opacity) {
		Color rendCol;
		switch (color) {

		case 8: // purple
			rendCol = new Color(0.7607843f, 0.2f, 1.0f, opacity);
			break;
		case 6: // pink
			rendCol = new Color(1.0f, 0.2f, 0.7058824f, opacity);
			break;
		case 5: // yellow
			rendCol = new Color(1.0f, 0.8509804f, 0, opacity);
			break;
		case 4: // red
			rendCol = new Color(0.9019608f, 0.18039216f, 0.18039216f, opacity);
			break;
		case 3: // orange
			rendCol = new Color(1.0f, 0.53333336f, 0.09803922f, opacity);
			break;
		case 2: // teal
			rendCol = new Color(0f, 0.8f, 0.8f, opacity);
			break;
		case 1: // green
			rendCol = new Color(0.18039216f, 0.9019608f, 0.18039216f, opacity);
			break;
		case 0:
			rendCol = new Color(1.0f, 1.0f, 1.0f, opacity);
			break;
		default: // blue
			rendCol = new Color(0.2f, 0.5882353f, 1.0f, opacity);
		}
		return rendCol;
	}

	// creates an array of vertices for a regular polygon
	public float[] buildVertices(int sides, float rotate, float x, float y, int size) {
		// Returns the corners as a flat x0, y0, x1, y1 ... array of length sides * 2, the layout
		// ShapeRenderer.polygon takes. Corner i sits at angle i * 2π / sides + rotate (in
		// radians), at distance size from (x, y). Example: sides 6, rotate 0, size 64 at (0, 0)
		// gives a first corner of (64, 0) and a second of (32, 55.4). sides must be positive for
		// the array allocation.
		float[] arr = new float[sides * 2];
		double theta;
		theta = 2 * Math.PI / sides;

		int c = 0;
		for (int i = 0; i < sides; i++) {
			arr[c] = size * (float) Math.cos(i*theta + rotate) + x;
			arr[c + 1] = size * (float) Math.sin(i*theta + rotate) + y;
			c = c + 2;
		}
		return arr;
	}

	/**
	 * Advances all per-frame animation state. It runs once per render call, so its speeds are per
	 * frame rather than per second. glow moves 0.01 per frame between about 0.05 and 0.3. At each
	 * bounce the direction flips and glow steps back 0.005 into range. Each bounce at the bottom
	 * ends a cycle of roughly 50 frames and advances polyStar and the show/flag phase.
	 */
	private void updateVars() {
		// While the icons are hidden, fade rises 0.1 per frame during the first hidden cycle and
		// falls 0.1 per frame during the second. The stat text therefore fades in and back out
		// over roughly equal frame counts.
		if (!show){
			if (!flag)
				fade += 0.1f;
			else
				fade -= 0.1f;
		}
		// The compound assignment narrows the double step back to float.
		glow += glowDirection * 0.01;
		if (glow > 0.3f) {
			glowDirection *= -1;
			glow += glowDirection * 0.005;
		} else if (glow < 0.05f) {
			glowDirection *= -1;
			glow += glowDirection * 0.005;
			polyStar++;
			if (polyStar > 7)
				polyStar = 0;
			// Phase order as (show, flag): (true, false), then (true, true), then (false, false),
			// then (false, true), then back to the start. A phase changes only here, at the bottom
			// of a glow cycle.
			if (!show){
				if (flag){
					show = true;
					flag = false;
				} else 
					flag = true;
			} else {
				if (!flag)
					flag = true;
				else {
					show = false;
					flag = false;
				}
			}
		}
		
		// spin is passed as radians to buildVertices and star. It grows by 0.05 per frame and is
		// pulled back by a whole turn once it passes one.
		spin += 0.05;
		if (spin > 2 * Math.PI)
			spin -= 2 * Math.PI;
	}

	/**
	 * Draws one frame in three parts: the backdrop and star icon first, then the branch for the
	 * current screen, then the star count text last with blending off. delta drives only the
	 * transition timers; all other animation moves a fixed amount per frame through updateVars.
	 */
	public void render(float delta) {

		// start climbs with elapsed seconds until it passes 1.0, and next until it passes 0.5.
		// Either can overshoot by up to one delta, so each ramp below clamps its alpha once the
		// limit is reached. Setting either back to 0 replays its ramp.
		if (myWorld.start < 1.0f)
			myWorld.start += delta;
		if (myWorld.next < 0.5f)
			myWorld.next += delta;

		// Read once per frame and used by the upgrade screen; other places reach the same profile
		// through myWorld.game.save.pro.
		Profile pro = myWorld.game.save.pro;

		// Must run before any drawing so that spin, glow and show are current for this frame.
		updateVars();

		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Gdx.gl.glLineWidth(4);
		// Every translucent color below needs blending. It is turned off again only just before
		// the final star count text.
		Gdx.gl.glEnable(GL20.GL_BLEND);

		// background fill
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0.078431375f, 0.078431375f, 0.078431375f, 1);
		// Covers the full 1920 width and the 1080 base height plus twice tos, which is the largest
		// offset any element below uses, with two extra units each way.
		shapeRenderer.rect(0, 0, 1920 + 2, 1080 + 2 + (2 * tos));
		shapeRenderer.end();

		shapeRenderer.begin(ShapeType.Line);

		// Hexagons of the player's chosen color are drawn brighter below.
		int playColor = myWorld.game.save.pro.getColor();
		
		// 180 cells make 9 rows of 20. With a nonzero tos, 240 cells add three more rows for the
		// taller layout.
		int size = 180;
		if (tos != 0)
			size = 240;
		
		// background hexagon grid, colors fading in one after another
		for (int i = 0; i < size; i++) {
			float opacity = 0.25f;
			// Colors run 1 to 7 and advance one step per cell, and myWorld.counter shifts the
			// whole pattern. Color 1 always shows; each later color appears once start passes its
			// threshold, which staggers the reveal over the first 0.43 seconds.
			int color = ((myWorld.counter + i) % 7) + 1;
			if (color == playColor)
				opacity = 0.35f;
			if (color == 1
			 || (color == 2 && myWorld.start >= 0.08)
			 || (color == 3 && myWorld.start >= 0.15)
			 || (color == 4 && myWorld.start >= 0.20)
			 || (color == 5 && myWorld.start >= 0.29)
			 || (color == 6 && myWorld.start >= 0.36)
			 || (color == 7 && myWorld.start >= 0.43)) {
				shapeRenderer.setColor(getColor(color, opacity));
				// 20 hexagons per row, 128 apart. Odd rows move right by 64 and rows sit 116
				// apart. Each hexagon has radius 64 and is turned by -0.525 rad. Example: i = 21
				// is row 1, column 1, centered at (192 + move, 196). myWorld.move slides the whole
				// grid sideways.
				shapeRenderer.polygon(
						buildVertices(6, -0.525f, (i % 20 * 128) + (i / 20 % 2) * 64 + myWorld.move, (i / 20 * 2) * 58 + 80, 64));
			}
		}

		// draw stars for total star count top right
		// shadow
		shapeRenderer.setColor(getColor(5, 0.4f));

		String stars = String.valueOf(myWorld.game.save.getStars());

		// The star icon sits left of the count text by 60 units per digit, minus 30 for each '1',
		// which is treated as narrower. Example: 115 gives 3 * 60 - 2 * 30 = 120, so the star
		// centers at x 1710 and the text starts at 1770.
		int offset = stars.length() * 60;
		char[] cs = stars.toCharArray();

		for (char c : cs) {
			if (c == '1') {
				offset -= 30;
			}
		}

		// Two dim stars of radius 28 and 36 form a shadow around the brighter radius-32 star drawn
		// next. All three rotate with spin.
		shapeRenderer.polygon(star(28, 0.80f, 1830 - offset, 64));
		shapeRenderer.polygon(star(36, 1.20f, 1830 - offset, 64));

		shapeRenderer.setColor(getColor(5, 0.8f));
		shapeRenderer.polygon(star(32, 1.00f, 1830 - offset, 64));

		shapeRenderer.end();

		// Each branch begins and ends its own ShapeRenderer and SpriteBatch passes, since the
		// shared Line pass above has already ended.
		switch (myWorld.currentScreen) {
		case 0:
			/*********************************** Main Menu ***************************************/

			shapeRenderer.begin(ShapeType.Filled);

			// fill background shape
			// shroud
			if (myWorld.start >= 0.5f) {
				// Dark, nearly opaque boxes behind the four buttons cover the hexagon grid
				// underneath them.
				shapeRenderer.setColor(0.078431375f, 0.078431375f, 0.078431375f, 0.8f);
				shapeRenderer.rect(400, 600 + tos, 360, 120);
				shapeRenderer.rect(1160, 600 + tos, 360, 120);
				shapeRenderer.rect(400, 820 + tos, 360, 120);
				shapeRenderer.rect(1160, 820 + tos, 360, 120);
			}

			// tinted button backgrounds
			if (myWorld.start >= 0.5f) {
				// The tint alpha ramps linearly from 0 at start 0.5 to 0.1 at start 1.0 and is
				// then held at 0.1. For example, start 0.75 gives 0.05.
				float ALPHA = (myWorld.start - 0.5f) * 0.2f;
				if (myWorld.start >= 1.0f) {
					ALPHA = 0.1f;
				}
				// Each box keeps one hue for its tint, outline and highlight: 7 (the default blue)
				// for Score, green for Play, red for Award and yellow for Store.
				shapeRenderer.setColor(getColor(7, ALPHA));
				shapeRenderer.rect(400, 600 + tos, 360, 120);
				shapeRenderer.setColor(getColor(1, ALPHA + 0.025f));
				shapeRenderer.rect(1160, 600 + tos, 360, 120);
				shapeRenderer.setColor(getColor(4, ALPHA));
				shapeRenderer.rect(400, 820 + tos, 360, 120);
				shapeRenderer.setColor(getColor(5, ALPHA));
				shapeRenderer.rect(1160, 820 + tos, 360, 120);
			}

			// speaker icon
			float playAlpha = (myWorld.start - 0.5f) * 2.0f * 0.8f;
			if (myWorld.start >= 1.0f)
				playAlpha = 0.8f;

			if (myWorld.start >= 0.5f) {
				shapeRenderer.setColor(0.078431375f, 0.078431375f, 0.078431375f, playAlpha);
				// A dark filled triangle forms the speaker body beneath the outline drawn later.
				shapeRenderer.triangle(1700, 960 + (tos * 2), 1764, 920 + (tos * 2), 1764, 1000 + (tos * 2));

				// Line mode opens only once start reaches 0.5. Before that the Filled pass is
				// still open, so a pressed-button highlight below is drawn as a filled rectangle
				// instead of an outline.
				shapeRenderer.end();
				shapeRenderer.begin(ShapeType.Line);

				// button outlines
				shapeRenderer.setColor(getColor(7, playAlpha));
				shapeRenderer.rect(400, 600 + tos, 360, 120);
				shapeRenderer.setColor(getColor(1, playAlpha));
				shapeRenderer.rect(1160, 600 + tos, 360, 120);
				shapeRenderer.setColor(getColor(4, playAlpha));
				shapeRenderer.rect(400, 820 + tos, 360, 120);
				shapeRenderer.setColor(getColor(5, playAlpha));
				shapeRenderer.rect(1160, 820 + tos, 360, 120);

				// Two thin triangles at a third of the alpha, one slightly larger and one slightly
				// smaller, frame the bright speaker outline.
				shapeRenderer.setColor(getColor(0, playAlpha / 3));
				shapeRenderer.triangle(1696, 960 + (tos * 2), 1768, 916 + (tos * 2), 1768, 1004 + (tos * 2));
				shapeRenderer.triangle(1704, 960 + (tos * 2), 1760, 924 + (tos * 2), 1760, 996 + (tos * 2));
				shapeRenderer.setColor(getColor(0, playAlpha));
				shapeRenderer.triangle(1700, 960 + (tos * 2), 1764, 920 + (tos * 2), 1764, 1000 + (tos * 2));

				// play sound icon
				if (myWorld.game.sound) {
					// play sound represented by green bars
					// shadow
					shapeRenderer.setColor(getColor(1, playAlpha / 3));
					shapeRenderer.rect(1780, 946 + (tos * 2), 8, 28);
					shapeRenderer.rect(1800, 936 + (tos * 2), 8, 48);
					shapeRenderer.rect(1820, 926 + (tos * 2), 8, 68);
					// normal
					shapeRenderer.setColor(getColor(1, playAlpha));

					shapeRenderer.line(1784, 950 + (tos * 2), 1784, 970 + (tos * 2));
					shapeRenderer.line(1804, 940 + (tos * 2), 1804, 980 + (tos * 2));
					shapeRenderer.line(1824, 930 + (tos * 2), 1824, 990 + (tos * 2));
				} else {
					// muted represented by red x
					// shadow
					shapeRenderer.setColor(getColor(4, playAlpha / 3));
					shapeRenderer.line(1780, 926 + (tos * 2), 1828, 994 + (tos * 2));
					shapeRenderer.line(1788, 926 + (tos * 2), 1836, 994 + (tos * 2));
					shapeRenderer.line(1780, 994 + (tos * 2), 1828, 926 + (tos * 2));
					shapeRenderer.line(1788, 994 + (tos * 2), 1836, 926 + (tos * 2));
					// normal
					shapeRenderer.setColor(getColor(4, playAlpha));
					shapeRenderer.line(1784, 930 + (tos * 2), 1832, 990 + (tos * 2));
					shapeRenderer.line(1784, 990 + (tos * 2), 1832, 930 + (tos * 2));
				}
			}

			// buttons
			if (myWorld.button != -1) {
				// button names the pressed control; on this screen 0 to 3 are the four boxes in
				// reading order. The highlight grows by 50 * click on every side. For example,
				// click 0.2 moves the top-left box to start at x 390 and makes it 380 wide.
				switch (myWorld.button) {
				case 0:
					shapeRenderer.setColor(getColor(7, 0.5f));
					shapeRenderer.rect(400 - (50 * myWorld.click), 600 + tos - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				case 1:
					shapeRenderer.setColor(getColor(1, 0.5f));
					shapeRenderer.rect(1160 - (50 * myWorld.click), 600 + tos - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				case 2:
					shapeRenderer.setColor(getColor(4, 0.5f));
					shapeRenderer.rect(400 - (50 * myWorld.click), 820 + tos - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				case 3:
					shapeRenderer.setColor(getColor(5, 0.5f));
					shapeRenderer.rect(1160 - (50 * myWorld.click), 820 + tos - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				}
			}
			shapeRenderer.end();

			// draw text
			batcher.begin();
			// The title appears at start 0.5; the labels wait until the boxes have fully faded in
			// at start 1.0.
			if (myWorld.start >= 0.5f) {
				// The title uses half of tos, so it moves down less than the buttons do.
				fontBig.draw(batcher, "POLY Star", 200, 240 + (tos / 2));
			}
			if (myWorld.start >= 1.0f) {
				fontSmall.draw(batcher, "Score", 440, 635 + tos);
				fontSmall.draw(batcher, "Play", 1220, 635 + tos);
				fontSmall.draw(batcher, "Award", 440, 855 + tos);
				fontSmall.draw(batcher, "Store", 1200, 855 + tos);
			}
			batcher.end();

			break;

		case 1:
			/*********************************** Upgrades ***************************************/
			if (!loaded) {
				// load smaller font for upgrade screen
				FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
				FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

				parameter.flip = true;
				parameter.shadowOffsetY = 0;
				parameter.shadowOffsetX = 0;
				parameter.size = 60;
				fontTiny = generator.generateFont(parameter);
				fontTiny.setColor(Color.WHITE);
				generator.dispose();

				loaded = true;
			}

			
			// Selects how many shot marks the preview ship shows; only values 1 to 4 draw any.
			int lasers = pro.getLasers();
			
			// The shroud alpha ramps from 0 at next 0 to 0.95 at next 0.5. For example, next 0.25
			// gives 0.475.
			float nextAlpha = (myWorld.next) * 0.95f * 2.0f;
			if (myWorld.next >= 0.5f)
				nextAlpha = 0.95f;

			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0.078431375f, 0.078431375f, 0.078431375f, nextAlpha);
			shapeRenderer.rect(680, 40 + (tos / 2), 560, 120);
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			for (int i = 0; i < 8; i++) {
				// Eight upgrade boxes sit four per row, 448 apart, with rows 360 apart, and grow
				// vertically from their centers. The height is 640 * next and the top is pushed
				// down by 160 * (1 - 2 * next). Example: at next 0.25 a box is 160 high with its
				// top 80 below its resting y; at next 0.5 it is 320 high and at rest.
				shapeRenderer.rect((i % 4 * 448) + 128, (i / 4 * 360) + 200 + tos + (160 * (1 - (myWorld.next * 2))), 320,
						320 - (320 * (1 - (myWorld.next * 2))));
			}
			// play button and back button
			float ALPHA = myWorld.next * 0.1f * 2.0f;
			if (myWorld.next >= 0.5f)
				ALPHA = 0.1f;
			shapeRenderer.setColor(getColor(1, ALPHA + 0.025f));
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.setColor(getColor(4, ALPHA));
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);

			shapeRenderer.end();
			// Outlines, previews and icons from here on use Line mode, and drawItem relies on this
			// pass being open.
			shapeRenderer.begin(ShapeType.Line);

			// draw laser preview
			if (myWorld.next > 0.5f) {
				// The ship previews appear only once the transition passes 0.5. The dim pass draws
				// triangles of radius 40 and 24 as a shadow around the bright radius-32 triangle
				// drawn later, for both the laser ship at x 250 and the shield ship at x 720.
				shapeRenderer.setColor(getColor(1, 0.3f));
				// shadow
				shapeRenderer.polygon(buildVertices(3, 0f, 250, tos + 350, 40));
				shapeRenderer.polygon(buildVertices(3, 0f, 250, tos + 350, 24));
				// Shadow rectangles for the shot marks. Each lies about 4 units outside the
				// matching bright line in the second switch.
				switch (lasers) {
				case 1:
					shapeRenderer.rect(316, 346 + tos, 38, 8);
					break;
				case 2:
					shapeRenderer.rect(290, 332 + tos, 38, 8);
					shapeRenderer.rect(290, 360 + tos, 38, 8);
					break;
				case 3:
					shapeRenderer.rect(286, 312 + tos, 38, 8);
					shapeRenderer.rect(316, 346 + tos, 38, 8);
					shapeRenderer.rect(286, 380 + tos, 38, 8);
					break;
				case 4:
					shapeRenderer.rect(266, 312 + tos, 38, 8);
					shapeRenderer.rect(290, 332 + tos, 38, 8);
					shapeRenderer.rect(290, 360 + tos, 38, 8);
					shapeRenderer.rect(266, 380 + tos, 38, 8);
					break;
				}

				shapeRenderer.polygon(buildVertices(3, 0f, 720, tos + 350, 40));
				shapeRenderer.polygon(buildVertices(3, 0f, 720, tos + 350, 24));
				shapeRenderer.setColor(getColor(1, 0.8f));
				shapeRenderer.polygon(buildVertices(3, 0f, 250, tos + 350, 32));
				switch (lasers) {
				case 1:
					shapeRenderer.line(320, 350 + tos, 350, 350 + tos);
					break;
				case 2:
					shapeRenderer.line(294, 336 + tos, 324, 336 + tos);
					shapeRenderer.line(294, 364 + tos, 324, 364 + tos);
					break;
				case 3:
					shapeRenderer.line(290, 316 + tos, 320, 316 + tos);
					shapeRenderer.line(320, 350 + tos, 350, 350 + tos);
					shapeRenderer.line(290, 384 + tos, 320, 384 + tos);
					break;
				case 4:
					shapeRenderer.line(270, 316 + tos, 300, 316 + tos);
					shapeRenderer.line(294, 336 + tos, 324, 336 + tos);
					shapeRenderer.line(294, 364 + tos, 324, 364 + tos);
					shapeRenderer.line(270, 384 + tos, 300, 384 + tos);
					break;
				}
				
				shapeRenderer.polygon(buildVertices(3, 0f, 720, tos + 350, 32));

				// Shield level n gives an (n + 2)-sided spinning ring around the second ship. It
				// is drawn only from level 2 up, where it has at least 4 sides; level 6 gives an
				// octagon.
				int sides = pro.getShields() + 2;
				
				if (sides > 3) {
					shapeRenderer.setColor(getColor(1, 0.2f));
					shapeRenderer.polygon(buildVertices(sides, spin, 720, tos + 350, 56));
					shapeRenderer.polygon(buildVertices(sides, spin, 720, tos + 350, 72));
					shapeRenderer.setColor(getColor(1, 0.5f));
					shapeRenderer.polygon(buildVertices(sides, spin, 720, tos + 350, 64));					
				}
				
			}

			// set alphas

			float ALPHA2 = myWorld.next * 0.80f * 2.0f;
			if (myWorld.next >= 0.5f)
				ALPHA2 = 0.80f;

			// draw power button borders
			for (int i = 0; i < 8; i++) {

				// The box color follows its index: 0 is white, 1 to 6 are the palette hues, and 7
				// falls to the default blue.
				shapeRenderer.setColor(getColor((i) % 8, ALPHA2));
				shapeRenderer.rect((i % 4 * 448) + 128, (i / 4 * 360) + 200 + tos + (160 * (1 - (myWorld.next * 2))), 320,
						320 - (320 * (1 - (myWorld.next * 2))));

				// Each icon is placed around (x + 32, y + 32). drawItem draws nothing for ids 0
				// and 1, whose boxes already hold the ship previews.
				if (myWorld.next > 0.5f)
					drawItem((i % 4 * 448) + 248, (int) tos + (320 + ((i / 4) * 360)), i);

			}

			// draw title, back and play button borders
			shapeRenderer.setColor(getColor(5, ALPHA2));
			shapeRenderer.rect(680, 40 + (tos / 2), 560, 120);
			shapeRenderer.setColor(getColor(4, ALPHA2));
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.setColor(getColor(1, ALPHA2));
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);


			// stars on upgrades that are not maxed yet
			if (myWorld.next > 0.5f) {

				// A star marks each upgrade still below its top level. The limits used here (4, 6,
				// 5, 5, 5, 5, 4, 5) are the same levels that show MAX in the price switches
				// further down.
				if (pro.getLasers() < 4)

					drawStar(220, (int) tos + 474);
				if (pro.getShields() < 6)
					drawStar(668, (int) tos + 474);
				if (pro.getRapid() < 5)
					drawStar(1116, (int) tos + 474);
				if (pro.getBomb() < 5)
					drawStar(1564, (int) tos + 474);
				if (pro.getHoming() < 5)
					drawStar(220, (int) tos + 834);
				if (pro.getLightning() < 5)
					drawStar(668, (int) tos + 834);
				if (pro.getAlly() < 4)
					drawStar(1116, (int) tos + 834);
				if (pro.getBeam() < 5)
					drawStar(1564, (int) tos + 834);

			}

			if (myWorld.button != -1) {
				// On this screen 4 is Back and 1 is Play.
				switch (myWorld.button) {
				case 4:
					shapeRenderer.setColor(getColor(4, 0.5f));
					shapeRenderer.rect(40 - (50 * myWorld.click), 920 + (tos * 3 / 2) - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				case 1:
					shapeRenderer.setColor(getColor(1, 0.5f));
					shapeRenderer.rect(1520 - (50 * myWorld.click), 920 + (tos * 3 / 2) - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				}
			}
			shapeRenderer.end();

			// write text
			batcher.begin();

			if (myWorld.next > 0.5f) {
				// text for cooldowns
				
				if (!show) {
					// While the icons are hidden, the current stat values take their place, drawn
					// with the fade alpha from updateVars.
					fontSmall.setColor(1, 1, 1, fade);
					fontTiny.setColor(1, 1, 1, fade);
					
					int padding = 0;
					// Rapid level n shows n + 3 seconds.
					String rap = String.valueOf(myWorld.game.save.pro.getRapid() + 3);
					fontSmall.draw(batcher, rap, 1100, 320 + tos);
					fontTiny.draw(batcher, "sec", 1160, 340 + tos);

					// Bomb damage is 2n + 2. From level 4 it has two digits (10), so the number
					// moves 16 left and its unit moves 16 right.
					if (myWorld.game.save.pro.getBomb() >= 4)
						padding = 16;
					String bomb = String
							.valueOf(myWorld.game.save.pro.getBomb() * 2 + 2);
					fontSmall.draw(batcher, bomb, 1550 - padding, 320 + tos);
					fontTiny.draw(batcher, "dmg", padding + 1610, 340 + tos);

					// Homing and lightning both show their level + 3 seconds.
					fontSmall.draw(batcher,

					String.valueOf(myWorld.game.save.pro.getHoming() + 3),
							200, 680 + tos);
					fontTiny.draw(batcher, "sec", 260, 700 + tos);

					String lit = String.valueOf(myWorld.game.save.pro.getLightning() + 3);
					fontSmall.draw(batcher, lit, 660, 680 + tos);
					fontTiny.draw(batcher, "sec", 720, 700 + tos);

					int beam = myWorld.game.save.pro.getBeam();

					// Beam damage is 4n + 4. Level 1 gives 8 with no padding, levels 2 and 3 give
					// 12 and 16 with padding 16, and level 4 and above give 20 or more with
					// padding 30.
					if (beam >= 4)
						padding = 30;
					else if (beam >= 2)
						padding = 16;
					else
						padding = 0;

					String beamText = String
							.valueOf(beam * 4 + 4);
					fontSmall.draw(batcher, beamText, 1550 - padding, 680 + tos);
					fontTiny.draw(batcher, "dmg", padding + 1610, 700 + tos);

					// Restore opaque white so the labels below are not drawn with the fade alpha.
					fontTiny.setColor(1, 1, 1, 1);
					fontSmall.setColor(1, 1, 1, 1);
				}

				fontSmall.draw(batcher, "Upgrades", 720, 75 + tos / 2);

				fontSmall.draw(batcher, "Back", 100, 955 + (tos * 3 / 2));
				fontSmall.draw(batcher, "Play", 1580, 955 + (tos * 3 / 2));

				fontTiny.draw(batcher, "Lasers", 180, 220 + tos);
				fontTiny.draw(batcher, "Shield", 640, 220 + tos);
				fontTiny.draw(batcher, "Rapid", 1100, 220 + tos);
				fontTiny.draw(batcher, "Bomb", 1560, 220 + tos);

				fontTiny.draw(batcher, "Homing", 190, 580 + tos);
				fontTiny.draw(batcher, "Lightning", 600, 580 + tos);
				fontTiny.draw(batcher, "Ally", 1110, 580 + tos);
				fontTiny.draw(batcher, "Beam", 1560, 580 + tos);

				// Yellow price labels. Each switch shows, for the current level, the cost of the
				// next one, or MAX (moved 26 left) at the top level. Levels not listed draw no
				// price.
				fontTiny.setColor(getColor(5, 1));
				switch (pro.getLasers()) {
				case 1:
					fontTiny.draw(batcher, "50", 260, 460 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "200", 260, 460 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "500", 260, 460 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "MAX", 234, 460 + tos);
					break;
				}
				switch (pro.getShields()) {
				case 1:
					fontTiny.draw(batcher, "10", 708, 460 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "25", 708, 460 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "50", 708, 460 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "100", 708, 460 + tos);
					break;
				case 5:
					fontTiny.draw(batcher, "200", 708, 460 + tos);
					break;
				case 6:
					fontTiny.draw(batcher, "MAX", 682, 460 + tos);
					break;
				}
				switch (pro.getRapid()) {
				case 1:
					fontTiny.draw(batcher, "25", 1156, 460 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "50", 1156, 460 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "100", 1156, 460 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "200", 1156, 460 + tos);
					break;
				case 5:
					fontTiny.draw(batcher, "MAX", 1130, 460 + tos);
					break;
				}
				switch (pro.getBomb()) {
				case 1:
					fontTiny.draw(batcher, "25", 1604, 460 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "50", 1604, 460 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "100", 1604, 460 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "200", 1604, 460 + tos);
					break;
				case 5:
					fontTiny.draw(batcher, "MAX", 1578, 460 + tos);
					break;
				}
				switch (pro.getHoming()) {
				case 1:
					fontTiny.draw(batcher, "25", 260, 820 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "50", 260, 820 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "100", 260, 820 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "200", 260, 820 + tos);
					break;
				case 5:
					fontTiny.draw(batcher, "MAX", 234, 820 + tos);
					break;
				}
				switch (pro.getLightning()) {
				case 1:
					fontTiny.draw(batcher, "25", 708, 820 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "50", 708, 820 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "100", 708, 820 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "200", 708, 820 + tos);
					break;
				case 5:
					fontTiny.draw(batcher, "MAX", 682, 820 + tos);
					break;
				}
				switch (pro.getAlly()) {
				case 1:
					fontTiny.draw(batcher, "25", 1156, 820 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "100", 1156, 820 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "200", 1156, 820 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "MAX", 1130, 820 + tos);
					break;
				}
				switch (pro.getBeam()) {
				case 1:
					fontTiny.draw(batcher, "25", 1604, 820 + tos);
					break;
				case 2:
					fontTiny.draw(batcher, "50", 1604, 820 + tos);
					break;
				case 3:
					fontTiny.draw(batcher, "100", 1604, 820 + tos);
					break;
				case 4:
					fontTiny.draw(batcher, "200", 1604, 820 + tos);
					break;
				case 5:
					fontTiny.draw(batcher, "MAX", 1578, 820 + tos);
					break;
				}
				// Reset so that later fontTiny text is not drawn in yellow.
				fontTiny.setColor(Color.WHITE);
				
			}

			batcher.end();

			break;

		case 2:
			/*********************************** High Score ***************************************/

			shapeRenderer.begin(ShapeType.Filled);

			// The shroud alpha ramps to 0.95 by next 0.5.
			float nextAlpha1 = myWorld.next * 0.95f * 2.0f;
			if (myWorld.next >= 0.5f)
				nextAlpha1 = 0.95f;

			// shroud background
			shapeRenderer.setColor(0.078431375f, 0.078431375f, 0.078431375f, nextAlpha1);
			shapeRenderer.rect(610, 40 + (tos / 2), 700, 120);
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			// score values section
			shapeRenderer.rect(280, 260 + tos + (280 * (1 - (myWorld.next * 2))), 1360, 560 * (myWorld.next * 2));

			// The tint ramps as next * 0.2 and reaches 0.1 at next 0.5, as on the other screens.
			float BACKALPHA = myWorld.next * 0.2f;
			if (myWorld.next >= 0.5f)
				BACKALPHA = 0.1f;
			shapeRenderer.setColor(getColor(4, BACKALPHA));
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.setColor(getColor(5, BACKALPHA));
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			shapeRenderer.end();
			// nextAlpha1 is reused here for the outline alpha, which ramps to 0.8.
			nextAlpha1 = (myWorld.next * 2) * 0.8f;

			if (myWorld.next >= 0.5f)
				nextAlpha1 = 0.8f;
			
			shapeRenderer.begin(ShapeType.Line);
			shapeRenderer.setColor(getColor(1, nextAlpha1));
			// The score panel grows from its vertical center: its height is 1120 * next and its
			// top sits 280 * (1 - 2 * next) below 260. At next 0.25 it is 280 high and starts at
			// 400.
			shapeRenderer.rect(280, 260 + tos + (280 * (1 - (myWorld.next * 2))), 1360, 560 * (myWorld.next * 2));

			shapeRenderer.setColor(getColor(7, nextAlpha1));
			shapeRenderer.rect(610, 40 + (tos / 2), 700, 120);
			shapeRenderer.setColor(getColor(4, nextAlpha1));
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.setColor(getColor(5, nextAlpha1));
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			// buttons
			if (myWorld.button != -1) {
				// 4 is Back and 5 is the right-hand World button.
				switch (myWorld.button) {
				case 4:
					shapeRenderer.setColor(getColor(4, 0.5f));
					shapeRenderer.rect(40 - (50 * myWorld.click), 920 + (tos * 3 / 2) - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				case 5:
					shapeRenderer.setColor(getColor(5, 0.5f));
					shapeRenderer.rect(1520 - (50 * myWorld.click), 920 + (tos * 3 / 2) - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				}
			}
			shapeRenderer.end();

			// draw text
			batcher.begin();
			if (myWorld.next >= 0.5f) {
				// draw title and button text
				fontSmall.draw(batcher, "High Scores", 650, 75 + tos / 2);
				fontSmall.draw(batcher, "Back", 100, 955 + (tos * 3 / 2));
				fontSmall.draw(batcher, "World", 1560, 955 + (tos * 3 / 2));

				fontSmall.setColor(getColor(5, 1));
				// Ranks 1 to 10 fill two columns of five: i / 5 picks the column (660 apart) and i
				// % 5 the row (100 apart). For example, i = 7 draws "8." at (980, 510 + tos).
				for (int i = 0; i < 10; i++)
					fontSmall.draw(batcher, i + 1 + ".", i / 5 * 660 + 320, (i % 5) * 100 + 310 + tos);
				fontSmall.setColor(1, 1, 1, 1);

				// draw white text for score values
				ArrayList<Integer> scores = myWorld.game.save.pro.getScores();
				// Reads exactly the first ten scores, so the list must hold at least ten entries
				// or get throws. Each value sits 120 to the right of its rank.
				for (int i = 0; i < 10; i++)
					fontSmall.draw(batcher, String.valueOf(scores.get(i)), i / 5 * 660 + 440, (i % 5) * 100 + 310 + tos);

			}
			batcher.end();
			
			break;

		case 3:
			/*********************************** Awards ***************************************/
			if (!loaded) {
				// Same lazy fontTiny setup as on the upgrade screen, guarded by the shared loaded
				// flag.
				FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
				FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

				parameter.flip = true;
				parameter.shadowOffsetY = 0;
				parameter.shadowOffsetX = 0;
				parameter.size = 60;
				fontTiny = generator.generateFont(parameter);
				fontTiny.setColor(Color.WHITE);
				generator.dispose();

				loaded = true;
			}

			shapeRenderer.begin(ShapeType.Filled);

			// The shroud alpha ramps to 0.95 by next 0.5.
			float nextAlpha2 = (myWorld.next) * 0.95f * 2.0f;
			if (myWorld.next >= 0.5f)
				nextAlpha2 = 0.95f;
			// titles background
			shapeRenderer.setColor(0.078431375f, 0.078431375f, 0.078431375f, nextAlpha2);
			shapeRenderer.rect(740, 40 + (tos / 2), 440, 120);

			// back and play button background
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			// shroud award boxes: text box, icon box and arrow tips
			for (int i = 0; i < 8; i++) {

				// Award slots form two columns 912 apart with four rows 180 apart; i / 4 is the
				// column and i % 4 the row. The text box widens from 20 to 600 as next goes from 0
				// to 0.5.
				shapeRenderer.rect(244 + ((i / 4) * 912), 210 + ((i % 4) * 180) + tos, 600 - (580 * (1 - (myWorld.next * 2))), 120 * 1);

				// The icon box sits behind the hexagon, and the two triangles add pointed tips to
				// its left and right.
				shapeRenderer.rect(164 + ((i / 4) * 912), 200 + ((i % 4) * 180) + tos, 80, 140);

				shapeRenderer.triangle(164 + ((i / 4) * 912), 200 + ((i % 4) * 180) + tos, 164 + ((i / 4) * 912),
						340 + ((i % 4) * 180) + tos, 124 + ((i / 4) * 912), 270 + ((i % 4) * 180) + tos);

				shapeRenderer.triangle(244 + ((i / 4) * 912), 200 + ((i % 4) * 180) + tos, 244 + ((i / 4) * 912),
						340 + ((i % 4) * 180) + tos, 284 + ((i / 4) * 912), 270 + ((i % 4) * 180) + tos);

			}

			// The button tint ramps to 0.1 by next 0.5.
			float BACKALPHA2 = myWorld.next * 0.1f * 2.0f;
			if (myWorld.next >= 0.5f)
				BACKALPHA2 = 0.1f;
			shapeRenderer.setColor(getColor(4, BACKALPHA2));
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);
			shapeRenderer.setColor(getColor(5, BACKALPHA2));
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			shapeRenderer.end();

			float nextAlpha3 = (myWorld.next * 2) * 0.8f;
			if (myWorld.next >= 0.5f)
				nextAlpha3 = 0.8f;

			shapeRenderer.begin(ShapeType.Line);

			// outlines
			shapeRenderer.setColor(getColor(4, nextAlpha3));

			shapeRenderer.rect(740, 40 + (tos / 2), 440, 120);
			shapeRenderer.rect(40, 920 + (tos * 3 / 2), 360, 120);

			shapeRenderer.setColor(getColor(5, nextAlpha3));
			shapeRenderer.rect(1520, 920 + (tos * 3 / 2), 360, 120);

			for (int i = 0; i < 8; i++) {
				// Slot i uses color i + 1, except that slot 4 would get yellow and is moved to
				// white. That leaves yellow (5) to mark a completed award.
				int c = (i + 1);
				if (c == 5)
					c = 0;

				// check for completion
				switch (i) {
				case 0:
					if (myWorld.game.save.pro.ace)
						c = 5;
					break;
				case 1:
					if (myWorld.game.save.pro.blitz)
						c = 5;
					break;
				case 2:
					if (myWorld.game.save.pro.demolition)
						c = 5;
					break;
				case 3:
					if (myWorld.game.save.pro.hunter)
						c = 5;
					break;
				case 4:
					if (myWorld.game.save.pro.commander)
						c = 5;
					break;
				case 5:
					if (myWorld.game.save.pro.legion)
						c = 5;
					break;
				case 6:
					if (myWorld.game.save.pro.sniper)
						c = 5;
					break;
				case 7:
					if (myWorld.game.save.pro.artist)
						c = 5;
					break;
				}

				// A hexagon of radius 80 around the icon box, whose outline color shows whether
				// the award is complete.
				shapeRenderer.setColor(getColor(c, nextAlpha3));
				shapeRenderer.polygon(buildVertices(6, 0f, 200 + ((i / 4) * 912), 270 + ((i % 4) * 180) + tos, 80));

				// The top, bottom and right edges of the text box. Its right end follows the same
				// width ramp as the filled box above.
				shapeRenderer.line(244 + ((i / 4) * 912), 210 + ((i % 4) * 180) + tos,
						844 - (580 * (1 - (myWorld.next * 2))) + ((i / 4) * 912), 210 + ((i % 4) * 180) + tos);

				shapeRenderer.line(244 + ((i / 4) * 912), 330 + ((i % 4) * 180) + tos,
						844 - (580 * (1 - (myWorld.next * 2))) + ((i / 4) * 912), 330 + ((i % 4) * 180) + tos);

				shapeRenderer.line(844 - (580 * (1 - (myWorld.next * 2))) + ((i / 4) * 912), 210 + ((i % 4) * 180) + tos,
						844 - (580 * (1 - (myWorld.next * 2))) + ((i / 4) * 912), 330 + ((i % 4) * 180) + tos);

			}

			if (myWorld.button != -1) {
				// 4 is Back and 6 is the right-hand World button.
				switch (myWorld.button) {
				case 4:
					shapeRenderer.setColor(getColor(4, 0.5f));
					shapeRenderer.rect(40 - (50 * myWorld.click), 920 + (tos * 3 / 2) - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				case 6:
					shapeRenderer.setColor(getColor(5, 0.5f));
					shapeRenderer.rect(1520 - (50 * myWorld.click), 920 + (tos * 3 / 2) - (50 * myWorld.click), 360 + (100 * myWorld.click),
							120 + (100 * myWorld.click));
					break;
				}
			}

			shapeRenderer.end();

			// draw text
			batcher.begin();
			if (myWorld.next >= 0.5f) {

				// displays back next and title buttons text
				fontSmall.draw(batcher, "Awards", 780, 75 + tos / 2);
				fontSmall.draw(batcher, "Back", 100, 955 + (tos * 3 / 2));
				fontSmall.draw(batcher, "World", 1560, 955 + (tos * 3 / 2));

				// Both helpers draw with fontTiny and fontSmall into the open batch, so they must
				// stay between begin and end.
				setTitles();
				setMessage();

			}
			batcher.end();

		}

		// Blending is off for the final text. The star count reuses the offset computed for the
		// star icon, so the two stay aligned.
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batcher.begin();
		fontSmall.setColor(getColor(5, 1));
		fontSmall.draw(batcher, stars, 1890 - offset, 40f);
		fontSmall.setColor(Color.WHITE);
		batcher.end();
		
	}

	/**
	 * Draws the upgrade icon for box id at (x, y) inside an open Line pass. Each icon closes that
	 * pass, fills a radius-56 halo with the pulsing glow alpha, then reopens Line mode for a dim
	 * shadow and a bright outline, leaving Line mode open for the caller. Ids 2 to 5 and 7 draw
	 * only while show is true, when their stat text is hidden. Id 6 (ally) has no stat text and
	 * always draws, and any other id draws nothing.
	 */
	public void drawItem(int x, int y, int id) {
		switch (id) {
		case 2:

			if (show) {
				// rapid

				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(getColor(2, glow));
				shapeRenderer.circle(x + 32, y + 32, 56);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);

				// represented by three staggered shots
				shapeRenderer.setColor(getColor(2, 0.4f));
				shapeRenderer.rect(x + 8, y + 12, 32, 8);
				shapeRenderer.rect(x + 32, y + 28, 32, 8);
				shapeRenderer.rect(x + 8, y + 44, 32, 8);
				shapeRenderer.setColor(getColor(2, 0.8f));
				shapeRenderer.line(x + 12, y + 16, x + 36, y + 16);
				shapeRenderer.line(x + 36, y + 32, x + 60, y + 32);
				shapeRenderer.line(x + 12, y + 48, x + 36, y + 48);

			}
			break;

		case 3:

			if (show) {
				// bomb

				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(getColor(3, glow));
				shapeRenderer.circle(x + 32, y + 32, 56);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);

				// represented by concentric rings
				shapeRenderer.setColor(getColor(3, 0.4f));
				shapeRenderer.circle(x + 32, y + 32, 37);
				shapeRenderer.circle(x + 32, y + 32, 27);

				shapeRenderer.setColor(getColor(3, 0.8f));
				shapeRenderer.circle(x + 32, y + 32, 32);

				shapeRenderer.setColor(getColor(3, 0.4f));

			}
			break;

		case 4:

			if (show) {
				// homing

				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(getColor(4, glow));
				shapeRenderer.circle(x + 32, y + 32, 56);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);

				// shadow
				shapeRenderer.setColor(getColor(4, 0.4f));
				// The homing arrow is a narrow four-sided outline running from the top-right
				// corner to the bottom-left. Its shadow is 4 units larger at both ends than the
				// highlight.
				shapeRenderer.line(x + 60, y + 4, x + 24, y + 24);
				shapeRenderer.line(x + 60, y + 4, x + 40, y + 40);
				shapeRenderer.line(x + 24, y + 24, x + 4, y + 60);
				shapeRenderer.line(x + 40, y + 40, x + 4, y + 60);
				// highlight
				shapeRenderer.setColor(getColor(4, 0.8f));
				shapeRenderer.line(x + 56, y + 8, x + 24, y + 24);
				shapeRenderer.line(x + 56, y + 8, x + 40, y + 40);
				shapeRenderer.line(x + 24, y + 24, x + 8, y + 56);
				shapeRenderer.line(x + 40, y + 40, x + 8, y + 56);

			}
			break;

		case 5:

			if (show) {
				// lightning

				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(getColor(5, glow));
				shapeRenderer.circle(x + 32, y + 32, 56);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);

				// bolt outer shadow
				shapeRenderer.setColor(getColor(5, 0.4f));
				// The bolt is two zigzag lines joined at the top and bottom. Its shadow sits
				// roughly 4 units outside the highlight.
				shapeRenderer.line(x + 40, y - 4, x + 4, y + 24);
				shapeRenderer.line(x + 40, y - 4, x + 36, y + 24);
				shapeRenderer.line(x + 4, y + 24, x + 28, y + 40);
				shapeRenderer.line(x + 36, y + 24, x + 60, y + 40);
				shapeRenderer.line(x + 28, y + 40, x + 24, y + 64);
				shapeRenderer.line(x + 60, y + 40, x + 24, y + 68);

				// inner highlight
				shapeRenderer.setColor(getColor(5, 0.8f));
				shapeRenderer.line(x + 36, y, x + 8, y + 24);
				shapeRenderer.line(x + 36, y, x + 32, y + 24);
				shapeRenderer.line(x + 8, y + 24, x + 32, y + 40);
				shapeRenderer.line(x + 32, y + 24, x + 56, y + 40);
				shapeRenderer.line(x + 32, y + 40, x + 28, y + 64);
				shapeRenderer.line(x + 56, y + 40, x + 28, y + 64);

			}
			break;

		case 6:

			// ally: polygon with sides growing with the ally level

			int sides = myWorld.game.save.pro.getAlly() + 2;

			shapeRenderer.end();

			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(6, glow));
			shapeRenderer.circle(x + 32, y + 32, 56);
			shapeRenderer.end();

			shapeRenderer.begin(ShapeType.Line);

			shapeRenderer.setColor(getColor(6, 0.4f));
			// Ally level n gives an (n + 2)-sided spinning polygon: level 1 is a triangle and
			// level 4 a hexagon. Radii 38 and 26 form the shadow around the bright radius-32
			// outline.
			shapeRenderer.polygon(buildVertices(sides, spin, x + 32, y + 32, 38));
			shapeRenderer.polygon(buildVertices(sides, spin, x + 32, y + 32, 26));

			shapeRenderer.setColor(getColor(6, 0.8f));

			shapeRenderer.polygon(buildVertices(sides, spin, x + 32, y + 32, 32));

			break;

		case 7:

			if (show) {
				// beam
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(getColor(7, glow));
				shapeRenderer.circle(x + 32, y + 32, 56);
				shapeRenderer.end();

				shapeRenderer.begin(ShapeType.Line);

				// beam represented by glowing rectangle
				shapeRenderer.setColor(getColor(7, 0.4f));
				// The shadow rectangles sit around the bright ones: a small block on top and a
				// taller body beneath it.
				shapeRenderer.rect(x + 18, y - 2, 26, 14);
				shapeRenderer.rect(x + 10, y + 12, 44, 54);
				shapeRenderer.setColor(getColor(7, 0.8f));
				shapeRenderer.rect(x + 21, y + 0, 20, 12);
				shapeRenderer.rect(x + 12, y + 12, 40, 16);
				shapeRenderer.rect(x + 12, y + 12, 40, 52);
			}
			break;

		}

	}

	/**
	 * Draws a small spinning star centered at (x, y) in the current Line pass. Dim stars of radius
	 * 32 and 16, with offsets 0.8 and 1.2, frame a brighter radius-24 star with offset 1.0.
	 */
	public void drawStar(int x, int y) {

		shapeRenderer.setColor(getColor(5, 0.4f));
		shapeRenderer.polygon(star(32, 0.80f, x, y));
		shapeRenderer.polygon(star(16, 1.20f, x, y));

		shapeRenderer.setColor(getColor(5, 0.8f));
		shapeRenderer.polygon(star(24, 1.00f, x, y));

	}

	/**
	 * Writes each award's title in yellow into the open SpriteBatch. For tiered awards the checks
	 * run from the highest flag down. When the top flag is set its own name shows; otherwise the
	 * name is the tier after the highest one earned, so with only baron set the first slot reads
	 * Maverick. Demolition, Bounty Hunter, Sniper and Artist have a single tier and always show
	 * the same name.
	 */
	public void setTitles() {

		fontTiny.setColor(getColor(5, 1));
		if (myWorld.game.save.pro.ace) {
			fontTiny.draw(batcher, "Ace", 304, tos + 224);
		} else if (myWorld.game.save.pro.maverick) {
			fontTiny.draw(batcher, "Ace", 304, tos + 224);
		} else if (myWorld.game.save.pro.baron) {
			fontTiny.draw(batcher, "Maverick", 304, tos + 224);
		} else {
			fontTiny.draw(batcher, "Baron", 304, tos + 224);
		}

		if (myWorld.game.save.pro.blitz) {
			fontTiny.draw(batcher, "Blitz", 304, tos + 404);
		} else if (myWorld.game.save.pro.burst) {
			fontTiny.draw(batcher, "Blitz", 304, tos + 404);
		} else if (myWorld.game.save.pro.flash) {
			fontTiny.draw(batcher, "Burst", 304, tos + 404);
		} else {
			fontTiny.draw(batcher, "Flash", 304, tos + 404);
		}

		fontTiny.draw(batcher, "Demoltion", 304, tos + 584);
		fontTiny.draw(batcher, "Bounty Hunter", 304, 764 + tos);

		// The rank ladder follows the same rule over eight flags. Soldier earned shows Corporal,
		// and no flag set shows Private.
		if (myWorld.game.save.pro.commander) {
			fontTiny.draw(batcher, "Commander", 1216, tos + 224);
		} else if (myWorld.game.save.pro.general) {
			fontTiny.draw(batcher, "Commander", 1216, tos + 224);
		} else if (myWorld.game.save.pro.major) {
			fontTiny.draw(batcher, "General", 1216, tos + 224);
		} else if (myWorld.game.save.pro.captain) {
			fontTiny.draw(batcher, "Major", 1216, tos + 224);
		} else if (myWorld.game.save.pro.lieutenant) {
			fontTiny.draw(batcher, "Captain", 1216, tos + 224);
		} else if (myWorld.game.save.pro.sergeant) {
			fontTiny.draw(batcher, "Lieutenant", 1216, tos + 224);
		} else if (myWorld.game.save.pro.corporal) {
			fontTiny.draw(batcher, "Sergeant", 1216, tos + 224);
		} else if (myWorld.game.save.pro.soldier) {
			fontTiny.draw(batcher, "Corporal", 1216, tos + 224);
		} else {
			fontTiny.draw(batcher, "Private", 1216, tos + 224);
		}

		if (myWorld.game.save.pro.legion) {
			fontTiny.draw(batcher, "Legion", 1216, tos + 404);
		} else if (myWorld.game.save.pro.fleet) {
			fontTiny.draw(batcher, "Legion", 1216, tos + 404);
		} else if (myWorld.game.save.pro.squad) {
			fontTiny.draw(batcher, "Fleet", 1216, tos + 404);
		} else {
			fontTiny.draw(batcher, "Squad", 1216, tos + 404);
		}

		fontTiny.draw(batcher, "Sniper", 1216, tos + 584);
		fontTiny.draw(batcher, "Artist", 1216, 764 + tos);

	}

	/**
	 * Writes each award's goal in white with fontTiny and a number in fontSmall inside the icon,
	 * checking tiers in the same order as setTitles. The number belongs to the highest flag earned
	 * and the goal to the next tier, and both stop changing once the top flag is set. Shorter
	 * numbers start further right: in the left column "0" is at 174, "10" at 160 and other
	 * two-digit values at 144.
	 */
	public void setMessage() {

		fontTiny.setColor(getColor(0, 1));
		if (myWorld.game.save.pro.ace) {
			fontTiny.draw(batcher, "Wave 20. No DMG", 304, tos + 284);
			fontSmall.draw(batcher, "40", 144, tos + 244);
		} else if (myWorld.game.save.pro.maverick) {
			fontTiny.draw(batcher, "Wave 20. No DMG", 304, tos + 284);
			fontSmall.draw(batcher, "20", 144, tos + 244);
		} else if (myWorld.game.save.pro.baron) {
			fontTiny.draw(batcher, "Wave 10. No DMG", 304, tos + 284);
			fontSmall.draw(batcher, "10", 160, tos + 244);
		} else {
			fontTiny.draw(batcher, "Wave 5. No DMG", 304, tos + 284);
			fontSmall.draw(batcher, "0", 174, tos + 244);
		}

		if (myWorld.game.save.pro.blitz) {
			fontTiny.draw(batcher, "Wave 20. 120 SEC", 304, 464 + tos);
			fontSmall.draw(batcher, "40", 144, 424 + tos);
		} else if (myWorld.game.save.pro.burst) {
			fontTiny.draw(batcher, "Wave 20. 120 SEC", 304, 464 + tos);
			fontSmall.draw(batcher, "20", 144, 424 + tos);
		} else if (myWorld.game.save.pro.flash) {
			fontTiny.draw(batcher, "Wave 10. 60 SEC", 304, 464 + tos);
			fontSmall.draw(batcher, "10", 160, 424 + tos);
		} else {
			fontTiny.draw(batcher, "Wave 5. 30 SEC", 304, 464 + tos);
			fontSmall.draw(batcher, "0", 174, 424 + tos);
		}

		// Demolition and the other single-tier awards keep a fixed goal and show 25 when earned, 0
		// otherwise.
		fontTiny.draw(batcher, "Bomb 6 Enemies", 304, 644 + tos);
		if (myWorld.game.save.pro.demolition) {
			fontSmall.draw(batcher, "25", 144, 604 + tos);
		} else {
			fontSmall.draw(batcher, "0", 174, 604 + tos);
		}

		fontTiny.draw(batcher, "4 Dif Bosses", 304, 824 + tos);
		if (myWorld.game.save.pro.hunter) {
			fontSmall.draw(batcher, "25", 144, 784 + tos);
		} else {
			fontSmall.draw(batcher, "0", 174, 784 + tos);
		}

		// The wave goal rises by 10 per rank up to 80. The number is 10 below the goal at every
		// rank except the top one, where both read 80.
		if (myWorld.game.save.pro.commander) {
			fontTiny.draw(batcher, "Reach Wave 80", 1216, tos + 284);
			fontSmall.draw(batcher, "80", 1056, tos + 244);
		} else if (myWorld.game.save.pro.general) {
			fontTiny.draw(batcher, "Reach Wave 80", 1216, tos + 284);
			fontSmall.draw(batcher, "70", 1056, tos + 244);
		} else if (myWorld.game.save.pro.major) {
			fontTiny.draw(batcher, "Reach Wave 70", 1216, tos + 284);
			fontSmall.draw(batcher, "60", 1056, tos + 244);
		} else if (myWorld.game.save.pro.captain) {
			fontTiny.draw(batcher, "Reach Wave 60", 1216, tos + 284);
			fontSmall.draw(batcher, "50", 1056, tos + 244);
		} else if (myWorld.game.save.pro.lieutenant) {
			fontTiny.draw(batcher, "Reach Wave 50", 1216, tos + 284);
			fontSmall.draw(batcher, "40", 1056, tos + 244);
		} else if (myWorld.game.save.pro.sergeant) {
			fontTiny.draw(batcher, "Reach Wave 40", 1216, tos + 284);
			fontSmall.draw(batcher, "30", 1056, tos + 244);
		} else if (myWorld.game.save.pro.corporal) {
			fontTiny.draw(batcher, "Reach Wave 30", 1216, tos + 284);
			fontSmall.draw(batcher, "20", 1056, tos + 244);
		} else if (myWorld.game.save.pro.soldier) {
			fontTiny.draw(batcher, "Reach Wave 20", 1216, tos + 284);
			fontSmall.draw(batcher, "10", 1072, tos + 244);
		} else {
			fontTiny.draw(batcher, "Reach Wave 10", 1216, tos + 284);
			fontSmall.draw(batcher, "0", 1086, tos + 244);
		}

		if (myWorld.game.save.pro.legion) {
			fontTiny.draw(batcher, "Lead 8 Allies", 1216, 464 + tos);
			fontSmall.draw(batcher, "40", 1056, 424 + tos);
		} else if (myWorld.game.save.pro.fleet) {
			fontTiny.draw(batcher, "Lead 8 Allies", 1216, 464 + tos);
			fontSmall.draw(batcher, "20", 1056, 424 + tos);
		} else if (myWorld.game.save.pro.squad) {
			fontTiny.draw(batcher, "Lead 6 Allies", 1216, 464 + tos);
			fontSmall.draw(batcher, "10", 1072, 424 + tos);
		} else {
			fontTiny.draw(batcher, "Lead 4 Allies", 1216, 464 + tos);
			fontSmall.draw(batcher, "0", 1086, 424 + tos);
		}

		fontTiny.draw(batcher, "Boss w/ Beam", 1216, 644 + tos);
		if (myWorld.game.save.pro.sniper) {
			fontSmall.draw(batcher, "25", 1056, 604 + tos);
		} else {
			fontSmall.draw(batcher, "0", 1086, 604 + tos);
		}

		fontTiny.draw(batcher, "Kill 8 Colors", 1216, 824 + tos);
		if (myWorld.game.save.pro.artist) {
			fontSmall.draw(batcher, "25", 1056, 784 + tos);
		} else {
			fontSmall.draw(batcher, "0", 1086, 784 + tos);
		}

	}

	// vertices of a spinning five-pointed star

	public float[] star(int radius, float offset, float x, float y) {
		// Returns 10 points (20 floats) around (x, y), 36 degrees apart, turned by spin and
		// alternating between two radii. Odd i uses radius * (1 + offset) / 2 and even i uses
		// radius * offset / 2, so radius 32 with offset 1.0 gives tips at 32 and notches at 16.
		// Sine feeds x and cosine feeds y, so angles are measured from the y axis.
		double omega;
		float r;
		float stars[] = new float[20];
		double alpha = 2 * Math.PI / 10;

		for (int i = 1; i < 11; i++) {
			r = radius * (((i % 2) + offset) / 2);

			omega = i * alpha + spin;
			stars[(i - 1) * 2] = (float) (r * Math.sin(omega)) + x;
			stars[((i - 1) * 2) + 1] = (float) (r * Math.cos(omega)) + y;
		}

		return stars;
	}

}
