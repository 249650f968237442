// Stand-in: a cell, with its text as the sheet shows it.
package anywheresoftware.b4j.objects;

import org.apache.poi.ss.usermodel.*;

public class PoiCellWrapper extends ObjectWrapper<Cell> {
	static final DataFormatter formatter = new DataFormatter();

	public String getValueString() { return formatter.formatCellValue(getObject()); }
	public int getColumnIndex() { return getObject().getColumnIndex(); }
}
