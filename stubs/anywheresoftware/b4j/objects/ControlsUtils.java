// Stand-in: a ControlsFX notification; type 4 is an error.
package anywheresoftware.b4j.objects;

public class ControlsUtils {
	public void ShowNotification2(String title, String text, int type, Form owner) {
		var n = org.controlsfx.control.Notifications.create().title(title).text(text).owner(owner.stage);
		if (type == 4) n.showError();
		else n.showInformation();
	}
}
