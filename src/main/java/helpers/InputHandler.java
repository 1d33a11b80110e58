package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

import objects.Player;

import world.GameWorld;

/**
 * Turns game taps into play: a tap fires, a tap on the ship grabs it so that dragging moves it,
 * the pause icon pauses, and on the result screen the Menu and Play boxes set myWorld.button.
 */
public class InputHandler extends InputAdapter {
	
	private GameWorld myWorld;
	/**
	 * Extra virtual height above and below the 1080 design height, as in MenuInputHandler.
	 */
	private float tos;
	/**
	 * The pointer that holds the ship, or -1, and where it was last, in game units.
	 */
	private int grab = -1;
	private float lastX, lastY;
	
	public InputHandler(GameWorld w){
		this.myWorld = w;
		tos = myWorld.game.tos;
	}
	
	/**
	 * Maps a touch into the 1920 wide by (1080 + 2*tos) high space the renderers draw in.
	 */
	private float mapX(int screenX){
		return screenX/(float)Gdx.graphics.getWidth()*1920;
	}
	
	private float mapY(int screenY){
		return screenY/(float)Gdx.graphics.getHeight()*(1080 + 2*tos);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = mapX(screenX);
		float y = mapY(screenY);
		Player player = myWorld.getPlayer();
		
		//result screen, as GameRenderer decides it
		if(player.alive <= 0.97){
			if(y >= 700 + tos && y <= 820 + tos){
				//menu
				if(x >= 400 && x <= 760){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					myWorld.button = 0;
				}
				//play again
				if(x >= 1160 && x <= 1520){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					myWorld.button = 1;
				}
			}
		}
		//paused: a tap starts the countdown that GameWorld.update runs
		else if(myWorld.wait == 2){
			myWorld.wait = 1.99f;
		}
		else if(player.isAlive() && myWorld.wait <= 0){
			//pause icon
			if(x >= 1800 && x <= 1880 && y >= 980 + tos*2 && y <= 1060 + tos*2){
				myWorld.wait = 2;
				grab = -1;
			}
			else{
				player.fire();
				if(player.touched(x, y - tos)){
					grab = pointer;
					lastX = x;
					lastY = y;
				}
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(pointer == grab){
			grab = -1;
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Player player = myWorld.getPlayer();
		if(pointer == grab && player.isAlive() && myWorld.wait <= 0){
			float x = mapX(screenX);
			float y = mapY(screenY);
			player.updateLocation(x - lastX, y - lastY);
			lastX = x;
			lastY = y;
			player.fire();
		}
		return false;
	}
}
