/*
 * Game root: create() loads saved settings, a looping theme track and ten sound effects, sets an
 * offset for narrow screens and opens the menu. gameScreen and menuScreen replace the current
 * screen with a fresh instance, and dispose releases the audio after the base cleanup.
 */
package game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import helpers.SaveObject;

import screens.GameScreen;
import screens.MenuScreen;

import services.GServices;

public class PolyStar extends Game {
    /**
     * Static, so other classes can reach the services without a game reference; each constructor
     * call overwrites it.
     */
    public static GServices googleServices;

    public boolean sound;
    public SaveObject save;
    public Music theme;
    public Sound menu, explosion, shoot, powerup, bomb, beam, star,
            thunder, hit, death;
    public float tos = 0;
    public int ad = 2;

    public PolyStar(GServices googleServices) {
        PolyStar.googleServices = googleServices;
    }

    @Override
    public void create() {

        Gdx.app.log("PolyStar", "created");
        // Narrower screens than 3:2 get an extra offset
        if ((float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight() < 1.5) {
            // For example, 1280x960 gives 1.333, below 1.5, so tos is 180; 1920x1080 gives 1.78
            // and tos stays 0.
            tos = 180;
        }

        save = new SaveObject();
        theme = Gdx.audio.newMusic(Gdx.files.internal("data/theme.mp3"));
        theme.setLooping(true);
        theme.setVolume(0.5f);
        menu = Gdx.audio.newSound(Gdx.files.internal("data/menu_converted.mp3"));
        explosion = Gdx.audio.newSound(Gdx.files.internal("data/explosion_converted.mp3"));
        shoot = Gdx.audio.newSound(Gdx.files.internal("data/shoot.mp3"));
        powerup = Gdx.audio.newSound(Gdx.files.internal("data/powerup.mp3"));
        bomb = Gdx.audio.newSound(Gdx.files.internal("data/explode.mp3"));
        beam = Gdx.audio.newSound(Gdx.files.internal("data/beam.mp3"));
        star = Gdx.audio.newSound(Gdx.files.internal("data/star.mp3"));
        thunder = Gdx.audio.newSound(Gdx.files.internal("data/lightning.mp3"));
        hit = Gdx.audio.newSound(Gdx.files.internal("data/hit.mp3"));
        death = Gdx.audio.newSound(Gdx.files.internal("data/death.mp3"));
        // The saved profile decides whether the theme starts now.
        sound = save.pro.isSound();

        if (sound) {
            theme.play();
        }
        setScreen(new MenuScreen(this));
    }

    public void gameScreen() {
        setScreen(new GameScreen(this));
    }

    public void menuScreen() {
        setScreen(new MenuScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        theme.dispose();
        // Every sound is dereferenced, so create must have run before dispose.
        for (Sound s : new Sound[] {menu, explosion, shoot, powerup, bomb, beam, star, thunder, hit, death}) {
            s.dispose();
        }
    }
}
