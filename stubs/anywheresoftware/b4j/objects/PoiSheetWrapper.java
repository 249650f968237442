// Stand-in: a sheet; a missing row stays uninitialized.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;

public class PoiSheetWrapper extends ObjectWrapper<org.apache.poi.ss.usermodel.Sheet> {
	public PoiRowWrapper GetRow(int index) {
		PoiRowWrapper r = new PoiRowWrapper();
		r.setObject(getObject().getRow(index));
		return r;
	}
	public List getRows() { return List.from(getObject()); }
}
