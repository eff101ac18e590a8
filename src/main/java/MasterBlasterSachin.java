/*
 * Runs a timed batting chase on a fixed 176x208 screen: one timer task fires every 75 ms and calls
 * either the match canvas's tick or the menu canvas's tick, depending on the shared `screen`
 * value. Every piece of state lives in fields of the outer MIDlet, and the three nested canvases
 * read and change those fields through their owner reference, so each paint() is both the renderer
 * and the state machine of its screen. Key handlers only latch flags or pick a stroke; check()
 * then decides whether the stroke connects and how many runs it scores; paint advances the frame
 * counters; and refresh() or End() closes a ball or the match. The best won target and the best
 * run rate are kept in two record stores that survive between runs.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet owns all game state as package fields. The canvases below share it, and so do the
 * timer task, the scoring helpers and the record-store helpers.
 */
public class MasterBlasterSachin extends MIDlet 
{
    /**
     * Every screen change goes through this Display's setCurrent: to the menu, to the match or to
     * the result screen.
     */
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    /**
     * Rebuilt by End() each time a match finishes, so the resets in its constructor run again for
     * every result.
     */
    Gameover gameover;
    
    /**
     * This store holds one single-byte record: the best won target minus 45.
     */
    final  static String DBNAME = "mbsachin";
    /**
     * This store holds one two-byte record: the whole part and the tenths of the best
     * runs-per-over rate.
     */
    final  static String DBNAME1 = "Avg1";
    /**
     * The only timer task. It is built during field initialisation but is not scheduled until
     * startApp().
     */
    FieldMover mover = new FieldMover(this);
    
    /**
     * One background timer thread. The task scheduled in startApp() runs on it, so ticks run there
     * while paint runs wherever the platform calls it.
     */
    Timer timer =new Timer();
    /**
     * Java runs field initialisers before this body, so the three sounds are loaded before the
     * canvases exist. The GameCanvas constructor calls ranspot(), which here sees balls at 0 and
     * takes the ten-spot branch.
     */
    public MasterBlasterSachin()
    {
        intro= new Intro(this);
        gameCanvas=new GameCanvas(this);
        display=Display.getDisplay(this);
    
    }
    /**
     * The match screen. paint() draws one frame and also advances every match counter by one step,
     * so the match only moves as fast as frames are painted.
     */
    public static class GameCanvas extends FullCanvas
    {
    private final MasterBlasterSachin owner;
     
    public GameCanvas(MasterBlasterSachin owner)
    {
        this.owner = owner;
        // resetGame() does not call ranspot(), so the first delivery uses the spot chosen here.
        owner.ranspot();
    }
    
     /**
      * The outer switch is on start: 0 is the weather report and 1 is the match. Inside the match,
      * start_tme picks the phase: 0 target banner, 1 delivery and stroke, 2 running between the
      * wickets, 3 boundary banner, 4 new-over banner, 5 field view. A phase hands on to the next
      * by changing start_tme, which takes effect on the next frame.
      */
     public void paint(Graphics g)
    { 
      // game 1 marks a match in progress, so the menu labels its first item Continue2play. The
      // Gameover constructor puts it back to 0.
      owner.game=1;
      DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
      g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
                 
      switch(owner.start)
      {
          
      case 0:
        owner.WeatherReport(g);
        
        // WeatherReport narrows the clip while it reveals its lines; this restores the full screen
        // for anything drawn later in the frame.
        g.setClip(0, 0, owner.w, owner.h);
        g.clipRect(0, 0, owner.w, owner.h);

        break;
        
      case 1:
        // start_tme 0 holds on the target banner until FIRE in keyPressed moves it to 1.
        if(owner.start_tme==0)
        {
            g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);  
            g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT); 
  
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.setColor(0x000000);
            // Each label is drawn in black, then in white one pixel up and to the right, which
            // gives a shadowed caption. The same pattern is used for most text in this file.
            g.drawString("Target "+owner.target+" Runs",owner.w/2,102,Graphics.HCENTER | Graphics.TOP );
            g.drawString("in 30 balls.",owner.w/2,122,Graphics.HCENTER | Graphics.TOP );
            g.setColor(0xffffff);
            g.drawString("Target "+owner.target+" Runs",owner.w/2+1,101, Graphics.HCENTER | Graphics.TOP );
            g.drawString("in 30 balls.",owner.w/2+1,121, Graphics.HCENTER | Graphics.TOP );
            g.setColor(0x000000);
            
            g.drawString("Press Joystick",owner.w/2,155, Graphics.HCENTER | Graphics.TOP );
      
        }
       	 else if(owner.start_tme==1)
        {
            // From ball_tme 9 (of 0..10) the keeper switches pose. Spots 0, 1, 3, 4 and 9 use one
            // placement and spots 2, 5, 6, 7 and 8 use a mirrored one; any other case keeps the
            // plain crouch.
            if(owner.ball_tme>=9 && (owner.ran_rect==0 || owner.ran_rect==1 || owner.ran_rect==3 || owner.ran_rect==4 || owner.ran_rect==9))
            {
              // s_tme reaches 122 only at the end of the 111..122 stroke band. If that stroke has
              // not scored and the batter is not already out, stump becomes 1. That stops s_tme
              // (see the increment guarded by stump==0 below) and skips the band's reset at 122.
              if(owner.s_tme>=122 && owner.fixrun==0 && owner.bout==0)
                   owner.stump=1;
                   
              if(owner.stump==1)
                  g.drawImage(owner.k2,78,0,Graphics.TOP|Graphics.LEFT);
              else
              g.drawImage(owner.k1,78,1,Graphics.TOP|Graphics.LEFT);
             }
            else if(owner.ball_tme>=9 && (owner.ran_rect==2 || owner.ran_rect==5 || owner.ran_rect==6 || owner.ran_rect==7 || owner.ran_rect==8))
            {
                  if(owner.s_tme>=122 && owner.fixrun==0 && owner.bout==0)
                      owner.stump=1; 
                   
                  if(owner.stump==1)
                      dg.drawImage(owner.k2,61,0, Graphics.TOP | Graphics.LEFT , DirectGraphics.FLIP_HORIZONTAL); 
                  else
                      g.drawImage(owner.k1,60,1,Graphics.TOP|Graphics.LEFT);  
            } 
           else
              g.drawImage(owner.k1,72,1,Graphics.TOP|Graphics.LEFT);   
                   // bout 0 means the wicket is standing. check() sets bout to 1 for a bowled
                   // ball, and here a set stump flag starts it. From then on it is a frame counter
                   // that ends the match.
                   if(owner.bout==0)
                   {
                      g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT); 
                      if(owner.stump==1)
                      {
                        owner.bout=1;
                      }
                   } 
                   else
                   {
                      // Example: bout is 1 on the first frame of the dismissal, 3 two frames later
                      // (the out sound plays unless sound is off), and 15 fourteen frames in,
                      // about one second at 75 ms. Then End() is called with result 4 if stumped,
                      // or 1 if bowled.
                      owner.bout++;             
                      if(owner.bout==3 && owner.sound==0)
                      {
                        owner.fourSix.stop();
                        owner.out.play(1);
                      } 
                      else if(owner.bout>=15)
                      {
                        owner.gameend=1;
                        if(owner.stump==1)
                        owner.result=4;
                        else
                         owner.result=1;
                         // End() only swaps the current screen; the rest of this frame still
                         // draws.
                         owner.End();
                      }
                      g.drawImage(owner.stump3,77,41,Graphics.TOP|Graphics.LEFT); 
                   }
           g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
           g.drawImage(owner.user,112,133,Graphics.TOP|Graphics.LEFT);
           
          // s_tme is the stroke animation clock. A key sets it to the start of a band (1, 11, 21,
          // 31, 41, 51, 61, 71, 81, 91, 101 or 111), and it rises by one per frame while kp is 1.
          // When a band reaches its last frame, the stroke ends: s_tme and kp go back to 0, and
          // fixrun chooses what follows. Runs of 1 to 3 go to running (phase 2) with a new ball
          // speed, 4 or more go to the boundary banner (phase 3), and 0 stays in phase 1 while the
          // ball carries on.
          if(owner.s_tme==0) 
              g.drawImage(owner.s1,82,34,Graphics.TOP|Graphics.LEFT);
          else if(owner.s_tme>0 && owner.s_tme<=2) 
               g.drawImage(owner.s20,69,40,Graphics.TOP|Graphics.LEFT);   
              
          else if(owner.s_tme>2 && owner.s_tme<=8) 
          {
                // check() sets runs when the stroke connects. Copying it into fixrun during the
                // first frames of the follow-through fixes the outcome for this ball. Once fixrun
                // is non-zero, ball_tme stops and the ball is no longer drawn. Setting st_sln_n to
                // 1 starts the three-point ball-trail animation further down.
                if(owner.runs!=0 && owner.s_tme>2 && owner.s_tme<=4)
                {
                  owner.fixrun=owner.runs;
                  if(owner.st_sln_n==0)
                  owner.st_sln_n=1; 
                }
                g.drawImage(owner.s2,72,35,Graphics.TOP|Graphics.LEFT);
              if(owner.s_tme==8)
              {
                    owner.s_tme=0;
                    owner.kp=0;
               // A band that ends with fixrun 0 (a miss, or a block worth nothing) leaves
               // start_tme at 1, so the delivery runs on to the dead-ball countdown or a bowled
               // dismissal.
               if(owner.fixrun!=0 && owner.fixrun<4)
               {
                    owner.start_tme=2;
                    owner.ran_speed();
               }
               else if(owner.fixrun>=4)
                    owner.start_tme=3;
              }
          }
          
          else if(owner.s_tme>10 && owner.s_tme<=16)
          {
              // def 1 is set by check() for a blocked ball (UP). Moving it to 2 makes this copy
              // happen once. The block scores 1 on the last ball of each of the first four overs
              // and 0 otherwise, as set in ran_shot().
              if(owner.def==1)
                {
                   owner.def=2;  
                   owner.fixrun=owner.runs;
                   if(owner.st_sln_n==0)
                   owner.st_sln_n=1; 
                }
              g.drawImage(owner.s3,80,42,Graphics.TOP|Graphics.LEFT);
              
              if(owner.s_tme==16)
              {
                  owner.s_tme=0;
                  owner.kp=0;
                if(owner.fixrun!=0 && owner.fixrun<4)
                {
                     owner.start_tme=2;
                     owner.ran_speed();
                }
                else if(owner.fixrun>=4)
                     owner.start_tme=3;
              }
          }
          
          else if(owner.s_tme>20 && owner.s_tme<=22) 
               g.drawImage(owner.s3,82,36,Graphics.TOP|Graphics.LEFT);  
          
          else if(owner.s_tme>22 && owner.s_tme<=28)
          {
             if(owner.runs!=0 && owner.s_tme>22 && owner.s_tme<=24)
             {
               owner.fixrun=owner.runs;
               if(owner.st_sln_n==0)
               owner.st_sln_n=1; 
             }
             g.drawImage(owner.s4,76,34,Graphics.TOP|Graphics.LEFT);
             
             if(owner.s_tme==28)
             {
                   owner.s_tme=0;
                   owner.kp=0;
               if(owner.fixrun!=0 && owner.fixrun<4)
               {
                   owner.start_tme=2;
                   owner.ran_speed();
               }
               else if(owner.fixrun>=4)
                   owner.start_tme=3;
             }
          }
          
          else if(owner.s_tme>30 && owner.s_tme<=32) 
               g.drawImage(owner.s3,81,36,Graphics.TOP|Graphics.LEFT);  
          
          else if(owner.s_tme>32 && owner.s_tme<=38)
          {
            if(owner.runs!=0 && owner.s_tme>32 && owner.s_tme<=34)
            {
              owner.fixrun=owner.runs;
              if(owner.st_sln_n==0)
              owner.st_sln_n=1; 
            }
            g.drawImage(owner.s5,64,37,Graphics.TOP|Graphics.LEFT);
            if(owner.s_tme==38)
            {
                owner.s_tme=0;
                owner.kp=0;
             if(owner.fixrun!=0 && owner.fixrun<4)
             {
                owner.start_tme=2;
                owner.ran_speed();
             }
             else if(owner.fixrun>=4)
                 owner.start_tme=3;
            }
          }
          
          else if(owner.s_tme>40 && owner.s_tme<=42) 
               g.drawImage(owner.s6,87,25,Graphics.TOP|Graphics.LEFT);  
          
          else if(owner.s_tme>42 && owner.s_tme<=44)
          {
             // In the 41 and 51 bands the result is copied on both middle frames, not just the
             // first two of the follow-through.
             if(owner.runs!=0)
             {
               owner.fixrun=owner.runs;
               if(owner.st_sln_n==0)
               owner.st_sln_n=1; 
             }
               
             g.drawImage(owner.s7,55,31,Graphics.TOP|Graphics.LEFT);
          }
          else if(owner.s_tme>44 && owner.s_tme<=50)
          {
            g.drawImage(owner.s8,84,28,Graphics.TOP|Graphics.LEFT);
            if(owner.s_tme==50)
            {
                owner.s_tme=0;
                owner.kp=0;
              if(owner.fixrun!=0 && owner.fixrun<4)
              {
                owner.start_tme=2;
                owner.ran_speed();
              }
              else if(owner.fixrun>=4)
                owner.start_tme=3;
            }
          }
          
          else if(owner.s_tme>50 && owner.s_tme<=52) 
               g.drawImage(owner.s9,80,37,Graphics.TOP|Graphics.LEFT);  
          
          else if(owner.s_tme>52 && owner.s_tme<=54)
          {
                if(owner.runs!=0)
                {
                  owner.fixrun=owner.runs;
                  if(owner.st_sln_n==0)
                  owner.st_sln_n=1; 
                }
               g.drawImage(owner.s10,81,41,Graphics.TOP|Graphics.LEFT);
          }
          
          else if(owner.s_tme>54 && owner.s_tme<=60)
          {
            
            g.drawImage(owner.s11,84,35,Graphics.TOP|Graphics.LEFT);
            if(owner.s_tme==60)
            {
                owner.s_tme=0;
                owner.kp=0;
             if(owner.fixrun!=0 && owner.fixrun<4)
             {
                owner.start_tme=2;
                owner.ran_speed();
             }
             else if(owner.fixrun>=4)
                 owner.start_tme=3;
            }
          }
          
