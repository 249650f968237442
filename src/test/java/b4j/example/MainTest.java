/*
 * Tests an app module named main that fills a SQLite table data (key, lang, value) from an .xlsx
 * sheet, both from the command line and from its JavaFX window. All tests share one window,
 * launched once, and main's static fields; fx runs UI steps on the FX thread, rows reads the
 * database back over JDBC, and shown looks for messages in window labels.
 */
package b4j.example;

import static org.junit.Assert.*;

import anywheresoftware.b4j.objects.*;
import java.io.File;
import java.sql.*;
import java.util.concurrent.*;
import javafx.application.*;
import javafx.scene.control.Label;
import javafx.stage.*;
import org.junit.*;

public class MainTest {
	public static void main(String[] args) { main.main(args); }

	@BeforeClass
	public static void startWindow() throws Exception {
		// Keeps the FX toolkit alive after the last window closes, because
		// closingSavesPathsForNextStart closes the main stage and still needs runLater afterwards.
		Platform.setImplicitExit(false);
		// launch blocks until the app exits, so it gets its own thread; the loop polls until the
		// app has set the form and its stage.
		new Thread(() -> Application.launch(main.class)).start();
		while (main._mainform == null || main._mainform.stage == null) Thread.sleep(50);
	}

	/**
	 * Waits up to 20 seconds: an exception in c comes back wrapped in ExecutionException, and
	 * calling this on the FX thread blocks until the timeout.
	 */
	static <T> T fx(Callable<T> c) throws Exception {
		FutureTask<T> t = new FutureTask<>(c);
		Platform.runLater(t);
		return t.get(20, TimeUnit.SECONDS);
	}

	/**
	 * Gives text such as "hello/en/Hello bye/fr/Salut" and null for an empty table; SQL errors
	 * come back as text, so tests can assert "no such table: data".
	 */
	static String rows(String db) {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db)) {
			return c.createStatement().executeQuery("SELECT group_concat(key||'/'||lang||'/'||value, ' ') FROM data").getString(1);
		} catch (SQLException e) {
			return e.getMessage();
		}
	}

	static boolean shown(String text) throws Exception {
		return fx(() -> Window.getWindows().stream().flatMap(w -> w.getScene().getRoot().lookupAll(".label").stream())
			.anyMatch(label -> String.valueOf(((Label) label).getText()).contains(text)));
	}

	/**
	 * Returns the child's output with its exit code appended, e.g. "...successfully!\n0"; reading
	 * the output fully before waitFor keeps a full pipe from stalling the child.
	 */
	String run(String sheet) throws Exception {
		Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), MainTest.class.getName(),
			"test-classes/" + sheet + ".xlsx", "cli.db").start();
		return new String(p.getInputStream().readAllBytes()) + p.waitFor();
	}

	@Test
	public void commandLineBuildsOrRollsBack() throws Exception {
		assertTrue(run("words").endsWith("Database created successfully!\n0"));
		assertEquals("hello/en/Hello hello/fr/Bonjour bye/en/Bye bye/fr/Salut", rows("cli.db"));
		// A failing sheet must print "Error: ", exit with 1 and leave no data table, not even the
		// one the previous run built.
		String out = run("clash");
		assertTrue(out, out.contains("\nError: ") && out.endsWith("1"));
		assertTrue(rows("cli.db").contains("no such table: data"));
		assertTrue(run("nohead").endsWith("Languages row not found!\n1"));
	}

	@Test
	public void windowShowsLayoutWithBuildFocused() throws Exception {
		var scene = main._mainform.stage.getScene();
		var db = main._txtdb.getObject();
		var build = main._btnbuild.getObject();
		assertEquals("800.0x230.0", scene.getWidth() + "x" + scene.getHeight());
		assertSame(build, scene.getFocusOwner());
		// The button must be centred under the database field within 1 pixel: a field at x 10 that
		// is 600 wide centres at 310, so a 100-wide button sits near 260.
		assertEquals(db.getLayoutX() + db.getPrefWidth() / 2, build.getLayoutX() + build.getPrefWidth() / 2, 1);
	}

	void build(String db, String sheet) throws Exception {
		fx(() -> {
			main._txtdb.setText(db);
			main._txtxlsx.setText("test-classes/" + sheet + ".xlsx");
			main._btnbuild.getObject().fire();
			return null;
		});
	}

	@Test
	public void buildNeedsBothFieldsAndALanguagesRow() throws Exception {
		build("", "words");
		assertTrue(shown("Please enter both fields"));
		build("window.db", "words");
		assertTrue(rows("window.db").startsWith("hello/en/Hello"));
		assertTrue(shown("Database created successfully!"));
		// A failed build must also drop the earlier table and leave no -journal file, so no write
		// transaction stays open.
		build("window.db", "nohead");
		assertTrue(shown("Languages row not found!"));
		assertTrue(rows("window.db").contains("no such table: data"));
		assertFalse(new File("window.db-journal").exists());
	}

	@Test
	public void browseFillsFieldUnlessCancelled() throws Exception {
		// No dialog opens: saving acts as cancelled and opening picks a.xlsx, while Initialize
		// keeps a real FileChooser whose settings can be read back.
		main._fc = new FileChooserWrapper() {
			public String ShowSave(Form owner) { return ""; }
			public String ShowOpen(Form owner) { return "a.xlsx"; }
		};
		main._fc.Initialize();
		File old = new File("old.db").getAbsoluteFile();
		// The cancelled save keeps old.db; the initial directory stays in old.db's folder because
		// the workbook field's folder does not exist.
		assertEquals(old + " a.xlsx", fx(() -> {
			main._txtdb.setText(old.getPath());
			main._txtxlsx.setText("/no/such/folder/b.xlsx");
			main._btndb_action();
			main._btnxlsx_action();
			return main._txtdb.getText() + " " + main._txtxlsx.getText();
		}));
		var chooser = main._fc.getObject();
		assertEquals(old.getParentFile(), chooser.getInitialDirectory());
		assertEquals("[*.xlsx]", chooser.getExtensionFilters().get(0).getExtensions().toString());
	}

	@Test
	public void closingSavesPathsForNextStart() throws Exception {
		// Closing the stage raises mainform_closed through onHidden; _appstart on a fresh form
		// must then restore both paths, with the old settings.txt deleted first.
		new File("settings.txt").delete();
		assertEquals("saved.db saved.xlsx", fx(() -> {
			main._txtdb.setText("saved.db");
			main._txtxlsx.setText("saved.xlsx");
			main._mainform.stage.close();
			Form next = new Form();
			next.initWithStage(main.ba, new Stage(), 800, 230);
			main._appstart(next, new String[0]);
			return main._txtdb.getText() + " " + main._txtxlsx.getText();
		}));
	}
}
