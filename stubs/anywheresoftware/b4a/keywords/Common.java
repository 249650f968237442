// Stand-in: logging, conversions, exit and files.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.*;
import java.io.*;
import java.util.Arrays;
import java.util.Objects;

public class Common {
	public static final boolean True = true, False = false;

	public static boolean Not(boolean b) { return !b; }
	public static void Log(String text) { System.out.println(text); }
	public static void LogDebug(String text) { Log(text); }
	// Layouts here are not scaled.
	public static void setDensity(double dpi) {}
	/**
	 * The format is ignored here and the value is only turned into text, unlike B4X smart strings,
	 * which apply the number, date and time formats they name.
	 */
	public static String SmartStringFormatter(String format, Object o) { return String.valueOf(o); }
	public static List ArrayToList(Object[] items) { return List.from(Arrays.asList(items)); }
	public static Exception LastException(BA ba) { return ba.lastException; }
	public static void ExitApplication2(int code) { System.exit(code); }
	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		for (int i = 0; i < keysAndValues.length; i += 2) m.put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static class File {
		// "" is no folder
		public static boolean Exists(String dir, String name) { return !dir.isEmpty() && new java.io.File(dir, name).exists(); }
		public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }
		public static String getDirApp() { return System.getProperty("user.dir"); }
		public static String GetFileParent(String path) { return Objects.toString(new java.io.File(path).getParent(), ""); }
		public static Map ReadMap(String dir, String name) throws IOException {
			Map m = new Map();
			try (Reader r = new FileReader(new java.io.File(dir, name))) { m.load(r); }
			return m;
		}
		public static void WriteMap(String dir, String name, Map m) throws IOException {
			try (Writer w = new FileWriter(new java.io.File(dir, name))) { m.store(w, null); }
		}
	}
}
