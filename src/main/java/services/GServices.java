/*
 * Declares the platform services the game calls: sign-in, rating, achievements, scores and ads.
 */
package services;

public interface GServices 
{
    boolean isSignedIn();
    
	void signIn();

	void signOut();
	
	void rateGame();
    
    void unlockAchievement(int achievement);
    boolean showAchievements();
    
    void submitScore(long score);
    void showScores();
    
    boolean showAd();
    
}
