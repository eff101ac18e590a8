/*
 * Plays deliveries and presses stroke keys on the host's display to check their outcomes. It
 * covers scoring strokes moving target and ball count, a defended dot ball, a left ball bowled,
 * five special shots then none, the 0 key's lofted stroke and stumping, and the 9 key's field
 * view. The pitch spot is forced through ran_rect during the run-up, so each outcome follows from
 * the windows that RulesTest tables.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Jobs 10 to 13: the strokes of a delivery and the keys that go with them. */
public class StrokesTest extends Phone
{
    @Test
    public void strokesScoreDefendedAndDotBallsCountAndALeftBallOnTheStumpsIsOut()
    {
        newMatch();
        int target = m.target, balls = m.balls;
        // DOWN on spot 0 and RIGHT on spot 4 both connect at steps 4 and 5 of the ball.
        int[][] strokes = {{Canvas.DOWN, 0}, {Canvas.RIGHT, 4}};
        for (int[] stroke : strokes)
        {
            bowl(stroke[1]);
            action(stroke[0]);
            await("the stroke to score", () -> m.fixrun != 0);
            int runs = m.fixrun;
            assertTrue("a stroke scores 2 or 4, not " + runs, runs == 2 || runs == 4);
            // Two runs are shown with runners at start_tme 2, and four with the boundary banner at
            // 3.
            int shown = runs == 2 ? 2 : 3;
            await("the runners or the boundary banner", () -> m.start_tme == shown);
            await("the next ball", () -> m.start_tme != shown);
            target -= runs;
            assertEquals(target, m.target);
            assertEquals(--balls, m.balls);
        }
        bowl(1);
        // UP on spot 1 connects as a defended block: no runs, one ball gone, and no wicket though
        // spot 1 is on the stumps.
        action(Canvas.UP);
        int dot = balls - 1;
        await("a defended dot ball", () -> m.balls == dot);
        assertEquals(target, m.target);
        assertEquals("no wicket once defended", 0, m.bout);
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
            // FIRE plays a special shot while any are left, setting key to SPECIAL and taking one
            // off spl_shot.
            bowl(0);
            action(Canvas.FIRE);
            int expected = left;
            await("a special shot", () -> m.spl_shot == expected && m.kp == 1);
            assertEquals("the stroke suited to the ball", 5, m.key);
            assertTrue("the notice", m.spl_shot_tme >= 10);
            await("the shot to score", () -> m.fixrun != 0);
        }
        bowl(2);
        // With no shots left FIRE still shows the notice, but kp stays 0 so no stroke is played.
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
        // Spot 3 is where the 0 key's lofted stroke connects, at steps 3 and 4.
        m.ran_rect = 3;
        key(KEY_0);
        sync();
        assertEquals("the 0 key before the release plays nothing", 0, m.kp);
        await("the release", () -> m.bowler_tme >= 14);
        key(KEY_0);
        await("the lofted stroke to score", () -> m.fixrun != 0);
        assertEquals(0, m.stump);
        // Spot 2 has no window for the 0 key, so the miss is stumped, result 4.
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
        await("the whole weather report", () -> m.weatherLine >= 4);
        action(Canvas.FIRE);
        await("the target", () -> m.start == 1);
        // The 9 key before the delivery starts is ignored.
        key(KEY_9);
        sync();
        assertEquals("no field view before the delivery", 0, m.start_tme);
        runUp();
        m.ran_rect = 2;
        await("the ball in flight", () -> m.ball_tme >= 3);
        key(KEY_9);
        await("the field view", () -> m.start_tme == 5);
        int ball = m.ball_tme;
        // Waits well into the field view or to its end, whichever comes first, then checks the
        // ball has not moved meanwhile.
        await("most of the field view", () -> m.newball >= 40 || m.start_tme != 5);
        assertEquals("the delivery stands still", ball, m.ball_tme);
        await("the delivery again", () -> m.start_tme == 1);
        await("the ball to go on", () -> m.ball_tme > ball);
    }
}
