// Stand-in: the application and the module's package.
package anywheresoftware.b4j.objects;

public class FxBA extends anywheresoftware.b4a.BA {
	public static javafx.application.Application application;

	public FxBA(String packageName, String className, Object parent) { this.packageName = packageName; }
}