          else if(owner.s_tme>60 && owner.s_tme<=66) 
          {
            if(owner.def==1)
            {
               owner.def=2;
               owner.fixrun=owner.runs;
               if(owner.st_sln_n==0)
               owner.st_sln_n=1; 
            }
           g.drawImage(owner.s12,76,26,Graphics.TOP|Graphics.LEFT); 
           if(owner.s_tme==66)
           {
            owner.s_tme=0;
            owner.kp=0;
           if(owner.fixrun!=0 && owner.fixrun<4)
           {
            owner.start_tme=2;
            owner.ran_speed();
           }
           else if(owner.fixrun>=4)
            owner.start_tme=3;
           }
          }
          
          else if(owner.s_tme>70 && owner.s_tme<=72) 
               g.drawImage(owner.s13,82,21,Graphics.TOP|Graphics.LEFT);  
          
          else if(owner.s_tme>72 && owner.s_tme<=78)
          {
            if(owner.runs!=0 && owner.s_tme>72 && owner.s_tme<=74)
            {
              owner.fixrun=owner.runs;
              if(owner.st_sln_n==0)
              owner.st_sln_n=1; 
            }
            g.drawImage(owner.s14,82,22,Graphics.TOP|Graphics.LEFT);
            if(owner.s_tme==78)
            {
               owner.s_tme=0;
               owner.kp=0;
              if(owner.fixrun!=0 && owner.fixrun<4)
              {
                   owner.start_tme=2;
                   owner.ran_speed();
              }
              else if(owner.fixrun>=4)
                   owner.start_tme=3;
            }
          }
          
          else if(owner.s_tme>80 && owner.s_tme<=82) 
               g.drawImage(owner.s20,67,42,Graphics.TOP|Graphics.LEFT);  
          
          else if(owner.s_tme>82 && owner.s_tme<=88)
          {
            if(owner.runs!=0 && owner.s_tme>82 && owner.s_tme<=84)
            {
              owner.fixrun=owner.runs;
              if(owner.st_sln_n==0)
              owner.st_sln_n=1; 
            }
            
            g.drawImage(owner.s21,80,48,Graphics.TOP|Graphics.LEFT);
            
            if(owner.s_tme==88)
            {
               owner.s_tme=0;
               owner.kp=0;
             if(owner.fixrun!=0 && owner.fixrun<4)
             {
               owner.start_tme=2;
               owner.ran_speed();
             }
             else if(owner.fixrun>=4)
                   owner.start_tme=3;
            }
          }
          
          else if(owner.s_tme>90 && owner.s_tme<=92) 
               g.drawImage(owner.s17,81,35,Graphics.TOP|Graphics.LEFT);  
          else if(owner.s_tme>92 && owner.s_tme<=98)
          {
            if(owner.runs!=0 && owner.s_tme>92 && owner.s_tme<=94)
            {
              owner.fixrun=owner.runs;
              if(owner.st_sln_n==0)
              owner.st_sln_n=1; 
            }
            g.drawImage(owner.s23,82,27,Graphics.TOP|Graphics.LEFT);
            
            if(owner.s_tme==98)
            {
               owner.s_tme=0;
               owner.kp=0;
               if(owner.fixrun!=0 && owner.fixrun<4)
               {
                    owner.start_tme=2;
                    owner.ran_speed();
               }
               else if(owner.fixrun>=4)
                    owner.start_tme=3;
            }
          }
          else if(owner.s_tme>100 && owner.s_tme<=110)
          {
            g.drawImage(owner.s22,65,53,Graphics.TOP|Graphics.LEFT);
            
            if(owner.s_tme==110)
            {
               owner.s_tme=0;
               owner.kp=0;
               if(owner.fixrun!=0 && owner.fixrun<4)
               {
                 owner.start_tme=2;
                 owner.ran_speed();
               }
               else if(owner.fixrun>=4)
                     owner.start_tme=3;
            }
          }
          else if(owner.s_tme==111)
             g.drawImage(owner.s15,77,38,Graphics.TOP|Graphics.LEFT); 
          else if(owner.s_tme==112)
           g.drawImage(owner.s16,75,48,Graphics.TOP|Graphics.LEFT);
          else if(owner.s_tme==113)
           g.drawImage(owner.s15,76,50,Graphics.TOP|Graphics.LEFT); 
          else if(owner.s_tme==114)
          {
             // The 111..122 band copies the result on frames 114 and 115 only, so a hit judged
             // later than that is not latched by this band.
             if(owner.runs!=0)
             {
               owner.fixrun=owner.runs;
               if(owner.st_sln_n==0)
               owner.st_sln_n=1; 
             }
             g.drawImage(owner.s17,81,54,Graphics.TOP|Graphics.LEFT); 
          }
          else if(owner.s_tme==115)
          {
            if(owner.runs!=0)
            {
               owner.fixrun=owner.runs;
               if(owner.st_sln_n==0)
               owner.st_sln_n=1; 
            }
             g.drawImage(owner.s18,82,50,Graphics.TOP|Graphics.LEFT); 
          }
          else if(owner.s_tme>115 && owner.s_tme<=122)
          {
           g.drawImage(owner.s19,81,48,Graphics.TOP|Graphics.LEFT); 
           // With stump set, this reset is skipped and the stroke holds on its last frame until
           // the bout counter ends the match.
           if(owner.s_tme==122 && owner.stump==0)
           {
              owner.s_tme=0;
              owner.kp=0;
              if(owner.fixrun!=0 && owner.fixrun<4)
              {
                 owner.start_tme=2;
                 owner.ran_speed();
              }
              else if(owner.fixrun>=4)
                 owner.start_tme=3;
             }
          }
          
          // s_tme advances only after a stroke key set kp and while no stumping is under way.
          // Until then the batter stays in the stance drawn for s_tme 0.
          if(owner.kp==1 && owner.stump==0)
            owner.s_tme++;
          
          // bowler_tme starts at -10 for the first delivery of a match, and nothing below draws
          // the bowler for negative values, so there is a pause before the run-up. On later balls
          // it starts at 0. It stops at 14, and each stroke key requires bowler_tme >= 14.
          if(owner.bowler_tme<14)
            owner.bowler_tme++;
          
          // Frames 0 to 10 are the run-up, drawn alternately plain and mirrored to suggest
          // strides. Frames 11 to 14 are the delivery poses. bowlerx and bowlery have 15 entries
          // so they cover indexes 0..14.
          if(owner.bowler_tme%2==0 && owner.bowler_tme<11 && owner.bowler_tme>=0)
            g.drawImage(owner.bowler1,owner.bowlerx[owner.bowler_tme],owner.bowlery[owner.bowler_tme],Graphics.TOP|Graphics.LEFT);
          
          else if(owner.bowler_tme%2!=0 && owner.bowler_tme<11 && owner.bowler_tme>=0)
              dg.drawImage(owner.bowler1,owner.bowlerx[owner.bowler_tme],owner.bowlery[owner.bowler_tme],Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
          
          else if(owner.bowler_tme==11)
          	  g.drawImage(owner.bowler2,owner.bowlerx[owner.bowler_tme],owner.bowlery[owner.bowler_tme],Graphics.TOP|Graphics.LEFT);
          
          else if(owner.bowler_tme==12)
          	  g.drawImage(owner.bowler3,owner.bowlerx[owner.bowler_tme],owner.bowlery[owner.bowler_tme],Graphics.TOP|Graphics.LEFT);
          
          else if(owner.bowler_tme==13)
          	  g.drawImage(owner.bowler4,owner.bowlerx[owner.bowler_tme],owner.bowlery[owner.bowler_tme],Graphics.TOP|Graphics.LEFT);
          
          else if(owner.bowler_tme==14)
          	  g.drawImage(owner.bowler5,owner.bowlerx[owner.bowler_tme],owner.bowlery[owner.bowler_tme],Graphics.TOP|Graphics.LEFT);
          // rect_blink alternates 0 and 1 on each frame, so the spot marker flashes between black
          // and white.
          owner.rect_blink++;
          if(owner.rect_blink >= 2)
                owner.rect_blink=0;
          
          if(owner.rect_blink==0)
                g.setColor(0,0,0);
          else 
                g.setColor(255,255,255);
            
          // The marker for this delivery's spot (ran_rect 0..9 indexes rectx/recty) shows only
          // during the run-up and is hidden once a stumping begins.
          if(owner.bowler_tme<14 && owner.stump==0)
                 g.drawRect(owner.rectx[owner.ran_rect],owner.recty[owner.ran_rect],10,7);
             
         
         g.setColor(255,255,255);
         
          // st_sln (1..11, chosen by check()) picks one of the three-point trail tables. st_sln_n
          // goes 1 -> 2 -> 3 -> 4 over three frames, so index st_sln_n-2 reads points 0, 1 and 2.
          // At 4 it resets, and def becomes 3 so the trail does not replay this ball.
          if((owner.st_sln_n>=1 && owner.st_sln_n<=4) && owner.def<=2)
          {
            owner.st_sln_n++;
            if(owner.st_sln==1)
              g.fillArc(owner.st1x[owner.st_sln_n-2],owner.st1y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==2)
              g.fillArc(owner.st2x[owner.st_sln_n-2],owner.st2y[owner.st_sln_n-2],4,4,0,360);
             
            else if(owner.st_sln==3)
              g.fillArc(owner.st3x[owner.st_sln_n-2],owner.st3y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==4)
              g.fillArc(owner.st4x[owner.st_sln_n-2],owner.st4y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==5)
              g.fillArc(owner.st5x[owner.st_sln_n-2],owner.st5y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==6)
              g.fillArc(owner.st6x[owner.st_sln_n-2],owner.st6y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==7)
              g.fillArc(owner.st7x[owner.st_sln_n-2],owner.st7y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==8)
              g.fillArc(owner.st8x[owner.st_sln_n-2],owner.st8y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==9)
              g.fillArc(owner.st9x[owner.st_sln_n-2],owner.st9y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==10)
              g.fillArc(owner.st10x[owner.st_sln_n-2],owner.st10y[owner.st_sln_n-2],4,4,0,360);
              
            else if(owner.st_sln==11)
              g.fillArc(owner.st11x[owner.st_sln_n-2],owner.st11y[owner.st_sln_n-2],4,4,0,360);
             
            // def 3 is left until ranspot() clears it on the next delivery.
            if(owner.st_sln_n==4)
            {
              owner.st_sln_n=0;
              owner.def=3;
            }
          }
          // The ball appears from the bowler's frame 13 and is drawn only while nothing is scored,
          // the wicket stands and no block has been played.
          if(owner.bowler_tme>=13)
        {
            if(owner.fixrun==0 && owner.bout==0 && owner.def==0)
             {
            // Table bN belongs to spot N-1, and each has 11 points indexed by ball_tme 0..10.
            // Entries 4 and 5 are equal in every table, so the ball holds still for one frame
            // there.
            if(owner.ran_rect==0)
                 g.fillArc(owner.b1x[owner.ball_tme],owner.b1y[owner.ball_tme],4,4,0,360);
            else if(owner.ran_rect==1)
                 g.fillArc(owner.b2x[owner.ball_tme],owner.b2y[owner.ball_tme],4,4,0,360);
         
            else if(owner.ran_rect==2)
                 g.fillArc(owner.b3x[owner.ball_tme],owner.b3y[owner.ball_tme],4,4,0,360);
            else if(owner.ran_rect==3)
                 g.fillArc(owner.b4x[owner.ball_tme],owner.b4y[owner.ball_tme],4,4,0,360);
                 
            else if(owner.ran_rect==4)  
                 g.fillArc(owner.b5x[owner.ball_tme],owner.b5y[owner.ball_tme],4,4,0,360);
         
            else if(owner.ran_rect==5)
                 g.fillArc(owner.b6x[owner.ball_tme],owner.b6y[owner.ball_tme],4,4,0,360);
            else if(owner.ran_rect==6) 
                 g.fillArc(owner.b7x[owner.ball_tme],owner.b7y[owner.ball_tme],4,4,0,360);
       
            else if(owner.ran_rect==7)
                 g.fillArc(owner.b8x[owner.ball_tme],owner.b8y[owner.ball_tme],4,4,0,360);
            else if(owner.ran_rect==8)
                 g.fillArc(owner.b9x[owner.ball_tme],owner.b9y[owner.ball_tme],4,4,0,360);
       
            else if(owner.ran_rect==9)
                 g.fillArc(owner.b10x[owner.ball_tme],owner.b10y[owner.ball_tme],4,4,0,360);
             }
                
          // With no runs, ball_tme runs 0..10. After that newball counts 25 dead-ball frames
          // before the delivery is counted as a dot ball.
          if(owner.ball_tme<10 && owner.fixrun==0)
                owner.ball_tme++;
            
          else if(owner.ball_tme>=10 && owner.fixrun==0)
          {
                owner.newball++;
           
             // Example: a dot ball with balls at 28 leaves 27, which is no over break, so a new
             // spot is chosen and the delivery counters restart while start_tme stays 1.
             if(owner.newball == 25)
             {
                owner.newball=0;
                
                owner.balls--; 
                
                // Running out of balls is a loss (result 2). Gameover shows a tie instead when
                // target is 1.
                if(owner.balls==0)
                {
                  owner.gameend=1;
                  owner.result=2;
                  owner.End();
                 }
                  
                else if(owner.balls==24 || owner.balls==18 || owner.balls==12 || owner.balls==6)
                {
                  // Over breaks after balls 24, 18, 12, 6 show the new-over banner. fieldLayout and
                  // bowler_n are left as they are; only refresh() changes them.
                  owner.start_tme=4;
                } else {
                // Resetting key to 10 matters: check() has no branch for 10, so no stroke is
                // judged until a new key is pressed.
                owner.ranspot();
                owner.ball_tme=0;
                owner.bowler_tme=0;
                owner.key=10;
                owner.fixrun=0;
                owner.runs=0;
                }
             }
          }
         }
         
         // A boundary subtracts all of fixrun at once, so target can go below zero. Example: 2
         // needed and a six gives -4, which is clamped for display.
         if(owner.target<0)
          owner.target=0;
            
         g.setColor(0x000000);
         g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
         g.drawString("Target "+owner.target,2,2,Graphics.LEFT | Graphics.TOP );
         g.drawString("Balls "+owner.balls,2,17,Graphics.LEFT | Graphics.TOP );
         g.setColor(0xffffff);
         g.drawString("Target "+owner.target,3,3,Graphics.LEFT | Graphics.TOP );
         g.drawString("Balls "+owner.balls,3,18,Graphics.LEFT | Graphics.TOP );
            
         // For the first 9 bowler frames the bowler's name is shown. bowler_n indexes the
         // five-entry name table and rises by one at each over break that passes through
         // refresh().
         if(owner.bowler_tme<=8)
         {
                g.setColor(0x000000);
                g.drawString(owner.bowler[owner.bowler_n]+" to Sachin",owner.w/2,115, Graphics.HCENTER | Graphics.TOP  );
         }
        
        // FIRE sets spl_shot_tme to 10. The strip then shows for the frames while it counts from
        // 11 to 20, when it drops back to 0. Every other phase sets it to 0, which cancels a strip
        // still showing.
        if(owner.spl_shot_tme>=10 && owner.spl_shot_tme<=20)
        {
                  owner.spl_shot_tme++;
              if(owner.spl_shot_tme==20)
                  owner.spl_shot_tme=0;
              if(owner.spl_shot>0)
              {
                  g.setColor(0x000000);
                  g.fillRect(0,owner.h-14,owner.w,14);
                  g.setColor(0xffffff);
                  g.drawString("Special shots left : "+owner.spl_shot,owner.w/2,owner.h-13,Graphics.HCENTER | Graphics.TOP  );
              }
              else if(owner.spl_shot<=0)
              {
                  g.setColor(0x000000);
                  g.fillRect(0,owner.h-14,owner.w,14); 
                  g.setColor(0xffffff);
                  g.drawString("No more special shots",owner.w/2,owner.h-13, Graphics.HCENTER | Graphics.TOP );
              }
        }
         
          
        }
         
