/*
 * Drives whole matches through the Phone helpers and checks the start of a match, pausing, leaving
 * and resuming, and how a match ends. Keys go to the host's display, and each step waits on the
 * MIDlet's fields. Each test begins with newMatch, which first loses any match left in progress,
 * so the tests share one MIDlet in the JVM but never a match. Some tests write fields such as
 * balls and ran_rect during the run-up to force an end instead of playing it out.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** Jobs 9 and 14 to 17: a match from the weather report to its end, and the rules of its end. */
public class MatchTest extends Phone
{
    @Test
    public void weatherReportThenTargetThenFirstDelivery()
    {
        newMatch();
        // This press comes before the report is complete, so the assertion after the wait shows it
        // had no effect.
        action(Canvas.FIRE);
        await("the whole weather report", () -> m.weatherLine >= 4);
        assertEquals("FIRE before the report has finished is ignored", 0, m.start);
        action(Canvas.FIRE);
        await("the target", () -> m.start == 1);
        assertEquals(0, m.start_tme);
        // A fresh match always starts with 30 balls and a target of at least 50.
        assertEquals(30, m.balls);
        assertTrue(m.target >= 50);
        action(Canvas.FIRE);
        await("the first delivery", () -> m.start_tme == 1);
    }

    @Test
    public void rightSoftKeyPausesAndResumes() throws Exception
    {
        newMatch();
        runUp();
        key(RIGHT_SOFT);
        await("the pause", () -> m.checkPause);
        // bowler_tme is the run-up counter. Over 500 ms of pause it must not move, and LEFT_SOFT,
        // which otherwise leaves for the menu, must leave screen 10 as it is.
        int bowler = m.bowler_tme;
        key(LEFT_SOFT);
        pause(500);
        assertEquals("the match stands still", bowler, m.bowler_tme);
        assertEquals("no leaving while paused", 10, m.screen);
        int target = m.target, balls = m.balls;
        // Calls the lifecycle methods the phone would call on an interruption, then sync lets the
        // host finish before the match is compared.
        MIDletAccess phone = MIDletBridge.getMIDletAccess(m);
        phone.pauseApp();
        phone.startApp();
        sync();
        assertTrue("the phone's pause and resume keep the match",
                m.start == 1 && m.target == target && m.balls == balls && current() == m.gameCanvas);
        key(RIGHT_SOFT);
        // The second RIGHT_SOFT lifts the pause; bowler_tme passing its saved value shows the
        // timer drives the match again.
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
        // While a match is in progress, the menu's first item reads Continue2play.
        assertTrue(text(m.intro::paint).contains("Continue2play"));
        select(1);
        action(Canvas.FIRE);
        await("the match", () -> current() == m.gameCanvas && m.screen == 10);
        assertEquals(target, m.target);
        assertEquals(balls, m.balls);
        assertEquals(1, m.start_tme);
    }

    @Test
    public void aWinIsStoredAndEveryEndReturnsToTheMenu()
    {
        start();
        // Reads the stored best first, because an earlier test in the same JVM may already have
        // stored a higher win.
        int best = m.HighScoreDisplayDB();
        newMatch();
        win();
        assertEquals(3, m.result);
        assertTrue(text(m.gameover::paint).contains("India won the match!"));
        // A win is stored as a_target minus 45, so a target of 62 stores 17, and a lower win
        // leaves the stored value alone.
        assertEquals(Math.max(best, m.a_target - 45), m.HighScoreDisplayDB());
        key(LEFT_SOFT);
        await("the menu", () -> m.screen == 2 && current() == m.intro);
        newMatch();
        runUp();
        // Spot 2 is not on the stumps and no stroke is played, so the last ball goes by and the
        // overs run out with result 2.
        m.balls = 1;
        m.ran_rect = 2;
        await("the result screen", () -> current() == m.gameover);
        assertEquals(2, m.result);
        assertTrue(text(m.gameover::paint).contains("India lost,Overs completed"));
        // FIRE on the result screen returns to the menu, as LEFT_SOFT did after the win.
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
        await("a fresh match", () -> current() == m.gameCanvas);
        assertEquals(0, m.start);
        assertEquals(30, m.balls);
        assertEquals(5, m.spl_shot);
        // The new target is drawn from 50 up to 50 plus the best minus 1; with no stored best that
        // range is just 50.
        assertTrue(m.target >= 50 && m.target <= Math.max(50, 50 + best - 1));
    }

    @Test
    public void aBoundaryOffTheLastBallThatReachesTheTargetWins()
    {
        newMatch();
        // One ball left, four runs needed and the band set to 4: the boundary meets the target
        // exactly, so the match is won with balls at 0.
        chase(1, 4, 4);
        await("the result screen", () -> current() == m.gameover);
        assertEquals(3, m.result);
        assertEquals(0, m.balls);
    }
}
