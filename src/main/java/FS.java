/*
 * Adds text fields to the shared form FW.F and reads their text back by index.
 */
import javax.microedition.lcdui.TextField;

public class FS {
	public static int Lj(String label, String text, int maxSize, int constraints)  {
		// Form.append returns the new field's index, which is what ja later takes.
		return FW.F.append(new TextField(label, text, maxSize, constraints));
	}
	public static String ja(int index)  {
		return ((TextField)FW.F.get(index)).getString();
	}
}
