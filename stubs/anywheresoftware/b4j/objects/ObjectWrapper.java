// Stand-in: holds one object of another library.
package anywheresoftware.b4j.objects;

public class ObjectWrapper<T> {
	T object;

	public void setObject(T o) { object = o; }
	public T getObject() { return object; }
	public boolean IsInitialized() { return object != null; }
}
