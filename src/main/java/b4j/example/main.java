/*
 * Reads the first sheet of an xlsx workbook and writes its contents into a new SQLite table of
 * key, language and value rows. It runs either from a form or, given two command-line arguments,
 * without using the form. JavaFX calls start, which sets up the process globals once and raises
 * appstart. The buttons either pick paths through a shared file chooser or start the build. Paths
 * are saved to settings.txt when the form closes and read back at start. The shared _ui flag
 * decides whether messages become notifications or log lines, and whether the build ends the
 * process.
 */
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PoiCellWrapper;
import anywheresoftware.b4j.objects.PoiRowWrapper;
import anywheresoftware.b4j.objects.PoiSheetWrapper;
import anywheresoftware.b4j.objects.PoiWorkbookWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class main extends Application {
	public static main mostCurrent;
	public static BA ba;
	static {
		mostCurrent = new main();
		ba = new FxBA("b4j.example", "b4j.example.main", null);
		ba.loadHtSubs(main.class);
        // The SHELL and CREATE events are raised only when the BA instance is a shell variant.
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "b4j.example.main", ba);
		}
	}
	public static Common __c = null;
	public static JFX _fx = null;
	public static Form _mainform = null;
	public static ButtonWrapper _btnbuild = null;
	public static TextInputControlWrapper.TextFieldWrapper _txtdb = null;
	public static FileChooserWrapper _fc = null;
	public static TextInputControlWrapper.TextFieldWrapper _txtxlsx = null;
	public static ControlsUtils _cutils = null;
	public static boolean _ui = false;
	private static boolean processGlobalsRun;
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void start (Stage stage) {
        try {
        	// Turns off JavaFX LCD sub-pixel text rendering for the whole process.
        	System.setProperty("prism.lcdtext", "false");
        	
        	FxBA.application = this;
			      
        	Common.setDensity(Screen.getPrimary().getDpi());
        	Common.LogDebug("Program started.");
        	initializeProcessGlobals();			
            Form form1 = new Form();
            form1.initWithStage(ba, stage, 800d, 230d);
            ba.raiseEvent(null, "appstart", form1, getParameters().getRaw().toArray(new String[0]));
        } catch (Throwable t) {
        	// Any failure during startup is printed and the process ends with status 1.
        	BA.printException(t, true);
            System.exit(1);
        }
	}


public static void main(String[] args) {
	
		launch(args);
	}
