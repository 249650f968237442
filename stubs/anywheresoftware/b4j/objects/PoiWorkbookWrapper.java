// Stand-in: a workbook, through Apache POI.
package anywheresoftware.b4j.objects;

import java.io.IOException;
import org.apache.poi.ss.usermodel.*;

public class PoiWorkbookWrapper extends ObjectWrapper<Workbook> {
	public void InitializeExisting(String dir, String name, String password) throws IOException {
		setObject(WorkbookFactory.create(new java.io.File(dir, name), password, true));
	}
	public PoiSheetWrapper GetSheet(int index) {
		PoiSheetWrapper s = new PoiSheetWrapper();
		s.setObject(getObject().getSheetAt(index));
		return s;
	}
	public void Close() throws IOException { getObject().close(); }
}
