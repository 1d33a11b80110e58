/*
 * Draws one frame of the game with libGDX: a y-down orthographic camera 1920 units wide, a
 * ShapeRenderer for outlined and filled vector shapes, and a SpriteBatch with FreeType fonts for
 * text. Each frame, render clears the screen and advances the pulse and shared spin angle. It then
 * draws stars, tinted background bands, explosions, the player and allies, lasers, items, enemies,
 * bosses and letterbox bars, and finally the in-game HUD or, once the player is down, the timed
 * result screen. Every play-area shape is shifted down by tos. drawItem, drawEnemy, drawBoss,
 * drawSpinningLine and drawPolyLine expect shapeRenderer to be open in Line mode; drawItem and
 * drawPolyLine with glow close it, draw filled shapes and reopen it in Line mode. The fields glow,
 * polyStar, r/g/b/state, resultTime and loaded carry animation state from one frame to the next.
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
import com.badlogic.gdx.math.Polygon;

import java.util.ArrayList;

import objects.Ally;
import objects.Boss;
import objects.Enemy;
import objects.Explosion;
import objects.Item;
import objects.Laser;
import objects.Player;
import objects.Star;

public class GameRenderer {
	/**
	 * r, g and b are 0 to 255 channels of the background tint stepped by rainbow(); tos is the
	 * vertical offset of the 1080-high play area inside the camera height, copied once from the
	 * game in the constructor, so later changes to the game's value are not seen here.
	 */
	private float r = 0, g = 180, b = 255, tos;
	/**
	 * state is the rainbow phase, 0 to 5; starting at 3 with r=0, g=180, b=255 means the first
	 * frames lower green.
	 */
	private int state = 3, gameHeight, midPointY;
	/**
	 * glow bounces between about 0.05 and 0.3 in render and is used as the alpha of item halos
	 * and, halved, of the polystar halo; it also feeds the shade of colour-2 enemies.
	 */
	private float glow = 0.1f;
	/**
	 * polyStar is a palette index 0 to 7 that advances once per full glow pulse and colours the
	 * polystar halos; glowDirection is +1 or -1.
	 */
	private int polyStar = 0, glowDirection = 1;
	/**
	 * Only ever increased (by delta on the result screen), so the result animation plays once per
	 * renderer.
	 */
	private float resultTime = 0.00001f;
	/**
	 * Set once fontSmall has been generated, so the font is built on the first result-screen frame
	 * and reused afterwards.
	 */
	private boolean loaded = false;
	/**
	 * font is 160 px white, fontGold 120 px gold (the same value as palette entry 6), fontSmall
	 * 100 px white; all are flipped to match the y-down camera.
	 */
	BitmapFont font, fontGold, fontSmall;
	private ArrayList<float[]> star;
	
	private GameWorld myWorld;
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;
	
	/**
	 * gameHeight becomes the camera height while the width is fixed at 1920; both renderers share
	 * the projection, so all drawing is in these virtual units.
	 */
	public GameRenderer(GameWorld world, int gameHeight, int midPointY) {
		myWorld = world;
		
		this.gameHeight = gameHeight;
		this.midPointY = midPointY;
		
		// setToOrtho with yDown true puts y = 0 at the top and makes y grow downward, which is why
		// every font is generated with flip set.
		cam = new OrthographicCamera();
		cam.setToOrtho(true, 1920, gameHeight);
		
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(cam.combined);
		
		// One generator and one parameter object produce both fonts; only size changes before the
		// second call, so fontGold is also flipped and shadowless, and the generator is disposed
		// once both exist.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 160;
		parameter.flip = true;
		parameter.shadowOffsetX = 0;
		parameter.shadowOffsetY = 0;
		font = generator.generateFont(parameter);
		font.setColor(Color.WHITE);
		
		// fontGold's colour is set to the same gold as getColor(6).
		parameter.size = 120;
		fontGold = generator.generateFont(parameter);
		fontGold.setColor(1,0.85098039215f,0,1);
		generator.dispose();
		
		// Read after myWorld is assigned; tos is a float, so later changes on the game do not
		// reach this renderer.
		tos = myWorld.game.tos;
	}
	
	/**
	 * Returns the s corners of a regular polygon with circumradius size around (cx, cy),
	 * interleaved as x, y, with the first corner at angle radians. Example: s=3, angle 0, size 64,
	 * centre (0,0) gives (64,0), (-32,55.4), (-32,-55.4).
	 */
	public float[] buildVertices(int s, float angle, float cx, float cy, int size) {
		float dots[] = new float[s*2];
		final double alpha  = 2 * Math.PI / s;
		int c = 0;
		
		for (int i = 0; i < s; i++) {
			// x
			dots[c] = size * (float) Math.cos(i * alpha + angle) + cx;
			// y
			dots[c+1] = size * (float) Math.sin(i * alpha + angle) + cy;
			// Two slots per corner, so c runs 0, 2, 4, …, 2s-2.
			c+= 2;
		}
		return dots;
	}
	
	/**
	 * Builds a ten-point star that turns with myWorld.spin: odd points sit at r*(1+devide)/2 and
	 * even points at r*devide/2, so r=32, devide=1 gives points 32 and 16 from the centre. x uses
	 * sin and y uses cos, so angles are measured from the +y axis (downward on this camera), and
	 * the first point is at 36° plus spin.
	 */
	public float[] star(int r, float devide, float x, float y) {
		double alpha = 2 * Math.PI / 10;
		float dots[] = new float[20];
		float l;
		double gamma;
		
		// Build points
		for (int i = 1; i < 11; i++) {
			// length from origin
			l = r * (i % 2 + devide) / 2;
			// angle
	      gamma = i * alpha + myWorld.spin;
	      // i runs 1 to 10, so (i-1)*2 fills slots 0 to 19 with no gap.
	      dots[(i-1)*2] = (float) (l * Math.sin(gamma)) + x;
	      dots[(i-1)*2+1] = (float) (l *  Math.cos(gamma)) + y;
	    }
		return dots;
	}
		
	/**
	 * Fixed palette for indices 0 to 6. Any other index, including 7 and -1 used by callers, falls
	 * to the green default, and every call returns a new Color with the given alpha.
	 */
	private Color getColor(int c, float alpha) {
		Color colors;
		
		switch (c) {
		case 0:
			colors = new Color(0, 0.8f, 0.8f, alpha);
			break;
		case 1:
			colors = new Color(0.2f, 0.588235294f, 1, alpha);
			break;
		case 2:
			colors = new Color(0.760784314f, 0.2f, 1, alpha);
			break;
		case 3:
			colors = new Color(1, 0.2f, 0.705882353f, alpha);
			break;
		case 4:
			colors = new Color(0.901960784f, 0.180392157f, 0.180392157f, alpha);
			break;
		case 5:
			colors = new Color(1, 0.533333333f, 0.098039216f, alpha);
			break;
		case 6:
			colors = new Color(1, 0.85098039215f, 0, alpha);
			break;
		default:
			colors = new Color(0.180392157f, 0.901960784f, 0.180392157f, alpha);
		}
		return colors;
	}
	
	/**
	 * Rotates the segment about its midpoint by myWorld.spin radians with the standard 2D rotation
	 * and draws it in the current colour. Example: spin π/2 turns (0,0)-(2,0) into (1,-1)-(1,1).
	 */
	public void drawSpinningLine(float x1, float y1, float x2, float y2) {
		float centerX = (x1 + x2) / 2f;
		float centerY = (y1 + y2) / 2f;
		
		double newX1 = centerX + (x1 - centerX) * Math.cos(myWorld.spin) - (y1 - centerY) * Math.sin(myWorld.spin);
		double newY1 = centerY + (x1 - centerX) * Math.sin(myWorld.spin) + (y1 - centerY) * Math.cos(myWorld.spin);
		double newX2 = centerX + (x2 - centerX) * Math.cos(myWorld.spin) - (y2 - centerY) * Math.sin(myWorld.spin);
		double newY2 = centerY + (x2 - centerX) * Math.sin(myWorld.spin) + (y2 - centerY) * Math.cos(myWorld.spin);
		
		shapeRenderer.line((float) newX1, (float) newY1, (float) newX2, (float) newY2);
	}
	
	/**
	 * alive of 1 or more draws the live shape; below 1, alive is a fading value that becomes the
	 * alpha of a single spinning edge. Colours are passed in so render can dim some enemies.
	 */
	public void drawEnemy(Enemy e, Color primary, Color light, Color dark) {
		float x, y;
		// Live enemies draw their trail or orbit copies first in the dark tint, then the primary
		// rings, then the light outline on top.
		if (e.alive >= 1) {
			shapeRenderer.setColor(dark);
			// The null check must come first so isAlive is never called on a missing leader.
			if (e.leader != null && e.leader.isAlive()) {
				// Orbit around the leader's location
				for (int p = 1; p <= e.prevX.size(); p++) {
					// Only the count of stored previous positions is used in this branch, one
					// rotated copy per entry; while bolt is above 0, the enemy's own polygon is
					// drawn that many times instead.
					if (e.bolt <= 0) {
						x = e.leader.getX();
						y = e.leader.getY() - e.orbit;
						// The shape is built directly above the leader at distance orbit and
						// pivoted on the leader, so rotating it sweeps it around the leader.
						Polygon shape = new Polygon(e.buildVertices(e.getSides(), myWorld.spin, x, y + tos, 64));
						shape.setOrigin(e.leader.getX(), e.leader.getY() + tos);
						// Polygon.rotate takes degrees: spin*32 advances 1.6° per frame, each copy
						// lags 2° more than the last, and (360/maxIndex)*index spreads the group
						// evenly, e.g. maxIndex 4 puts members at 0°, 90°, 180° and 270°.
						shape.rotate(myWorld.spin * 32 - p * 2 + (360 / (float) e.maxIndex) * e.index);
						shapeRenderer.polygon(shape.getTransformedVertices());
					} else {
						shapeRenderer.polygon(e.getPolygon());
					}
				}
				shapeRenderer.setColor(primary);
				shapeRenderer.polygon(e.getPolygon(true));
				shapeRenderer.polygon(e.getPolygon(false));
			} else {
				// Trail at the previous positions
				for (int p = 0; p < e.prevX.size(); p++) {
						// Each stored position gets a radius-64 outline in the dark tint, which
						// was set above.
						shapeRenderer.polygon(buildVertices(e.getSides(), myWorld.spin, e.prevX.get(p), e.prevY.get(p) + tos, 64));
				}
				shapeRenderer.setColor(primary);
				// Radius 72 and 56 rings frame the light outline from getPolygon, which is drawn
				// afterwards.
				shapeRenderer.polygon(buildVertices(e.getSides(), myWorld.spin, e.getX(), e.getY() + tos, 72));
				shapeRenderer.polygon(buildVertices(e.getSides(), myWorld.spin, e.getX(), e.getY() + tos, 56));
			}
			shapeRenderer.setColor(light);
			shapeRenderer.polygon(e.getPolygon());
		} else {
			// The alpha is alive/1.25, so alive 0.5 gives 0.4 and the edge fades as alive falls.
			shapeRenderer.setColor(getColor(e.getColor(), e.alive / 1.25f));
			// Only the first edge of the triangle (corners 0 and 1) is drawn, spun by
			// drawSpinningLine.
			float dots[] = buildVertices(3, myWorld.spin, e.getX(), e.getY() + tos, 64);
			drawSpinningLine(dots[0], dots[1], dots[2], dots[3]);
		}
	}
	
	
	/**
	 * Each boss id 0 to 3 has its own ring sizes around getPolygon; any other id draws nothing. A
	 * dying boss draws one spinning triangle edge, like enemies, with alpha alive/1.25.
	 */
	public void drawBoss(Boss boss, Color primary, Color light) {
		float dots[];
		// Ring radii: id 0 uses 272 and 240 (death edge 256); ids 1 and 3 use 176 and 144 (160);
		// id 2 uses boss.size ± 16 (boss.size).
		switch(boss.getId()) {
		case 0:
			if (boss.alive >= 1) {
				shapeRenderer.setColor(primary);
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, 272));
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, 240));
				shapeRenderer.setColor(light);
				shapeRenderer.polygon(boss.getPolygon());
			} else {
				shapeRenderer.setColor(getColor(boss.getColor(), boss.alive / 1.25f));
				dots = buildVertices(3, myWorld.spin, boss.getX(), boss.getY() + tos, 256);
				drawSpinningLine(dots[0], dots[1], dots[2], dots[3]);
			}
			break;
		case 1:
			if (boss.alive >= 1) {
				// The shield value is also the corner count of the shield rings, drawn in the
				// green default colour; it only shows from 4 upward.
				if (boss.shield >= 4) {
					shapeRenderer.setColor(getColor(-1, 0.2f));
					shapeRenderer.polygon(buildVertices(boss.shield, myWorld.spin, boss.getX(), boss.getY() + tos, 272));
					shapeRenderer.polygon(buildVertices(boss.shield, myWorld.spin, boss.getX(), boss.getY() + tos, 240));
					shapeRenderer.setColor(getColor(-1, 0.5f));
					shapeRenderer.polygon(buildVertices(boss.shield, myWorld.spin, boss.getX(), boss.getY() + tos, 256));
				}
				shapeRenderer.setColor(primary);
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, 176));
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, 144));
				shapeRenderer.setColor(light);
				shapeRenderer.polygon(boss.getPolygon());
			} else {
				shapeRenderer.setColor(getColor(boss.getColor(), boss.alive / 1.25f));
				dots = buildVertices(3, myWorld.spin, boss.getX(), boss.getY() + tos, 160);
				drawSpinningLine(dots[0], dots[1], dots[2], dots[3]);
			}
			break;
		case 2:
			if (boss.alive >= 1) {
				shapeRenderer.setColor(primary);
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, boss.size + 16));
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, boss.size - 16));
				shapeRenderer.setColor(light);
				shapeRenderer.polygon(boss.getPolygon());
			} else {
				shapeRenderer.setColor(getColor(boss.getColor(), boss.alive / 1.25f));
				dots = buildVertices(3, myWorld.spin, boss.getX(), boss.getY() + tos, boss.size);
				drawSpinningLine(dots[0], dots[1], dots[2], dots[3]);
			}
			break;
		case 3:
			if (boss.alive >= 1) {
				shapeRenderer.setColor(primary);
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, 176));
				shapeRenderer.polygon(buildVertices(boss.getSides(), myWorld.spin, boss.getX(), boss.getY() + tos, 144));
				shapeRenderer.setColor(light);
				shapeRenderer.polygon(boss.getPolygon());
			} else {
				shapeRenderer.setColor(getColor(boss.getColor(), boss.alive / 1.25f));
				dots = buildVertices(3, myWorld.spin, boss.getX(), boss.getY() + tos, 160);
				drawSpinningLine(dots[0], dots[1], dots[2], dots[3]);
			}
			break;
		}
	}
	
	/**
	 * Steps the tint once per call around the colour wheel. Each phase moves one channel by
	 * 0.1*speed and, on reaching 0 or 255, clamps it and moves to the next phase: green up, red
	 * down, blue up, green down, red up, blue down.
	 */
	public void rainbow() {
		float speed = myWorld.speed;
		// During polystar the step is 80 times larger: at speed 1 a full channel sweep takes 2550
		// calls, at 80 it takes 32 (255/8 rounded up).
		if (myWorld.getPlayer().polystar > 0) {
			speed *= 80;
		}
		// Only one channel changes per call, so the colour always moves along one edge of the RGB
		// cube.
		switch (state) {
		case 0:
			g += 0.1f * speed;
			if (g >= 255) {
				g = 255;
				state = 1;
			}
			break;
		case 1:
			r -= 0.1f * speed;
			if (r <= 0) {
				r = 0;
				state = 2;
			}
			break;
		case 2:
			b += 0.1f * speed;
			if (b >= 255) {
				b = 255;
				state = 3;
			}
			break;
		case 3:
			g -= 0.1f * speed;
			if (g <= 0) {
				g = 0;
				state = 4;
			}
			break;
		case 4:
			r += 0.1f * speed;
			if (r >= 255) {
				r = 255;
				state = 5;
			}
			break;
		case 5:
			b -= 0.1f * speed;
			if (b <= 0) {
				b = 0;
				state = 0;
			}
			break;
		}
	}
	
	/**
	 * Draw order matters because later shapes blend over earlier ones, and the letterbox bars are
	 * drawn after the play area so they cover anything spilling past its edges.
	 */
	public void render(float delta) {
		float shade;
		float[] dots;
		Player player = myWorld.getPlayer();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// glow moves 0.01 per frame; on passing 0.3 or dropping under 0.05 it reverses and steps
		// back 0.005. Each trip to the bottom advances polyStar, which wraps from 7 to 0, roughly
		// every 50 frames.
		glow += glowDirection * 0.01;
		if (glow > 0.3f) {
			glowDirection *= -1;
			glow += glowDirection * 0.005;
		} else if (glow < 0.05f) {
			glowDirection *= -1;
			glow += glowDirection * 0.005;
			polyStar ++;
			if (polyStar > 7) {
				polyStar = 0;
			}
		}
		
		// spin is used as radians by the trig calls and as a degree base for Polygon.rotate (times
		// 32 and 48). 697.5 is a whole number of turns for both rotations and, to within 0.07, 111
		// turns in radians, so the wrap is barely seen.
		myWorld.spin += 0.05;
		if (myWorld.spin > 697.5f) {
			myWorld.spin -= 697.5f;
		}
		
		// Blending stays on until the text pass so that every setColor alpha below takes effect.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeType.Filled);
		// Each star is a radius-4 core at alpha 0.4 under a radius-8 halo at alpha 0.2.
		for (Star s : myWorld.space) {
			/* Draw star */
			shapeRenderer.setColor(1, 1, 1, 0.4f);
			shapeRenderer.circle(s.getX(), s.getY() + tos, 4);
			shapeRenderer.setColor(1, 1, 1, 0.2f);
			shapeRenderer.circle(s.getX(), s.getY() + tos, 8);
		}
		
		
		// The tint is advanced before use; while myWorld.flash is below 0.25 gold replaces it.
		// Each rectangle adds alpha 0.0325, and the bands overlap toward the top and bottom edges:
		// the 20-unit edge strips get 8 layers, about 1-(0.9675)^8 ≈ 0.23 opacity.
		rainbow();
		if (myWorld.flash < 0.25) {
			shapeRenderer.setColor(getColor(6, 0.0325f));
		} else {
			shapeRenderer.setColor(new Color(r /255,  g /255,  b /255, 0.0325f));
		}
		// The full 1080-high rect covers the whole play area once; the following rects stack from
		// the top edge.
		shapeRenderer.rect(0, 0 + tos, 1920, 1080);
		shapeRenderer.rect(0, 0 + tos, 1920, 360);
		shapeRenderer.rect(0, 0 + tos, 1920, 240);
		shapeRenderer.rect(0, 0 + tos, 1920, 180);
		shapeRenderer.rect(0, 0 + tos, 1920, 120);
		shapeRenderer.rect(0, 0 + tos, 1920, 80);
		shapeRenderer.rect(0, 0 + tos, 1920, 40);
		shapeRenderer.rect(0, 0 + tos, 1920, 20);
			
			
		// These bottom bands end at 1080 + 2, slightly past the play area's lower edge.
		shapeRenderer.rect(0, 720 + tos, 1920, 360 + 2);
		shapeRenderer.rect(0, 840 + tos, 1920, 240 + 2);
		shapeRenderer.rect(0, 900 + tos, 1920, 180 + 2);
		shapeRenderer.rect(0, 960 + tos, 1920, 120 + 2);
		shapeRenderer.rect(0, 1000 + tos, 1920, 80 + 2);
		shapeRenderer.rect(0, 1040 + tos, 1920, 40 + 2);
		shapeRenderer.rect(0, 1060 + tos, 1920, 20 + 2);
		
		shapeRenderer.end();
		


		// Line mode stays open through explosions, the player, items, enemies and enemy lasers;
		// the branches below that switch to Filled must reopen Line before returning.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		
		for (Explosion e : myWorld.explosions) {
			// The radius grows linearly with time: time 5 of max 10 with size 40 gives 20, so
			// rings at 20, 24, 16 and 12 are all drawn.
			float radius = (e.getTime() / e.getMax() * e.getSize());
			shapeRenderer.setColor(getColor(e.getColor(), 0.6f));
			shapeRenderer.circle(e.getX(), e.getY() + tos, radius);
			shapeRenderer.setColor(getColor(e.getColor(), 0.4f));
			shapeRenderer.circle(e.getX(), e.getY() + tos, 4 + radius);
			// Inner rings are added only when they would keep a positive radius: radius-4 needs
			// more than 6 and radius-8 more than 12.
			if (radius > 6) {
				shapeRenderer.circle(e.getX(), e.getY() + tos, radius - 4);
				if (radius > 12) {
					shapeRenderer.setColor(getColor(e.getColor(), 0.2f));		
					shapeRenderer.circle(e.getX(), e.getY() + tos, radius - 8);
				}
			}
		}
		
		// The player counts as alive here only above 0.97; otherwise the dying edge is drawn.
		if (player.alive > 0.97) {
			// Trail alpha falls by 0.05 per older position: p=0 gives 0.3, and p=6 reaches 0.
			for (int p = 0; p < player.prevX.size(); p++) {
				if (player.polystar > 0) {
					// The shifts put the figure's centre (x+32, y+32) 8 units right of the stored
					// position and level with it.
					drawPolyLine(player.prevX.get(p)-24, player.prevY.get(p)-32 + tos, 0.3f - p * 0.05f, false);
				} else {
					shapeRenderer.setColor(getColor(player.color, 0.3f - p * 0.05f));
					shapeRenderer.polygon(buildVertices(3, 0f, player.prevX.get(p), player.prevY.get(p) + tos, 64));
				}
			}
			if (player.shield > 0) {
				shapeRenderer.setColor(getColor(player.color, 0.2f));
				// The shield has shield+3 corners, so shield 1 draws a square; the radius 104 and
				// 88 rings are faint and the 96 ring is brighter.
				shapeRenderer.polygon(buildVertices(player.shield + 3, myWorld.spin, player.getX(), player.getY() + tos, 104));
				shapeRenderer.polygon(buildVertices(player.shield + 3, myWorld.spin, player.getX(), player.getY() + tos, 88));
				shapeRenderer.setColor(getColor(player.color, 0.5f));
				shapeRenderer.polygon(buildVertices(player.shield + 3, myWorld.spin, player.getX(), player.getY() + tos, 96));
			}
			/* Draw the allys */
			int size = player.allies.size();
			// Allies are built at their own positions without tos, spun around the player, then
			// shifted by tos, so the pivot and the vertices share the same untranslated space.
			Polygon p;
			float rotate;
			for (Ally a : player.allies) {
				// Each ally gets an equal share of the circle, e.g. 3 allies at 0°, 120° and 240°.
				rotate = (360 / (float) size) * a.index;
				shapeRenderer.setColor(getColor(a.color, 0.4f));
				
				/* Primary */
				p = new Polygon(buildVertices(a.sides, myWorld.spin, a.getX(), a.getY(), 40));
				// The origin is the untranslated player position to match the vertices built
				// without tos.
				p.setOrigin(player.getX(), player.getY());
				// spin*48 turns the group 2.4° per frame, faster than the enemy orbits.
				p.rotate(myWorld.spin * 48 + rotate);
				// The translation is applied after rotation, so tos moves the whole orbit down
				// without shifting the pivot.
				p.translate(0, tos);
				shapeRenderer.polygon(p.getTransformedVertices());
				
				/* Secondary */
				p.setVertices(buildVertices(a.sides, myWorld.spin, a.getX(), a.getY(), 24));
				// setVertices swaps in new local vertices while the origin, rotation and
				// translation set above carry over, so all three rings turn together.
				shapeRenderer.polygon(p.getTransformedVertices());
				
				/* Outline */
				shapeRenderer.setColor(getColor(a.color, 0.8f));
				p.setVertices(buildVertices(a.sides, myWorld.spin, a.getX(), a.getY(), 32));
				shapeRenderer.polygon(p.getTransformedVertices());
			}
			// With polystar active the player is the eight-colour figure with a filled halo, drawn
			// by drawPolyLine, which reopens Line mode; otherwise it is a fixed triangle (angle 0)
			// pointing toward +x.
			if (player.polystar > 0) {
				drawPolyLine(player.getX()-24, player.getY()-32 + tos, 0.6f, true);
			} else {
				/* Player triangle */
				shapeRenderer.setColor(getColor(player.color, 0.3f));
				shapeRenderer.polygon(buildVertices(3, 0f, player.getX(), player.getY() + tos, 72));
				shapeRenderer.polygon(buildVertices(3, 0f, player.getX(), player.getY() + tos, 56));
				shapeRenderer.setColor(getColor(player.color, 0.8f));
				shapeRenderer.polygon(buildVertices(3, 0f, player.getX(), player.getY() + tos, 64));
			}
			
			/* Player Bullets */
			int color;
			// Each player laser is a faint 56×8 box around a 48-long, 3-wide line running right
			// from its position.
			for (Laser laser : myWorld.playerLasers) {
				color = laser.color;
				shapeRenderer.setColor(getColor(color, 0.3f));
				shapeRenderer.rect(laser.getX()-4, laser.getY()-4 + tos, 56, 8);
				shapeRenderer.setColor(getColor(color, 0.8f));
				shapeRenderer.rectLine(laser.getX(), laser.getY() + tos, laser.getX() +48, laser.getY() + tos, 3);
			}
			
			// Line mode is closed so the beam can be filled, then reopened so items, enemies and
			// the final end() still pair correctly.
			shapeRenderer.end();
			
			
			shapeRenderer.begin(ShapeType.Filled);
			if (player.laser > 0) {
				// height is a tent curve over player.laser: 0 at 0 and 1, peaking at 1 when
				// player.laser is 0.5. At 0.25, height is 0.5, making the outer beam 20 tall and
				// the core 5 tall.
				float height = 1 - Math.abs(player.laser - 0.5f) * 2;
				shapeRenderer.setColor(getColor(1, 0.3f));
				// The beam starts 64 right of the player and is 1980 wide, which runs past the
				// 1920 screen edge.
				shapeRenderer.rect(player.getX() + 64, player.getY() - 8 - 4 * height + tos, 1980, 16 + 8 * height);
				shapeRenderer.setColor(getColor(1, 0.8f));
				shapeRenderer.rect(player.getX() + 72, player.getY() - 4 * height + tos, 1964, 1 + 8 * height);
			}
			shapeRenderer.end();
			
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		} else {
			// A dying player fades like a dying enemy, one spinning triangle edge at alpha
			// alive/1.25.
			shapeRenderer.setColor(getColor(player.color, player.alive / 1.25f));
			dots = buildVertices(3, myWorld.spin, player.getX(), player.getY() + tos, 64);
			drawSpinningLine(dots[0], dots[1], dots[2], dots[3]);
		}

		
		/* Draw items */
		for (Item i : myWorld.items) {
			// drawItem closes and reopens Line mode for each item to draw its filled halo.
			drawItem(i);
		}
		
		// Only colour-2 enemies use shade: they pulse against glow and grow fainter each wave.
		// Example: glow 0.1 at wave 20 gives shade 0.7 and primary alpha 0.21.
		shade = 1 - (glow + myWorld.wave / 100f ) ;
		/* Draw shapes */
		for (Enemy e : myWorld.enemies) {
			// Primary rings at alpha 0.3, light outline at 0.8 and dark trail at 0.2, each scaled
			// by shade for colour 2.
			drawEnemy(e, getColor(e.getColor(), e.getColor() == 2 ? shade * 0.3f : 0.3f), getColor(e.getColor(), e.getColor() == 2 ? shade * 0.8f : 0.8f), getColor(e.getColor(), e.getColor() == 2 ? shade * 0.2f : 0.2f));
		}
		for (Boss b : myWorld.bosses) {
			drawBoss(b, getColor(b.getColor(), 0.3f), getColor(b.getColor(), 0.8f));
		}
		
	
		for (Laser l : myWorld.enemyLasers) {
			shapeRenderer.setColor(getColor(l.color, 0.4f));
			// The quad runs back from the laser position. Its horizontal length is
			// 48*(1600-xoff)/1600 + 4 and its vertical drop is 48*yoff/1600, and -direction picks
			// the side. Example: xoff 0, yoff 0, direction 1 puts the far edge at x-52.
			shapeRenderer.polygon(new float[] {
					l.getX()-4, l.getY()-4 + tos,
					l.getX()-4, l.getY()+4 + tos,
					l.getX()+(48 * ((1600 - l.xoff) / 1600f)+4) * -1 * l.direction, l.getY() - 48* (l.yoff / 1600f)+4 + tos,
					l.getX()+(48 * ((1600 - l.xoff) / 1600f)+4) * -1 * l.direction, l.getY() - 48* (l.yoff / 1600f)-4 + tos
			});
			shapeRenderer.setColor(getColor(l.color, 0.8f));
			// The bright core matches the quad without its 4-unit padding, ending 48 units back
			// when xoff and yoff are 0.
			shapeRenderer.rectLine(l.getX(), l.getY() + tos, l.getX()+48*((1600-l.xoff) / 1600f)  * -1 * l.direction, l.getY()-48*(l.yoff/1600f) + tos, 3);
		}
		shapeRenderer.end();
		
		/* Black bars above and below the play area */
		if (tos != 0) {
			// The bars fill 0 to tos above and tos units below the play area, painted opaque over
			// anything that spilled outside it.
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 1);
			shapeRenderer.rect(0, 0, 1920, tos);
			shapeRenderer.rect(0, 1080 + tos, 1920, tos);
			shapeRenderer.end();
			
			shapeRenderer.begin(ShapeType.Line);
			shapeRenderer.setColor(255, 255, 255, 0.30f);
			// A 4-high outline centred on each border, then a brighter line exactly on it.
			shapeRenderer.rect(0, tos-2, 1920, 4);
			shapeRenderer.rect(0, tos+1080-2, 1920, 4);
			shapeRenderer.setColor(255, 255, 255, 0.80f);
			shapeRenderer.line(0, tos, 1920, tos);
			shapeRenderer.line(0, tos+1080, 1920, tos+1080);
			shapeRenderer.end();
		}
		
		// Blending is off for the text pass and turned back on only where overlays need alpha.
		Gdx.gl.glDisable(GL20.GL_BLEND);
		// The HUD shows while the player is at or above 0.97; below that the result screen
		// replaces it.
		if (player.alive >= 0.97) {
			batcher.begin();
			/* Draw score */
			String num = String.valueOf(myWorld.score);
			// Right-aligns the score by estimating 96 units per digit and 48 per '1'. Example:
			// "110" gives 288-96 = 192, drawn from x 1714.
			int offset = 96 * num.length();
			char chars[] = num.toCharArray();
			for (char c : chars) {
				if (c == '1') {
					offset -= 48;
				}
			}
			font.draw(batcher, num, 1906 - offset, 20);
			
			num = String.valueOf(myWorld.stars);
			// The same right alignment for the star count at 70 per digit and 35 per '1'.
			offset = 70 * num.length();
			chars = num.toCharArray();
			for (char c : chars) {
				if (c == '1') {
					offset -= 35;
				}
			}
			// With a letterbox the star count moves up 10 units.
			fontGold.draw(batcher, num, 1900 - offset, 120 - (tos != 0 ? 10 : 0));
			if (myWorld.rest > 0) {
				// Shows (int)rest + 1, so 0.3 reads "1" and 2.0 reads "3".
				font.draw(batcher, String.valueOf((int)(myWorld.rest) + 1), 960-20, 500+20 + tos);
			}
			
			if (myWorld.wave != 0) {
				// On the boss wave the label reads BOSS, and each live boss gets a number above
				// it.
				if (myWorld.boss != myWorld.wave) {
					font.draw(batcher, "Wave " + myWorld.wave, 20, 20);
				} else {
					font.draw(batcher, "BOSS", 20, 20);
					for (Boss b : myWorld.bosses) {
						if (b.isAlive()) {
							// The number is the boss's side count minus 2, so a square boss shows
							// 2.
							num = String.valueOf(b.getSides()-2);
							int length = 0;
							// Any '1' in the string shifts it right by 24 once, however many ones
							// it has.
							if (num.indexOf("1") != -1) {
								length = 24;
							}
							font.draw(batcher, num, b.getX()-(48*num.length()) + length, b.getY()-48 + tos);
						}
					}
				}
			}
			batcher.end();
			
			// While wait is above 0 the screen is dimmed; exactly 2 shows Paused, any other value
			// a countdown of (int)wait + 1.
			if (myWorld.wait > 0) {
				Gdx.gl.glEnable(GL20.GL_BLEND);
				shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				shapeRenderer.setColor(0, 0, 0, 0.5f);
				// 2000 × (1100 + 2·tos) covers the whole camera with a margin.
				shapeRenderer.rect(0, 0, 2000, 1100 + (tos * 2));
				shapeRenderer.end();
				Gdx.gl.glDisable(GL20.GL_BLEND);
				batcher.begin();
				if (myWorld.wait == 2) {
					font.draw(batcher, "Paused", 900-220, 500+20 + tos);
				} else {
					font.draw(batcher, String.valueOf((int)(myWorld.wait) + 1), 960-20, 500+20 + tos);
				}
				batcher.end();
			} else {
				shapeRenderer.begin(ShapeType.Filled);
				shapeRenderer.setColor(Color.WHITE);
				// Without a wait, two white bars draw the pause icon in the lower right.
				shapeRenderer.rect(1800, 980+(tos*2),30,80);
				shapeRenderer.rect(1850, 980+(tos*2),30,80);
				shapeRenderer.end();
			}
		} else {
			// fontSmall is generated here once, on the first result frame, with the same
			// parameters as the other fonts but 100 px.
			if (!loaded) {
				FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("visitor1.ttf"));
				FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
				parameter.size = 100;
				parameter.flip = true;
				parameter.shadowOffsetX = 0;
				parameter.shadowOffsetY = 0;
				fontSmall = generator.generateFont(parameter);
				fontSmall.setColor(Color.WHITE);
				generator.dispose();
				loaded = true;
			}
			Gdx.gl.glEnable(GL20.GL_BLEND);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 0.5f);
			shapeRenderer.rect(0, 0, 2000, 1100 + (tos*2));
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			
			batcher.begin();
			String num;
			// resultTime counts seconds since the result screen opened, starting just above zero.
			// During the first second the shown score counts up from 0; stars appear at 1, the
			// wave at 1.5, the buttons fade in from 2 and their labels show at 2.25.
			if (resultTime < 1) {
				// Example: score 250 at resultTime 0.4 shows 100.
				num = String.valueOf((int)(myWorld.score * resultTime));
			} else {
				num = String.valueOf(myWorld.score);
			}
			// 48 units per character is half the 96-per-digit width used on the HUD, so the score
			// is centred on x 960; each '1' removes half its 48-unit saving.
			int offset = 24 * 2 * num.length();
			char chars[] = num.toCharArray();
			for (char c : chars) {
				if (c == '1') {
					offset -= 24;
				}
			}
			font.draw(batcher, num, 960 - offset, 320 + tos);
			// Advanced after the score is drawn, so the first frame shows a count of 0.
			resultTime += delta;
			if (resultTime >= 1) {
				num = String.valueOf(myWorld.stars);
				// Centre-style offset for the star count at 36 per character and 18 per '1'.
				offset = 18 * 2 * num.length();
				chars = num.toCharArray();
				for (char c : chars) {
					if (c == '1') {
						offset -= 18;
					}
				}
				fontGold.draw(batcher, "stars: " + num, 730-offset, 440 + tos);
			}
			if (resultTime >= 1.5) {
				// offset still holds the value from the stars line, because resultTime >= 1.5 also
				// passed resultTime >= 1, so the wave line starts at the same x.
				fontSmall.draw(batcher, "Wave: " + myWorld.wave, 730-offset, 520 + tos);
			}
			batcher.end();
			
			if (resultTime >= 2) {
				// At resultTime 2 fade is 0.5 and at 2.25 it is 1; from then on it is held at 1.
				float fade = 1 - ((2.25f - resultTime) * 2);
				// Before 2.25 the formula gives values below 1, e.g. 0.6 at 2.05.
				if (resultTime >= 2.25) {
					fade = 1;
				}
				
				Gdx.gl.glEnable(GL20.GL_BLEND);
				shapeRenderer.begin(ShapeType.Filled);
				
				/* Buttons */
				shapeRenderer.setColor(20/255f,20/255f,20/255f,0.95f * fade);
				// Dark button bodies: Menu on the left, Play on the right.
				shapeRenderer.rect(400,700 + tos,360,120);
				shapeRenderer.rect(1160,700 + tos,360,120);
				// Red (4) tints Menu and green (7, the default colour) tints Play.
				shapeRenderer.setColor(getColor(4, 0.1f * fade));
				shapeRenderer.rect(400,700 + tos,360,120);
				shapeRenderer.setColor(getColor(7, 0.125f * fade));
				shapeRenderer.rect(1160,700 + tos,360,120);
				shapeRenderer.end();
				
				shapeRenderer.begin(ShapeType.Line);
				shapeRenderer.setColor(getColor(4, 0.8f * fade));
				shapeRenderer.rect(400,700 + tos,360,120);
				shapeRenderer.setColor(getColor(7, 0.8f * fade));
				shapeRenderer.rect(1160,700 + tos, 360, 120);
				// button -1 means none is highlighted; values other than 0 or 1 draw nothing.
				if (myWorld.button != -1) {
					switch (myWorld.button) {
					case 0:
						shapeRenderer.setColor(getColor(4, 0.5f));
						// The highlight grows 50*click on every side: click 0.2 gives a 380×140
						// frame around the 360×120 button.
						shapeRenderer.rect(400 - (myWorld.click * 50), 700 + tos- (myWorld.click * 50), 360 + (myWorld.click * 100), 120 + (myWorld.click * 100));
					break;
					case 1:
						shapeRenderer.setColor(getColor(7, 0.5f));
						shapeRenderer.rect(1160 - (myWorld.click * 50), 700 + tos- (myWorld.click * 50), 360 + (myWorld.click * 100), 120 + (myWorld.click * 100));
					break;
					}
				}
					
				shapeRenderer.end();
				Gdx.gl.glDisable(GL20.GL_BLEND);
				
				// Labels appear only once the buttons are fully faded in.
				if (resultTime >= 2.25) {
					batcher.begin();
					fontSmall.draw(batcher, "Menu", 460, 735 + tos);
					fontSmall.draw(batcher, "Play", 1220, 735 + tos);
					batcher.end();
				}
				
				
			}
		}

	}


	/**
	 * Draws the eight-colour figure around (x+32, y+32): four 36-unit squares in colours 0, 2, 4
	 * and 6 and four diamonds in 1, 3, 5 and 7, all at alpha o. The parameter glow shadows the
	 * field, so the halo alpha reads this.glow.
	 */
	public void drawPolyLine(float x, float y, float o, boolean glow) {
		// Requires Line mode open on entry: this branch ends it, draws a radius-56 halo at
		// this.glow/2 in the polyStar colour plus filled versions of every shape, then reopens
		// Line for the outlines below.
		if (glow) {
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(getColor(polyStar, this.glow/ 2));
			shapeRenderer.circle(x+32, y+32, 56);
			
			shapeRenderer.setColor(getColor(0, o));
			shapeRenderer.rect(x+32, y-4, 36, 36);
			shapeRenderer.setColor(getColor(1, o));
			shapeRenderer.triangle(x+32, y+32, x+56, y+8, x+56, y+56);
			shapeRenderer.triangle(x+56, y+8, x+56, y+56, x+80, y+32);
			shapeRenderer.setColor(getColor(2, o));
			shapeRenderer.rect(x+32, y+32, 36, 36);
			shapeRenderer.setColor(getColor(3, o));
			shapeRenderer.triangle(x+8, y+56, x+32, y+32, x+32, y+80);
			shapeRenderer.triangle(x+32, y+32, x+32, y+80, x+56, y+56);
			shapeRenderer.setColor(getColor(4, o));
			shapeRenderer.rect(x-4, y+32, 36, 36);
			shapeRenderer.setColor(getColor(5, o));
			shapeRenderer.triangle(x-16, y+32, x+8, y+8, x+8, y+56);
			shapeRenderer.triangle(x+8, y+8, x+8, y+56, x+32, y+32);
			shapeRenderer.setColor(getColor(6, o));
			shapeRenderer.rect(x-4, y-4, 36, 36);
			shapeRenderer.setColor(getColor(7, o));
			shapeRenderer.triangle(x+8, y+8, x+32, y-16, x+32, y+32);
			shapeRenderer.triangle(x+32, y-16, x+32, y+32, x+56, y+8);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		}
		// The outlines repeat the filled layout: each diamond is drawn as its four edges.
		shapeRenderer.setColor(getColor(0, o));
		shapeRenderer.rect(x+32, y-4, 36, 36);
		shapeRenderer.setColor(getColor(1, o));
		shapeRenderer.line(x+32, y+32, x+56, y+8);
		shapeRenderer.line(x+32, y+32, x+56, y+56);
		shapeRenderer.line(x+56, y+8, x+80, y+32);
		shapeRenderer.line(x+56, y+56, x+80, y+32);
		shapeRenderer.setColor(getColor(2, o));
		shapeRenderer.rect(x+32, y+32, 36, 36);
		shapeRenderer.setColor(getColor(3, o));
		shapeRenderer.line(x+8, y+56, x+32, y+32);
		shapeRenderer.line(x+8, y+56, x+32, y+80);
		shapeRenderer.line(x+32, y+32, x+56, y+56);
		shapeRenderer.line(x+32, y+80, x+56, y+56);
		shapeRenderer.setColor(getColor(4, o));
		shapeRenderer.rect(x-4, y+32, 36, 36);
		shapeRenderer.setColor(getColor(5, o));
		shapeRenderer.line(x-16, y+32, x+8, y+8);
		shapeRenderer.line(x-16, y+32, x+8, y+56);
		shapeRenderer.line(x+8, y+8, x+32, y+32);
		shapeRenderer.line(x+8, y+56, x+32, y+32);
		shapeRenderer.setColor(getColor(6, o));
		shapeRenderer.rect(x-4, y-4, 36, 36);
		shapeRenderer.setColor(getColor(7, o));
		shapeRenderer.line(x+8, y+8, x+32, y-16);
		shapeRenderer.line(x+8, y+8, x+32, y+32);
		shapeRenderer.line(x+32, y-16, x+56, y+8);
		shapeRenderer.line(x+32, y+32, x+56, y+8);
	}
	
	/**
	 * Each item id 0 to 8 first closes Line mode, fills a radius-56 halo at the current glow alpha
	 * around (x+32, y+32), then reopens Line and draws its icon as a 0.4 faint and 0.8 bright
	 * outline. Other ids draw nothing and leave the renderer state unchanged.
	 */
	public void drawItem(Item i) {
		switch (i.id) {
		case 0:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(5, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(5, 0.4f));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 37);
			shapeRenderer.circle(i.x+32, i.y+32+tos, 27);
			shapeRenderer.setColor(getColor(5, 0.8f));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 32);
			shapeRenderer.setColor(getColor(6, 0.4f));
			break;
		case 1:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(6, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(6, 0.4f));
			// The three stars at radius 28, 36 and 32, with inner ratios 0.8, 1.2 and 1, give
			// faint outer and inner outlines around a bright middle star.
			shapeRenderer.polygon(star(28, 0.8f, i.x+32, i.y+32+tos));
			shapeRenderer.polygon(star(36, 1.2f, i.x+32, i.y+32+tos));
			shapeRenderer.setColor(getColor(6, 0.8f));
			shapeRenderer.polygon(star(32, 1, i.x+32, i.y+32+tos));
			break;
		case 2:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(1, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(1, 0.4f));
			shapeRenderer.rect(i.x+18, i.y-2+tos, 26, 14);
			shapeRenderer.rect(i.x+10, i.y+12+tos, 44, 54);
			shapeRenderer.setColor(getColor(1, 0.8f));
			shapeRenderer.rect(i.x+21, i.y+tos, 20, 12);
			shapeRenderer.rect(i.x+12, i.y+12+tos, 40, 16);
			shapeRenderer.rect(i.x+12, i.y+12+tos, 40, 52);
			break;
		case 3:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(7, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(7, 0.4f));
			shapeRenderer.line(i.x+4, i.y+8+tos, i.x+4, i.y+44+tos);
			shapeRenderer.line(i.x+60, i.y+8+tos, i.x+60, i.y+44+tos);
			shapeRenderer.line(i.x+4, i.y+8+tos, i.x+60, i.y+8+tos);
			shapeRenderer.line(i.x+4, i.y+44+tos, i.x+32, i.y+64+tos);
			shapeRenderer.line(i.x+60, i.y+44+tos, i.x+32, i.y+64+tos);
			/* Inside */
			shapeRenderer.line(i.x+12, i.y+16+tos, i.x+12, i.y+44+tos);
			shapeRenderer.line(i.x+52, i.y+16+tos, i.x+52, i.y+44+tos);
			shapeRenderer.line(i.x+12, i.y+16+tos, i.x+52, i.y+16+tos);
			shapeRenderer.line(i.x+12, i.y+44+tos, i.x+32, i.y+56+tos);
			shapeRenderer.line(i.x+52, i.y+44+tos, i.x+32, i.y+56+tos);
			
			shapeRenderer.setColor(getColor(7, 0.8f));
			shapeRenderer.line(i.x+8, i.y+12+tos, i.x+8, i.y+44+tos);
			shapeRenderer.line(i.x+56, i.y+12+tos, i.x+56, i.y+44+tos);
			shapeRenderer.line(i.x+8, i.y+12+tos, i.x+56, i.y+12+tos);
			shapeRenderer.line(i.x+8, i.y+44+tos, i.x+32, i.y+60+tos);
			shapeRenderer.line(i.x+56, i.y+44+tos, i.x+32, i.y+60+tos);
			break;
		case 4:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(6, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(6, 0.4f));
			
			shapeRenderer.line(i.x+40, i.y-4+tos, i.x+4, i.y+24+tos);
			shapeRenderer.line(i.x+40, i.y-4+tos, i.x+36, i.y+24+tos);
			shapeRenderer.line(i.x+4, i.y+24+tos, i.x+28, i.y+40+tos);
			shapeRenderer.line(i.x+36, i.y+24+tos, i.x+60, i.y+40+tos);
			shapeRenderer.line(i.x+28, i.y+40+tos, i.x+24, i.y+64+tos);
			shapeRenderer.line(i.x+60, i.y+40+tos, i.x+24, i.y+68+tos);
			
			shapeRenderer.setColor(getColor(6, 0.8f));
			shapeRenderer.line(i.x+36, i.y+tos, i.x+8, i.y+24+tos);
			shapeRenderer.line(i.x+36, i.y+tos, i.x+32, i.y+24+tos);
			shapeRenderer.line(i.x+8, i.y+24+tos, i.x+32, i.y+40+tos);
			shapeRenderer.line(i.x+32, i.y+24+tos, i.x+56, i.y+40+tos);
			shapeRenderer.line(i.x+32, i.y+40+tos, i.x+28, i.y+64+tos);
			shapeRenderer.line(i.x+56, i.y+40+tos, i.x+28, i.y+64+tos);
			break;
		case 5:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(0, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(0, 0.4f));
			shapeRenderer.rect(i.x+8, i.y+12+tos, 32, 8);
			shapeRenderer.rect(i.x+32, i.y+28+tos, 32, 8);
			shapeRenderer.rect(i.x+8, i.y+44+tos, 32, 8);
			shapeRenderer.setColor(getColor(0, 0.8f));
			shapeRenderer.line(i.x+12, i.y+16+tos, i.x+36, i.y+16+tos);
			shapeRenderer.line(i.x+36, i.y+32+tos, i.x+60, i.y+32+tos);
			shapeRenderer.line(i.x+12, i.y+48+tos, i.x+36, i.y+48+tos);
			break;
		case 6:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(4, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(4, 0.4f));
			shapeRenderer.line(i.x+60, i.y+4+tos, i.x+24, i.y+24+tos);
			shapeRenderer.line(i.x+60, i.y+4+tos, i.x+40, i.y+40+tos);
			shapeRenderer.line(i.x+24, i.y+24+tos, i.x+4, i.y+60+tos);
			shapeRenderer.line(i.x+40, i.y+40+tos, i.x+4, i.y+60+tos);
			shapeRenderer.setColor(getColor(4, 0.8f));
			shapeRenderer.line(i.x+56, i.y+8+tos, i.x+24, i.y+24+tos);
			shapeRenderer.line(i.x+56, i.y+8+tos, i.x+40, i.y+40+tos);
			shapeRenderer.line(i.x+24, i.y+24+tos, i.x+8, i.y+56+tos);
			shapeRenderer.line(i.x+40, i.y+40+tos, i.x+8, i.y+56+tos);
			break;
		case 7: // ALLY
			// The icon's side count is the saved ally value plus 2, so 1 draws a triangle; it
			// spins with myWorld.spin.
			int sides = myWorld.game.save.pro.getAlly() + 2;
			shapeRenderer.end();
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(getColor(3, glow));
			shapeRenderer.circle(i.x+32, i.y+32+tos, 56);
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(3, 0.4f));
			shapeRenderer.polygon(buildVertices(sides, myWorld.spin, i.x+32, i.y+32+tos, 38));
			shapeRenderer.polygon(buildVertices(sides, myWorld.spin, i.x+32, i.y+32+tos, 26));
			shapeRenderer.setColor(getColor(3, 0.8f));
			shapeRenderer.polygon(buildVertices(sides, myWorld.spin, i.x+32, i.y+32+tos, 32));
			break;
		case 8:
			shapeRenderer.end();
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			// A smaller version of the drawPolyLine figure (24-unit squares, 16-unit diamond
			// steps) filled and outlined at alpha 0.6, with the halo in the polyStar colour at
			// full glow.
			shapeRenderer.setColor(getColor(polyStar, glow));
			shapeRenderer.circle(i.x + 32, i.y + 32 + tos, 56);
			shapeRenderer.setColor(getColor(0, 0.6f));
			shapeRenderer.rect(i.x+32, i.y+8+tos, 24, 24);
			shapeRenderer.setColor(getColor(1, 0.6f));
			shapeRenderer.triangle(i.x+32, i.y+32+tos, i.x+48, i.y+16+tos, i.x+48, i.y+48+tos);
			shapeRenderer.triangle(i.x+48, i.y+16+tos, i.x+48, i.y+48+tos, i.x+64, i.y+32+tos);
			shapeRenderer.setColor(getColor(2, 0.6f));
			shapeRenderer.rect(i.x+32, i.y+32+tos, 24, 24);
			shapeRenderer.setColor(getColor(3, 0.6f));
			shapeRenderer.triangle(i.x+16, i.y+48+tos, i.x+32, i.y+32+tos, i.x+32, i.y+64+tos);
			shapeRenderer.triangle(i.x+32, i.y+32+tos, i.x+32, i.y+64+tos, i.x+48, i.y+48+tos);
			shapeRenderer.setColor(getColor(4, 0.6f));
			shapeRenderer.rect(i.x+8, i.y+32+tos, 24, 24);
			shapeRenderer.setColor(getColor(5, 0.6f));
			shapeRenderer.triangle(i.x, i.y+32+tos, i.x+16, i.y+16+tos, i.x+16, i.y+48+tos);
			shapeRenderer.triangle(i.x+16, i.y+16+tos, i.x+16, i.y+48+tos, i.x+32, i.y+32+tos);
			shapeRenderer.setColor(getColor(6, 0.6f));
			shapeRenderer.rect(i.x+8, i.y+8+tos, 24, 24);
			shapeRenderer.setColor(getColor(7, 0.6f));
			shapeRenderer.triangle(i.x+16,i.y+16+tos, i.x+32, i.y+tos, i.x+32, i.y+32+tos);
			shapeRenderer.triangle(i.x+32, i.y+tos, i.x+32, i.y+32+tos, i.x+48, i.y+16+tos);
			// Closed here and reopened in Line mode so the caller's Line batch continues after the
			// item.
			shapeRenderer.end();
			
			shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			shapeRenderer.setColor(getColor(0, 0.6f));
			shapeRenderer.rect(i.x+32, i.y+8+tos, 24, 24);
			shapeRenderer.setColor(getColor(1, 0.6f));
			shapeRenderer.line(i.x+32, i.y+32+tos, i.x+48, i.y+16+tos);
			shapeRenderer.line(i.x+32, i.y+32+tos, i.x+48, i.y+48+tos);
			shapeRenderer.line(i.x+48, i.y+16+tos, i.x+64, i.y+32+tos);
			shapeRenderer.line(i.x+48, i.y+48+tos, i.x+64, i.y+32+tos);
			shapeRenderer.setColor(getColor(2, 0.6f));
			shapeRenderer.rect(i.x+32, i.y+32+tos, 24, 24);
			shapeRenderer.setColor(getColor(3, 0.6f));
			shapeRenderer.line(i.x+16, i.y+48+tos, i.x+32, i.y+32+tos);
			shapeRenderer.line(i.x+16, i.y+48+tos, i.x+32, i.y+64+tos);
			shapeRenderer.line(i.x+32, i.y+32+tos, i.x+48, i.y+48+tos);
			shapeRenderer.line(i.x+32, i.y+64+tos, i.x+48, i.y+48+tos);
			shapeRenderer.setColor(getColor(4, 0.6f));
			shapeRenderer.rect(i.x+8, i.y+32+tos, 24, 24);
			shapeRenderer.setColor(getColor(5, 0.6f));
			shapeRenderer.line(i.x, i.y+32+tos, i.x+16, i.y+16+tos);
			shapeRenderer.line(i.x, i.y+32+tos, i.x+16, i.y+48+tos);
			shapeRenderer.line(i.x+16, i.y+16+tos, i.x+32, i.y+32+tos);
			shapeRenderer.line(i.x+16, i.y+48+tos, i.x+32, i.y+32+tos);
			shapeRenderer.setColor(getColor(6, 0.6f));
			shapeRenderer.rect(i.x+8, i.y+8+tos, 24, 24);
			shapeRenderer.setColor(getColor(7, 0.6f));
			shapeRenderer.line(i.x+16,i.y+16+tos, i.x+32, i.y+tos);
			shapeRenderer.line(i.x+16,i.y+16+tos, i.x+32, i.y+32+tos);
			shapeRenderer.line(i.x+32, i.y+tos, i.x+48, i.y+16+tos);
			shapeRenderer.line(i.x+32, i.y+32+tos, i.x+48, i.y+16+tos);
			break;
		}
	}
}
