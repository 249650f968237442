// Stand-in: a text field.
package anywheresoftware.b4j.objects;

public class TextInputControlWrapper {
	public static class TextFieldWrapper extends ObjectWrapper<javafx.scene.control.TextField> {
		public String getText() { return getObject().getText(); }
		public void setText(String text) { getObject().setText(text); }
	}
}
