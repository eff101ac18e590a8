import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.nokia.mid.sound.Sound;

/**
 * Starts the MIDlet in MicroEmulator's headless host, once per JVM, and works the phone's keys
 * through the host's display, as the keypad does. The 75 ms timer drives the game on its own
 * threads, so every step waits for the state it expects rather than for a time.
 */
class Phone
{
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, KEY_0 = 48, KEY_9 = 57;
    static MasterBlasterSachin m;

    static void start()
    {
        if (m == null)
        {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MasterBlasterSachin"});
            m = (MasterBlasterSachin) MIDletBridge.getCurrentMIDlet();
        }
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    static Displayable current()
    {
        return display().getCurrent();
    }

    static void key(int keyCode)
    {
        display().keyPressed(keyCode);
    }

    /** Presses the key that the current canvas maps to a game action (Canvas.UP, FIRE ...). */
    static void action(int gameAction)
    {
        key(((Canvas) current()).getKeyCode(gameAction));
    }

    /** Waits until the host has handled every key pressed and every frame asked for so far. */
    static void sync()
    {
        AtomicBoolean done = new AtomicBoolean();
        m.display.callSerially(() -> done.set(true));
        until("the host's queue", done::get);
    }

    /** Waits for the condition, then for the frame that met it to be painted to its end. */
    static void await(String what, BooleanSupplier done)
    {
        until(what, done);
        sync();
    }

    static void until(String what, BooleanSupplier done)
    {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what + " on screen " + m.screen + " (" + current() + ", start "
                        + m.start + "/" + m.start_tme + ", paused " + m.checkPause + ", fire " + m.fire + ")");
            pause(2);
        }
    }

    static void pause(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The strings that a canvas draws for the screen it shows, one a line. Only for the menu's and
     * the result's canvases: the match canvas moves the game on as it paints.
     */
    static String text(Consumer<Graphics> paint)
    {
        StringBuilder shown = new StringBuilder();
        paint.accept(new Graphics()
        {
            public void drawString(String str, int x, int y, int anchor)
            {
                shown.append(str).append('\n');
            }

            public void drawImage(Image img, int x, int y, int anchor)
            {
            }

            public void fillRect(int x, int y, int width, int height)
            {
            }

            public void setColor(int rgb)
            {
            }

            public void setFont(Font font)
            {
            }
        });
        return shown.toString();
    }

    /** Whether the game has asked the tone to play (the stand-in keeps it). */
    static boolean playing(Sound sound) throws Exception
    {
        Field field = Sound.class.getDeclaredField("playing");
        field.setAccessible(true);
        return field.getBoolean(sound);
    }

    /** Brings the game to its menu from wherever it stands. */
    static void menu()
    {
        start();
        await("the intro or a screen past it", () -> m.screen > 1 || m.introShown == 5);
        await("a settled screen", () -> m.screen != 10 || current() != m.intro);
        if (current() == m.gameCanvas)
        {
            if (m.checkPause)
                key(RIGHT_SOFT);
            await("the pause to lift", () -> !m.checkPause);
            key(LEFT_SOFT);
        }
        else if (m.screen != 2)
            action(Canvas.FIRE);
        await("the menu", () -> m.screen == 2 && current() == m.intro && m.fire == 0 && m.up == 0 && m.down == 0);
    }

    /** Moves the menu pointer down, wrapping, to the item (1 Start2play ... 7 Exit). */
    static void select(int item)
    {
        while (m.selectno != item)
        {
            action(Canvas.DOWN);
            await("the pointer to move", () -> m.down == 0);
        }
    }

    /** Opens a menu item with FIRE and waits for its screen. */
    static void open(int item, int screen)
    {
        menu();
        select(item);
        action(Canvas.FIRE);
        await("screen " + screen, () -> m.screen == screen);
    }

    /** Starts a fresh match (Start2play or Play Again); a match in progress is first lost. */
    static void newMatch()
    {
        menu();
        if (m.game == 1)
        {
            open(1, 10);
            await("the match", () -> current() == m.gameCanvas);
            if (m.checkPause)
                key(RIGHT_SOFT);
            bowled();
            action(Canvas.FIRE);
            menu();
        }
        open(1, 10);
        await("the match", () -> current() == m.gameCanvas && m.start == 0);
    }

    /** Goes on past the weather report and the target to the run-up of the next ball. */
    static void runUp()
    {
        await("the whole weather report", () -> m.weatherLine >= 4 || m.start == 1);
        if (m.start == 0)
            action(Canvas.FIRE);
        await("the target", () -> m.start == 1);
        if (m.start_tme == 0)
            action(Canvas.FIRE);
        await("a run-up", () -> m.start_tme == 1 && m.bowler_tme < 10 && m.ball_tme == 0 || current() == m.gameover);
    }

    /** Bowls the next ball on the pitch spot and waits for the release, from which strokes count. */
    static void bowl(int spot)
    {
        runUp();
        m.ran_rect = spot;
        await("the release", () -> m.bowler_tme >= 14);
    }

    /** Lets the next ball hit the stumps, and waits for the result screen. */
    static void bowled()
    {
        runUp();
        m.ran_rect = 0;
        await("the result screen", () -> current() == m.gameover);
    }

    /**
     * Plays the next ball as if ballsLeft balls were left and runsNeeded runs needed: LEFT off spot 1,
     * where that stroke has no window of its own, scores what the scoring band is set to.
     */
    static void chase(int ballsLeft, int runsNeeded, int runs)
    {
        runUp();
        m.balls = ballsLeft;
        m.target = runsNeeded;
        m.ran_rect = 1;
        m.runs = runs;
        await("the release", () -> m.bowler_tme >= 14);
        action(Canvas.LEFT);
    }

    /** Wins the match in progress with two runs off its next ball, as if 20 balls had gone. */
    static void win()
    {
        chase(10, 2, 2);
        await("the result screen", () -> current() == m.gameover);
    }
}
