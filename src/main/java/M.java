/*
 * Looks up a telephone number typed on a MIDP form and shows what the data files say about it. R
 * resets the shared static state, beginprog builds the input form with a phone-number text field,
 * and playgame polls keys and commands in a loop. On the first Start, gett takes the last ten
 * characters of the entered number. Numbers starting with '9' are matched against ranges in one
 * numbered resource file. Other numbers go through findcode/find, which match a prefix against a
 * chain of code files. Results or a not-found message are appended to a freshly created Form, and
 * strtoutf8 converts the stored text before display.
 */
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * State is held in static fields shared by the canvas callbacks and the static lookup methods; T
 * is the canvas instance used for repaint and getGameAction.
 */
public class M extends Canvas implements Runnable {
	public static Random RNG;
	public static Image I;
	public static M T;
	public static Graphics G;
	/**
	 * Last pressed key code; playgame reads it and resets it to 0, so each press is handled once.
	 */
	public static int KC;
	/**
	 * Key currently held down; keyReleased clears it.
	 */
	public static int KP;
	public static int[] IC;
	public static int label_id;
	/**
	 * 0 while the input form is shown, 1 after a lookup; the Start command toggles it.
	 */
	public static int flag;
	/**
	 * Inside gett, set to 1 when the number is long enough, then reused as a marker that a
	 * matching record was shown.
	 */
	public static int flag2;
	/**
	 * Handle returned by FS.Lj and later passed to FS.ja to read the text field.
	 */
	public static int textfield_id;
	public static String number;
	public static Command startcommand;
	public static Command quitcommand;
	public void paint(Graphics graphics_x)  {
		// Only the static image M.I is drawn; the lookup results go to the Form, not to this
		// canvas.
		graphics_x.drawImage (M.I, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
	public void run()  {	try {R();} catch (Exception _e) {} 
	}
	public void keyPressed(int code)  {M.KC = code;
		M.KP = code;
	}
	public void keyReleased(int code)  {M.KP = 0;
	}
	// converts the character codes read from the data files into displayable characters;
	// the first two ranges consume two positions of the input
	public static String strtoutf8(String s) throws Exception  {String r = new String();
		{ int i = 0; for(; (s.length()-1)>=i; i++)  {int ch = S.gc(s, i);
			boolean _1_ = false;
			_1_= (ch>65438);
			boolean _2_ = ((_1_) & (ch<65456));
			boolean _3_ = false;
			boolean _4_ = false;
			_4_= (ch>65455);
			boolean _5_ = ((_4_) & (ch<65472));
			_3_= _5_;
			boolean _6_ = false;
			// Together with the two ranges above, this makes _6_ true for any code from 65424 to
			// 65471.
			if (((_2_) | (_3_))==false) { 
				boolean _7_ = false;
				_7_= (ch>65423);
				boolean _8_ = ((_7_) & (ch<65439));
				_6_= _8_;
			}
			else
				_6_= true;
			boolean _9_ = false;
			// _9_ covers 65408..65423; the 65425 test never adds anything here, because 65425
			// already falls in the _6_ range.
			if (_6_==false) { 
				boolean _10_ = false;
				_10_= (ch==65425);
				boolean _11_ = false;
				_11_= (ch>65407);
				boolean _12_ = ((_11_) & (ch<65424));
				_10_= (_10_) | (_12_);
				_9_= _10_;
			}
			else
				_9_= true;
			boolean _13_ = false;
			if (_9_==false) { 
				// Only reached when neither earlier range matched, so this is a single code.
				_13_= (ch==65488);
			}
			else
				_13_= true;
			// For example, 65424 - 64384 = 1040 and 65471 - 64384 = 1087.
			if(_6_)  {r = (new StringBuffer()).append(r).append((char)(ch-64384)).toString();
				i++;
			}
			else  
				if(_9_)  {r = (new StringBuffer()).append(r).append((char)(ch-64320)).toString();
					i++;
				}
				else  
					if(_13_)  {r = (new StringBuffer()).append(r).append((char)(ch-65456)).toString();
					}
					else  {r = (new StringBuffer()).append(r).append((char)ch).toString();
					}
		}
		}
		return r;
	}
	// looks the number up in the code file named by codenum; returns -1 when found, 0 otherwise
	public static int find(String obnum, String codenum) throws Exception  {String line = new String();
		String prefix = new String();
		String file_name = new String();
		InputStream is = null;
		int code_len=0;
		int result=0;
		// The first digit of codenum gives the prefix length, so "51" compares the first 5 digits
		// of obnum; obnum must be at least that long or substring throws.
		code_len = S.parseInt(String.valueOf((char)(S.gc(codenum, 0))));
		result=0;
		prefix = obnum.substring(0, code_len);
		// For example, codenum "51" opens "/51.txt".
		file_name = (new StringBuffer()).append(String.valueOf('/')).append(codenum).append(".txt").toString();
		is = S.r(file_name);
		// A new Form is built on every call, so after a chain of find calls the visible form
		// belongs to the last file searched.
		FW.F = new Form(new String());
		FW.F.setCommandListener(FW.fw);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
		FW.CD.addCommand(M.startcommand);
		FW.CD.addCommand(M.quitcommand);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
		boolean _14_ = false;
		// When the resource cannot be opened, the loop is skipped and 0 is returned, so findcode
		// moves on to the next file.
		if((is!=null))  {_14_= true;
		} else _14_ = false;
		// Each record is two lines, a code and a place. The loop stops at the "EOF" line or at the
		// first match.
		if(_14_)  {do {line = S.nl(is);
			boolean _15_ = false;
			if((line.compareTo(String.valueOf("EOF"))!=0))  {_15_= true;
			} else _15_ = false;
			if(_15_)  {String place = S.nl(is);
				boolean _16_ = false;
				// The whole line must equal the prefix; a longer or shorter code line never
				// matches.
				if((line.compareTo(String.valueOf(prefix))==0))  {_16_= true;
				} else _16_ = false;
				if(_16_)  {line = ((new StringBuffer()).append("Номер: 8")).append(obnum).toString();
					line = ((new StringBuffer()).append(line)).append((char)(10)).toString();
					FW.F.append(String.valueOf(line));
					place = strtoutf8(place);
					place = ((new StringBuffer()).append("Место: ")).append(place).toString();
					place = ((new StringBuffer()).append(place)).append((char)(10)).toString();
					place = ((new StringBuffer()).append(place)).append((char)(10)).toString();
					FW.F.append(String.valueOf(place));
					line = ((new StringBuffer()).append("Иван Иванов aka Author. Город 2007")).append((char)(10)).toString();
					FW.F.append(String.valueOf(line));
					line = ((new StringBuffer()).append("ICQ: 12345678")).append((char)(10)).toString();
					FW.F.append(String.valueOf(line));
					FW.F.append(String.valueOf("Коды взяты с www.mtt.ru"));
					result = -1;
					break ;
				}
			}
			boolean _17_ = false;
			if((line.compareTo(String.valueOf("EOF"))==0))  {_17_= true;
			} else _17_ = false;
			if(_17_)  {break ;
			}
		}
		while(_14_); }
		S.r(is);
		return result;
	}
	public static void findcode(String obnum) throws Exception  {
		boolean _18_ = false;
		// stops at the first code file that contains the number
		if((find(obnum, String.valueOf('7'))==0) && (find(obnum, String.valueOf('6'))==0)
				&& (find(obnum, String.valueOf("51"))==0) && (find(obnum, String.valueOf("52"))==0)
				&& (find(obnum, String.valueOf("53"))==0) && (find(obnum, String.valueOf("54"))==0)
				&& (find(obnum, String.valueOf('4'))==0) && (find(obnum, String.valueOf('3'))==0))  {_18_= true;
		} else _18_ = false;
		// The message is appended to the form left behind by the last find call, which is the '3'
		// file when nothing matched.
		if(_18_)  {obnum = ((new StringBuffer()).append("Номера 8")).append(obnum).toString();
			obnum = ((new StringBuffer()).append(obnum)).append(" нет в базе либо вы неправильно его набрали").toString();
			FW.F.append(String.valueOf(obnum));
		}
	}
	public static void gett() throws Exception  {String inp = new String();
		String region = new String();
		String text = new String();
		String number_from = new String();
		String number_to = new String();
		String operator = new String();
		String date = new String();
		InputStream _in = null;
		flag2 = 0;
		boolean _49_ = false;
		// With nine or fewer characters nothing is searched or shown, and the current screen stays
		// as it was.
		if((number.length()>9))  {_49_= true;
		} else _49_ = false;
		if(_49_)  {flag2 = 1;
			// The last ten characters are kept, so "+79161234567" becomes "9161234567".
			inp = number.substring((number.length()-10), number.length());
			boolean _50_ = false;
			if((S.gc(inp, 0)!='9'))  {_50_= true;
			} else _50_ = false;
			// Numbers not starting with '9' go through the prefix-based code files instead of the
			// range files.
			if(_50_)  {findcode(inp);
			}
			else  {
				// the data file is chosen by the range the number falls into
				boolean _52_ = false;
				// Both strings are ten digits, so compareTo follows numeric order. Both bounds are
				// inclusive. "9161234567" fails this range but falls in 9124100000..9199599999,
				// which selects "/60.txt".
				if((("9010000000".compareTo(inp)>0))==false) { 
					boolean _53_ = false;
					if((("9025049999".compareTo(inp)<0))==false)  {_53_= true;
					} else _53_ = false;
					if(_53_)  {_52_= true;
					} else _52_ = false;
				}
				else
					_52_= false;
				if(_52_)  {_in = S.r("/10.txt");
				}
				boolean _55_ = false;
				if((("9025050000".compareTo(inp)>0))==false) { 
					boolean _56_ = false;
					if((("9039099999".compareTo(inp)<0))==false)  {_56_= true;
					} else _56_ = false;
					if(_56_)  {_55_= true;
					} else _55_ = false;
				}
				else
					_55_= false;
				if(_55_)  {_in = S.r("/20.txt");
				}
				boolean _58_ = false;
				if((("9039100000".compareTo(inp)>0))==false) { 
					boolean _59_ = false;
					if((("9054999999".compareTo(inp)<0))==false)  {_59_= true;
					} else _59_ = false;
					if(_59_)  {_58_= true;
					} else _58_ = false;
				}
				else
					_58_= false;
				if(_58_)  {_in = S.r("/30.txt");
				}
				boolean _61_ = false;
				if((("9055000000".compareTo(inp)>0))==false) { 
					boolean _62_ = false;
					if((("9085899999".compareTo(inp)<0))==false)  {_62_= true;
					} else _62_ = false;
					if(_62_)  {_61_= true;
					} else _61_ = false;
				}
				else
					_61_= false;
				if(_61_)  {_in = S.r("/40.txt");
				}
				boolean _64_ = false;
				if((("9085900000".compareTo(inp)>0))==false) { 
					boolean _65_ = false;
					if((("9124099999".compareTo(inp)<0))==false)  {_65_= true;
					} else _65_ = false;
					if(_65_)  {_64_= true;
					} else _64_ = false;
				}
				else
					_64_= false;
				if(_64_)  {_in = S.r("/50.txt");
				}
				boolean _67_ = false;
				if((("9124100000".compareTo(inp)>0))==false) { 
					boolean _68_ = false;
					if((("9199599999".compareTo(inp)<0))==false)  {_68_= true;
					} else _68_ = false;
					if(_68_)  {_67_= true;
					} else _67_ = false;
				}
				else
					_67_= false;
				if(_67_)  {_in = S.r("/60.txt");
				}
				boolean _70_ = false;
				if((("9199600000".compareTo(inp)>0))==false) { 
					boolean _71_ = false;
					if((("9259209999".compareTo(inp)<0))==false)  {_71_= true;
					} else _71_ = false;
					if(_71_)  {_70_= true;
					} else _70_ = false;
				}
				else
					_70_= false;
				if(_70_)  {_in = S.r("/70.txt");
				}
				boolean _73_ = false;
				// Numbers 9259210000..9259219999 match neither this range nor the previous one, so
				// _in stays null and the not-found message appears.
				if((("9259220000".compareTo(inp)>0))==false) { 
					boolean _74_ = false;
					if((("9374599999".compareTo(inp)<0))==false)  {_74_= true;
					} else _74_ = false;
					if(_74_)  {_73_= true;
					} else _73_ = false;
				}
				else
					_73_= false;
				if(_73_)  {_in = S.r("/80.txt");
				}
				boolean _76_ = false;
				if((("9374600000".compareTo(inp)>0))==false) { 
					boolean _77_ = false;
					if((("9618499999".compareTo(inp)<0))==false)  {_77_= true;
					} else _77_ = false;
					if(_77_)  {_76_= true;
					} else _76_ = false;
				}
				else
					_76_= false;
				if(_76_)  {_in = S.r("/90.txt");
				}
				boolean _79_ = false;
				if((("9618500000".compareTo(inp)>0))==false) { 
					boolean _80_ = false;
					// Numbers above 9974456999 or below 9010000000 select no file, with the same
					// not-found result.
					if((("9974456999".compareTo(inp)<0))==false)  {_80_= true;
					} else _80_ = false;
					if(_80_)  {_79_= true;
					} else _79_ = false;
				}
				else
					_79_= false;
				if(_79_)  {_in = S.r("/100.txt");
				}
				// The result form is created after the file is chosen and replaces whatever form
				// was shown before.
				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				FW.CD.addCommand(M.startcommand);
				FW.CD.addCommand(M.quitcommand);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;
				boolean _82_ = false;
				// flag2 is always 1 at this point, so this test depends only on whether a file was
				// opened.
				if(_in!=null) { 
					if(flag2==1)  {_82_= true;
					} else _82_ = false;
				}
				else
					_82_= false;
				// From here on flag2 means "record found"; it is set to 1 only when a range
				// matches.
				if(_82_)  {flag2 = 0;
					// each record: first number, last number, operator, region, date
					do {number_from = S.nl(_in);
						boolean _83_ = false;
						if((number_from.compareTo(String.valueOf("EOF"))!=0))  {_83_= true;
						} else _83_ = false;
						if(_83_)  {number_to = S.nl(_in);
							operator = S.nl(_in);
							region = S.nl(_in);
							date = S.nl(_in);
							boolean _84_ = false;
							boolean _85_ = false;
							// Matches when number_from <= inp <= number_to, using the same
							// equal-length string ordering as the file selection.
							if((number_from.compareTo(String.valueOf(inp))>0)==false) { 
								if((number_to.compareTo(String.valueOf(inp))<0)==false)  {_85_= true;
								} else _85_ = false;
							}
							else
								_85_= false;
							if(_85_)  {_84_= true;
							} else _84_ = false;
							if(_84_)  {flag2 = 1;
								// The full entered text is shown here, not the trimmed ten-digit
								// inp.
								text = ((new StringBuffer()).append("Номер: ")).append(number).toString();
								text = ((new StringBuffer()).append(text)).append((char)(10)).toString();
								FW.F.append(String.valueOf(text));
								operator = strtoutf8(operator);
								operator = ((new StringBuffer()).append("Оператор: ")).append(operator).toString();
								operator = ((new StringBuffer()).append(operator)).append((char)(10)).toString();
								FW.F.append(String.valueOf(operator));
								region = strtoutf8(region);
								region = ((new StringBuffer()).append("Регион: ")).append(region).toString();
								region = ((new StringBuffer()).append(region)).append((char)(10)).toString();
								FW.F.append(String.valueOf(region));
								// Shows the range as a heading line followed by "from-to"; char 45
								// is '-' and char 10 is a newline.
								number_from = ((new StringBuffer()).append("Нумерация: ")).append((char)(10)).append(number_from).toString();
								number_from = ((new StringBuffer()).append(number_from)).append((char)(45)).toString();
								number_from = ((new StringBuffer()).append(number_from)).append(number_to).toString();
								number_from = ((new StringBuffer()).append(number_from)).append((char)(10)).toString();
								FW.F.append(String.valueOf(number_from));
								date = ((new StringBuffer()).append("Дата: ")).append(date).toString();
								date = ((new StringBuffer()).append(date)).append((char)(10)).toString();
								date = ((new StringBuffer()).append(date)).append((char)(10)).toString();
								FW.F.append(String.valueOf(date));
								date = ((new StringBuffer()).append("Иван Иванов aka Author. Город 2007")).append((char)(10)).toString();
								FW.F.append(String.valueOf(date));
								date = ((new StringBuffer()).append("ICQ: 12345678")).append((char)(10)).toString();
								FW.F.append(String.valueOf(date));
								FW.F.append(String.valueOf("Коды взяты с www.mtt.ru"));
								// Stops at the first matching record, so an overlapping later
								// record is never shown.
								break ;
							}
						}
						boolean _86_ = false;
						if((number_from.compareTo(String.valueOf("EOF"))==0))  {_86_= true;
						} else _86_ = false;
						if(_86_)  {break ;
						}
					}
					while(_82_); }
				else
				{
					
					flag2 = 0;
				}boolean _87_ = false;
				// Covers both cases: no file was selected, or the file held no matching range.
				if(flag2==0)  {_87_= true;
				} else _87_ = false;
				if(_87_)  {text = ((new StringBuffer()).append("Номера ")).append(number).toString();
					text = ((new StringBuffer()).append(text)).append(" нет в базе либо вы неправильно его набрали").toString();
					FW.F.append(String.valueOf(text));
				}
				S.r(_in);
			}
		}
	}
	public static void beginprog() throws Exception  {FW.F = new Form(new String());
		FW.F.setCommandListener(FW.fw);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
		// These replace the placeholder commands made in R. They are added to the form by
		// playgame, not here.
		M.startcommand = new Command("Старт",Command.SCREEN,1);
		M.quitcommand = new Command("Выход",Command.EXIT,1);
		// The text field accepts at most 12 characters and uses the PHONENUMBER input constraint.
		M.textfield_id = FS.Lj("Введите номер телефона", "", 12, TextField.PHONENUMBER);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
	}
	/**
	 * Main loop. It runs until the quit command is seen, checking both the FIRE key and the last
	 * command on each pass.
	 */
	public static void playgame() throws Exception  {int a=0;Command c;
		FW.CD.addCommand(M.startcommand);
		FW.CD.addCommand(M.quitcommand);
		T.repaint();
		T.serviceRepaints();
		// The key code is read and cleared together, so a key press is acted on only once.
		do {a = M.KC;
			M.KC = 0;
			if(a!=0)  {
				// Turns the raw key code into a game action so that FIRE can be recognised on any
				// keypad layout.
				a = T.getGameAction(a);
			}
			else 
				a = 0;
			boolean _88_ = false;
			if((a==0)==false)  {_88_= true;
			} else _88_ = false;
			if(_88_)  {
				boolean _89_ = false;
				if(a==Canvas.FIRE)  {_89_= true;
				} else _89_ = false;
				if(_89_)  {FW.fw.destroyApp(true);
					Thread.currentThread().join();
					Thread.sleep(1000);
				}
			}
			// The pending command is taken and cleared, so each command is handled once.
			c = FW.LC;
			FW.LC = null;
			boolean _90_ = false;
			if((c==M.quitcommand))  {_90_= true;
			} else _90_ = false;
			if(_90_)  {
				FW.fw.destroyApp(true);
				Thread.currentThread().join();
				Thread.sleep(1000);
			}
			boolean _91_ = false;
			if((c==M.startcommand))  {_91_= true;
			} else _91_ = false;
			if(_91_)  {
				boolean _92_ = false;
				// The first Start runs a lookup; the next Start returns to a new input form.
				if(flag==0)  {_92_= true;
				} else _92_ = false;
				if(_92_)  {number = FS.ja(M.textfield_id);
					gett();
					flag = 1;
				}
				else  {flag = 0;
					// Restarting calls beginprog and then playgame again from inside the current
					// loop, so each round of searches adds one level of nested playgame calls.
					beginprog();
					playgame();
				}
			}
		}
		while((c==M.quitcommand)==false);
		// Detaches the commands from the current form once the loop sees quit.
		FW.CD.removeCommand(M.startcommand);
		FW.CD.removeCommand(M.quitcommand);
	}
	public static void R() throws Exception  {
		// All shared state is reset before the first form is built, because the lookup methods
		// read these statics directly.
		RNG = new Random();
		IC = new int[25];
		KC = 0;
		KP = 0;
		label_id=0;
		textfield_id=0;
		flag=0;
		flag2=0;
		number = new String();
		// Placeholder commands with empty labels; beginprog replaces them with labelled ones
		// before playgame uses them.
		startcommand = new Command(new String(), Command.SCREEN, 1);
		quitcommand = new Command(new String(), Command.SCREEN, 1);
		beginprog();
		playgame();
		// Reached only if playgame returns normally.
		FW.fw.destroyApp(true);
	}
}
