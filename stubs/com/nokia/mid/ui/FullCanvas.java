/*
 * Stand-in for the phone's Nokia UI API (com.nokia.mid.ui), which no registry serves; written from
 * the MIDlet's calls. A MIDP Canvas that fills the whole screen, so that the soft keys reach
 * keyPressed as raw key codes (-6 left, -7 right) instead of driving commands.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
