package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;

import game.PolyStar;

import helpers.InputHandler;

import world.GameRenderer;
import world.GameWorld;

/**
 * A run of the game: its world, its renderer and the input that moves and fires the ship.
 */
public class GameScreen extends ScreenAdapter {
	private GameWorld world;
	private GameRenderer renderer;

	public GameScreen(PolyStar game) {
		int gameHeight = (int) (1080 + 2 * game.tos);
		int midPointY = gameHeight / 2;
		world = new GameWorld(midPointY, game);
		renderer = new GameRenderer(world, gameHeight, midPointY);
		Gdx.input.setInputProcessor(new InputHandler(world));
	}

	@Override
	public void render(float delta) {
		world.update(delta);
		renderer.render(delta);
	}
}
