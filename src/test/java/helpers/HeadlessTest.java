package helpers;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

import game.PolyStar;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;

import services.GServices;

/**
 * Runs the game's own code headless: Gdx.files and mock audio from the headless backend, a
 * 1920x1080 screen so that touches map one to one, and a game built as PolyStar.create() builds
 * it, without the screen, whose renderer needs GL.
 */
public abstract class HeadlessTest {
	/** Each call that reached the game services or the theme, as "name [arguments]". */
	protected static final List<String> services = new ArrayList<String>();
	protected static final List<String> theme = new ArrayList<String>();
	protected static int gameScreens, menuScreens;

	@BeforeClass
	public static void startHeadless() {
		if (Gdx.app == null) {
			new HeadlessApplication(new ApplicationAdapter() {});
			Gdx.graphics = new MockGraphics() {
				@Override
				public int getWidth() {
					return 1920;
				}

				@Override
				public int getHeight() {
					return 1080;
				}
			};
		}
	}

	@Before
	public void clear() {
		Gdx.files.local("profile.json").delete();
		services.clear();
		theme.clear();
		gameScreens = 0;
		menuScreens = 0;
	}

	protected static PolyStar newGame() {
		PolyStar game = new PolyStar(recorder(GServices.class, services)) {
			@Override
			public void gameScreen() {
				gameScreens++;
			}

			@Override
			public void menuScreen() {
				menuScreens++;
			}
		};
		game.save = new SaveObject();
		game.sound = game.save.pro.isSound();
		game.theme = recorder(Music.class, theme);
		game.menu = game.explosion = game.shoot = game.powerup = game.bomb = game.beam = game.star = game.thunder =
				game.hit = game.death = Gdx.audio.newSound(Gdx.files.internal("data/menu_converted.mp3"));
		return game;
	}

	private static <T> T recorder(Class<T> type, List<String> calls) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			calls.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
			return method.getReturnType() == boolean.class ? false : null;
		}));
	}

	protected static int count(List<String> calls, String call) {
		int n = 0;
		for (String c : calls) {
			if (c.equals(call)) n++;
		}
		return n;
	}
}
