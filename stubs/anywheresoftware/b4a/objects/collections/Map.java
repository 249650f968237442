// Stand-in: Map, kept as key=value lines in a file.
package anywheresoftware.b4a.objects.collections;

public class Map extends java.util.Properties {
	public Object Get(Object key) { return get(key); }
}
