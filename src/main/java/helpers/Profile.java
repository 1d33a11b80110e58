/*
 * Holds the persisted player state: the star count, one level per upgrade, the chosen color, the
 * sound setting, a list of best scores and public award flags. SaveObject reads and writes it as
 * JSON.
 */
package helpers;

import java.io.Serializable;
import java.util.ArrayList;

public class Profile implements Serializable{
	private ArrayList<Integer> scores = new ArrayList<Integer>();
	private int stars = 0;
	/**
	 * Levels start at 1, which matches the first price case in MenuInputHandler.
	 */
	private int lasers = 1, shields = 1, rapid = 1, bomb = 1, homing = 1, lightning = 1, ally = 1, beam = 1;
	private int color = 1;
	private boolean sound;
	
	public boolean blitz, flash, sniper, hunter, demolition, fleet, legion, artist;
	public boolean soldier, corporal, sergeant, lieutenant, captain, major, general, ace, commander;
	public boolean baron, squad, burst, maverick;
	
	/**
	 * A new profile has sound on and ten scores, from 1000 down to 100 in steps of 100, in
	 * descending order.
	 */
	public Profile(){
		sound = true;
		for(int i = 0; i < 10; i++){
			scores.add(1000-i*100);
		}
	}

	public int getLasers() {
		return lasers;
	}

	public void setLasers(int lasers) {
		this.lasers = lasers;
	}

	public int getShields() {
		return shields;
	}

	public void setShields(int shields) {
		this.shields = shields;
	}

	public int getRapid() {
		return rapid;
	}

	public void setRapid(int rapid) {
		this.rapid = rapid;
	}

	public int getBomb() {
		return bomb;
	}


	public void setBomb(int bomb) {
		this.bomb = bomb;
	}

	public int getHoming() {
		return homing;
	}

	public void setHoming(int homing) {
		this.homing = homing;
	}

	public int getLightning() {
		return lightning;
	}

	public void setLightning(int lightning) {
		this.lightning = lightning;
	}

	public int getAlly() {
		return ally;
	}

	public void setAlly(int ally) {
		this.ally = ally;
	}

	public int getBeam() {
		return beam;
	}

	public void setBeam(int beam) {
		this.beam = beam;
	}
	
	public int getStars() {
		return stars;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}
	
	public void setColor(int c){
		this.color = c;
	}
	
	public int getColor(){
		return this.color;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	/**
	 * Returns the list itself, so SaveObject.addScore edits the stored scores in place.
	 */
	public ArrayList<Integer> getScores() {
		return scores;
	}
	
}
