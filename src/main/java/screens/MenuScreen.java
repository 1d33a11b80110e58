package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;

import game.PolyStar;

import helpers.MenuInputHandler;

import world.MenuRenderer;
import world.MenuWorld;

/**
 * The home screen and its store, score and award pages, drawn in a 1920 by (1080 + 2*tos) space.
 */
public class MenuScreen extends ScreenAdapter {
	private MenuWorld world;
	private MenuRenderer renderer;

	public MenuScreen(PolyStar game) {
		int gameHeight = (int) (1080 + 2 * game.tos);
		int midPointY = gameHeight / 2;
		world = new MenuWorld(midPointY, game);
		renderer = new MenuRenderer(world, gameHeight, midPointY);
		Gdx.input.setInputProcessor(new MenuInputHandler(world));
	}

	@Override
	public void render(float delta) {
		world.update(delta);
		renderer.render(delta);
	}
}
