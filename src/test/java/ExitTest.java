import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 8, in a JVM of its own, since it ends the MIDlet. */
public class ExitTest extends Phone
{
    @Test
    public void fireOnExitEndsTheMIDlet()
    {
        menu();
        select(7);
        action(Canvas.FIRE);
        until("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
