/*
 * Owns the Profile and keeps it in the local file profile.json through libGDX Json. The
 * constructor loads it, or makes a new profile if loading throws; save() overwrites the whole
 * file.
 */
package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

public class SaveObject {
	public Profile pro = null;
	
	public SaveObject(){
		try{
			load();
		}
		catch(Exception e){
			pro = new Profile();
			pro.setStars(0);
		}
	}
	
	public void save(){
		Json json = new Json();
		FileHandle file = Gdx.files.local("profile.json");
		
		String profile = json.prettyPrint(pro);
		
		file.writeString(profile, false);
	}
	
	public void load(){
		Json json = new Json();
		
		String profile = Gdx.files.local("profile.json").readString();
		
		pro = json.fromJson(Profile.class, profile);
	}
	
	public int getStars(){
		return pro.getStars();
	}
	
	public void addStars(int stars){
		pro.setStars(pro.getStars() + stars);
	}
	
	/**
	 * Inserts before the first lower score and drops the last entry, keeping the length. Example:
	 * 650 goes in at index 4 and 100 is removed; a score not above any entry changes nothing.
	 */
	public void addScore(int score){
		boolean found = false;
		ArrayList<Integer> scores = pro.getScores();
		for(int i = 0; i < scores.size() && !found; i++){
			if(scores.get(i) < score){
				found = true;
				scores.add(i, score);
				scores.remove(scores.size()-1);
			}
		}
	}
}