public static void initializeProcessGlobals() {
    // The flag makes repeat calls do nothing, so the global controls are created only once.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

public static String _appstart(Form _frm,String[] _args) throws Exception{
// command line mode: xlsx path and db path given as arguments
if (_args.length>1) { 
_ui = false;
_builddatabase(_args[0],_args[1]);
 };
_mainform = _frm;
_mainform.getRootPane().LoadLayout(ba,"1");
_mainform.Show();
_fc.Initialize();
if (Common.File.Exists(Common.File.getDirApp(),"settings.txt")) { 
Map _settings = Common.File.ReadMap(Common.File.getDirApp(),"settings.txt");
_txtdb.setText(BA.ObjectToString(_settings.Get("db")));
_txtxlsx.setText(BA.ObjectToString(_settings.Get("xlsx")));
 };
_btnbuild.RequestFocus();
return "";
}
public static String _browse(TextInputControlWrapper.TextFieldWrapper _tf,String _ext,boolean _save) throws Exception{
// Passing "" as the file name tests the parent directory itself. Without this check, an empty or
// invalid field would not set an initial directory.
if (Common.File.Exists(Common.File.GetFileParent(_tf.getText()),"")) { 
_fc.setInitialDirectory(Common.File.GetFileParent(_tf.getText()));
 };
// For example, ext "db" gives the filter pattern "*.db".
_fc.SetExtensionFilter(_ext,Common.ArrayToList(new Object[]{"*."+Common.SmartStringFormatter("",_ext)}));
String _ret = "";
if (_save) { 
_ret = _fc.ShowSave(_mainform);
 }else {
_ret = _fc.ShowOpen(_mainform);
 };
// An empty result means the dialog was cancelled, so the field keeps its old text.
if ((_ret).equals("") == false) { 
_tf.setText(_ret);
 };
return "";
}
public static String _btnbuild_action() throws Exception{
if ((_txtdb.getText()).equals("") || (_txtxlsx.getText()).equals("")) { 
_fx.Msgbox(_mainform,"Please enter both fields","");
return "";
 }else {
_builddatabase(_txtxlsx.getText(),_txtdb.getText());
 };
return "";
}
public static String _btndb_action() throws Exception{
_browse(_txtdb,"db",Common.True);
return "";
}
public static String _btnxlsx_action() throws Exception{
_browse(_txtxlsx,"xlsx",Common.False);
return "";
}
public static String _builddatabase(String _xlsx,String _db) throws Exception{
SQL _sql = new SQL();
int _exitwith = 0;
PoiWorkbookWrapper _workbook = new PoiWorkbookWrapper();
// The old database file is removed so that CREATE TABLE starts from an empty file.
Common.File.Delete(_db,"");
_sql.InitializeSQLite(_db,"",Common.True);
// The whole import is a single transaction: it commits only on success and rolls back on any
// exception.
_sql.BeginTransaction();
try {
// Keys are lowercased on insert. Two rows whose keys differ only in case therefore collide on
// (lang, key), the insert fails and the whole import is rolled back.
_sql.ExecNonQuery("CREATE TABLE data (key TEXT, lang TEXT, value TEXT, PRIMARY KEY (lang, key))");
_workbook.InitializeExisting(_xlsx,"","");
PoiSheetWrapper _sheet1 = _workbook.GetSheet(0);
PoiRowWrapper _languagesrow = _sheet1.GetRow(0);
// A sheet with no first row goes to the rollback path with this message.
if (_languagesrow.IsInitialized()==Common.False) { 
throw new Exception("Languages row not found!");
 };
List _languages = new List();
_languages.Initialize();
PoiCellWrapper _cell = new PoiCellWrapper();
BA.IterableList _cells = _languagesrow.getCells();
int _size = _cells.getSize();
for (int _i = 0; _i < _size; _i++) {
_cell.setObject((Cell) _cells.Get(_i));
// Each header cell except "key" (any case) becomes a language, in column order. With the header
// key,en,fr, the list is [en, fr].
if (_cell.getValueString().toLowerCase().equals("key") == false) { 
_languages.Add(_cell.getValueString());
 };
 }
;
PoiRowWrapper _row = new PoiRowWrapper();
BA.IterableList _rows = _sheet1.getRows();
int _rowcount = _rows.getSize();
for (int _i = 0; _i < _rowcount; _i++) {
_row.setObject((Row) _rows.Get(_i));
// row 0 holds the languages
if (_row.getRowNumber()==0) { 
continue;};
String _key = "";
PoiCellWrapper _rowcell = new PoiCellWrapper();
BA.IterableList _cellsofrow = _row.getCells();
int _cellcount = _cellsofrow.getSize();
for (int _j = 0; _j < _cellcount; _j++) {
_rowcell.setObject((Cell) _cellsofrow.Get(_j));
// If a row has no cell in column 0, _key stays "" for that row's inserts.
if (_rowcell.getColumnIndex()==0) { 
// first column is the key
_key = _rowcell.getValueString();
 }else {
// Column index minus one picks the language. A cell in column 2 of the header key,en,fr maps to
// "fr".
String _lang = BA.ObjectToString(_languages.Get(_rowcell.getColumnIndex()-1));
_sql.ExecNonQuery2("INSERT INTO data VALUES (?, ?, ?)",Common.ArrayToList(new Object[]{_key.toLowerCase(),_lang,_rowcell.getValueString()}));
 };
 }
;
 }
;
_sql.TransactionSuccessful();
_workbook.Close();
_logmessage("Database created successfully!",3);
 } 
       catch (Exception e) {
			ba.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(ba)));
_sql.Rollback();
// The workbook is not initialized if the failure came before InitializeExisting.
if (_workbook.IsInitialized()) { 
_workbook.Close();};
_logmessage("Error: "+BA.ObjectToString(Common.LastException(ba)),4);
_exitwith = 1;
 } 
;
// The connection is closed after both success and failure.
_sql.Close();
// In UI mode the form stays open. Otherwise the process exits with 0 on success or 1 on failure.
if (Common.Not(_ui)) { 
Common.ExitApplication2(_exitwith);};
return "";
}
public static String _logmessage(String _txt,int _type) throws Exception{
if (_ui) { 
_cutils.ShowNotification2("",_txt,_type,_mainform);
 }else {
Common.Log(_txt);
 };
return "";
}
public static String _mainform_closed() throws Exception{
// Saves both paths so that _appstart can restore them on the next launch.
Common.File.WriteMap(Common.File.getDirApp(),"settings.txt",Common.createMap(new Object[]{"xlsx",_txtxlsx.getText(),"db",_txtdb.getText()}));
return "";
}
public static String _process_globals() throws Exception{
_fx = new JFX();
_mainform = new Form();
_btnbuild = new ButtonWrapper();
_txtdb = new TextInputControlWrapper.TextFieldWrapper();
_fc = new FileChooserWrapper();
_txtxlsx = new TextInputControlWrapper.TextFieldWrapper();
_cutils = new ControlsUtils();
// The program defaults to UI mode; only _appstart with command-line arguments clears this flag.
_ui = Common.True;
return "";
}
}
