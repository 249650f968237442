// Stand-in: a window; raises mainform_closed when it closes.
package anywheresoftware.b4j.objects;

import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class Form {
	public Stage stage;
	final Pane root = new Pane();

	public void initWithStage(anywheresoftware.b4a.BA ba, Stage stage, double width, double height) {
		this.stage = stage;
		root.setPrefSize(width, height);
		stage.setScene(new Scene(root));
		stage.setOnHidden(e -> ba.raiseEvent(this, "mainform_closed"));
	}
	public LayoutBuilder getRootPane() { return new LayoutBuilder(root); }
	public void Show() {
		stage.show();
		// once a window manager has sized it
		javafx.application.Platform.runLater(stage::sizeToScene);
	}
}
