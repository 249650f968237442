// Stand-in: a button.
package anywheresoftware.b4j.objects;

public class ButtonWrapper extends ObjectWrapper<javafx.scene.control.Button> {
	public void RequestFocus() { getObject().requestFocus(); }
}
