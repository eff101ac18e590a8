/*
 * Stand-in for the phone's Nokia UI API (com.nokia.mid.ui), which no registry serves; written from
 * the MIDlet's calls: the extra drawing operations that DirectUtils.getDirectGraphics hands out.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
    /** Draws the image mirrored left to right. */
    int FLIP_HORIZONTAL = 1;

    /** Draws img at x, y with the anchor; manipulation 0 draws it as it is. */
    void drawImage(Image img, int x, int y, int anchor, int manipulation);

    /** Fills the triangle in argbColor and leaves the Graphics colour as it was. */
    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
