// Stand-in: List.
package anywheresoftware.b4a.objects.collections;

public class List extends java.util.ArrayList<Object> implements anywheresoftware.b4a.BA.IterableList {
	public static List from(Iterable<?> items) {
		List l = new List();
		items.forEach(l::add);
		return l;
	}
	public void Initialize() { clear(); }
	public void Add(Object item) { add(item); }
	public Object Get(int index) { return get(index); }
	public int getSize() { return size(); }
}
