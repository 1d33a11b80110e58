package services;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Stand-in for the phone's game services (sign-in, achievements, leaderboard) and its ad network,
 * which are not rebuilt here. Each call is logged; the achievements unlocked and the scores
 * submitted in this run are kept and logged when they are shown. Nobody is signed in and no ad is
 * shown.
 */
public class DesktopGServices implements GServices {
	private ArrayList<Integer> achievements = new ArrayList<Integer>();
	private ArrayList<Long> scores = new ArrayList<Long>();

	@Override
	public boolean isSignedIn() {
		Gdx.app.log("GServices", "isSignedIn: false");
		return false;
	}

	@Override
	public void signIn() {
		Gdx.app.log("GServices", "signIn");
	}

	@Override
	public void signOut() {
		Gdx.app.log("GServices", "signOut");
	}

	@Override
	public void rateGame() {
		Gdx.app.log("GServices", "rateGame");
	}

	@Override
	public void unlockAchievement(int achievement) {
		Gdx.app.log("GServices", "unlockAchievement " + achievement);
		if (!achievements.contains(achievement)) {
			achievements.add(achievement);
		}
	}

	@Override
	public boolean showAchievements() {
		Gdx.app.log("GServices", "showAchievements: unlocked " + achievements);
		return false;
	}

	@Override
	public void submitScore(long score) {
		Gdx.app.log("GServices", "submitScore " + score);
		scores.add(score);
	}

	@Override
	public void showScores() {
		Gdx.app.log("GServices", "showScores: submitted " + scores);
	}

	@Override
	public boolean showAd() {
		Gdx.app.log("GServices", "showAd: no ad");
		return false;
	}
}
