// Stand-in: a message box.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Alert;

public class JFX {
	public void Msgbox(Form owner, String message, String title) {
		Alert a = new Alert(Alert.AlertType.INFORMATION, message);
		a.initOwner(owner.stage);
		a.setTitle(title);
		// show returns at once, unlike B4J's Msgbox, which waits until closed.
		a.show();
	}
}
