/*
 * Walks the menu through the Phone helpers: the pointer's moves and wrap, each item's page and the
 * FIRE that leaves it, the two help pages, the sound toggle and the top-score page. Pages are
 * checked by the strings their canvas draws, which text() captures. The sound test plays short
 * matches to see which tones the game asked for.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Jobs 2 to 7: the menu and the screens it opens. */
public class MenuTest extends Phone
{
    private static void move(int gameAction, int item)
    {
        action(gameAction);
        // up and down return to 0 once the pointer's move has finished. Items sit 15 apart from y
        // 70, so item 7 is at 160.
        await("the pointer on item " + item, () -> m.selectno == item && m.up == 0 && m.down == 0);
        assertEquals(70 + 15 * (item - 1), m.selecty);
    }

    @Test
    public void upAndDownMoveThePointerAndWrapAtBothEnds()
    {
        menu();
        select(1);
        move(Canvas.DOWN, 2);
        move(Canvas.UP, 1);
        // UP from the first item wraps to the seventh, and DOWN from the seventh wraps back to the
        // first.
        move(Canvas.UP, 7);
        move(Canvas.DOWN, 1);
        assertEquals("moving opens nothing", 2, m.screen);
    }

    private static void opensItsPageAndFireGoesBack(int item, int screen, String page)
    {
        open(item, screen);
        assertTrue(text(m.intro::paint).contains(page));
        action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2);
        assertEquals("the pointer stays", item, m.selectno);
    }

    @Test
    public void game2playOpensItsPageAndFireGoesBack()
    {
        opensItsPageAndFireGoesBack(2, 3, "Help Sachin blast his way ");
    }

    @Test
    public void how2playFlipsItsTwoPages()
    {
        open(3, 4);
        assertEquals(0, m.helpPage);
        action(Canvas.UP);
        // sync, not await, because no change is expected and the wait just lets the host handle
        // the key.
        sync();
        assertEquals("UP on page one stays there", 0, m.helpPage);
        action(Canvas.DOWN);
        sync();
        assertEquals(1, m.helpPage);
        // DOWN on the second page wraps back to the first.
        action(Canvas.DOWN);
        sync();
        assertEquals("DOWN flips back", 0, m.helpPage);
        action(Canvas.DOWN);
        action(Canvas.UP);
        sync();
        assertEquals("UP returns to page one", 0, m.helpPage);
        action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2);
    }

    @Test
    public void soundTogglesAndSilencesTheBoundaryAndWicketTones() throws Exception
    {
        menu();
        select(4);
        // sound 0 stands for on and 1 for off.
        assertEquals("Sound(on) at first", 0, m.sound);
        action(Canvas.FIRE);
        await("Sound(off)", () -> m.sound == 1);
        assertEquals(2, m.screen);
        newMatch();
        // A boundary of 4 with 50 needed leaves the match going; the wait reaches the boundary
        // banner, so a tone would already have been asked for.
        chase(30, 50, 4);
        await("the boundary to count", () -> m.start_tme == 3 && m.newball > 5);
        assertFalse("no boundary tone while off", playing(m.fourSix));
        bowled();
        assertFalse("no wicket tone while off", playing(m.out));
        menu();
        select(4);
        action(Canvas.FIRE);
        await("Sound(on)", () -> m.sound == 0);
        newMatch();
        bowled();
        assertTrue("the wicket tone while on", playing(m.out));
    }

    @Test
    public void topScoreSaysNoWinUntilAWinThenShowsTheBest()
    {
        open(5, 5);
        assertTrue(text(m.intro::paint).contains("You've not won any game"));
        newMatch();
        win();
        open(5, 5);
        String shown = text(m.intro::paint);
        assertTrue(shown, shown.contains("Highest target chased : \n" + m.a_target + "\n"));
        // 15.0 is runs an over: 50 runs over 20 balls, times 6 balls an over.
        assertTrue("50 runs in 20 balls: " + shown, shown.contains("Highest average reached : \n15.0\n"));
        action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2);
    }

    @Test
    public void aboutOpensItsPageAndFireGoesBack()
    {
        opensItsPageAndFireGoesBack(6, 6, "Copyright \u00a9 Acme Games Ltd. ");
    }
}
