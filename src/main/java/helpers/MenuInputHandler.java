/*
 * Maps raw touches on the menu screens to actions. touchDown scales each touch into a virtual
 * space 1920 wide and 1080 + 2*tos tall, then tests it against rectangles for the screen chosen by
 * myWorld.currentScreen. A button tap plays a click when sound is on and sets a result code in
 * myWorld.button. Upgrade, sound and color taps change the profile in myWorld.game.save and write
 * it out with save(). Home-screen taps also feed two pieces of state kept between calls: a run of
 * same-color taps and a string of letters.
 */
package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import game.PolyStar;

import world.MenuWorld;

/**
 * Turns menu taps into actions for the screen in myWorld.currentScreen (0 home, 1 upgrades, 2 high
 * scores, 3 awards). Each button is a result code in myWorld.button.
 */
public class MenuInputHandler implements InputProcessor {
	
	/**
	 * Letters gathered from home taps in the letter band; cleared by a home tap that misses every
	 * zone, and after a match.
	 */
	private String password = "";
	
	/**
	 * Length of the current run of home taps on cells of one color; the profile color changes when
	 * it reaches 5.
	 */
	private int counter = 0;
	/**
	 * Color code of the current run; -1 before any tap.
	 */
	private int color = -1;
	
	private MenuWorld myWorld;
	/**
	 * Vertical margin in virtual units, copied once from game.tos; each button band is shifted
	 * down by tos/2, tos, 3*tos/2 or 2*tos.
	 */
	private float tos;
	
	/**
	 * tos is read only here, so later changes to game.tos do not reach this handler.
	 */
	public MenuInputHandler(MenuWorld m){
		this.myWorld = m;
		tos = myWorld.game.tos;
	}


	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Always returns false, so libGDX treats the touch as unhandled; every effect is a side effect
	 * on myWorld and the save.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = Gdx.graphics.getWidth();
		float y = Gdx.graphics.getHeight();
		
		// Example: on a 960x540 screen with tos 0, a tap at (700, 330) becomes x = 700/960*1920 =
		// 1400 and y = 330/540*1080 = 660, inside the start button.
		x = screenX/x*1920;
		y = screenY/y;
		y *= (1080 + 2*tos);
		
