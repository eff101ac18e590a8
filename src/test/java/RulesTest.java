/*
 * Calls the MIDlet's game logic directly and checks the results against tables. The logic covered
 * is check, ran_shot, refresh, resetGame, the high-score stores and the result canvas, each after
 * the fields it reads are set by hand. Before each test the game is brought to its menu, so the
 * timer does not move a match while the fields are written. check decides, from the stroke key,
 * pitch spot and ball step, whether a stroke connects or the wicket falls. ran_shot picks the runs
 * for a hit, and refresh moves the ball count on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the jobs rest on, called on the MIDlet that the host runs while it shows its menu, when
 * the timer leaves the match alone.
 */
public class RulesTest extends Phone
{
    /**
     * The key values check() compares m.key with; NONE stands for no stroke played.
     */
    private static final int UP = 2, LEFT = 4, SPECIAL = 5, RIGHT = 6, DOWN = 8, ZERO = 0, NONE = 10;

    @Before
    public void onTheMenu()
    {
        menu();
    }

    /** The ball steps at which check() lets the stroke connect on the spot; ! marks a lofted hit. */
    private static String hits(int key, int spot)
    {
        StringBuilder steps = new StringBuilder();
        // Every field check reads or writes is reset before each step, so one step's outcome
        // cannot leak into the next.
        for (int step = 0; step <= 10; step++)
        {
            m.key = key;
            m.ran_rect = spot;
            m.ball_tme = step;
            m.balls = 30;
            m.runs = 0;
            m.def = 0;
            m.bout = 0;
            // Starting frsix at -1 means a 2 afterwards can only have been set by this call,
            // marking a lofted hit.
            m.frsix = -1;
            m.check();
            // A step counts as connecting when check scored runs or marked the stroke defended.
            if (m.runs != 0 || m.def == 1)
                steps.append(step).append(m.frsix == 2 ? "!" : "");
        }
        return steps.toString();
    }

    @Test
    public void scoringWindowsPerStrokeAndPitchSpot()
    {
        int[] keys = {LEFT, RIGHT, DOWN, UP, SPECIAL, ZERO, NONE};
        // Rows follow keys and columns spots 0 to 9; each entry lists the connecting steps. "7!8!"
        // for SPECIAL on spot 5 means it connects at steps 7 and 8, both lofted, and an empty
        // entry means it never connects.
        String[][] windows = {
            {"45", "", "5", "45", "", "7!", "5", "", "7!", ""},
            {"45", "34", "", "45", "45", "", "7!", "7!", "", ""},
            {"45", "45", "", "45", "45", "", "45", "45", "", ""},
            {"4", "4", "", "4", "4", "", "5", "5", "", ""},
            {"45", "45", "56", "45", "45", "7!8!", "45", "7!8!", "7!8!", "7!8!"},
            {"", "", "", "34", "34", "", "3!4!", "3!4!", "", ""},
            {"", "", "", "", "", "", "", "", "", ""}};
        for (int i = 0; i < keys.length; i++)
            for (int spot = 0; spot < 10; spot++)
                assertEquals("stroke " + keys[i] + " on spot " + spot, windows[i][spot], hits(keys[i], spot));
    }

    private static boolean wicket(int spot, int step, int runs, int def)
    {
        m.key = NONE;
        m.ran_rect = spot;
        m.ball_tme = step;
        m.runs = runs;
        m.def = def;
        m.bout = 0;
        m.check();
        return m.bout == 1;
    }

    @Test
    public void aBallOnTheStumpsThatIsLeftTakesTheWicket()
    {
        for (int spot = 0; spot < 10; spot++)
            assertEquals("spot " + spot, spot == 0 || spot == 1 || spot == 3 || spot == 4, wicket(spot, 8, 0, 0));
        assertTrue("not before it reaches them", !wicket(0, 7, 0, 0));
        assertTrue("not once scored off", !wicket(4, 8, 2, 0));
        assertTrue("not once defended", !wicket(1, 8, 0, 2));
    }

    private static Set<Integer> band(int balls, int frsix)
    {
        Set<Integer> runs = new TreeSet<>();
        // ran_shot picks among several values, so 300 calls collect each one the band can give.
        for (int i = 0; i < 300; i++)
        {
            m.balls = balls;
            m.frsix = frsix;
            m.ran_shot();
            runs.add(m.runs);
        }
        return runs;
    }

