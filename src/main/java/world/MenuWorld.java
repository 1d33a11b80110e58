/*
 * Drives the menu: a scrolling offset loops through seven steps, and a pressed button, after a 0.4
 * second delay, switches currentScreen or starts the game.
 */
package world;

import game.PolyStar;

public class MenuWorld 
{
	public int currentScreen = 0;
	public float move = 0, next = 0;
	public int counter = 0;
	public PolyStar game;
	
	public float click = 0, start = 0;
	public int button = -1;
	
	public MenuWorld (int midPointY, PolyStar g) 
	{
		game = g;
	}
	
	public void update (float delta) 
	{
		// move falls 256 units a second and wraps every 128, so counter advances twice a second
		// and cycles 0 to 6.
		move -= delta * 256;
		if (move <= -128) 
		{
			move = move + 128;
			counter++;
			if (counter >= 7) 
			{
				counter = 0;
			}
		}
		if (button != -1) 
		{
			click += delta;
			if (click >= 0.4f) 
			{
				switch (button) 
				{
				case 0:
					currentScreen = 2;
					next = 0;
					break;
				case 1:
					game.gameScreen();
					break;
				case 2:
					currentScreen = 3;
					next = 0;
					break;
				// Button 4 returns to screen 0 and sets start to 0.5 instead of resetting next.
				case 3:
					currentScreen = 1;
					next = 0;
					break;
				case 4:
					currentScreen = 0;
					start = .5f;
					break;					
				}
				button = -1;
				click = 0;
			}
		}
	}
}
