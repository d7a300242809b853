import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

import static org.junit.Assert.*;

// each test starts the MIDlet FW as the phone does and plays the user on its forms
public class JobsTest {
	@Before
	public void start() throws Exception {
		// Cleared so waitEntryForm waits for the form of this run, not one left by an earlier
		// test.
		FW.F = null;
		Headless.main(new String[] {"--usesystemclassloader", "FW"});
		waitEntryForm();
	}

	// gives «Выход» until the MIDlet ends (M's loop may miss a command)
	@After
	public void quit() throws Exception {
		// Stops after about 30 s or once another MIDlet, such as the launcher, is current.
		for (int i = 0; i < 3000 && MIDletBridge.getCurrentMIDlet() == FW.fw; i++) {
			FW.fw.commandAction(M.quitcommand, FW.CD);
			Thread.sleep(10);
		}
	}

	static void waitEntryForm() throws Exception {
		// Gives up after about 5 s without failing; the assertions that follow then report it.
		for (int i = 0; i < 100 && !(FW.F != null && FW.F.size() == 1 && FW.F.get(0) instanceof TextField); i++)
			Thread.sleep(50);
	}

	// gives «Старт» until M's loop takes it (M flips M.flag or makes a new form; it misses most),
	// drops a second one given while M was busy, and waits for M to finish the look-up
	static void pressStart() throws Exception {
		int f = M.flag;
		Form before = FW.F;
		// A new form also ends the wait, since M may take the command without changing M.flag.
		for (int i = 0; i < 3000 && M.flag == f && FW.F == before; i++) {
			FW.fw.commandAction(M.startcommand, FW.CD);
			for (int j = 0; j < 20 && M.flag == f && FW.F == before; j++)
				Thread.sleep(1);
		}
		// Drops a «Старт» given while M was busy, so it does not start another round afterwards.
		FW.LC = null;
		for (int i = 0; i < 1000 && M.flag == f; i++)
			Thread.sleep(10);
	}

	// types the number into the entry form, as the keypad would, and gives «Старт»
	static void lookUp(String number) throws Exception {
		((TextField) FW.F.get(M.textfield_id)).setString(number);
		pressStart();
	}

	/**
	 * Every item on a result form must be a StringItem, or the cast throws.
	 */
	static String shown() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < FW.F.size(); i++)
			sb.append(((StringItem) FW.F.get(i)).getText());
		return sb.toString();
	}

	static void assertEntryForm() {
		TextField t = (TextField) FW.F.get(M.textfield_id);
		assertEquals(1, FW.F.size());
		assertEquals("Введите номер телефона", t.getLabel());
		assertEquals(12, t.getMaxSize());
		assertEquals(TextField.PHONENUMBER, t.getConstraints());
		assertEquals("", t.getString());
		assertSame(FW.F, Display.getDisplay(FW.fw).getCurrent());
	}

	@Test
	public void startShowsEntryForm() {
		assertEntryForm();
		assertEquals("Старт", M.startcommand.getLabel());
		assertEquals("Выход", M.quitcommand.getLabel());
	}

	@Test
	public void mobileNumberShowsOperatorRegionRangeAndDate() throws Exception {
		lookUp("89161234567");
		String s = shown();
		assertTrue(s, s.startsWith("Номер: 89161234567\nОператор:  МТС\nРегион:  Москва и Московская область\n"
				+ "Нумерация: \n9160000000-9169999999\nДата: 10.01.2007\n"));
	}

	@Test
	public void landlineNumberShowsPlaceOfTheLongestCode() throws Exception {
		lookUp("84842570123");
		// The test expects the place of the longest matching code.
		assertTrue(shown(), shown().startsWith("Номер: 84842570123\nМесто:  Калуга Анненки\n"));
	}

	@Test
	public void numberInNoFileIsNotInTheBase() throws Exception {
		lookUp("89011234567");
		assertEquals("Номера 89011234567 нет в базе либо вы неправильно его набрали", shown());
		// «Старт» on the result goes back to an entry form before the second look-up.
		pressStart();
		waitEntryForm();
		lookUp("81111234567");
		assertEquals("Номера 81111234567 нет в базе либо вы неправильно его набрали", shown());
	}

	@Test
	public void numberShorterThanTenDigitsLeavesTheForm() throws Exception {
		Form entry = FW.F;
		lookUp("916123456");
		// The number is refused: the same entry form stays and holds only its field.
		assertEquals(1, M.flag);
		assertSame(entry, FW.F);
		assertEquals(1, FW.F.size());
	}

	@Test
	public void startOnAResultGivesAFreshEntryForm() throws Exception {
		lookUp("84951234567");
		assertTrue(shown(), shown().startsWith("Номер: 84951234567\nМесто:  Москва\n"));
		Form result = FW.F;
		pressStart();
		waitEntryForm();
		assertNotSame(result, FW.F);
		assertEntryForm();
	}

	@Test
	public void quitEndsTheMidlet() throws Exception {
		quit();
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}
}