        else if(owner.start_tme==2)
        {
            // The running scene has its own background. rs cycles 1, 2, 3 for the stride image,
            // and is set to 0 at each turn so the first stride after a turn uses image 1.
            g.drawImage(owner.bg1,0,0,Graphics.TOP|Graphics.LEFT);
            
            owner.rs++;
            if(owner.rs>3)
              owner.rs=1;
            // second runner
            
            if(owner.dir2==1)// running right
            {
               if(owner.rs==1)
                    dg.drawImage(owner.r1,owner.run2x, owner.run2y,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
               else if(owner.rs==2)
                    dg.drawImage(owner.r2,owner.run2x+5, owner.run2y-2,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
               else if(owner.rs==3)
                    dg.drawImage(owner.r3,owner.run2x+7, owner.run2y-1,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                
              // Each frame moves a runner 6 px along x and 1 px along y. Example: runner 1 from x
              // 3 reaches 123 after 20 frames, and runner 2 from 135 reaches 15 after 20 frames.
              owner.run2x+=6;
              owner.run2y+=1;
              
              // dir values: 1 running right, 2 running left, 3..5 turning at the right crease,
              // 10..12 turning at the left crease. A turn lasts three frames before the direction
              // flips.
              if(owner.run2x >= 135)
              {
                  owner.run2x=135;
                  owner.dir2=3;    
              }
            }
            else if(owner.dir2==2)// running left
            {
              if(owner.rs==1)
                    g.drawImage(owner.r1,owner.run2x, owner.run2y,Graphics.TOP|Graphics.LEFT);
                   
                else if(owner.rs==2)
                    g.drawImage(owner.r2,owner.run2x+2, owner.run2y-1,Graphics.TOP|Graphics.LEFT);
             
                else if(owner.rs==3)
                    g.drawImage(owner.r3,owner.run2x+3, owner.run2y+1,Graphics.TOP|Graphics.LEFT);
                
                owner.run2x-=6;
              owner.run2y-=1;
               if(owner.run2x <= 15)
               {
                  owner.run2x=15;
                  owner.dir2=10;
               }
           }
           else if(owner.dir2>=3 && owner.dir2<=5)// turning at the right crease
           { 
           
             // The turn frames draw at fixed crease positions, not at run2x/run2y.
             dg.drawImage(owner.r4,136,90,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                owner.dir2++;
             if(owner.dir2==6)
             {
               owner.dir2=2;
               owner.rs=0;
             }
           }
           else if(owner.dir2>=10 && owner.dir2<=12)// turning at the left crease
            {
          
                g.drawImage(owner.r4,13,68,Graphics.TOP|Graphics.LEFT);
                
                owner.dir2++;
                if(owner.dir2==13)
                {
                 owner.dir2=1;
                 owner.rs=0;
                }
             }
            // first runner
            if(owner.dir1==1)// running right
            {
              if(owner.rs==1)
                   
              dg.drawImage(owner.r1,owner.run1x, owner.run1y,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                   
                else if(owner.rs==2)
              dg.drawImage(owner.r2,owner.run1x+5, owner.run1y-2,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                  
                else if(owner.rs==3)
              dg.drawImage(owner.r3,owner.run1x+7, owner.run1y-1,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
              
                owner.run1x+=6;
                owner.run1y+=1;
                
               // Each arrival at a crease is one completed run. runsTaken counts this ball's runs
               // and target drops at once, so a chase can be won mid-run, before refresh() counts
               // the ball.
               if(owner.run1x >= 123)
               {
                     owner.run1x=123;
                     owner.dir1=3;
                     owner.runsTaken++;
                     owner.target--;
                     
                     if(owner.target==0)
            {
                owner.gameend=1;
                owner.result=3;
                owner.End();
            }
                  }
            }
           
        else if(owner.dir1==2)// running left
       {
            if(owner.rs==1)
               g.drawImage(owner.r1,owner.run1x, owner.run1y,Graphics.TOP|Graphics.LEFT);
              
            else if(owner.rs==2)
               g.drawImage(owner.r2,owner.run1x+2, owner.run1y-1,Graphics.TOP|Graphics.LEFT);
               
            else if(owner.rs==3)
               g.drawImage(owner.r3,owner.run1x+3, owner.run1y+1,Graphics.TOP|Graphics.LEFT);
              
              owner.run1x-=6;
              owner.run1y-=1;
                
                 if(owner.run1x <= 3)
                 {
                     owner.run1x=3;
                     owner.dir1=10;
                     owner.runsTaken++;
                     owner.target--;
                     
                     
                     if(owner.target==0)
            {
                 owner.gameend=1;
                 owner.result=3;
                 owner.End();
            }
                 }
           }
        else if(owner.dir1>=3 && owner.dir1<=5)// turning at the right crease
           {
              dg.drawImage(owner.r4,126,105,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
              owner.dir1++;
            
             if(owner.dir1==6)
             {
                owner.dir1=2; 
                owner.rs=0;
                // A ball's running ends only after a turn completes with runsTaken equal to
                // fixrun. Example fixrun 2: run right (1), turn, run left (2), and when the left
                // turn finishes refresh() counts the ball and puts both runners back at their
                // start.
                if(owner.runsTaken==owner.fixrun)
                  owner.refresh();
            }
          }
        else if(owner.dir1>=10 && owner.dir1<=12)// turning at the left crease
          {
                g.drawImage(owner.r4,0,82,Graphics.TOP|Graphics.LEFT);
              owner.dir1++;
             
               if(owner.dir1==13)
             {
                owner.dir1=1; 
                owner.rs=0;
                if(owner.runsTaken==owner.fixrun)
                    owner.refresh();
            }
            }   
        g.setColor(0xffffff);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));	
              
        if(owner.runsTaken==1)
            g.drawString("1 Run ",owner.w/2, 170, Graphics.HCENTER | Graphics.TOP );
        else if(owner.runsTaken==2)
            g.drawString("2 Runs ",owner.w/2, 170, Graphics.HCENTER | Graphics.TOP );
        else if(owner.runsTaken==3)
            g.drawString("3 Runs ",owner.w/2, 170, Graphics.HCENTER | Graphics.TOP );
     
        g.setColor(0xffffff);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
              
        // Shown speed is ran_ball_speed plus a base chosen by bowler_n: 154, 149 or 141.
        // ran_speed() sets it from nextInt()%5, which is -4..4. Example: 3 with bowler_n 1 shows
        // 152.
        if(owner.bowler_n==0 || owner.bowler_n==2 || owner.bowler_n==4)	 
                g.drawString("Last ball speed :"+(owner.ran_ball_speed+154)+" kmph",owner.w/2, 190, Graphics.HCENTER | Graphics.TOP );
       
        else if(owner.bowler_n==1)
                g.drawString("Last ball speed :"+(owner.ran_ball_speed+149)+" kmph",owner.w/2, 190, Graphics.HCENTER | Graphics.TOP );
        else if(owner.bowler_n==3)
                g.drawString("Last ball speed :"+(owner.ran_ball_speed+141)+" kmph",owner.w/2, 190, Graphics.HCENTER | Graphics.TOP );
        // Phase 2 keeps the special-shot strip cleared.
        owner.spl_shot_tme=0;
        }
        else if(owner.start_tme==3)
        {
          
            // Boundary banner. newball is the frame counter here: at frames 0..5 the caption
            // slides 15 px per frame from x 30 to 105. From frame 6 a portrait is drawn and the
            // caption rests at w/2+30. A line of commentary is picked at frame 7 and shown from
            // frame 9.
            g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
            
            g.drawImage(owner.k1,72,1,Graphics.TOP | Graphics.LEFT );
           
            g.drawImage(owner.stump1,81,42,Graphics.TOP | Graphics.LEFT );
           
            g.drawImage(owner.stump2,79,186,Graphics.TOP | Graphics.LEFT );
           
            g.drawImage(owner.user,112,133,Graphics.TOP | Graphics.LEFT );
           
          
            g.drawImage(owner.s1,82,34,Graphics.TOP | Graphics.LEFT );
            
           
            g.drawImage(owner.bowler5,33,130,Graphics.TOP | Graphics.LEFT );
            
           
             if(owner.target<0)
                owner.target=0;
            g.setColor(0x000000);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
            g.drawString("Target "+owner.target,2,2,Graphics.LEFT | Graphics.TOP );
            g.drawString("Balls "+owner.balls,2,17,Graphics.LEFT | Graphics.TOP );
            g.setColor(0xffffff);
            g.drawString("Target "+owner.target,3,3, Graphics.LEFT | Graphics.TOP );
            g.drawString("Balls "+owner.balls,3,18, Graphics.LEFT | Graphics.TOP );
            g.setColor(0,0,0);
            g.fillRect(0,116,owner.w,92); 
            g.setColor(0xffcc00);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));	
            if(owner.newball<=5)
            {
               // Phase 3 is entered only with fixrun of 4 or more, taken from runs, so runs here
               // is 4 or 6.
               if(owner.runs==4)
                  g.drawString("FOUR RUNS ",owner.newball*15+30,125, Graphics.HCENTER | Graphics.TOP );
               else
                  g.drawString("SIX RUNS ",owner.newball*15+30,125, Graphics.HCENTER | Graphics.TOP );
            }
            else
            {
                 if(owner.newball==6)
                   dg.drawImage(owner.sachin,0,170, Graphics.TOP | Graphics.LEFT , DirectGraphics.FLIP_HORIZONTAL);
                 else  
                 dg.drawImage(owner.sachin,0,121,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                 
                if(owner.runs==4)
                    g.drawString("FOUR RUNS ",owner.w/2+30,125, Graphics.HCENTER | Graphics.TOP );
                else 
                    g.drawString("SIX RUNS ",owner.w/2+30,125, Graphics.HCENTER | Graphics.TOP );
            
                if(owner.newball==7)
                {
                   owner.mRandom = new Random();
                   // abs of nextInt()%3 gives caption 0, 1 or 2, which picks one of three lines
                   // for the fours or for the sixes.
                   owner.caption=Math.abs((owner.mRandom.nextInt())%3);
                }
            
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	 
                if(owner.newball>=9)
                {
                 g.setColor(0xffffff);

                 if(owner.runs==4)
                 {
                    if(owner.caption==0)
                  {
                     g.drawString("Wow! I had no idea",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                     g.drawString("I could hit a shot",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                     g.drawString("like that.",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                  }
                  else if(owner.caption==1)
                  {
                     g.drawString("That rocketed ",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                     g.drawString("off to the ",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                     g.drawString("boundary for a 4!",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                  }
                 else
                  {
                                g.drawString("Just a little harder,",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                                g.drawString("and that one might",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                                g.drawString("have been a six",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                  }
                 }
                 else
                 {
                           if(owner.caption==0)
                           {
                                 g.drawString("That shot went",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                                 g.drawString("straight out of ",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                                 g.drawString("the stadium!",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                            }
                           else if(owner.caption==1)
                           {
                                 g.drawString("I think that ball  ",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                                 g.drawString("just joined the",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                                 g.drawString("mile-high club.",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                            }
                 else
                 {
                               g.drawString("That one went all ",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                               g.drawString("the way.",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                 }
                }
            
               }
              }
           owner.newball++;
           if(owner.newball==5)
           {
                owner.balls--; 
                // The ball is counted and the whole boundary taken off the target at frame 5,
                // together with the sound. Example: target 10 and a six leaves 4.
                owner.target=owner.target-owner.fixrun;
                
                if(owner.sound==0)
                {
                    owner.out.stop();
                    owner.fourSix.play(1);
                }
           }
           else if(owner.newball==40)
           {
             owner.newball=0;
            
            // At frame 40, about three seconds, the banner ends. The win is tested before the
            // balls run out, so a boundary off the last ball that reaches the target still wins.
            if(owner.target<=0)
            {
                owner.gameend=1;
                owner.result=3;
                owner.End();
            }
            
            else if(owner.balls==0)
            {
                owner.gameend=1;
             owner.result=2;
             owner.End();
            }
            
             else if(owner.balls==24 || owner.balls==18 || owner.balls==12 || owner.balls==6)
               owner.start_tme=4;
            else
            {
                owner.start_tme=1;
              owner.ranspot();
              owner.ball_tme=0;
              owner.bowler_tme=0;
              owner.key=10;
              owner.fixrun=0;
              owner.runs=0;
             }
           }
           owner.spl_shot_tme=0;
        }
        else if(owner.start_tme==4)
        {
            // New-over banner, entered when a ball leaves 24, 18, 12 or 6 balls. It uses the same
            // 40-frame newball timing and slide as the boundary banner.
            g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
            
            g.drawImage(owner.k1,72,1,Graphics.TOP | Graphics.LEFT );
            
            g.drawImage(owner.stump1,81,42,Graphics.TOP | Graphics.LEFT );
            
             g.drawImage(owner.stump2,79,186,Graphics.TOP | Graphics.LEFT );
            g.drawImage(owner.user,112,133,Graphics.TOP | Graphics.LEFT );
            g.drawImage(owner.s1,82,34,Graphics.TOP | Graphics.LEFT );
            
            if(owner.target<0)
                owner.target=0;
            
            g.setColor(0x000000);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
            g.drawString("Target "+owner.target,2,2,Graphics.LEFT | Graphics.TOP );
            g.drawString("Balls "+owner.balls,2,17,Graphics.LEFT | Graphics.TOP );
            g.setColor(0xffffff);
            g.drawString("Target "+owner.target,3,3,Graphics.LEFT | Graphics.TOP );
            g.drawString("Balls "+owner.balls,3,18,Graphics.LEFT | Graphics.TOP );
            g.setColor(0,0,0);
            g.fillRect(0,116,owner.w,92); 
            g.setColor(0xffcc00);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));	
            if(owner.newball<=5)
                 g.drawString("NEW OVER ",owner.newball*15+30,125,Graphics.HCENTER | Graphics.TOP );
            else
            {
                  if(owner.newball==6)
                    dg.drawImage(owner.sachin,0,170,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                 else
                     dg.drawImage(owner.sachin,0,121,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                  
                  dg.drawImage(owner.sachin,0,121,Graphics.TOP | Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
                  g.drawString("NEW OVER ",owner.w/2+30,125,Graphics.HCENTER | Graphics.TOP );
                  g.setColor(255,255,255);
                  g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	 
                 if(owner.newball>=9)
                 {
            
                            // lastOverTarget is the target when the finished over began, so the
                            // difference is the runs scored in it. Going from 62 down to 50 is 12,
                            // which gives the middle message.
                            if((owner.lastOverTarget-owner.target)<=8)
                            {
                                      g.drawString("We could not score",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                                      g.drawString("well in last over. ",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                                    g.drawString("Let's try to do better.",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                                 }
                                 else if((owner.lastOverTarget-owner.target)>=9 &&((owner.lastOverTarget-owner.target)<=16))
                                 {
                             g.drawString("That last over was",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                                     g.drawString("a pretty good. This ",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                                     g.drawString("one will be better.",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                                 }
                                 else
                                 {
                           g.drawString("We played very well",owner.w-4,150, Graphics.RIGHT | Graphics.TOP );
                                     g.drawString("in the last over. Let's",owner.w-4,165, Graphics.RIGHT | Graphics.TOP );
                                     g.drawString("continue the hitting!",owner.w-4,180, Graphics.RIGHT | Graphics.TOP );
                                  }
           
                 }
            }
        
            // When the banner ends, lastOverTarget takes the current target, so the next banner
            // measures only the over just bowled.
            owner.newball++;
            
            if(owner.newball==40)
            {
             owner.start_tme=1;
              owner.newball=0;
              owner.lastOverTarget = owner.target;
              owner.ranspot();
              owner.ball_tme=0;
              owner.bowler_tme=0;
              owner.key=10;
              owner.fixrun=0;
              owner.runs=0;
            }
            owner.spl_shot_tme=0;
        }
        else if(owner.start_tme==5)
        {
            // Field view from the 9 key. The delivery counters are untouched while it shows, so
            // after 45 frames phase 1 picks up where it stopped.
            g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
            owner.ground(g);
          owner.newball++;
            
            if(owner.newball==45)
            {
             owner.start_tme=1;
                 owner.newball=0;
            }
            owner.spl_shot_tme=0;
        }
                // This runs after whichever phase drew. At newball 8 a new ran_ball_speed is drawn
                // from nextInt()%10 (-9..9). From frame 12 on, in every phase but the new-over
                // banner, a speed line with bases 149, 144 or 136 is shown, so it also appears
                // during a dot-ball countdown.
                if(owner.newball==8) 
                {
                owner.mRandom = new Random();
                  owner.ran_ball_speed=owner.mRandom.nextInt()%10;
                }
                else if((owner.newball>=12) && owner.start_tme!=4)
                {
                    g.setColor(0x000000);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
                    if(owner.bowler_n==0 || owner.bowler_n==2 || owner.bowler_n==4)	 
                      g.drawString("Last ball speed :"+(owner.ran_ball_speed+149)+" kmph",owner.w/2, 102, Graphics.HCENTER | Graphics.TOP );
                  
                  else if(owner.bowler_n==1)
                     g.drawString("Last ball speed :"+(owner.ran_ball_speed+144)+" kmph",owner.w/2, 102, Graphics.HCENTER | Graphics.TOP );
            
                  else if(owner.bowler_n==3)
                    g.drawString("Last ball speed :"+(owner.ran_ball_speed+136)+" kmph",owner.w/2, 102, Graphics.HCENTER | Graphics.TOP );
                }
            break;
        default:
            break;
        }
         // The pause strip is drawn over any frame. While paused, tick() no longer repaints, so
         // the repaint in keyPressed after the toggle is what puts the strip up or takes it down.
         if(owner.checkPause)
        {   
            g.setColor(0xff0000);
            g.fillRect(0,owner.h/2,owner.w,15);
            g.setColor(255,255,255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
            g.drawString("Game Paused",owner.w/2,owner.h/2+2, Graphics.HCENTER | Graphics.TOP);
        }
         // matchPaints stops at 2 and only records that the canvas has painted at least twice,
         // which tick() needs before it will auto-pause. Gameover resets it to 0.
         owner.matchPaints++;
            if(owner.matchPaints>=2)
           {
              owner.matchPaints=2;
           }
    }
  
    
/**
 * Called when a key is pressed.
 */
 public void keyPressed(int keyCode)
    {
          // The four direction keys, 0 and the special FIRE accept a stroke only when: no stroke
          // is running (kp not 1), the phase is 1, the bowler has reached frame 14, the ball is
          // not dead (newball 0), and the game is not paused. Each sets key, which check() matches
          // (2 up, 4 left, 6 right, 8 down, 5 special, 0 step-down), and starts an animation band
          // chosen by the spot.
          switch (getGameAction(keyCode))
            {
            case UP:
                 if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && !owner.checkPause)
                 {
                          owner.kp = 1;
                          owner.key = 2;
                           // UP maps spots 0 to 4 to band 11, spots 5 to 7 to band 61 and spots 8
                           // and 9 to band 101, so every spot starts a band.
                           if(owner.ran_rect==0 || owner.ran_rect==1 || owner.ran_rect==3 || owner.ran_rect==4)
                              owner.s_tme=11;
                          else if(owner.ran_rect==6 || owner.ran_rect==7)
                            owner.s_tme=61;
                         else if(owner.ran_rect==8 || owner.ran_rect==9)
                           owner.s_tme=101;
                        else if(owner.ran_rect==2)
                           owner.s_tme=11;
                        else if(owner.ran_rect==5)
                           owner.s_tme=61;
                        }
                     break;

             case LEFT:
                if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && !owner.checkPause) 
                {
                    owner.kp = 1;
                    owner.key = 4;
                          // LEFT maps spots 0, 1, 3 and 4 to band 31, spots 5, 7, 8 and 9 to band
                          // 41, and spots 2 and 6 to band 1.
                          if(owner.ran_rect==0 || owner.ran_rect==3)
                                owner.s_tme=31;
                          else if(owner.ran_rect==5 || owner.ran_rect==8)
                                owner.s_tme=41;
                        else if(owner.ran_rect==2 || owner.ran_rect==6)
                           owner.s_tme=1;
                        else if(owner.ran_rect==1 || owner.ran_rect==4)
                           owner.s_tme=31;
                        else if(owner.ran_rect==9 || owner.ran_rect==7)
                           owner.s_tme=41;
                }
               
             break;

             case RIGHT:
                if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && !owner.checkPause)
                {
                    owner.kp = 1;
                    owner.key = 6;
                        
                           // RIGHT maps spots 0, 2, 3 and 5 to band 51, spots 6 to 9 to band 71,
                           // spot 1 to band 81 and spot 4 to band 91.
                           if(owner.ran_rect==0 || owner.ran_rect==3)
                                owner.s_tme=51;
                          else if(owner.ran_rect==6 || owner.ran_rect==7 || owner.ran_rect==9)
                                owner.s_tme=71;
                       else if(owner.ran_rect==1)
                           owner.s_tme=81;
                       else if(owner.ran_rect==4)
                           owner.s_tme=91;
                            else if(owner.ran_rect==2 || owner.ran_rect==5)
                            owner.s_tme=51;
                       else if(owner.ran_rect==8)
                            owner.s_tme=71;
                }
                break;

             case DOWN:
                if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && !owner.checkPause)
                {
                    owner.kp = 1;
                    owner.key = 8;
                    // DOWN starts band 21 for every spot.
                    owner.s_tme=21;
                }
                break;

             case FIRE:
                // FIRE does three jobs in order: it leaves the weather report once all lines are
                // shown, then it leaves the target banner, and after that it is the special shot.
                if(!owner.checkPause)
                {
                    // weatherLine reaches 4 only once all four weather lines are shown, so FIRE
                    // cannot leave the report early.
                    if(owner.start==0 && owner.weatherLine>=4)
                        owner.start=1;
                    else if(owner.start==1)
                    {
                        if(owner.start_tme==0)
                            owner.start_tme=1;
                        else if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && owner.spl_shot>0 && !owner.checkPause)
                        {
                            // special shot: the stroke is picked to suit the delivery
                            owner.spl_shot--;
                            owner.spl_shot_tme=10;
                            owner.kp = 1;
                            owner.key = 5;
                            if(owner.ran_rect==0)
                                owner.s_tme=31;
                            else if(owner.ran_rect==3)
                                owner.s_tme=51;
                            else if(owner.ran_rect==6)
                                owner.s_tme=21;
                            else if(owner.ran_rect==5 || owner.ran_rect==8)
                                owner.s_tme=41;
                            else if(owner.ran_rect==2)
                                owner.s_tme=1;
                            else if(owner.ran_rect==7 || owner.ran_rect==9)
                                owner.s_tme=71;
                            else if(owner.ran_rect==1)
                                owner.s_tme=81;
                            else if(owner.ran_rect==4)
                                owner.s_tme=91;
                        }
                        else if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && owner.spl_shot<=0 && !owner.checkPause)
                            owner.spl_shot_tme=10;
                    }
                }
                break;

            default:
                // Left soft key leaves the match for the menu. screen 2 also makes the timer call
                // the menu's tick instead of the match's, so the match freezes as it is and
                // Continue2play resumes it.
                if(keyCode==-6)// left soft key: back to the menu
                {
                   if(!owner.checkPause)
                   {
                      owner.gamePaint=0;
                      owner.screen=2;
                      owner.display.setCurrent(owner.intro);
                   }
                }
                // Right soft key toggles pause on any match screen, including the banners.
                if(keyCode==-7)// right soft key: toggle pause
                {
                    owner.checkPause=!owner.checkPause;
                    repaint();
                }
                
                // The 0 key: the step-down lofted stroke, the only one that can end in a stumping.
                if(keyCode==KEY_NUM0)
                {
                    if(owner.kp != 1 && owner.start_tme==1 && owner.bowler_tme>=14 && owner.newball==0 && !owner.checkPause)
                    {
                        owner.kp = 1;
                        owner.key = 0;
                        owner.s_tme=111;
                    }
                }
                
                // The 9 key opens the field view only in phase 1 before the ball is dead. Unlike
                // the stroke keys it does not wait for the bowler.
                if(keyCode==KEY_NUM9)
                {
                    if(!owner.checkPause)
                    {    
                     if(owner.start_tme==1 && owner.newball==0)
                     owner.start_tme=5;
                    }
                }
                break;
            }
         }
    /**
     * One game tick. check() settles the shot outcome before repaint(), and paint() itself
     * advances the animation counters, so the match only moves when a frame is painted. Once the
     * canvas has painted twice (matchPaints is 2), losing the screen pauses the match; before that
     * a hidden canvas keeps ticking. While paused, neither check() nor repaint() runs, so every
     * counter stays frozen.
     */
    public void tick() 
    { 
             if (!owner.gameCanvas.isShown() && owner.matchPaints==2)
             owner.checkPause = true;
             else if(!owner.checkPause)      
             {
                owner.check();
                repaint();
            }
        }
    }
    
    /**
     * Called once per tick, before repaint, so it sees the ball_tme of the last painted frame. For
     * the latched stroke key it tests the spot and a ball_tme window. A hit sets frsix (the run
     * scale for ran_shot), calls ran_shot() to set runs, and picks the trail table in st_sln. The
     * runs==0 guards mean the first hit on a ball is kept.
     */
    public void check()
    {
    // Example: LEFT on spot 0 scores if check runs while ball_tme is 4 or 5. Pressed later, no
    // branch matches, and at ball_tme 8 the block below bowls the batter.
    if(key==4 && runs==0)
    {
        if((ran_rect==2 ||ran_rect==6) && ball_tme==5)
        {
            frsix=1;
            ran_shot();
            st_sln=1;
        }
        else if((ran_rect==0 || ran_rect==3) && (ball_tme==4 || ball_tme==5))
        {
            frsix=1;
            ran_shot();
            st_sln=4;
        }
        else if((ran_rect==5 || ran_rect==8) && (ball_tme==7))
        {
            frsix=2;
            ran_shot();
            st_sln=7;
        }
    }
    else if(key==6 && runs==0)
    {
        if(ran_rect==1 && (ball_tme==3 || ball_tme==4))
        {
            frsix=1;
            ran_shot();
            st_sln=6;
        }
        else if(ran_rect==4 && (ball_tme==4 || ball_tme==5))
        {
            frsix=1;
            ran_shot();
            st_sln=5;
        }
        else if((ran_rect==0 || ran_rect==3) && (ball_tme==4 || ball_tme==5))
        {
            frsix=1;
            ran_shot();
            st_sln=8;
        }
        else if((ran_rect==6 || ran_rect==7) && (ball_tme==7))
        {
            frsix=2;
            ran_shot();
            st_sln=10;
        }
    }
    else if(key==8 && runs==0)
    {
        if((ran_rect==0 || ran_rect==1 || ran_rect==3 || ran_rect==4) && (ball_tme==4 || ball_tme==5))
        {
            frsix=1;
            ran_shot();
            st_sln=2;
        }
        else if((ran_rect==6 || ran_rect==7) && (ball_tme==4 || ball_tme==5))
        {
            frsix=1;
            ran_shot();
            st_sln=2;
        }
    }
    else if(key==2 && runs==0)
    {
        // A block needs def 0 and sets def to 1. That keeps the bowled test below from firing and
        // lets paint copy its result once.
        if((ran_rect==0 || ran_rect==1 || ran_rect==3 || ran_rect==4) && ball_tme==4)
        {
            if(def==0)
            {
                frsix=0;
                ran_shot();
                st_sln=3;
                def=1;
            }
        }
        else if((ran_rect==6 || ran_rect==7) && (ball_tme==5))
        {
            if(def==0)
            {
                frsix=0;
                ran_shot();
                st_sln=9;
                def=1;
            }
        }
    }
    else if(key==5 && runs==0)
    {
        if(ran_rect==0 && (ball_tme>=4 && ball_tme<=5))
        {
            frsix=1;
            ran_shot();
            st_sln=4;
        }
        else if(ran_rect==3 && (ball_tme>=4 && ball_tme<=5))
        {
            frsix=1;
            ran_shot();
            st_sln=8;
        }
        else if(ran_rect==6 && (ball_tme>=4 && ball_tme<=5))
        {
            frsix=1;
            ran_shot();
            st_sln=2;
        }
        else if((ran_rect==5 || ran_rect==8) && (ball_tme>=7 && ball_tme<=8))
        {
            frsix=2;
            ran_shot();
            st_sln=7;
        }
        else if(ran_rect==2 && (ball_tme>=5 && ball_tme<=6))
        {
            frsix=1;
            ran_shot();
            st_sln=1;
        }
        else if((ran_rect==7 || ran_rect==9) && (ball_tme>=7 && ball_tme<=8))
        {
            frsix=2;
            ran_shot();
            st_sln=10;
        }
        else if(ran_rect==1 && (ball_tme>=4 && ball_tme<=5))
        {
            frsix=1;
            ran_shot();
            st_sln=6;
        }
        else if(ran_rect==4 && (ball_tme>=4 && ball_tme<=5))
        {
            frsix=1;
            ran_shot();
            st_sln=5;
        }
    }
    else if(key==0 && runs==0)
    {
        if((ran_rect==6 || ran_rect==7) && (ball_tme>=3 && ball_tme<=4))
        {
            frsix=2;
            ran_shot();
            st_sln=11;
        }
        else if((ran_rect==3 || ran_rect==4 ) && (ball_tme>=3 && ball_tme<=4))
        {
            frsix=1;
            ran_shot();
            st_sln=11;
        }
    }
    
    // Spots 0, 1, 3 and 4 bowl the batter at ball_tme 8 unless something was scored or a block was
    // played. Other spots cannot bowl him.
    if(runs==0)
    {
        if((ran_rect==0 || ran_rect==1 || ran_rect==3 || ran_rect==4 ) && ball_tme==8)
        {
            if(bout==0)
            {
               if(def==0)
                  bout=1;
            }
        }
    }
}

/**
 * Picks the spot for the next delivery and clears def.
 */
public void ranspot()
{
         // At 25, 19, 13 and 7 balls left (the last ball of each of the first four overs) the spot
         // is limited to 0, 1, 3 and 4, the spots that can bowl the batter. abs of nextInt()%4
         // gives 0..3, and 2 is moved to 4. Example: a remainder of -2 gives 2, which becomes 4.
         if(balls==25 || balls==19 || balls==13 || balls==7)
         {
                ran_rect=mRandom.nextInt()%4;
            if(ran_rect<0)
                ran_rect*=-1;
                
                if(ran_rect==2)
                ran_rect=4;
         }
         else
         {
            mRandom = new Random();
                ran_rect=mRandom.nextInt()%10;
            if(ran_rect<0)
                ran_rect*=-1;
                
         }
         // Clearing def lets the next ball's block, trail and ball drawing work again.
         def=0;
}

/**
 * Sets runs from frsix. On the same four balls as ranspot's limited case the scale is 1 or 3; on
 * any other ball it is 0, 2/4 or 4/6.
 */
public void ran_shot()
{
         if(balls==25 || balls==19 || balls==13 || balls==7 )
         {
                runs=1;
         }
         else
         {

            runs=2; 
         }
        
              // frsix 0 is a block worth 0; frsix 1 gives 2 or 4; frsix 2 gives 4 or 6.
              if(runs==2)
         {
            if(frsix==0)
             runs=0;
            else if(frsix==1)
            {
               mRandom = new Random();
               // nextInt()%3 is -2..2, and only a remainder of exactly 2 picks the higher value.
               // Example: 8 gives 2, so 4 (or 6 for frsix 2), while -1 gives 2 (or 4).
               runs=mRandom.nextInt()%3;
               runs=(runs<=1)?2:4;
            }
            else if(frsix==2)
            {
               mRandom = new Random();
               runs=mRandom.nextInt()%3;
               runs=(runs<=1)?4:6;
            }
         }
         else if(runs==1)
         {
            if(frsix==0)
            {
                runs=1;
            }
            else
            {
               // On those last balls any connecting stroke scores 1 or 3, so it goes to the
               // running phase and not a boundary.
               mRandom = new Random();
               runs=mRandom.nextInt()%3;
               runs=(runs<=1)?1:3;
            }
         }
}

/**
 * Called when the runners have finished fixrun runs. Target was already lowered run by run, so
 * this only counts the ball, sets the next phase and puts the delivery and runners back to their
 * start.
 */
public void refresh()
{
        balls--; 
        
        // With no balls left, End() shows the result, but the resets below still run.
        if(balls==0)
        {
          gameend=1;
          result=2;
          End();
         } 
          
        // Only this path to an over break gets a new field layout and the next bowler; the
        // dot-ball and boundary paths also go to phase 4 without them.
        if(balls==24 || balls==18 || balls==12 || balls==6)
           {
             start_tme=4;
            fielderpos();
            bowler_n++;
           }
        else
                start_tme=1;
            
            // Runner start positions and directions, matching resetGame(), so the next running
            // phase starts from the creases.
            run1x=3;
            run1y=80;
            dir1=1;
            run2x=135;
            run2y=84;
            dir2=2;
            rs=0;
            runsTaken=0;
            newball=0;
         ranspot();
          ball_tme=0;
          bowler_tme=0;
          key=10;
          fixrun=0;
          runs=0;
}

public void fielderpos()
{
    mRandom = new Random();
    // abs of nextInt()%3 gives fieldLayout 0..2, one of the three fielder layouts in ground().
    fieldLayout= (mRandom.nextInt())%3;
    if(fieldLayout<0)
        fieldLayout=-fieldLayout;
}

public void PlayAgain()
{
	resetGame();
	highscorecheck=true;
	highscoretext=false;
}

public void ran_speed()
{
    mRandom = new Random();
    ran_ball_speed=mRandom.nextInt()%5;
   
}


/**
 * Timer task that forwards each 75 ms period to one of the two tick methods.
 */
static class FieldMover extends TimerTask
{
    private final MasterBlasterSachin owner;

    FieldMover(final MasterBlasterSachin owner)
    {
         this.owner = owner;
    }

    /**
     * Runs on the Timer thread every 75 ms and is the only clock. It drives the match through
     * GameCanvas.tick() only while screen is 10; every other screen is driven by
     * Intro.tick().
     */
    public void run()
    {
         if(owner.screen == 10)
            owner.gameCanvas.tick();
         else   
         owner.intro.tick();
    }
}

/**
 * Sets gameend so the menu offers Play Again and screen 10 starts a new match. A new Gameover is
 * built and shown each time.
 */
public void End()
{
    gameend=1;
    gameover=new Gameover(this);
    display.setCurrent(gameover);
}

/**
 * Draws the field diagram: black below y 30, a green ground circle (diameter w-20, 156 at w 176)
 * with an outline, the pitch strip, crease lines and stump marks, and then the fielders for
 * fieldLayout.
 */
public void ground(Graphics g)
{
    g.setColor(0,0,0);
    g.fillRect(0,30,w,h);
    g.setColor(102,255,51);
    g.drawArc(9,39,w-18,w-18,0,360);
    g.setColor(51,153,0);
    g.fillArc(10,40,w-20,w-20,0,360);
    g.setColor(204,153,102);
    g.fillRect(80,97,15,47);
    g.setColor(204,204,204);
    g.drawLine(74,103,102,103);
    g.drawLine(74,137,102,137);
    g.drawRect(80,97,14,6);
    g.drawRect(80,137,14,6);
    g.fillRect(86,96,4,3);
    g.fillRect(86,142,4,3);
    // fielders for the current field setting
    for(int i=0;i<f_x1.length;i++)
    {
        // The loop bound comes from f_x1, so all three layout tables must keep the same length (11
        // fielders each).
        g.setColor(0,0,0);
        if(fieldLayout==0)
            g.fillArc(f_x1[i],f_y1[i],4,4,0,360);
        else if(fieldLayout==1)
            g.fillArc(f_x2[i],f_y2[i],4,4,0,360);
        else if(fieldLayout==2)
            g.fillArc(f_x3[i],f_y3[i],4,4,0,360);
    }
}

/**
 * Result screen shown by End(). Its first paint also updates the two stored bests after a win.
 */
public static class Gameover extends FullCanvas
{
    private final MasterBlasterSachin owner;

    public Gameover(MasterBlasterSachin owner)
    {
         this.owner = owner;
         // game 0 makes the menu offer Play Again instead of Continue2play. matchPaints 0 stops the
         // hidden match canvas from auto-pausing.
         owner.game=0;
         owner.matchPaints=0;
    }
    /**
     * highscorecheck makes this update run once per match. PlayAgain() turns it back on.
     */
    public void paint(Graphics g)
    {
        if(owner.highscorecheck && owner.result==3)
        {
            // Runs per over to one decimal, from the whole target and the balls used. Example:
            // a_target 50 in 22 balls gives 300/22 = 13 and 3000/22 = 136, whose last digit is
            // the tenth, so avg3 = 136, stored as (13, 6) and shown as 13.6. a_target is at
            // least 50 and one ball adds at most 6, so at least eight balls have been counted
            // and 30-balls is never 0 here.
            owner.avg1 = ((owner.a_target*6)/(30-owner.balls));
            owner.avg2 = ((owner.a_target*60)/(30-owner.balls))%10;
            owner.avg3 = owner.avg1*10 + owner.avg2;
            // The target store holds a_target-45 in one byte, and readers add 45 back. Winning a
            // target of 62 stores 17.
            if((owner.a_target- 45) >= owner.HighScoreDisplayDB())
            {
                // HighScore() returns true whatever happens. h_target is read back so the next
                // resetGame() sees the new best.
                owner.highscoretext=owner.HighScore(owner.a_target-45);
                owner.h_target = owner.HighScoreDisplayDB();
            }
            // avg3 and the stored value are both in tenths, so 13.6 compares as 136. A tie also
            // rewrites the store.
            if(owner.avg3 >= owner.HighScoreAvgDB())
            {
                owner.highscoreavg = owner.HighScoreAvg(owner.avg1,owner.avg2);
            }
            
            owner.highscorecheck=false;
        }
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);        
        g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);            
        
        // Stumps are drawn broken when the match ended with the wicket down.
        if(owner.bout==0)
              g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);
        else
             g.drawImage(owner.stump3,77,41,Graphics.TOP|Graphics.LEFT);

        g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
        g.setColor(0,0,0);
        g.fillRect(0,86,owner.w,36);
        g.setColor(255,204,0);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
        // result codes: 1 bowled, 2 balls used up, 3 won, 4 stumped.
        if(owner.result==1)
        g.drawString("BOWLED OUT!! TRY AGAIN!",owner.w/2,98, Graphics.HCENTER | Graphics.TOP );
        else if(owner.result==2)
        {
            // Scores are level when one run is still needed.
            if(owner.target==1)
                g.drawString("It's a TIE.",owner.w/2,98, Graphics.HCENTER | Graphics.TOP );
            else
                g.drawString("India lost,Overs completed",owner.w/2,98, Graphics.HCENTER | Graphics.TOP );
        }
        else if(owner.result==4)
            g.drawString("STUMPED OUT!! TRY AGAIN!",owner.w/2,98, Graphics.HCENTER | Graphics.TOP );
        else
         g.drawString("India won the match!",owner.w/2,98, Graphics.HCENTER | Graphics.TOP );
            
 
    }

/**
 * Called when a key is pressed.
 */
    public void keyPressed(int keyCode)
   {
        
        // FIRE or the left soft key go back to the menu. gameend stays 1, so picking the first
        // item starts a fresh match.
        switch (getGameAction(keyCode))
        {
            case FIRE:
            owner.gamePaint=0;
            owner.screen=2;
            owner.display.setCurrent(owner.intro);
            break;
       
            default:
            if(keyCode == -6)
            {
                owner.gamePaint=0;
                owner.screen=2;
                owner.display.setCurrent(owner.intro);
            }
            break;
       }
    } 
}

/**
 * Loading, intro, menu and information screens. screen values: 0 loading, 1 intro, 2 menu, 3 game
 * text, 4 help, 5 top scores, 6 about, 7 exit, 10 start the match.
 */
public static class Intro extends FullCanvas
{
    private final MasterBlasterSachin owner;

    public Intro(MasterBlasterSachin owner)
    {
         this.owner = owner;
    }

    /**
     * count rises on every paint of this canvas. Only the loading screen reads it, and resets it
     * when it moves on.
     */
    public void paint(Graphics g)
    {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g); 
        owner.count++;
            
            
        if(owner.screen==0)
        {
            g.drawImage(owner.loading,0,0,Graphics.TOP|Graphics.LEFT);
            g.setColor(0xff0000);
            g.fillRect(39,198,105,8);
            g.setColor(0x000000);
            // The bar grows 5 px per frame over a 105 px track, so it is full at count 21, the
            // first value over 20, when the intro screen takes over.
            g.fillRect(39,198,(owner.count*5),8);
            if(owner.count>20)
            {
                owner.screen=1;
                owner.count=0;
                owner.introShown=0;
                owner.intros.play(1);
            }
            
          }
          else if(owner.screen==1)
          {
                g.drawImage(owner.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
                g.setColor(0,0,0);
                g.fillRect(39,198,105,8);
                g.setColor(255,255,255);
                // introcnt runs 1..11, then drops back to 2, and the joystick prompt is hidden
                // when it is a multiple of 5 (5 and 10), so the prompt blinks.
                owner.introcnt++;
                if((owner.introcnt%5)!=0)
                g.drawImage(owner.imgjoy,owner.w/2,198,Graphics.HCENTER | Graphics.TOP);
                if(owner.introcnt > 10)
                     owner.introcnt=2;
            
                // introShown 5 marks the intro screen as shown, so tick() lets FIRE go to the menu.
                owner.introShown=5; 
            }	
            else if(owner.screen==2)
            {
                // Opening the menu resets the help page, so How2play opens on its first page.
                owner.helpPage = 0;
                g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
                g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);
                g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
                
                // After each selection change (pointerx -40, pointerSpeed 0) the pointer speeds
                // in: -35, -25, -10, 10, 35. Then any value over 40 snaps to 32, and it stays there
                // because every later step overshoots again.
                owner.pointerSpeed=owner.pointerSpeed+1;
                
                
                owner.pointerx=owner.pointerx+5*owner.pointerSpeed;
                
                
                if(owner.pointerx > 40)
                      owner.pointerx=32;
                
                g.drawImage(owner.bullet,owner.pointerx,owner.selecty,Graphics.TOP|Graphics.LEFT);
                g.setColor(255,255,0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                // The first item reads Play Again after a finished match (Gameover leaves game 0),
                // Continue2play for a match left by the soft key, and Start2play before any match.
                // Each of them leads to screen 10.
                if(owner.gameend==1)
                {
                    if(owner.game==1)
                    {
                        if(owner.selectno==1)
                        {
                            g.setColor(0xe1002d);
                            g.drawString("Continue2play",55,70, Graphics.TOP|Graphics.LEFT);
                        }
                        else 
                        {
                            g.setColor(0x000000);
                               g.drawString("Continue2play",56,71, Graphics.TOP|Graphics.LEFT);
                               g.setColor(255,255,255);
                               g.drawString("Continue2play",55,70, Graphics.TOP|Graphics.LEFT);
                          }
                        }
                        
                        else
                        {
                            if(owner.selectno==1)
                            {
                                g.setColor(0xe1002d);
                                g.drawString("Play Again",55,70,Graphics.TOP|Graphics.LEFT );
                            } 
                            else 
                            {
                                g.setColor(0x000000);
                                g.drawString("Play Again",56,71, Graphics.TOP | Graphics.LEFT);
                                g.setColor(255,255,255);
                                g.drawString("Play Again",55,70, Graphics.TOP | Graphics.LEFT);
                            }
                        }

                    }
                
                
                    if(owner.gameend!=1)
                    {
                        if(owner.game==1)
                        {
                            if(owner.selectno==1)
                            {
                                g.setColor(0xe1002d);
                                g.drawString("Continue2play",55,70,Graphics.TOP|Graphics.LEFT );
                            }
                            else
                            {
                                g.setColor(0x000000);
                                g.drawString("Continue2play",56,71, Graphics.TOP|Graphics.LEFT);
                                g.setColor(255,255,255);
                                g.drawString("Continue2play",55,70, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                        else
                         {
                            if(owner.selectno==1)
                            {
                                g.setColor(0xe1002d);
                                g.drawString("Start2play",55,70,Graphics.TOP|Graphics.LEFT);
                            }
                            else
                            {
                                g.setColor(0x000000);
                                g.drawString("Start2play",56,71,Graphics.TOP | Graphics.LEFT);
                                g.setColor(255,255,255);
                                g.drawString("Start2play",55,70, Graphics.TOP|Graphics.LEFT);
                            }
                        }
                    }       
                
            if(owner.selectno==2)
            {
                g.setColor(0xe1002d);
                g.drawString("Game2play",55,85, Graphics.TOP|Graphics.LEFT);
            }
            else
            {
                
                g.setColor(0x000000);
                g.drawString("Game2play",56,86, Graphics.TOP|Graphics.LEFT);
                g.setColor(255,255,255);
                g.drawString("Game2play",55,85, Graphics.TOP|Graphics.LEFT);
            }
            
                if(owner.selectno==3)
                {
                    g.setColor(0xe1002d);
                    g.drawString("How2play",55,100,Graphics.TOP|Graphics.LEFT);
                }
                else
                {
                    g.setColor(0x000000);
                    g.drawString("How2play",56,101, Graphics.TOP|Graphics.LEFT);
                    g.setColor(255,255,255);
                    g.drawString("How2play",55,100, Graphics.TOP|Graphics.LEFT);
                }
                    
                // sound 0 means sound on. The match reads it before playing the out and boundary
                // sounds.
                if(owner.sound==0)
           {
               if(owner.selectno==4)
               {
                  g.setColor(0xe1002d);
                    g.drawString("Sound(on)",55,115,Graphics.TOP|Graphics.LEFT);
                  
               }
               else
                  {
                    g.setColor(0x000000);
                       g.drawString("Sound(on)",56,116, Graphics.TOP|Graphics.LEFT);
                       g.setColor(255,255,255);
                       g.drawString("Sound(on)",55,115, Graphics.TOP|Graphics.LEFT);
                  }
           }
           else
           {
               if(owner.selectno==4)
                   {
                       g.setColor(0xe1002d);
                       g.drawString("Sound(off)",55,115,Graphics.TOP|Graphics.LEFT);
                   } 
               else
                {
                       g.setColor(0x000000);
                       g.drawString("Sound(off)",55,115, Graphics.TOP|Graphics.LEFT);
                       g.setColor(255,255,255);
                       g.drawString("Sound(off)",56,116, Graphics.TOP|Graphics.LEFT);
                } 
        }
                 
            if(owner.selectno==5)
            {
                g.setColor(0xe1002d);
                    g.drawString("Top Score",55,130,Graphics.TOP|Graphics.LEFT);
                
                  
            }
            else
             {
                  g.setColor(0x000000);
                    g.drawString("Top Score",55,131, Graphics.TOP|Graphics.LEFT);
                    g.setColor(255,255,255);
                    g.drawString("Top Score",56,130, Graphics.TOP|Graphics.LEFT);
            }
        
            if(owner.selectno==6)
            {
                g.setColor(0xe1002d);
                    g.drawString("About",55,145,Graphics.TOP|Graphics.LEFT);
                
            }
            else
            {
                g.setColor(0x000000);
                g.drawString("About",56,146, Graphics.TOP|Graphics.LEFT);
                g.setColor(255,255,255);
                g.drawString("About",55,145, Graphics.TOP|Graphics.LEFT);
            }
            
            if(owner.selectno==7)
            {
                  g.setColor(0xe1002d);
                    g.drawString("Exit",55,160,Graphics.TOP|Graphics.LEFT);
            }
            else
             {
                    g.setColor(0x000000);
                    g.drawString("Exit",56,161, Graphics.TOP|Graphics.LEFT);
                    g.setColor(255,255,255);
                    g.drawString("Exit",55,160, Graphics.TOP|Graphics.LEFT);
           }
              
                g.setColor(0x000000);
                g.fillRect(0,owner.h-20,owner.w,20);
                g.setColor(255,255,255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
                g.drawString("\u00a9 Acme Games",owner.w/2,owner.h-15, 
                Graphics.HCENTER | Graphics.TOP );
            }
            else if(owner.screen==3)
            {
                g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);    
                g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);
                g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
                g.setColor(0x000000);
                g.fillRect(0,35,owner.w,owner.h-35);
                g.setColor(255,255,255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
                g.drawString("Game2play ",3,40,Graphics.TOP|Graphics.LEFT  );
                g.drawString("Help Sachin blast his way ",3,60,Graphics.TOP|Graphics.LEFT);
                g.drawString("through this innings v/s",3,80,Graphics.TOP|Graphics.LEFT );
                g.drawString("Pakistan. With a variety of",3,100,Graphics.TOP|Graphics.LEFT );
                g.drawString("shots available and limited",3,120,Graphics.TOP|Graphics.LEFT );
                g.drawString("balls left it's upon you to ",3,140,Graphics.TOP|Graphics.LEFT );
                g.drawString("reach the target to win ",3,160,Graphics.TOP|Graphics.LEFT );
                g.drawString("the game. ",3,180,Graphics.TOP|Graphics.LEFT );
                
                g.setColor(255,255,255);
                g.drawString("\u00a9 Acme Games",owner.w/2,owner.h-15,  Graphics.HCENTER | Graphics.TOP );
            }       
            else if(owner.screen==4)
        {
                g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);    		
                g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);
                g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
                g.setColor(0x000000);
                g.fillRect(0,35,owner.w,owner.h-35);
                g.setColor(255,255,255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
                if(owner.helpPage == 0)
                {
                   g.drawString("How2play ",3,40,Graphics.TOP|Graphics.LEFT  );
                  g.drawString("LEFT to play on the Offside.",3,60,Graphics.TOP |Graphics.LEFT);
                  g.drawString("RIGHT to play on the Legside.",3,75,Graphics.TOP |Graphics.LEFT);
                  g.drawString("UP for a defensive shot.",3,90,Graphics.TOP |Graphics.LEFT);
                  g.drawString("Down for a straight drive.",3,105,Graphics.TOP |Graphics.LEFT);
                  g.drawString("FIRE for an automatically",3,120,Graphics.TOP |Graphics.LEFT);
                  g.drawString("played SPECIAL SHOT by",3,135,Graphics.TOP |Graphics.LEFT);
                  g.drawString("Sachin (Only 5 Special Shots",3,150,Graphics.TOP |Graphics.LEFT);
                  g.drawString("per game).",3,165,Graphics.TOP |Graphics.LEFT);
                  dg.fillTriangle(owner.w/2,190,owner.w/2-4,180,owner.w/2+4,180,0xffffffff);
                }
                else
                {
                   dg.fillTriangle(owner.w/2,40,owner.w/2-4,50,owner.w/2+4,50,0xffffffff);
                   g.drawString("Press 0 to step down the",3,60,Graphics.TOP|Graphics.LEFT);
                   g.drawString("pitch and hit a lofted shot.",3,75,Graphics.TOP |Graphics.LEFT);
                   g.drawString("Press 9 to see the field",3,90,Graphics.TOP |Graphics.LEFT);
                   g.drawString("position.",3,105,Graphics.TOP |Graphics.LEFT);
                }
                g.setColor(255,255,255);
                g.drawString("\u00a9 Acme Games",owner.w/2,owner.h-15,  Graphics.HCENTER | Graphics.TOP );
            }
            else if(owner.screen==5)
            {
                g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);    		
                g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);
                g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
                g.setColor(255,255,255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
                // Both stores are read on every frame. A stored 0 means no win, and a stored 17 is
                // shown as 62.
                if(owner.HighScoreDisplayDB() > 0)
                {
                    g.drawString("Highest target chased : ",getWidth()/2,95,
                    Graphics.HCENTER | Graphics.TOP);
                    g.drawString(""+(owner.HighScoreDisplayDB()+45),getWidth()/2,110,
                    Graphics.HCENTER | Graphics.TOP);
                    // The stored rate is in tenths. Example: 136 shows as 13.6.
                    owner.avg1 = owner.HighScoreAvgDB()/10;
                    owner.avg2 = owner.HighScoreAvgDB()%10;
                    g.drawString("Highest average reached : ",getWidth()/2,130,
                    Graphics.HCENTER | Graphics.TOP);
                    g.drawString(""+owner.avg1+"."+owner.avg2,getWidth()/2,145,
                    Graphics.HCENTER | Graphics.TOP);
                }
                else
                g.drawString("You've not won any game",getWidth()/2,owner.h/2, 
                Graphics.HCENTER | Graphics.TOP);
                g.setColor(0x000000);
                g.fillRect(0,owner.h-20,owner.w,20);
                g.setColor(255,255,255);
                g.drawString("\u00a9 Acme Games",owner.w/2,owner.h-15, 
                Graphics.HCENTER | Graphics.TOP );
            }
            else if(owner.screen==6)
            {
                g.drawImage(owner.imgbg,0,0,Graphics.TOP|Graphics.LEFT);    		
                g.drawImage(owner.stump1,81,42,Graphics.TOP|Graphics.LEFT);
                g.drawImage(owner.stump2,79,186,Graphics.TOP|Graphics.LEFT);
                g.setColor(0x000000);
                g.fillRect(0,35,owner.w,owner.h-35);
                g.setColor(255,255,255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));	
                g.drawString("About",3,40,Graphics.TOP|Graphics.LEFT  );
                g.drawString("Copyright \u00a9 Acme Games Ltd. ",3,60,Graphics.TOP|Graphics.LEFT);
                g.drawString("For any enquiries, send an",3,75,Graphics.TOP|Graphics.LEFT);
                g.drawString("email to",3,90,Graphics.TOP|Graphics.LEFT );
                g.drawString("support@acmegames.example",3,105,Graphics.TOP|Graphics.LEFT );
                g.drawString("Visit us at",3,120,Graphics.TOP|Graphics.LEFT );
                g.drawString("www.acmegames.example",3,135,Graphics.TOP|Graphics.LEFT );
                
                 g.setColor(0x000000);
                 g.setColor(255,255,255);
                g.drawString("\u00a9 Acme Games",owner.w/2,owner.h-15, 
                Graphics.HCENTER | Graphics.TOP );
            }
            else if(owner.screen==7)
            {
                // The exit screen shuts the MIDlet down from inside paint.
                owner.destroyApp(false);
            owner.notifyDestroyed(); 
           
            }
            
           else if(owner.screen==10)
       {
           // Screen 10 hands over to the match. A finished match (gameend 1) has its wicket
           // cleared and is reset by PlayAgain(), and the game canvas becomes current. From then
           // on the timer drives GameCanvas.tick().
           if(owner.gameend==1)
           {
            owner.bout=0;
            owner.gameend=0;
            owner.PlayAgain();
           }
        owner.display.setCurrent(owner.gameCanvas);
       } 
	}
    
    /**
     * Runs on every timer period while screen is not 10. It turns latched keys into menu moves and
     * screen changes, then repaints, and that repaint drives the menu animation.
     */
    public void tick() 
    {
      // Menu items sit 15 px apart from y 70, so item n has its pointer at 70+15*(n-1). Moving
      // past either end wraps to the other end (item 7 at y 160, item 1 at y 70). Each move
      // restarts the pointer's slide-in.
      if(owner.up == 1 && owner.screen == 2 && owner.selectno > 1)
      {
          owner.selectno--; 
                owner.up = 0;
                owner.selecty=owner.selecty - 15;
                owner.pointerx=-40;
                owner.pointerSpeed=0;
      }
      else if(owner.up == 1 && owner.screen == 2 && owner.selectno == 1)
      {
        owner.selectno = 7; 
              owner.up = 0;
              owner.selecty=160;
              owner.pointerx=-40;
              owner.pointerSpeed=0;
      }
      
      if(owner.down == 1 && owner.screen == 2&& owner.selectno < 7)
      {
          owner.selectno++;
                owner.down = 0;
                owner.selecty=owner.selecty + 15; 
                owner.pointerx=-40;
                owner.pointerSpeed=0;
      }
      else if(owner.down == 1 && owner.screen == 2 && owner.selectno == 7)
      {
                      owner.selectno = 1; 
                      owner.down = 0;
                owner.selecty=70;
                owner.pointerx=-40;
                owner.pointerSpeed=0;
      }
     
      // introShown is 5 only while the intro screen is up, so the first FIRE there goes to the
      // menu and is used up.
      if(owner.fire==1 && owner.introShown==5)
               {
            owner.screen=2;
            owner.introShown=0;
                        owner.fire=0;
               }
      else if(owner.fire == 1 && owner.screen == 2 && owner.selectno == 1)
      { 
            // Screen 10 is handled by the next Intro paint, which makes the match canvas current.
            // From then on the timer calls GameCanvas.tick().
            owner.screen=10;
                    owner.fire=0;
      }
      else if(owner.fire == 1 && owner.screen == 2 && owner.selectno == 2)
      {
                owner.screen=3;
                    owner.fire=0;
      }
      else if(owner.fire == 1 && owner.screen == 3 && owner.selectno == 2)
          {
            // selectno does not change on the information screens, so FIRE there matches the same
            // item and returns to the menu.
            owner.screen=2;
                    owner.fire=0;
          }
          else if(owner.fire == 1 && owner.screen == 2 && owner.selectno == 3)
          {
            owner.screen=4;
                    owner.fire=0;
          }
          else if(owner.fire == 1 && owner.screen == 4 && owner.selectno == 3)
          {
            owner.screen=2;
                    owner.fire=0;
          }	
          
          else if(owner.fire==1 && owner.screen==2 && owner.selectno==4 && owner.sound==0)
          {
            // FIRE on the sound item toggles it without leaving the menu.
            owner.sound=1;
            owner.fire=0;
          }	
          else if(owner.fire==1 && owner.screen==2 && owner.selectno==4 && owner.sound==1)
          {
            owner.sound=0;
            owner.fire=0;
          }
          else if(owner.fire==1 && owner.screen==2 && owner.selectno==5)
          {
            owner.screen=5;
                    owner.fire=0;  
          }	
          else if(owner.fire==1 && owner.screen==5 && owner.selectno==5)
          {
            owner.screen=2;
                    owner.fire=0;   
          }
          else if(owner.fire==1 && owner.screen==2 && owner.selectno==6)
          {
            owner.screen=6;
                    owner.fire=0;   
          }	
          else if(owner.fire==1 && owner.screen==6 && owner.selectno==6)
          {
            owner.screen=2;
                    owner.fire=0;   
          }
          else if(owner.fire==1 && owner.screen==2 && owner.selectno==7)
          {
            // The fire latch is not cleared here; the next paint sees screen 7 and exits.
            owner.screen=7;
          }
      // A FIRE that matched nothing, for example on the loading screen, stays latched and takes
      // effect once a matching screen comes up.
      repaint();
    }

    public void keyPressed(int keyCode)
        {
                // Keys only set latches, and tick() acts on them on the next timer tick. UP and
                // DOWN are latched only on the menu, the one screen that uses them up.
                switch (getGameAction(keyCode))
                {
                    case UP:
                                if(owner.up == 0 && owner.screen == 2)
                                owner.up = 1;
                            if(owner.screen==4)
                            {
                                // Help has two pages, 0 and 1. UP stops at 0, and DOWN past 1
                                // wraps to 0.
                                owner.helpPage = owner.helpPage -1;
                                if(owner.helpPage <= 0)
                                owner.helpPage = 0;
                            }
                                break;
                        
                    case DOWN:
                        if(owner.down == 0 && owner.screen == 2)
                        owner.down = 1;
                        if(owner.screen==4)
                        {
                            owner.helpPage = owner.helpPage + 1;
                    if(owner.helpPage > 1)
                    owner.helpPage = 0;
                        }
                            break;
                        
                    case FIRE:
                        if(owner.fire == 0)
                        owner.fire = 1;
                                break;
                    
                    default:
                        if(keyCode == -6 && owner.fire == 0)
                            owner.fire = 1;
                        break;
                }
        }
}
    /**
     * Reads a tone resource into the shared buffer and copies exactly the bytes read into a new
     * array for the Sound. Reusing one buffer for all three sounds works because each call copies
     * out before the next one reads. Any exception, such as a missing resource, is printed and the
     * method returns null.
     */
    public static Sound loadSound(MIDlet app, String resName, byte[] bytes) 
    {
         try {
              DataInputStream in = new DataInputStream(app.getClass().getResourceAsStream(resName));
              // The buffer is 200 bytes, so at most 200 bytes of each resource are read.
              int len = in.read(bytes);
              byte[] data = new byte[len];
              System.arraycopy(bytes, 0, data, 0, data.length);
              Sound sound = new Sound(data, Sound.FORMAT_TONE);
              in.close();
              return sound;
         } catch(Exception e) {
                    e.printStackTrace();
         }
         return null;
    }

/**
 * Resets the whole match and the weather report. The screen size is fixed at 176x208 rather than
 * read from the canvas.
 */
public void resetGame()
{
    selecty=70;
    selectno=1;
    w=176;
    h=208;
    sst=0;
    st_sln=0;

    // With a stored win, the new target is 50 plus abs(nextInt() % h_target). Example: a best of
    // 62 is stored as 17, which gives targets 50..66, so a new target can beat the best. With no
    // win the target is 50.
    h_target = HighScoreDisplayDB();
    if(h_target>0)
    {
        mRandom = new Random();
        target=(Math.abs((mRandom.nextInt())%(h_target)));
        target+=50;
    }
    else
        target =50;
    
    // a_target keeps the starting target for Gameover's run rate. lastOverTarget is the base for
    // the first new-over message.
    a_target = target;
    lastOverTarget = target;
    start_tme=0;
    balls=30;
    // -10 gives the first delivery a 10-frame pause before the run-up.
    bowler_tme=-10;
    ball_tme=0;
    s_tme=0;
    kp=0;
    fixrun=0;
    key=10;
    runs=0;
    run1x=3;
    run1y=80;
    dir1=1;
    run2x=135;
    run2y=84;
    dir2=2;
    rs=0;
    runsTaken=0;
    bowler_n=0;
    def=0;
    newball=0;
    bowler_n=0;
    st_sln=0;
    st_sln_n=0;
    bout=0;
    result=0;
    stump=0;
    spl_shot=5;
    spl_shot_tme=0;
    
    // start 0 replays the weather report at the start of each match.
    start=0;
    slideStep=0;
    slideY=0;
    weatherLine=0;
    clip=0;
    lineWidth[0]=0;
    lineWidth[1]=0;
    lineWidth[2]=0;
    lineWidth[3]=0;
            lineWidth[4]=0;
    
    rand=new Random();
    // abs of nextInt()%n gives 0..n-1: temp 30..34, humidity 40..59, wind 4..7, and windDir 0 or
    // 1 to index dir.
    temp=30+Math.abs(rand.nextInt()%5);
    humid=40+Math.abs(rand.nextInt()%20);
    wind=4+Math.abs(rand.nextInt()%4);
    windDir=Math.abs(rand.nextInt()%2);
    
}
/**
 * Draws the slide-in report and advances its own counters on each frame. start stays 0 until FIRE
 * is pressed after weatherLine reaches 4.
 */
public void WeatherReport(Graphics g)
{
              // The report is drawn on each phase-1-less frame while start is 0; the clip resets
              // around it keep its narrowed clip from leaking to the rest of the frame.
              g.setClip(0,0,w,h);
             g.clipRect(0,0,w,h);
             g.setColor(0,0,0);
                // The panel top is at -132+slideY, so it starts off screen and rests at y 28 when
                // slideY is 160.
                g.fillRoundRect(20,(-132)+slideY,w-40,120,30,30);
                g.setColor(255,255,255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));	
            g.drawString("Weather Report",w/2,(-120+5)+slideY,Graphics.HCENTER | Graphics.TOP);
            if(clip==0)
            {
                // slide the panel down
                if(slideStep<=11)
                {
                // The slide speeds up each frame, with slideY = 5*(1+2+...+slideStep): 5, 15,
                // 30 ... 140 at slideStep 7. At 8 the 180 is clamped to 160, which ends the slide
                // with the panel top at 28.
                slideStep++;
                slideY+=5*slideStep;
                if(slideY>160)
                {
                   slideY= 160;
                   clip=1;
                }
                }
            }
            else
            {
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                // A finished line is drawn in full once its width passes w-40 (136 at w 176).
                // Lines grow in steps of 15, so a line passes 136 at 150, the same frame in which
                // weatherLine moves on to the next line.
                if(lineWidth[0]>w-40)
                g.drawString("Temp : "+temp+"\u00b0C",30,70, Graphics.TOP|Graphics.LEFT);
                if(lineWidth[1]>w-40)
                g.drawString("Climate : Sunny",30,90, Graphics.TOP|Graphics.LEFT);
                if(lineWidth[2]>w-40)
                g.drawString("Humidity : "+humid+"%",30,110, Graphics.TOP|Graphics.LEFT);
                if(lineWidth[3]>w-40)
                g.drawString("Wind : "+wind+" mph ("+dir[windDir]+")",30,130, Graphics.TOP|Graphics.LEFT);
                // reveal the current line by widening its clip
                if(lineWidth[weatherLine]<150)
                lineWidth[weatherLine]+=15;
                else if(lineWidth[weatherLine]>=150 && weatherLine<=3)
                    {
                    // Each line widens by 15 per frame, and at 150 (ten frames) the next one
                    // starts. When weatherLine reaches 4, lineWidth[4] is still read and grown
                    // above, which is why lineWidth has five entries.
                    weatherLine++;
                    }
                if(weatherLine<=3)
                {
                    // The clip exposes only row weatherLine (rows are 20 apart from y 70), up to
                    // its current width, so drawing all four strings reveals just that row.
                    g.setClip(30,70+(weatherLine*20),lineWidth[weatherLine],15);
                    g.clipRect(30,70+(weatherLine*20),lineWidth[weatherLine],15);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                    g.drawString("Temp : "+temp+"\u00b0C",30,70, Graphics.TOP|Graphics.LEFT);
                    g.drawString("Climate : Sunny",30,90, Graphics.TOP|Graphics.LEFT);
                    g.drawString("Humidity : "+humid+"%",30,110, Graphics.TOP|Graphics.LEFT);
                    g.drawString("Wind : "+wind+" mph ("+dir[windDir]+")",30,130, Graphics.TOP|Graphics.LEFT);
                    g.setClip(0,0,w,h);
                    g.clipRect(0,0,w,h);
                }
            }
             // The FIRE prompt appears once all four lines are done, which is also when FIRE
             // starts to be accepted.
             if(weatherLine>3)
                {
        g.setClip(0,0,w,h);
               g.clipRect(0,0,w,h);
               g.setColor(0,0,0);
                    g.drawString("Press FIRE to continue",w/2,160,Graphics.HCENTER | Graphics.TOP);
                    g.setColor(255,255,255);
                    
                    g.drawString("Press FIRE to continue",w/2+1,161,Graphics.HCENTER | Graphics.TOP);
                    
                }
             // The final full-screen clip keeps the match frame drawn after the report from being
             // cut.
             g.setClip(0,0,w,h);
             g.clipRect(0,0,w,h);
}
    /**
     * Rewrites the target store so it holds a single record. The store is deleted and created
     * again before the add, so the new record gets id 1 again, the id the readers fetch. Store
     * errors are ignored, and the method returns true in every case.
     */
    public boolean HighScore(int score)
    {
        RecordStore rs = null;
        byte[] rc = null;
         
        try
        {
            rs = RecordStore.openRecordStore(DBNAME,true);
            
            try
            {
                rc = rs.getRecord(1);
            }
            catch (InvalidRecordIDException noRecordFound)
            {
            }
            rs.closeRecordStore();
            rs=null;
            
            RecordStore.deleteRecordStore(DBNAME);
            rs = RecordStore.openRecordStore(DBNAME,true);
            rc = new byte[1];
            // score is a_target-45 cast to a byte, so it must stay within -128..127 or the stored
            // value wraps.
            rc[0] = (byte)score;
            rs.addRecord(rc,0,rc.length );
            rs.closeRecordStore();
        }
        catch (RecordStoreException rse)
        {
        }
      
        return true;
    }

    /**
     * Returns the stored byte (target minus 45), or 0 when there is no store or no record. So 0
     * also means no win yet, which resetGame() and the Top Score screen rely on.
     */
    public byte HighScoreDisplayDB()
    {
      RecordStore rs = null;
      byte[] rc = null;
      
    try
        {
            // Opening with create true makes an empty store on the first run. getRecord(1) then
            // throws InvalidRecordIDException and the method returns 0.
            rs = RecordStore.openRecordStore(DBNAME,true);
             
            try
            {
                rc = rs.getRecord(1);
                
                rs.closeRecordStore();
                rs=null;
                   
                return(rc[0]);
            }
            catch (InvalidRecordIDException noRecordFound)
            {
                 rs.closeRecordStore();
                rs=null;
            }
        }
    catch (RecordStoreException nf)
    {
    }
      return(0);
    }
    
     /**
      * Same delete-and-recreate scheme as HighScore(), with two bytes: whole and tenths.
      */
     public boolean HighScoreAvg(int whole,int tenths)
    {
      RecordStore rs = null;
      byte[] rc = null;
       
    try
    {
       rs = RecordStore.openRecordStore(DBNAME1,true);
      
      try{
        rc = rs.getRecord(1);
         }catch (InvalidRecordIDException noRecordFound){
      }
      rs.closeRecordStore();
      rs=null;
      
      RecordStore.deleteRecordStore(DBNAME1);
      rs = RecordStore.openRecordStore(DBNAME1,true);
      rc = new byte[2];
      rc[0] = (byte)whole;
      rc[1] = (byte)tenths;
      rs.addRecord(rc,0,rc.length );
      rs.closeRecordStore();
     }catch (RecordStoreException rse){
    }
      
      return true;
    }
    public int HighScoreAvgDB()
    {
      RecordStore rs = null;
      byte[] rc = null;
     try
    {
      rs = RecordStore.openRecordStore(DBNAME1,true);
       
      try{
        rc = rs.getRecord(1);
        rs.closeRecordStore();
        rs=null;  
        // Joins the two bytes into tenths. Example: (13, 6) gives 136, matching avg3. No store or
        // no record gives 0.
        return 10*rc[0]+rc[1];
        
      }catch (InvalidRecordIDException noRecordFound){
          rs.closeRecordStore();
        rs=null;
      }
         return(0);
     }catch (RecordStoreException nf){
     return(0);}
    }
    public Image  loading;
    public  Image imgintro;
    public  Image imgjoy;
    public Image bullet;

    public Image imgbg;

    public Image stump1;
    public Image stump2;
    public Image stump3;
/**
 * Pointer x on the menu. It is set to -40 on each selection change so the pointer slides in from
 * off screen.
 */
int pointerx=-40;
int pointerSpeed;


int x;
int sp;
int helpPage;
int xy11;
/**
 * Chooses which tick runs: 10 means the match, and any other value goes to the menu canvas.
 */
int screen;
int count;
int introcnt;
int introShown;
int selectx;
int selecty;
/**
 * Selected menu item, 1..7 from Start2play to Exit.
 */
int selectno;
/**
 * up, down and fire are one-shot latches: keyPressed sets them to 1 and Intro.tick() clears them
 * when it acts.
 */
int up;
int down;
int fire;
/**
 * 0 means sound on, 1 means off.
 */
int sound;
/**
 * 1 once End() has run. Screen 10 then calls PlayAgain() and sets it back to 0.
 */
int gameend;
int game;
int matchPaints;
int score;

public int gamePaint;
int w;
int h;
int sst;

public int s;
public int start;

public int temp;
public int humid;
public int wind;

public int windDir;
String dir[]={"E","W"};
public int weatherLine;
public int clip;

public Image bowler1;
public Image bowler2;
public Image bowler3;
public Image bowler4;
public Image bowler5;
public Image k1;
public Image k2;
public Image user;
public Image s1;
public Image s2;
public Image s3;
public Image s4;
public Image s5;
public Image s6;
public Image s7;
public Image s8;
public Image s9;
public Image s10;
public Image s11;
public Image s12;
public Image s13;
public Image s14;
public Image s15;
public Image s16;
public Image s17;
public Image s18;
public Image s19;
public Image s20;
public Image s21;
public Image s22;
public Image s23;
public Image bg1;
public Image r1;
public Image r2;
public Image r3;
public Image r4;
public Image sachin;

/**
 * Match phase inside start 1, from 0 (target banner) to 5 (field view), as laid out in
 * GameCanvas.paint.
 */
int start_tme;
int target;
/**
 * Balls left, counting down from 30: five overs of six, with over breaks at 24, 18, 12 and 6.
 */
int balls;
int bowler_tme;
/**
 * Delivery spot 0..9. It indexes rectx/recty, picks the ball path bN (N = spot+1), and picks the
 * keeper pose and the stroke bands.
 */
int ran_rect;
int rect_blink;
/**
 * Ball path frame, 0..10. It stops when runs are latched.
 */
int ball_tme;
/**
 * Frame counter shared by several phases: dead-ball countdown in phase 1, and banner and
 * field-view timing in phases 3 to 5. Stroke keys need it at 0.
 */
int newball;
/**
 * Stroke animation frame; 0 is the stance.
 */
int s_tme;
/**
 * 1 while a stroke animation is running. It blocks further stroke keys until the band ends.
 */
int kp;
int ranshot;
/**
 * The latched run result for this ball. It is copied from runs during the follow-through and
 * decides the next phase.
 */
int fixrun;
/**
 * Last stroke key for check(): 2, 4, 6, 8, 5, 0, or 10 for none.
 */
int key;
int runs;
/**
 * 0 while the wicket stands. After a dismissal it counts frames up to 15.
 */
int bout;
int run1x;
int run1y;
/**
 * Runner direction: 1 right, 2 left, 3..5 and 10..12 turning at the right and left crease.
 */
int dir1;
int run2x;
int run2y;
int dir2;
/**
 * Stride image index 1..3 for both runners. It is set to 0 at each turn.
 */
int rs;
int runsTaken;
/**
 * Run scale for ran_shot(): 0 for a block, 1 for the lower pair, 2 for the higher pair.
 */
int frsix;
int result;
int fieldLayout;
int stump;
int bowler_n;
/**
 * Trail table 1..11 (st1..st11) for the ball after a hit.
 */
int st_sln;
/**
 * Trail step: 0 idle, and 1..4 while the three trail points are drawn.
 */
int st_sln_n;
/**
 * Block state for the current ball: 0 none, 1 blocked, 2 result copied, 3 trail finished.
 */
int def;
int spl_shot;
int spl_shot_tme;
int h_target;

int avg1;
int avg2;
int avg3;
int a_target;
int lastOverTarget;
int caption;
int ran_ball_speed;

/**
 * Bowler draw positions, one per bowler_tme 0..14.
 */
int bowlerx[] = {44,44,44,44,44,44,44,44,44,44,44,41,37,33,33};
int bowlery[] = {212,207,202,197,192,187,182,177,172,167,162,134,118,134,130};
/**
 * Marker positions for spots 0..9.
 */
int rectx[] = {71,83,59,71,84,59,71,84,59,71};
int recty[] = {83,83,92,92,92,101,101,101,111,111};
int b1x[] = {53,58,63,69,74,74,77,80,83,87,90};
int b1y[] = {118,109,101,92,83,83,72,60,48,36,22};
int b2x[] = {53,61,70,78,86,86,87,89,90,92,94};
int b2y[] = {118,109,101,92,84,84,71,60,48,36,22};
int b3x[] = {53,55,57,59,61,61,64,66,69,71,74};
int b3y[] = {118,112,105,99,92,92,79,64,50,36,22};
int b4x[] = {53,58,64,69,74,74,77,81,84,88,90};
int b4y[] = {118,112,105,99,93,93,79,65,51,36,22};
int b5x[] = {53,61,70,78,87,87,87,88,89,89,90};
int b5y[] = {118,112,106,99,93,93,79,65,52,38,22};
int b6x[] = {53,55,57,59,61,61,63,66,68,71,73};
int b6y[] = {118,114,110,106,102,102,86,69,53,37,22};
int b7x[] = {53,58,63,68,74,74,74,74,74,74,75};
int b7y[] = {118,114,110,106,103,103,86,69,53,37,22};
int b8x[] = {53,61,70,78,86,86,84,82,79,77,75};
int b8y[] = {118,114,110,106,103,103,86,70,54,38,22};
int b9x[] = {53,55,57,59,61,61,64,66,69,72,75};
int b9y[] = {118,117,115,114,112,112,94,76,58,40,22};
int b10x[] = {53,58,63,69,74,74,78,82,86,90,94};
int b10y[] = {118,117,115,114,112,112,92,71,51,30,22};
/**
 * Eleven fielder positions per layout. ground() picks one layout by fieldLayout.
 */
public int f_x1[] = {50,124,87,41,155,15,52,123,85,50,124};
public int f_x2[] = {50,124,86,18,133,50,125,159,86,50,134};
public int f_x3[] = {53,124,23,86,125,50,21,86,157,57,124};
public int f_y1[] = {55,55,88,100,95,130,134,120,148,180,180};
public int f_y2[] = {56,56,89,100,95,127,127,121,150,180,172};
public int f_y3[] = {55,56,87,89,100,113,145,150,137,182,180};
/**
 * Three trail points per table, read at indexes st_sln_n-2.
 */
int st1x[] = {69,62,54};
int st1y[] = {51,37,12};
int st2x[] = {87,101,118};
int st2y[] = {89,135,185};
int st3x[] = {84,76,48};
int st3y[] = {78,83,81};
int st4x[] = {66,33,3};
int st4y[] = {78,79,87};
int st5x[] = {102,131,168};
int st5y[] = {77,74,65};
int st6x[] = {121,129,146};
int st6y[] = {68,37,1};
int st7x[] = {53,31,3};
int st7y[] = {42,34,28};
int st8x[] = {103,140,169};
int st8y[] = {91,95,102};
int st9x[] = {87,94,112};
int st9y[] = {58,87,92};
int st10x[] = {115,144,169};
int st10y[] = {48,48,43};
int st11x[] = {102,142,174};
int st11y[] = {82,68,65};

/**
 * Five bowler names, indexed by bowler_n, which rises at each over break that runs through
 * refresh().
 */
String bowler[] = {"Akthar","Sami","Akthar","Razzaq","Akthar"};
/**
 * Re-armed by PlayAgain() so that Gameover updates the stores once per match.
 */
public boolean highscorecheck=true;
public boolean highscoretext=false;
public boolean highscoreavg=false;

public void startApp() 
{
    // A resume after pauseApp() finds a screen already shown and the timer running: the game goes
    // on as it was.
    if(display.getCurrent()!=null)
        return;
    // An exception on any image skips the loads after it, which leave those images null.
    try
    {
        loading=Image.createImage("/loading.gif");
        imgjoy=Image.createImage("/joystick.png");
        imgintro=Image.createImage("/intro.gif");
       imgbg=Image.createImage("/bg.gif");
       bullet=Image.createImage("/bullet.gif");
       stump1=Image.createImage("/stump1.gif");
       stump2=Image.createImage("/stump2.gif");
       stump3=Image.createImage("/stump3.gif");
       bowler1=Image.createImage("/bowler1.gif");
       bowler2=Image.createImage("/bowler2.gif");
       bowler3=Image.createImage("/bowler3.gif");
       bowler4=Image.createImage("/bowler4.gif");
       bowler5=Image.createImage("/bowler5.gif");
       k1=Image.createImage("/keeper1.gif");
        k2=Image.createImage("/keeper2.gif");
        user=Image.createImage("/user.gif");
        s1=Image.createImage("/sachin1.gif");
        s2=Image.createImage("/sachin1a.gif");
        s3=Image.createImage("/sachin3a.gif");
        s4=Image.createImage("/sachin2a.gif");
        s5=Image.createImage("/sachin4b.gif");
        s6=Image.createImage("/sachin7a.gif");
        s7=Image.createImage("/sachin7b.gif");
        s8=Image.createImage("/sachin7c.gif");
        s9=Image.createImage("/sachin8a.gif");
        s10=Image.createImage("/sachin8b.gif");
        s11=Image.createImage("/sachin8c.gif");
        s12=Image.createImage("/sachin9.gif");
        s13=Image.createImage("/sachin10a.gif");
        s14=Image.createImage("/sachin10b.gif");
        s15=Image.createImage("/sachin12a.gif");
        s16=Image.createImage("/sachin12b.gif");
        s17=Image.createImage("/sachin12c.gif");
        s18=Image.createImage("/sachin12d.gif");
        s19=Image.createImage("/sachin12e.gif");
        s20=Image.createImage("/sachin6a.gif");
        s21=Image.createImage("/sachin6b.gif");
        s22=Image.createImage("/sachin11.gif");
        s23=Image.createImage("/sachin5a.gif");
        bg1=Image.createImage("/bg1.gif");
        r1=Image.createImage("/run1.gif");
        r2=Image.createImage("/run2.gif");
        r3=Image.createImage("/run3.gif");
        r4=Image.createImage("/run4.gif");
        sachin=Image.createImage("/sachin.gif");
    }
    catch(Exception e){}
   
        // resetGame() reads the target store here to set the first match's target.
        resetGame();
        intros.setGain(100);
        fourSix.setGain(100);
        out.setGain(100);
              // The first tick runs at once and then every 75 ms, and all animation and menu
              // timing counts in these ticks.
              timer.schedule(mover,0,75);
        // screen starts at 0, so the first screen shown is the loading bar.
        display.setCurrent(intro);
        
        
} 

public void pauseApp() 
{ 
} 

public void destroyApp(boolean unconditional) 
{
}
/**
 * One scratch buffer shared by the three sound loads. It caps each tone resource at 200 bytes.
 */
byte[] toneBuffer = new byte[200];
/**
 * These initialisers run before the constructor body, in the order written, so all three sounds
 * exist before startApp() sets their gain.
 */
Sound intros = loadSound(this, "/intro.ott", toneBuffer);
Sound fourSix  =  loadSound(this, "/four_six.ott", toneBuffer);
Sound out=loadSound(this, "/out.ott", toneBuffer);
public boolean checkPause;
public int slideStep;
public int slideY;
int lineWidth[] = new int[5];
private Random mRandom;
private Random rand;
}
