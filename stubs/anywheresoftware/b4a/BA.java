// Stand-in: collects a module's subs (_name) and raises events on them.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}
	public String packageName;
	public Class<?> module;
	public Exception lastException;
	final HashMap<String, Method> subs = new HashMap<>();

	public void loadHtSubs(Class<?> c) {
		module = c;
		for (Method m : c.getDeclaredMethods()) if (m.getName().startsWith("_")) subs.put(m.getName().substring(1), m);
	}
	/**
	 * The sender is dropped in this stub, so the called sub cannot read it through Sender as it
	 * can in B4X.
	 */
	public Object raiseEvent(Object sender, String event, Object... params) {
		Method m = subs.get(event.toLowerCase());
		try {
			return m == null ? null : m.invoke(null, params);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	public Object raiseEvent2(Object sender, boolean always, String event, boolean mustExist, Object... params) {
		return raiseEvent(sender, event, params);
	}
	public void setLastException(Exception e) { lastException = e; }
	public static void printException(Throwable t, boolean all) { t.printStackTrace(); }
	public static String ObjectToString(Object o) { return String.valueOf(o); }
}
