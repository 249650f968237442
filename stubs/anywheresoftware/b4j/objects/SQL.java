// Stand-in: SQLite through sqlite-jdbc.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.sql.*;

public class SQL {
	Connection connection;

	public void InitializeSQLite(String dir, String name, boolean create) throws SQLException {
		// create is ignored, and sqlite-jdbc makes a missing file, whereas B4J fails on a missing
		// file when create is False.
		connection = DriverManager.getConnection("jdbc:sqlite:" + new java.io.File(dir, name));
	}
	public void BeginTransaction() throws SQLException { connection.setAutoCommit(false); }
	public void TransactionSuccessful() throws SQLException { connection.commit(); }
	public void Rollback() throws SQLException { connection.rollback(); }
	public void Close() throws SQLException { connection.close(); }
	public void ExecNonQuery(String sql) throws SQLException { ExecNonQuery2(sql, new List()); }
	public void ExecNonQuery2(String sql, List args) throws SQLException {
		try (PreparedStatement s = connection.prepareStatement(sql)) {
			for (int i = 0; i < args.getSize(); i++) s.setObject(i + 1, args.Get(i));
			s.execute();
		}
	}
}
