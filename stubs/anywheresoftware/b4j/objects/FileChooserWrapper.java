// Stand-in: a file dialog; "" when cancelled.
package anywheresoftware.b4j.objects;

import java.io.File;
import java.util.Objects;
import javafx.stage.FileChooser;

public class FileChooserWrapper extends ObjectWrapper<FileChooser> {
	public void Initialize() { setObject(new FileChooser()); }
	public void setInitialDirectory(String dir) { getObject().setInitialDirectory(new File(dir)); }
	public void SetExtensionFilter(String name, anywheresoftware.b4a.objects.collections.List patterns) {
		getObject().getExtensionFilters().setAll(new FileChooser.ExtensionFilter(name, patterns.toArray(new String[0])));
	}
	public String ShowOpen(Form owner) { return Objects.toString(getObject().showOpenDialog(owner.stage), ""); }
	public String ShowSave(Form owner) { return Objects.toString(getObject().showSaveDialog(owner.stage), ""); }
}
