/*
 * Checks the first run: loading screen 0 with the intro tone silent, then screen 1 once the bar
 * fills with the tone asked for, and after the intro FIRE opens the menu with its pointer on the
 * first item.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Job 1, in a JVM of its own so that the MIDlet starts fresh. */
public class StartTest extends Phone
{
    @Test
    public void loadingBarFillsThenIntroWithItsToneThenFireOpensTheMenu() throws Exception
    {
        start();
        assertEquals("the loading screen comes first", 0, m.screen);
        assertFalse(playing(m.intros));
        await("the loading bar to fill", () -> m.screen == 1);
        assertTrue("the intro tone", playing(m.intros));
        await("the intro screen", () -> m.introShown == 5);
        action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2);
        assertEquals(1, m.selectno);
    }
}
