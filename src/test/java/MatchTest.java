import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Jobs 9 to 17: a match, from the weather report to its end, and the rules the match rests on. */
public class MatchTest extends Phone
{
    @Test
    public void weatherReportThenTargetThenFirstDelivery()
    {
        newMatch();
        action(Canvas.FIRE);
        await("the whole weather report", () -> m.k >= 4);
        assertEquals("FIRE before the report has finished is ignored", 0, m.start);
        action(Canvas.FIRE);
        await("the target", () -> m.start == 1);
        assertEquals(0, m.start_tme);
        assertEquals(30, m.balls);
        assertTrue(m.target >= 50);
        action(Canvas.FIRE);
        await("the first delivery", () -> m.start_tme == 1);
    }

    @Test
    public void strokesScoreDotBallsCountAndALeftBallOnTheStumpsIsOut()
    {
        newMatch();
        bowl(0);
        int target = m.target, balls = m.balls;
        action(Canvas.DOWN);
        await("the straight drive to score", () -> m.fixrun != 0);
        int runs = m.fixrun;
        assertTrue("a drive scores 2 or 4, not " + runs, runs == 2 || runs == 4);
        int shown = runs == 2 ? 2 : 3;
        await("the runners or the boundary banner", () -> m.start_tme == shown);
        await("the next ball", () -> m.start_tme != shown);
        assertEquals(target - runs, m.target);
        assertEquals(balls - 1, m.balls);
        bowl(2);
        await("a dot ball", () -> m.balls == balls - 2);
        assertEquals(target - runs, m.target);
        bowled();
        assertEquals(1, m.result);
        assertTrue(text(m.gameover::paint).contains("BOWLED OUT!! TRY AGAIN!"));
    }

    @Test
    public void fiveSpecialShotsThenNone()
    {
        newMatch();
        for (int left = 4; left >= 0; left--)
        {
            bowl(0);
            action(Canvas.FIRE);
            int expected = left;
            await("a special shot", () -> m.spl_shot == expected && m.kp == 1);
            assertEquals("the stroke suited to the ball", 5, m.key);
            assertTrue("the notice", m.spl_shot_tme >= 10);
            await("the shot to score", () -> m.fixrun != 0);
        }
        bowl(2);
        action(Canvas.FIRE);
        await("the notice", () -> m.spl_shot_tme >= 10);
        assertEquals("no stroke without a shot left", 0, m.kp);
        assertEquals(0, m.spl_shot);
    }

    @Test
    public void zeroKeyLoftsAndAMissIsStumped()
    {
        newMatch();
        runUp();
        m.ran_rect = 3;
        key(KEY_0);
        sync();
        assertEquals("the 0 key before the release plays nothing", 0, m.kp);
        await("the release", () -> m.bowler_tme >= 14);
        key(KEY_0);
        await("the lofted stroke to score", () -> m.fixrun != 0);
        assertEquals(0, m.stump);
        bowl(2);
        key(KEY_0);
        await("the result screen", () -> current() == m.gameover);
        assertEquals(1, m.stump);
        assertEquals(4, m.result);
        assertTrue(text(m.gameover::paint).contains("STUMPED OUT!! TRY AGAIN!"));
    }

    @Test
    public void nineKeyShowsTheFieldThenTheDeliveryGoesOn()
    {
        newMatch();
        await("the whole weather report", () -> m.k >= 4);
        action(Canvas.FIRE);
        await("the target", () -> m.start == 1);
        key(KEY_9);
        sync();
        assertEquals("no field view before the delivery", 0, m.start_tme);
        runUp();
        m.ran_rect = 2;
        await("the ball in flight", () -> m.ball_tme >= 3);
        key(KEY_9);
        await("the field view", () -> m.start_tme == 5);
        int ball = m.ball_tme, bowler = m.bowler_tme;
        await("most of the field view", () -> m.newball >= 40 || m.start_tme != 5);
        assertEquals("the delivery stands still", ball, m.ball_tme);
        await("the delivery again", () -> m.start_tme == 1);
        await("the ball to go on", () -> m.ball_tme > ball);
        assertEquals(bowler, m.bowler_tme);
    }

    @Test
    public void rightSoftKeyPausesAndResumes()
    {
        newMatch();
        runUp();
        key(RIGHT_SOFT);
        await("the pause", () -> m.checkPause);
        m.obj.serviceRepaints();
        int bowler = m.bowler_tme;
        key(LEFT_SOFT);
        action(Canvas.DOWN);
        pause(500);
        assertEquals("the match stands still", bowler, m.bowler_tme);
        assertEquals("no leaving while paused", 10, m.screen);
        key(RIGHT_SOFT);
        await("the match to go on", () -> !m.checkPause && m.bowler_tme > bowler);
    }

    @Test
    public void leftSoftKeyLeavesForTheMenuAndContinue2playResumes()
    {
        newMatch();
        bowl(2);
        int target = m.target, balls = m.balls;
        key(LEFT_SOFT);
        await("the menu", () -> m.screen == 2 && current() == m.intro);
        assertTrue(text(m.intro::paint).contains("Continue2play"));
        select(1);
        action(Canvas.FIRE);
        await("the match", () -> current() == m.obj && m.screen == 10);
        assertEquals(target, m.target);
        assertEquals(balls, m.balls);
        assertEquals(1, m.start_tme);
    }

    @Test
    public void aWinIsStoredAndEveryEndReturnsToTheMenu()
    {
        int best = m == null ? 0 : m.HighScoreDisplayDB();
        newMatch();
        win();
        assertEquals(3, m.result);
        assertTrue(text(m.gameover::paint).contains("India won the match!"));
        assertEquals(Math.max(best, m.a_target - 45), m.HighScoreDisplayDB());
        key(LEFT_SOFT);
        await("the menu", () -> m.screen == 2 && current() == m.intro);
        newMatch();
        runUp();
        m.balls = 1;
        m.ran_rect = 2;
        await("the result screen", () -> current() == m.gameover);
        assertEquals(2, m.result);
        assertTrue(text(m.gameover::paint).contains("India lost,Overs completed"));
        action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2 && current() == m.intro);
    }

    @Test
    public void playAgainStartsAFreshMatchBelowTheStoredBest()
    {
        newMatch();
        bowled();
        action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2 && current() == m.intro);
        assertTrue(text(m.intro::paint).contains("Play Again"));
        int best = m.HighScoreDisplayDB();
        select(1);
        action(Canvas.FIRE);
        await("a fresh match", () -> current() == m.obj);
        assertEquals(0, m.start);
        assertEquals(30, m.balls);
        assertEquals(5, m.spl_shot);
        assertTrue(m.target >= 50 && m.target <= Math.max(50, 50 + best - 1));
    }

    @Test
    public void aBoundaryOffTheLastBallThatReachesTheTargetWins()
    {
        newMatch();
        runUp();
        m.balls = 1;
        m.target = 4;
        m.ran_rect = 1;
        m.runs = 4;
        await("the release", () -> m.bowler_tme >= 14);
        action(Canvas.LEFT);
        await("the result screen", () -> current() == m.gameover);
        assertEquals(3, m.result);
        assertEquals(0, m.balls);
    }

    @Test
    public void aDotBallEndingAnOverBringsTheNextBowlerOn()
    {
        newMatch();
        runUp();
        m.balls = 25;
        m.ran_rect = 2;
        await("the new-over banner", () -> m.start_tme == 4);
        assertEquals(24, m.balls);
        assertEquals("Sami", m.bowler[m.bowler_n]);
        await("the next ball", () -> m.start_tme == 1);
        assertFalse(m.checkPause);
    }
}
