import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// the MIDlet the phone starts; every form of M hands its commands to it
public class FW extends MIDlet implements CommandListener {
	public static FW fw;
	public static Form F;
	public static Displayable CD;
	/**
	 * Volatile because commandAction sets it on the event thread while another thread reads it.
	 */
	public static volatile Command LC;
	// a start after a pause goes on with the running M
	public void startApp()  {if(fw==this) return;
		fw = this;
		M.T = new M();
		M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
		M.G = M.I.getGraphics();
		new Thread(M.T).start();
	}
	public void pauseApp()  {
	}
	public void destroyApp(boolean unconditional)  {notifyDestroyed();
	}
	/**
	 * Only the latest command is kept; one not yet taken is overwritten by the next.
	 */
	public void commandAction(Command c, Displayable d)  {LC = c;
	}
}
