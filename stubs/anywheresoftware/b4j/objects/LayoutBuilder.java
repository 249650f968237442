// Stand-in: loads /<name>.fxml, sets the module's fields _<id>, raises <id>_action, runs LS_<name>.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import java.util.HashMap;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.ButtonBase;
import javafx.scene.layout.*;

public record LayoutBuilder(Pane pane) {
	public void LoadLayout(BA ba, String name) throws Exception {
		// B4J loads a designer layout file here, not FXML from the classpath as this stub does.
		FXMLLoader loader = new FXMLLoader(getClass().getResource("/" + name + ".fxml"));
		pane.getChildren().add(loader.load());
		LayoutData data = new LayoutData();
		loader.getNamespace().forEach((key, view) -> {
			String id = key.toLowerCase();
			if (view instanceof Region r) data.put(id, new ViewData(r));
			try {
				((ObjectWrapper) ba.module.getField("_" + id).get(null)).setObject(view);
			} catch (ReflectiveOperationException noField) {
			}
			if (view instanceof ButtonBase b) b.setOnAction(a -> ba.raiseEvent(view, id + "_action"));
		});
		Class.forName(ba.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", LayoutData.class, int.class, int.class, float.class)
			.invoke(null, data, (int) pane.getPrefWidth(), (int) pane.getPrefHeight(), 1f);
	}

	public static class LayoutData extends HashMap<String, ViewData> {
	}

	public record ViewData(Region view) {
		public double getLeft() { return view.getLayoutX(); }
		public void setLeft(double left) { view.setLayoutX(left); }
		public double getPrefWidth() { return view.getPrefWidth(); }
	}
}