    @Test
    public void scoringBandsWithTheLastBallOfEachOver()
    {
        for (int balls : new int[] {30, 24, 8})
        {
            assertEquals("[0]", band(balls, 0).toString());
            assertEquals("[2, 4]", band(balls, 1).toString());
            assertEquals("[4, 6]", band(balls, 2).toString());
        }
        // With 25, 19, 13 or 7 balls left the ball is the last of its over, and only odd runs
        // come: 1 for a block, 1 or 3 for a hit.
        for (int balls : new int[] {25, 19, 13, 7})
        {
            assertEquals("a block is run for one", "[1]", band(balls, 0).toString());
            assertEquals("[1, 3]", band(balls, 1).toString());
            assertEquals("[1, 3]", band(balls, 2).toString());
        }
    }

    @Test
    public void overBreaksAt24_18_12And6BallsLeftBringEachBowlerOn()
    {
        m.bowler_n = 0;
        for (int left = 29; left >= 1; left--)
        {
            // refresh takes one ball off, so setting left + 1 leaves left. start_tme becomes 4 at
            // an over break and 1 otherwise.
            m.balls = left + 1;
            m.refresh();
            boolean newOver = left == 24 || left == 18 || left == 12 || left == 6;
            assertEquals(left + " balls left", newOver ? 4 : 1, m.start_tme);
            assertEquals(left, m.balls);
        }
        assertEquals(4, m.bowler_n);
    }

    @Test
    public void recordStoresKeepTheBestAndTheNextTargetLiesBelowIt()
    {
        // The best win is stored as the target minus 45, so 62 gives 17. Averages are kept in
        // tenths, so 13 and 1 become 131.
        m.HighScore(62 - 45);
        m.HighScoreAvg(13, 1);
        assertEquals(17, m.HighScoreDisplayDB());
        assertEquals(131, m.HighScoreAvgDB());
        Set<Integer> targets = new HashSet<>();
        for (int i = 0; i < 1000; i++)
        {
            // Each resetGame draws a new target. With the best at 17, 1000 draws must cover 50 to
            // 66 and nothing else.
            m.resetGame();
            targets.add(m.target);
        }
        Set<Integer> fiftyToSixtySix = new HashSet<>();
        for (int target = 50; target <= 66; target++)
            fiftyToSixtySix.add(target);
        assertEquals(fiftyToSixtySix, targets);
    }

    /** Ends a match with the result (3 won, 1 bowled) and shows the result screen's text. */
    private static String end(int result, int target, int ballsLeft)
    {
        m.result = result;
        m.a_target = target;
        m.balls = ballsLeft;
        // Sets what Gameover reads; painting it with highscorecheck set is what stores a won
        // match.
        m.highscorecheck = true;
        return text(new MasterBlasterSachin.Gameover(m)::paint);
    }

    @Test
    public void aWinIsStoredOnlyWhereItBeatsTheStoredOnes()
    {
        m.HighScore(55 - 45);
        m.HighScoreAvg(12, 0);
        assertTrue(end(3, 60, 10).contains("India won the match!"));
        assertEquals(60 - 45, m.HighScoreDisplayDB());
        // 60 runs in 20 balls is 3 a ball, 18.0 an over, kept as 180 tenths.
        assertEquals("60 in 20 balls: 18.0 an over", 180, m.HighScoreAvgDB());
        // 52 in 24 balls is 13.0 an over and a lower target, so neither store changes.
        end(3, 52, 6);
        assertEquals(60 - 45, m.HighScoreDisplayDB());
        assertEquals(180, m.HighScoreAvgDB());
        // 59 over 19 balls comes to 18.6 an over, kept as 186. The target is below 60, so only the
        // average is replaced.
        end(3, 59, 11);
        assertEquals("a better average alone is kept", 60 - 45, m.HighScoreDisplayDB());
        assertEquals("59 in 19 balls: 18.6, not 18 remainder 12", 186, m.HighScoreAvgDB());
        // Result 1 stores nothing, though 70 would beat the stored target.
        end(1, 70, 10);
        assertEquals("a loss stores nothing", 60 - 45, m.HighScoreDisplayDB());
    }
}
