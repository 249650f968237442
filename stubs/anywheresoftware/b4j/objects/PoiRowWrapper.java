// Stand-in: a row, through Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;

public class PoiRowWrapper extends ObjectWrapper<org.apache.poi.ss.usermodel.Row> {
	public List getCells() { return List.from(getObject()); }
	public int getRowNumber() { return getObject().getRowNum(); }
}
