import java.io.InputStream;

public class S {
	public static int gc(String s, int i)  {
		return s.charAt(i);
	}
	public static int parseInt(String s)  {
		return Integer.parseInt(s);
	}
	public static InputStream r(String name)  {
		return S.class.getResourceAsStream(name);
	}
	public static void r(InputStream is) throws Exception  {if(is!=null) is.close();
	}
	// the next line without its line end; each byte is given as the char of its signed value
	public static String nl(InputStream is) throws Exception  {StringBuffer sb = new StringBuffer();
		int b = is.read();
		while(b!=-1 && b!=10)  {if(b!=13) sb.append((char)(byte)b);
			b = is.read();
		}
		return sb.toString();
	}
}
