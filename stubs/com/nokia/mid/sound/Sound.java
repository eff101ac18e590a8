/*
 * Stand-in for the phone's Nokia sound API (com.nokia.mid.sound), which no registry serves; written
 * from the MIDlet's calls. The tone player is a device, so nothing is heard: the sound keeps its
 * data, its gain and whether the game has it playing (play sets it, stop clears it).
 */
package com.nokia.mid.sound;

public class Sound
{
    public static final int FORMAT_TONE = 1;

    private final byte[] data;
    private int gain;
    private boolean playing;

    public Sound(byte[] data, int type)
    {
        this.data = data;
    }

    public void play(int loops)
    {
        playing = true;
    }

    public void stop()
    {
        playing = false;
    }

    public void setGain(int gain)
    {
        this.gain = gain;
    }
}