		// Each case handles one screen; a break inside a case leaves the switch, so on the home
		// screen the first zone hit wins.
		switch(myWorld.currentScreen){
		//home screen
		case 0:
			// Home taps do nothing until myWorld.start exceeds 0.5.
			if(myWorld.start>0.5f){
				// The (int) cast followed by /20 is integer division, so newY is a whole row
				// index. For example, y = 300 gives (300-80)/116*20 + 11 = 48.9, which is cast to
				// 48, and 48/20 = 2.
				float newY = (int)((y - 80)/116f * 20 + 11)/20;
				// Odd rows are shifted right by 64, and every row by myWorld.move, before rounding
				// to the nearest 128-wide column.
				float newX = Math.round((x - (newY % 2) * 64 - myWorld.move)/128f);
				int i = (int) (newY*20) + (int) newX;
				
				// Cells are numbered 20 per row (row 2, column 5 gives i = 45). For non-negative
				// sums this yields a color from 1 to 7: with myWorld.counter 3, (3 + 45) % 7 + 1 =
				// 7. Every home tap counts, including taps that then hit a button.
				int newC = ((myWorld.counter + i)%7) + 1;
				if(newC == this.color){
					counter++;
					// Only the fifth tap in a run saves the color; later taps of that color leave
					// counter above 5 and save nothing.
					if(counter == 5){
						myWorld.game.save.pro.setColor(((myWorld.counter + i)%7) + 1);
						myWorld.game.save.save();
					}
				}
				else{
					counter = 1;
					this.color = newC;
				}
				
				//start game
				if(x >= 1160 && x <= 1520){
					// Start sets code 1. Like every home button, it breaks before the letter reset
					// at the end, so tapping it keeps the gathered letters.
					if(y >= 600 + tos && y <= 720 + tos){
						if(myWorld.game.sound){
							myWorld.game.menu.play(0.1f);
						}
						myWorld.button = 1;
						break;
					}
				}
				
				//awards
				if(x >= 1160 && x <= 1520){
					if(y >= 820+ tos && y <= 940+ tos){
						if(myWorld.game.sound){
							myWorld.game.menu.play(0.1f);
						}
						myWorld.button = 3;
						break;
					}
				}
				
				//upgrades
				if(x >= 400 && x <= 760){
					if(y >= 600+ tos && y <= 720+ tos){
						if(myWorld.game.sound){
							myWorld.game.menu.play(0.1f);
						}
						myWorld.button = 0;
						break;
					}
				}
				
				//high scores
				if(x >= 400 && x <= 760){
					if(y >= 820+ tos && y <= 940+ tos){
						if(myWorld.game.sound){
							myWorld.game.menu.play(0.1f);
						}
						myWorld.button = 2;
						break;
					}
				}
				
				//sound
				if(x >= 1700 && x <= 1860){
					// Sound toggle, anchored 2*tos down. The click plays only when sound is being
					// turned on; either way the new setting goes into the profile and is written
					// out.
					if(y >= 900+ tos*2 && y <= 1020+ tos*2){
						if(myWorld.game.sound){
							myWorld.game.theme.pause();
							myWorld.game.sound = false;
							myWorld.game.save.pro.setSound(false);
						}
						else{
							myWorld.game.menu.play(0.05f);
							myWorld.game.theme.play();
							myWorld.game.sound = true;
							myWorld.game.save.pro.setSound(true);
						}
						myWorld.game.save.save();
						break;
					}
				}
				
				//password
				if(y >= 220+ tos/2 && y <= 330+ tos/2){
					//p
					if(x >= 200 && x < 380){
						// Letter zones use half-open x ranges, so x = 1190 belongs to t, not s.
						password += "p";
						break;
					}
					//l
					if(x >= 560 && x < 740){
						password += "l";
						break;
					}
					//s
					if(x >= 1010 && x < 1190){
						password += "s";
						// The string is compared only when an s is added; a match adds 1000 stars,
						// saves and starts the letters over.
						if(password.equals("starspls")){
							myWorld.game.save.addStars(1000);
							myWorld.game.save.save();
							password = "";
						}
						break;
					}
					//t
					if(x >= 1190 && x < 1370){
						password += "t";
						break;
					}
					//a
					if(x >= 1370 && x < 1530){
						password += "a";
						break;
					}
					//r
					if(x >= 1530 && x < 1710){
						password += "r";
						break;
					}
					// A tap in the band but between letter zones breaks without clearing the
					// letters.
					break;
				}
				
				// Reached only by a home tap that hit no zone, which clears any partial letter
				// sequence.
				password = "";
			}
				
			break;
		
		//upgrade
		case 1:
			//back
			if( x >= 40 && x <= 400){
				// Back sets 4 and play sets 1. This case has no early break, so every zone is
				// tested on each tap.
				if( y >= 920+ tos*3/2 && y <= 1040+ tos*3/2){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					myWorld.button = 4;
				}
			}
			
			//play
			if( x >= 1520 && x <= 1880){
				if( y >= 920+ tos*3/2 && y <= 1040+ tos*3/2){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					myWorld.button = 1;
				}
			}
			
			//laser
			if( x >= 128 && x <= 448){
				if( y >= 200+ tos && y <= 520+ tos){
					// The price depends on the current level: 50, 200 and 500 stars at levels 1 to
					// 3. Any other level matches no case, so nothing is bought and level 4 is the
					// last one reached here.
					int level = myWorld.game.save.pro.getLasers();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 500){
							pay = true;
							stars -= 500;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					// Only a paid upgrade plays the sound, raises the level by one and saves.
					// Example: at level 2 with 250 stars, 50 stars remain and the level becomes 3;
					// with 150 stars the tap has no effect.
					if(pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setLasers(myWorld.game.save.pro.getLasers()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//shields
			if( x >= 576 && x <= 896){
				if( y >= 200+ tos && y <= 520+ tos){
					// Shields cost 10, 25, 50, 100 and 200 stars for levels 1 to 5, so these taps
					// can raise them to level 6.
					int level = myWorld.game.save.pro.getShields();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 10){
							pay = true;
							stars -= 10;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 4:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 5:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if(pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setShields(myWorld.game.save.pro.getShields()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//rapid
			if( x >= 1024 && x <= 1344){
				if( y >= 200+ tos && y <= 520+ tos){
					// Rapid, bomb, homing, lightning and beam share the prices 25, 50, 100 and 200
					// for levels 1 to 4.
					int level = myWorld.game.save.pro.getRapid();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 4:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if( pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setRapid(myWorld.game.save.pro.getRapid()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//bomb
			if( x >= 1472 && x <= 1792){
				if( y >= 200+ tos && y <= 520+ tos){
					int level = myWorld.game.save.pro.getBomb();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 4:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if( pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setBomb(myWorld.game.save.pro.getBomb()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//homing
			if( x >= 248 && x <= 568){
				if( y >= 560+ tos && y <= 880+ tos){
					int level = myWorld.game.save.pro.getHoming();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 4:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if( pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setHoming(myWorld.game.save.pro.getHoming()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//lightning
			if( x >= 576 && x <= 896){
				if( y >= 560+ tos && y <= 880+ tos){
					int level = myWorld.game.save.pro.getLightning();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 4:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if( pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setLightning(myWorld.game.save.pro.getLightning()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//ally
			if( x >= 1024 && x <= 1344){
				if( y >= 560+ tos && y <= 880+ tos){
					// Ally has three steps, costing 25, 100 and 200 stars, so its taps stop at
					// level 4.
					int level = myWorld.game.save.pro.getAlly();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if( pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setAlly(myWorld.game.save.pro.getAlly()+1);
						myWorld.game.save.save();
					}
				}
			}
			
			//beam
			if( x >= 1472 && x <= 1792){
				if( y >= 560+ tos && y <= 880+ tos){
					int level = myWorld.game.save.pro.getBeam();
					int stars = myWorld.game.save.getStars();
					
					boolean pay = false;
					
					switch(level){
					case 1:
						if(stars >= 25){
							pay = true;
							stars -= 25;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 2:
						if(stars >= 50){
							pay = true;
							stars -= 50;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 3:
						if(stars >= 100){
							pay = true;
							stars -= 100;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					case 4:
						if(stars >= 200){
							pay = true;
							stars -= 200;
							myWorld.game.save.pro.setStars(stars);
						}
						break;
					}
					if( pay){
						if(myWorld.game.sound){
							myWorld.game.powerup.play(0.1f);
						}
						myWorld.game.save.pro.setBeam(myWorld.game.save.pro.getBeam()+1);
						myWorld.game.save.save();
					}
				}
			}
			break;
		
		//High Scores
		case 2:
			//back
			if( x >= 40 && x <= 400){
				if( y >= 920 + tos*3/2 && y <= 1040 + tos*3/2){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					myWorld.button = 4;
				}
			}
			//playgames
			if( x >= 1520 && x <= 1880){
				if( y >= 920 + tos*3/2 && y <= 1040 + tos*3/2){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					// The scores view is requested from googleServices before code 5 is set; the
					// awards screen does the same with achievements and code 6.
					PolyStar.googleServices.showScores();
					myWorld.button = 5;
				}
			}
			break;
			
		//Awards
		case 3:
			//back
			if( x >= 40 && x <= 400){
				if( y >= 920 + tos*3/2 && y <= 1040 + tos*3/2){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					myWorld.button = 4;
				}
			}
			//playgames
			if( x >= 1520 && x <= 1880){
				if( y >= 920 + tos*3/2 && y <= 1040 + tos*3/2){
					if(myWorld.game.sound){
						myWorld.game.menu.play(0.1f);
					}
					PolyStar.googleServices.showAchievements();
					myWorld.button = 6;
				}
			}
			break;
		}
		return false;
	}

	/**
	 * Releases, drags, mouse moves and scrolling are ignored; every button acts on touch down.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
